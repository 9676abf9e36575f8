/*
 * A title bar widget that inflates R.layout.top_view into itself and manages a centered title, a
 * back button, two right-side text views and a container of right-side buttons. Each child view is
 * looked up lazily with findViewById on first use and cached in a field, so the setters work
 * whether or not init found them. The back button's click finishes navigation through the hosting
 * Activity's onBackPressed. XML attributes set the initial title and whether the back button and
 * first right text start visible.
 */
package com.mivafen.jiazheng.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivafen.jiazheng.R;

import java.util.ArrayList;
import java.util.List;

public class TopBar extends LinearLayout {
    private TextView tvTitle;
    private LinearLayout llyRight;
    private ImageButton ibBack;
    private View rootView;
    private TextView tvRightTxt;
    private TextView tvTopRightText0;
    /**
     * Public handle to the same ibTopBack view that ibBack caches; it is only assigned by
     * setLeftBtn(int).
     */
    public ImageView inLeftBtn;

    public interface OnTitleClickListener {
        void onClick();
    }

    public TopBar(Context context) {
        super(context);
        init(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopBar(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        // Inflation must come first, since initLeftBtn and every later lookup search the views it
        // adds.
        rootView = inflate(context, R.layout.top_view, this);
        initLeftBtn();
        // Skipped in the layout editor preview; at runtime the inflated root gets full width and a
        // fixed height from PixelUtil.Dp2Px(getContext(), 52).
        if (!isInEditMode()){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtil.Dp2Px(getContext(),52));
            rootView.setLayoutParams(params);
        }
        // attrs is null only through the one-argument constructor, in which case the title and
        // visibilities stay as the layout defines them.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TopBar);
            // 属性下标: 0 左侧按钮显示, 1 右侧文字显示, 2 标题
            String title = typedArray.getString(2);
            // Both flags default to false, so a TopBar declared in XML without them starts with
            // the back button and right text hidden.
            boolean showLeft = typedArray.getBoolean(0,false);
            boolean showRight = typedArray.getBoolean(1,false);
            // Safe to recycle here because the three values were already copied into locals.
            typedArray.recycle();
            setText(title);
            if (!showLeft) {
                hideLeftBtn();
            }
            if (!showRight) {
                hideRightText();
            }
        }
    }

    @Override
    public void setBackgroundResource(int id) {
        super.setBackgroundResource(id);
    }

    public void setText(int id) {
        setText(getResources().getString(id));
    }

    /**
     * TextView.setTextSize(float) treats the value as sp.
     */
    public void setTextSize(int sp){
        if (tvTitle == null){
            tvTitle = findViewById(R.id.tvTopTitle);
        }
        if (tvTitle != null){
            tvTitle.setTextSize(sp);
        }
    }

    public void setText(String title) {
        // The title view may not be cached yet, so it is looked up; if the layout lacks it the
        // call does nothing.
        if (tvTitle == null) {
            tvTitle = findViewById(R.id.tvTopTitle);
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTextColor() {
        if (tvTitle == null) {
            tvTitle = findViewById(R.id.tvTopTitle);
        }
        if (tvTitle != null) {
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns null until some setter has cached tvTitle; init with attrs always does so through
     * setText.
     */
    public String getText() {
        if (tvTitle != null) {
            return tvTitle.getText().toString();
        }
        return null;
    }

    public void setLeftBtn(int id, final OnTitleClickListener listener) {
        initLeftBtn();
        if (ibBack == null) {
            return;
        }
        // Shows the button and swaps its icon only for a positive id, so 0 keeps the layout's
        // icon; the click still goes back through the handler from initLeftBtn.
        ibBack.setVisibility(VISIBLE);
        if (id > 0) {
            ibBack.setImageResource(id);
        }
    }

    public void setLeftBtn(int id) {
        // Looks up the same back button into the public field without touching ibBack or its click
        // handler.
        inLeftBtn = findViewById(R.id.ibTopBack);
        if (inLeftBtn == null) {
            return;
        }
        inLeftBtn.setVisibility(VISIBLE);
        if (id > 0) {
            inLeftBtn.setImageResource(id);
        }
    }

    public void hideLeftBtn() {
        // initLeftBtn is needed first because ibBack may not be cached yet.
        initLeftBtn();
        ibBack.setVisibility(GONE);
    }

    public void showLeftBtn() {
        initLeftBtn();
        ibBack.setVisibility(VISIBLE);
    }

    public void setRightText(String title, final OnTitleClickListener listener) {
        if (tvRightTxt == null) {
            tvRightTxt = findViewById(R.id.tvTopRightText);
        }
        tvRightTxt.setVisibility(VISIBLE);
        tvRightTxt.setText(title);
        // Wraps the listener so a tap on tvTopRightText calls its no-argument onClick.
        tvRightTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }
    public void setRightText0(String title, OnClickListener listener) {
        if (tvTopRightText0 == null) {
            tvTopRightText0 = findViewById(R.id.tvTopRightText0);
        }
        tvTopRightText0.setVisibility(VISIBLE);
        tvTopRightText0.setText(title);
        // A null listener leaves whatever click handler the view already had.
        if (listener != null){
            tvTopRightText0.setOnClickListener(listener);
        }
    }
    public void setRightTextColor() {
        if (tvTopRightText0 == null) {
            tvTopRightText0 = findViewById(R.id.tvTopRightText0);
        }
        if (tvTopRightText0 != null) {
            tvTopRightText0.setTextColor(getResources().getColor(R.color.white));
        }
    }
    public void hideRightText() {
        if (tvRightTxt == null) {
            tvRightTxt = findViewById(R.id.tvTopRightText);
        }
        tvRightTxt.setVisibility(GONE);
    }
    public void hideRightText0() {
        if (tvTopRightText0 == null) {
            tvTopRightText0 = findViewById(R.id.tvTopRightText0);
        }
        tvTopRightText0.setVisibility(GONE);
    }

    /**
     * 重置顶部右侧的所有按钮(包括setRightText设置的文本)
     */
    public void resetRightBtns() {
        // Clears every view added to llyRight and hides tvTopRightText; tvTopRightText0 keeps its
        // state.
        initRightLayout();
        llyRight.removeAllViews();
        hideRightText();
    }

    /**
     * 设置右边按钮的可见性
     */
    public void hideRightBtnById(int id, int visible) {
        // Searches the whole bar, so ids given to addRightBtn(resId, id, listener) can be found;
        // visible takes VISIBLE, INVISIBLE or GONE.
        View view = findViewById(id);
        if (view == null) {
            return;
        }
        view.setVisibility(visible);
    }

    /**
     * 添加右边按钮
     */
    public void addRightBtn(int resId, OnClickListener listener) {
        initRightLayout();
        ImageView btn = createBtn(resId);
        if (listener != null) {
            btn.setOnClickListener(listener);
        }
        // Inserting at index 0 puts the newest button first: adding A then B leaves children [B,
        // A].
        llyRight.addView(btn, 0);
    }

    /**
     * 添加右边按钮
     */
    public void addRightBtn(int resId, int id, OnClickListener listener) {
        initRightLayout();
        ImageView btn = createBtn(resId);
        btn.setId(id);
        if (listener != null) {
            btn.setOnClickListener(listener);
        }
        llyRight.addView(btn, 0);
    }


    /**
     * 添加右边视图
     */
    public void addRightView(View view, OnClickListener listener) {
        initRightLayout();
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        llyRight.addView(view, 0);
    }

    /**
     * 清空原来的按钮 再添加按钮
     */
    public void clearAndAddRightBtn(int resId, OnClickListener listener) {
        initRightLayout();
        // Also hides the right text; if createBtn then throws on a bad resId, the clear has
        // already happened.
        resetRightBtns();
        ImageView btn = createBtn(resId);
        if (listener != null) {
            btn.setOnClickListener(listener);
        }
        // Appended at the end, which after the clear makes it the only child.
        llyRight.addView(btn);
    }

    /**
     * 获取添加过的右边按钮列表
     */
    public List<View> getRightBtnList() {
        // Reads llyRight directly, so an earlier add or reset must have run initRightLayout; the
        // list is a snapshot in child order.
        List<View> list = new ArrayList<View>();
        for (int i = 0; i < llyRight.getChildCount(); i++) {
            list.add(llyRight.getChildAt(i));
        }
        return list;
    }


    private void initRightLayout() {
        if (llyRight == null) {
            llyRight = findViewById(R.id.lly_top_right);
        }
    }

    private void initLeftBtn() {
        if (ibBack == null) {
            ibBack = findViewById(R.id.ibTopBack);
            // The cast fails for a context that is not an Activity; that and any other exception
            // are caught and the tap does nothing.
            ibBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ((Activity)ibBack.getContext()).onBackPressed();
                    }catch (Exception e){

                    }
                }
            });
        }
    }

    private ImageView createBtn(int resId) {
        // Only positive resource ids are accepted; anything else throws IllegalArgumentException.
        if (resId <= 0) {
            throw new IllegalArgumentException("invalid resId");
        }
        ImageView imageView = new ImageView(getContext());
        imageView.requestFocus();
        imageView.setImageResource(resId);

        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The same padding goes on all four sides.
        int padding = PixelUtil.Dp2Px(getContext(), 14);
        imageView.setPadding(PixelUtil.Dp2Px(getContext(), 14), padding, padding, padding);
        return imageView;
    }
}
