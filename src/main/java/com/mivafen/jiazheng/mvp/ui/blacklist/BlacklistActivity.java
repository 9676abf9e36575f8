/*
 * Shows a blacklist screen with two tabs that share one RecyclerView and the list mList. Tab 0
 * pages through the blacklist by keyword through NyManage, with add, edit and delete actions; tab
 * 1 runs a credit check by ID number and name and turns each returned record into a read-only row.
 * changeTitle swaps the visible panels and sets type, which getDate reads to choose the request;
 * loadData, a keyword edit, the query button and a return from the add screen all lead to getDate.
 * Replies update mList, the adapter and the refresh layout's status.
 */
package com.mivafen.jiazheng.mvp.ui.blacklist;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseListActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.BlacklistEntity;
import com.mivafen.jiazheng.bean.BlacklistSelsectEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.FooterView;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.DefaultRefreshLayout;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

import util.xgway.utillibrary.ResouceUtil;

public class BlacklistActivity extends BaseListActivity {

    TopBar topBar;
    RelativeLayout rt_add;
    LinearLayout lt_found;
    EditText et_keyword;
    LinearLayout lt_found2;
    EditText e_found_idcard;
    EditText e_found_name;
    TextView tv_b_in;
    View v_b_in;
    TextView tv_b_out;
    View v_b_out;
    TextView tv_foud2;
    LinearLayout lt_normal;
    LinearLayout lt_list;
    TextView tv_normal;
    /**
     * Current search text; the reply callback compares against it to drop replies for earlier
     * text.
     */
    private String keyword = "";
    /**
     * 0 selects the paged blacklist, 1 the credit check; starts at 0 and is changed only by
     * changeTitle.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist_list);
        // Must run before the topBar calls below, since it fills the view fields; until then they
        // are null.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayout = (DefaultRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_list);
        mLayout.setColorSchemeColors(ResouceUtil.getColor(mContext, R.color.color_63CE9F), ResouceUtil.getColor(mContext, R.color.color_FF3333));
        mLayout.setOnRefreshListener(this);
        mLayout.setOnReloadListener(this);
        mLayout.setStatus(10);
        // Built before initInfo, because initAdapter attaches this footer and also needs
        // mRecyclerView set above.
        loadMoreView = new FooterView(mContext);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initInfo();
    }

    private void initInfo() {
        rt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the shared static means the add screen gets no row, while a row tap
                // stores that row in the same field before opening the same screen; the intent
                // itself carries only intoIndex.
                Constants.blacklistEntityBlacklist = null;
                Intent intent = new Intent(BlacklistActivity.this, BlacklistAddActivity.class);
                intent.putExtra("intoIndex", Constants.intBlacklist);
                startActivityForResult(intent, Constants.intBlacklist);
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts from page 1 with its own request, e.g. typing "ab" sends one
                // request for "a" and one for "ab".
                keyword = s.toString();
                currentPage = 1;
                getDate(currentPage);
            }
        });
        tv_b_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTitle(0);
            }
        });
        tv_b_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTitle(1);
            }
        });
        tv_foud2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                getDate(currentPage);
            }
        });
        initAdapter();
    }

    @Override
    protected void initInject() {

    }

    /**
     * Shows tab i's panels and sets type. Only tab 0 fetches at once; tab 1 waits for the query
     * button, since its request needs the ID and name fields.
     */
    private void changeTitle(int i) {
        if (i == 0) {
            tv_b_in.setTextColor(getResources().getColor(R.color.color_63CE9F));
            v_b_in.setVisibility(View.VISIBLE);
            tv_b_out.setTextColor(getResources().getColor(R.color.color_333333));
            v_b_out.setVisibility(View.GONE);
            type = i;
            lt_found.setVisibility(View.VISIBLE);
            lt_found2.setVisibility(View.GONE);
            rt_add.setVisibility(View.VISIBLE);
            lt_list.setVisibility(View.VISIBLE);
            lt_normal.setVisibility(View.GONE);
        } else {
            tv_b_in.setTextColor(getResources().getColor(R.color.color_333333));
            v_b_in.setVisibility(View.GONE);
            tv_b_out.setTextColor(getResources().getColor(R.color.color_63CE9F));
            v_b_out.setVisibility(View.VISIBLE);
            type = i;
            lt_found.setVisibility(View.GONE);
            lt_found2.setVisibility(View.VISIBLE);
            rt_add.setVisibility(View.GONE);
            lt_list.setVisibility(View.GONE);
            lt_normal.setVisibility(View.VISIBLE);
            tv_normal.setText("点 击 查 询");
        }
        if (i == 0) {
            currentPage = 1;
            getDate(currentPage);
        }
        mList.clear();
    }

    /**
     * The parameter is the page sent; the callbacks read the field currentPage instead, so they
     * act on the page current when the reply arrives. Only tab 0 sends a page; the credit query
     * sends just the ID number and name.
     */
    private void getDate(int currentPage) {
        if (type == 0) {
            // Snapshot of the text at send time; if keyword has changed by the reply, e.g. from
            // "a" to "ab", the reply is dropped so an older result cannot overwrite a newer one.
            final String requestKeyword = keyword;
            NyManage.getInstance(this).userBlacklistPageInfo(currentPage + "", keyword, new JsonCallback<BlacklistEntity>() {
                @Override
                public void onSuccess(BlacklistEntity o) {
                    if (!requestKeyword.equals(keyword)) {
                        return;
                    }
                    mLayout.setStatus(11);
                    // Page 1 replaces the list; later pages append to it.
                    if (BlacklistActivity.this.currentPage == 1) {
                        mList.clear();
                    }
                    // If a page after the first comes back empty, the list stays as it is, paging
                    // ends and no status is changed.
                    if (o.getList().size() > 0) {
                        mList.addAll(o.getList());
                        mAdapter.notifyDataSetChanged();
                        mAdapter.stopLoadingRefreshing(o.getList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                        mAdapter.stopLoadingRefreshing(0);
                        if (BlacklistActivity.this.currentPage == 1) {
                            mLayout.setStatus(12);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.showShortToastCenter(mContext, message);
                    // On the login-invalid message LogginInvalid is called besides the toast;
                    // status 13 is set in either case.
                    if ("登录失效，请重新登录".equals(message)) {
                        LogginInvalid(BlacklistActivity.this);
                    }
                    mLayout.setStatus(13);
                }

                // Ends loading with a count of 0; status 12 is set only on page 1, so an empty
                // later page leaves the rows already shown.
                @Override
                public void OnNullData(int code, String message) {
                    ToastUtils.showShortToastCenter(mContext, message);
                    mAdapter.stopLoadingRefreshing(0);
                    if (BlacklistActivity.this.currentPage == 1) {
                        mLayout.setStatus(12);
                    }
                }
            });
        } else {
            // An ID shorter than 18 characters or a name shorter than 2 stops here with a toast
            // and no request; only the lengths are checked.
            if (e_found_idcard.getText().toString().length() < 18) {
                ToastUtils.showShortToastCenter(mContext, "请输入正确的身份证号");
                return;
            }
            if (e_found_name.getText().toString().length() < 2) {
                ToastUtils.showShortToastCenter(mContext, "请输入正确的姓名");
                return;
            }
            NyManage.getInstance(this).userBlacklistCreditBlackSelect(e_found_idcard.getText().toString(), e_found_name.getText().toString(), new JsonCallback<BlacklistSelsectEntity>() {
                @Override
                public void onSuccess(BlacklistSelsectEntity blacklistSelsectEntity) {
                    mLayout.setStatus(11);
                    // Status "0" shows the normal-credit text in place of the list; any other
                    // status shows the returned records.
                    if ("0".equals(blacklistSelsectEntity.getStatus())) {
                        lt_list.setVisibility(View.GONE);
                        lt_normal.setVisibility(View.VISIBLE);
                        tv_normal.setText("信 用 正 常");
                    } else {
                        lt_list.setVisibility(View.VISIBLE);
                        lt_normal.setVisibility(View.GONE);
                        if (BlacklistActivity.this.currentPage == 1) {
                            mList.clear();
                        }
                        for (int i = 0; i < blacklistSelsectEntity.getList().size(); i++) {
                            // Each record becomes a Blacklist row: remark from its description,
                            // name from the name field, isAction "0" so the adapter hides delete,
                            // and an empty typeName so the row gets no type label or tap action.
                            BlacklistEntity.Blacklist listbeanEntity = new BlacklistEntity.Blacklist();
                            listbeanEntity.setRemark(blacklistSelsectEntity.getList().get(i).getDescription());
                            listbeanEntity.setRealName(e_found_name.getText().toString());
                            listbeanEntity.setIsAction("0");
                            listbeanEntity.setTypeName("");
                            mList.add(listbeanEntity);
                        }
                        if (mList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(blacklistSelsectEntity.getList().size());
                        } else {
                            mAdapter.notifyDataSetChanged();
                            mAdapter.stopLoadingRefreshing(0);
                            if (BlacklistActivity.this.currentPage == 1) {
                                mLayout.setStatus(12);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.showShortToastCenter(mContext, message);
                    if ("登录失效，请重新登录".equals(message)) {
                        LogginInvalid(BlacklistActivity.this);
                    }
                    mLayout.setStatus(13);
                }

                @Override
                public void OnNullData(int code, String message) {
                    ToastUtils.showShortToastCenter(mContext, message);
                    mAdapter.stopLoadingRefreshing(0);
                    if (BlacklistActivity.this.currentPage == 1) {
                        mLayout.setStatus(12);
                    }
                }
            });
        }
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Binds each row; the type label and tap-to-edit depend on typeName, the delete button on
        // isAction.
        mAdapter = new CommonRecyclerAdapter<BlacklistEntity.Blacklist>(mContext, mList, R.layout.item_finance_list) {
            @Override
            public void convert(ViewHolder holder, final BlacklistEntity.Blacklist item, final int position) {
                holder.setText(R.id.tv_title, item.getRealName());
                // A non-empty typeName shows the label and opens the add screen with this row; an
                // empty one hides the label and clears the listener, since reused holders would
                // otherwise keep a previous row's listener.
                if (!"".equals(item.getTypeName())) {
                    holder.setViewVisibility(R.id.tv_type, View.VISIBLE);
                    holder.setText(R.id.tv_type, item.getTypeName());
                    holder.setOnClickListener(R.id.lt_item_button, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Constants.blacklistEntityBlacklist = item;
                            Intent intent = new Intent(BlacklistActivity.this, BlacklistAddActivity.class);
                            intent.putExtra("intoIndex", Constants.intBlacklist);
                            startActivityForResult(intent, Constants.intBlacklist);
                        }
                    });
                } else {
                    holder.setViewVisibility(R.id.tv_type, View.GONE);
                    holder.setOnClickListener(R.id.lt_item_button, null);
                }
                holder.setText(R.id.tv_reark, item.getRemark());
                holder.setText(R.id.tv_from, item.getMobile());
                LinearLayout lt_item_delete = (LinearLayout) holder.getView(R.id.lt_item_delete);
                // Delete shows only when isAction is "1"; rows built by the credit check set "0"
                // and never show it.
                if ("1".equals(item.getIsAction())) {
                    lt_item_delete.setVisibility(View.VISIBLE);
                    holder.setOnClickListener(R.id.lt_item_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog(item.getId(), position);

                        }
                    });
                } else {
                    lt_item_delete.setVisibility(View.GONE);
                }
            }
        };
        // This activity is registered as the load-more listener, and the footer is the FooterView
        // built in onCreate.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(int currentPage) {
        getDate(currentPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10120 reloads page 1; any other result, whatever the request code,
        // leaves the list as it is.
        if (resultCode == 10120) {
            currentPage = 1;
            getDate(currentPage);
        }
    }

    /**
     * position is the adapter index captured when the row was bound. deleteDate removes the row by
     * its id instead, since the list may have changed before the reply arrives.
     */
    public void deleteDialog(final String BlacklistId, final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View deleteView = View.inflate(this, R.layout.dialog_delete, null);
        dialog.setView(deleteView);
        dialog.show();
        // 获取自定义Dialog布局中的控件
        TextView tvCancel = (TextView) deleteView.findViewById(R.id.tv_cancel);
        TextView tvAssign = (TextView) deleteView.findViewById(R.id.tv_assign);
        // 设置监听
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirming sends the delete and dismisses the dialog at once, without waiting for the
        // reply.
        tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDate(BlacklistId, position);
                dialog.dismiss();
            }
        });
    }

    private void deleteDate(final String blacklistId, final int position) {
        NyManage.getInstance(this).userBlacklistDel(blacklistId, new JsonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                // The row leaves the list only after the server accepts the delete; on failure it
                // stays. It is found by its id, since the list may have changed meanwhile.
                for (int i = 0; i < mList.size(); i++) {
                    if (blacklistId.equals(((BlacklistEntity.Blacklist) mList.get(i)).getId())) {
                        mList.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                // A login-invalid failure also calls LogginInvalid; every failure and the
                // OnNullData case show the message and leave the row in place.
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(BlacklistActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, message);

            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });
    }
}
