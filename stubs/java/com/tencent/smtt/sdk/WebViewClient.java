// Stand-in for com.tencent.smtt.sdk.WebViewClient (Tencent X5 web view, not served by any registry): the app sets a
// plain client only, so that links open inside the web view (WebView.setWebViewClient hands this on).
package com.tencent.smtt.sdk;

public class WebViewClient {
}
