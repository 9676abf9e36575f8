/*
 * Shows a paged list of housekeeper records from the server, with a keyword box, a sort dialog and
 * filter values kept in static fields on Constants. Constants.intoHDetails sets the mode: some
 * controls are hidden, a tap either returns the record to the caller ("1") or opens its details,
 * and mode "3" asks for staff matched to Constants.customerMatching instead of running the general
 * search. Every reload goes through setDetails, which picks the request; the callbacks fill the
 * inherited mList, notify the adapter and set the layout state. This screen writes the shared
 * Constants filters from the customer's demands and clears them in onDestroy, so other screens
 * read the same values while it lives.
 */
package com.mivafen.jiazheng.mvp.ui.search.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseListFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.HouseListEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HouseKeeperDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.CallUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

import java.util.ArrayList;

public class HouseListFragment extends BaseListFragment {


    /**
     * Views injected by ButterKnife.bind in onCreateView; they stay null until then, so initInfo
     * may only run once onCreateView has returned, which onViewCreated ensures.
     */
    @BindView(R.id.lt_search)
    LinearLayout lt_search;
    @BindView(R.id.lt_sort)
    LinearLayout lt_sort;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.lt_foud)
    LinearLayout lt_foud;
    @BindView(R.id.et_keyword)
    EditText et_keyword;


    public static HouseListFragment newInstance() {
        return new HouseListFragment();
    }



    /**
     * Sort code sent with each general search; it stays empty until the sort dialog sets "1", "2"
     * or "3".
     */
    private String sort="";
    /**
     * Current text of the keyword box, and also the value each search response is checked against
     * before it is shown.
     */
    private String keyword="";
    /**
     * Customer id taken from Constants.customerMatching; only the matching request sends it.
     */
    private String cId="";
    /**
     * Stays 0 until the first onResume, which only flips it; after that, onResume and the matching
     * branch of loadData reload page 1.
     */
    private int fistInto=0;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mConvertView = inflater.inflate(R.layout.fragment_houselist, container, false);

        // Binding has to happen here, before onViewCreated calls initInfo, which uses the bound
        // views.
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initInfo();
    }

    protected void initInfo() {
        // Mode "1" is the mode in which a tap returns the record, and it hides search and sort;
        // mode "3" hides sort, the keyword box and lt_foud.
        if("1".equals(Constants.intoHDetails)){
            lt_search.setVisibility(View.GONE);
            lt_sort.setVisibility(View.GONE);
        }
        if("3".equals(Constants.intoHDetails)){
            lt_sort.setVisibility(View.GONE);
            et_keyword.setVisibility(View.GONE);
            lt_foud.setVisibility(View.GONE);

        }
        // Copies the customer's demands into the shared chooseS* filters. Null becomes empty text,
        // and a null or empty sex demand becomes "0", so these filters hold text rather than null.
        // Page 1 then loads right away.
        if(Constants.customerMatching!=null){
            cId=Constants.customerMatching.getId();
            Constants.chooseSStayhome=Constants.customerMatching.getLiveHomeStatus();

            Constants.chooseSSex=Constants.customerMatching.sexDemand;

            Constants.chooseSNativeplace=Constants.customerMatching.nativeDemandInfo;
            Constants.chooseSJobExperience=Constants.customerMatching.getExperienceDemand();
            Constants.chooseSMinAge=Constants.customerMatching.minAge;
            Constants.chooseSMaxAge=Constants.customerMatching.maxAge;
            Constants.chooseSminMonthSalary=Constants.customerMatching.getMinMonthSalary();
            Constants.chooseSmaxMonthSalary=Constants.customerMatching.getMaxMonthSalary();
            Constants.chooseSeducation=Constants.customerMatching.getEducation();
            Constants.chooseCSalary =Constants.customerMatching.getSalary();
            if(Constants.chooseSStayhome==null){
                Constants.chooseSStayhome="";
            }
            if(Constants.chooseSSex==null||"".equals(Constants.chooseSSex)){
                Constants.chooseSSex="0";
            }
            if(Constants.chooseSNativeplace==null){
                Constants.chooseSNativeplace="";
            }
            if(Constants.chooseSJobExperience==null){
                Constants.chooseSJobExperience="";
            }
            if(Constants.chooseSMinAge==null){
                Constants.chooseSMinAge="";
            }
            if(Constants.chooseSMaxAge==null){
                Constants.chooseSMaxAge="";
            }
            if(Constants.chooseSminMonthSalary==null){
                Constants.chooseSminMonthSalary="";
            }
            if(Constants.chooseSmaxMonthSalary==null){
                Constants.chooseSmaxMonthSalary="";
            }
            if(Constants.chooseSeducation==null){
                Constants.chooseSeducation="";
            }
            if(Constants.chooseCSalary ==null){
                Constants.chooseCSalary ="";
            }
            currentPage = 1;
            setDetails(currentPage,keyword,sort);
        }




        // Search opens SearchHouseActivity for a result; its return reaches onActivityResult,
        // which reloads on code 10020 or 10024.
        lt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchHouseActivity.class);
                intent.putExtra("intoIndex", Constants.intSH);
                startActivityForResult(intent, Constants.intSH);
            }
        });
        lt_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStayhome();
            }
        });
        // Every edit resets to page 1 and fires a new request, so typing "abc" sends three. The
        // keyword check in getDetails drops any response whose keyword no longer matches the box.
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword=s.toString();
                currentPage = 1;
                setDetails(currentPage,keyword,sort);
            }
        });
        initAdapter();

    }


    /**
     * Runs the general paged search; the page goes out as decimal text, so page 2 becomes "2". On
     * success, page 1 replaces mList and later pages append to it, and the top bar title shows the
     * server's total.
     */
    private void getDetails(String cAddress,String cAddressPosition, String experience, String liveHomeStatus, String keyword, String maxAge, String minAge,
                            String nativeDemandInfo, int page, String serviceDetailTypes, String sex, String skillIds, String sort, String status) {

        // Captured so the callback can tell whether the keyword changed while the request was in
        // flight.
        final String requestKeyword = keyword;
        NyManage.getInstance(getActivity()).pageInfo(cAddress,cAddressPosition,experience,liveHomeStatus,keyword,maxAge,minAge,
                nativeDemandInfo,page+"",serviceDetailTypes,sex,skillIds,sort,status,  new JsonCallback<HouseListEntity>() {
                    @Override
                    public void onSuccess(HouseListEntity response) {
                        // Drops the response if the fragment is no longer attached or the box text
                        // has changed since. A reply for "ab" that arrives after the box reads
                        // "abc" is ignored, so older results cannot overwrite newer ones.
                        if (!isAdded() || !requestKeyword.equals(HouseListFragment.this.keyword)) {
                            return;
                        }
                        // layout states: 11 content, 12 empty, 13 error
                        mLayout.setStatus(11);
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        // stopLoadingRefreshing receives the size of this page, or 0 when it is
                        // empty. An empty first page also switches to the empty state, while an
                        // empty later page keeps the rows already shown.
                        if (response.getList().size() > 0) {
                            mList.addAll(response.getList());
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(response.getList().size());
                        } else {
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(0);
                            if (currentPage == 1) {
                                mLayout.setStatus(12);
                            }
                        }
                        // The title is rebuilt from the housekeeper string plus the server total
                        // in parentheses; a total of 25 gives the label followed by "(25)".
                        TopBar topBar = (TopBar) getActivity().findViewById(R.id.topBar);
                        topBar.setText(getResources().getString(R.string
                                .housekeeper) + "(" + response.getTotal() + ")");

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);

                        // Only this exact login-expired message goes on to LogginInvalid; every
                        // other failure just shows the toast and the error state.
                        if ("登录失效，请重新登录".equals(msg)) {
                            LogginInvalid(getActivity());
                        }
                        mLayout.setStatus(13);
                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                        // On a no-data reply the load-more footer is stopped, and only page 1
                        // falls back to the empty state.
                        ToastUtils.showShortToastCenter(mContext, msg);
                        mAdapter.stopLoadingRefreshing(0);
                        if (currentPage == 1) {
                            mLayout.setStatus(12);
                        }
                    }
                });
    }
    /**
     * Fetches staff matched to customer cId using the shared demand filters set in initInfo. It
     * takes no page, keyword or sort. Its result handling mirrors getDetails, except that there is
     * no attachment or keyword check and no title update.
     */
    private void getMatchingStaff() {


        NyManage.getInstance(getActivity()).matchStaffList(cId,Constants.chooseSeducation,

                Constants.chooseSJobExperience,
                Constants.chooseSStayhome,
                Constants.chooseSMaxAge,
                Constants.chooseSmaxMonthSalary,
                Constants.chooseSMinAge,
                Constants.chooseSminMonthSalary,
                Constants.chooseSNativeplace,
                Constants.chooseSSex,
                Constants.chooseCSalary,
                new JsonCallback<HouseListEntity>() {
                    @Override
                    public void onSuccess(HouseListEntity response) {
                        mLayout.setStatus(11);
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        if (response.getList().size() > 0) {
                            mList.addAll(response.getList());
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(response.getList().size());
                        } else {
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(0);
                            if (currentPage == 1) {
                                mLayout.setStatus(12);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);

                        if ("登录失效，请重新登录".equals(msg)) {
                            LogginInvalid(getActivity());
                        }
                        mLayout.setStatus(13);
                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                        mAdapter.stopLoadingRefreshing(0);
                        if (currentPage == 1) {
                            mLayout.setStatus(12);
                        }
                    }
                });
    }


    /**
     * Builds the row adapter over the inherited mList, so the callbacks only have to change mList
     * and notify the adapter.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonRecyclerAdapter<HouseListEntity.HouseList>(mContext,mList,R.layout.item_house_list) {
            @Override
            public void convert(ViewHolder holder, final HouseListEntity.HouseList item, int position) {

                holder.setText(R.id.tv_item_name, item.getRealName());
                // An empty or null head image shows the placeholder view. Otherwise Glide loads
                // the URL with an image-processing query appended that asks for quality 30.
                if("".equals(item.getHeadImg())||item.getHeadImg()==null){
                    holder.getView(R.id.img_head_bg).setVisibility(View.VISIBLE);
                    holder.getView(R.id.img_head).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.img_head_bg).setVisibility(View.GONE);
                    holder.getView(R.id.img_head).setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(item.getHeadImg()+"?x-oss-process=image/quality,q_30").into((ImageView) holder.getView(R.id.img_head));

                }
                // Each optional field below is hidden when it is null or holds the literal text
                // "null"; an empty string still shows the view.
                if("null".equals(item.getDistanceStr())||item.getDistanceStr()==null){
                    holder.setViewVisibility(R.id.tv_item_distanceStr, View.GONE);
                }else {
                    holder.setViewVisibility(R.id.tv_item_distanceStr, View.VISIBLE);
                    holder.setText(R.id.tv_item_distanceStr, item.getDistanceStr());

                }
                if("null".equals(item.getScore())||item.getScore()==null){
                    holder.setViewVisibility(R.id.tv_item_score, View.GONE);
                }else {
                    holder.setViewVisibility(R.id.tv_item_score, View.VISIBLE);
                    holder.setText(R.id.tv_item_score, item.getScore() + "分");
                }
                if("null".equals(item.getExperience())||item.getExperience()==null){
                    holder.setViewVisibility(R.id.tv_item_experience, View.GONE);
                }else {
                    holder.setViewVisibility(R.id.tv_item_experience, View.VISIBLE);
                    holder.setText(R.id.tv_item_experience, item.getExperience() + "年工作经验");
                }
                if("null".equals(item.getCurAddress())||item.getCurAddress()==null){
                    holder.setViewVisibility(R.id.tv_item_adress, View.GONE);
                }else {
                    holder.setViewVisibility(R.id.tv_item_adress, View.VISIBLE);
                    holder.setText(R.id.tv_item_adress, item.getCurAddress());
                }
                if("null".equals(item.getServiceDetailType())||item.getServiceDetailType()==null){
                    holder.setViewVisibility(R.id.tv_item_job1, View.GONE);
                }else {
                    holder.setViewVisibility(R.id.tv_item_job1, View.VISIBLE);
                    holder.setText(R.id.tv_item_job1, item.getServiceDetailType());
                }
                if("null".equals(item.getCurCstName())||item.getCurCstName()==null){
                    holder.setViewVisibility(R.id.lt_item_c, View.GONE);
                }else {
                    holder.setViewVisibility(R.id.lt_item_c, View.VISIBLE);
                    holder.setText(R.id.tv_item_c, item.getCurCstName());
                }
                holder.setText(R.id.tv_item_age, item.getAge());
                // Sex codes "1" and "2" pick the two labels; any other code sets no text here.
                if("1".equals(item.getSex())){
                    holder.setText(R.id.tv_item_sex, "男");
                }else if("2".equals(item.getSex())){
                    holder.setText(R.id.tv_item_sex, "女");
                }

                TextView textView = (TextView) holder.getView(R.id.tv_item_state);
                // Status codes "0", "1" and "2" each set a label and its background drawable; any
                // other code leaves the view as it was.
                if("0".equals(item.getStatus())){
                    textView.setBackground( getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    textView.setText( "待岗");
                }else if("1".equals(item.getStatus())){
                    textView.setBackground( getResources().getDrawable(R.drawable.bg_90dfb0_5dp));
                    textView.setText( "休息中");
                }else if("2".equals(item.getStatus())){
                    textView.setBackground( getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                    textView.setText( "在岗");
                }


                // In mode "1" the tap stores the id, the name and the whole row in Constants and
                // finishes the activity for the caller to read. In other modes it opens the
                // details screen for a result with code intSDate.
                holder.setOnClickListener(R.id.lt_item_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if("1".equals(Constants.intoHDetails)){
                            Constants.hId=item.getId();
                            Constants.hIdName=item.getRealName();
                            Constants.houseResumeEntityHouseList=item;
                            getActivity().finish();
                        }else {
                            Intent intent = new Intent(getActivity(), HouseKeeperDetailsActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("intoIndex", Constants.intSDate);
                            startActivityForResult(intent, Constants.intSDate);
                        }
                    }
                });
                holder.setOnClickListener(R.id.lt_item_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls only when a mobile number is present; a null or empty number does
                        // nothing.
                        String mobile=item.getMobile();
                        if (mobile!=null&&!"".equals(mobile)){
                            callPhone(mobile);
                        }
                    }
                });

            }
        };
        // The fragment itself is the load-more listener, and loadMoreView is added as the footer.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * With a customer match, the page argument is ignored and page 1 reloads, but only once the
     * first onResume has run, since initInfo already loaded it. Without a match, the requested
     * page is loaded.
     */
    @Override
    protected void loadData(int page) {
        if(Constants.customerMatching!=null){
            if(fistInto!=0){
                setDetails(1,keyword,sort);
            }

        }else {
            setDetails(page,keyword,sort);

        }

    }

    /**
     * Only the result code is examined, whatever requestCode started the child screen, so search
     * and details returns share the same handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the first page when a child screen returns one of these result codes
        switch (resultCode) {
            case 10020:

                currentPage = 1;
                setDetails(currentPage,keyword,sort);
                break;
            case 10024:

                currentPage = 1;
                setDetails(currentPage,keyword,sort);
                break;
        }

    }


    /**
     * Single entry point for reloads. Mode "3" ignores all three arguments and calls
     * getMatchingStaff; every other mode runs getDetails with the shared Constants filters plus
     * the given keyword and sort.
     */
    private void setDetails(int currentPage,String keyword ,String sort){
        if(!"3".equals(Constants.intoHDetails)) {
            getDetails(Constants.chooseSCAddress, Constants.chooseSCurAddressPosition, Constants.chooseSJobExperience, Constants.chooseSStayhome, keyword,
                    Constants.chooseSMaxAge, Constants.chooseSMinAge,
                    Constants.chooseSNativeplace, currentPage,Constants.chooseSJobTitle,Constants.chooseSSex, Constants.chooseSSkillName,   sort,
                    Constants.chooseSStatus);
        }else {
            getMatchingStaff();
        }
    }



    /**
     * Adds nothing to the base class refresh.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }
    /**
     * Shows the sort dialog; each choice updates tv_sort, stores its code, reloads page 1 and
     * closes the dialog.
     */
    public void dialogStayhome() {

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_h_search_sort, null);
        dialog.setView(view);
        dialog.show();

        final TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        final TextView tv_score = (TextView) view.findViewById(R.id.tv_score);
        final TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setText(tv_time.getText().toString());
                sort = "1";
                currentPage = 1;
                setDetails( currentPage,keyword,sort);
                dialog.dismiss();
            }
        });
        tv_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setText(tv_score.getText().toString());
                sort="2";
                currentPage = 1;
                setDetails( currentPage,keyword,sort);
                dialog.dismiss();
            }
        });
        tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Distance sort needs a position picked in the filter screen. With an empty
                // position it only shows a toast, leaving the dialog open and the sort unchanged.
                if (Constants.chooseSCurAddressPosition.equals("")) {
                    ToastUtils.showShortToastCenter(mContext, "必须在筛选中选取定位地址");
                    return;
                }
                tv_sort.setText(tv_distance.getText().toString());
                sort="3";
                currentPage = 1;
                setDetails( currentPage,keyword,sort);
                dialog.dismiss();
            }
        });
    }

    /**
     * Resets the shared filters and drops customerMatching, so the next list screen does not
     * inherit this one's search; chooseSSkillId gets a fresh empty list.
     */
    @Override
    public void onDestroy() {
        Constants.chooseSStayhome = "";
        Constants.chooseSStatus = "";
        Constants.chooseSSex = "";
        Constants.chooseSNativeplace = "";
        Constants.chooseSCAddress = "";
        Constants.chooseSJobExperience = "";
        Constants.chooseSMinAge = "";
        Constants.chooseSMaxAge = "";
        Constants.chooseSJobBigTitle = "";
        Constants.chooseSJobId = "";
        Constants.chooseSJobTitle = "";
        Constants.chooseSSkillId = new ArrayList<>();
        Constants.chooseSSkillName = "";
        Constants.chooseSIdcurAddress = "";
        Constants.chooseSCurCity = "";
        Constants.chooseSCurProvince = "";
        Constants.chooseSCurAddressPosition = "";

        Constants.customerMatching=null;
        super.onDestroy();
    }

    /**
     * The first resume is skipped, because the view setup handles the initial load. Every later
     * resume, such as returning from details, reloads page 1 with the current keyword and sort.
     */
    @Override
    public void onResume() {
        if(fistInto!=0){
            currentPage = 1;
            setDetails(currentPage,keyword,sort);
        }else {
            fistInto=1;
        }
        super.onResume();

    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer. It needs the CALL_PHONE
     * permission to be granted; without it the dialer is opened with the number instead.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The URI is the tel: scheme followed by the raw number as given.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        CallUtils.call(getActivity(), intent);
    }
}
