/*
 * Shows a top bar and one HouseChangeListFragment placed in R.id.lt_houselist. onCreate inflates
 * the layout itself, binds views, makes the top bar's left button finish the activity, copies the
 * "id" extra into the static Constants.hId and then adds the fragment. onDestroy resets that
 * static value, so Constants.hId carries this screen's id only between onCreate and onDestroy.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.fragment.HouseChangeListFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class HouseChangeListActivity extends BaseActivity {

    private String id;
    private FragmentManager fmg;
    private FragmentTransaction fmgTc;

    @BindView(R.id.topBar)
    TopBar topBar;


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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_change_list);
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is absent, and that null is stored unchanged.
        id = getIntent().getStringExtra("id");
        Constants.hId = id;
        initInfo();

    }

    private void initInfo() {
        fmg = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into this container,
        // so adding again would stack a second copy.
        if (fmg.findFragmentById(R.id.lt_houselist) != null) {
            return;
        }
        fmgTc = fmg.beginTransaction();
        HouseChangeListFragment skListFragment = HouseChangeListFragment.newInstance();
        fmgTc.add(R.id.lt_houselist, skListFragment);
        fmgTc.commit();

    }

    @Override
    protected void onDestroy() {
        // Reset to an empty string, not null, so readers of Constants.hId after this point get an
        // empty value.
        Constants.hId = "";
        super.onDestroy();
    }
}
