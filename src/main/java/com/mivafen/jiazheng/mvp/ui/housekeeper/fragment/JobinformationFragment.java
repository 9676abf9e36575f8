/*
 * Fragment for the housekeeper job-information form, covering job type, stay-home schedule,
 * offsite acceptance, experience and skill tags. Every input writes its value straight into static
 * `Constants.chooseH...` fields, so the form's state lives there and not in the fragment. On start
 * it pre-fills those fields and the views from `Constants.houseResumeEntity` staff info when
 * present. Job type and skills are picked in separate activities started for a result; those
 * screens hand their choice back through other `Constants` fields, and the result code says which
 * one to copy. Views are bound in `onCreateView` before `onViewCreated` runs `initInfo`, which
 * needs them.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.SkillTypeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.selector.ListSelectorActivity;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobinformationFragment extends PBBaseFragment {

    /**
     * Assigned by `JobinformationFragment_ViewBinding` during `ButterKnife.bind` and set back to
     * null on unbind, so they are null outside that window.
     */
    RecyclerView rcListSkill;
    LinearLayout jobTypeEdit;
    TextView tvIsStayhome;
    TextView tvJobType;
    EditText etJobExperience;
    RadioGroup rg_offsite;
    RadioButton rb_offsite_no;
    RadioButton rb_offsite_yes;


    /**
     * Backs the skill grid; `showList` replaces it with a new list rather than changing it.
     */
    private List<SkillTypeEntity.Skill> skillList;
    private GridLayoutManager gridLayoutManager;
    private SkillAdapter skillAdapter;

    /**
     * Holds "" until a radio button is checked, then "0" or "1"; each change is copied to
     * `Constants.chooseHOffsite`.
     */
    private String offsite = "";

    public static JobinformationFragment newInstance() {
        JobinformationFragment fragment = new JobinformationFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `mConvertView` is the inherited root view; the offsite listener later searches it for
        // the checked button.
        mConvertView = inflater.inflate(R.layout.fragment_housekeepe_jobinformation, container, false);
        // Must run here, before `onViewCreated`, because `initInfo` dereferences the bound views.
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View mConvertView) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }


    private void initInfo() {
        // Installs an empty three-column grid first, so the `RecyclerView` has an adapter even
        // when no staff info exists.
        skillList = new ArrayList<>();
        skillAdapter = new SkillAdapter(getActivity(), skillList);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rcListSkill.setLayoutManager(gridLayoutManager);
        rcListSkill.setAdapter(skillAdapter);


        // Fires for user edits and also for `setDate`'s `setText`, so the pre-filled text is
        // written back to `Constants` unchanged.
        etJobExperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Constants.chooseHJobExperience = s.toString();
            }
        });

        // Registered before pre-filling, so `setDate`'s `setChecked` calls pass through here and
        // update `offsite` as well.
        rg_offsite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // `i` is the id of the newly checked button, looked up in the fragment's root
                // view. Its label is matched against the two texts: "不接受" gives "0" and "接受" gives
                // "1". Any other label leaves `offsite` as it was, and that old value is stored
                // again.
                RadioButton childAt = (RadioButton) mConvertView.findViewById(i);
                childAt.getText();
                if ("不接受".equals(childAt.getText())){
                    offsite = "0";
                }else if ("接受".equals(childAt.getText())){
                    offsite = "1";
                }
                Constants.chooseHOffsite = offsite;
            }
        });

        // Saved staff info pre-fills the form. Otherwise the "no" button, checked by the layout
        // already, stays checked and its "0" is stored.
        if (Constants.houseResumeEntity.getStaffInfo() != null) {
            setDate();
        } else {
            rb_offsite_no.setChecked(true);
            Constants.chooseHOffsite = "0";
        }
    }

    /**
     * Copies the saved staff info into the shared `Constants` fields, sets the radio button,
     * rebuilds the skill list and fills the visible texts. The caller has already checked that
     * `getStaffInfo()` is non-null.
     */
    private void setDate() {

        Constants.chooseHJobBigTitle = (Constants.houseResumeEntity.getStaffInfo().getServiceType());
        Constants.chooseHJobId = (Constants.houseResumeEntity.getStaffInfo().getServiceDetailTypeId());
        Constants.chooseHJobTitle = (Constants.houseResumeEntity.getStaffInfo().getServiceDetailType());
        Constants.chooseHOffsite = (Constants.houseResumeEntity.getStaffInfo().getElsewhere());

        // A value other than "0" or "1" leaves the radio buttons as laid out, while
        // `chooseHOffsite` keeps the raw value.
        if ("0".equals(Constants.chooseHOffsite)){
            rb_offsite_no.setChecked(true);
        }else if("1".equals(Constants.chooseHOffsite)){
            rb_offsite_yes.setChecked(true);
        }


        // Reset first so tags from an earlier selection do not stay in the list.
        Constants.chooseHSkillId = new ArrayList<>();
        Constants.chooseHSkillName = (Constants.houseResumeEntity.getStaffInfo().getSkill());
        if (Constants.chooseHSkillName != null && !"".equals(Constants.chooseHSkillName) ){
            // The saved skills are only a comma-joined string of names, so each piece serves as
            // both id and value. For example, "A,B" becomes two `Skill` entries with id and value
            // "A" and "B".
            List<String> skilllabelStrList = Arrays.asList(Constants.chooseHSkillName.split(","));
            for (int i = 0; i < skilllabelStrList.size(); i++) {
                SkillTypeEntity.Skill skillBig = new SkillTypeEntity.Skill();
                skillBig.setId(skilllabelStrList.get(i));
                skillBig.setValue(skilllabelStrList.get(i));
                Constants.chooseHSkillId.add(skillBig);
            }
        }
        // The raw code is stored, but the label shown comes from `getHomeTypeName`, not from this
        // code.
        Constants.chooseHStayhome = (Constants.houseResumeEntity.getStaffInfo().getHomeType());

        Constants.chooseHJobExperience = (Constants.houseResumeEntity.getStaffInfo().getExperience());

        tvJobType.setText(Constants.chooseHJobTitle);
        tvIsStayhome.setText(Constants.houseResumeEntity.getStaffInfo().getHomeTypeName());
        etJobExperience.setText(Constants.chooseHJobExperience);

        showList();
    }

    /**
     * Builds a new adapter over a copy of `Constants.chooseHSkillId`, so later changes to that
     * list are not shown until this runs again.
     */
    private void showList() {
        skillList = new ArrayList<>();
        skillList.addAll(Constants.chooseHSkillId);
        skillAdapter = new SkillAdapter(getActivity(), skillList);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rcListSkill.setLayoutManager(gridLayoutManager);
        rcListSkill.setAdapter(skillAdapter);
    }


    /**
     * Reached through the binding's click listeners on three containers. Job type opens the job
     * activity with a maximum of 6 and request code `intHJob`. The stay-home row opens a dialog.
     * Skills open the list selector only once a job id is set; a null or empty id shows a toast
     * instead.
     */
    public void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.lt_job_type_edit:
                Intent intent = new Intent(getActivity(), HousekeeperJobinformationActivity.class); // 设置/选择/添加工作信息
                intent.putExtra("chooseMax", 6);
                intent.putExtra("intoIndex", Constants.intHJob);
                startActivityForResult(intent, Constants.intHJob);
                break;
            case R.id.lt_is_stayhome:
                dialogStayhome();
                break;
            case R.id.lt_skill:
                if (!"".equals(Constants.chooseHJobId) && Constants.chooseHJobId != null) {
                    Intent intentsl = new Intent(getActivity(), ListSelectorActivity.class);// 设置/选择/添加技能标签
                    intentsl.putExtra("intoIndex", Constants.intHSkill);
                    intentsl.putExtra("type", "1");
                    startActivityForResult(intentsl, Constants.intHSkill);
                } else {
                    ToastUtils.showShortToastCenter(mContext, "请先选择技能");
                }
                break;

        }
    }

    /**
     * Six dialog options each set the shown text from their own label and store a code in
     * `chooseHStayhome`, in order "0" to "5": on call, live-in, all day, morning, evening, hourly.
     * Each option then dismisses the dialog, and dismissing it any other way changes nothing.
     */
    public void dialogStayhome() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_isstayhome, null);
        dialog.setView(view);
        dialog.show();

        TextView tvAllright = view.findViewById(R.id.tv_allright);// 随叫随到
        TextView tvIsStay = view.findViewById(R.id.tv_is_stay); //留宿
        TextView tvDayAll = view.findViewById(R.id.tv_day_all); //全天
        TextView tvDayMorning = view.findViewById(R.id.tv_day_morning); //早
        TextView tvDayAfternoon = view.findViewById(R.id.tv_day_afternoon); //晚
        TextView tvHour = view.findViewById(R.id.tv_hour);  //小时工

        tvAllright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIsStayhome.setText(tvAllright.getText().toString());
                Constants.chooseHStayhome = "0";
                dialog.dismiss();
            }
        });

        tvIsStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIsStayhome.setText(tvIsStay.getText().toString());
                Constants.chooseHStayhome = "1";
                dialog.dismiss();
            }
        });

        tvDayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIsStayhome.setText(tvDayAll.getText().toString());
                Constants.chooseHStayhome = "2";
                dialog.dismiss();
            }
        });

        tvDayMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIsStayhome.setText(tvDayMorning.getText().toString());
                Constants.chooseHStayhome = "3";
                dialog.dismiss();
            }
        });

        tvDayAfternoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIsStayhome.setText(tvDayAfternoon.getText().toString());
                Constants.chooseHStayhome = "4";
                dialog.dismiss();
            }
        });

        tvHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIsStayhome.setText(tvHour.getText().toString());
                Constants.chooseHStayhome = "5";
                dialog.dismiss();
            }
        });
    }

    /**
     * Switches on `resultCode` rather than `requestCode`, and reads the chosen values from
     * `Constants` rather than from `data`. Any other result code, such as a cancel, leaves the
     * state untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 10002:
                // Copies the selector's `chooseSkillId` into a new list, then joins the values
                // with commas. For example, "A", "B", "C" builds "A", then "A,B", then "A,B,C"; an
                // empty selection leaves the name as "".
                Constants.chooseHSkillId = new ArrayList<>();
                Constants.chooseHSkillId.addAll(Constants.chooseSkillId);
                Constants.chooseHSkillName = "";
                for (int i = 0; i < Constants.chooseHSkillId.size(); i++) {
                    if ("".equals(Constants.chooseHSkillName)) {
                        Constants.chooseHSkillName = Constants.chooseHSkillId.get(i).getValue();
                    } else {
                        Constants.chooseHSkillName = Constants.chooseHSkillName + "," + Constants.chooseHSkillId.get(i).getValue();
                    }
                }
                if (Constants.chooseHSkillId != null) {
                    showList();
                }
                break;
            case 10001:
                // Copies the job activity's choice into the housekeeper fields and shows the
                // detail title.
                Constants.chooseHJobBigTitle = Constants.chooseJobBigTitle;
                Constants.chooseHJobTitle = Constants.chooseJobTitle;
                Constants.chooseHJobId = Constants.chooseJobId;
                tvJobType.setText(Constants.chooseHJobTitle);
                break;
        }

    }

    /**
     * Shows each `Skill`'s value in one `item_skill` cell. It keeps a reference to the list it is
     * given rather than copying it.
     */
    public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<SkillTypeEntity.Skill> mDatas;

        public SkillAdapter(Context context, List<SkillTypeEntity.Skill> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public SkillAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item_skill, viewGroup, false);
            SkillAdapter.ViewHolder viewHolder = new SkillAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SkillAdapter.ViewHolder viewHolder, final int i) {
            viewHolder.tvLabelname.setText(mDatas.get(i).getValue());
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvLabelname;

            public ViewHolder(View view) {

                super(view);
                tvLabelname = (TextView) view.findViewById(R.id.tv_labelname);

            }
        }
    }


}
