/*
 * Lets the user pick one certificate level from a server-loaded two-level list and hands the
 * choice back through static fields in Constants. getDate fills list from certGetInitInfo.
 * TheAdapter shows one full-width row per category, each with a title and a nested three-column
 * grid built on every bind by a new ChooseAdapter over that category's levels. Tapping a level
 * writes the category's and the level's ids and names into Constants and finishes, with no result
 * code or intent data set.
 */
package com.mivafen.jiazheng.mvp.ui.selector;

import android.content.Context;
import android.content.Intent;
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
import com.mivafen.jiazheng.bean.CertificateSelectlistEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectorCertificateActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rc_selector)
    RecyclerView rc_selector;
    private TheAdapter theAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Overwritten on each bind of TheAdapter; each nested RecyclerView keeps its own manager, so
     * this field only refers to the most recent one.
     */
    private GridLayoutManager gridLayoutManager2;
    /**
     * Categories for the outer list, shared by reference with theAdapter and read by
     * ChooseAdapter's click handler through bigPosition.
     */
    private List<CertificateSelectlistEntity.CertificateSelectlist> list;
    private int intoIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_selector);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        intoIndex = intent.getIntExtra("intoIndex", 0);
        initInfo();
    }

    /**
     * One column, so each category row spans the full width; list and adapter exist before getDate
     * starts the request.
     */
    private void initInfo() {
        list = new ArrayList<CertificateSelectlistEntity.CertificateSelectlist>();
        theAdapter = new TheAdapter(this, list);
        gridLayoutManager = new GridLayoutManager(this, 1);
        rc_selector.setLayoutManager(gridLayoutManager);
        rc_selector.setAdapter(theAdapter);
        getDate();
    }

    private void getDate() {
        NyManage.getInstance(this).certGetInitInfo(new JsonCallback<CertificateSelectlistEntity>() {
            @Override
            public void onSuccess(CertificateSelectlistEntity result) {
                // Appends the categories to the list theAdapter holds, then redraws the outer
                // list.
                list.addAll(result.getList());
                theAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnNullData(int result, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void onFailure(String errorMsg) {
                // One exact message text triggers LogginInvalid first; every failure still shows
                // the toast.
                if ("登录失效，请重新登录".equals(errorMsg)) {
                    LogginInvalid(SelectorCertificateActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, errorMsg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Outer adapter: one row per category, each hosting its own grid of levels.
     */
    public class TheAdapter extends RecyclerView.Adapter<TheAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<CertificateSelectlistEntity.CertificateSelectlist> mDatas;

        public TheAdapter(Context context, List<CertificateSelectlistEntity.CertificateSelectlist> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        //创建新View，被LayoutManager所调用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = mInflater.inflate(R.layout.item_certificate_select, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        //将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            viewHolder.item_title.setText(mDatas.get(position).getName());
            List<CertificateSelectlistEntity.CertificateSelectlist.LevelList> nestedList = new ArrayList<CertificateSelectlistEntity.CertificateSelectlist.LevelList>();
            nestedList.clear();
            nestedList = mDatas.get(position).getLevelList();
            // A new nested adapter and manager are made on every bind because recycled rows are
            // reused for other categories; passing position lets a level tap find its category in
            // list.
            final ChooseAdapter adapter = new ChooseAdapter(SelectorCertificateActivity.this, nestedList,position);
            gridLayoutManager2 = new GridLayoutManager(SelectorCertificateActivity.this, 3);
            viewHolder.rc_item_list.setLayoutManager(gridLayoutManager2);
            viewHolder.rc_item_list.setAdapter(adapter);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView item_title;
            RecyclerView rc_item_list;

            public ViewHolder(View view) {
                super(view);
                item_title = (TextView) view.findViewById(R.id.item_title);
                rc_item_list = (RecyclerView) view.findViewById(R.id.rc_item_list);
            }
        }
    }

    /**
     * Nested adapter for one category's levels; bigPosition is that category's index in the outer
     * list.
     */
    public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<CertificateSelectlistEntity.CertificateSelectlist.LevelList> mDatas;
        private int bigPosition;
        public ChooseAdapter(Context context, List<CertificateSelectlistEntity.CertificateSelectlist.LevelList> datas,int bigPosition) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
            this.bigPosition=bigPosition;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        //创建新View，被LayoutManager所调用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = mInflater.inflate(R.layout.item_skill, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        //将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            viewHolder.tv_labelname.setText(mDatas.get(position).getName());
           // The whole label container is the click target here, whereas ListSelectorActivity's
           // adapters listen on the text view.
           viewHolder.lt_label.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The choice leaves this screen only through these four fields. Example:
                   // tapping the second level in the category at index 0 stores list.get(0)'s id
                   // and name and mDatas.get(1)'s id and name, then finishes.
                   Constants.categoryId=list.get(bigPosition).getId();
                   Constants.categoryName=list.get(bigPosition).getName();
                   Constants.levelId=mDatas.get(position).getId();
                   Constants.levelName=mDatas.get(position).getName();
                   finish();
               }
           });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_labelname;
            View v_d_label;
            LinearLayout lt_label;

            public ViewHolder(View view) {
                super(view);
                tv_labelname = (TextView) view.findViewById(R.id.tv_labelname);
                v_d_label = view.findViewById(R.id.v_d_label);
                lt_label = (LinearLayout) view.findViewById(R.id.lt_label);
            }
        }
    }
}
