/*
 * Builds a confirm dialog in code with no layout resource: a vertical white panel holding a title
 * line hidden until set, a centred message and two equal-width buttons. The constructor wires the
 * buttons to the two listeners, and the setters change the texts afterwards and return this for
 * chaining.
 */
package com.mivafen.jiazheng.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: the positive button calls OnCloseListener.onClick(dialog, true), the negative
 * one OnCloseListeners.onClicks(dialog, false). The listeners dismiss the dialog themselves.
 */
public class CommomDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final Button positiveButton;
    private final Button negativeButton;

    public CommomDialog(Context context, OnCloseListener listener, OnCloseListeners listeners) {
        super(context);
        // Must come before setContentView; Android throws if a window feature is requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels: at density 2.0 the padding is 32 px, at 1.5 it is 24 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        // Hidden at first; only setTitle with non-empty text shows it.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        negativeButton = new Button(context);
        negativeButton.setText("取消");
        negativeButton.setOnClickListener(v -> {
            // A null listener leaves the button doing nothing, not even dismissing the dialog.
            if (listeners != null) {
                listeners.onClicks(this, false);
            }
        });
        // Width 0 with weight 1 on both buttons splits the row evenly, whatever the label lengths.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        positiveButton = new Button(context);
        positiveButton.setText("确认");
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, true);
            }
        });
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    /** An empty title hides the title line. */
    public CommomDialog setTitle(String title) {
        titleView.setText(title);
        // TextUtils.isEmpty treats null as empty too, so setTitle(null) also hides the line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommomDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * Only the label changes; the click still goes to the listener given to the constructor.
     */
    public CommomDialog setPositiveButton(String name) {
        positiveButton.setText(name);
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        negativeButton.setText(name);
        return this;
    }

    /**
     * Both interfaces have the same shape; the positive button always passes true and the negative
     * false, so each listener can ignore the flag.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnCloseListeners {
        void onClicks(Dialog dialog, boolean confirm);
    }
}
