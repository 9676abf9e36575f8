/*
 * Shows a screen with only a top bar, whose left button finishes the activity. The layout is set
 * directly in onCreate and the views are bound right after it, so topBar cannot be used before
 * ButterKnife.bind has run.
 */
package com.mivafen.jiazheng.mvp.ui.news;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class NewAddActivity extends BaseActivity {
    /**
     * Assigned by NewAddActivity_ViewBinding during ButterKnife.bind. It is package-private so
     * that class can set it.
     */
    TopBar topBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        initInfo();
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

    private void initInfo() {

    }

}
