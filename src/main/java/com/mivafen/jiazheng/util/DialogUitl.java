/*
 * Builds a confirm/cancel dialog entirely in code, with no layout file. Builder collects the
 * texts, the cancelable flag and a SimpleCallback2, and build() passes them to content(), which
 * lays out the title, text and two buttons. The listeners handed to content() decide what each
 * button does. Cancel always dismisses before it calls back. Confirm never dismisses, so the
 * callback gets the dialog and must close it itself. Labels default to "确定" and "取消", and title
 * and text default to empty strings.
 */
package com.mivafen.jiazheng.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm/cancel dialog built from a title, a text and two button labels.
 */
public class DialogUitl {

    /** Button callbacks; cancel does nothing unless overridden. */
    public abstract static class SimpleCallback2 {
        /**
         * Runs after the dialog has already been dismissed, so an override must not dismiss it
         * again.
         */
        public void onCancelClick() {
        }

        /** dialog is the shown dialog (still open), content its text. */
        public abstract void onConfirmClick(Dialog dialog, String content);
    }

    /** A dialog's view: the title, the text, then the cancel and confirm buttons side by side. */
    public static View content(Context context, String title, String text, String cancelString, View.OnClickListener onCancel,
                               String confirmString, View.OnClickListener onConfirm) {
        // Converts 16dp to pixels and truncates: at density 2.0 pad is 32, and at 1.5 it is 24.
        // The same pad is used around the root and above and below the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(text);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(cancelString);
        cancel.setOnClickListener(onCancel);
        // Width 0 with weight 1 on both buttons splits the row in half whatever the label lengths
        // are.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText(confirmString);
        confirm.setOnClickListener(onConfirm);
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    /**
     * Every setter returns this so calls can be chained. Each build() makes a new Dialog from the
     * values set at that moment.
     */
    public static class Builder {
        private final Context context;
        private String title = "";
        private String content = "";
        private String confirmString = "确定";
        private String cancelString = "取消";
        /**
         * Drives both the back key and touches outside, so the two can't differ here.
         */
        private boolean cancelable = true;
        /**
         * May stay null: cancel then only dismisses, and confirm does nothing at all.
         */
        private SimpleCallback2 clickCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfrimString(String confirmString) {
            this.confirmString = confirmString;
            return this;
        }

        public Builder setCancelString(String cancelString) {
            this.cancelString = cancelString;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setClickCallback(SimpleCallback2 clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }

        /** Cancel closes the dialog and calls onCancelClick; confirm calls onConfirmClick only. */
        public Dialog build() {
            Dialog dialog = new Dialog(context);
            // Must come before setContentView; Android rejects window features requested after
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // The lambdas read the fields clickCallback and content when clicked, not when built.
            // A setter called after build() changes what the callback receives, but not the text
            // already shown.
            dialog.setContentView(content(context, title, content, cancelString, v -> {
                dialog.dismiss();
                if (clickCallback != null) {
                    clickCallback.onCancelClick();
                }
            }, confirmString, v -> {
                if (clickCallback != null) {
                    clickCallback.onConfirmClick(dialog, content);
                }
            }));
            return dialog;
        }
    }
}
