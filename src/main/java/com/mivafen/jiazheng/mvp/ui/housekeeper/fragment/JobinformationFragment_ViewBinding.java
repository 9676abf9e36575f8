/*
 * Binding that wires `JobinformationFragment`'s package-private view fields and clicks to the
 * inflated layout. The constructor looks up each view by id in `source`, and ButterKnife's
 * `findRequired` helpers throw if one is missing or has the wrong type. Three clickable containers
 * get debounced listeners that forward to `target.setOnclick`. `unbind` reverses this by nulling
 * the fields and detaching the listeners.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class JobinformationFragment_ViewBinding<T extends JobinformationFragment> implements Unbinder {
    /**
     * Set to null by `unbind`; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so `unbind` can detach their click listeners.
     */
    private View jobTypeEditView;
    private View isStayhomeView;
    private View skillView;

    public JobinformationFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rcListSkill = Utils.findRequiredViewAsType(source, R.id.rc_list_skill, "field 'rcListSkill'", RecyclerView.class);
        // The same view serves as the `jobTypeEdit` field, cast to `LinearLayout`, and as a click
        // target.
        View viewjobTypeEdit = Utils.findRequiredView(source, R.id.lt_job_type_edit, "field 'jobTypeEdit' and method 'setOnclick'");
        target.jobTypeEdit = Utils.castView(viewjobTypeEdit, R.id.lt_job_type_edit, "field 'jobTypeEdit'", LinearLayout.class);
        jobTypeEditView=viewjobTypeEdit;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap cannot start the
        // job activity twice.
        viewjobTypeEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });

        target.tvIsStayhome = Utils.findRequiredViewAsType(source, R.id.tv_is_stayhome, "field 'tvIsStayhome'", TextView.class);
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
        target.etJobExperience = Utils.findRequiredViewAsType(source, R.id.et_job_experience, "field 'etJobExperience'", EditText.class);
        target.rg_offsite = Utils.findRequiredViewAsType(source, R.id.rg_offsite, "field 'rg_offsite'", RadioGroup.class);
        target.rb_offsite_no = Utils.findRequiredViewAsType(source, R.id.rb_offsite_no, "field 'rb_offsite_no'", RadioButton.class);
        target.rb_offsite_yes = Utils.findRequiredViewAsType(source, R.id.rb_offsite_yes, "field 'rb_offsite_yes'", RadioButton.class);

        // This container and the skill container are bound only for clicks and are not stored as
        // fragment fields.
        View viewisStayhome = Utils.findRequiredView(source, R.id.lt_is_stayhome, "method 'setOnclick'");
        isStayhomeView=viewisStayhome;
        viewisStayhome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
        View viewskill = Utils.findRequiredView(source, R.id.lt_skill, "method 'setOnclick'");
        skillView=viewskill;
        viewskill.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to `unbind` throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcListSkill = null;
        target.jobTypeEdit = null;
        target.tvIsStayhome = null;
        target.tvJobType = null;
        target.etJobExperience = null;
        target.rg_offsite = null;
        target.rb_offsite_no = null;
        target.rb_offsite_yes = null;

        // Removing the listeners drops their references to `target`, so the views no longer keep
        // the fragment reachable.
        jobTypeEditView.setOnClickListener(null);
        jobTypeEditView=null;

        isStayhomeView.setOnClickListener(null);
        isStayhomeView=null;
        skillView.setOnClickListener(null);
        skillView=null;

        this.target = null;
    }
}
