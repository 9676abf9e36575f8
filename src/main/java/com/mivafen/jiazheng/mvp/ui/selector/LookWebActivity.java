/*
 * Opens the URL passed as the "intoUrl" intent extra in a com.tencent.smtt WebView. initInfo sets
 * a plain WebViewClient, enables JavaScript, DOM storage and the app cache, and allows mixed
 * content from API 21 up. It then loads the URL and attaches a chrome client whose alert handler
 * only defers to the default.
 */
package com.mivafen.jiazheng.mvp.ui.selector;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class LookWebActivity extends BaseActivity {

@BindView(R.id.wv_webview)
    WebView wv_webview;

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookweb);
        ButterKnife.bind(this);
        initInfo();
    }
    private void initInfo(){
        Intent intent=getIntent();
        String loadUrl=intent.getStringExtra("intoUrl");
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        wv_webview.setWebViewClient(new WebViewClient());
        WebSettings settings = wv_webview.getSettings();
        //开启javascript
        settings.setJavaScriptEnabled(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        // setMixedContentMode is only available from Lollipop, so the call is guarded by SDK
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //适配5.0不允许http和https混合使用情况
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_webview.loadUrl(loadUrl);
        // Attached after loadUrl; the onJsAlert override only calls super, so alerts behave as
        // they would by default.
        wv_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(arg0, arg1, arg2, arg3);
            }
        });
    }
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

}
