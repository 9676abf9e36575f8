/*
 * Shows a paged, searchable list of matchmaking profiles. getDetails sends the filter values held
 * in static Constants fields, the typed keyword and the current page through
 * NyManage.marryPageInfo. Its JSON callback fills the shared mList, refreshes the adapter and sets
 * the layout status. Typing, returning from the filter screen and the adapter's load-more all end
 * in setDetails, which runs getDetails. onDestroy clears the static filter fields. Each row can
 * open a detail screen or start a phone call.
 */
package com.mivafen.jiazheng.mvp.ui.search.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseListFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.MatchmakingListEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.matchmaking.MatchmakingDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchMatchmakingActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.CallUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

/**
 * Relies on the base class for mList, mAdapter, mLayout, currentPage, mContext and loadMoreView;
 * the view fields are bound by ButterKnife in onCreateView.
 */
public class MatchmakingListFragment extends BaseListFragment {
    /**
     * These three views are filled in by the generated view binding and stay null until
     * onCreateView has run.
     */
    LinearLayout lt_search;
    LinearLayout lt_foud;
    EditText et_keyword;
    /**
     * The search term sent with each request; onSuccess also compares it with the request's copy
     * to drop stale replies.
     */
    private String keyword = "";
    /**
     * Sent as the status filter on every request; only its initial empty value is set in this
     * class.
     */
    private String status = "";
    /**
     * Copied from Constants.intoMDetails in initInfo; it sets whether the keyword box is visible
     * and is passed on to the filter screen.
     */
    private String into = "";

    /**
     * Takes no arguments; setup reads shared Constants state instead of a Bundle.
     */
    public static MatchmakingListFragment newInstance() {
        MatchmakingListFragment newFragment = new MatchmakingListFragment();
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is kept in mConvertView and bound before onViewCreated, so initInfo finds
        // non-null views.
        mConvertView = inflater.inflate(R.layout.fragment_matchmakinglist, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    protected void initInfo() {
        into = Constants.intoMDetails;
        // "1" shows the keyword box and its row, "3" hides both, and any other value leaves them
        // as inflated.
        if ("1".equals(into)) {
            lt_foud.setVisibility(View.VISIBLE);
            et_keyword.setVisibility(View.VISIBLE);
        } else if ("3".equals(into)) {
            lt_foud.setVisibility(View.GONE);
            et_keyword.setVisibility(View.GONE);
        }
        //  点击检聘
        lt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getActivity(), SearchMatchmakingActivity.class);
                mIntent.putExtra("intoIndex", Constants.intMscreen);
                mIntent.putExtra("inIndex", into);
                // The same request code also goes out as intoIndex; the result comes back through
                // onActivityResult.
                startActivityForResult(mIntent, Constants.intMscreen);
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts at page 1 so that onSuccess clears the old rows; each change
                // sends its own request.
                keyword = editable.toString();
                currentPage = 1;
                setDetails();
            }
        });
        initAdapter();
    }

    private void getDetails() {
        // Snapshot of the keyword this request carries, checked in onSuccess. Example: typing "a"
        // and then "ab" sends two requests; if the "a" reply arrives last, keyword is already
        // "ab", so that reply is ignored.
        final String requestKeyword = keyword;
        // All filters are read from static Constants fields at call time, and the page goes as a
        // string, so currentPage 2 becomes "2".
        NyManage.getInstance(getActivity())
                .marryPageInfo(Constants.mSSAdress, Constants.mSSEducation, Constants.mSSHealthStatus, Constants.mSSHouseStatus, Constants.mSSIndustry, Constants.mSSMaritalstatus, Constants.mSSMaxAge, Constants.mSSMinAge, Constants.mSSMaxSalary, Constants.mSSMinSalary, Constants.mSSMaxHeight, Constants.mSSMinHeight, Constants.mSSex, keyword, status, currentPage + "", new JsonCallback<MatchmakingListEntity>() {

                    @Override
                    public void onSuccess(MatchmakingListEntity matchmakingListEntity) {
                        if (!requestKeyword.equals(keyword)) {
                            return;
                        }
                        // 11: success
                        mLayout.setStatus(11);
                        // Page 1 replaces the list; later pages append to it.
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        if (matchmakingListEntity.getList().size() > 0) {
                            mList.addAll(matchmakingListEntity.getList());
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(matchmakingListEntity.getList().size());
                        } else {
                            // An empty later page keeps the rows already shown, ends paging and
                            // leaves the status at success.
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(0);
                            if (currentPage == 1) {
                                // 12: no data
                                mLayout.setStatus(12);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                        // This exact server message runs the login-invalid handler after the toast
                        // is shown.
                        if ("登录失效，请重新登录".equals(msg)) {
                            LogginInvalid(getActivity());
                        }
                        // 13: error
                        mLayout.setStatus(13);
                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                        // The no-data reply stops loading. The empty status appears only on page
                        // 1, so rows from earlier pages stay visible.
                        mAdapter.stopLoadingRefreshing(0);
                        if (currentPage == 1) {
                            mLayout.setStatus(12);
                        }
                    }
                });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are drawn from the shared mList, which getDetails fills.
        mAdapter = new CommonRecyclerAdapter<MatchmakingListEntity.VisitorList>(mContext, mList, R.layout.item_matchmaking_list) {

            @Override
            public void convert(ViewHolder holder, final MatchmakingListEntity.VisitorList item, int position) {
                holder.setText(R.id.tv_item_name, item.getRealName());
                // The avatar is loaded only for a non-null, non-empty URL; otherwise the
                // placeholder view is shown instead.
                if (!"".equals(item.getHeadImg()) && item.getHeadImg() != null) {
                    holder.getView(R.id.img_head_bg).setVisibility(View.GONE);
                    holder.getView(R.id.img_head).setVisibility(View.VISIBLE);
                    // The appended query string asks the image host for a copy at quality 30.
                    Glide.with(getActivity()).load(item.getHeadImg() + "?x-oss-process=image/quality,q_30").into((ImageView) holder.getView(R.id.img_head));
                } else {
                    holder.getView(R.id.img_head_bg).setVisibility(View.VISIBLE);
                    holder.getView(R.id.img_head).setVisibility(View.GONE);
                }
                // The address can arrive as the literal text "null"; that case and a real null
                // both show only the label.
                if (!"null".equals(item.getAddress()) && item.getAddress() != null) {
                    holder.setText(R.id.tv_item_adress, "地址：" + item.getAddress());
                } else {
                    holder.setText(R.id.tv_item_adress, "地址：");
                }
                holder.setText(R.id.tv_item_age, item.getAge());
                // Sex codes 1 and 2 map to labels; any other value leaves the text as it was.
                if ("1".equals(item.getSex())) {
                    holder.setText(R.id.tv_item_sex, "男");
                } else if ("2".equals(item.getSex())) {
                    holder.setText(R.id.tv_item_sex, "女");
                }
                holder.setText(R.id.tv_item_height, item.getHeight());
                String mEducation = "";
                // Education codes 1 to 8 map to levels from primary school up to master's or
                // above; an unknown code gives an empty label.
                if ("1".equals(item.getEducation())) {
                    mEducation = "小学";
                } else if ("2".equals(item.getEducation())) {
                    mEducation = "初中";
                } else if ("3".equals(item.getEducation())) {
                    mEducation = "中专";
                } else if ("4".equals(item.getEducation())) {
                    mEducation = "职高";
                } else if ("5".equals(item.getEducation())) {
                    mEducation = "高中";
                } else if ("6".equals(item.getEducation())) {
                    mEducation = "大专";
                } else if ("7".equals(item.getEducation())) {
                    mEducation = "本科";
                } else if ("8".equals(item.getEducation())) {
                    mEducation = "硕士及以上";
                }
                holder.setText(R.id.tv_item_education, mEducation);
                holder.setText(R.id.tv_item_vocation, item.getVocationName());
                holder.setText(R.id.tv_item_marryStatus, item.getMarryStatusName());
                TextView tv_item_state = holder.getView(R.id.tv_item_state);
                // Status 1 shows "pairing" and status 2 shows "paired", each with its own
                // background; other codes change nothing.
                if ("1".equals(item.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv_item_state.setText("配对中");
                } else if ("2".equals(item.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                    tv_item_state.setText("已配对");
                }
                holder.setOnClickListener(R.id.lt_item_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(getActivity(), MatchmakingDetailsActivity.class);
                        // Opens the details for this id. The id, name and whole row are also
                        // stored in static Constants fields, and the host activity is finished
                        // right after the detail screen starts.
                        mIntent.putExtra("id", item.getId());
                        mIntent.putExtra("intoIndex", Constants.intMdetails);
                        mIntent.putExtra("inIndex", Constants.intoMDetails);
                        startActivityForResult(mIntent, Constants.intMdetails);
                        Constants.hId = item.getId();
                        Constants.hIdName = item.getRealName();
                        Constants.visitorList = item;
                        getActivity().finish();
                    }
                });

                holder.setOnClickListener(R.id.lt_item_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mobile = item.getMobile();
                        // A call is placed only when a mobile number is present.
                        if (mobile != null && !"".equals(mobile)) {
                            callPhone(mobile);
                        }
                    }
                });
            }
        };
        // Load-more events go to this fragment and reach loadData.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(final int page) {
        setDetails();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either of the two result codes reloads from page 1 with the current filters; any other
        // result leaves the list as it is.
        if (resultCode == 10110) {
            currentPage = 1;
            setDetails();
        } else if (resultCode == 10111) {
            currentPage = 1;
            setDetails();
        }
    }

    /**
     * The single reload path: every trigger in this class goes through here to getDetails.
     */
    private void setDetails() {
        getDetails();
    }

    /**
     * Hands the refresh entirely to the base class.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onDestroy() {
        // The filter values are static and outlive this fragment. Resetting them here keeps a
        // later list from starting with old filters, since getDetails reads them directly.
        Constants.mSSAdress = "";
        Constants.mSSEducation = "";
        Constants.mSSEducationName = "";
        Constants.mSSMinSalary = "";
        Constants.mSSMinAge = "";
        Constants.mSSMaxAge = "";
        Constants.mSSMinHeight = "";
        Constants.mSSMaxHeight = "";
        Constants.mSSIndustry = "";
        Constants.mSSIndustryName = "";
        Constants.mSSHouseStatus = "";
        Constants.mSSHouseStatusName = "";
        Constants.mSSMaritalstatus = "";
        Constants.mSSMaritalstatusName = "";
        Constants.mSSHealthStatus = "";
        Constants.mSSHealthStatusName = "";
        Constants.mSSex = "";
        // The stored selection object is dropped as well.
        Constants.matchmakinSelectEntity = null;
        super.onDestroy();
    }

    /**
     * 调用系统电话
     */
    public void callPhone(String phone) {
        // ACTION_CALL needs the CALL_PHONE permission granted at runtime; without it the dialer is
        // opened with the number instead.
        Intent intent = new Intent(Intent.ACTION_CALL);//ACTION_CALL直接拨打电话，ACTION_DIAL拨号界面
        // The number is placed unchanged after the tel: scheme, and CallUtils receives the
        // finished intent.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        CallUtils.call(getActivity(), intent);
    }
}
