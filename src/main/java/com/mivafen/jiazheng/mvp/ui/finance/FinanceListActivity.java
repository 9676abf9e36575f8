/*
 * Shows a paged, filterable list of finance entries and lets the user add, edit or delete them.
 * onCreate binds views and sets up the inherited refresh layout, list and footer, then initInfo
 * wires the add button, type filter and keyword box and builds the adapter. Each load goes through
 * getDate, which sends the current keyword and type with a page number and fills the inherited
 * mList. Changing a filter, or coming back from the add/edit screen with result 10110, restarts at
 * page 1. Deletion goes through a confirm dialog, and deleteDate removes the row locally once the
 * server accepts it.
 */
package com.mivafen.jiazheng.mvp.ui.finance;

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
import com.mivafen.jiazheng.bean.FinancelistEntity;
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

public class FinanceListActivity extends BaseListActivity {

    TopBar topBar;
    RelativeLayout rt_add;
    LinearLayout lt_foud;
    LinearLayout lt_search;
    TextView tv_type_s;
    EditText et_keyword;

    /**
     * Every getDate call reads type and keyword, and its success callback compares them again, so
     * they must be set before the reload they belong to.
     */
    private String type = "";//查询收支类型，0是收入，1是支出，空表示所有
    private String keyword = "";//查询关键字

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_list);
        // Binding has to follow setContentView, because it looks up the six view fields in the
        // inflated layout, and topBar is used right after.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // These inherited fields are set here so that initAdapter can use mRecyclerView and
        // loadMoreView later.
        mLayout = (DefaultRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_list);
        mLayout.setColorSchemeColors(
                ResouceUtil.getColor(mContext, R.color.color_63CE9F),
                ResouceUtil.getColor(mContext, R.color.color_FF3333)
        );
        // The activity itself is the refresh and reload listener, through BaseListActivity.
        mLayout.setOnRefreshListener(this);
        mLayout.setOnReloadListener(this);
        mLayout.setStatus(10);
        loadMoreView = new FooterView(mContext);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initInfo();
    }

    private void initInfo() {

        rt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FinanceListActivity.this, FinanceAddActivity.class);
                intent.putExtra("intoIndex", Constants.intFinanceAdd);
                startActivityForResult(intent, Constants.intFinanceAdd);
            }
        });

        lt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogType();
            }
        });

        // Every text change, so one per keystroke, starts a new page-1 load, and the filter check
        // in getDate's success callback throws away replies to older text. For example, typing
        // "ab" sends requests for "a" and then "ab", and if the reply for "a" arrives last it is
        // ignored.
        et_keyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                currentPage = 1;
                getDate(currentPage);
            }
        });

        // getDate's callbacks call mAdapter, so the adapter must exist before any load returns.
        initAdapter();
    }

    /**
     * 获取数据
     */
    private void getDate(final int page) {

        // The filters are captured when the request is sent, so onSuccess can tell whether they
        // changed while the request was in flight.
        final String reqKeyword = keyword;
        final String reqType = type;
        NyManage.getInstance(FinanceListActivity.this).financePageBookInfo(page + "", keyword, type, new JsonCallback<FinancelistEntity>() {
            @Override
            public void onSuccess(FinancelistEntity result) {
                // A response for filters that have since changed is dropped.
                if (!reqKeyword.equals(keyword) || !reqType.equals(type)) {
                    return;
                }
                mLayout.setStatus(11);
                if (page == 1)
                    mList.clear();
                if (result.getList().size() > 0) {
                    mList.addAll(result.getList());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(result.getList().size());
                } else {
                    // An empty page 1 shows the empty state. An empty later page leaves the loaded
                    // rows and ends paging.
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(0);
                    if (page == 1) {
                        mLayout.setStatus(12);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToastCenter(mContext, error);
                // Only this exact login-expired message triggers LogginInvalid. Any other error
                // just shows the toast and sets status 13.
                if ("登录失效，请重新登录".equals(error)) {
                    LogginInvalid(FinanceListActivity.this);
                }
                mLayout.setStatus(13);
            }

            @Override
            public void OnNullData(int stat, String msg) {
                // This callback is handled like an empty result: paging stops, and on page 1 the
                // layout gets status 12, the same status an empty first page gets in onSuccess.
                ToastUtils.showShortToastCenter(mContext, msg);
                mAdapter.stopLoadingRefreshing(0);
                if (page == 1) {
                    mLayout.setStatus(12);
                }
            }
        });
    }


    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows title, remark, source and date, and tv_type joins the type name and the
        // amount with one space, so type name X and amount 50 give "X 50".
        mAdapter = new CommonRecyclerAdapter<FinancelistEntity.Financelist>(mContext, mList, R.layout.item_finance_list) {
            @Override
            public void convert(ViewHolder holder, final FinancelistEntity.Financelist item, final int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_type, item.getTypeName() + " " + item.getAmount());
                holder.setText(R.id.tv_reark, item.getRemark());
                holder.setText(R.id.tv_from, item.getSource());
                holder.setText(R.id.tv_date, item.getBookDate());

                //编辑
                holder.setOnClickListener(R.id.lt_item_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Editing hands the tapped entry to the add screen through the static
                        // Constants.financelistEntity. It uses the same extra and request code as
                        // the add button, which leaves that field untouched.
                        Constants.financelistEntity = item;
                        Intent intent = new Intent(FinanceListActivity.this, FinanceAddActivity.class);
                        intent.putExtra("intoIndex", Constants.intFinanceAdd);
                        startActivityForResult(intent, Constants.intFinanceAdd);
                    }
                });

                //删除
                holder.setOnClickListener(R.id.lt_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the adapter index at bind time; deleteDate removes the entry
                        // from mList by its id.
                        deleteDialog(item.getId(), position);
                    }
                });
            }
        };
        // The activity is also the load-more listener, and the footer added next is the
        // loadMoreView built in onCreate.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Confirm dialog for deleting one entry. Cancel dismisses it, and confirm sends the delete
     * request and dismisses it.
     */
    public void deleteDialog(final String id, final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_delete, null);
        dialog.setView(view);
        dialog.show();
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_assign = (TextView) view.findViewById(R.id.tv_assign);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed right after the request is sent, and the outcome arrives
                // later in deleteDate's callbacks.
                deleteDate(id, position);
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除账目
     *
     * @param id
     */
    private void deleteDate(final String id, final int position) {
        NyManage.getInstance(FinanceListActivity.this).financeBookDel(id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The entry is removed locally only after the server reports success. The list is
                // not reloaded. It is found by its id, since the list may have changed meanwhile.
                for (int i = 0; i < mList.size(); i++) {
                    // The cast reaches getId on the inherited list's elements. Only the first
                    // entry with a matching id is removed, and if none matches nothing is removed
                    // but the adapter is still refreshed.
                    if (id.equals(((FinancelistEntity.Financelist) mList.get(i)).getId())) {
                        mList.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                // A failed delete leaves mList as it was.
                if ("登录失效，请重新登录".equals(error)) {
                    LogginInvalid(FinanceListActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, error);
            }

            @Override
            public void OnNullData(int stat, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    @Override
    protected void loadData(int currentPage) {
        // This is the inherited paging hook, and it takes the same getDate path with whatever
        // keyword and type are current.
        getDate(currentPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10110 reloads from page 1. Any other result, including a cancelled
        // screen, keeps the list, and requestCode is not checked.
        if (resultCode == 10110) {
            currentPage = 1;
            getDate(currentPage);
        }
    }

    /**
     * Each option in the type dialog copies its own label into tv_type_s, sets type, resets to
     * page 1 and reloads while keeping the current keyword. For example, choosing income while the
     * keyword is "rent" requests page "1" with keyword "rent" and type "0". Closing the dialog
     * without a choice changes nothing.
     */
    public void dialogType() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_finance_type2, null);
        dialog.setView(view);
        dialog.show();

        final TextView tv_income = (TextView) view.findViewById(R.id.tv_income);
        final TextView tv_expenditure = (TextView) view.findViewById(R.id.tv_expenditure);
        final TextView tv_all = (TextView) view.findViewById(R.id.tv_all);

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_type_s.setText(tv_all.getText().toString());
                type = "";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
        tv_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_type_s.setText(tv_income.getText().toString());
                type = "0";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });

        tv_expenditure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_type_s.setText(tv_expenditure.getText().toString());
                type = "1";
                currentPage = 1;
                getDate(currentPage);
                dialog.dismiss();
            }
        });
    }
}
