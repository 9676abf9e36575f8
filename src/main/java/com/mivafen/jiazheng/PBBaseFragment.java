package com.mivafen.jiazheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;

/**
 * Base fragment that inflates getLayoutId in onCreateView and binds ButterKnife views, then calls
 * initView followed by initData in onViewCreated. F looks up views by id through a cache that
 * onDestroyView resets, and C registers the fragment as the click listener for views or ids.
 * Navigation helpers start activities, optionally checking login first, and LogginInvalid returns
 * to the login screen once, using the shared Constants.OUTINDEX flag.
 */
public abstract class PBBaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected Resources mResources;
    protected View mConvertView;
    private SparseArray<View> mViews;
    private Unbinder unbinder;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mResources = context.getResources();
        // The view cache is created here, so F and onDestroyView need the fragment to be attached
        // first.
        mViews = new SparseArray<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 布局id
     * @return
     */
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConvertView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that views are found before initData starts loading.
        initView(view);
        initData();
    }

    protected abstract void initView(View views);
    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the old view hierarchy, so they are dropped when that hierarchy
        // is destroyed.
        mViews.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @SuppressWarnings("unchecked")
    protected  <E extends View> E F(int id) {
        // Returns null before onCreateView sets mConvertView. A found view is cached by its id,
        // while a miss is stored as null and searched again on the next call.
        if (mConvertView != null) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return (E)view;
        } else {
            return null;
        }
    }

    protected void C(View... views) {
        for (final View view : views) {
            view.setOnClickListener(this);
        }
    }

    protected void C(int... ids) {
        for (final int id : ids) {
            // Each id must exist in mConvertView; otherwise findViewById yields null and
            // setOnClickListener throws.
            mConvertView.findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 跳转页面
     */
    protected void startActivity(Class<? extends Activity> mClass){
        startActivity(new Intent(mContext,mClass));
    }

    protected void startActivityCheckLogin(Class<? extends Activity> mClass){
        // isLogin returns true here, so unless a subclass overrides it the target activity always
        // opens.
        if (isLogin()){
            startActivity(mClass);
        }else {
            startActivity(LoginActivity.class);
        }
    }

    protected void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onClick(View v) {

    }

    public boolean isLogin() {
        return true;
    }

    public String getUserId() {
        return "";
    }

    public void LogginInvalid(Activity activity) {
        // Uses the same once-only guard as BaseActivity.LogginInvalid and shares
        // Constants.OUTINDEX with it, so only the first invalid token from either an activity or a
        // fragment opens the login screen, and later calls do nothing.
        if (Constants.OUTINDEX==0){
            SPUtils.put("isone",0);
            SPUtils.clear(activity);
            activity.finish();
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            Constants.OUTINDEX = 1;
        }

    }
}
