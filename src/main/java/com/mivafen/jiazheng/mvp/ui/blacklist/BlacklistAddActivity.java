/*
 * Runs a form that adds or edits one blacklist entry and sends it to the server. When the static
 * Constants.blacklistEntityBlacklist is set, setDate fills the form from that entry and locks the
 * type and person choices. Otherwise the user picks a type in a dialog, then a person on one of
 * three search screens. onResume reads that person back from static Constants fields. Typing a
 * full ID number fetches a native-place address, and saving validates name and phone before
 * calling NyManage. onDestroy clears the three pick fields.
 */
package com.mivafen.jiazheng.mvp.ui.blacklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.InfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchMatchmakingListActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

/**
 * 添加黑名单
 */
public class BlacklistAddActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binding's unbind, so
     * these fields cannot be private or read before binding.
     */
    TopBar topBar;
    TextView tv_people_type;
    TextView tv_people;
    EditText et_remarks;
    ImageView img_type;
    ImageView img_people;
    EditText et_h_idcard;
    TextView tv_h_address;
    EditText et_h_name;
    EditText et_h_phone;

    private String peopleType = "";//0:家政员，1:客户，2:婚介
    /**
     * Server id of the entry being edited; it stays empty when adding and goes to
     * userBlacklistSave as its first argument.
     */
    private String id = "";
    /**
     * Taken from the "intoIndex" extra, default 0, and used as the result code on a successful
     * save.
     */
    private int intoIndex = 0;
    private String phone = "";
    private String idCard = "";
    /**
     * Id of the person picked on a search screen; set and cleared only in onResume, so it stays
     * empty in edit mode.
     */
    private String peopleId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist_add);
        // Must follow setContentView, since the binding looks up the views in the layout just set
        // and throws if a required one is missing.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Needs the bound views, so it must run after ButterKnife.bind.
        initInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {
    }

    //初始化数据
    private void initInfo() {
        intoIndex = getIntent().getIntExtra("intoIndex", 0);
        // Runs before the watcher is attached, so filling the ID field in edit mode does not start
        // an address lookup.
        setDate();
        et_h_idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a full 18-character number is looked up. Deleting one digit from such a
                // number leaves 17 and clears the address.
                if (s.length() == 18) {
                    getIdCardInfo(s.toString());
                } else {
                    tv_h_address.setText("");
                }
            }
        });
    }

    /**
     * Reached through the binding's click listeners for the type row, the person row and the
     * complete button.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_complete://保存
                saveDate();
                break;
            case R.id.lt_people_type://人员类型
                // Type and person can be changed only when adding; in edit mode both rows ignore
                // clicks.
                if (Constants.blacklistEntityBlacklist == null) {
                    dialogType();
                }
                break;
            case R.id.lt_people://人员
                if (Constants.blacklistEntityBlacklist == null) {
                    // The person row requires a type first, since the type decides which search
                    // screen opens.
                    if ("".equals(peopleType)) {
                        ToastUtils.showShortToastCenter(mContext, "请选择人员类型");
                    } else if ("0".equals(peopleType)) {
                        Intent intent = new Intent(this, SearchHouseListActivity.class);
                        // The search screen's pick is read back in onResume from
                        // Constants.houseResumeEntityHouseList. The customer and matchmaking
                        // branches use their own fields.
                        intent.putExtra("inIndex", "1");
                        startActivity(intent);

                    } else if ("1".equals(peopleType)) {
                        Intent intent = new Intent(this, SearchCustomerListActivity.class);
                        intent.putExtra("inIndex", "1");
                        startActivity(intent);
                    } else if ("2".equals(peopleType)) {
                        Intent intent = new Intent(this, SearchMatchmakingListActivity.class);
                        intent.putExtra("inIndex", "1");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    //设置数据
    private void setDate() {
        // Edit mode: every field comes from the shared entry instead of a fresh pick.
        if (Constants.blacklistEntityBlacklist != null) {
            id = Constants.blacklistEntityBlacklist.getId();
            phone = Constants.blacklistEntityBlacklist.getMobile();
            tv_people_type.setText(Constants.blacklistEntityBlacklist.getTypeName());
            // Turns the entry's type name back into the code used by the save call. A name other
            // than these three leaves peopleType empty.
            if ("家政员".equals(Constants.blacklistEntityBlacklist.getTypeName())) {
                peopleType = "0";
            } else if ("客户".equals(Constants.blacklistEntityBlacklist.getTypeName())) {
                peopleType = "1";
            } else if ("婚介".equals(Constants.blacklistEntityBlacklist.getTypeName())) {
                peopleType = "2";
            }
            et_remarks.setText(Constants.blacklistEntityBlacklist.getRemark());
            tv_people.setText(Constants.blacklistEntityBlacklist.getRealName());
            et_h_idcard.setText(Constants.blacklistEntityBlacklist.getIdcardNo());
            tv_h_address.setText(Constants.blacklistEntityBlacklist.getNativePlace());
            et_h_phone.setText(phone);
            et_h_name.setText(Constants.blacklistEntityBlacklist.getRealName());

            // Hiding the arrows matches the locked rows in setViewOnclick.
            img_type.setVisibility(View.GONE);
            img_people.setVisibility(View.GONE);
        } else {
            img_type.setVisibility(View.VISIBLE);
            img_people.setVisibility(View.VISIBLE);
        }
    }

    //保存数据
    private void saveDate() {
        // Checks only for an exact empty string, so a name of spaces passes. The ID card, remarks
        // and address may be empty.
        if ("".equals(et_h_name.getText().toString())) {
            ToastUtils.showShortToastCenter(mContext, "姓名不能为空");
            return;
        }
        if ("".equals(et_h_phone.getText().toString())) {
            ToastUtils.showShortToastCenter(mContext, "手机号不能为空");
            return;
        }
        // Arguments go in a fixed order: entry id, person id, ID card, remarks, phone, name, type
        // code, address.
        NyManage.getInstance(BlacklistAddActivity.this).
                userBlacklistSave(id, peopleId,
                        et_h_idcard.getText().toString(),
                        et_remarks.getText().toString(),
                        et_h_phone.getText().toString(),
                        et_h_name.getText().toString(),
                        peopleType,
                        tv_h_address.getText().toString(), new JsonCallback<String>() {

                    @Override
                    public void onFailure(String message) {
                        // This exact server message marks an expired session; LogginInvalid runs,
                        // and the toast is still shown afterwards.
                        if ("登录失效，请重新登录".equals(message)) {
                            LogginInvalid(BlacklistAddActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Intent intent = new Intent();
                        // With no intoIndex extra the code is 0, the same value as
                        // Activity.RESULT_CANCELED, so the caller must match on the number it
                        // passed.
                        setResult(intoIndex, intent);
                        finish();
                    }

                    @Override
                    public void OnNullData(int code, String String) {
                        ToastUtils.showShortToastCenter(mContext, String);
                    }
                });
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the fields are refilled from the latest pick
        // when adding. With no pick for the chosen type, the person fields are cleared.
        if (Constants.blacklistEntityBlacklist == null) {
            // && binds tighter than ||, so each type is tested only against its own pick field.
            // For example, type "1" with only a house pick set is false, and the fields are
            // cleared.
            if ("0".equals(peopleType) && Constants.houseResumeEntityHouseList != null
                    || "1".equals(peopleType) && Constants.customerListEntityCustomer != null
                    || "2".equals(peopleType) && Constants.visitorList != null) {
                if ("0".equals(peopleType)) {
                    tv_people.setText(Constants.houseResumeEntityHouseList.getRealName());
                    phone = Constants.houseResumeEntityHouseList.getMobile();
                    et_h_phone.setText(phone);
                    idCard = Constants.houseResumeEntityHouseList.getIdcardNo();
                    // setText fires the ID watcher, which clears the address unless the number has
                    // 18 characters. The address is therefore written on the next line, after this
                    // call.
                    et_h_idcard.setText(idCard);
                    tv_h_address.setText(Constants.houseResumeEntityHouseList.getNativePlace());
                    peopleId = Constants.houseResumeEntityHouseList.getId();
                } else if ("1".equals(peopleType)) {
                    tv_people.setText(Constants.customerListEntityCustomer.getRealName());
                    phone = Constants.customerListEntityCustomer.getMobile();
                    et_h_phone.setText(phone);
                    // These picks carry no ID card or native place, so values left from an earlier
                    // house pick are cleared.
                    et_h_idcard.setText("");
                    tv_h_address.setText("");
                    peopleId = Constants.customerListEntityCustomer.getId();
                } else if ("2".equals(peopleType)) {
                    tv_people.setText(Constants.visitorList.getRealName());
                    phone = Constants.visitorList.getMobile();
                    et_h_phone.setText(phone);
                    et_h_idcard.setText("");
                    tv_h_address.setText("");
                    peopleId = Constants.visitorList.getId();
                }
            } else {
                tv_people.setText("");
                et_h_idcard.setText("");
                et_h_phone.setText("");
                tv_h_address.setText("");
                peopleId = "";

            }
        }
        // Fields are refreshed before the superclass's onResume runs.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clearing the picks means a later add screen does not start with this screen's last
        // selection.
        Constants.houseResumeEntityHouseList = null;
        Constants.customerListEntityCustomer = null;
        Constants.visitorList = null;
        super.onDestroy();
    }

    //人员类型
    public void dialogType() {
        // The dialog is shown before its option views are looked up, and each option closes it
        // after recording its choice.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_blacklist_type, null);
        dialog.setView(view);
        dialog.show();
        final TextView tv_people_h = view.findViewById(R.id.tv_people_h);
        final TextView tv_people_c = view.findViewById(R.id.tv_people_c);
        final TextView tv_people_hj = view.findViewById(R.id.tv_people_hj);

        tv_people_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shown is the option's own text from the dialog layout, while
                // peopleType gets the matching code.
                tv_people_type.setText(tv_people_h.getText().toString());
                peopleType = "0";
                dialog.dismiss();
            }
        });
        tv_people_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_people_type.setText(tv_people_c.getText().toString());
                peopleType = "1";
                dialog.dismiss();
            }
        });
        tv_people_hj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_people_type.setText(tv_people_hj.getText().toString());
                peopleType = "2";
                dialog.dismiss();
            }
        });
    }

    //根据身份证查询家乡地址
    private void getIdCardInfo(String idCard) {

        // Started on every change to an 18-character value, so several requests can be in flight
        // at once.
        NyManage.getInstance(this)
                .getIdCardInfo(idCard, new JsonCallback<InfoEntity>() {
                    @Override
                    public void onSuccess(InfoEntity result) {
                        // A reply for a number the field no longer holds is ignored.
                        if (!idCard.equals(et_h_idcard.getText().toString())) {
                            return;
                        }
                        // The address is the one returned for the number that is still in the
                        // field.
                        tv_h_address.setText(result.getInfo().getAddress());
                    }

                    @Override
                    public void onFailure(String message) {
                        if ("登录失效，请重新登录".equals(message)) {
                            LogginInvalid(BlacklistAddActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, message);
                    }

                    @Override
                    public void OnNullData(int code, String String) {
                        // The server's message text is shown as-is.
                        ToastUtils.showShortToastCenter(mContext, String);
                    }
                });
    }
}
