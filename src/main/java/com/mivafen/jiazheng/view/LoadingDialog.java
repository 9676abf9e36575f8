/*
 * Shows a spinner with an optional message under it, on a translucent black panel in a dialog.
 * Builder keeps the settings, and create() builds the view in code. create() sets the window
 * background transparent so only the panel shows. By default the dialog shows "数据加载中" and neither
 * the back key nor an outside touch closes it.
 */
package com.mivafen.jiazheng.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small spinner dialog with an optional message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message = "数据加载中";
        private boolean showMessage = true;
        /**
         * Both default to false, so the caller must dismiss the dialog unless a setter allows
         * otherwise.
         */
        private boolean cancelable = false;
        private boolean cancelOutside = false;

        /** Only keeps the context: activities create the builder before their context is attached. */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside closes the dialog. */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /**
         * Each call makes a new dialog; the builder's values are read only here.
         */
        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Must precede setContentView, or Android refuses the feature request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A 20dp padding in pixels, for example 40 at density 2.0; the text gets half of it
            // above.
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(pad, pad, pad, pad);
            // ARGB colour: alpha 0xCC (204 of 255) over black, so the screen behind stays faintly
            // visible.
            root.setBackgroundColor(0xCC000000);
            root.addView(new ProgressBar(context));

            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            // GONE rather than INVISIBLE takes the text out of layout, so the spinner stays
            // centred alone.
            text.setVisibility(showMessage ? View.VISIBLE : View.GONE);
            root.addView(text);

            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                // Replaces the default dialog background; otherwise a frame would show around the
                // dark panel.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
