/*
 * Binds ModifyLoginPasswordActivity's views by id and routes the reset and get-code buttons to
 * onReset and onGetSMSCode through debouncing listeners; unbind clears the fields and detaches
 * both listeners.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class ModifyLoginPasswordActivity_ViewBinding<T extends ModifyLoginPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewBtPwdReset;
    private View viewBtRegisterGetCode;

    public ModifyLoginPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.etForgetUsername = Utils.findRequiredViewAsType(source, R.id.et_forget_username, "field 'etForgetUsername'", TextView.class);
        target.tv_register_code = Utils.findRequiredViewAsType(source, R.id.tv_register_code, "field 'tv_register_code'", EditText.class);
        target.etForgetPwdFirst = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_first, "field 'etForgetPwdFirst'", EditText.class);
        target.ivPwdState1 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state_1, "field 'ivPwdState1'", ImageView.class);
        target.etForgetPwdSecond = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_second, "field 'etForgetPwdSecond'", EditText.class);
        target.ivPwdState2 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state_2, "field 'ivPwdState2'", ImageView.class);
        View view;
        // The button is found once as a plain View, so the same instance gets both the typed field
        // and the click listener; castView checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.bt_pwd_reset, "field 'btPwdReset' and method 'onReset'");
        target.btPwdReset = Utils.castView(view, R.id.bt_pwd_reset, "field 'btPwdReset'", Button.class);
        viewBtPwdReset = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a double tap
        // does not fire onReset twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        // The get-code view is also stored as getCodeBt, the button the activity's TimeCount is
        // given.
        view = Utils.findRequiredView(source, R.id.bt_register_get_code, "field 'getCodeBt' and method 'onGetSMSCode'");
        target.getCodeBt = Utils.castView(view, R.id.bt_register_get_code, "field 'getCodeBt'", Button.class);
        viewBtRegisterGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetSMSCode();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etForgetUsername = null;
        target.tv_register_code = null;
        target.etForgetPwdFirst = null;
        target.ivPwdState1 = null;
        target.etForgetPwdSecond = null;
        target.ivPwdState2 = null;
        target.btPwdReset = null;
        target.getCodeBt = null;

        // Listeners are removed so the views no longer reach the activity through target.
        viewBtPwdReset.setOnClickListener(null);
        viewBtPwdReset = null;
        viewBtRegisterGetCode.setOnClickListener(null);
        viewBtRegisterGetCode = null;
    }
}
