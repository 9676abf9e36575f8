/*
 * Shows a searchable, paged list of certificate records, filtered by a keyword and a type code.
 * Typing a keyword, picking a filter in the dialog, or returning to the screen each restart from
 * page 1 by calling getDate. Load-more calls loadData with the next page. Each response merges
 * into the shared mList, and the adapter renders that list. A request counter keeps an older
 * successful response from overwriting the results of a newer request.
 */
package com.mivafen.jiazheng.mvp.ui.certificate;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseListActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CertificatelistEntity;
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
 * 证书列表
 */
public class CertificatelistActivity extends BaseListActivity {

	TopBar topBar;
	LinearLayout lt_foud;
	EditText et_keyword;
	LinearLayout lt_search;
	TextView tv_distribution_search;
	RelativeLayout rt_add;

	//搜索
	private String keyword = "";
	private String search = "0";
	private String type = "0";
	/**
	 * Stays 0 until the first onResume, so that first resume does not start a reload.
	 */
	private int firstInto = 0;
	/**
	 * Goes up by one on each getDate call. A successful response is applied only if its captured
	 * number still matches.
	 */
	private int requestSeq = 0;

	@Override
	protected void initInject() {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certificate_list);
		ButterKnife.bind(this);


		topBar.setLeftBtn(R.mipmap.iconfh_left_white);
		topBar.setTextColor();
		topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		// These views are looked up by id rather than bound, since ButterKnife binds only the six
		// fields above.
		mLayout = (DefaultRefreshLayout) findViewById(R.id.refresh_layout);
		mRecyclerView = (RecyclerView) findViewById(R.id.rc_list);
		mLayout.setColorSchemeColors(ResouceUtil.getColor(mContext, R.color.color_63CE9F),
				ResouceUtil.getColor(mContext, R.color.color_FF3333));
		mLayout.setOnRefreshListener(this);
		mLayout.setOnReloadListener(this);
		// 加载中
		mLayout.setStatus(10);

		loadMoreView = new FooterView(mContext);
		loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


		// Must run after the refresh layout and footer are created, because initAdapter attaches
		// loadMoreView to the adapter.
		initInfo();
	}


	private void initInfo() {
		/**
		 * 搜索框监听
		 */
		et_keyword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit stores the whole current text and resets to page 1. Typing "ab"
				// therefore sends two requests, and only the reply for "ab" is applied on success.
				keyword = s.toString();
				currentPage = 1;
				//获取  数据集
				getDate(currentPage);
			}
		});
		//点击搜索  弹出
		lt_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialogTime();
			}
		});
		//添加证书
		rt_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CertificatelistActivity.this, CertificateAddActivity.class);
				startActivity(intent);
			}
		});
		initAdapter();
	}

	private void getDate(final int currentPage) {
		// Captured per call so the callback can tell whether a newer request has started since.
		final int seq = ++requestSeq;
		NyManage.getInstance(CertificatelistActivity.this).certPageRecord(keyword, currentPage + "", type, new JsonCallback<CertificatelistEntity>() {
			@Override
			public void onSuccess(CertificatelistEntity response) {
				// Example: typing "a" sends request 1 and "ab" sends request 2. If reply 1 arrives
				// after request 2 was sent, then 1 != 2 and it is dropped.
				if (seq != requestSeq) {
					return;
				}
				mLayout.setStatus(11);
				// Reads the field, not the parameter. The page in effect when the reply arrives
				// decides whether the list is replaced or appended.
				if (CertificatelistActivity.this.currentPage == 1) {
					mList.clear();
				}
				if (response.getList().size() > 0) {
					mList.addAll(response.getList());
					mAdapter.notifyDataSetChanged();
					// Passes the count received, so the adapter can judge from it whether more
					// pages may exist.
					mAdapter.stopLoadingRefreshing(response.getList().size());
				} else {
					// An empty later page leaves the existing rows on screen. Only an empty first
					// page switches to the empty state.
					if (CertificatelistActivity.this.currentPage == 1) {
						//数据为空
						mLayout.setStatus(12);
					}
					mAdapter.notifyDataSetChanged();
					mAdapter.stopLoadingRefreshing(0);
				}
			}
			@Override
			public void onFailure(String msg) {
				ToastUtils.showShortToastCenter(mContext, msg);
				// Compared against the exact server message text. Any other failure message only
				// shows the toast.
				if ("登录失效，请重新登录".equals(msg)){
					LogginInvalid(CertificatelistActivity.this);
				}

				mLayout.setStatus(13);
			}

			@Override
			public void OnNullData(int code, String msg) {
				ToastUtils.showShortToastCenter(mContext, msg);
				// Ends loading with a zero count, the same as an empty success.
				mAdapter.stopLoadingRefreshing(0);
				if (CertificatelistActivity.this.currentPage == 1) {
					mLayout.setStatus(12);
				}
			}
		});


	}

	/**
	 * 初始化适配器内容
	 */
	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// Binds one record per row. Rows are recycled, so each branch sets both image views'
		// visibility and the state style explicitly.
		mAdapter = new CommonRecyclerAdapter<CertificatelistEntity.Blacklist>(mContext, mList, R.layout.item_certificate_list) {
			@Override
			public void convert(ViewHolder holder, CertificatelistEntity.Blacklist bean, int position) {
				holder.setText(R.id.tv_item_idcard, bean.getStaffNo());
				holder.setText(R.id.tv_item_realName,bean.getStaffName());
				holder.setText(R.id.tv_item_craeattime,bean.getCreateTime());
				String value = "";
				if (!"".equals(bean.getCertPic()) && bean.getCertPic() != null) {
					holder.setViewVisibility(R.id.img_head, View.VISIBLE);
					holder.setViewVisibility(R.id.img_head_bg, View.GONE);
					// Adds an image-processing query to the picture URL, asking the image host for
					// a lower-quality copy.
					Glide.with(CertificatelistActivity.this).load(bean.getCertPic()+"?x-oss-process=image/quality,q_30").into((ImageView)holder.getView(R.id.img_head));
				} else {
					holder.setViewVisibility(R.id.img_head, View.GONE);
					holder.setViewVisibility(R.id.img_head_bg, View.VISIBLE);
				}
				//机构名称 category_name 大类别 level_name  级别
				if (!"".equals(bean.getOrgName()) && bean.getOrgName() != null){
					value =  value+bean.getOrgName() +" " ;
				}
				if (!"".equals(bean.getCategoryName()) && bean.getCategoryName() != null){
					value =  value+bean.getCategoryName() +" " ;
				}
				if (!"".equals(bean.getLevelName()) && bean.getLevelName() != null){
					value =   value+bean.getLevelName() +" ";
				}

				holder.setText(R.id.tv_item_type,value);
				TextView tv_item_state = (TextView) holder.getView(R.id.tv_item_state);
				tv_item_state.setText(bean.getStatusName());
				// Status "1" gets the main-colour background with white text. Every other status,
				// null included, gets grey.
				if ( "1".equals(bean.getStatus()) ){
					tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
					tv_item_state.setTextColor(getResources().getColor(R.color.white));
				}else{
					tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_5dp));
					tv_item_state.setTextColor(getResources().getColor(R.color.color_666666));
				}

			}
		};

		// The adapter calls back into this activity when the list is scrolled to its end, which
		// leads to loadData.
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		mAdapter.addFooterView(loadMoreView);
		mRecyclerView.setAdapter(mAdapter);

	}

	@Override
	protected void loadData(int currentPage) {
		// Called by the base list class with the page to fetch. It reuses the same keyword and
		// type as the other requests.
		getDate(currentPage);
	}

	/**
	 * Builds a fresh dialog on each tap. Each of its three options copies its label into
	 * tv_distribution_search, sets type, reloads page 1 and closes the dialog.
	 */
	public void dialogTime() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		View view = View.inflate(this, R.layout.dialog_search_status, null);
		dialog.setView(view);
		dialog.show();


		final TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
		final TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
		final TextView tv_contract_suc = (TextView) view.findViewById(R.id.tv_contract_suc);
		tv_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_distribution_search.setText(tv_all.getText().toString());
				// "0", "1" and "2" are the type codes sent to certPageRecord for the three
				// options.
				type = "0";
				currentPage = 1;
				getDate(currentPage);
				dialog.dismiss();

			}
		});
		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_distribution_search.setText(tv_submit.getText().toString());
				type = "1";
				currentPage = 1;
				getDate(currentPage);

				dialog.dismiss();
			}
		});
		tv_contract_suc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_distribution_search.setText(tv_contract_suc.getText().toString());
				type = "2";
				currentPage = 1;
				getDate(currentPage);

				dialog.dismiss();
			}
		});
	}
	@Override
	protected void onResume() {
		// Later resumes, such as coming back from CertificateAddActivity, refetch page 1 so the
		// list reflects changes made elsewhere.
		if (firstInto == 0){
			firstInto = 1;
		}else{
			currentPage = 1;
			getDate(currentPage);
		}
		super.onResume();
	}

}
