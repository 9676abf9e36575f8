/*
 * Lets the user pick service job types, either from up to three recommended entries or from up to
 * four collapsible category grids, collecting the picks into a chip grid capped at chooseMax.
 * onCreate sets up the top bar and reads the intent extras, initInfo creates the lists and binds
 * each adapter to its list, and getDate fills those lists from the server. Every pick goes through
 * addChoose and every removal through delChoose, and both change listChoose, the same list object
 * the chip adapter shows. Tapping "完成" joins the picks into comma-separated strings in static
 * Constants fields and finishes with result code intoIndex.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.OccupationTypeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政员信息选择 Activity
 */

public class HousekeeperJobinformationActivity extends BaseActivity {

    /**
     * ButterKnife binds these views in onCreate; each of the four category blocks has a title row,
     * an arrow icon and a grid of items.
     */
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_commonlyused_type1)
    TextView tvCommonlyusedType1;
    @BindView(R.id.tv_commonlyused_type2)
    TextView tvCommonlyusedType2;
    @BindView(R.id.tv_commonlyused_type3)
    TextView tvCommonlyusedType3;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.img_icon_type1)
    ImageView imgIconType1;
    @BindView(R.id.rc_jobtpye1)
    RecyclerView rcJobtpye1;
    @BindView(R.id.lt_title_type1)
    LinearLayout ltTitleType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.img_icon_type2)
    ImageView imgIconType2;
    @BindView(R.id.rc_jobtpye2)
    RecyclerView rcJobtpye2;
    @BindView(R.id.lt_title_type2)
    LinearLayout ltTitleType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.img_icon_type3)
    ImageView imgIconType3;
    @BindView(R.id.rc_jobtpye3)
    RecyclerView rcJobtpye3;
    @BindView(R.id.lt_title_type3)
    LinearLayout ltTitleType3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.img_icon_type4)
    ImageView imgIconType4;
    @BindView(R.id.rc_jobtpye4)
    RecyclerView rcJobtpye4;
    @BindView(R.id.lt_title_type4)
    LinearLayout ltTitleType4;
    @BindView(R.id.rc_shoose)
    RecyclerView rcShoose;

    private JobtpyeAdapter jobtpyeAdapter1;
    private JobtpyeAdapter jobtpyeAdapter2;
    private JobtpyeAdapter jobtpyeAdapter3;
    private JobtpyeAdapter jobtpyeAdapter4;
    private CommonlyusedAdapter commonlyusedAdapter;
    /**
     * Reassigned for every RecyclerView in initInfo, so the field ends up holding only the last
     * manager; each RecyclerView keeps its own instance.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Passed by reference to commonlyusedAdapter, so changing this list and then calling
     * notifyDataSetChanged refreshes the chip grid.
     */
    private List<OccupationTypeEntity.ServiceTypeList.ItemList> listChoose;
    private List<OccupationTypeEntity.RecommendList>listCommonlyused;
    private List<OccupationTypeEntity.ServiceTypeList> listTiTle;
    /**
     * Each list backs one JobtpyeAdapter and is filled from the category at the same index in the
     * server response.
     */
    private List<OccupationTypeEntity.ServiceTypeList.ItemList> listJobtpye1;
    private List<OccupationTypeEntity.ServiceTypeList.ItemList> listJobtpye2;
    private List<OccupationTypeEntity.ServiceTypeList.ItemList> listJobtpye3;
    private List<OccupationTypeEntity.ServiceTypeList.ItemList> listJobtpye4;


    /**
     * Expand flags for the four category grids: 0 means the next tap on the title row shows the
     * grid and 1 means it hides it.
     */
    private int isCloose1 = 0;
    private int isCloose2 = 0;
    private int isCloose3 = 0;
    private int isCloose4 = 0;

    /**
     * Ids of the three recommended entries; they stay empty until the fetch fills them, and
     * addChoose ignores taps that carry an empty id.
     */
    private String idCommonlyused1 = "";
    private String idCommonlyused2 = "";
    private String idCommonlyused3 = "";

    private String typeCommonlyused1 = "";
    private String typeCommonlyused2 = "";
    private String typeCommonlyused3 = "";

    /**
     * Overwritten in onCreate by the "chooseMax" extra, whose default is 0; with 0, addChoose
     * turns down every pick.
     */
    private int chooseMax = 6;

    /**
     * Sent back as the result code in setResult, not as an intent extra.
     */
    private int intoIndex = 0;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // ButterKnife.bind must run after setContentView and before topBar is used, or the bound
        // fields would still be null.
        setContentView(R.layout.activity_housekeeper_jobinformation);
        ButterKnife.bind(this);
        topBar.setTextColor();
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topBar.setRightTextColor();
        topBar.setRightText0("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first because the loop appends to these static strings; without this a
                // second tap on "完成" would add to the earlier result.
                Constants.chooseJobBigTitle = "";
                Constants.chooseJobId = "";
                Constants.chooseJobTitle = "";
                for (int i = 0; i < listChoose.size(); i++) {
                    // The last element gets no trailing comma; with picks of ids "a" and "b",
                    // chooseJobId becomes "a,b". An empty selection leaves all three strings
                    // empty.
                    if(i == listChoose.size() - 1) {
                        Constants.chooseJobBigTitle = Constants.chooseJobBigTitle + listChoose.get(i).getTypeName();
                        Constants.chooseJobId = Constants.chooseJobId + listChoose.get(i).getId();
                        Constants.chooseJobTitle = Constants.chooseJobTitle + listChoose.get(i).getTitle();
                    } else {
                        Constants.chooseJobBigTitle = Constants.chooseJobBigTitle + listChoose.get(i).getTypeName() + ",";
                        Constants.chooseJobId = Constants.chooseJobId + listChoose.get(i).getId() + ",";
                        Constants.chooseJobTitle = Constants.chooseJobTitle + listChoose.get(i).getTitle() + ",";
                    }
                }
                Intent intent =new Intent();
                // The intent carries no data, so the caller has to read the selection from the
                // Constants fields.
                setResult(intoIndex, intent);
                finish();
            }
        });

        Intent intent = getIntent();
        intoIndex = intent.getIntExtra("intoIndex", 0);
        chooseMax = intent.getIntExtra("chooseMax", 0);
        // Runs after both extras are read, so the cap is already set when the first pick can
        // arrive.
        initInfo();
    }

    /**
     * Creates every list before the adapters that hold references to them; getDate then fills
     * these same lists in place so the adapters see the data.
     */
    private void initInfo() {
        listChoose = new ArrayList<>();
        listCommonlyused = new ArrayList<>();
        listTiTle = new ArrayList<>();
        listJobtpye1 = new ArrayList<>();
        listJobtpye2 = new ArrayList<>();
        listJobtpye3 = new ArrayList<>();
        listJobtpye4 = new ArrayList<>();
        commonlyusedAdapter = new CommonlyusedAdapter(this, listChoose);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcShoose.setLayoutManager(gridLayoutManager);
        rcShoose.setAdapter(commonlyusedAdapter);

        jobtpyeAdapter1 = new JobtpyeAdapter(this, listJobtpye1);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcJobtpye1.setLayoutManager(gridLayoutManager);
        rcJobtpye1.setAdapter(jobtpyeAdapter1);
        jobtpyeAdapter2 = new JobtpyeAdapter(this, listJobtpye2);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcJobtpye2.setLayoutManager(gridLayoutManager);
        rcJobtpye2.setAdapter(jobtpyeAdapter2);
        jobtpyeAdapter3 = new JobtpyeAdapter(this, listJobtpye3);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcJobtpye3.setLayoutManager(gridLayoutManager);
        rcJobtpye3.setAdapter(jobtpyeAdapter3);
        jobtpyeAdapter4 = new JobtpyeAdapter(this, listJobtpye4);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcJobtpye4.setLayoutManager(gridLayoutManager);
        rcJobtpye4.setAdapter(jobtpyeAdapter4);

        // Fetched last, so all adapters exist when the callback calls notifyDataSetChanged on
        // them.
        getDate();
    }
    private void getDate() {
        NyManage.getInstance(this).getServiceTypeList(new JsonCallback<OccupationTypeEntity>() {

            @Override
            public void onSuccess(OccupationTypeEntity dataentity) {
                // addAll appends to the list; only the first three recommended entries reach the
                // UI, and any extras are kept but never shown.
                listCommonlyused.addAll(dataentity.getRecommendList());
                if(listCommonlyused.size() > 0) {
                    idCommonlyused1 = listCommonlyused.get(0).getId();
                    typeCommonlyused1 = listCommonlyused.get(0).getTypeName();
                    tvCommonlyusedType1.setText(listCommonlyused.get(0).getTitle());
                }
                if(listCommonlyused.size() > 1) {
                    idCommonlyused2 = listCommonlyused.get(1).getId();
                    typeCommonlyused2 = listCommonlyused.get(1).getTypeName();
                    tvCommonlyusedType2.setText(listCommonlyused.get(1).getTitle());
                }
                if(listCommonlyused.size() > 2) {
                    idCommonlyused3 = listCommonlyused.get(2).getId();
                    typeCommonlyused3 = listCommonlyused.get(2).getTypeName();
                    tvCommonlyusedType3.setText(listCommonlyused.get(2).getTitle());
                }

                // Only the first four categories get a title and grid; any further categories are
                // stored in listTiTle but not displayed.
                listTiTle.addAll(dataentity.getServiceTypeList());
                if(listTiTle.size() > 0) {
                    tvType1.setText(listTiTle.get(0).getTitle());
                    // The items here come from the server as they are, so their typeName is what
                    // addChoose later stores as the category name of a pick.
                    listJobtpye1.addAll(dataentity.getServiceTypeList().get(0).getItemList());
                }
                if(listTiTle.size() > 1) {
                    tvType2.setText(listTiTle.get(1).getTitle());
                    listJobtpye2.addAll(dataentity.getServiceTypeList().get(1).getItemList());
                }
                if(listTiTle.size() > 2) {
                    tvType3.setText(listTiTle.get(2).getTitle());
                    listJobtpye3.addAll(dataentity.getServiceTypeList().get(2).getItemList());
                }
                if(listTiTle.size() > 3) {
                    tvType4.setText(listTiTle.get(3).getTitle());
                    listJobtpye4.addAll(dataentity.getServiceTypeList().get(3).getItemList());
                }
                // All four adapters are notified even if fewer categories arrived; their lists are
                // simply empty.
                jobtpyeAdapter1.notifyDataSetChanged();
                jobtpyeAdapter2.notifyDataSetChanged();
                jobtpyeAdapter3.notifyDataSetChanged();
                jobtpyeAdapter4.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String loginInvalidMsg) {
                // Only this exact message triggers LogginInvalid; the toast appears for every
                // failure message.
                if ("登录失效，请重新登录".equals(loginInvalidMsg)) {
                    LogginInvalid(HousekeeperJobinformationActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, loginInvalidMsg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle state) {

    }

    /**
     * Title rows toggle their category grid, while the recommended labels add their entry to the
     * selection.
     */
    @OnClick({R.id.lt_title_type1, R.id.lt_title_type2, R.id.lt_title_type3, R.id.lt_title_type4, R.id.tv_commonlyused_type1, R.id.tv_commonlyused_type2, R.id.tv_commonlyused_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_title_type1:
                // The arrow and the visibility change together; for example, the first tap sets
                // isCloose1 to 1, shows the up arrow and makes rcJobtpye1 visible.
                if(isCloose1 == 0) {
                    isCloose1 = 1;
                    imgIconType1.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_up));
                    rcJobtpye1.setVisibility(View.VISIBLE);
                } else {
                    isCloose1 = 0;
                    imgIconType1.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_down));
                    rcJobtpye1.setVisibility(View.GONE);
                }
                break;
            case R.id.lt_title_type2:
                if(isCloose2 == 0) {
                    isCloose2 = 1;
                    imgIconType2.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_up));
                    rcJobtpye2.setVisibility(View.VISIBLE);
                } else {
                    isCloose2 = 0;
                    imgIconType2.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_down));
                    rcJobtpye2.setVisibility(View.GONE);
                }
                break;
            case R.id.lt_title_type3:
                if(isCloose3 == 0) {
                    isCloose3 = 1;
                    imgIconType3.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_up));
                    rcJobtpye3.setVisibility(View.VISIBLE);
                } else {
                    isCloose3 = 0;
                    imgIconType3.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_down));
                    rcJobtpye3.setVisibility(View.GONE);
                }
                break;
            case R.id.lt_title_type4:
                if(isCloose4 == 0) {
                    isCloose4 = 1;
                    imgIconType4.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_up));
                    rcJobtpye4.setVisibility(View.VISIBLE);
                } else {
                    isCloose4 = 0;
                    imgIconType4.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_down));
                    rcJobtpye4.setVisibility(View.GONE);
                }
                break;
            // The title comes from the label text, while the id and category name come from fields
            // filled in getDate; before the fetch the id is empty and the tap is ignored.
            case R.id.tv_commonlyused_type1:
                addChoose(idCommonlyused1, tvCommonlyusedType1.getText().toString(), typeCommonlyused1);
                break;
            case R.id.tv_commonlyused_type2:
                addChoose(idCommonlyused2, tvCommonlyusedType2.getText().toString(), typeCommonlyused2);
                break;
            case R.id.tv_commonlyused_type3:
                addChoose(idCommonlyused3, tvCommonlyusedType3.getText().toString(), typeCommonlyused3);
                break;
        }
    }
    /**
     * Checks run in order: an empty id or title, then the cap, then a duplicate id. With chooseMax
     * 6, the sixth pick is added and the seventh is turned down with no message.
     */
    private void addChoose(String id, String title, String bigTitle) {
        if("".equals(id) || "".equals(title)) {
            return;
        }
        if(listChoose.size() >= chooseMax) {
            return;
        }
        // A fresh item is built because the recommended entries are a different type; it is thrown
        // away if the duplicate check below returns.
        OccupationTypeEntity.ServiceTypeList.ItemList item = new OccupationTypeEntity.ServiceTypeList.ItemList();
        item.setId(id);
        item.setTitle(title);
        item.setTypeName(bigTitle);
        // Duplicates are found by id alone, so the same id offered under two titles can be picked
        // only once.
        for (int i = 0; i < listChoose.size(); i++) {
            if(listChoose.get(i).getId().equals(id)) {
                return;
            }
        }
        listChoose.add(item);
        commonlyusedAdapter.notifyDataSetChanged();
    }

    /**
     * Removes by list position only; the id and title are not used. notifyDataSetChanged rebinds
     * every chip so the positions held by the remaining chips match the list again.
     */
    private void delChoose(String id, String title, int index) {
        listChoose.remove(index);
        commonlyusedAdapter.notifyDataSetChanged();
    }

    /**
     * Shows one category's items as labels; tapping a label adds that item through addChoose.
     */
    public class JobtpyeAdapter extends RecyclerView.Adapter<JobtpyeAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<OccupationTypeEntity.ServiceTypeList.ItemList> mDatas;

        public JobtpyeAdapter(Context context, List<OccupationTypeEntity.ServiceTypeList.ItemList> data) {
            mInflater = LayoutInflater.from(context);
            mDatas = data;
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's current size, so the rows shown follow whatever getDate
            // added.
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_skill, parent,false);
            ViewHolder mHolder = new ViewHolder(view);
            return mHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvLabelname;

            public ViewHolder(View v) {
                super(v);
                tvLabelname = (TextView) v.findViewById(R.id.tv_labelname);
            }
        }

        /**
         * position is captured when the view is bound; this is sound only because the category
         * lists never change after the single notifyDataSetChanged.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvLabelname.setText(mDatas.get(position).getTitle());
            holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // addChoose enforces the cap and duplicate rules, so taps on items already
                    // picked do nothing.
                    addChoose(mDatas.get(position).getId(), mDatas.get(position).getTitle(), mDatas.get(position).getTypeName());
                }
            });
        }
    }

    /**
     * Shows the current picks from listChoose as removable chips, using the same item layout as
     * the category grids.
     */
    public class CommonlyusedAdapter extends RecyclerView.Adapter<CommonlyusedAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<OccupationTypeEntity.ServiceTypeList.ItemList> mDatas;

        public CommonlyusedAdapter(Context context, List<OccupationTypeEntity.ServiceTypeList.ItemList> data) {
            mInflater = LayoutInflater.from(context);
            mDatas = data;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_skill, parent,false);
            ViewHolder mHolder = new ViewHolder(view);
            return mHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvLabelname;
            View vDLabel;
            LinearLayout ltLabel;

            public ViewHolder(View v) {
                super(v);
                tvLabelname = (TextView) v.findViewById(R.id.tv_labelname);
                vDLabel = v.findViewById(R.id.v_d_label);
                ltLabel = (LinearLayout) v.findViewById(R.id.lt_label);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Every chip gets the main-color outline and text color and a visible delete view,
            // which sets picks apart from the plain labels in the category grids.
            holder.ltLabel.setBackground(getResources().getDrawable(R.drawable.line_maincolor_5));
            holder.tvLabelname.setText(mDatas.get(position).getTitle());
            holder.tvLabelname.setTextColor(getResources().getColor(R.color.color_63CE9F));
            // Tapping the label itself does nothing; only the delete view changes the selection.
            holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.vDLabel.setVisibility(View.VISIBLE);
            holder.vDLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, which stays correct because
                    // delChoose refreshes the whole grid after each removal.
                    delChoose(mDatas.get(position).getId(), mDatas.get(position).getTitle(), position);
                }
            });
        }
    }

}
