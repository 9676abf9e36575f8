package com.mivafen.jiazheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.utils.ToastUtils;

/**
 * Adds to BaseActivity a shortcut that starts an activity by its class and a short-toast helper,
 * and restates initView as abstract for subclasses.
 */
public abstract class PBBaseActivity  extends BaseActivity{

    /**
     *初始化View
     */
    public abstract void initView(Bundle savedInstanceState);

    protected void startActivity(Class<? extends Activity> mClass){
        startActivity(new Intent(this,mClass));
    }

    protected void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
