/*
 * Collects four tiers of minimum, maximum and probability values plus an open/closed switch, and
 * submits them in one request. onCreate sets the layout, binds the views, makes the top bar's left
 * button finish the screen, then goes through initInfo and setDate to start in the closed state
 * and wire the two toggle views. openStatus recolours the toggle pair and records the choice in
 * status in the same step, so the highlighted view and the value sent stay in step. The complete
 * button reaches saveDate through setViewOnclick. saveDate reads every field's text at that moment
 * and reports the server's answer as a toast.
 */
package com.mivafen.jiazheng.mvp.ui.distribution;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

public class DistributionSettingActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.et_one_min)
    EditText et_one_min;
    @BindView(R.id.et_one_max)
    EditText et_one_max;
    @BindView(R.id.et_one_probability)
    EditText et_one_probability;
    @BindView(R.id.et_two_min)
    EditText et_two_min;
    @BindView(R.id.et_two_max)
    EditText et_two_max;
    @BindView(R.id.et_two_probability)
    EditText et_two_probability;
    @BindView(R.id.et_three_min)
    EditText et_three_min;
    @BindView(R.id.et_three_max)
    EditText et_three_max;
    @BindView(R.id.et_three_probability)
    EditText et_three_probability;
    @BindView(R.id.et_four_min)
    EditText et_four_min;
    @BindView(R.id.et_four_max)
    EditText et_four_max;
    @BindView(R.id.et_four_probability)
    EditText et_four_probability;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_close)
    TextView tv_close;

    /**
     * Holds "1" for open and "0" for closed and is sent as-is. Its starting value matches the
     * openStatus(0) call in setDate.
     */
    private String status="0";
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

        // The layout is set here directly. ButterKnife.bind must come after setContentView so the
        // ids it looks up already exist.
        setContentView(R.layout.activity_distribution_setting);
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
    public void initView(Bundle savedInstanceState) {

    }

    private void initInfo() {
        setDate();
    }

    /**
     * Only tv_complete is routed here, so the switch has a single case.
     */
    @OnClick({R.id.tv_complete})
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case  R.id.tv_complete:
                    saveDate();
                break;

        }

    }
    private void setDate() {
        // Starts in the closed state so the highlighted view agrees with status's initial "0".
        openStatus(0);

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStatus(1);
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStatus(0);

            }
        });
    }

    /**
     * Any argument other than 1 is treated as closed. The selected view gets white text on the
     * green background, and the other gets grey text on light grey. For example, openStatus(1)
     * highlights tv_open and sets status to "1".
     */
    private void openStatus(int i) {
        if (i==1){
            tv_open.setTextColor(getResources().getColor(R.color.white));
            tv_open.setBackgroundColor(getResources().getColor(R.color.color_63CE9F));

            tv_close.setTextColor(getResources().getColor(R.color.color_666666));
            tv_close.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
            status="1";
        }else {
            tv_open.setTextColor(getResources().getColor(R.color.color_666666));
            tv_open.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));

            tv_close.setTextColor(getResources().getColor(R.color.white));
            tv_close.setBackgroundColor(getResources().getColor(R.color.color_63CE9F));
            status="0";
        }
    }

    /**
     * The field texts go to the server unparsed and unvalidated, so an empty field is sent as an
     * empty string. The argument order is the four maxima (tiers one to four), then the four
     * minima, then the four probabilities, then status. It must match the parameter order of
     * actInviteSaveConfig.
     */
    private void saveDate() {
        NyManage.getInstance(DistributionSettingActivity.this).actInviteSaveConfig(
                et_one_max.getText().toString(),
                et_two_max.getText().toString(),
                et_three_max.getText().toString(),
                et_four_max.getText().toString(),
                et_one_min.getText().toString(),
                et_two_min.getText().toString(),
                et_three_min.getText().toString(),
                et_four_min.getText().toString(),
                et_one_probability.getText().toString(),
                et_two_probability.getText().toString(),
                et_three_probability.getText().toString(),
                et_four_probability.getText().toString(),
                status,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.showShortToastCenter(mContext, "设置成功");
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                        // The failure message is always shown first. Only this exact message text
                        // also starts the login-expired handling.
                        if ("登录失效，请重新登录".equals(msg)) {
                            LogginInvalid(DistributionSettingActivity.this);
                        }
                    }

                    @Override
                    public void OnNullData(int status, String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                    }
                });
    }
}
