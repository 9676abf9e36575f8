/*
 * Lets the company admin edit the contact phone, the company name and abbreviation, and the
 * company picture. onCreate binds the views with ButterKnife and loads the current state through
 * getDate; clicks route to a phone dialog, a base-info dialog or the picture picker. Phone and
 * picture edits end with getDate reloading the screen, while the base-info save only toasts and
 * closes. Every failure goes through fail, and every no-data reply toasts its message.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CompanyInfoEntity;
import com.mivafen.jiazheng.bean.CompanySettingInfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

/**
 * Company settings (admin only): the admin's contact phone, the company name and abbreviation, and
 * the company picture, all driven from onViewClicked.
 */
public class CompanySettingActivity extends BaseActivity {
    /**
     * Not assigned anywhere in this class; ButterKnife.bind in onCreate must fill them before
     * topBar is first used.
     */
    TopBar topBar;
    TextView tv_company_people_phone;
    ImageView img_company_pic;

    @Override
    public int getLayoutId() {
        // The layout is not given here; onCreate sets it directly with setContentView.
        return 0;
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
        setContentView(R.layout.activity_company_setting);
        // Must follow setContentView, because binding looks the views up in the layout just set,
        // and must precede any use of topBar.
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the phone and picture once the views are bound.
        getDate();
    }

    /**
     * Shows the admin's phone and the company picture; also the refresh after each change.
     */
    private void getDate() {
        NyManage.getInstance(this).companySetInitInfo(new JsonCallback<CompanySettingInfoEntity>() {
            @Override
            public void onSuccess(CompanySettingInfoEntity entity) {
                tv_company_people_phone.setText(entity.getAdminUserMobile());
                // The empty-string test is harmless for null, since it yields false and the null
                // test then skips loading; a missing icon leaves the existing background in place.
                if (!"".equals(entity.getIcon()) && entity.getIcon() != null) {
                    img_company_pic.setBackgroundResource(0);
                    Glide.with(CompanySettingActivity.this).load(entity.getIcon()).into(img_company_pic);
                }
            }

            @Override
            public void onFailure(String msg) {
                fail(msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Reached through the listeners set in CompanySettingActivity_ViewBinding. Nothing names what
     * lt_company_service opens, so its click does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_company_people_phone:
                updatePhone();
                break;
            case R.id.lt_company_datas:
                getBaseInfo();
                break;
            case R.id.lt_company_pic:
                Intent intent = new Intent(this, SceneRecordActivity.class);
                // The same constant goes out as intoIndex, which the picker echoes back as its
                // result code for onActivityResult to test; the request code itself is never
                // checked there.
                intent.putExtra("intoIndex", Constants.intCompanyLogPic);
                startActivityForResult(intent, Constants.intCompanyLogPic);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SceneRecordActivity finishes with intoIndex as the result code and leaves the uploaded
        // URL in Constants.chooseTemporaryPic.
        if (resultCode == Constants.intCompanyLogPic && !"".equals(Constants.chooseTemporaryPic) && Constants.chooseTemporaryPic != null) {
            upIcon(Constants.chooseTemporaryPic);
            // Cleared so that a later return from the picker cannot upload the same URL a second
            // time.
            Constants.chooseTemporaryPic = "";
        }
    }

    /**
     * Sends the uploaded URL as the new company icon and, on success, reloads through getDate, so
     * the picture shown comes from the server.
     */
    private void upIcon(String icon) {
        NyManage.getInstance(this).updateIcon(icon, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                getDate();
            }

            @Override
            public void onFailure(String msg) {
                fail(msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Empty input is ignored, and the dialog stays open until the server accepts the new phone.
     */
    private void updatePhone() {
        // this::upPhone fits Save because upPhone takes the entered text and the dialog; the
        // field's input type is switched to phone only after editDialog has built it.
        LinearLayout view = editDialog("修改联系电话", "请输入手机号", tv_company_people_phone.getText(), this::upPhone);
        ((EditText) view.findViewById(R.id.et_company_name)).setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Callback for editDialog's confirm button: it receives the non-empty text and the open
     * dialog, and decides itself when to dismiss it.
     */
    private interface Save {
        void save(String text, AlertDialog dialog);
    }

    /**
     * Shows dialog_company_name under this title; tv_assign hands a non-empty entry to save.
     */
    private LinearLayout editDialog(String title, String hint, CharSequence text, final Save save) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.dialog_company_name, null);
        dialog.setView(view);
        dialog.show();
        // The layout's title line has no id; it is its first child.
        ((TextView) view.getChildAt(0)).setText(title);
        final EditText et_company_name = (EditText) view.findViewById(R.id.et_company_name);
        et_company_name.setHint(hint);
        et_company_name.setText(text);
        view.findViewById(R.id.tv_assign).setOnClickListener(v -> {
            // Whitespace counts as input: only a truly empty field is ignored, so a single space
            // would still be passed to save.
            if (!"".equals(et_company_name.getText().toString())) {
                save.save(et_company_name.getText().toString(), dialog);
            }
        });
        // Cancel only dismisses; nothing typed is kept.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // Returned so callers can adjust the field, as updatePhone does, or insert extra views, as
        // showBaseInfo does.
        return view;
    }

    private void upPhone(final String mobile, final AlertDialog dialog) {
        // Captured before the request, while the text view still shows the old number, so
        // onSuccess can compare it with the stored login name.
        final String oldMobile = tv_company_people_phone.getText().toString();
        NyManage.getInstance(this).updateAdminMobile(mobile, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The admin's mobile is also the login name; keep the stored one in step when it
                // is the admin who is logged in.
                if (oldMobile.equals(SPUtils.get("name", ""))) {
                    SPUtils.put("name", mobile);
                }
                // The dialog closes only here, so a failed update leaves it open with the typed
                // number for another try.
                dialog.dismiss();
                getDate();
            }

            @Override
            public void onFailure(String msg) {
                fail(msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * The company data dialog edits the name and abbreviation; the other fields that
     * companySetSaveBaseInfo takes go back as getBaseInfo gave them.
     */
    private void getBaseInfo() {
        NyManage.getInstance(this).getBaseInfo(new JsonCallback<CompanyInfoEntity>() {
            @Override
            public void onSuccess(CompanyInfoEntity entity) {
                // getInfo() is passed on unchecked, and showBaseInfo reads its fields straight
                // away.
                showBaseInfo(entity.getInfo());
            }

            @Override
            public void onFailure(String msg) {
                fail(msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    private void showBaseInfo(final CompanyInfoEntity.CompanyInfo info) {
        // A second field, under the first, for the abbreviation.
        final EditText et_abbreviation = new EditText(this);
        et_abbreviation.setHint("请输入公司简称");
        et_abbreviation.setTextSize(14);
        et_abbreviation.setText(info.getCompanyAbbreviation());
        // The abbreviation is read when confirm is pressed, not when the dialog opens, so edits to
        // it are included in the save.
        LinearLayout view = editDialog("公司资料", "请输入公司名称", info.getCompanyName(),
                (name, dialog) -> saveBaseInfo(info, name, et_abbreviation.getText().toString(), dialog));
        View et_company_name = view.findViewById(R.id.et_company_name);
        // Inserted as child 2 of the dialog layout; a copy of the name field's LinearLayout params
        // gives the new field the same size and margins.
        view.addView(et_abbreviation, 2, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) et_company_name.getLayoutParams()));
    }

    private void saveBaseInfo(CompanyInfoEntity.CompanyInfo info, String name, String abbreviation, final AlertDialog dialog) {
        // Argument order is cert image, abbreviation, name, then store address, city, province,
        // position and phone; only the name and abbreviation come from the dialog, and the rest
        // pass through nz, so a null field is sent as "".
        NyManage.getInstance(this).companySetSaveBaseInfo(nz(info.getCertImg()), abbreviation, name,
                nz(info.getStoreAddress()), nz(info.getStoreCity()), nz(info.getStoreProvince()),
                nz(info.getStoreAddressPosition()), nz(info.getStorePhone()), new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Unlike the phone and picture edits, success does not call getDate; the
                        // server's reply text is toasted and the dialog closed.
                        ToastUtils.showShortToastCenter(mContext, s);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        fail(msg);
                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                    }
                });
    }

    /**
     * The form fields must not be null.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * Shared by every onFailure in this class.
     */
    private void fail(String msg) {
        // Only this exact message triggers LogginInvalid; the toast is shown in every case.
        if ("登录失效，请重新登录".equals(msg)) {
            LogginInvalid(CompanySettingActivity.this);
        }
        ToastUtils.showShortToastCenter(mContext, msg);
    }
}
