/*
 * Lets the user pick one category from a three-column grid and returns to the caller. onCreate
 * reads two int extras: inIndex chooses the source (2 loads msgInitInfo, 1 loads getTagList), and
 * intoIndex becomes the result code. Both loaders fill the shared typeLists and put an "All" entry
 * with an empty code in front. A tap stores the chosen code in a static field of Constants rather
 * than in the result Intent, then finishes the activity.
 */
package com.mivafen.jiazheng.mvp.ui.notice;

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
import com.mivafen.jiazheng.bean.DictionariesTagEntity;
import com.mivafen.jiazheng.bean.NoticeTypeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeTypeActivity extends BaseActivity {


    /**
     * Shared by reference with noticeTypeAdapter; after creation it changes only inside the
     * network success callbacks, each followed by notifyDataSetChanged.
     */
    private List<NoticeTypeEntity.TypeList> typeLists;
    private GridLayoutManager gridLayoutManager;//网格布局管理器
    private NoticeTypeAdapter noticeTypeAdapter;
    /**
     * Handed unchanged to setResult, so the caller receives it as the resultCode.
     */
    private int intoIndex=0;
    /**
     * Picks the data source in initInfo and which Constants field a tap writes; any value other
     * than 1 or 2 loads nothing and leaves the grid empty.
     */
    private int inIndex=0;
    private List shooseList=new ArrayList();

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.rc_notice_type)
    RecyclerView rc_notice_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice_type);

        // Must follow setContentView, since the binding looks up topBar and rc_notice_type in the
        // inflated layout and throws if either is missing.
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Both extras default to 0 when the caller omits them.
        intoIndex=intent.getIntExtra("intoIndex",0);
        inIndex=intent.getIntExtra("inIndex",0);
        // Runs only after the extras are read, because it branches on inIndex.
        initInfo();
    }
    @Override
    protected void initInject() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    private void initInfo() {
        typeLists = new ArrayList<>();
        // The adapter keeps this same list instance, so later add and addAll calls appear once
        // notifyDataSetChanged is called.
        noticeTypeAdapter = new NoticeTypeAdapter(this, typeLists);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rc_notice_type.setLayoutManager(gridLayoutManager);
        rc_notice_type.setAdapter(noticeTypeAdapter);


        if (inIndex==2){
            getDateNobice();
        }else if(inIndex ==1) {
            getDateNew();
        }
    }

    private void getDateNobice() {
        NyManage.getInstance(this).msgInitInfo(new JsonCallback<NoticeTypeEntity>() {
            @Override
            public void onSuccess(NoticeTypeEntity data) {
                // An empty type list leaves the grid empty with no "All" entry, unlike getDateNew.
                if (data.getTypeList().size() > 0) {
                    typeLists.addAll(data.getTypeList());
                    NoticeTypeEntity.TypeList typeList = new NoticeTypeEntity.TypeList();
                    typeList.setCode("");
                    typeList.setValue("全部");
                    // Inserted at index 0 after the server items, so the empty-code "All" cell
                    // always comes first; for example, three server types give four cells with
                    // "All" at position 0.
                    typeLists.add(0, typeList);
                    noticeTypeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(final String msg) {
                // Only an exact match with the login-expired text calls LogginInvalid; the toast
                // is shown on every failure.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(NoticeTypeActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext,msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext,msg);
            }
        });
    }
    private void getDateNew() {
        // Each tag becomes a TypeList whose code is the tag id and whose label is its value, so
        // both sources feed the same adapter.
        NyManage.getInstance(this).getTagList("30", new JsonCallback<DictionariesTagEntity>() {
            @Override
            public void onSuccess(DictionariesTagEntity data) {
                //请求成功
                for (int i = 0; i < data.getList().size(); i++) {
                    NoticeTypeEntity.TypeList typeList = new NoticeTypeEntity.TypeList();
                    typeList.setValue(data.getList().get(i).getValue());
                    typeList.setCode(data.getList().get(i).getId());
                    typeLists.add(typeList);
                }

                // Added even when the tag list is empty, which leaves a single "All" cell.
                NoticeTypeEntity.TypeList typeList = new NoticeTypeEntity.TypeList();
                typeList.setCode("");
                typeList.setValue("全部");
                typeLists.add(0, typeList);
                noticeTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(final String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(NoticeTypeActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext,msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext,msg);

            }
        });
    }


    public class NoticeTypeAdapter extends RecyclerView.Adapter<NoticeTypeAdapter.ViewHolder> {

        private List<NoticeTypeEntity.TypeList> mDatas;
        private LayoutInflater mInflater;

        public NoticeTypeAdapter(Context context, List<NoticeTypeEntity.TypeList> typeLists) {

            mInflater = LayoutInflater.from(context);
            mDatas = typeLists;

        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = mInflater.inflate(R.layout.item_notice_type, parent,
                    false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvLabelname.setText(mDatas.get(position).getValue());
            holder.lt_label.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // With inIndex 2 the pick goes to Constants.noticeTypCode, and with any other
                    // inIndex to Constants.newTypCode; choosing "All" stores the empty code.
                    if(inIndex==2){
                        Constants.noticeTypCode = mDatas.get(position).getCode();
                    }else {
                        Constants.newTypCode = mDatas.get(position).getCode();
                    }
                    // The Intent carries no extras; the caller reads the choice from Constants and
                    // gets intoIndex as the result code.
                    Intent data = new Intent();
                    setResult(intoIndex, data);
                    finish();
                }
            });

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvLabelname;     //分类名字
            View v_shoose;
            LinearLayout lt_label;

            public ViewHolder(View view) {
                super(view);
                tvLabelname = (TextView) view.findViewById(R.id.tv_labelname);
                v_shoose = view.findViewById(R.id.v_shoose);
                lt_label = (LinearLayout) view.findViewById(R.id.lt_label);
            }
        }
    }

}
