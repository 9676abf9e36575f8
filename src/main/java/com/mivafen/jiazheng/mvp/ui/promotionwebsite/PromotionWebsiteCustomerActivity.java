/*
 * Hosts a two-tab screen of visitor messages and visitor records, each a fragment paged by a
 * ViewPager and labelled by a SmartTabLayout. onCreate binds the views, wires the back button and
 * calls initInfo. initInfo copies id to Constants.cId, adds the two tab titles, builds the pager
 * adapter and selects the first page.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.adapter.IndictorCommonAdapter;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.promotionwebsite.fragment.SubscribeFragment;
import com.mivafen.jiazheng.mvp.ui.promotionwebsite.fragment.VisitorListFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PromotionWebsiteCustomerActivity extends BaseActivity {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;


    /**
     * Tab titles, in the same order as the fragments in initPagerAdapter: index 0 is
     * SubscribeFragment and index 1 is VisitorListFragment.
     */
    private List<String> mIndicatorItems = new ArrayList<>();
    private String id = "";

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
        setContentView(R.layout.activity_promotionwebsite_customer);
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
        // Constants.cId is set before initPagerAdapter creates the fragments.
        Constants.cId = id;
        mIndicatorItems.add("访客留言");
        mIndicatorItems.add("访客记录");
        // The titles must be added first, because the adapter is built with this list.
        initPagerAdapter();
        // false jumps to the first page without a smooth scroll animation.
        vpViewpager.setCurrentItem(0, false);
    }

    private void showMoreDialog() {
        // The menu is anchored to the view with id lt_right_point and shown below it.
        PopupMenu popupMenu = new PopupMenu(PromotionWebsiteCustomerActivity.this, findViewById(R.id.lt_right_point), Gravity.BOTTOM);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_customerdetails, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.share:
                        popupMenu.dismiss();
                        break;
                    case R.id.modify_state:
                        popupMenu.dismiss();
                        break;
                    case R.id.delete_people:
                        popupMenu.dismiss();
                        break;
                    case R.id.update_people:
                        popupMenu.dismiss();
                        break;
                }
                // Each item only dismisses the menu, and returning false reports the click as not
                // consumed.
                return false;
            }
        });

        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });

        popupMenu.show();
    }

    private void initPagerAdapter() {

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SubscribeFragment.newInstance());
        fragmentList.add(VisitorListFragment.newInstance());

        // The pager adapter takes the support fragment manager, the two fragments and their
        // matching titles.
        IndictorCommonAdapter mAdapter = new IndictorCommonAdapter(getSupportFragmentManager(), fragmentList, mIndicatorItems);
        vpViewpager.setAdapter(mAdapter);
        // SmartTabLayout builds its tabs from the pager's adapter, so this call must come after
        // setAdapter.
        viewpagerTab.setViewPager(vpViewpager);

    }


}
