/*
 * Shows a screen whose only wired behaviour is a top bar with a white back arrow that closes the
 * activity; CreditActivity_ViewBinding assigns its topBar view.
 */
package com.mivafen.jiazheng.mvp.ui.evaluate;

import android.os.Bundle;
import android.view.View;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CreditActivity extends BaseActivity {

    TopBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // topBar is used straight after super.onCreate, so it must already be bound by then or
        // this line throws.
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
