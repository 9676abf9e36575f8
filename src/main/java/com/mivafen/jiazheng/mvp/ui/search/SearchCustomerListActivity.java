/*
 * Shows a CustomerListFragment in the lt_houselist container and gives the top bar a back button
 * that finishes the activity. Each create writes the "inIndex" intent extra to the shared static
 * Constants.intoCDetails, which is null when the caller sent none.
 */
package com.mivafen.jiazheng.mvp.ui.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.search.fragment.CustomerListFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class SearchCustomerListActivity extends BaseActivity {
    TopBar topBar;

    private FragmentManager fmg;
    private FragmentTransaction fmgTc;

    @Override
    public int getLayoutId() {
        // Returns 0; onCreate sets the layout directly.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_customer_list);
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Constants.intoCDetails = getIntent().getStringExtra("inIndex");
        initInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    private void initInfo() {
        fmg = getSupportFragmentManager();
        // On recreation the restored fragment is still in the container, so the method returns
        // before starting a transaction and no duplicate is added.
        if (fmg.findFragmentById(R.id.lt_houselist) != null) {
            return;
        }
        fmgTc = fmg.beginTransaction();
        fmgTc.add(R.id.lt_houselist, CustomerListFragment.newInstance());
        fmgTc.commit();

    }

}
