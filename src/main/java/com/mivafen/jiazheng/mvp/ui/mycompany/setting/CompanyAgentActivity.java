/*
 * Shows the agent contact screen, with a top bar whose left button finishes the activity. A click
 * on tv_call is routed to onViewClicked, which dials call only when it holds a non-empty value.
 * initInfo is called once from onCreate and goes on to getDate.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.toolUtils.CallUtils;

public class CompanyAgentActivity extends BaseActivity {

    TopBar topBar;

    /**
     * Read only by onViewClicked. A null or empty value makes a tap do nothing.
     */
    private String call = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_agent);

        // Must run after setContentView so that topBar is found in the inflated layout before it
        // is used below.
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

    private void initInfo() {
        getDate();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_call is the only id handled. Clicks with any other id fall through the switch
            // unchanged.
            case R.id.tv_call:
                if (call != null && !"".equals(call)) {
                    callPhone(call);
                }

                break;
        }
    }

    public void callPhone(String telPhone) {
        // ACTION_CALL needs the CALL_PHONE permission, or the dialer is opened with the number.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telPhone));
        CallUtils.call(this, intent);
    }

    private void getDate() {
    }

    @Override
    protected void initInject() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
