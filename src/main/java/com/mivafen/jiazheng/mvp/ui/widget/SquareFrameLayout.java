/*
 * Lays out children in a FrameLayout whose height is always measured from its width.
 */
package com.mivafen.jiazheng.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    /**
     * The shorter constructors chain to the three-argument one with null attributes and style 0.
     */
    public SquareFrameLayout(Context context) {
        this(context, null);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reusing the width spec gives height the same mode and size; a width of exactly 300px yields
     * 300x300 whatever height was requested.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the width so the layout stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
