/*
 * Collects a certificate order (a certifying mechanism picked from a server-loaded dialog, a
 * person, a certificate type and a portrait) and submits it through NyManage.payBuyCert, passing
 * the returned payment fields to WxUtilsShare.wxPay. Most selections live in static Constants
 * fields rather than in the activity: onResume reads the person and category from them, saveDate
 * sends them, and a wxpayResult of 0 or onDestroy clears them. The mechanism dialog writes its
 * choice into both mechanismId and Constants.mechanismId and shows the mechanism's picture through
 * showPic. Clicks reach setViewOnclick through the ButterKnife binding made in onCreate, so the
 * views must be bound before any of this runs.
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
import android.widget.LinearLayout;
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

public class CertificateAddActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null before that call and after the
     * binding's unbind.
     */
    TopBar topBar;
    TextView tv_certificate_type;
    TextView tv_people;
    TextView tv_certificate_mechanism;
    ImageView img_myhead;
    ImageView img_myhead2;

    /**
     * lt_certificate_no and img_certificate_pic are toggled by showPic so that exactly one of them
     * is visible.
     */
    LinearLayout lt_certificate_no;
    ImageView img_certificate_pic;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    private String peopleType="";
    private String id="";
    private int intoIndex=0;
    private String phone="";
    private String idCard="";
    /**
     * Person id sent to payBuyCert; filled in onResume from Constants.houseResumeEntityHouseList
     * and cleared when wxpayResult is 0.
     */
    private String peopleId="";
    /**
     * Set when a mechanism is tapped in the dialog; the certificate-type row will not open while
     * it is empty.
     */
    private String mechanismId="";
    /**
     * Picture URL of the chosen mechanism; null or empty makes showPic show the placeholder
     * layout.
     */
    private String picUrl="";
    /**
     * The open mechanism dialog, kept so the adapter's click handler can dismiss it.
     */
    private AlertDialog dialogL;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which needs the views to exist to fill
        // the fields and attach the click listeners.
        setContentView(R.layout.activity_certificate_add);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.setRightTextColor();
        // The right-hand top bar text opens the certificate list.
        topBar.setRightText0("查看", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CertificateAddActivity.this, CertificatelistActivity.class);
                startActivity(intent);
            }
        });
        initInfo();
    }
    /**
     * Chooses between the placeholder and the mechanism picture. A null or empty picUrl shows
     * lt_certificate_no; otherwise the picture is loaded with Glide and shown.
     */
    private void showPic() {
        if (picUrl==null||"".equals(picUrl)){
            lt_certificate_no.setVisibility(View.VISIBLE);
            img_certificate_pic.setVisibility(View.GONE);
        }else {
            lt_certificate_no.setVisibility(View.GONE);
            img_certificate_pic.setVisibility(View.VISIBLE);
            // The query suffix asks the image server for a quality-30 rendition, so a smaller file
            // is downloaded.
            Glide.with(this).load(picUrl+"?x-oss-process=image/quality,q_30").into(img_certificate_pic);
        }
    }

    private void initInfo() {
    }

    /**
     * Single click entry point for all five bound views, dispatching on the view id.
     */
    public void setViewOnclick(View v) {
        switch (v.getId()) {
            case R.id.lt_certificate_type:
                // The type selector opens only after a mechanism is chosen; with mechanismId
                // empty, a toast asks for the mechanism instead.
                if ("".equals(mechanismId)||mechanismId==null){
                    ToastUtils.showShortToastCenter(mContext,"请选择添办证机构");
                }else{
                    Intent intent = new Intent(this, SelectorCertificateActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lt_people:
                Intent intent1 = new Intent(this, SearchHouseListActivity.class);
                intent1.putExtra("inIndex", "1");
                startActivity(intent1);
                break;
            case R.id.tv_complete:
                saveDate();
                break;
            case R.id.lt_personal_head:
                Intent intent = new Intent(this, SceneRecordActivity.class);
                // Constants.intCertificateHead serves as both the extra and the request code; the
                // picture comes back through onActivityResult.
                intent.putExtra("intoIndex",Constants.intCertificateHead);
                startActivityForResult(intent,Constants.intCertificateHead);
                break;
            case R.id.lt_certificate_mechanism:
                dialogTool();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in order: mechanism, person, type, then portrait. It stops at the first missing
     * one with a toast and sends the order only if all four pass. Type, level, portrait and
     * mechanism id come from Constants, and the mechanism name comes from the text view. Example:
     * with a mechanism and a person chosen but no type, the third check shows its toast and
     * nothing is sent.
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

        // Checks Constants.certPic, not the image views, so the portrait counts as present only
        // when that shared field is non-empty.
        if ("".equals(Constants.certPic)) {
            ToastUtils.showShortToastCenter(mContext, "请选上传肖像照");
            return;
        }

        NyManage.getInstance(this).payBuyCert(Constants.categoryId, Constants.categoryName,
                Constants.certPic, Constants.levelId, Constants.levelName,
                peopleId,Constants.mechanismId,tv_certificate_mechanism.getText().toString(),new JsonCallback<WXPayEntity>() {
                    @Override
                    public void onSuccess(WXPayEntity wxPayEntity) {
                        // Passes the server's payment fields straight to the payment call; this
                        // activity reacts to the payment only through Constants.wxpayResult, which
                        // onResume checks.
                        WxUtilsShare.wxPay(CertificateAddActivity.this,wxPayEntity.getPartnerid(),wxPayEntity.getPrepayid(),
                                wxPayEntity.getNonceStr(),wxPayEntity.getTimeStamp(),wxPayEntity.getSign());
                    }

                    @Override
                    public void onFailure(String responses) {
                        // A login-expired message from the server also triggers LogginInvalid; the
                        // message is shown as a toast either way.
                        if ("登录失效，请重新登录".equals(responses)) {
                            LogginInvalid(CertificateAddActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, responses);
                    }

                    @Override
                    public void OnNullData(int code, String result) {
                        ToastUtils.showShortToastCenter(mContext, result);
                    }
                });
    }

    /**
     * Any request that returns result code 10140 refreshes the portrait from
     * Constants.chooseTemporaryPic. Empty or null shows the placeholder img_myhead2; otherwise the
     * picture loads into img_myhead with the same quality suffix that showPic uses.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==10140){
            if ("".equals(Constants.chooseTemporaryPic)||Constants.chooseTemporaryPic==null){
                img_myhead2.setVisibility(View.VISIBLE);
                img_myhead.setVisibility(View.GONE);
            }else {
                img_myhead.setVisibility(View.VISIBLE);
                img_myhead2.setVisibility(View.GONE);
                Glide.with(this).load(Constants.chooseTemporaryPic+"?x-oss-process=image/quality,q_30").into(img_myhead);
            }
        }
    }

    @Override
    protected void onResume() {
        // Re-reads the shared selections on every resume so choices held in Constants appear here;
        // a null person clears the name field.
        if (Constants.houseResumeEntityHouseList != null) {
            tv_people.setText(Constants.houseResumeEntityHouseList.getRealName());
            phone = Constants.houseResumeEntityHouseList.getMobile();
            peopleId = Constants.houseResumeEntityHouseList.getId();
        } else {
            tv_people.setText("");
        }
        // The type text is category and level joined by a space: category "A" and level "B" give
        // "A B". An empty or null category leaves the text unchanged.
        if (!"".equals(Constants.categoryName) && Constants.categoryName != null) {
            tv_certificate_type.setText(Constants.categoryName + " "+Constants.levelName);
        }
        // A wxpayResult of 0 resets the form and the shared selections, then sets the flag to -3
        // so the reset runs once rather than on every resume. It runs after the reads above, so it
        // overrides what they just filled in.
        if (Constants.wxpayResult ==0){
            tv_certificate_mechanism.setText("");
            tv_certificate_type.setText("");
            tv_people.setText("");
            peopleId="";
            mechanismId="";
            Constants.wxpayResult = -3;
            Constants.houseResumeEntityHouseList = null;
            Constants.categoryId = "";
            Constants.categoryName = "";
            Constants.certPic = "";
            Constants.levelId = "";
            Constants.levelName = "";
            Constants.chooseTemporaryPic="";
            Constants.certPic="";
            img_myhead2.setVisibility(View.VISIBLE);
            img_myhead.setVisibility(View.GONE);
        }
        super.onResume();
    }

    /**
     * Shows the dialog first and fills it afterwards: the list starts empty and is populated when
     * certGetOrgList answers.
     */
    public void dialogTool() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View rootView = View.inflate(this, R.layout.dialog_housekeeper_language, null);
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rc_language);
        dialog.setView(rootView);
        dialog.show();
        getListDate(rv,dialog);
    }

    private ToolAdapter toolAdapter;
    private GridLayoutManager gridLayoutManager;

    private void getListDate(RecyclerView rv, AlertDialog dialog) {
        // Overwritten for each new dialog, so a tap dismisses only the most recent one.
        this.dialogL=dialog;
        // The adapter holds this same list instance; onSuccess adds into it and then notifies the
        // adapter, so the rows appear without rebuilding the adapter.
        final List<CertificateMechanismEntity.Dictionaries> ListNow = new ArrayList<>();
        toolAdapter = new ToolAdapter(this, ListNow);
        // Lays the mechanism names out in two columns.
        gridLayoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(toolAdapter);

        NyManage.getInstance(this).certGetOrgList(new JsonCallback<CertificateMechanismEntity>() {
            @Override
            public void onSuccess(final CertificateMechanismEntity mDatas) {
                ListNow.addAll(mDatas.getList());
                toolAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(String responseException) {
                if ("登录失效，请重新登录".equals(responseException)) {
                    LogginInvalid(CertificateAddActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, responseException);
            }
            @Override
            public void OnNullData(int code, String result) {
                ToastUtils.showShortToastCenter(mContext, result);
            }
        });
    }

    /**
     * 适配器
     */
    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {
        /**
         * The same list instance passed in from getListDate, so additions made there show up after
         * notifyDataSetChanged.
         */
        private List<CertificateMechanismEntity.Dictionaries> mDatas;
        private LayoutInflater mInflater;

        public ToolAdapter(Context context, List<CertificateMechanismEntity.Dictionaries> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View view = mInflater.inflate(R.layout.item_language, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvItemName.setText(mDatas.get(position).getName());

            // A tap records the mechanism in both the field and Constants.mechanismId, which
            // saveDate sends. It then shows the mechanism's name and picture and closes the
            // dialog.
            holder.tvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mechanismId=mDatas.get(position).getId();
                    Constants.mechanismId = mechanismId;
                    tv_certificate_mechanism.setText(mDatas.get(position).getName());
                    picUrl=mDatas.get(position).getPicUrl();
                    showPic();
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
     * Clears the shared selections on exit so that the next opening of this screen starts without
     * them.
     */
    @Override
    protected void onDestroy() {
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
