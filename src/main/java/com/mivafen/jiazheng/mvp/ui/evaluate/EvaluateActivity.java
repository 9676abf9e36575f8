/*
 * Displays a staff member's company appraisal (four star ratings, warning info and a remark)
 * together with a list of customer appraisals, all loaded from one NyManage request. onCreate
 * reads the staff id from the "id" extra. Every onResume clears the shared
 * Constants.evaluatelistEntityCompanyAppraise and calls getDate, which rebuilds the list and
 * adapter and starts the request. The success callback fills the views, stores the company
 * appraisal in Constants and keeps its id, which setViewOnclick then passes to
 * EvaluateInsideActivity or puts into a shared invitation query string. Returning from
 * EvaluateInsideActivity triggers onResume again, so saved edits are reloaded.
 */
package com.mivafen.jiazheng.mvp.ui.evaluate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.EvaluatelistEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {
    TopBar topBar;
    TextView tv_in_evaluate;
    RatingBar ratingBar_skill;
    RatingBar ratingBar_attitude;
    RatingBar ratingBar_conscientiousness;
    RatingBar ratingBar_character;
    TextView tv_warningInfo;
    TextView tv_remark;
    RecyclerView rc_list;
    TextView tv_no_date2;//空数据

//核心数据源
    private List<EvaluatelistEntity.CstAppraiseList> cstAppraiseLists;

    /**
     * Created anew in each getDate call and holding the same list instance as cstAppraiseLists, so
     * changing that list and notifying is enough to refresh rows.
     */
    private EvaluateAdapter evaluateAdapter;

    private GridLayoutManager gridLayoutManager;
    /**
     * Staff id from the launching intent; it is sent with the appraisal request and forwarded to
     * the edit screen as "staffId".
     */
    private String staffId = "";
    /**
     * Id of the loaded company appraisal, empty until the first successful response; used for the
     * edit screen and the share query.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        staffId = getIntent().getStringExtra("id");

    }

    /**
     * Resets the list, the adapter and a single-column grid layout on each call, then requests the
     * staff's appraisals; all view updates happen in the callbacks.
     */
    private void getDate() {

        cstAppraiseLists = new ArrayList<>();
        evaluateAdapter = new EvaluateAdapter(this, cstAppraiseLists);
        gridLayoutManager = new GridLayoutManager(this, 1);
        rc_list.setLayoutManager(gridLayoutManager);
        rc_list.setAdapter(evaluateAdapter);

        NyManage.getInstance(this).staffGetStaffAppraise(staffId,new JsonCallback<EvaluatelistEntity>() {
                    @Override
                    public void onSuccess(EvaluatelistEntity evaluatelistEntity) {
                        // Clearing before adding means a repeated response replaces rows instead
                        // of appending them.
                        cstAppraiseLists.clear();

                        // An empty customer list shows tv_no_date2 and hides the RecyclerView;
                        // otherwise the list is shown, the rows are added and the adapter is
                        // notified.
                        if(evaluatelistEntity.getCstAppraiseList().size()>0){
                            tv_no_date2.setVisibility(View.GONE);
                            rc_list.setVisibility(View.VISIBLE);
                            cstAppraiseLists.addAll(evaluatelistEntity.getCstAppraiseList());
                            evaluateAdapter.notifyDataSetChanged();
                        }else{
                            tv_no_date2.setVisibility(View.VISIBLE);
                            rc_list.setVisibility(View.GONE);
                        }
//企业内容设置
                        Constants.evaluatelistEntityCompanyAppraise=evaluatelistEntity.getCompanyAppraise();
                        // The appraisal is stored in Constants just above so
                        // EvaluateInsideActivity can prefill its form; its id is kept for
                        // setViewOnclick.
                        id = evaluatelistEntity.getCompanyAppraise().getId();
                        // A rating is set only when the string is neither null nor empty;
                        // Float.parseFloat turns e.g. "4.5" into 4.5 stars, and a skipped bar
                        // keeps whatever rating it showed before.
                        if (!"".equals(evaluatelistEntity.getCompanyAppraise().getJobSkill()) && evaluatelistEntity.getCompanyAppraise().getJobSkill() != null) {
                            ratingBar_skill.setRating(Float.parseFloat(evaluatelistEntity.getCompanyAppraise().getJobSkill()));
                        }
                        if (!"".equals(evaluatelistEntity.getCompanyAppraise().getWorkAttitude()) && evaluatelistEntity.getCompanyAppraise().getWorkAttitude() != null) {
                            ratingBar_attitude.setRating(Float.parseFloat(evaluatelistEntity.getCompanyAppraise().getWorkAttitude()));
                        }
                        if (!"".equals(evaluatelistEntity.getCompanyAppraise().getResponsibility())&&evaluatelistEntity.getCompanyAppraise().getResponsibility()!=null){
                            ratingBar_conscientiousness.setRating(Float.parseFloat(evaluatelistEntity.getCompanyAppraise().getResponsibility()));
                        }
                        if (!"".equals(evaluatelistEntity.getCompanyAppraise().getCharacter())&&evaluatelistEntity.getCompanyAppraise().getCharacter()!=null) {
                            ratingBar_character.setRating(Float.parseFloat(evaluatelistEntity.getCompanyAppraise().getCharacter()));
                        }
                        tv_warningInfo.setText(evaluatelistEntity.getCompanyAppraise().getWarningInfo());
                        tv_remark.setText(evaluatelistEntity.getCompanyAppraise().getRemark());


                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The login-expired message also calls LogginInvalid before the toast; any
                        // other error is only toasted.
                        if ("登录失效，请重新登录".equals(errorMsg)) {
                            LogginInvalid(EvaluateActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext,errorMsg);
                    }

                    @Override
                    public void OnNullData(int status, String errorMsg) {
                        // Here the list created in getDate stays empty and the rating bars keep
                        // their earlier values.
                        ToastUtils.showShortToastCenter(mContext,errorMsg);
                    }
                }

        );
    }


    @Override
    public int getLayoutId() {
        // The layout is set in onCreate with setContentView and bound with ButterKnife.bind
        // instead.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Click handler that EvaluateActivity_ViewBinding attaches to both tv_in_evaluate and
     * tv_out_evaluate, dispatching on the clicked view's id.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_in_evaluate:
                //跳转到编辑的功能页面
                Intent in = new Intent(EvaluateActivity.this, EvaluateInsideActivity.class);
                // EvaluateInsideActivity reads these two extras as its staff id and the appraisal
                // id to save; id is still empty if no response has arrived yet.
                in.putExtra("staffId",staffId);
                in.putExtra("id",id);
                startActivity(in);

                break;
            case R.id.tv_out_evaluate:
                //邀请客户评价
                Bitmap bitmap = WxUtilsShare.shotActivityNoBar(this);
                // The screenshot is shared with a query string built from Constants.userId and the
                // appraisal id, e.g. userId 12 and id 7 give "?userId=12&id=7".
                WxUtilsShare.getShareDate(this, "4", "?userId=" + Constants.userId + "&id=" + id,
                        "客户评价", "", bitmap, "");
                break;
        }
    }

    /**
     * Adapter over the activity's cstAppraiseLists instance; it reads that list on every bind
     * instead of keeping its own copy, so the activity's clear, addAll and notify drive it.
     */
    public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {
        private List<EvaluatelistEntity.CstAppraiseList> mDatas;
        private LayoutInflater mInflater;

        public EvaluateAdapter(Context context, List<EvaluatelistEntity.CstAppraiseList> mDatas) {
            this.mInflater = LayoutInflater.from(context);
            this.mDatas = mDatas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_evaluate_c, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each score line is label, full-width colon, raw value and a " 分" suffix, e.g. a
            // skill value "4.5" renders as the label followed by "：4.5 分".
            holder.tv_work_skill.setText(getResources().getString(R.string.work_skill) + "：" + mDatas.get(position).getJobSkill() + " 分");
            holder.tv_work_attitude.setText(getResources().getString(R.string.work_attitude) + "：" + mDatas.get(position).getWorkAttitude() + " 分");
            holder.tv_conscientiousness.setText(getResources().getString(R.string.conscientiousness) + "：" + mDatas.get(position).getResponsibility() + " 分");
            holder.tv_work_character.setText(getResources().getString(R.string.character) + "：" + mDatas.get(position).getCharacter() + " 分");
            // Null warning info is replaced by an empty string so the line does not end in the
            // text "null" from string concatenation.
            String warningInformation = "";
            if (mDatas.get(position).getWarningInfo() != null) {
                warningInformation = mDatas.get(position).getWarningInfo();
            }
            holder.tv_warning_information.setText(getResources().getString(R.string.warning_information) + "：" + warningInformation);
            holder.tv_remarks.setText(mDatas.get(position).getRemark());
        }


        /**
         * Looks up the six row TextViews once when the holder is created, so onBindViewHolder only
         * sets text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_work_skill;
            TextView tv_work_attitude;
            TextView tv_conscientiousness;
            TextView tv_work_character;
            TextView tv_warning_information;
            TextView tv_remarks;
            public ViewHolder(View view) {
                super(view);
                tv_work_skill = view.findViewById(R.id.tv_work_skill);
                tv_work_attitude = view.findViewById(R.id.tv_work_attitude);
                tv_conscientiousness = view.findViewById(R.id.tv_conscientiousness);
                tv_work_character = view.findViewById(R.id.tv_work_character);
                tv_warning_information = view.findViewById(R.id.tv_warning_information);
                tv_remarks = view.findViewById(R.id.tv_remarks);

            }

        }
    }



    /**
     * Runs getDate on every resume, so coming back from EvaluateInsideActivity reloads the saved
     * appraisal; clearing Constants first stops the edit screen from prefilling stale data if the
     * new request fails.
     */
    @Override
    protected void onResume() {
        //先清空上次的设置
        Constants.evaluatelistEntityCompanyAppraise = null;
        getDate();
        super.onResume();
    }



}
