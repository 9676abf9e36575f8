/*
 * Fragment base that inflates layoutId() and binds ButterKnife views in onCreateView, then runs
 * initInject and loadData once the activity is created.
 */
package com.mivafen.HousekeepingFramework.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class NormalFragment extends BaseFragment {
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When isFirst is false, the stored mViewRoot is returned with no new inflate or bind.
        if (isFirst){
            mViewRoot = inflater.inflate(layoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, mViewRoot);
        }
        return mViewRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initInject();
        loadData();
    }
}
