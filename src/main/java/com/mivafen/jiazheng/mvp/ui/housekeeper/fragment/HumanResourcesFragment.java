/*
 * Edits the housekeeper resume section: work status, expected salary, months, professional
 * certificates, and work and training experience. Values the user picks go into static fields of
 * Constants, which setDate first fills from Constants.houseResumeEntity when staff info exists, so
 * this resume state is shared rather than held in the fragment. Work and training entries each
 * live in a list shown through a WorkexperienceAdapter. addText opens an edit dialog, upDate saves
 * through NyManage and merges the reply by id, and deleteDialog and deleteDate remove an entry by
 * id only after the server confirms. Clicks come in through setOnclick, which routes by view id to
 * the dialogs and to the certificate selector, whose result returns in onActivityResult.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.HouseResumeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.selector.ListSelectorActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Most form values are not kept in this fragment but written straight into Constants, so whatever
 * code reads Constants sees every edit as soon as it is made.
 */
public class HumanResourcesFragment extends PBBaseFragment {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @BindView(R.id.img_current_state_update)
    ImageView currentStateUpdate;//修改当前状态
    @BindView(R.id.state_change)
    TextView stateChange;//显示当前状态
    @BindView(R.id.tv_salary_expectation)
    TextView tvSalaryExpectation;//薪金范围显示
    @BindView(R.id.lt_monthNumber)
    LinearLayout ltMonthNumber;//输入的月份
    @BindView(R.id.et_month_number)
    EditText etMonthNumber;//月份输入框
    @BindView(R.id.tv_month_number_show)
    TextView monthNumberShow;//显示的月份
    @BindView(R.id.lt_training_experience)
    LinearLayout ltTrainingExperience;//培训经验框
    @BindView(R.id.tv_training_experience_show)
    TextView trainingExperienceShow;//显示的培训经验
    @BindView(R.id.recycler_list_workexperience)
    RecyclerView rcListWorkexperience;//工作经历列表

    @BindView(R.id.lt_professional_certificate)
    LinearLayout ltProfessionalCertificate;//点击跳转
    @BindView(R.id.tv_professional_certificate)
    TextView tvProfessionalCertificate;//专业证书显示

    @BindView(R.id.lt_add_lt)
    LinearLayout ltAddLt;//添加工作经验和培训经验布局
    @BindView(R.id.lt_work_history_add)
    LinearLayout workHistoryAdd;//添加工作经验文本
    @BindView(R.id.lt_training_experience_add)
    LinearLayout ltrainingExperienceAdd;//添加培训经验文本
    @BindView(R.id.recycler_list_train)
    RecyclerView rcListTrain;//培训经验列表

    /**
     * One field is reused for both RecyclerViews; a new manager is built for the second list
     * because a RecyclerView needs its own layout manager, so after initInfo this field holds the
     * training list's manager.
     */
    private GridLayoutManager gridLayoutManager;//多item布局

    /**
     * Each adapter keeps a reference to the same list object it is given, so adding to or removing
     * from these lists and then calling notifyDataSetChanged is enough to refresh the screen.
     */
    private List<HouseResumeEntity.Experience> workexperienceList;//工作经验列表
    private WorkexperienceAdapter workexperienceAdapter;//工作经验Adapter
    private List<HouseResumeEntity.Experience> trainexperienceList;//培训经验列表
    private WorkexperienceAdapter trainexperienceAdapter;//培训经验Adapter
    //薪金范围
    private String minSalaryrange = "";
    /**
     * Both stay empty until the salary dialog is confirmed with two non-empty values.
     */
    private String maxSalaryrange = "";

    /**
     * Takes no arguments; the data to show comes from Constants.houseResumeEntity when initInfo
     * runs.
     */
    public static HumanResourcesFragment newInstance() {
        HumanResourcesFragment newFragment = new HumanResourcesFragment();
        return newFragment;
    }

    @Override
    protected void initView(View view) {

    }


    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound here rather than through getLayoutId, so every @BindView
        // field is set before onViewCreated calls initInfo.
        mConvertView = inflater.inflate(R.layout.fragment_housekeepe_humanresources, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after binding, since initInfo and setDate touch the bound views directly.
        initInfo();
    }


    //添加属性,与初始化内容
    private void initInfo() {

        // Every change to the month field is mirrored into Constants.chooseHMoths, so the shared
        // value always matches what is typed; the setText in setDate also passes through this
        // watcher.
        etMonthNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Constants.chooseHMoths = s.toString();
            }
        });


        //工作经验列表
        workexperienceList = new ArrayList<HouseResumeEntity.Experience>();
        workexperienceAdapter = new WorkexperienceAdapter(getActivity(), workexperienceList);
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rcListWorkexperience.setLayoutManager(gridLayoutManager);
        rcListWorkexperience.setAdapter(workexperienceAdapter);

        //培训经验列表
        trainexperienceList = new ArrayList<HouseResumeEntity.Experience>();
        trainexperienceAdapter = new WorkexperienceAdapter(getActivity(), trainexperienceList);
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rcListTrain.setLayoutManager(gridLayoutManager);
        rcListTrain.setAdapter(trainexperienceAdapter);
        // Constants.houseResumeEntity must already be non-null here; without staff info the form
        // keeps its empty layout and the lists stay empty.
        if (Constants.houseResumeEntity.getStaffInfo() != null) {
            setDate();
        }
    }

    private void setDate() {
        // The saved resume is copied into Constants first, so the later checks and any following
        // edits work on the shared fields.
        Constants.chooseHMoths = Constants.houseResumeEntity.getStaffInfo().getMonths();
        Constants.chooseHMinSalary = Constants.houseResumeEntity.getStaffInfo().getMinSalary();
        Constants.chooseHMaxSalary = Constants.houseResumeEntity.getStaffInfo().getMaxSalary();
        Constants.chooseHProfessionalCert = Constants.houseResumeEntity.getStaffInfo().getProfessionalCert();
        //薪金
        if (Constants.chooseHMinSalary != null && !"".equals(Constants.chooseHMinSalary)) {
            tvSalaryExpectation.setText(Constants.chooseHMinSalary + " —— " + Constants.chooseHMaxSalary);
        }

        //月份选择
        if (!"".equals(Constants.chooseHMoths) && Constants.chooseHMoths != null) {
            // A saved month count swaps the tap-to-enter label for the input row, the same switch
            // setOnclick makes when the label is tapped.
            ltMonthNumber.setVisibility(View.VISIBLE);
            monthNumberShow.setVisibility(View.GONE);
        }
        etMonthNumber.setText(Constants.chooseHMoths);
        //专业证书
        tvProfessionalCertificate.setText(Constants.chooseHProfessionalCert);
        //工作经验
        if (Constants.houseResumeEntity.getWorkList().size() > 0) {
            workexperienceList.addAll(Constants.houseResumeEntity.getWorkList());
        }
        //培训经验
        if (Constants.houseResumeEntity.getTrainList().size() > 0) {
            // Saved training entries open the training section at once; isShow then hides the add
            // row if the month label is hidden too.
            ltTrainingExperience.setVisibility(View.VISIBLE);
            trainingExperienceShow.setVisibility(View.GONE);
            trainexperienceList.addAll(Constants.houseResumeEntity.getTrainList());
            isShow();
        }
        // Both adapters are refreshed once, after all entries have been copied into their lists.
        workexperienceAdapter.notifyDataSetChanged();
        trainexperienceAdapter.notifyDataSetChanged();
    }


    //点击事件
    public void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.img_current_state_update://状态变化
                dialogNowState();
                break;
            case R.id.tv_month_number_show://月份选择输入框显示
                ltMonthNumber.setVisibility(View.VISIBLE);
                monthNumberShow.setVisibility(View.GONE);
                isShow();
                break;
            case R.id.tv_training_experience_show://培训经验输入框显示
                ltTrainingExperience.setVisibility(View.VISIBLE);
                trainingExperienceShow.setVisibility(View.GONE);
                isShow();
                break;
            case R.id.lt_professional_certificate://专业证书点击
                // Certificates depend on the chosen job type, so the selector opens only once
                // Constants.chooseHJobId holds a non-empty value.
                if ("".equals(Constants.chooseHJobId) || Constants.chooseHJobId == null) {
                    ToastUtils.showShortToastCenter(mContext, "请先选择职业类型");
                } else {
                    Intent intent = new Intent(getActivity(), ListSelectorActivity.class);
                    // The request code doubles as the selector's intoIndex extra, and type "2" is
                    // passed alongside it.
                    intent.putExtra("intoIndex", Constants.intHCertificate);
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, Constants.intHCertificate);
                }
                break;
            case R.id.lt_salaryrange://薪金范围点击
                dialogSalaryrange();
                break;
            case R.id.lt_work_history_add://添加工作经验
                // An empty id marks a new entry, and the third argument is the type: "1" goes to
                // the work list and "2" to the training list.
                addText("填写经历", "", "1","", "", "");
                break;
            case R.id.lt_training_experience_add://添加培训经验
                addText("填写经历", "", "2","", "", "");
                break;

        }
    }

    //选择界面回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        //专业证书
        if (resultCode == Constants.intHCertificate) {
            // The check above is on resultCode, not requestCode, so this branch runs when the
            // selector returns intHCertificate as its result. The chosen items are read from
            // Constants.chooseSkillId and copied into a fresh list, replacing any earlier choice.
            Constants.chooseHProfessionalCertId = new ArrayList<>();
            Constants.chooseHProfessionalCertId.addAll(Constants.chooseSkillId);
            Constants.chooseHProfessionalCert = "";
            for (int i = 0; i < Constants.chooseHProfessionalCertId.size(); i++) {
                // The first value starts the string and each later one is added after a comma, so
                // values A, B and C give "A,B,C"; an empty selection leaves "".
                if ("".equals(Constants.chooseHProfessionalCert)) {
                    Constants.chooseHProfessionalCert = Constants.chooseHProfessionalCertId.get(i).getValue();
                } else {
                    Constants.chooseHProfessionalCert = Constants.chooseHProfessionalCert + "," + Constants.chooseHProfessionalCertId.get(i).getValue();
                }
            }
            tvProfessionalCertificate.setText(Constants.chooseHProfessionalCert);
        }
    }


    //当输入和显示控件都不显示的时候
    private void isShow() {
        // isShown is true only when the view and all its ancestors are visible, so the add row is
        // hidden once neither the month label nor the training label can be seen.
        if (!monthNumberShow.isShown() && !trainingExperienceShow.isShown()) {
            ltAddLt.setVisibility(View.GONE);
        }
    }


    /**
     * 薪金范围,点击显示
     */
    public void dialogSalaryrange() {
        // The dialog is shown before its buttons are wired; that works because the view was
        // inflated here and handed over, so findViewById on it finds the fields at once.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_customer_salaryrange, null);
        dialog.setView(view);
        dialog.show();

        final EditText etMinMone = (EditText) view.findViewById(R.id.et_min_money);
        final EditText etMaxMone = (EditText) view.findViewById(R.id.et_max_money);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvAssign = (TextView) view.findViewById(R.id.tv_assign);
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //赋值
                if (etMinMone.getText().toString().equals("")) {
                    return;
                }
                if (etMaxMone.getText().toString().equals("")) {
                    return;
                }
                minSalaryrange = etMinMone.getText().toString();
                maxSalaryrange = etMaxMone.getText().toString();
                // The range goes into Constants as well as the local fields, so the shared state
                // matches what the screen shows.
                Constants.chooseHMinSalary = minSalaryrange;
                Constants.chooseHMaxSalary = maxSalaryrange;
                tvSalaryExpectation.setText(minSalaryrange + " —— " + maxSalaryrange);
                dialog.dismiss();
            }
        });
    }

    /**
     * 当前状态弹框
     */
    public void dialogNowState() {
        // Each option copies its own label into stateChange and closes the dialog; the chosen
        // state is only shown here, not stored in Constants.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_state, null);
        dialog.setView(view);
        dialog.show();

        final TextView tvJobWaiting = (TextView) view.findViewById(R.id.tv_job_waiting);
        final TextView tvRestng = (TextView) view.findViewById(R.id.tv_rest_ing);
        final TextView tvOnDuty = (TextView) view.findViewById(R.id.tv_on_duty);

        tvJobWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateChange.setText(tvJobWaiting.getText().toString());
                dialog.dismiss();
            }
        });
        tvRestng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateChange.setText(tvRestng.getText().toString());
                dialog.dismiss();
            }
        });
        tvOnDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateChange.setText(tvOnDuty.getText().toString());
                dialog.dismiss();
            }
        });
    }


    /**
     * 添加或编辑工作经验和培训认证,自定义弹框
     */
    private void addText(String title, String content, String intoIndex,String id, String startTime, String endTime) {
        // The same dialog serves adding and editing: id is empty for a new entry and holds the
        // entry's id when a list row is tapped, and intoIndex carries the type "1" or "2".
        final Dialog dialogAdd = new Dialog(getActivity(), R.style.BottomDialog);
        dialogAdd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAdd.setContentView(R.layout.dialog_housekeeper_train);
        dialogAdd.setCanceledOnTouchOutside(true);
        dialogAdd.show();

        TextView album = (TextView) dialogAdd.findViewById(R.id.album);
        final EditText etAddText = (EditText) dialogAdd.findViewById(R.id.et_add_text);
        final TextView tvAddStartTime = (TextView) dialogAdd.findViewById(R.id.tv_add_starttime);
        final TextView tvAddEndTime = (TextView) dialogAdd.findViewById(R.id.tv_add_endtime);

        album.setText(title);
        etAddText.setText(content);
        tvAddStartTime.setText(startTime);
        tvAddEndTime.setText(endTime);

        dialogAdd.findViewById(R.id.tv_assign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is required; start and end time may stay empty, and such an entry
                // is shown without its time row.
                if (etAddText.getText().toString().equals("")){
                    ToastUtils.showShortToastCenter(mContext,"内容不能为空");
                    return;
                }
                // The dialog is passed along so it closes only when the save succeeds; after a
                // failure it stays open with its input kept, ready to retry.
                upDate(id,etAddText.getText().toString(),tvAddStartTime.getText().toString(),tvAddEndTime.getText().toString(),intoIndex,dialogAdd);
            }
        });
        dialogAdd.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAdd.dismiss();
            }
        });
        tvAddStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelect(tvAddStartTime);
            }
        });
        tvAddEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelect(tvAddEndTime);
            }
        });


    }

    /** Removes the entry with the given id, if it is still in the list. */
    private void removeById(List<HouseResumeEntity.Experience> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
                return;
            }
        }
    }

    /** Puts the saved entry in place of the one with its id (an edit), else at the end. */
    private void put(List<HouseResumeEntity.Experience> list, HouseResumeEntity.Experience experience) {
        // For example, saving an edit whose reply id matches the second entry replaces that entry
        // in place, while a reply id not yet in the list appends a new one at the end.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(experience.getId())) {
                list.set(i, experience);
                return;
            }
        }
        list.add(experience);
    }

    //更新添加或者编辑
    private void upDate(final String id, final String remark, final String startTime, final String endTime, final String type, final Dialog dialogAdd){
        // The success message is taken as the saved entry's id, and the entry is rebuilt from the
        // submitted values rather than read back from the server.
        NyManage.getInstance(getActivity()).saveWorkInfo(id, remark, startTime, endTime, type, new JsonCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                // A type other than "1" or "2" changes neither list, yet the dialog still closes.
                if ("1".equals(type)){
                    HouseResumeEntity.Experience experience = new HouseResumeEntity.Experience();
                    experience.setId(msg);
                    experience.setStartTime(startTime);
                    experience.setRemark(remark);
                    experience.setEndTime(endTime);
                    experience.setType(type);
                    // put matches on id, so an edit replaces the old row while a new entry is
                    // appended at the end.
                    put(workexperienceList, experience);
                    workexperienceAdapter.notifyDataSetChanged();
                } else if ("2".equals(type)){
                    HouseResumeEntity.Experience experience = new HouseResumeEntity.Experience();
                    experience.setId(msg);
                    experience.setStartTime(startTime);
                    experience.setRemark(remark);
                    experience.setEndTime(endTime);
                    experience.setType(type);
                    put(trainexperienceList, experience);
                    trainexperienceAdapter.notifyDataSetChanged();
                }

                dialogAdd.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                // The server's login-expired message also triggers LogginInvalid from the base
                // class, and the message is then shown as a toast either way.
                if ("登录失效，请重新登录".equals(msg)){
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int errorcode, String msg) {
                // An empty-data reply only shows its message, so the edit dialog stays open and
                // neither list changes.
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }


    /**
     * 选择时间框
     */
    private void timeSelect(final TextView tv) {
        // The picker starts at today's date from the device calendar.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month 从0开始
                tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    /**
     * 编辑,删除，选择，适配器
     */
    public class WorkexperienceAdapter extends RecyclerView.Adapter<WorkexperienceAdapter.ViewHolder> {

        private List<HouseResumeEntity.Experience> mDatas;
        private LayoutInflater mInflater;

        public WorkexperienceAdapter(Context context, List<HouseResumeEntity.Experience> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }


        @Override
        public int getItemCount() {
            return mDatas.size();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_experience, parent, false);
            final ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // A row with no start time hides its time line; otherwise start and end are joined
            // with " 至 ", even if the end time is empty.
            if ("".equals(mDatas.get(position).getStartTime()) || mDatas.get(position).getStartTime() == null) {
                holder.tv_e_time.setVisibility(View.GONE);
            } else {
                holder.tv_e_time.setVisibility(View.VISIBLE);
                holder.tv_e_time.setText(mDatas.get(position).getStartTime() + " 至 " + mDatas.get(position).getEndTime());
            }
            holder.tv_e_text.setText(mDatas.get(position).getRemark());
            // position is fixed when the row is bound; it is used right away on click to read the
            // entry's fields, and the entry's own id and type decide where the save goes.
            holder.lt_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addText("填写经历", mDatas.get(position).getRemark(), mDatas.get(position).getType(),mDatas.get(position).getId(),
                            mDatas.get(position).getStartTime(), mDatas.get(position).getEndTime());
                }
            });

            holder.tv_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is passed along, but the entry is removed by its id when
                    // the server replies.
                    deleteDialog(mDatas.get(position).getId(),position,mDatas.get(position).getType());
                }
            });

        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_e_time;
            TextView tv_e_text;
            LinearLayout lt_label;
            TextView tv_delet;


            /**
             * The child views are looked up once per holder and reused each time a row is bound.
             */
            public ViewHolder(View view) {
                super(view);
                tv_e_time = (TextView) view.findViewById(R.id.tv_e_time);
                tv_e_text = (TextView) view.findViewById(R.id.tv_e_text);
                lt_label = (LinearLayout) view.findViewById(R.id.lt_label);
                tv_delet = (TextView) view.findViewById(R.id.tv_delet);

            }

        }

    }


    /*
    删除选择弹框
     */
    public void deleteDialog(final String id, final int position, final String type) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_delete, null);
        dialog.setView(view);
        dialog.show();

        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvAssign = (TextView) view.findViewById(R.id.tv_assign);
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once, without waiting for the server; a failure is reported
                // only by a toast.
                deleteDate(id, position,type);
                dialog.dismiss();
            }
        });

    }


    /*
    删除工作或培训信息
     */
    private void deleteDate(final String id, final int position, final String type) {
        // The request sends only the id. Any type other than "1" is treated as training when the
        // reply arrives, and the list changes only on success.
        NyManage.getInstance(getActivity()).staffDelWorkInfoById(id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                if ("1".equals(type)){
                    // The entry is found by its id, since the list may have changed before the
                    // reply arrives.
                    removeById(workexperienceList, id);
                    workexperienceAdapter.notifyDataSetChanged();
                }else {
                    removeById(trainexperienceList, id);
                    trainexperienceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)){
                    LogginInvalid(getActivity());
                }
                // A failed delete leaves both lists as they were; the login-expired message also
                // ends the session through LogginInvalid.
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int errorcode, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

}
