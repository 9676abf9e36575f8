/*
 * Presents a form for a certificate application and sends it as a paid order through WeChat pay.
 * The form takes a certificate agency, a person, a certificate type and a portrait. Much of the
 * form state lives in static fields on Constants. The person picker, type selector and photo
 * screen write those fields, and this activity reads them back in onResume and onActivityResult.
 * The agency is picked from a dialog whose two-column grid is filled by an asynchronous request.
 * saveDate validates the inputs and then submits the order, and onDestroy resets those statics so
 * the next visit starts empty.
 */
package com.mivafen.jiazheng.mvp.ui.certificate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CertificateMechanismEntity;
import com.mivafen.jiazheng.bean.WXPayEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorCertificateActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;

import java.util.ArrayList;
import java.util.List;

public class CertificateDetailsActivity extends BaseActivity {


    /**
     * These view fields are package-private so the binding class in the same package can assign
     * them when ButterKnife.bind runs in onCreate; they are null before that.
     */
    TopBar topBar;
    TextView tv_certificate_type;
    TextView tv_people;
    TextView tv_certificate_mechanism;
    ImageView img_myhead;
    ImageView img_myhead2;

    private ToolAdapter toolAdapter;
    /**
     * Holds the agency dialog currently shown, so an item click inside ToolAdapter can dismiss it;
     * assigned in getListDate.
     */
    private AlertDialog dialogL;
    private GridLayoutManager gridLayoutManager;
    private String peopleType = "";
    private String id = "";
    private int intoIndex = 0;
    /**
     * Filled from the selected person in onResume.
     */
    private String phone = "";
    private String idCard = "";
    /**
     * peopleId and mechanismId are sent with the order in saveDate and stay empty until a person
     * or agency has been chosen.
     */
    private String peopleId = "";
    private String mechanismId = "";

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_add);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and topBar is used right below.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setText("办证详情及修改");
        initInfo();
    }

    private void initInfo() {
    }


    /**
     * Receives clicks from the five views wired in the binding class and switches on the clicked
     * view's id. Only the portrait case waits for a result. The type and person pickers return
     * their choice through Constants, which onResume reads.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.lt_personal_head:   //头像上传
                Intent intent = new Intent(this, SceneRecordActivity.class);
                intent.putExtra("intoIndex", Constants.intCertificateHead);
                // The request code equals the intoIndex extra, but onActivityResult checks only
                // the result code.
                startActivityForResult(intent, Constants.intCertificateHead);
                break;
            case R.id.lt_certificate_mechanism:     //办证机构
                dialogTool();
                break;
            case R.id.tv_complete:  //保存信息
                saveDate();
                break;
            case R.id.lt_certificate_type://办证类型
                startActivity(new Intent(this, SelectorCertificateActivity.class));
                break;
            case R.id.lt_people: //添加的人
                Intent intent1 = new Intent(this, SearchHouseListActivity.class);
                intent1.putExtra("inIndex", "1");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Checks run in order: agency, person, type, portrait. The first empty one shows a toast and
     * stops the submission.
     */
    private void saveDate() {
        if ("".equals(tv_certificate_mechanism.getText().toString())) {
            ToastUtils.showShortToastCenter(mContext, "请选择添办证机构");
            return;
        }
        if ("".equals(tv_people.getText().toString())) {
            ToastUtils.showShortToastCenter(mContext, "请选择添加的人");
            return;
        }
        if ("".equals(tv_certificate_type.getText().toString())) {
            ToastUtils.showShortToastCenter(mContext, "请选择证书类型");
            return;
        }
        if ("".equals(Constants.certPic)) {
            ToastUtils.showShortToastCenter(mContext, "请选上传肖像照");
            return;
        }
        // Category, level and portrait come from the shared Constants fields; peopleId comes from
        // onResume and mechanismId from the dialog item click.
        NyManage.getInstance(CertificateDetailsActivity.this).payBuyCert(Constants.categoryId, Constants.categoryName, Constants.certPic, Constants.levelId
                , Constants.levelName, peopleId, mechanismId, tv_certificate_mechanism.getText().toString(), new JsonCallback<WXPayEntity>() {
                    @Override
                    public void onSuccess(WXPayEntity entity) {
                        // Passes the prepay fields from the response to WxUtilsShare.wxPay to
                        // start payment; onResume closes the screen once Constants.wxpayResult is
                        // 0.
                        WxUtilsShare.wxPay(CertificateDetailsActivity.this, entity.getPartnerid(),
                                entity.getPrepayid(), entity.getNonceStr(), entity.getTimeStamp(), entity.getSign());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The login-expired message also triggers LogginInvalid before the toast;
                        // any other message is only shown.
                        if ("登录失效，请重新登录".equals(errorMsg)) {
                            LogginInvalid(CertificateDetailsActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, errorMsg);
                    }

                    @Override
                    public void OnNullData(int resultCode, String resultMsg) {
                        ToastUtils.showShortToastCenter(mContext, resultMsg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10140 is handled, whatever the request code. A null or empty
        // chooseTemporaryPic shows the placeholder img_myhead2. Otherwise the image URL gets a
        // query that asks for quality 30 and is loaded into img_myhead.
        if (resultCode == 10140) {
            if ("".equals(Constants.chooseTemporaryPic) ||
                    Constants.chooseTemporaryPic == null) {
                img_myhead2.setVisibility(View.VISIBLE);
                img_myhead.setVisibility(View.GONE);
            } else {
                img_myhead.setVisibility(View.VISIBLE);
                img_myhead2.setVisibility(View.GONE);
                Glide.with(this).load(Constants.chooseTemporaryPic+"?x-oss-process=image/quality,q_30").into(img_myhead);
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so a person picked elsewhere appears here; with no
        // person set, the label is cleared.
        if (Constants.houseResumeEntityHouseList != null) {
            tv_people.setText(Constants.houseResumeEntityHouseList.getRealName());
            phone = Constants.houseResumeEntityHouseList.getMobile();
            peopleId = Constants.houseResumeEntityHouseList.getId();
        } else {
            tv_people.setText("");
        }
        if (!"".equals(Constants.categoryName) &&
                Constants.categoryName != null) {
            tv_certificate_type.setText(Constants.categoryName + " " + Constants.levelName);
        }
        // Because onDestroy resets wxpayResult to -3, a later instance does not close itself on
        // its first resume.
        if (Constants.wxpayResult == 0) {
            finish();
        }
        super.onResume();
    }


    /**
     * Adapter keeps the list it was given, so items added to that same list show up after
     * notifyDataSetChanged.
     */
    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<CertificateMechanismEntity.Dictionaries> mDatas;

        public ToolAdapter(Context context, List<CertificateMechanismEntity.Dictionaries> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_language, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvItemName.setText(mDatas.get(position).getName());
            holder.tvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the chosen agency's id for saveDate, shows its name, and closes the
                    // dialog through dialogL.
                    mechanismId = mDatas.get(position).getId();
                    tv_certificate_mechanism.setText(mDatas.get(position).getName());
                    dialogL.dismiss();
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemName;

            public ViewHolder(View view) {
                super(view);
                tvItemName = (TextView) view.findViewById(R.id.tv_item_name);

            }
        }
    }

    /**
     * The dialog is shown before its list loads, so the grid starts empty and fills when the
     * request returns.
     */
    public void dialogTool() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = View.inflate(this, R.layout.dialog_housekeeper_language, null);
        dialog.setView(dialogView);
        dialog.show();
        RecyclerView rcDialog = (RecyclerView) dialogView.findViewById(R.id.rc_language);
        getListDate(rcDialog, dialog);
    }

    /**
     * Each call builds a new list and adapter, so reopening the dialog does not stack duplicate
     * agencies.
     */
    private void getListDate(RecyclerView recyclerView, final AlertDialog dialog) {
        dialogL = dialog;
        final List<CertificateMechanismEntity.Dictionaries> ListNow = new ArrayList<>();
        toolAdapter = new ToolAdapter(CertificateDetailsActivity.this, ListNow);
        gridLayoutManager = new GridLayoutManager(CertificateDetailsActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(toolAdapter);

        NyManage.getInstance(this).certGetOrgList(new JsonCallback<CertificateMechanismEntity>() {
            @Override
            public void onSuccess(CertificateMechanismEntity entity) {
                // Appends into the same list object the adapter holds, then refreshes the grid.
                ListNow.addAll(entity.getList());
                toolAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                if ("登录失效，请重新登录".equals(errorMsg)) {
                    LogginInvalid(CertificateDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, errorMsg);
            }

            @Override
            public void OnNullData(int resultCode, String resultMsg) {
                ToastUtils.showShortToastCenter(mContext, resultMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the shared statics this screen reads, so the next opening starts with an empty
        // form and no stale pay result.
        Constants.wxpayResult = -3;
        Constants.houseResumeEntityHouseList = null;
        Constants.categoryId = "";
        Constants.categoryName = "";
        Constants.certPic = "";
        Constants.levelId = "";
        Constants.levelName = "";
        Constants.chooseTemporaryPic="";
        Constants.certPic="";
        super.onDestroy();
    }
}
