/*
 * Unlike the other screens here, onCreate calls neither setContentView nor ButterKnife.bind and
 * uses topBar directly. So the layout from getLayoutId and the view binding must already be in
 * place once super.onCreate returns; the top bar's back button closes the screen.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class MyAddressActivity extends BaseActivity {
    TopBar topBar;
    TextView personalPhone;

    @Override
    protected void initInject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myadress;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
