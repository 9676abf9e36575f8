/*
 * Connects the activity's view fields and its click handling to the inflated layout, and clears
 * them again. The constructor looks up each id under the given root view, casts it to the field's
 * type and assigns it on the target. Seven buttons also get a DebouncingOnClickListener that
 * forwards to setViewOnclick, and those views are kept in private fields. unbind nulls every
 * target field, removes those seven listeners and drops the target, so it can succeed only once.
 */
package com.mivafen.jiazheng.mvp.ui.distribution;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class ExtensionDistributionSettingActivity_ViewBinding<T extends ExtensionDistributionSettingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a second call.
     */
    protected T target;
    /**
     * Kept so unbind can remove each listener even after the target's own fields have been nulled.
     */
    private View tvCSaveView;
    private View tvHSaveView;
    private View tvCOpenView;
    private View tvCCloseView;
    private View tvHOpenView;
    private View tvHCloseView;
    private View tvISaveView;

    /**
     * Every lookup is required: a missing id or a view of another type throws, with the field
     * named in the message. So the layout ids and the activity's field types must match.
     */
    public ExtensionDistributionSettingActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // The top bar gets no listener here; the activity sets its left button itself.
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", TopBar.class);
        target.et_c_money = Utils.findRequiredViewAsType(view, R.id.et_c_money, "field 'et_c_money'", EditText.class);
        target.et_c_money_s = Utils.findRequiredViewAsType(view, R.id.et_c_money_s, "field 'et_c_money_s'", EditText.class);
        // Clickable views are found first and cast separately, so the same view object can be kept
        // for unbinding and assigned to the field.
        View cSave = Utils.findRequiredView(view, R.id.tv_c_save, "field 'tv_c_save' and method 'setViewOnclick'");
        target.tv_c_save = Utils.castView(cSave, R.id.tv_c_save, "field 'tv_c_save'", TextView.class);
        tvCSaveView = cSave;
        // DebouncingOnClickListener ignores clicks that arrive before the reset it posts to the
        // main thread has run. This keeps a double tap on a save button from sending two requests.
        cSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so setViewOnclick can switch on its id.
                target.setViewOnclick(p0);
            }
        });
        target.et_h_money = Utils.findRequiredViewAsType(view, R.id.et_h_money, "field 'et_h_money'", EditText.class);
        View hSave = Utils.findRequiredView(view, R.id.tv_h_save, "field 'tv_h_save' and method 'setViewOnclick'");
        target.tv_h_save = Utils.castView(hSave, R.id.tv_h_save, "field 'tv_h_save'", TextView.class);
        tvHSaveView = hSave;
        hSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        View cOpen = Utils.findRequiredView(view, R.id.tv_c_open, "field 'tv_c_open' and method 'setViewOnclick'");
        target.tv_c_open = Utils.castView(cOpen, R.id.tv_c_open, "field 'tv_c_open'", TextView.class);
        tvCOpenView = cOpen;
        cOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        View cClose = Utils.findRequiredView(view, R.id.tv_c_close, "field 'tv_c_close' and method 'setViewOnclick'");
        target.tv_c_close = Utils.castView(cClose, R.id.tv_c_close, "field 'tv_c_close'", TextView.class);
        tvCCloseView = cClose;
        cClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        View hOpen = Utils.findRequiredView(view, R.id.tv_h_open, "field 'tv_h_open' and method 'setViewOnclick'");
        target.tv_h_open = Utils.castView(hOpen, R.id.tv_h_open, "field 'tv_h_open'", TextView.class);
        tvHOpenView = hOpen;
        hOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        View hClose = Utils.findRequiredView(view, R.id.tv_h_close, "field 'tv_h_close' and method 'setViewOnclick'");
        target.tv_h_close = Utils.castView(hClose, R.id.tv_h_close, "field 'tv_h_close'", TextView.class);
        tvHCloseView = hClose;
        hClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        // The remark field is bound with no listener; only tv_i_save sends its text.
        target.et_cation_introduction = Utils.findRequiredViewAsType(view, R.id.et_cation_introduction, "field 'et_cation_introduction'", EditText.class);
        View iSave = Utils.findRequiredView(view, R.id.tv_i_save, "field 'tv_i_save' and method 'setViewOnclick'");
        target.tv_i_save = Utils.castView(iSave, R.id.tv_i_save, "field 'tv_i_save'", TextView.class);
        tvISaveView = iSave;
        iSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing later on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.topBar = null;
        target.et_c_money = null;
        target.et_c_money_s = null;
        target.tv_c_save = null;
        target.et_h_money = null;
        target.tv_h_save = null;
        target.tv_c_open = null;
        target.tv_c_close = null;
        target.tv_h_open = null;
        target.tv_h_close = null;
        target.et_cation_introduction = null;
        target.tv_i_save = null;

        // Removing the listeners matters because each anonymous listener holds the final target,
        // so the views would otherwise keep the activity reachable.
        tvCSaveView.setOnClickListener(null);
        tvCSaveView = null;
        tvHSaveView.setOnClickListener(null);
        tvHSaveView = null;
        tvCOpenView.setOnClickListener(null);
        tvCOpenView = null;
        tvCCloseView.setOnClickListener(null);
        tvCCloseView = null;
        tvHOpenView.setOnClickListener(null);
        tvHOpenView = null;
        tvHCloseView.setOnClickListener(null);
        tvHCloseView = null;
        tvISaveView.setOnClickListener(null);
        tvISaveView = null;

        // Nulling target last marks the binding as cleared for the check at the top of unbind.
        this.target = null;
    }
}
