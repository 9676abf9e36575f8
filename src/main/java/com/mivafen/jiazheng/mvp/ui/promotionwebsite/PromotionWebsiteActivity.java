/*
 * Shows the company's promotion mini-site summary and lets the user edit, share or open it. On
 * every resume, getDate requests the site info and fills the logo, banner, text fields and unread
 * badge. It also stores the info in the static Constants.promotioninfo, which setPIc then splits
 * into three comma-separated image lists shown in four-column photo grids. When the server reports
 * no site, a dialog offers to open PromotionWebsiteUpdateActivity instead. Button clicks wired by
 * PromotionWebsiteActivity_ViewBinding arrive at onViewClicked, which uses the values getDate last
 * cached in the string fields.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.PromotionInfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PromotionWebsiteActivity extends BaseActivity {

    // Views and click listeners are bound by PromotionWebsiteActivity_ViewBinding
    TopBar topBar;
    LinearLayout lt_mylogo;
    ImageView img_mylogo;
    TextView tv_mylogo;
    ImageView img_banner;
    LinearLayout lt_banner_show;

    RecyclerView rc_list_cstAppraise;
    RecyclerView rc_list_orgEnvi;
    RecyclerView rc_list_orgHonor;
    TextView tv_webpage;
    TextView tv_share_one_word;
    TextView tv_qualifications;
    TextView tv_introduce;
    TextView unread_homepage_number;

    /**
     * Raw logo URL with no query suffix, or "" when the site has no logo; the share button in
     * onViewClicked refuses to share while it is "".
     */
    private String logoPath = "";
    private String companyName = "";
    /**
     * appShareAppId, appShareType and appShareUrl are passed unchanged to launchMiniProgram; they
     * stay "" until the first successful getDate.
     */
    private String appShareAppId = "";
    private String appShareType = "";
    /**
     * Site id from the last response, appended to the share query as "&id=".
     */
    private String id = "";
    private String appShareUrl = "";//跳转小程序所需参数path参数

    /**
     * Reassigned once per grid in initInfo, because a RecyclerView needs its own LayoutManager
     * instance and one instance cannot serve two lists.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * These lists are handed by reference to the three adapters, so setPIc must clear and refill
     * them in place; assigning a new list here would leave the adapters showing the old one.
     */
    private List<String> cstAppraiseList;
    private List<String> orgEnviList;
    private List<String> orgHonorList;
    private PhotoLifeAdapter cstAppraiseAdapter;
    private PhotoLifeAdapter orgEnviAdapter;
    private PhotoLifeAdapter orgHonorAdapter;

    /**
     * Returns 0; onCreate below sets the layout and binds the views directly.
     */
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
        setContentView(R.layout.activity_promotionwebsite);
        // Binding must follow setContentView, since it looks views up in the inflated layout;
        // topBar on the next line would be null otherwise.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapters are created here, before onResume calls getDate, so setPIc always finds
        // them ready to notify.
        initInfo();
    }

    private void initInfo() {


        cstAppraiseList = new ArrayList<>();
        orgEnviList = new ArrayList<>();
        orgHonorList = new ArrayList<>();

        cstAppraiseAdapter = new PhotoLifeAdapter(this, cstAppraiseList, 1);
        gridLayoutManager = new GridLayoutManager(this, 4);
        rc_list_cstAppraise.setLayoutManager(gridLayoutManager);
        rc_list_cstAppraise.setAdapter(cstAppraiseAdapter);

        orgEnviAdapter = new PhotoLifeAdapter(this, orgEnviList, 2);
        gridLayoutManager = new GridLayoutManager(this, 4);
        rc_list_orgEnvi.setLayoutManager(gridLayoutManager);
        rc_list_orgEnvi.setAdapter(orgEnviAdapter);

        orgHonorAdapter = new PhotoLifeAdapter(this, orgHonorList, 3);
        gridLayoutManager = new GridLayoutManager(this, 4);
        rc_list_orgHonor.setLayoutManager(gridLayoutManager);
        rc_list_orgHonor.setAdapter(orgHonorAdapter);
    }

    /**
     * Asks the server for the site info. A webStatus of "0" opens outDialog and skips every view
     * update. A failure whose message is exactly the login-expired text calls LogginInvalid and
     * then shows the toast; other failures and null data only show the toast.
     */
    private void getDate() {
        NyManage.getInstance(this).companyWebInfoGetInit(new JsonCallback<PromotionInfoEntity>() {
            @Override
            public void onSuccess(PromotionInfoEntity datas) {

                if ("0".equals(datas.getWebStatus())) {
                    outDialog();
                } else {
                    // Kept statically because setPIc reads the image strings from this field
                    // rather than from datas.
                    Constants.promotioninfo = datas.getWebInfo();
                    companyName = datas.getWebInfo().getCompanyName();
                    appShareAppId = datas.getWebInfo().getAppShareAppId();
                    appShareUrl = datas.getWebInfo().getAppShareUrl();
                    id = datas.getWebInfo().getId();
                    appShareType = datas.getWebInfo().getAppShareType();

                    // The query suffix asks the image host for quality 30. It assumes the URL
                    // carries no query of its own. logoPath is cleared when there is no logo.
                    if (!"".equals(datas.getWebInfo().getLogo()) && datas.getWebInfo().getLogo() != null) {
                        Glide.with(PromotionWebsiteActivity.this).load(datas.getWebInfo().getLogo()
                                + "?x-oss-process=image/quality,q_30").into(img_mylogo);
                        img_mylogo.setVisibility(View.VISIBLE);
                        tv_mylogo.setVisibility(View.GONE);
                        // Stored without the suffix because the share path adds its own resize and
                        // quality suffix to this URL.
                        logoPath = datas.getWebInfo().getLogo();
                    } else {
                        logoPath = "";
                        img_mylogo.setVisibility(View.GONE);
                        tv_mylogo.setVisibility(View.VISIBLE);
                    }
                    // Same null-or-empty test as the logo: with no banner, the placeholder layout
                    // is shown in place of the image.
                    if (!"".equals(datas.getWebInfo().getBanner()) && datas.getWebInfo().getBanner() != null) {
                        Glide.with(PromotionWebsiteActivity.this).load(datas.getWebInfo().getBanner()
                                + "?x-oss-process=image/quality,q_30").into(img_banner);
                        img_banner.setVisibility(View.VISIBLE);
                        lt_banner_show.setVisibility(View.GONE);
                    } else {
                        img_banner.setVisibility(View.GONE);
                        lt_banner_show.setVisibility(View.VISIBLE);
                    }


                    // "1" and "0" pick one of two labels; any other value, null included, leaves
                    // the label's previous text unchanged.
                    if ("1".equals(datas.getWebInfo().getWebShowFlag())) {
                        tv_webpage.setText("家政员列表");
                    } else if ("0".equals(datas.getWebInfo().getWebShowFlag())) {
                        tv_webpage.setText("资讯列表");
                    }
                    tv_share_one_word.setText(datas.getWebInfo().getShareWord());

                    tv_qualifications.setText(datas.getWebInfo().getWebQualifications());
                    tv_introduce.setText(datas.getWebInfo().getIntroduce());

                    // Only the badge's visibility changes here, never its text; any value other
                    // than "0", null included, shows it, so "3" shows it and "0" hides it.
                    if (!"0".equals(datas.getWebInfo().getWebNum())) {
                        unread_homepage_number.setVisibility(View.VISIBLE);
                    } else {
                        unread_homepage_number.setVisibility(View.GONE);
                    }
                    // Must run after Constants.promotioninfo is assigned above, since setPIc reads
                    // it.
                    setPIc();
                }
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(PromotionWebsiteActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Rebuilds each grid's list from one comma-separated string. For example, "a.jpg,b.jpg" gives
     * two items, while null or "" gives an empty grid. String.split drops trailing empty parts, so
     * "a.jpg," gives one item, but ",a.jpg" gives two, the first being "".
     */
    private void setPIc() {
        cstAppraiseList.clear();
        if (Constants.promotioninfo.getCstAppraiseImg() != null && !"".equals(Constants.promotioninfo.getCstAppraiseImg())) {
            List<String> aa = Arrays.asList(Constants.promotioninfo.getCstAppraiseImg().split(","));
            for (int i = 0; i < aa.size(); i++) {
                cstAppraiseList.add(aa.get(i));
            }
        }
        orgEnviList.clear();
        if (Constants.promotioninfo.getOrgEnviImg() != null && !"".equals(Constants.promotioninfo.getOrgEnviImg())) {
            List<String> aa = Arrays.asList(Constants.promotioninfo.getOrgEnviImg().split(","));
            for (int i = 0; i < aa.size(); i++) {
                orgEnviList.add(aa.get(i));
            }
        }
        orgHonorList.clear();
        if (Constants.promotioninfo.getOrgHonorImg() != null && !"".equals(Constants.promotioninfo.getOrgHonorImg())) {
            List<String> aa = Arrays.asList(Constants.promotioninfo.getOrgHonorImg().split(","));
            for (int i = 0; i < aa.size(); i++) {
                orgHonorList.add(aa.get(i));
            }
        }

        // The adapters are notified only once all three lists are refilled, so the grids redraw
        // from a consistent state.
        cstAppraiseAdapter.notifyDataSetChanged();
        orgEnviAdapter.notifyDataSetChanged();
        orgHonorAdapter.notifyDataSetChanged();
    }

    private void outDialog() {
        //dialog
        final AlertDialog dialog = new AlertDialog.Builder(PromotionWebsiteActivity.this).create();
        final View view = View.inflate(PromotionWebsiteActivity.this, R.layout.dialog_commom_out, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(view);
        dialog.show();
        // The content views are looked up in the inflated layout, which the dialog already holds
        // after setView and show.
        TextView content_dialog = (TextView) view.findViewById(R.id.content);
        TextView submit_dialog = (TextView) view.findViewById(R.id.submit);
        content_dialog.setText("您还未开通微网站,去创建");
        submit_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PromotionWebsiteActivity.this, PromotionWebsiteUpdateActivity.class);
                intent.putExtra("intoIndex", Constants.intPromotionUpDate);
                // Constants.intPromotionUpDate is sent both as the "intoIndex" extra and as the
                // request code; onActivityResult only calls super, and the refresh comes from
                // onResume.
                startActivityForResult(intent, Constants.intPromotionUpDate);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Reloading on each resume makes changes saved in the editor appear on return; getDate
        // runs before super.onResume here.
        getDate();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // These static fields are shared with other screens of this feature and are reset when
        // this screen is destroyed.
        Constants.chooseHWorkPic = "";
        Constants.chooseHcCertPic = "";
        Constants.chooseHAdminPic = "";
        Constants.promotioninfo = null;
        super.onDestroy();
    }

    /**
     * Dispatches the four buttons registered in PromotionWebsiteActivity_ViewBinding by view id;
     * any other id does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.bt_upadata_cotent:
                intent = new Intent(this, PromotionWebsiteUpdateActivity.class);
                intent.putExtra("intoIndex", Constants.intPromotionUpDate);
                startActivityForResult(intent, Constants.intPromotionUpDate);
                break;
            case R.id.bt_share:
                if (!"".equals(logoPath)) {
                    // The logo is fetched as a bitmap resized to 500 by 400 at quality 60. The
                    // share runs only when that load succeeds, using companyName as the title, the
                    // shown share text as the description, and a query built from Constants.userId
                    // and id.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(logoPath + "?x-oss-process=image/resize,w_500,h_400/quality,q_60")
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    WxUtilsShare.getShareDate(PromotionWebsiteActivity.this, "31", "?userId=" + Constants.userId + "&id=" + id, companyName,
                                            tv_share_one_word.getText().toString(), resource, "");
                                }
                            });
                } else {
                    ToastUtils.showShortToastCenter(mContext, "请先上传Logo");
                }
                break;
            case R.id.bt_visitor_msg:
                startActivity(new Intent(this, PromotionWebsiteCustomerActivity.class));
                break;
            case R.id.bt_look:
                //跳转小程序
                WxUtilsShare.launchMiniProgram(this,appShareAppId,appShareUrl,appShareType);
                break;
        }
    }


    /**
     * 照片墙(List)
     */
    public class PhotoLifeAdapter extends RecyclerView.Adapter<PhotoLifeAdapter.ViewHolder> {

        /**
         * One adapter class serves all three grids; each instance reads the list it was given.
         */
        private LayoutInflater mInflater;
        private List<String> mDatas; // 数据集合
        /**
         * Set from the constructor's index argument (1, 2 or 3 in initInfo); onBindViewHolder does
         * not read it.
         */
        private int chooseIndex;

        public PhotoLifeAdapter(Context context, List<String> photoItemList, int index) {
            mInflater = LayoutInflater.from(context);
            mDatas = photoItemList;
            chooseIndex = index;
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list directly, so it changes only when setPIc refills
            // the list and calls notifyDataSetChanged.
            return mDatas.size();
        }

        // 加载布局文件到ViewHolder中，并返回这个ViewHolder
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the item view itself, while the
            // parent still supplies the layout params.
            View view = mInflater.inflate(R.layout.item_up_photo, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        /**
         * 绑定RecyclerView的子项和ViewHolder中的元素
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Each stored URL gets the same quality-30 suffix as the logo and banner before
            // loading.
            Glide.with(PromotionWebsiteActivity.this).load(mDatas.get(position) + "?x-oss-process=image/quality,q_30").into(holder.imgItemUpphoto);
        }

        /**
         * 重写ViewHolder
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imgItemUpphoto;

            public ViewHolder(View view) {
                super(view);
                imgItemUpphoto = (ImageView) view.findViewById(R.id.img_item_upphoto);
            }
        }

    }
}
