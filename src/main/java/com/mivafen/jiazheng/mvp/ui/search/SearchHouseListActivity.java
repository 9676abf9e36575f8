/*
 * Shows search results by placing a HouseListFragment in the lt_houselist container. onCreate sets
 * the layout, binds topBar, makes its left button finish the activity, copies the "inIndex" intent
 * extra into the static Constants.intoHDetails, and then adds the fragment.
 */
package com.mivafen.jiazheng.mvp.ui.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.search.fragment.HouseListFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

/**
 * 搜索结果列表界面
 */
public class SearchHouseListActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBar topBar;

    private String inIndex;

    //添加Fragmengt
    private FragmentManager fmg;
    private FragmentTransaction fmgTc;


    /**
     * Returns 0 because onCreate sets the layout directly.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, which finds topBar in this content view and throws if
        // it is absent.
        setContentView(R.layout.activity_search_house_list);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is missing, and that null is then stored as
        // is.
        inIndex = getIntent().getStringExtra("inIndex");
        // A static value shared across the app, overwritten each time this activity is created.
        Constants.intoHDetails = inIndex;
        initInfo();
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     */
    private void initInfo() {
        fmg = getSupportFragmentManager();
        // After the activity is re-created, the fragment manager restores the fragment already in
        // the container. Returning here stops a second list from being added on top of it.
        if (fmg.findFragmentById(R.id.lt_houselist) != null) {
            return;
        }
        fmgTc = fmg.beginTransaction();
        fmgTc.add(R.id.lt_houselist, HouseListFragment.newInstance());
        // commit is asynchronous, so the fragment is attached after onCreate returns.
        fmgTc.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
