/*
 * Shows a screen whose only content is a ContractListFragment placed in the lt_houselist
 * container, under a top bar whose left button closes the activity. onCreate sets the layout,
 * binds views so topBar is filled in, wires the back button and then calls initInfo, which adds
 * the fragment only when the container is still empty.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.fragment.ContractListFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class ContractListActivity extends BaseActivity {

    TopBar topBar;
    private FragmentManager fmg;
    private FragmentTransaction fmgTc;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        // The binding must run before topBar is used below, because the field is only filled in by
        // the generated binding class.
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
        // After a configuration change the fragment manager restores the earlier fragment, so
        // returning here keeps a second copy out of the container.
        if (fmg.findFragmentById(R.id.lt_houselist) != null) {
            return;
        }
        fmgTc = fmg.beginTransaction();
        fmgTc.add(R.id.lt_houselist, ContractListFragment.newInstance());
        fmgTc.commit();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
