package com.mivafen.jiazheng.toolUtils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offers a newer app version: shows its number and change log, and its button opens the download
 * address in whatever app views it (usually the browser).
 */
public class UpdateDialog extends Dialog {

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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("发现新版本 " + (version == null ? "" : version));
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView msg = new TextView(context);
        msg.setText(msgInfo);
        msg.setTextColor(Color.DKGRAY);
        msg.setPadding(0, pad, 0, pad);
        root.addView(msg);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button later = new Button(context);
        later.setText("以后再说");
        later.setOnClickListener(v -> dismiss());
        buttons.addView(later, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button update = new Button(context);
        update.setText("立即更新");
        update.setOnClickListener(v -> download());
        buttons.addView(update, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    private void download() {
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShortToastCenter(getContext(), "下载地址无效");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            getContext().startActivity(intent);
            dismiss();
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToastCenter(getContext(), "下载地址无效");
        }
    }
}
