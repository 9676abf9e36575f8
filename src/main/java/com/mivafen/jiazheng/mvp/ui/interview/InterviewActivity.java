/*
 * Screen that sets up a top bar whose left button closes it, then requests after-sales data
 * through NyManage as soon as it is created. Views are filled in by ButterKnife.bind during
 * onCreate, so they must be bound before the top bar is configured. The response callback acts
 * only on failures: a matching expired-login message sends the user through LogginInvalid, and
 * every failure or empty-data message is shown as a centred toast.
 */
package com.mivafen.jiazheng.mvp.ui.interview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.AftersalesEntity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

public class InterviewActivity extends BaseActivity {


    TopBar topBar;
    TextView tv_number;
    Button bt_creat;
    Button bt_into;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initInject() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview);
        // Must run after setContentView so the bound views exist; topBar is used on the next line
        // and would be null without this.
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


    private void getDate() {
        NyManage.getInstance(this).plfSales(new JsonCallback<AftersalesEntity>() {
            @Override
            public void onSuccess(AftersalesEntity aftersalesEntity) {

            }

            @Override
            public void onFailure(String e) {
                // Compares against the exact server text for an expired login ("login invalid,
                // please log in again"). Only that message triggers LogginInvalid, and the toast
                // below is shown in every failure case.
                if ("登录失效，请重新登录".equals(e)) {
                    LogginInvalid(InterviewActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, e);
            }

            @Override
            public void OnNullData(int code, String e) {
                ToastUtils.showShortToastCenter(mContext, e);
            }
        });
    }

    /**
     * Receives clicks from both bt_creat and bt_into through the binding. No id has a case yet, so
     * every click falls through to default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }
}
