// Stand-in for com.tencent.smtt.sdk.WebChromeClient (Tencent X5 web view, not served by any registry): JavaScript
// alert callback, called by WebView from the platform's chrome client.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    /** false: not handled here, so the platform shows its own alert. */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
