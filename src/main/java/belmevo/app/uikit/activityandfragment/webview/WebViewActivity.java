/*
 * Shows a WebViewFragment through YQFragmentActivity, which passes the title and url extras to the
 * fragment as arguments; this subclass also puts the title on the window.
 */
package belmevo.app.uikit.activityandfragment.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * A screen with a title showing one web page.
 */
public class WebViewActivity extends YQFragmentActivity {

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The fragment class is named here directly, and the extras still become its arguments, so
        // it reads url from them.
        intent.putExtra(CLASS_NAME, WebViewFragment.class.getName());
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent has set up the fragment, and sets the title on every creation,
        // restarts included.
        setTitle(getIntent().getStringExtra("title"));
    }
}
