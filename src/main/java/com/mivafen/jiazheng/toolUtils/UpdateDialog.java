/*
 * Update prompt built from DialogUitl content. Setters store the version, change log and address,
 * and onCreate reads them once to build the view, so they must be set before the dialog is first
 * shown. "立即更新" hands the address to any app that can view it, and a missing address or missing
 * app produces a toast.
 */
package com.mivafen.jiazheng.toolUtils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.mivafen.jiazheng.util.DialogUitl;

/**
 * Offers a newer app version: shows its number and change log, and its button opens the download
 * address in whatever app views it (usually the browser).
 */
public class UpdateDialog extends Dialog {

    /**
     * Empty defaults let onCreate build the view even if a setter is never called.
     */
    private String version = "";
    private String msgInfo = "";
    private String downloadUrl = "";

    public UpdateDialog(Context context) {
        super(context);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null version is shown as nothing after "发现新版本 ".
        setContentView(DialogUitl.content(getContext(), "发现新版本 " + (version == null ? "" : version), msgInfo,
                "以后再说", v -> dismiss(), "立即更新", v -> download()));
    }

    private void download() {
        // Null or empty address: the dialog stays open with a toast.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShortToastCenter(getContext(), "下载地址无效");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            getContext().startActivity(intent);
            // Dismissed only after an app accepted the intent, so a failure keeps the prompt
            // visible.
            dismiss();
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToastCenter(getContext(), "下载地址无效");
        }
    }
}
