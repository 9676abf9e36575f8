package com.mivafen.jiazheng;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivafen.HousekeepingFramework.base.view.DaggerActivity;
import com.mivafen.HousekeepingFramework.structs_function.IFunction;
import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.HousekeepingFramework.utils.UIUtils;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.injector.Moudule.ActivityModule;
import com.mivafen.jiazheng.injector.component.ActivityComponent;
import com.mivafen.jiazheng.injector.component.AppComponent;
import com.mivafen.jiazheng.injector.component.DaggerActivityComponent;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;
import com.mivafen.jiazheng.view.LoadingDialog;
import com.yanzhenjie.sofia.Sofia;

/**
 * Supplies shared setup for the app's activities. onCreate hides the action bar, inflates the
 * layout from getLayoutId, binds ButterKnife views and then calls initView, and every
 * setContentView call also paints the status bar. A lazily built LoadingDialog backs the IFunction
 * loading callbacks, and netLoading ties the dialog's cancellation to the network callback's
 * subscription. onDestroy releases the dialog, the view bindings and the static contextS
 * reference. LogginInvalid sends the user back to the login screen once, guarded by the shared
 * Constants.OUTINDEX flag.
 */
public abstract class BaseActivity extends DaggerActivity implements IFunction {
    protected InputMethodManager inputMethodManager;
    private Unbinder unbinder;
    private LoadingDialog loadDialog;
    /**
     * The builder is kept so showProgressDialogContent can change its message later; dialogs it
     * creates cannot be dismissed by the back key or by a touch outside.
     */
    private LoadingDialog.Builder loadingBuilder = new LoadingDialog.Builder(BaseActivity.this)
            .setCancelable(false)
            .setCancelOutside(false);
    private ContentLoadingProgressBar mContentLoadingProgressBar;

    public static BaseActivity contextS;

    public BaseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contextS is static and is overwritten by every activity that is created, so it holds the
        // most recently created one until that one is destroyed, which is not necessarily the one in front.
        contextS = this;
        mContext = this;

        // A zero layout id skips inflation and binding entirely, leaving unbinder null. Inflate
        // failures are rethrown; any other exception is printed and swallowed, the rest of this
        // block is left undone, and initView still runs.
        try {
            if (getLayoutId() != 0) {
                this.getSupportActionBar().hide(); // 隐藏掉整个ActionBar
                setContentView(getLayoutId());
                unbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
        }

        inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // initView runs only after the input method manager is fetched and the views are bound, so
        // subclasses can use both inside it.
        initView(savedInstanceState);
    }

    /**
     * 设置布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView(Bundle savedInstanceState);

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // The status bar is styled here, after the content view exists, so each call re-applies
        // the color.
        initStatusBar();
    }

    protected void showProgressDialog() {
        if (loadDialog==null){
            // The dialog is built once on first use and then reused, so it keeps whatever message
            // the builder held at that moment.
            loadDialog = loadingBuilder.create();
        }
        loadDialog.show();
    }

    protected void showProgressDialogContent(String string){
        // Only the builder changes, so this affects the dialog only when called before the first
        // showProgressDialog; a null or empty text falls back to the default loading message.
        loadingBuilder.setMessage(TextUtils.isEmpty(string)?"数据加载中":string);
    }

    protected void hideProgressDialog() {
        if (loadDialog != null) {
            loadDialog.hide();
        }

    }

    protected void initStatusBar() {

        Sofia.with(this)
                .statusBarBackground(UIUtils.getColor(R.color.color_63CE9F));
    }

    @Override
    public void setFunctions(String function) {
    }

    /**
     * Tip
     */
    @Override
    public void tip(CharSequence msg) {
        UIUtils.showToastSafe(msg);
    }

    /**
     * Loading
     */
    @Override
    public void loading(boolean isLoading) {
        // Only the false case is handled here; the dialog is shown through netLoading.
        if (!isLoading) {
            hideProgressDialog();
        }
    }

    @Override
    public void netLoading(final com.mivafen.HousekeepingFramework.web.Callback callback) {
        showProgressDialog();
        // Cancelling the dialog, as onDestroy does, unsubscribes a callback that is still active,
        // so the pending network call is dropped when the screen goes away.
        loadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!callback.isUnsubscribed()){
                    callback.unsubscribe();
                }
            }
        });

    }

    /**
     * Each call builds a new component from the application-wide component and a module wrapping
     * this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    public AppComponent getAppComponent() {
        return MyApp.getAppComponent();
    }

    @Override
    protected void onDestroy() {
        if (loadDialog!=null) {
            loadDialog.cancel();
        }
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        // The field is cleared only if no newer activity has replaced it, so a later activity's
        // reference survives this one's destruction.
        if (contextS == this) {
            contextS = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void hideSoftKeyboard() {
        // Nothing happens when the window's soft input mode is already the hidden state or when no
        // view has focus, because the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    public  void back(View view){
        this.finish();
    }

    /**
     * 验证Token失效返回登录页面
     */
    public void LogginInvalid(Activity activity) {
        // Constants.OUTINDEX is shared with PBBaseFragment, and once it is set to 1 later calls do
        // nothing, so several failing requests open the login screen only once. The new-task and
        // clear-task flags remove the existing back stack, leaving login as the only screen.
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

    /**
     * 兼容性的处理
     */
    @Override
    public Resources getResources() {
        // The resources are reset to a default configuration on every call, for example a font
        // scale of 1, so text sizes don't follow the system font setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
