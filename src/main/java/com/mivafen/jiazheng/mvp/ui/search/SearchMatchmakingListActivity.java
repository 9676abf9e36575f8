/*
 * Shows a list screen that hosts a MatchmakingListFragment under a top bar whose left button
 * closes the activity. onCreate sets the layout directly, binds topBar, and copies the "inIndex"
 * intent extra into the shared static Constants.intoMDetails. It adds the fragment only on first
 * creation.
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
import com.mivafen.jiazheng.mvp.ui.search.fragment.MatchmakingListFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

//搜索列表
public class SearchMatchmakingListActivity extends BaseActivity {
    TopBar topBar;

    private FragmentManager fmg;
    private FragmentTransaction fmgTc;
    private String inIndex;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initInject() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after setContentView, because topBar is looked up in the content that
        // was just set.
        setContentView(R.layout.activity_search_matchmaking_list);
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inIndex = getIntent().getStringExtra("inIndex");
        // If the extra is absent, getStringExtra gives null, and that null overwrites whatever
        // another screen left in this shared field.
        Constants.intoMDetails = inIndex;

        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            initInfo();
        }
    }

    private void initInfo() {
        fmg = getSupportFragmentManager();
        fmgTc = fmg.beginTransaction();
        fmgTc.add(R.id.lt_houselist, MatchmakingListFragment.newInstance());
        fmgTc.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
