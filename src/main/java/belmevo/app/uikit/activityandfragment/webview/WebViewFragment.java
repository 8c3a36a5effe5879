/*
 * Hosts a single WebView built in code with JavaScript turned on. Its client sends each link to
 * handleUrl, which subclasses override to take a link over. The first page comes from the url
 * argument, and loadUrl lets the host change pages later.
 */
package belmevo.app.uikit.activityandfragment.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A web view showing the page of the argument "url"; links go through handleUrl.
 */
public class WebViewFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is made each time the view is created, so after a view recreation the page
        // loads again from the argument.
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the web view load the link itself.
                return handleUrl(view, request.getUrl().toString());
            }
        });
        String url = getArguments() == null ? null : getArguments().getString("url");
        // Without a url argument the view stays blank until loadUrl is called.
        if (url != null) webView.loadUrl(url);
        return webView;
    }

    /** True when the link is handled here and the web view must not follow it. */
    protected boolean handleUrl(WebView view, String url) {
        return false;
    }

    public void loadUrl(String url) {
        // Needs onCreateView to have run first; before that webView is null.
        webView.loadUrl(url);
    }
}
