/*
 * Hosts a BusinessListFragment in the lt_houselist container, under a top bar whose left button
 * finishes the activity. onCreate binds the views and then calls initInfo, which adds the fragment
 * only if the container holds none yet.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.fragment.BusinessListFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CompanyBusinessListActivity extends BaseActivity {

    TopBar topBar;

    private FragmentManager fmg;
    private FragmentTransaction fmgTc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);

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
        fmg = getSupportFragmentManager();
        // On recreation, super.onCreate has already restored the earlier fragment into this
        // container. Returning here keeps a second copy from being stacked on top of it.
        if (fmg.findFragmentById(R.id.lt_houselist) != null) {
            return;
        }
        fmgTc = fmg.beginTransaction();
        fmgTc.add(R.id.lt_houselist, BusinessListFragment.newInstance());
        // commit is asynchronous, so the fragment is attached after onCreate returns rather than
        // immediately.
        fmgTc.commit();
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
}
