/*
 * Edits and saves the company appraisal for one staff member. onCreate reads the staff id and
 * appraisal id from the intent. initInfo then wires the rating, warning and submit listeners
 * before setDate prefills the form from Constants.evaluatelistEntityCompanyAppraise, which
 * EvaluateActivity filled. The rating listeners keep string copies of each bar, and
 * onActivityResult appends the warning ids picked in ListSelectorActivity. saveDate sends
 * everything with staffSaveCompanyAppraise and closes the screen on success.
 */
package com.mivafen.jiazheng.mvp.ui.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.EvaluatelistEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.selector.ListSelectorActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

public class EvaluateInsideActivity extends BaseActivity {
    TopBar topBar;

    RatingBar ratingBar_skill;
    RatingBar ratingBar_attitude;
    RatingBar ratingBar_conscientiousness;
    RatingBar ratingBar_character;
    TextView tv_up_evaluate;


    TextView tv_warning_information;
    EditText tv_remarks;
    LinearLayout ltWarningInformation;

    /**
     * The saved warnings, then the comma-separated ids chosen in the selector.
     */
    private String information = "";
    /**
     * Sent as "5" unless the bar's listener fires; rating + "" then gives strings such as "4.5" or
     * "3.0".
     */
    private String ratingBarSkill = "5";
    private String ratingBarAttitude = "5";
    private String ratingBarConscientiousness = "5";
    private String ratingBarCharacter = "5";
    /**
     * Appraisal id from the "id" extra, passed unchanged to the save call; it is empty when
     * EvaluateActivity had no response yet.
     */
    private String id = "";

    private String staffid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_inside);
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // setMinHeight takes pixels, so this is 108 px regardless of screen density.
        tv_remarks.setMinHeight(108);

        staffid = getIntent().getStringExtra("staffId");

        id = getIntent().getStringExtra("id");

        initInfo();


    }

    private void initInfo() {

        ltWarningInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EvaluateInsideActivity.this, ListSelectorActivity.class);
                intent.putExtra("intoIndex", Constants.intEvaluate);
                // The same Constants.intEvaluate value is both the request code and the
                // "intoIndex" extra; onActivityResult checks only the result code.
                startActivityForResult(intent, Constants.intEvaluate);
            }
        });
        ratingBar_skill.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBarSkill = rating + "";
            }
        });
        ratingBar_attitude.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBarAttitude = rating + "";
            }
        });
        ratingBar_conscientiousness.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBarConscientiousness = rating + "";
            }
        });
        ratingBar_character.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBarCharacter = rating + "";
            }
        });

        tv_up_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDate();

            }
        });

        // setDate runs after the listeners are set, so its setRating calls also reach them and the
        // prefilled ratings become the values that are saved.
        setDate();

    }

    /**
     * Does nothing when EvaluateActivity left no appraisal in Constants, leaving the field
     * defaults and the layout's initial views.
     */
    private void setDate() {

        if (Constants.evaluatelistEntityCompanyAppraise != null) {
            EvaluatelistEntity.CompanyAppraise companyAppraise = Constants.evaluatelistEntityCompanyAppraise;

            // Each bar is updated only for a non-null, non-empty numeric string, as in
            // EvaluateActivity.
            if (!"".equals(companyAppraise.getJobSkill()) && companyAppraise.getJobSkill() != null) {
                ratingBar_skill.setRating(Float.parseFloat(companyAppraise.getJobSkill()));
            }
            if (!"".equals(companyAppraise.getWorkAttitude()) && companyAppraise.getWorkAttitude() != null) {
                ratingBar_attitude.setRating(Float.parseFloat(companyAppraise.getWorkAttitude()));
            }
            if (!"".equals(companyAppraise.getResponsibility())&&companyAppraise.getResponsibility()!=null){
                ratingBar_conscientiousness.setRating(Float.parseFloat(companyAppraise.getResponsibility()));
            }
            if (!"".equals(companyAppraise.getCharacter())&&companyAppraise.getCharacter()!=null) {
                ratingBar_character.setRating(Float.parseFloat(companyAppraise.getCharacter()));
            }
            tv_warning_information.setText(companyAppraise.getWarningInfo());
            // information starts from the saved warning text, with null becoming "", so later
            // selections are appended to it.
            information = companyAppraise.getWarningInfo() == null ? "" : companyAppraise.getWarningInfo();
            tv_remarks.setText(companyAppraise.getRemark());
        }

    }
    private void saveDate() {
        // An empty staff id returns without a request or message.
        if("".equals(staffid)){
          return;
        }

        // Sends the current rating strings, warning text and remark; success finishes the screen,
        // and EvaluateActivity's onResume then reloads the appraisal.
        NyManage.getInstance(this).staffSaveCompanyAppraise(id,ratingBarSkill,ratingBarAttitude,ratingBarConscientiousness,ratingBarCharacter, information,tv_remarks.getText().toString(),staffid, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // As in EvaluateActivity, the login-expired message also calls
                        // LogginInvalid before the toast.
                        if ("登录失效，请重新登录".equals(errorMsg)) {
                            LogginInvalid(EvaluateInsideActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext,errorMsg);
                    }

                    @Override
                    public void OnNullData(int status, String errorMsg) {
                        ToastUtils.showShortToastCenter(mContext,errorMsg);
                    }
                }

        );




    }

    @Override
    public int getLayoutId() {
        // The layout comes from setContentView in onCreate instead.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10130 is handled, whatever the request code; the chosen ids from
        // Constants.chooseSkillId are joined with commas onto information.
        switch (resultCode) {
            case 10130:
                if (Constants.chooseSkillId.size() > 0) {
                    for (int j = 0; j < Constants.chooseSkillId.size(); j++) {
                        // Example: information "" with chosen ids 3 and 8 becomes "3,8"; starting
                        // from "x" it becomes "x,3,8", so repeated selections accumulate.
                        if ("".equals(information)) {
                            information = Constants.chooseSkillId.get(j).getId();
                        } else {
                            information = information + "," + Constants.chooseSkillId.get(j).getId();
                        }
                    }
                    tv_warning_information.setText(information);
                }
        }
    }
}
