/*
 * Shows the signed-in company's name, role, score and head image on a fragment, and turns taps on
 * its rows into screens to open. Company data lives in the shared static
 * Constants.companyMainInfoEntity. onResume paints from it when present, sets lt_agent visibility
 * from Constants.agentFlag, then calls getDate, which fetches the entity through NyManage only
 * when that cache is null and fills the same views on success. The role name decides whether the
 * staff-account and company-setup rows stay visible. View fields are filled by
 * MyCompanyFragment_ViewBinding, so they hold views only between binding and unbind.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.MyApp;
import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CompanyMainInfoEntity;
import com.mivafen.jiazheng.bean.VersionBean;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.buy.BuyActivity;
import com.mivafen.jiazheng.mvp.ui.distribution.DistributionlistActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyAftersalesActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyAgentActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyBusinessListActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyContractActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyQRcodeActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanySettingActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyStaffActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.SettingActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.UpdateDialog;
import com.mivafen.jiazheng.toolUtils.VersionUtil2;

public class MyCompanyFragment extends PBBaseFragment {

    /**
     * Assigned directly by MyCompanyFragment_ViewBinding, hence package-private; null before
     * binding and after unbind.
     */
    LinearLayout lt_cstaffaccountnumber_setup;
    LinearLayout lt_company_setup;
    TextView tv_name;
    TextView tv_identity;
    TextView tv_score;
    ImageView ivHead;
    LinearLayout lt_agent;
    /**
     * Head-image URL copied from the entity each time the views are filled, alongside
     * Constants.headPath; only read to decide whether to load an image.
     */
    private String headString;

    /**
     * Cache-first load: with no cached entity it requests one via delContractTemplate and stores
     * the result in Constants, so later calls and other screens skip the request; with a cached
     * entity it fills the views at once using the same steps as the success path.
     */
    private void getDate() {
        if (Constants.companyMainInfoEntity == null) {
            NyManage.getInstance(getActivity()).delContractTemplate(new JsonCallback<CompanyMainInfoEntity>() {
                @Override
                public void onSuccess(CompanyMainInfoEntity companyMainInfoEntity) {
                    // The entity is cached before any view is touched; the view updates that
                    // follow need this fragment's views to still be bound when the response
                    // arrives.
                    Constants.companyMainInfoEntity = companyMainInfoEntity;
                    tv_name.setText(Constants.companyMainInfoEntity.getName());
                    tv_identity.setText(Constants.companyMainInfoEntity.getRoleName());
                    tv_score.setText(Constants.companyMainInfoEntity.getScore());
                    Constants.headPath = Constants.companyMainInfoEntity.getHeadImg();
                    headString = Constants.headPath;
                    // A null or empty path skips loading: for null, "".equals gives false, then
                    // headString != null stops it; for "" the first test already fails.
                    if (!"".equals(headString) && headString != null) {
                        // Clears the background resource so the loaded picture is not drawn over a
                        // default one; the URL gets an image-processing query asking for quality
                        // 30.
                        ivHead.setBackgroundResource(0);
                        Glide.with(getActivity()).load(headString + "?x-oss-process=image/quality,q_30").into(ivHead);
                    }

                    // Any role name other than exactly "管理员", including null, hides the
                    // staff-account and company-setup rows; nothing in this class makes them
                    // visible again, so they stay hidden for the fragment's life.
                    if (!"管理员".equals(Constants.companyMainInfoEntity.getRoleName())) {
                        lt_cstaffaccountnumber_setup.setVisibility(View.GONE);
                        lt_company_setup.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String code) {
                    // Only a message equal to "登录失效，请重新登录" also calls LogginInvalid; the message
                    // is toasted in every failure case.
                    if ("登录失效，请重新登录".equals(code)) {
                        LogginInvalid(getActivity());
                    }
                    ToastUtils.showShortToastCenter(mContext, code);
                }

                // Shows the server's message s and leaves the views unchanged; code is not read.
                @Override
                public void OnNullData(int code, String s) {
                    ToastUtils.showShortToastCenter(mContext, s);
                }
            });
        } else {
            tv_name.setText(Constants.companyMainInfoEntity.getName());
            tv_identity.setText(Constants.companyMainInfoEntity.getRoleName());
            tv_score.setText(Constants.companyMainInfoEntity.getScore());
            Constants.headPath = Constants.companyMainInfoEntity.getHeadImg();
            headString = Constants.headPath;
            if (!"".equals(headString) && headString != null) {
                ivHead.setBackgroundResource(0);
                Glide.with(getActivity()).load(headString + "?x-oss-process=image/quality,q_30").into(ivHead);
            }

            if (!"管理员".equals(Constants.companyMainInfoEntity.getRoleName())) {
                lt_cstaffaccountnumber_setup.setVisibility(View.GONE);
                lt_company_setup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycompany;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {

    }

    /**
     * Single click target for every view wired in MyCompanyFragment_ViewBinding; dispatch is by
     * view id, and an id with no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_cstaffaccountnumber_setup:
                Intent intent = new Intent(getActivity(), CompanyStaffActivity.class);
                // CompanyStaffActivity receives inIndex 0; the other settings screens get no
                // extras.
                intent.putExtra("inIndex", 0);
                startActivity(intent);
                break;
            case R.id.lt_contracttemplate_setup:
                Intent intent1 = new Intent(getActivity(), CompanyContractActivity.class);
                startActivity(intent1);
                break;
            case R.id.lt_company_setup:
                Intent intent2 = new Intent(getActivity(), CompanySettingActivity.class);
                startActivity(intent2);
                break;
            case R.id.lt_people_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.lt_todo_business:
                startActivity(new Intent(getActivity(), CompanyBusinessListActivity.class));
                break;
            case R.id.lt_aftersale_service:
                startActivity(new Intent(getActivity(), CompanyAftersalesActivity.class));
                break;
            case R.id.lt_invitation:
                startActivity(new Intent(getActivity(), DistributionlistActivity.class));
                break;
            case R.id.lt_agent:
                Intent intent3 = new Intent(getActivity(), CompanyAgentActivity.class);
                startActivity(intent3);
                break;
            case R.id.tv_buy:// 购买积分
                Intent intent4 = new Intent(getActivity(), BuyActivity.class);
                // Passes the score currently on screen rather than a fresh value: if tv_score
                // shows "120", BuyActivity gets integral "120" and intoIndex "1".
                intent4.putExtra("integral", tv_score.getText().toString());
                intent4.putExtra("intoIndex", "1");
                startActivity(intent4);
                break;
            case R.id.lt_qr_code:
                // Only Constants.vipStatus equal to "1" opens the QR screen; null or any other
                // value shows the VIP-only toast instead.
                if ("1".equals(Constants.vipStatus)) {
                    startActivity(new Intent(getActivity(), CompanyQRcodeActivity.class));
                } else {
                    ToastUtils.showShortToastCenter(mContext, "仅限VIP使用");
                }
                break;
        }
    }

    /**
     * Asks NyManage for the latest version and either shows UpdateDialog with its version,
     * changelog and download path, or toasts that there is nothing newer; toasts use the
     * application context rather than this fragment.
     */
    private void getAppVersion() {
        NyManage.getInstance(getActivity()).getVersion(new JsonCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                // A null bean does nothing; a code that is not an integer string makes
                // Integer.valueOf throw NumberFormatException. Server code 12 against installed 11
                // opens the dialog, while equal codes show the toast.
                if (versionBean != null) {
                    // Offer an update when the server's version code is newer than the installed one
                    if (Integer.valueOf(versionBean.getCode()) > VersionUtil2.getVersionCode(getActivity())) {
                        UpdateDialog updateDialog = new UpdateDialog(getActivity());
                        updateDialog.setVersion(versionBean.getVersion());
                        updateDialog.setMsgInfo(versionBean.getChangelog());
                        updateDialog.setDownloadUrl(versionBean.getPath());
                        updateDialog.show();
                    } else {
                        ToastUtils.showLongToastCenter(MyApp.getAppContext(), "暂无新版本");
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                // "" + code turns a null message into the text "null" instead of failing.
                ToastUtils.showLongToastCenter(MyApp.getAppContext(), "" + code);
            }

            @Override
            public void OnNullData(int code, String s) {
                ToastUtils.showLongToastCenter(MyApp.getAppContext(), "" + s);
            }
        });
    }

    /**
     * Runs each time the fragment returns to the foreground, so changes other screens make to the
     * cached entity or agentFlag show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paints from the cache first; unlike getDate, this path loads headString without the
        // quality query and keeps the background resource.
        if (Constants.companyMainInfoEntity != null) {
            tv_name.setText(Constants.companyMainInfoEntity.getName());
            tv_identity.setText(Constants.companyMainInfoEntity.getRoleName());
            tv_score.setText(Constants.companyMainInfoEntity.getScore());
            Constants.headPath = Constants.companyMainInfoEntity.getHeadImg();
            headString = Constants.headPath;
            if (!"".equals(headString) && headString != null) {
                Glide.with(getActivity()).load(headString).into(ivHead);
            }
            if (!"管理员".equals(Constants.companyMainInfoEntity.getRoleName())) {
                lt_cstaffaccountnumber_setup.setVisibility(View.GONE);
                lt_company_setup.setVisibility(View.GONE);
            }
        }
        // agentFlag "1" shows lt_agent; any other value, including null, hides it, and this is
        // recomputed on every resume.
        if ("1".equals(Constants.agentFlag)) {
            lt_agent.setVisibility(View.VISIBLE);
        } else {
            lt_agent.setVisibility(View.GONE);
        }
        // Called last: with a cache it fills the views again, and without one it starts the
        // request that fills them later.
        getDate();
    }


}
