// Stand-in for com.tencent.smtt.sdk.WebView (Tencent X5 web view, not served by any registry): a frame holding a
// platform android.webkit.WebView, to which it hands on settings, clients and page loads.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        return new WebSettings(webView.getSettings());
    }

    /** The platform's default client keeps page navigation inside this view. */
    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(new android.webkit.WebViewClient());
    }

    public void setWebChromeClient(final WebChromeClient client) {
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
                return client.onJsAlert(WebView.this, url, message,
                        new com.tencent.smtt.export.external.interfaces.JsResult() {
                        });
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
