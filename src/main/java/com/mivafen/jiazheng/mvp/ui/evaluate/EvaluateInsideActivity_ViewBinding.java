/*
 * Binds the evaluation screen's views into an EvaluateInsideActivity and later releases them,
 * following the ButterKnife Unbinder contract. The constructor looks up nine views in the given
 * source view by resource id and assigns each one, cast to its expected type, to the matching
 * field of the target. unbind then nulls the same nine fields and drops the target. Calls must go
 * constructor first, then unbind once, since a second unbind finds the target already cleared and
 * throws.
 */
package com.mivafen.jiazheng.mvp.ui.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class EvaluateInsideActivity_ViewBinding<T extends EvaluateInsideActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks that the bindings are already
     * gone.
     */
    protected T target;

    public EvaluateInsideActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent from source or the view has another type,
        // ButterKnife throws with the field string in its message, so a layout mismatch fails at
        // binding time rather than later.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", EditText.class);
        target.ltWarningInformation = Utils.findRequiredViewAsType(source, R.id.lt_warning_information, "field 'ltWarningInformation'", LinearLayout.class);
        target.tv_warning_information = Utils.findRequiredViewAsType(source, R.id.tv_warning_information, "field 'tv_warning_information'", TextView.class);
        target.ratingBar_skill = Utils.findRequiredViewAsType(source, R.id.ratingBar_skill, "field 'ratingBar_skill'", RatingBar.class);
        target.ratingBar_attitude = Utils.findRequiredViewAsType(source, R.id.ratingBar_attitude, "field 'ratingBar_attitude'", RatingBar.class);
        target.ratingBar_conscientiousness = Utils.findRequiredViewAsType(source, R.id.ratingBar_conscientiousness, "field 'ratingBar_conscientiousness'", RatingBar.class);
        target.ratingBar_character = Utils.findRequiredViewAsType(source, R.id.ratingBar_character, "field 'ratingBar_character'", RatingBar.class);
        target.tv_up_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_up_evaluate, "field 'tv_up_evaluate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields cleared here must match those assigned in the constructor, or a bound view
        // stays referenced by the activity after unbind.
        target.topBar = null;
        target.tv_remarks = null;
        target.ltWarningInformation = null;
        target.tv_warning_information = null;
        target.ratingBar_skill = null;
        target.ratingBar_attitude = null;
        target.ratingBar_conscientiousness = null;
        target.ratingBar_character = null;
        target.tv_up_evaluate = null;

        this.target = null;
    }
}
