/*
 * Shows a paged, searchable list of distribution invite records, fetched through
 * NyManage.actOfflineInvitePageInfo with three shared inputs: the typed keyword, a type string
 * chosen by the two tabs or the time dialog, and the page number. Every filter change sets the
 * inherited currentPage to 1 and calls getDate. On page 1 its success callback clears mList, and
 * on later pages it appends, so refresh, filtering and paging share one path. Each row can move
 * its record to status "2" or "3" through actOfflineInviteUpdateRecordStatus, updating the bound
 * item and, if the row view still shows it, the row itself.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseListActivity;
import com.mivafen.jiazheng.R;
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

/**
 * 他人 - 分销列表
 */
public class ExtensionDistributionlistActivity extends BaseListActivity {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.lt_foud)
    LinearLayout lt_foud;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    /**
     * Search text sent with each list request; replaced on every edit of et_keyword, and read
     * again in getDate's success callback to detect replies for older text.
     */
    private String keyword = "";
    private String search = "0";
    @BindView(R.id.lt_search)
    LinearLayout lt_search;
    @BindView(R.id.tv_distribution_search)
    TextView tv_distribution_search;

    @BindView(R.id.tv_e_c)
    TextView tv_e_c;
    @BindView(R.id.v_e_c)
    View v_e_c;
    @BindView(R.id.tv_e_h)
    TextView tv_e_h;
    @BindView(R.id.v_e_h)
    View v_e_h;
    //分销列表 1 可使用  0已失效
    private String type = "1";


    /**
     * Left empty: this screen gets its views from ButterKnife and its requests from
     * NyManage.getInstance rather than from injection.
     */
    @Override
    protected void initInject() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_list);
        // Must follow setContentView, because the @BindView ids are looked up in the inflated
        // layout; every binding is required, so a missing id fails here rather than later.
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
        // The right-hand "设置" text opens ExtensionDistributionSettingActivity with an empty Intent
        // and no result expected back.
        topBar.setRightText0("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExtensionDistributionlistActivity.this, ExtensionDistributionSettingActivity.class);
                startActivity(intent);
            }
        });
        // mLayout and mRecyclerView come from the base class and are looked up by hand. They must
        // be assigned before initInfo, because initAdapter installs the layout manager and adapter
        // on mRecyclerView.
        mLayout = (DefaultRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_list);
        mLayout.setColorSchemeColors(ResouceUtil.getColor(mContext, R.color.color_63CE9F), ResouceUtil.getColor(mContext, R.color.color_FF3333));
        mLayout.setOnRefreshListener(this);
        mLayout.setOnReloadListener(this);
        // The status codes are set as follows: 10 at start, 11 on any success, 12 when page 1
        // comes back empty or as null data, 13 on failure.
        mLayout.setStatus(10);
        // Created here, ahead of initInfo, because initAdapter adds this same instance as the
        // adapter's footer; it spans the list width and wraps its content height.
        loadMoreView = new FooterView(mContext);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initInfo();

        // The first tab selects type "1" (usable) and the second type "0" (expired); changeTitle
        // does the styling and the reload.
        tv_e_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTitle(0);
            }
        });
        tv_e_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTitle(1);
            }
        });
    }

    /**
     * Highlights the tapped tab with green text and a visible underline, greys the other, stores
     * the matching type and reloads. For i == 0 type becomes "1"; any other i gives "0".
     * currentPage is reset to 1 because getDate's success handler clears mList only when the field
     * is 1, so the old tab's rows are replaced instead of having the new tab's rows appended to
     * them.
     */
    private void changeTitle(int i) {
        if(i==0){
            tv_e_c.setTextColor(getResources().getColor(R.color.color_63CE9F));
            v_e_c.setVisibility(View.VISIBLE);
            tv_e_h.setTextColor(getResources().getColor(R.color.color_333333));
            v_e_h.setVisibility(View.GONE);
            type = "1";
        }else {
            tv_e_c.setTextColor(getResources().getColor(R.color.color_333333));
            v_e_c.setVisibility(View.GONE);
            tv_e_h.setTextColor(getResources().getColor(R.color.color_63CE9F));
            v_e_h.setVisibility(View.VISIBLE);
            type = "0";
        }
        currentPage = 1;
        getDate(currentPage);
    }

    /**
     * Wires the keyword box, then builds the adapter; runs once from onCreate after the recycler
     * view and footer exist.
     */
    private void initInfo() {
        //输入框
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so typing "abc" sends three page-1 requests, with "a",
                // "ab" and "abc". If the first two replies arrive after the text has moved on,
                // getDate drops them. An empty box sends an empty keyword.
                keyword = s.toString();
                currentPage = 1;
                getDate(currentPage);
            }
        });

        initAdapter();
    }

    /**
     * Requests one page for the current keyword and type and merges it into mList. The parameter
     * shadows the field: the request sends the argument, while the callbacks test the field
     * currentPage to choose between clearing and appending and to decide on the empty state. The
     * callers in this class set the field to 1 and pass it in.
     */
    private void getDate(int currentPage) {
        // Snapshot of the keyword this request carries, taken at the moment the request is built,
        // so onSuccess can compare it with the live value.
        final String requestKeyword = keyword;
        NyManage.getInstance(this).actOfflineInvitePageInfo(
                keyword,
                currentPage + "",
                type,
                new JsonCallback<DistributionlistEntity>() {
                    @Override
                    public void onSuccess(DistributionlistEntity result) {
                        // Example: a request goes out with "ab" and the user then types "abc". The
                        // "ab" reply meets keyword "abc" and returns here, without touching the
                        // list, the status or the load-more state.
                        if (!requestKeyword.equals(keyword)) {
                            return;
                        }
                        mLayout.setStatus(11);
                        // On page 1 the previous rows are dropped before the new ones are added,
                        // so a refresh or filter change replaces the list; any later page appends
                        // to it.
                        if (ExtensionDistributionlistActivity.this.currentPage == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();

                        }

                        // stopLoadingRefreshing gets the rows this page added, so an empty page ends
                        // paging.
                        if (result.getList().size() > 0) {
                            mList.addAll(result.getList());
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(result.getList().size());

                        } else {
                            mAdapter.stopLoadingRefreshing(0);
                            // An empty later page keeps the rows already shown; only an empty
                            // first page switches the layout to its empty state.
                            if (ExtensionDistributionlistActivity.this.currentPage == 1) {
                                mLayout.setStatus(12);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String err_message) {
                        ToastUtils.showShortToastCenter(mContext, err_message);
                        // The login-expired branch compares the whole message text, so any other
                        // wording only produces the toast before the status change.
                        if ("登录失效，请重新登录".equals(err_message)) {
                            LogginInvalid(ExtensionDistributionlistActivity.this);
                        }
                        mLayout.setStatus(13);
                    }

                    @Override
                    public void OnNullData(int no_data_code, String err_message) {
                        ToastUtils.showShortToastCenter(mContext, err_message);
                        // Reports zero added rows so the adapter's loading state ends, after the
                        // server message has been shown.
                        mAdapter.stopLoadingRefreshing(0);
                        if (ExtensionDistributionlistActivity.this.currentPage == 1) {
                            mLayout.setStatus(12);
                        }
                    }
                });

    }

    /**
     * Override of the base class's page-loading hook; forwards the page number unchanged to
     * getDate, which sends it as the page parameter.
     */
    @Override
    protected void loadData(int currentPage) {
        getDate(currentPage);
    }

    /**
     * Builds the row adapter over the inherited mList, so each change to mList has to be followed
     * by a notify call on mAdapter, as getDate does. Each row binds one
     * DistributionlistEntity.Distributionlist into item_extension_list.
     */
    private void initAdapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonRecyclerAdapter<DistributionlistEntity.Distributionlist>(mContext, mList, R.layout.item_extension_list) {
            @Override
            public void convert(final ViewHolder holder, final DistributionlistEntity.Distributionlist item, int viewType) {

                //头像
                if (!"".equals(item.getHeadImg()) && item.getHeadImg() != null) {
                    // A non-empty URL hides the placeholder and loads the image. Null or empty
                    // shows the placeholder instead. Both branches set both views, because a
                    // recycled row keeps the visibility left by its previous item.
                    holder.getView(R.id.img_head_bg).setVisibility(View.GONE);
                    holder.getView(R.id.img_head).setVisibility(View.VISIBLE);
                    // This activity is passed as the Glide owner, so the load follows the
                    // activity's lifecycle; an image-processing query string is appended to the
                    // stored URL.
                    Glide.with(ExtensionDistributionlistActivity.this).load(item.getHeadImg()+ "?x-oss-process=image/quality,q_30").into((ImageView) holder.getView(R.id.img_head));
                } else {
                    holder.getView(R.id.img_head_bg).setVisibility(View.VISIBLE);
                    holder.getView(R.id.img_head).setVisibility(View.GONE);
                }
                //填写对象
                holder.setText(R.id.tv_item_getpeople, item.getInviteUserName());
                //真实姓名
                holder.setText(R.id.tv_item_realName,item.getRealName());
                holder.setText(R.id.tv_item_typeName, item.getTypeName());
                //用户昵称
                holder.setText(R.id.tv_item_nickName, item.getNickName());
                //状态
                final TextView tv_item_state = (TextView) holder.getView(R.id.tv_item_state);
                // Tags the status view with the item it now shows, so the async status callbacks
                // below can tell whether this recycled row still belongs to the same record before
                // repainting it.
                tv_item_state.setTag(item);
                tv_item_state.setText(item.getStatusName());
                // Only status "1" shows the action buttons and the highlighted badge; every other
                // value, including "2" and "3" set by the actions below, gets the grey badge and
                // hidden buttons.
                if ("1".equals(item.getStatus())) {
                    holder.setViewVisibility(R.id.lt_button, View.VISIBLE);
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv_item_state.setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.setViewVisibility(R.id.lt_button, View.GONE);
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_5dp));
                    tv_item_state.setTextColor(getResources().getColor(R.color.color_666666));
                }
                holder.setText(R.id.tv_item_state, item.getStatusName());
                //发红包
                holder.setOnClickListener(R.id.lt_item_put, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeStatus();
                    }

                    // Sends status "2" for this record. On success the item's fields are changed
                    // in place, so a later rebind draws the new state. The row is repainted only
                    // if its tag still points at this item; otherwise the view now shows another
                    // record and is left alone.
                    private void changeStatus() {
                        NyManage.getInstance(ExtensionDistributionlistActivity.this).actOfflineInviteUpdateRecordStatus(
                                item.getId(),
                                "2",
                                new JsonCallback<String>() {
                                    @Override
                                    public void onSuccess(String jsonStr) {
                                        item.status = "2";
                                        item.statusName = "已发红包";
                                        // Identity comparison: it asks whether the row was rebound
                                        // to a different object since the click, not whether two
                                        // records are equal.
                                        if (tv_item_state.getTag() == item) {
                                            holder.setText(R.id.tv_item_state, "已发红包");
                                            holder.setViewVisibility(R.id.lt_button, View.GONE);
                                            tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_5dp));
                                            tv_item_state.setTextColor(getResources().getColor(R.color.color_666666));
                                        }

                                    }

                                    @Override
                                    public void onFailure(String err_message) {
                                        ToastUtils.showShortToastCenter(mContext, err_message);
                                        if ("登录失效，请重新登录".equals(err_message)) {
                                            LogginInvalid(ExtensionDistributionlistActivity.this);
                                        }
                                    }

                                    @Override
                                    public void OnNullData(int no_data_code, String err_message) {
                                        ToastUtils.showShortToastCenter(mContext, err_message);
                                    }
                                });
                    }
                });
                //设置失效
                holder.setOnClickListener(R.id.lt_item_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeStatus();
                    }

                    // Same flow as the red-packet action, but it sends status "3", which the row
                    // then shows as "已失效" with the buttons hidden.
                    private void changeStatus() {
                        NyManage.getInstance(ExtensionDistributionlistActivity.this).actOfflineInviteUpdateRecordStatus(
                                item.getId(),
                                "3",
                                new JsonCallback<String>() {
                                    @Override
                                    public void onSuccess(String jsonStr) {
                                        item.status = "3";
                                        item.statusName = "已失效";
                                        if (tv_item_state.getTag() == item) {
                                            holder.setText(R.id.tv_item_state, "已失效");
                                            holder.setViewVisibility(R.id.lt_button, View.GONE);
                                            tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_5dp));
                                            tv_item_state.setTextColor(getResources().getColor(R.color.color_666666));
                                        }
                                    }

                                    @Override
                                    public void onFailure(String err_message) {
                                        ToastUtils.showShortToastCenter(mContext, err_message);
                                        if ("登录失效，请重新登录".equals(err_message)) {
                                            LogginInvalid(ExtensionDistributionlistActivity.this);
                                        }
                                    }

                                    @Override
                                    public void OnNullData(int no_data_code, String err_message) {
                                        ToastUtils.showShortToastCenter(mContext, err_message);
                                    }
                                });
                    }

                });
            }
        };
        // Load-more events go to this activity. The footer added next is the loadMoreView built in
        // onCreate, which is why that view has to exist before this method runs.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);

    }
    /**
     * 时间弹框
     */
    public void dialogTime() {
        //弹出时间弹框
        final AlertDialog dialog = new AlertDialog.Builder(
                ExtensionDistributionlistActivity.this).create();
        // Builds a one-off dialog with five period options. Each option copies its label into
        // tv_distribution_search and writes type "0" to "4", in the order all, 3 days, 7 days, 1
        // month, 3 months. It then resets to page 1, reloads and dismisses. The tabs write the
        // same type field, so the next request sends whichever control was used last.
        View view = View.inflate(ExtensionDistributionlistActivity.this,
                R.layout.dialog_distribution_search_time, null);
        dialog.setView(view);
        dialog.show();

        // Final so that each anonymous click listener can read its own option's label.
        final TextView tv_all,tv_three_day,tv_seven_day,tv_one_moth,tv_three_moth;
        tv_all = (TextView)view. findViewById(R.id.tv_all);
        tv_three_day = (TextView) view.findViewById(R.id.tv_three_day);
        tv_seven_day = (TextView)view .findViewById(R.id.tv_seven_day);
        tv_one_moth = (TextView) view.findViewById(R.id.tv_one_moth);
        tv_three_moth = (TextView) view.findViewById(R.id.tv_three_moth);
        //全部
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_all.getText().toString());
                type = "0";
                currentPage = 1;
                getDate(currentPage);
                // Dismissed after the request is sent; getDate's callbacks handle the reply
                // whether or not the dialog is still open.
                dialog.dismiss();

            }
        });
        //近3天
        tv_three_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_three_day.getText().toString());
                type = "1";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
        //近7天
        tv_seven_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_seven_day.getText().toString());
                type = "2";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
        //近1个月
        tv_one_moth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_one_moth.getText().toString());
                type = "3";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
        //近3个月
        tv_three_moth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_distribution_search.setText(tv_three_moth.getText().toString());
                type = "4";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
    }
}
