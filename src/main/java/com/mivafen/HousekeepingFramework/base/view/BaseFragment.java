package com.mivafen.HousekeepingFramework.base.view;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

/**
 * Holds the fragment's root view and its ButterKnife bindings; subclasses inflate layoutId()
 * into mViewRoot and bind it, then inject and load their data.
 */
public abstract class BaseFragment extends Fragment {

    protected View mViewRoot;
    protected Unbinder mUnbinder;

    protected abstract int layoutId();

    protected abstract void initInject();

    protected abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }
}
