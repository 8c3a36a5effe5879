/*
 * Shows the donation pages in a web view fragment that slides up from the bottom, choosing the
 * start page by the app language. Payment links from the page launch an external payment activity,
 * and its result comes back through onActivityResult. Success loads a thank-you page. A failure
 * stores the returned message, which onResume then shows in a dialog hosted by a generic fragment
 * activity. When that dialog is closed with action type 1, a follow-up page is loaded. Links to
 * other hosts open outside the app.
 */
package belmevo.app.ui.donate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import common.base.locale.text.DialogTexts;
import common.base.locale.text.ErrorTexts;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.MessageDialogFragment;
import belmevo.app.uikit.activityandfragment.webview.WebViewFragment;
import belmevo.app.uikit.utils.ToastUtils;

public class DonateActivity extends YQActivity {
    private DonateFragment donateFragment;

    public void cancel(View view) {
        finish();
    }

    /**
     * Every way of closing, including cancel, plays the slide-out-to-bottom animation that mirrors
     * the entry animation set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom);
    }

    /**
     * Failure text kept from the payment result until onResume, which shows it once and then
     * clears it.
     */
    private String pendingMessage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for the payment request and the message dialog share this method and are told
        // apart by request code.
        if (requestCode == PAYMENT_REQUEST_CODE) {
            // A payment counts as successful only when the result is OK and the returned "code"
            // extra is 0. Any other outcome shows the returned message, if one came back.
            if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("code", -1) == 0) {
                donateFragment.loadUrl("https://donate.shipnotes.example/en/thanks");
            } else if (data != null) {
                pendingMessage = data.getStringExtra("message");
            }
        } else if (requestCode == MESSAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && data.getIntExtra("ACTION_TYPE", -1) == 1) {
            donateFragment.loadUrl("https://donate.shipnotes.example/en/nevermind");
        }
    }

    /**
     * Request codes for the message dialog and for the payment activity; they must differ so each
     * result reaches its own branch.
     */
    public static final int MESSAGE_REQUEST_CODE = 10087;
    public static final int PAYMENT_REQUEST_CODE = 10086;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
        setContentView(R.layout.activity_donate);
        FragmentManager fragmentManager = getSupportFragmentManager();
        String lang = YQApplication.getInstance().getLanguageProvider().getLanguage();
        // The language is compared case-insensitively with "zh-CN". A match loads the zh-cn index
        // without a version parameter. Any other language, for example "en", is put into the path
        // as given and gets the version=v2 parameter.
        donateFragment = DonateFragment.newInstance
                (TextUtils.equals("zh-CN".toLowerCase(), lang.toLowerCase()) ? "https://donate" +
                        ".shipnotes.example/zh-cn/index?platform=android" : String.format
                        ("https://donate.shipnotes" + ".example/%s/index?platform=android&version=v2", lang));
        fragmentManager.beginTransaction().replace(R.id.flContent, donateFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is opened here rather than in onActivityResult, since that callback runs
        // before the activity is resumed.
        if (pendingMessage != null) {
            Bundle bundle = MessageDialogFragment.createArguments(DialogTexts.messageTitle.text(), pendingMessage, false);
            Intent intent = new Intent(this, YQFragmentActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("CLASS_NAME", MessageDialogFragment.class.getName());
            startActivityForResult(intent, MESSAGE_REQUEST_CODE);
            // Cleared so the same message is not shown again on a later resume.
            pendingMessage = null;
        }
    }

    /**
     * Web view fragment that decides how each link from the donation pages is opened.
     */
    public static class DonateFragment extends WebViewFragment {

        /**
         * The start address goes into the arguments under "url", so a fragment recreated by the
         * system gets it back.
         */
        public static DonateFragment newInstance(String uri) {
            DonateFragment donateFragment = new DonateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", uri);
            donateFragment.setArguments(bundle);
            return donateFragment;
        }

        @Override
        protected boolean handleUrl(WebView view, String url) {
            if (url.startsWith("shipnotes://pay/create")) {
                getActivity().startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse
                        (url)), PAYMENT_REQUEST_CODE);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else if (getActivity() != null && !url.contains("https://donate.shipnotes.example")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException exception) {
                    ToastUtils.show(getActivity(), ErrorTexts.noAppToOpenLink
                            .text());
                }
            } else {
                loadUrl(url);
            }
            return true;
        }
    }
}
