/*
 * Shows a paged, keyword-filtered list of visitor records from the server and lets the user change
 * a visitor's status from a button on each row. onCreateView binds the views, then onViewCreated
 * runs initInfo, which wires the keyword field and the search button and then builds the adapter.
 * The list, adapter, page counter and status layout it uses are inherited fields. Typing only
 * stores the keyword; tapping the search container resets currentPage to 1 and fetches page 1,
 * while load-more requests arrive through loadData. Each response clears the list only when
 * currentPage is 1 and otherwise appends, so currentPage must be set before a request is sent.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite.fragment;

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
import com.mivafen.jiazheng.bean.VisitorListEntity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

/**
 * 功能描述：访客管理fragment
 **/
public class VisitorListFragment extends BaseListFragment {


    /**
     * Package-visible so the binding class in this package can assign it; it stays null until
     * ButterKnife.bind runs in onCreateView.
     */
    LinearLayout lt_foud;
    EditText et_keyword;
    /**
     * Holds the last text typed into et_keyword and is sent with every page request; it starts as
     * an empty string and changes only through the text watcher.
     */
    private String keyword="";

    public static VisitorListFragment newInstance() {
        VisitorListFragment fragment = new VisitorListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here, before onViewCreated, fills lt_foud and et_keyword, which initInfo uses
        // right away.
        mConvertView = inflater.inflate(R.layout.fragment_visitor_list, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    private void initInfo() {

        // Only afterTextChanged does any work, so editing never sends a request by itself.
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
            }
        });
        lt_foud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset before the request so the response handler sees page 1 and replaces the
                // old rows instead of appending to them.
                currentPage = 1;
                getDetails(1);
            }
        });
        // The adapter is built after the listeners and is given the inherited mList, which the
        // handlers below change before calling notifyDataSetChanged.
        initAdapter();
    }
    /*
    拉黑
     */
    private void intoBliack(String userId, final int position) {
        final Object target = mList.get(position);
        // The update request sends only the visitor id. A failure shows the server message and
        // calls LogginInvalid only when that message is exactly the login-expired text checked
        // below.
        NyManage.getInstance(getActivity()).companyWebInfoUpdateUserStatus(userId, new JsonCallback<String>() {
            @Override
            public void onSuccess(String responseData) {
                // Removes the row that was tapped, which is looked up when the request starts,
                // so a reloaded or shifted list does not lose a different row.
                mList.remove(target);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(getActivity());
                }
            }

            // A null-data reply only shows the message, and the row stays in the list.
            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Sets a vertical linear layout and binds each VisitorList row. It then registers this
     * fragment for load-more with the inherited footer view and attaches the adapter.
     */
    private void initAdapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonRecyclerAdapter<VisitorListEntity.VisitorList>(mContext,
                mList,
                R.layout.item_visitor_list) {
            @Override
            public void convert(ViewHolder holder, VisitorListEntity.VisitorList mVisitorList, int position) {

                ImageView img_pic=holder.getView(R.id.img_pic);
                // A null or empty headImg hides img_pic and shows the img_pic2 placeholder.
                // Otherwise the image is loaded with a fixed quality query string appended to its
                // URL.
                if(mVisitorList.getHeadImg()!=null&&!"".equals(mVisitorList.getHeadImg())) {
                    holder.setViewVisibility(R.id.img_pic, View.VISIBLE);
                    holder.setViewVisibility(R.id.img_pic2, View.GONE);
                    Glide.with(getActivity()).load(mVisitorList.getHeadImg()+"?x-oss-process=image/quality,q_60").into(img_pic);
                }else{
                    holder.setViewVisibility(R.id.img_pic, View.GONE);
                    holder.setViewVisibility(R.id.img_pic2, View.VISIBLE);
                }
                holder.setText(R.id.tv_name, "用户：" + mVisitorList.getName());
                holder.setText(R.id.tv_creat_time, "最新时间：" + mVisitorList.getUpdateTime());
                holder.setText(R.id.tv_real_name, "姓名：" + mVisitorList.getRealName());
                holder.setText(R.id.tv_context, "手机：" + mVisitorList.getMobile());
                final TextView tv_item_state=holder.getView(R.id.tv_button_b);
                // Only a status of exactly "1" gets the add-to-blacklist label and the main-colour
                // button. Any other value, including null, gets the grey blocked style.
                if("1".equals(mVisitorList.getStatus())){
                    tv_item_state.setText("加入黑名单");
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv_item_state.setTextColor(getResources().getColor(R.color.white));
                }else{
                    tv_item_state.setText("已拉黑");
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_5dp));
                    tv_item_state.setTextColor(getResources().getColor(R.color.color_666666));
                }

                // The click passes the id and the position this row had when it was bound;
                // intoBliack reads the row object at that position when the tap happens.
                holder.setOnClickListener(R.id.lt_button_b, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intoBliack(mVisitorList.getId(), position);
                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(int page) {
        getDetails(page);
    }

    private void getDetails(int page) {
        NyManage.getInstance(getActivity()).companyWebInfoPageUser(page+"",keyword, new JsonCallback<VisitorListEntity>() {
            @Override
            public void onSuccess(VisitorListEntity mVisitorList) {
                // Status 11 is set on every successful response before the rows are handled; for
                // page 1 it is replaced with 12 when no rows come back.
                mLayout.setStatus(11);
                if (currentPage == 1) {
                    mList.clear();
                }
                if (mVisitorList.getList().size() > 0) {
                    mList.addAll(mVisitorList.getList());
                    mAdapter.notifyDataSetChanged();
                    // stopLoadingRefreshing gets the number of rows received, for example 7 when
                    // seven rows arrive, or 0 in the empty branch below.
                    mAdapter.stopLoadingRefreshing(mVisitorList.getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(0);
                    if (currentPage == 1)
                        mLayout.setStatus(12);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(getActivity());
                }
                // A failure leaves mList untouched and sets status 13.
                mLayout.setStatus(13);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
                // Stops loading with a count of 0 and shows status 12 only for page 1, keeping any
                // rows already listed.
                mAdapter.stopLoadingRefreshing(0);
                if (currentPage == 1) {
                    mLayout.setStatus(12);
                }
            }
        });
    }

}
