/*
 * Puts a MatchmakingListFragment into the lt_houselist container and gives the top bar a back
 * button that finishes the activity. On every create the "inIndex" intent extra is kept in the
 * inIndex field and also written to the shared static Constants.intoMDetails, so it can be read
 * outside this activity.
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

public class MatchmakingMatchingListActivity extends BaseActivity {

    TopBar topBar;

    private FragmentManager fmg;
    private FragmentTransaction fmgTc;
    private String inIndex;

    @Override
    public int getLayoutId() {
        // Returns 0; the layout is set directly in onCreate instead.
        return 0;
    }
    @Override
    protected void initInject() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // getStringExtra yields null when the caller sent no "inIndex", and that null is then
        // stored in both places.
        Constants.intoMDetails=inIndex= getIntent().getStringExtra("inIndex");
        initInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    private void initInfo() {
        fmg = getSupportFragmentManager();
        fmgTc = fmg.beginTransaction();
        // After recreation the restored fragment is already in the container, so a second one is
        // not added. The transaction is committed either way, even when it is empty.
        if (fmg.findFragmentById(R.id.lt_houselist) == null) {
            fmgTc.add(R.id.lt_houselist, MatchmakingListFragment.newInstance());
        }
        fmgTc.commit();
    }

}
