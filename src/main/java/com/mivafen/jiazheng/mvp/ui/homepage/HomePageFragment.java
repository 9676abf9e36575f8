/*
 * Shows a home screen with a date text and two icon grids: a three-column personnel grid and a
 * four-column services grid, each fed by an inner adapter over a list of UserInfoEntity.InfoList
 * items. A caller pushes data in through upDataList, which replaces both lists and rebuilds the
 * adapters through initData, and shows or hides the date text through upDataPS. Tapping a grid
 * cell compares that item's url string with fixed tags and starts the matching activity or shows a
 * toast; a tag that matches nothing does nothing. Two of the services entries first check
 * Constants.vipStatus.
 */
package com.mivafen.jiazheng.mvp.ui.homepage;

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

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.UserInfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.blacklist.BlacklistActivity;
import com.mivafen.jiazheng.mvp.ui.certificate.CertificateAddActivity;
import com.mivafen.jiazheng.mvp.ui.customer.CustomerAddActivity;
import com.mivafen.jiazheng.mvp.ui.distribution.ExtensionDistributionlistActivity;
import com.mivafen.jiazheng.mvp.ui.finance.FinanceActivity;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperEditActivity;
import com.mivafen.jiazheng.mvp.ui.matchmaking.MatchmakingActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractListActivity;
import com.mivafen.jiazheng.mvp.ui.promotionwebsite.PromotionWebsiteActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchMatchmakingListActivity;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends PBBaseFragment {


    /**
     * These three view fields are assigned by HomePageFragment_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.rc_list_personnel_management)
    RecyclerView rcPersonnelManagement;
    @BindView(R.id.rc_list_alue_added_services)
    RecyclerView rcAlueAddedServices;
    @BindView(R.id.tv_company_date)
    TextView tv_company_date;

    /**
     * Both lists start empty, so adapters built before any data arrives report zero items.
     */
    private List<UserInfoEntity.InfoList> homePersonnelList = new ArrayList<>();

    private List<UserInfoEntity.InfoList> alueAddedServicesList = new ArrayList<>();
    /**
     * The adapters and grid managers are rebuilt on every call to initData, so these references
     * change after each upDataList.
     */
    PersonnelManagementAdapter personnelManagementAdapter;
    AlueAddedServicesAdapter alueAddedServicesAdapter;
    GridLayoutManager glmAlueAddedServices;
    GridLayoutManager glmPersonnelManagement;


    /**
     * The bundle is always empty; nothing in this class reads arguments back.
     */
    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty: the RecyclerView setup is done in initData instead.
     */
    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }


    /**
     * Each adapter keeps the list reference it is given here, so it only sees items in whichever
     * lists the fields point to at this moment. It uses the bound RecyclerViews, so it needs the
     * view binding to have run first.
     */
    @Override
    protected void initData() {
        personnelManagementAdapter = new PersonnelManagementAdapter(getActivity(), homePersonnelList);
        glmPersonnelManagement = new GridLayoutManager(getActivity(), 3);
        rcPersonnelManagement.setLayoutManager(glmPersonnelManagement);
        rcPersonnelManagement.setAdapter(personnelManagementAdapter);

        alueAddedServicesAdapter = new AlueAddedServicesAdapter(getActivity(), alueAddedServicesList);
        glmAlueAddedServices = new GridLayoutManager(getActivity(), 4);
        rcAlueAddedServices.setLayoutManager(glmAlueAddedServices);
        rcAlueAddedServices.setAdapter(alueAddedServicesAdapter);
    }

    /**
     * Copies the incoming lists into new ArrayLists rather than keeping the caller's lists.
     * Because the old adapters still point at the previous lists, initData has to run again to
     * build adapters over the new ones. For example, a home list of 7 items fills three rows of
     * the 3-column grid (3 + 3 + 1). A null argument makes addAll throw NullPointerException
     * before the lists are shown.
     */
    public void upDataList(List<UserInfoEntity.InfoList> home, List<UserInfoEntity.InfoList> listData) {
        homePersonnelList = new ArrayList<>();
        alueAddedServicesList = new ArrayList<>();
        homePersonnelList.addAll(home);
        alueAddedServicesList.addAll(listData);
        //加载数据
        initData();
        // Asks both grids to redraw from the freshly set adapters.
        personnelManagementAdapter.notifyDataSetChanged();
        alueAddedServicesAdapter.notifyDataSetChanged();
    }

    /**
     * Only the exact string "1" shows the date text; null, an empty string or any other value
     * hides it with GONE, so it takes up no layout space.
     */
    public void upDataPS(String s) {
        if ("1".equals(s)) {
            tv_company_date.setVisibility(View.VISIBLE);
        } else {
            tv_company_date.setVisibility(View.GONE);
        }
    }


    /**
     * Binds the personnel list to cells that show an icon and a title. Each tap starts an add or
     * search screen chosen by the item's url tag.
     */
    public class PersonnelManagementAdapter extends RecyclerView.Adapter<PersonnelManagementAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<UserInfoEntity.InfoList> mDatas;

        public PersonnelManagementAdapter(Context context, List<UserInfoEntity.InfoList> list) {
            mInflater = LayoutInflater.from(context);
            mDatas = list;
        }

        public int getItemCount() {

            // Reads the list it was built with, so it shows no change until the fragment builds a
            // new adapter.
            return mDatas.size();
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = mInflater.inflate(R.layout.item_personnel_management, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // Loads the icon only when it is neither null nor empty. Otherwise the load is skipped
            // and the image view is not changed.
            if (!"".equals(mDatas.get(i).getIcon()) && mDatas.get(i).getIcon() != null) {
                // Adds an image-processing query string to the icon URL before Glide loads it into
                // the cell.
                Glide.with(HomePageFragment.this.getActivity()).load(mDatas.get(i).getIcon() + "?x-oss-process=image/quality,q_60").into(viewHolder.imgPersonnelManagement);
            }
            viewHolder.tvPersonnelManagement.setText(mDatas.get(i).getTitle());

            // A new listener is attached on every bind, and it captures the bind position i. The
            // click therefore reads whatever item is at that index in mDatas when the tap happens.
            viewHolder.ltHomeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // The three add tags open editor screens and the three search tags open list
                    // screens. Each passes the string "0", under "intoIndex" for the staff and
                    // marry screens and "inIndex" for the others.
                    if (mDatas.get(i).getUrl().equals("#staffAdd")) {
                        intent = new Intent(HomePageFragment.this.getActivity(), HousekeeperEditActivity.class);
                        intent.putExtra("intoIndex", "0");
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#cstAdd")) {
                        intent = new Intent(HomePageFragment.this.getActivity(), CustomerAddActivity.class);
                        intent.putExtra("inIndex", "0");
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#marryAdd")) {
                        intent = new Intent(HomePageFragment.this.getActivity(), MatchmakingActivity.class);
                        intent.putExtra("intoIndex", "0");
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#staffSearch")) {
                        intent = new Intent(HomePageFragment.this.getActivity(), SearchHouseListActivity.class);
                        intent.putExtra("inIndex", "0");
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#cstSearch")) {
                        intent = new Intent(HomePageFragment.this.getActivity(), SearchCustomerListActivity.class);
                        intent.putExtra("inIndex", "0");
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#marrySearch")) {
                        intent = new Intent(HomePageFragment.this.getActivity(), SearchMatchmakingListActivity.class);
                        intent.putExtra("inIndex", "0");
                        HomePageFragment.this.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Caches the title, icon and clickable container of an inflated cell. It uses the same
         * view ids as the services adapter's holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvPersonnelManagement;
            LinearLayout ltHomeIcon;
            ImageView imgPersonnelManagement;

            public ViewHolder(View view) {
                super(view);
                tvPersonnelManagement = view.findViewById(R.id.tv_personnel_management_text);
                ltHomeIcon = view.findViewById(R.id.lt_home_icon);
                imgPersonnelManagement = view.findViewById(R.id.img_personnel_management_text);
            }
        }
    }


    /**
     * Binds the services list to four-column cells. The click handler dispatches on the url tag to
     * feature screens, some gated by VIP status and some showing only a toast.
     */
    public class AlueAddedServicesAdapter extends RecyclerView.Adapter<AlueAddedServicesAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<UserInfoEntity.InfoList> mDatas;

        public AlueAddedServicesAdapter(Context context, List<UserInfoEntity.InfoList> list) {
            mInflater = LayoutInflater.from(context);
            mDatas = list;
        }

        public int getItemCount() {

            return mDatas.size();
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = mInflater.inflate(R.layout.item_alue_added_services, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // Unlike the personnel adapter, the icon string goes to Glide as is, with no empty
            // check and no query suffix.
            Glide.with(HomePageFragment.this.getActivity()).load(mDatas.get(i).getIcon()).into(viewHolder.imgPersonnelManagement);
            viewHolder.tvPersonnelManagement.setText(mDatas.get(i).getTitle());
            viewHolder.ltHomeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // The "#interview" and "#bao" tags open nothing and only show a centered
                    // toast.
                    if (mDatas.get(i).getUrl().equals("#interview")) {
                        ToastUtils.showShortToastCenter(mContext, "此功能暂未开放");
                    } else if (mDatas.get(i).getUrl().equals("#bao")) {
                        ToastUtils.showShortToastCenter(mContext, "此功能暂未开放");
                    } else if (mDatas.get(i).getUrl().equals("#contractIndex")) {
                        //电子合同
                        intent = new Intent(HomePageFragment.this.getActivity(), ContractListActivity.class);
                        // "#contractIndex" opens the contract list with no extras.
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#webIndex")) {
                        //推广网站
                        if ("1".equals(Constants.vipStatus)) {
                            //vip
                            intent = new Intent(HomePageFragment.this.getActivity(), PromotionWebsiteActivity.class);
                            // "#webIndex" opens the promotion website only when
                            // Constants.vipStatus is exactly "1". Any other value, null included,
                            // shows a VIP toast.
                            HomePageFragment.this.startActivity(intent);
                        } else {
                            //非vip
                            ToastUtils.showShortToastCenter(mContext, "成为VIP，平台送万元现金，做为推广费用");
                        }
                    } else if (mDatas.get(i).getUrl().equals("#12")) {
                        // Tags "#12", "#hei" and "#add" each open their screen with no extras and
                        // no VIP check.
                        intent = new Intent(HomePageFragment.this.getActivity(), FinanceActivity.class);
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#hei")) {
                        //拉黑名单
                        intent = new Intent(HomePageFragment.this.getActivity(), BlacklistActivity.class);
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#add")) {
                        intent = new Intent(HomePageFragment.this.getActivity(), CertificateAddActivity.class);
                        HomePageFragment.this.startActivity(intent);
                    } else if (mDatas.get(i).getUrl().equals("#aa")) {
                        //推广列表
                        if ("1".equals(Constants.vipStatus)) {
                            //vip
                            intent = new Intent(HomePageFragment.this.getActivity(), ExtensionDistributionlistActivity.class);
                            // "#aa" uses the same VIP gate as "#webIndex" and opens the
                            // distribution list only for status "1".
                            HomePageFragment.this.startActivity(intent);
                        } else {
                            //非vip
                            ToastUtils.showShortToastCenter(mContext, "成为VIP，平台送万元现金，做为推广费用");
                        }
                    }
                }
            });
        }

        /**
         * The same view lookups as the personnel holder, against the services cell layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvPersonnelManagement;
            LinearLayout ltHomeIcon;
            ImageView imgPersonnelManagement;

            public ViewHolder(View view) {
                super(view);
                tvPersonnelManagement = view.findViewById(R.id.tv_personnel_management_text);
                ltHomeIcon = view.findViewById(R.id.lt_home_icon);
                imgPersonnelManagement = view.findViewById(R.id.img_personnel_management_text);
            }
        }
    }
}
