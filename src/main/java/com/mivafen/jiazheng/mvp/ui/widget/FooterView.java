/*
 * Builds a centred horizontal row in code: a small spinner followed by grey "加载中..." text, with 10
 * dp of padding all round. loadFailed turns the same row into a failure notice by hiding the
 * spinner and replacing the text.
 */
package com.mivafen.jiazheng.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "load more" row at the end of a list: a spinner with "加载中...", or "加载失败" after a failed
 * page.
 */
public class FooterView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public FooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 10 dp in pixels, truncated; for example, density 2.75 gives 27 px. It is also reused
        // below as the gap between spinner and text.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.GRAY);
        textView.setPadding(pad, 0, 0, 0);
        addView(textView);
    }

    public void loadFailed() {
        // GONE frees the spinner's space, so the text re-centres alone in the row.
        progressBar.setVisibility(View.GONE);
        textView.setText("加载失败");
    }
}
