/*
 * Shows a list of finance entries fetched from the server, where each row offers a link to a
 * detail list, a call button, or neither. onCreate binds the views, wires the top bar's back
 * button and calls initInfo, which creates one list shared by the adapter and the network
 * callback. getDate requests the data through NyManage; on success it refills that shared list in
 * place and tells the adapter to redraw, while failures become a toast. The inner adapter reads
 * the same list by position and calls back into callPhone or starts FinanceListActivity when a
 * row's buttons are tapped.
 */
package com.mivafen.jiazheng.mvp.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.FinanceEntity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.CallUtils;

import java.util.ArrayList;
import java.util.List;

public class FinanceActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.rc_list)
    RecyclerView rc_list;


    private List<FinanceEntity.FinanceList> financelList;

    private GridLayoutManager gridLayoutManager;
    private FinanceAdapter financeAdapter;

    @Override
    public int getLayoutId() {
        // The layout is not supplied through this method; onCreate calls setContentView itself.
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
        setContentView(R.layout.activity_finance);
        // Binding must follow setContentView because it looks up topBar and rc_list in the
        // inflated layout; before that the topBar calls below would hit null fields.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initInfo();
    }

    private void initInfo() {
        // The same list instance goes to the adapter, so the clear and addAll in getDate change
        // what is shown without building a new adapter.
        financelList = new ArrayList<FinanceEntity.FinanceList>();
        financeAdapter = new FinanceAdapter(this, financelList);
        // A span count of 1 makes the grid a single column, one entry per row.
        gridLayoutManager = new GridLayoutManager(this, 1);
        rc_list.setLayoutManager(gridLayoutManager);
        rc_list.setAdapter(financeAdapter);
        // Fetching last means the adapter is already attached when the callback calls
        // notifyDataSetChanged.
        getDate();
    }

    private void getDate() {
        NyManage.getInstance(this).initInfo(new JsonCallback<FinanceEntity>() {
            @Override
            public void onSuccess(FinanceEntity responseEntity) {

                // An empty result keeps whatever rows are already shown: a first load with 0 items
                // leaves the list empty, while a reload with 0 items leaves the previous entries
                // in place.
                if (responseEntity.getList().size() > 0) {
                    financelList.clear();
                    financelList.addAll(responseEntity.getList());
                    financeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String strErrorInfo) {
                // Only this exact message triggers LogginInvalid; the toast below is shown for
                // every failure, including this one.
                if ("登录失效，请重新登录".equals(strErrorInfo)) {
                    LogginInvalid(FinanceActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, strErrorInfo);
            }

            @Override
            public void OnNullData(int errorCode, String strErrorInfo) {
                // The error code is not used; only the text reaches the user.
                ToastUtils.showShortToastCenter(mContext, strErrorInfo);
            }


        });
    }

    /**
     * 拨打电话（直接拨打电话）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_CALL dials at once without the dialer screen, and needs the CALL_PHONE
        // permission. Without it the dialer is opened with the number instead.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number goes into the tel: URI as given, with no cleanup of spaces or other
        // characters.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        CallUtils.call(this, intent);
    }

    /**
     * Holds a reference to the activity's list rather than a copy, so it must be notified after
     * any change to that list; as an inner class it can call the activity's callPhone and
     * startActivity.
     */
    public class FinanceAdapter extends RecyclerView.Adapter<FinanceAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<FinanceEntity.FinanceList> mDatas;

        public FinanceAdapter(Context context, List<FinanceEntity.FinanceList> datats) {
            mInflater = LayoutInflater.from(context);
            this.mDatas = datats;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets the RecyclerView add the row itself while the
            // parent still supplies layout params.
            View view = mInflater.inflate(R.layout.item_finance, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tv_title.setText(mDatas.get(position).getTitle());
            holder.tv_reark.setText(mDatas.get(position).getRemark());
            holder.tv_mag.setText(mDatas.get(position).getMsg());
            // Rows split three ways: a title equal to this fixed text shows only the look link;
            // otherwise a non-empty mobile shows only the call button; otherwise both are hidden.
            // Every branch sets both views because holders are reused and would keep a previous
            // row's visibility.
            if ("资金流水".equals(mDatas.get(position).getTitle())) {
                holder.lt_item_call.setVisibility(View.GONE);
                holder.lt_item_look.setVisibility(View.VISIBLE);
            } else {
                if (mDatas.get(position).getMobile() != null && !"".equals(mDatas.get(position).getMobile())) {
                    holder.lt_item_call.setVisibility(View.VISIBLE);
                    holder.lt_item_look.setVisibility(View.GONE);
                } else {
                    holder.lt_item_call.setVisibility(View.GONE);
                    holder.lt_item_look.setVisibility(View.GONE);
                }
            }


            holder.lt_item_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phnoe = mDatas.get(position).getMobile();
                    // The mobile is checked again at tap time, so an empty number never reaches
                    // callPhone.
                    if (phnoe != null && !"".equals(phnoe)) {
                        callPhone(phnoe);
                    }
                }
            });

            holder.lt_item_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No extras are passed, so the opened screen is not told which row was tapped.
                    Intent intent = new Intent(FinanceActivity.this, FinanceListActivity.class);
                    startActivity(intent);
                }
            });


        }

        /**
         * Keeps the five row views found once per inflated row, so binding a reused holder does
         * not search the view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;
            TextView tv_reark;
            TextView tv_mag;
            LinearLayout lt_item_call;
            LinearLayout lt_item_look;


            public ViewHolder(View view) {
                super(view);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_reark = (TextView) view.findViewById(R.id.tv_reark);
                tv_mag = (TextView) view.findViewById(R.id.tv_mag);
                lt_item_call = (LinearLayout) view.findViewById(R.id.lt_item_call);
                lt_item_look = (LinearLayout) view.findViewById(R.id.lt_item_look);
            }
        }

    }
}
