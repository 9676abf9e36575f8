/*
 * Lists news items page by page in a recycler view and reloads them by keyword or by type. The
 * search row opens NoticeTypeActivity for a result. The chosen type comes back through the static
 * Constants.newTypCode, is copied into type, and page 1 is fetched again. getDetails sends the
 * keyword text, page number and type to NyManage.noticePageInfo. Its callbacks fill the inherited
 * mList, refresh mAdapter and set a status code on mLayout. Later pages come in through the
 * inherited loadData hook.
 */
package com.mivafen.jiazheng.mvp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.BaseListFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.NewListEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.notice.NoticeTypeActivity;
import com.mivafen.jiazheng.mvp.ui.selector.LookWebActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

public class NewsFragment extends BaseListFragment {

    LinearLayout lt_search;
    LinearLayout lt_foud;
    EditText et_keyword;
    LinearLayout lt_send;
    /**
     * Type filter sent with every request. It starts empty and is replaced by Constants.newTypCode
     * once the picker returns.
     */
    private String type = "";
    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the four view fields here, before returning, because initInfo in onViewCreated
        // sets listeners on them straight away.
        this.mConvertView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, this.mConvertView);
        return this.mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    private void initInfo() {

        lt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NoticeTypeActivity.class);
                // NoticeFragment opens the same activity with 2 and Constants.intNotice. The
                // request code here is also the result code that onActivityResult waits for.
                intent.putExtra("inIndex", 1);
                intent.putExtra("intoIndex", Constants.intNew);
                startActivityForResult(intent, Constants.intNew);
            }
        });
        lt_foud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the shared currentPage field to 1 before fetching. The response callbacks
                // read currentPage, not the page argument, to decide whether to clear mList. The
                // keyword is read from et_keyword at the moment of the click.
                getDetails(currentPage = 1);
            }
        });
        lt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mAdapter = new CommonRecyclerAdapter<NewListEntity.NewList>(mContext, this.mList, R.layout.item_new_list) {
            @Override
            public void convert(ViewHolder holder, NewListEntity.NewList item, int position) {
                ImageView view = (ImageView) holder.getView(R.id.img_pic);
                // The cover is loaded only for a non-null, non-empty URL, with a fixed
                // image-processing query string appended. Otherwise the ImageView is not touched.
                if(item.getCoverUrl()!=null&&!"".equals(item.getCoverUrl())){
                    Glide.with(getActivity()).load(item.getCoverUrl()+"?x-oss-process=image/quality,q_30").into(view);
                }
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_tag, item.getTag());
                holder.setText(R.id.tv_creat_time, item.getCreateTime());
                // An is_charge value other than "0" or "1" leaves the badge's text and background
                // as they were.
                TextView tv_item_state = (TextView) holder.getView(R.id.tv_item_state);
                //资讯是否收费，0表示免费，1表示收费
                if("0".equals(item.getIs_charge())){
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv_item_state.setText("免费");
                }else if("1".equals(item.getIs_charge())){
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                    tv_item_state.setText("收费");
                }
                holder.setOnClickListener(R.id.lt_itme_news, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击进入资讯详情
                        Intent intent = new Intent(getActivity(), LookWebActivity.class);
                        // Appends the saved token as a token parameter, read from SPUtils with an
                        // empty default. With no saved token, the suffix ends right after the
                        // equals sign.
                        intent.putExtra("intoUrl", item.getUrl()+"&token="+(String) SPUtils.get("token", ""));
                        startActivity(intent);
                    }
                });
            }
        };
        ((CommonRecyclerAdapter) this.mAdapter).setOnLoadMoreListener(this, this.mRecyclerView);
        ((CommonRecyclerAdapter) this.mAdapter).addFooterView(this.loadMoreView);
        // The load-more listener (the fragment itself) and the footer are attached before the
        // adapter is set on the list.
        this.mRecyclerView.setAdapter(this.mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. The chosen type is read from the static
        // Constants.newTypCode, not from data. A null there is turned into an empty string, so
        // type is not null after this path.
        if (resultCode == Constants.intNew) {
            if (Constants.newTypCode == null) {
                Constants.newTypCode = "";
            }
            type = Constants.newTypCode;
            getDetails(currentPage = 1);
        }
    }

    @Override
    protected void loadData(int currentPage) {
        getDetails(currentPage);
    }

    private void getDetails(int page) {
        // The page goes as a decimal string, e.g. page 3 becomes "3". The keyword goes exactly as
        // typed, including an empty string.
        NyManage.getInstance(getActivity()).noticePageInfo(et_keyword.getText().toString(),page+"", type, new JsonCallback<NewListEntity>() {
            @Override
            public void onSuccess(NewListEntity newListEntity) {
                mLayout.setStatus(11);
                // Reads the currentPage field when the response arrives: on 1, mList is cleared
                // first, and on higher pages rows are appended.
                if(currentPage==1){
                    mList.clear();
                }
                if(newListEntity.getList().size()>0){
                    mList.addAll(newListEntity.getList());
                    mAdapter.notifyDataSetChanged();
                    // Passes the number of rows this page returned, e.g. 10 rows gives
                    // stopLoadingRefreshing(10).
                    mAdapter.stopLoadingRefreshing(newListEntity.getList().size());
                }else {
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(0);
                    // An empty first page sets status 12. An empty later page keeps the rows
                    // already shown.
                    if(currentPage==1){
                        mLayout.setStatus(12);
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                // A failure with this exact message text also calls LogginInvalid. Every failure
                // shows a toast and sets status 13.
                if("登录失效，请重新登录".equals(msg)){
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext, msg);
                mLayout.setStatus(13);
            }

            @Override
            public void OnNullData(int code, String msg) {
                // Stops loading with a count of 0. Status 12 replaces the view only when this was
                // page 1.
                ToastUtils.showShortToastCenter(mContext, msg);
                mAdapter.stopLoadingRefreshing(0);
                if(currentPage==1){
                    mLayout.setStatus(12);
                }
            }
        });

    }

}
