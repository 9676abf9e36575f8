// Stand-in for com.tencent.smtt.sdk.WebSettings (Tencent X5 web view, not served by any registry): hands each
// setting on to the platform android.webkit.WebSettings of the view.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int MIXED_CONTENT_ALWAYS_ALLOW = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    /** The platform dropped the Application Cache (API 33); there is nothing to hand this on to. */
    public void setAppCacheEnabled(boolean enabled) {
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }
}
