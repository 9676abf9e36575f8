/*
 * Collects an address from four text fields and passes it back through static Constants fields
 * rather than the result Intent, so callers read those fields once the result arrives. initView
 * reads the caller's intoIndex, finds the fields and wires the confirm button.
 */
package com.mivafen.jiazheng.mvp.ui.selector;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

/**
 * Address picker: province, city, detailed address and an optional "lng,lat" position are typed in.
 * Confirming stores them in Constants.chooseCurProvince, chooseCurCity, chooseIdcurAddress and
 * chooseCurAddressPosition and returns with intoIndex as the result code, which the callers switch on.
 */
public class SelectorMapActivity extends BaseActivity {

    /**
     * Defaults to 0 when the caller passes no "intoIndex" extra, so the result code is then 0, the
     * same value as RESULT_CANCELED.
     */
    private int intoIndex = 0;
    private EditText etProvince;
    private EditText etCity;
    private EditText etAddress;
    private EditText etPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selector_map;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        intoIndex = getIntent().getIntExtra("intoIndex", 0);
        TopBar topBar = findViewById(R.id.topBar);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        etProvince = findViewById(R.id.et_province);
        etCity = findViewById(R.id.et_city);
        etAddress = findViewById(R.id.et_address);
        etPosition = findViewById(R.id.et_position);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = etAddress.getText().toString().trim();
                // Checked after trim, so spaces alone count as blank. Only the address is
                // required; province, city and position may be stored as empty strings.
                if (address.isEmpty()) {
                    ToastUtils.showShortToastCenter(mContext, "请输入详细地址");
                    return;
                }
                Constants.chooseCurProvince = etProvince.getText().toString().trim();
                Constants.chooseCurCity = etCity.getText().toString().trim();
                Constants.chooseIdcurAddress = address;
                Constants.chooseCurAddressPosition = etPosition.getText().toString().trim();
                // The Constants fields are written before setResult and finish, so the caller sees
                // them when its result callback runs.
                setResult(intoIndex);
                finish();
            }
        });
    }
}
