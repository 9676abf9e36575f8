/*
 * Shows a paged, searchable list of invitation records with summary totals and a time-range
 * filter. onCreate binds views, sets the top bar's back and settings actions, and prepares the
 * refresh layout and footer. initInfo then attaches the keyword watcher and the filter trigger,
 * builds the adapter, and requests the totals once. Every page request goes through getDate, which
 * is reached from text changes, the filter dialog and loadData. getDate reads the shared fields
 * keyword and type. Changing the keyword or the filter resets currentPage to 1, so the next
 * response replaces mList instead of extending it.
 */
package com.mivafen.jiazheng.mvp.ui.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseListActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.DistributionDetailsEntity;
import com.mivafen.jiazheng.bean.DistributionlistEntity;
import com.mivafen.jiazheng.mvp.ui.widget.FooterView;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.DefaultRefreshLayout;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

import util.xgway.utillibrary.ResouceUtil;

public class DistributionlistActivity extends BaseListActivity {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.lt_foud)
    LinearLayout lt_foud;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.lt_search)
    LinearLayout lt_search;
    @BindView(R.id.tv_distribution_search)
    TextView tv_distribution_search;
    @BindView(R.id.tv_distribution_people)
    TextView tv_distribution_people;
    @BindView(R.id.tv_distribution_put)
    TextView tv_distribution_put;
    @BindView(R.id.tv_distribution_surplus)
    TextView tv_distribution_surplus;


    /**
     * The current search text. getDate sends it and also compares against it to discard outdated
     * responses.
     */
    private String keyword="";
    private String search="0";
    /**
     * Time-range code sent with each page request. The dialog sets "0" for its all option and "1"
     * to "4" for the other choices.
     */
    private String type="0";

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_list);
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightTextColor();
        // The right-hand "设置" action opens DistributionSettingActivity.
        topBar.setRightText0("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DistributionlistActivity.this, DistributionSettingActivity.class);
                startActivity(intent);
            }
        });


        // mLayout and mRecyclerView are base-class fields not covered by the bindings, so they are
        // looked up here by id.
        mLayout = (DefaultRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_list);

        mLayout.setColorSchemeColors(ResouceUtil.getColor(mContext, R.color.color_63CE9F), ResouceUtil.getColor(mContext, R.color.color_FF3333));
        // The activity acts as both the pull-to-refresh and the reload listener.
        mLayout.setOnRefreshListener(this);
        mLayout.setOnReloadListener(this);
        // In this class, status 10 is set before any data arrives. 11 is set on success, 12 on an
        // empty first page or null data for the first page, and 13 on failure.
        mLayout.setStatus(10);

        // The footer shown while further pages load. It is added to the adapter in initAdapter.
        loadMoreView = new FooterView(mContext);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initInfo();
    }

    private void initInfo() {
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change starts a fresh first-page request. Typing "ab" therefore sends
                // one request for "a" and one for "ab", and onSuccess drops the response for "a"
                // once keyword has moved on.
                keyword=editable.toString();
                currentPage=1;
                getDate(currentPage);
            }
        });
        lt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTime();
            }
        });
        initAdapter();

        // The totals are requested once per screen creation and are not reloaded when the keyword
        // or time filter changes.
        NyManage.getInstance(DistributionlistActivity.this).actInviteInitInfo(new JsonCallback<DistributionDetailsEntity>() {
            @Override
            public void onSuccess(DistributionDetailsEntity s) {
                tv_distribution_people.setText("邀请人数："+s.getNum());
                tv_distribution_put.setText("发出金额："+s.getActAmount());
                tv_distribution_surplus.setText("剩余金额："+s.getCash());
            }

            @Override
            public void onFailure(String msg) {
                // Here the login-expired check runs before the toast. The message is shown in both
                // cases.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(DistributionlistActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int status, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });

    }

    /**
     * The parameter is the page number and is sent as a string.
     */
    private void getDate(int page) {

        // A snapshot of keyword taken when the request starts. onSuccess compares it with the live
        // field.
        final String requestKeyword = keyword;
        NyManage.getInstance(DistributionlistActivity.this).actInvitePageInfo(
                keyword,
                ""+page,
                type
                ,new JsonCallback<DistributionlistEntity>() {
                    @Override
                    public void onSuccess(DistributionlistEntity s) {
                        // If the user has typed since this request was sent, the response belongs
                        // to an older search and is ignored. That keeps it from overwriting newer
                        // results.
                        if (!requestKeyword.equals(keyword)) {
                            return;
                        }
                        mLayout.setStatus(11);
                        // On page 1 the old rows are cleared first, so a new search or filter
                        // replaces the list rather than adding to it.
                        if (currentPage == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (s.getList().size() > 0) {
                            mList.addAll(s.getList());
                            mAdapter.notifyDataSetChanged();
                            // The adapter is given the number of rows this page brought. The empty
                            // branch below passes 0.
                            mAdapter.stopLoadingRefreshing(s.getList().size());
                        } else {
                            mAdapter.stopLoadingRefreshing(0);
                            // An empty later page only ends loading. Only an empty first page
                            // switches the layout to the empty state 12.
                            if (currentPage == 1) {
                                mLayout.setStatus(12);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                        if ("登录失效，请重新登录".equals(msg)) {
                            LogginInvalid(DistributionlistActivity.this);
                        }
                        // A failure sets the error state whatever page was requested.
                        mLayout.setStatus(13);
                    }

                    // A null-data answer is handled like an empty page: loading stops, and page 1
                    // shows the empty state.
                    @Override
                    public void OnNullData(int status, String msg) {
                        ToastUtils.showShortToastCenter(mContext, msg);
                        mAdapter.stopLoadingRefreshing(0);
                        if (currentPage == 1) {
                            mLayout.setStatus(12);
                        }
                    }
                });
    }




    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row fills five text views from the record: inviter, real name, type, nickname and
        // status name.
        mAdapter = new CommonRecyclerAdapter<DistributionlistEntity.Distributionlist>(mContext, mList, R.layout.item_extension_list) {
            @Override
            public void convert(ViewHolder holder, DistributionlistEntity.Distributionlist item, int position) {
                holder.setText(R.id.tv_item_getpeople, item.getInviteUserName());
                holder.setText(R.id.tv_item_realName, item.getRealName());
                holder.setText(R.id.tv_item_typeName, item.getTypeName());
                holder.setText(R.id.tv_item_nickName, item.getNickName());
                holder.setText(R.id.tv_item_state, item.getStatusName());
            }
        };
        // The activity receives load-more events and passes each page number to loadData.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(int currentPage) {
        getDate(currentPage);
    }
    /**
     * Builds a new dialog on every call. Each option copies its label into tv_distribution_search,
     * sets type, resets to page 1, reloads and closes the dialog. For example, tv_seven_day sets
     * type to "2" and requests page 1.
     */
    public void dialogTime() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_distribution_search_time, null);
        dialog.setView(view);
        dialog.show();

        final TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
        final TextView tv_three_day = (TextView) view.findViewById(R.id.tv_three_day);
        final TextView tv_seven_day = (TextView) view.findViewById(R.id.tv_seven_day);
        final TextView tv_one_moth = (TextView) view.findViewById(R.id.tv_one_moth);
        final TextView tv_three_moth = (TextView) view.findViewById(R.id.tv_three_moth);

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_all.getText().toString());
                type="0";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
        tv_three_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_three_day.getText().toString());
                type="1";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
        tv_seven_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_seven_day.getText().toString());
                type="2";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
        tv_one_moth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_one_moth.getText().toString());
                type="3";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
        tv_three_moth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_three_moth.getText().toString());
                type="4";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });

    }
}
