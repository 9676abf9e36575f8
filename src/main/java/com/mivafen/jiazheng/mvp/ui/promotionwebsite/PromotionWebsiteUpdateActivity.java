/*
 * Edits a company promotion website's settings. onCreate binds the views and calls initInfo, which
 * wires the page-type radio group and three four-column photo grids; getDate then fills them from
 * Constants.promotioninfo. Each grid's list holds image URLs plus a trailing "-1" entry, which the
 * nested adapter draws as an add tile while the list has fewer than 40 entries. Tapping that tile
 * opens SceneRecordActivity, and onActivityResult merges the picks back. Logo, banner and the
 * three comma-joined photo strings live in static Constants fields, which saveDate validates and
 * posts through NyManage.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.widget.PreviewImageActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PromotionWebsiteUpdateActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.lt_banner_show)
    LinearLayout lt_banner_show;
    @BindView(R.id.img_banner)
    ImageView img_banner;
    @BindView(R.id.rb_webpage_h)
    RadioButton rb_webpage_h;
    @BindView(R.id.rb_webpage_news)
    RadioButton rb_webpage_news;
    @BindView(R.id.rg_webpage)
    RadioGroup rg_webpage;

    @BindView(R.id.rc_list_cstAppraise)
    RecyclerView rc_list_cstAppraise;
    /**
     * Backing list for the first grid. It holds image URLs, plus the "-1" add-tile marker at the
     * end while the list is under 40 entries; the adapter reads this same list object.
     */
    private List<String> cstAppraiseList;
    private PhotoLifeAdapter cstAppraiseAdapter;
    private GridLayoutManager gridLayoutManager;

    @BindView(R.id.lt_mylogo)
    LinearLayout lt_mylogo;
    @BindView(R.id.img_mylogo)
    ImageView img_mylogo;
    @BindView(R.id.tv_mylogo)
    TextView tv_mylogo;

    @BindView(R.id.tv_qualifications)
    TextView tv_qualifications;
    @BindView(R.id.et_share_one_word)
    EditText et_share_one_word;
    @BindView(R.id.et_introduce)
    EditText et_introduce;

    @BindView(R.id.rc_list_orgEnvi)
    RecyclerView rc_list_orgEnvi;
    private List<String> orgEnviList;
    private PhotoLifeAdapter orgEnviAdapter;
    @BindView(R.id.rc_list_orgHonor)
    RecyclerView rc_list_orgHonor;
    private List<String> orgHonorList;
    private PhotoLifeAdapter orgHonorAdapter;



    @Override
    protected void initInject() {

    }

    /**
     * Page-type flag sent by saveDate: "1" when rb_webpage_h is chosen, "0" for rb_webpage_news.
     * The initial "1" matches the button initInfo checks first.
     */
    private String webpage="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotionwebsite_update);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initInfo must run after ButterKnife.bind, because it dereferences the bound views.
        initInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    private void initInfo() {

        // This check happens before the listener is attached, so it does not fire the listener;
        // webpage keeps its "1" default.
        rb_webpage_h.setChecked(true);
        rg_webpage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The branch is chosen by comparing the checked button's label text, so webpage
                // only changes when the label equals one of these two literals exactly.
                RadioButton rb = findViewById(checkedId);
                rb.getText();
                if ("家政员列表".equals(rb.getText() ) ) {
                    webpage="1";
                }else if("资讯列表".equals(rb.getText())   ) {
                    webpage = "0";
                }
            }
        });

        // The lists are created empty here and filled only by getDate; the adapters keep
        // references to these exact objects, so later code must mutate them rather than reassign
        // them.
        cstAppraiseList = new ArrayList<>();
        orgEnviList = new ArrayList<>();
        orgHonorList = new ArrayList<>();

        cstAppraiseAdapter = new PhotoLifeAdapter(this, cstAppraiseList, 1);// 声明适配器并绑定数据
        // Each RecyclerView gets its own GridLayoutManager, because a layout manager cannot be
        // attached to two RecyclerViews at once; 4 is the column count.
        gridLayoutManager = new GridLayoutManager(this, 4);// 声明布局管理器
        rc_list_cstAppraise.setLayoutManager(gridLayoutManager);// 绑定布局管理器
        rc_list_cstAppraise.setAdapter(cstAppraiseAdapter);
        // 绑定适配器

        orgEnviAdapter = new PhotoLifeAdapter(this, orgEnviList, 2);// 声明适配器并绑定数据
        gridLayoutManager = new GridLayoutManager(this, 4);// 声明布局管理器
        rc_list_orgEnvi.setLayoutManager(gridLayoutManager);// 绑定布局管理器
        rc_list_orgEnvi.setAdapter(orgEnviAdapter);
        // 绑定适配器

        orgHonorAdapter = new PhotoLifeAdapter(this, orgHonorList, 3);// 声明适配器并绑定数据
        gridLayoutManager = new GridLayoutManager(this, 4);// 声明布局管理器
        rc_list_orgHonor.setLayoutManager(gridLayoutManager);// 绑定布局管理器
        rc_list_orgHonor.setAdapter(orgHonorAdapter);
        // 绑定适配器

        getDate() ;
    }


    private void getDate() {
        // When promotioninfo is null, none of this block runs; each list then holds only the "-1"
        // add tile appended below.
        if(Constants.promotioninfo!=null ){
            // The radio listener is already attached here, so checking rb_webpage_news fires it
            // and sets webpage to "0". Re-checking rb_webpage_h changes nothing, since it is
            // already checked.
            if("1".equals(Constants.promotioninfo.getWebShowFlag()) ){

                rb_webpage_h.setChecked(true);
            }else if("0".equals(Constants.promotioninfo.getWebShowFlag()) ){
                rb_webpage_news.setChecked(true);
            }
            // Copying the logo into Constants.promotionLogo is what lets saveDate's non-empty logo
            // check pass for an existing site.
            if(!"".equals(Constants.promotioninfo.getLogo())&&Constants.promotioninfo.getLogo()!=null){
                Constants.promotionLogo=Constants.promotioninfo.getLogo();
                img_mylogo.setVisibility(View.VISIBLE);
                tv_mylogo.setVisibility(View.GONE);
                Glide.with(PromotionWebsiteUpdateActivity.this).load(Constants.promotioninfo.getLogo()+"?x-oss-process=image/quality,q_30").into(img_mylogo);
            }
            // The banner is copied the same way for saveDate's banner check. Without a banner,
            // lt_banner_show stays visible as the prompt.
            if(!"".equals(Constants.promotioninfo.getBanner())&&Constants.promotioninfo.getBanner()!=null){
                Constants.promotionBanner = Constants.promotioninfo.getBanner();
                img_banner.setVisibility(View.VISIBLE);
                lt_banner_show.setVisibility(View.GONE);
                Glide.with(PromotionWebsiteUpdateActivity.this).load(Constants.promotioninfo.getBanner() ).into(img_banner);
            }


            tv_qualifications.setText(Constants.promotioninfo.getWebQualifications());
            et_share_one_word.setText(Constants.promotioninfo.getShareWord());
            et_introduce.setText(Constants.promotioninfo.getIntroduce());

            cstAppraiseList.clear();
            // The stored value is a comma-joined URL string. For example, "a,b" splits into two
            // list entries, while null or "" leaves the list empty.
            if(Constants.promotioninfo.getCstAppraiseImg()!=null&&!"".equals(Constants.promotioninfo.getCstAppraiseImg())){
               final List<String> choosePicL = Arrays.asList(Constants.promotioninfo.getCstAppraiseImg().split(","));
                for(int i=0;i<choosePicL.size();i++){
                    cstAppraiseList.add(choosePicL.get(i));
                }
            }
            // Kept as the raw comma-joined string, "" when the info has none; this is
            // the value saveDate sends.
            Constants.chooseHWorkPic=Constants.promotioninfo.getCstAppraiseImg()==null ? "" : Constants.promotioninfo.getCstAppraiseImg();

            orgEnviList.clear();
            if(Constants.promotioninfo.getOrgEnviImg()!=null&&!"".equals(Constants.promotioninfo.getOrgEnviImg())){
                final List<String> choosePicL = Arrays.asList(Constants.promotioninfo.getOrgEnviImg().split(","));
                for(int i=0;i<choosePicL.size();i++){
                    orgEnviList.add(choosePicL.get(i));
                }
            }
            // Like chooseHWorkPic above, this holds the raw joined string that saveDate sends for
            // the second grid, or "" when there is none.
            Constants.chooseHcCertPic=Constants.promotioninfo.getOrgEnviImg()==null ? "" : Constants.promotioninfo.getOrgEnviImg();

            orgHonorList.clear();
            if(Constants.promotioninfo.getOrgHonorImg()!=null&&!"".equals(Constants.promotioninfo.getOrgHonorImg())){
                final List<String> choosePicL = Arrays.asList(Constants.promotioninfo.getOrgHonorImg().split(","));
                for(int i=0;i<choosePicL.size();i++){
                    orgHonorList.add(choosePicL.get(i));
                }
            }
            Constants.chooseHAdminPic=Constants.promotioninfo.getOrgHonorImg()==null ? "" : Constants.promotioninfo.getOrgHonorImg();

        }
        // Appends the "-1" add tile while under 40 entries. For example, three URLs give
        // [u1,u2,u3,"-1"], four cells, one full grid row.
        if(cstAppraiseList.size()<40){cstAppraiseList.add("-1");}
        if(orgEnviList.size()<40){orgEnviList.add("-1");}
        if(orgHonorList.size()<40){
            orgHonorList.add("-1");
        }
        // The lists were changed in place, so the adapters must be told to redraw them.
        cstAppraiseAdapter.notifyDataSetChanged();
        orgEnviAdapter.notifyDataSetChanged();
        orgHonorAdapter.notifyDataSetChanged();
    }


    public class PhotoLifeAdapter extends RecyclerView.Adapter<PhotoLifeAdapter.ViewHolder> {
        /**
         * Selects which grid this adapter serves (1, 2 or 3). It picks the request code for the
         * add tile and the list that deleteDialog edits.
         */
        private int chooseIndex;
        private LayoutInflater mInflater;// 显示每个Item的View
        private List<String> mDatas; // 绑定List数据

        public PhotoLifeAdapter(Context context, List<String> datas, int chooseIndex) { // 构造函数
            mInflater = LayoutInflater.from(context); // 初始化View
            mDatas = datas;
            this.chooseIndex=chooseIndex;
        }

        @Override
        public int getItemCount() {
            return mDatas.size(); // Item的总数
        }

        @Override
        public PhotoLifeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = mInflater.inflate(R.layout.item_up_photo, parent,
                    false); // 初始化每个Item的View // 加载布局
            return new PhotoLifeAdapter.ViewHolder(mView); // 获得ViewHolder实例并返回
        }

        @Override
        public void onBindViewHolder(final PhotoLifeAdapter.ViewHolder holder, final int position) {
            // Any entry other than the "-1" marker is treated as an image URL.
            if(!mDatas.get(position).equals("-1")){
                Glide.with(PromotionWebsiteUpdateActivity.this).load(mDatas.get(position)+"?x-oss-process=image/quality,q_30" ).into(holder.imgItemUpphoto);

                holder.imgItemUpphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview gets a one-item list holding only the tapped image. The cast
                        // on the next line works because list is an ArrayList.
                        List<ImageEntity> list = new ArrayList<ImageEntity>();
                        ImageEntity bean=new ImageEntity();
                        bean.setPath( mDatas.get(position));
                        list.add(bean);
                        Intent intent =new Intent(PromotionWebsiteUpdateActivity.this, PreviewImageActivity.class);
                        intent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) list);
                        intent.putExtra("index", "1");
                        startActivity(intent);

                    }
                });
                holder.tv_delet.setVisibility(View.VISIBLE);
                holder.tv_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the bound position and this adapter's chooseIndex, so the dialog
                        // removes from the matching list.
                        deleteDialog(chooseIndex, position);
                    }
                });
            }else {
                Glide.with(PromotionWebsiteUpdateActivity.this).load(getResources().getDrawable(R.mipmap.icon_photos_add)).into(holder.imgItemUpphoto);
                holder.tv_delet.setVisibility(View.GONE);
                holder.imgItemUpphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestCode stays 0 if chooseIndex is not 1, 2 or 3.
                        int requestCode = 0;
                        if(chooseIndex==1){
                            requestCode= Constants.intHLifePic;
                        }else if(chooseIndex==2){
                            requestCode= Constants.intHCertificatePic;
                        }else if(chooseIndex==3){
                            requestCode= Constants.intHInPic;
                        }
                        Intent registerIntent = new Intent(PromotionWebsiteUpdateActivity.this, SceneRecordActivity.class);
                        // The same code goes both as the "intoIndex" extra and as the request
                        // code, so SceneRecordActivity can tell which grid asked.
                        registerIntent.putExtra("intoIndex", requestCode);
                        startActivityForResult(registerIntent, requestCode);
                    }
                });
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgItemUpphoto;
            View tv_delet;

            public ViewHolder(View view) {
                super(view);
                imgItemUpphoto = view.findViewById(R.id.img_item_upphoto);
                tv_delet = view.findViewById(R.id.tv_delet);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Routes taps by view id. Banner and logo taps open SceneRecordActivity with their own codes;
     * the others open the qualification dialog or start a save.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lt_banner://banner
                intent = new Intent(PromotionWebsiteUpdateActivity.this, SceneRecordActivity.class);
                intent.putExtra("intoIndex", Constants.intPromotionBanner);
                startActivityForResult(intent, Constants.intPromotionBanner);
                break;
            case R.id.lt_mylogo://Logo
                intent = new Intent(PromotionWebsiteUpdateActivity.this, SceneRecordActivity.class);
                intent.putExtra("intoIndex", Constants.intPromotionLogo);
                startActivityForResult(intent, Constants.intPromotionLogo);
                break;
            case R.id.tv_add_qualifications://添加资质
                addZizhi();
                break;
            case R.id.bt_save_text://保存
                saveDate() ;
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. The logo and banner cases read the picked URL
        // from Constants.chooseTemporaryPic rather than from data.
        switch (resultCode) {
            case 10090://Logo
                if (!"".equals(Constants.chooseTemporaryPic)&&Constants.chooseTemporaryPic!=null) {
                    tv_mylogo.setVisibility(View.GONE);
                    img_mylogo.setVisibility(View.VISIBLE);
                    Glide.with(PromotionWebsiteUpdateActivity.this).load(Constants.chooseTemporaryPic+"?x-oss-process=image/quality,q_30"  ).into(img_mylogo);
                } else {
                    tv_mylogo.setVisibility(View.VISIBLE);
                    img_mylogo.setVisibility(View.GONE);
                }
                // chooseTemporaryPic is reset after each use, so a later result does not show a
                // stale pick.
                Constants.chooseTemporaryPic="";
                break;
            case 10092://banner
                // An empty or null pick restores the banner prompt and hides img_banner.
                if (!"".equals(Constants.chooseTemporaryPic)&&Constants.chooseTemporaryPic!=null) {
                    lt_banner_show.setVisibility(View.GONE);
                    img_banner.setVisibility(View.VISIBLE);
                    Glide.with(PromotionWebsiteUpdateActivity.this).load(Constants.chooseTemporaryPic).into(img_banner);
                } else {
                    lt_banner_show.setVisibility(View.VISIBLE);
                    img_banner.setVisibility(View.GONE);
                }
                Constants.chooseTemporaryPic="";
                break;
            case 10004:
                // Drops the last entry (the "-1" tile), appends the picked URLs from
                // chooseHWorkPicL, then re-adds the tile if under 40. For example, [a,"-1"] plus
                // picks [b,c] becomes [a,b,c,"-1"].
                int m = cstAppraiseList.size();
                if (cstAppraiseList.size() > 0) {
                    cstAppraiseList.remove(m - 1);
                    for (int i = 0; i < Constants.chooseHWorkPicL.size(); i++) {
                        cstAppraiseList.add(Constants.chooseHWorkPicL.get(i));
                    }
                    if (cstAppraiseList.size() < 40) {
                        cstAppraiseList.add("-1");
                    }

                    // The shared pick list is cleared so that the same images are not appended
                    // again by a later result.
                    Constants.chooseHWorkPicL.clear();
                    cstAppraiseAdapter.notifyDataSetChanged();
                }
                break;
            case 10005:
                // Same merge as the first grid, using chooseHcCertPicL for the second grid.
                int form = orgEnviList.size();
                if (orgEnviList.size() > 0) {
                    orgEnviList.remove(form - 1);
                    for (int i = 0; i < Constants.chooseHcCertPicL.size(); i++) {
                        orgEnviList.add(Constants.chooseHcCertPicL.get(i));
                    }
                    if (orgEnviList.size() < 40) {
                        orgEnviList.add("-1");
                    }

                    Constants.chooseHcCertPicL.clear();
                    orgEnviAdapter.notifyDataSetChanged();
                }
                break;

            case 10006:
                // Same merge for the third grid, using chooseHAdminPicL.
                int online = orgHonorList.size();
                if (orgHonorList.size() > 0) {
                    orgHonorList.remove(online - 1);
                    for (int i = 0; i < Constants.chooseHAdminPicL.size(); i++) {
                        orgHonorList.add(Constants.chooseHAdminPicL.get(i));
                    }
                    if (orgHonorList.size() < 40) {
                        orgHonorList.add("-1");
                    }

                    Constants.chooseHAdminPicL.clear();
                    orgHonorAdapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }




    /**
     * Opens a dialog whose confirm button appends the typed text to tv_qualifications,
     * comma-separated. For example, "A" plus "B" gives "A,B", and an empty field gives just "B".
     */
    private void addZizhi() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View inflate = View.inflate(this, R.layout.dialog_promotion_zizhi, null);
        dialog.setView(inflate);
        dialog.show();
        final EditText et_zizhi = inflate.findViewById(R.id.et_zizhi);
        final TextView assignView = inflate.findViewById(R.id.tv_assign);
        final TextView cancelView = inflate.findViewById(R.id.tv_cancel);
        assignView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"".equals(tv_qualifications.getText().toString()) ){
                    tv_qualifications.setText( tv_qualifications.getText().toString()+","+et_zizhi.getText().toString() );
                }else{
                    tv_qualifications.setText( et_zizhi.getText().toString() );
                }
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }





    /**
     * Checks the logo, introduction, share word and banner in that order. The first empty one
     * shows a toast and aborts the save, so no request is sent.
     */
    private void saveDate() {
        if("".equals(Constants.promotionLogo)||Constants.promotionLogo==null  ) {
            ToastUtils.showShortToastCenter(mContext, "Logo不能为空");
            return;
        }
        if("".equals(et_introduce.getText().toString())||et_introduce.getText().toString()==null  ) {
            ToastUtils.showShortToastCenter(mContext, "介绍不能为空");
            return;
        }
        if("".equals(et_share_one_word.getText().toString())||et_share_one_word.getText().toString()==null  ) {
            ToastUtils.showShortToastCenter(mContext, "分享介绍不能为空");
            return;
        }
        if("".equals(Constants.promotionBanner)||Constants.promotionBanner==null  ) {
            ToastUtils.showShortToastCenter(mContext, "Banner图不能为空");
            return;
        }


        // The three photo arguments are the comma-joined Constants strings, not the grid lists;
        // webpage carries the radio choice.
        NyManage.getInstance(this).companyWebInfoSaveInfo(Constants.promotionBanner,
                "",
                Constants.chooseHWorkPic,
                et_introduce.getText().toString(),
                Constants.promotionLogo,
                Constants.chooseHcCertPic,
                Constants.chooseHAdminPic,
                tv_qualifications.getText().toString(),
                et_share_one_word.getText().toString(),
                webpage,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String optionsL) {
                        // The activity closes only after the server accepts the save.
                        finish();
                    }
                    @Override
                    public void onFailure(String e) {
                        // A failure whose text equals this fixed message also triggers
                        // LogginInvalid; every failure still shows its text as a toast.
                        if("登录失效，请重新登录".equals(e)){
                            LogginInvalid( PromotionWebsiteUpdateActivity.this );
                        }
                        ToastUtils.showShortToastCenter(mContext, e);
                    }

                    @Override
                    public void OnNullData(int reponseCode, String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                    }
                });
    }



    /**
     * Confirms, then deletes one image from the grid selected by chooseIndex (1, 2 or 3). It
     * re-adds the "-1" tile if the list had none, rebuilds that grid's comma-joined Constants
     * string from the remaining non-"-1" entries, and redraws.
     */
    private void deleteDialog(final int chooseIndex, final int position ){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View inflate = View.inflate(this, R.layout.dialog_commom, null);
        dialog.setView(inflate);
        dialog.show();
        final TextView contentView = inflate.findViewById(R.id.content);
        final TextView cancelView = inflate.findViewById(R.id.cancel);
        final TextView submitView = inflate.findViewById(R.id.submit);
        contentView.setText("是否确定删除？");
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseIndex==1){
                    cstAppraiseList.remove(position);
                    // A list full at 40 images has no tile, so after a removal the tile is
                    // restored. For example, 40 URLs become 39 URLs plus "-1".
                    if(!cstAppraiseList.contains("-1")){cstAppraiseList.add("-1");}
                    Constants.chooseHWorkPic="";
                    // Rebuilds the joined string in list order, skipping the marker. For example,
                    // deleting position 0 from [a,b,c,"-1"] leaves [b,c,"-1"] and gives "b,c".
                    for (int i = 0; i < cstAppraiseList.size(); i++) {
                        if(!"-1".equals(cstAppraiseList.get(i)) ){
                            if("".equals(Constants.chooseHWorkPic)){
                                Constants.chooseHWorkPic=cstAppraiseList.get(i);
                            }else{
                                Constants.chooseHWorkPic=Constants.chooseHWorkPic+","+ cstAppraiseList.get(i);
                            }
                        }
                    }
                    cstAppraiseAdapter.notifyDataSetChanged();
                }else if(chooseIndex==2){
                    // Same delete-and-rebuild for the second grid, written back to
                    // chooseHcCertPic.
                    orgEnviList.remove(position);
                    if(!orgEnviList.contains("-1")){orgEnviList.add("-1");}
                    Constants.chooseHcCertPic="";
                    for (int i = 0; i < orgEnviList.size(); i++) {
                        if(!"-1".equals(orgEnviList.get(i)) ){
                            if("".equals(Constants.chooseHcCertPic)){
                                Constants.chooseHcCertPic=orgEnviList.get(i);
                            }else{
                                Constants.chooseHcCertPic=Constants.chooseHcCertPic+","+ orgEnviList.get(i);
                            }
                        }
                    }
                    orgEnviAdapter.notifyDataSetChanged();
                }else if(chooseIndex==3){
                    // Same delete-and-rebuild for the third grid, written back to chooseHAdminPic.
                    orgHonorList.remove(position);
                    if(!orgHonorList.contains("-1")){orgHonorList.add("-1");}
                    Constants.chooseHAdminPic="";
                    for (int i = 0; i < orgHonorList.size(); i++) {
                        if(!"-1".equals(orgHonorList.get(i)) ){
                            if("".equals(Constants.chooseHAdminPic)){
                                Constants.chooseHAdminPic=orgHonorList.get(i);
                            }else{
                                Constants.chooseHAdminPic=Constants.chooseHAdminPic+","+ orgHonorList.get(i);
                            }
                        }
                    }
                    orgHonorAdapter.notifyDataSetChanged();
                }

                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
