/*
 * Runs a form of requirements for a spouse: address, age, education, height, weight, health,
 * hobby, marital status, vocation, industry, housing, minimum income and other remarks. Each
 * answer goes straight into static fields on Constants, which serve as the store this fragment
 * shares with other code. The three text boxes write on every edit, and the pickers write when an
 * option is tapped. Once the view exists, and only if Constants.matchmakingResumeEntity is set,
 * setDate copies that entity into the statics and the views. setViewOnclick sends each row click
 * to one of four dialog builders, and list pickers go through dialogTool, getListDate and the
 * inner ToolAdapter.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking.fragment;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.DictionariesTagEntity;
import com.mivafen.jiazheng.bean.DictionariesTypeEntity;
import com.mivafen.jiazheng.bean.MatchmakingResumeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no form values itself beyond the last age bracket; the chosen values live in Constants, so
 * a new instance still sees earlier choices until they are overwritten.
 */
public class MatchmakingSpouseFragment extends PBBaseFragment {


    @BindView(R.id.et_addres)
    EditText et_addres;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_healthStatus)
    TextView tv_healthStatus;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_maritalstatus)
    TextView tv_maritalstatus;
    @BindView(R.id.tv_vocation)
    TextView tv_vocation;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_houseStatus)
    TextView tv_houseStatus;
    @BindView(R.id.et_s_income)
    EditText et_s_income;
    @BindView(R.id.et_other_need)
    EditText et_other_need;
    @BindView(R.id.tv_income)
    TextView tv_income;


    /**
     * Rebuilt on every dialogTool call, so it always belongs to the most recently opened list
     * dialog.
     */
    private ToolAdapter toolAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * The list dialog that ToolAdapter dismisses after a tap; getListDate replaces it each time,
     * so only the latest dialog is tracked.
     */
    private AlertDialog dialogL;

    private String minSalaryrange = "";
    private String maxSalaryrange = "";
    /**
     * Last bracket picked in dialogAge, copied into Constants.mSMinAge and mSMaxAge in the same
     * click.
     */
    private String minAge = "";
    private String maxAge = "";


    public static MatchmakingSpouseFragment newInstance() {
        return new MatchmakingSpouseFragment();
    }


    @Override
    protected int getLayoutId() {
        // The layout is inflated directly in onCreateView below, so no layout id is supplied here.
        return 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        mConvertView = inflater.inflate(R.layout.fragment_matchmaking_spouse, container, false);
        // Binding has to happen here, before onViewCreated, because initInfo and setDate use the
        // bound views at once.
        ButterKnife.bind(this, mConvertView);

        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so every @BindView field is already set when the watchers are added.
        initInfo();
    }

    @Override
    protected void initView(View view) {

    }


    private void initInfo() {

        // The watchers are added before setDate runs, so its setText calls fire them too. A null
        // address from the entity becomes empty text, and afterTextChanged then stores "" in
        // Constants.mSAdress in place of null.
        et_addres.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Overwrites the shared value on each edit, so Constants always matches the box's
                // current text.
                Constants.mSAdress=editable.toString();
            }
        });


        et_other_need.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mOtherRemark=editable.toString();
            }
        });


        et_s_income.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored as the raw text, with no numeric parsing, so any digits typed reach
                // Constants unchanged.
                Constants.mSMinSalary=editable.toString();
            }
        });

        // With no resume entity the views start empty, and nothing here resets the Constants
        // fields, so values set earlier stay in place.
        if (Constants.matchmakingResumeEntity!=null){
            setDate();
        }
    }



    /**
     * Copies every field of the entity's ObjectInfo into Constants first, then fills the views.
     * Code fields such as education go to Constants, and the matching *Name fields go to the
     * labels.
     */
    private void setDate() {

        MatchmakingResumeEntity.ObjectInfo objectInfo = Constants.matchmakingResumeEntity.getObject();
        // A missing ObjectInfo leaves both Constants and the views untouched.
        if (objectInfo==null){
            return;
        }
        Constants.mSAdress = objectInfo.getAddress();
        Constants.mSEducation = objectInfo.getEducation();
        Constants.mSMinSalary = objectInfo.getMinAmount();
        Constants.mSMinAge =objectInfo.getMinAge();
        Constants.mSMaxAge =objectInfo.getMaxAge();
        Constants.mSMinHeight =objectInfo.getMinHeight();
        Constants.mSMaxHeight =objectInfo.getMaxHeight();
        Constants.mSMinWeight =objectInfo.getMinWeight();
        Constants.mSMaxWeight =objectInfo.getMaxWeight();
        Constants.mSHealthStatus = objectInfo.getHealthStatus();
        Constants.mSHouseStatus = objectInfo.getHouseStatus();
        Constants.mSHobby = objectInfo.getHobby();
        Constants.mSMaritalstatus = objectInfo.getMarryStatus();
        Constants.mSVocation = objectInfo.getVocation();
        Constants.mSIndustry = objectInfo.getIndustry();
        Constants.mOtherRemark =objectInfo.getOtherRemark();


        et_addres.setText(objectInfo.getAddress());
        // "".equals(...) is checked first and is false for null, so the null check that follows is
        // what keeps a null age out. Either way the label keeps its layout text.
        if (!"".equals(Constants.mSMinAge)&&Constants.mSMinAge!=null){
            // Joined with "——" and no spaces, while the pickers below write " —— " with spaces, so
            // a prefilled range looks slightly different from a freshly picked one.
            tv_age.setText(Constants.mSMinAge+"——"+Constants.mSMaxAge);
        }
        tv_education.setText(objectInfo.getEducationName());
        tv_maritalstatus.setText(objectInfo.getMarryStatusName());
        // Also fires the income watcher, which writes the same text back into
        // Constants.mSMinSalary.
        et_s_income.setText(objectInfo.getMinAmount());

        tv_houseStatus.setText(objectInfo.getHouseStatusName());
        if (!"".equals(Constants.mSMinHeight)&&Constants.mSMinHeight!=null){
            tv_height.setText(Constants.mSMinHeight+"——"+Constants.mSMaxHeight);
        }
        if (!"".equals(Constants.mSMinWeight)&&Constants.mSMinWeight!=null){
            tv_weight.setText(Constants.mSMinWeight+"——"+Constants.mSMaxWeight);
        }
        tv_healthStatus.setText(objectInfo.getHealthStatusName());
        tv_hobby.setText(objectInfo.getHobbyName());
        tv_vocation.setText(objectInfo.getVocationName());
        tv_industry.setText(objectInfo.getIndustryName());
        et_other_need.setText(objectInfo.getOtherRemark());


    }


    @Override
    protected void initData() {

    }

    /**
     * Public entry for row clicks, dispatched on the clicked view's id. dialogTool takes the
     * source kind (1 for the tag list, anything else for the dictionary list), the request code,
     * and the tvType that ToolAdapter uses to choose the target field. For example lt_hobby asks
     * for tag code 40 and writes into tv_hobby and Constants.mSHobby.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.lt_age://年龄要求
                dialogAge();
                break;
            case R.id.lt_education:
                dialogEducation();
                break;
            case R.id.lt_height:
                dialogHW("身高要求","单位：cm",1);
                break;
            case R.id.lt_weight:
                dialogHW("体重要求","单位：kg",2);
                break;
            case R.id.lt_healthStatus:
                dialogTool(2,21,10);
                break;
            case R.id.lt_hobby:
                dialogTool(1,40,2);
                break;
            case R.id.lt_maritalstatus:
                dialogTool(2,23,3);
                break;
            case R.id.lt_vocation:
                dialogTool(1,41,4);
                break;
            case R.id.lt_industry:
                dialogTool(2,26,5);
                break;
            case R.id.lt_houseStatus:
                dialogTool(2,24,9);
                break;
            default:
                break;
        }
    }

    /**
     * Maps the eight options to codes "1" to "8" in a fixed order. The label comes from each
     * option's own text, but the code is set here, so the layout's order and these codes must stay
     * matched.
     */
    public void dialogEducation() {
        // The dialog is shown before its child views are looked up. This works because they are
        // found in the inflated view passed to setView.
        final android.support.v7.app.AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_education, null);
        dialog.setView(view);
        dialog.show();
        final TextView tv_primary = view.findViewById(R.id.tv_primary);
        final TextView tv_middle_school = view.findViewById(R.id.tv_middle_school);
        final TextView tv_special_school = view.findViewById(R.id.tv_special_school);
        final TextView tv_vocational_school = view.findViewById(R.id.tv_vocational_school);
        final TextView tv_high_school = view.findViewById(R.id.tv_high_school);
        final TextView tv_junior_college = view.findViewById(R.id.tv_junior_college);
        final TextView tv_undergraduate = view.findViewById(R.id.tv_undergraduate);
        final TextView tv_master_up = view.findViewById(R.id.tv_master_up);
        tv_primary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_primary.getText().toString());
                Constants.mSEducation = "1";
                // Each option saves and dismisses at once, with no confirm step.
                dialog.dismiss();
            }
        });
        tv_middle_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_middle_school.getText().toString());
                Constants.mSEducation = "2";
                dialog.dismiss();
            }
        });
        tv_special_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_special_school.getText().toString());
                Constants.mSEducation = "3";
                dialog.dismiss();
            }
        });
        tv_vocational_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_vocational_school.getText().toString());
                Constants.mSEducation = "4";
                dialog.dismiss();
            }
        });
        tv_high_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_high_school.getText().toString());
                Constants.mSEducation = "5";
                dialog.dismiss();
            }
        });
        tv_junior_college.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_junior_college.getText().toString());
                Constants.mSEducation = "6";
                dialog.dismiss();
            }
        });
        tv_undergraduate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_undergraduate.getText().toString());
                Constants.mSEducation = "7";
                dialog.dismiss();
            }
        });
        tv_master_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_master_up.getText().toString());
                Constants.mSEducation = "8";
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the dialog with an empty grid. getListDate fills it later, once the request returns.
     */
    public void dialogTool(int type,int code,int tvType) {
        final android.support.v7.app.AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_language, null);
        dialog.setView(view);
        dialog.show();
        RecyclerView language = view.findViewById(R.id.rc_language);

        getListDate(language, dialog,type, code,tvType);
    }

    /**
     * The list handed to the adapter is the same object the callbacks fill, so
     * notifyDataSetChanged is all it takes to show the loaded rows. A fresh list per call means
     * reopening a picker never duplicates entries.
     */
    private void getListDate(RecyclerView recyclerView, AlertDialog alertDialog, int type, int code,int tvType) {
        this.dialogL = alertDialog;
        List<DictionariesTypeEntity.Dictionaries> languageList = new ArrayList<>();
        //设置适配器
        toolAdapter = new ToolAdapter(getActivity(), languageList,tvType);
        // Two columns, so for example five options take three rows.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(toolAdapter);

        // type 1 loads tag entries, otherwise dictionary entries
        if (type==1){
            NyManage.getInstance(getActivity()).getTagList("" + code, new JsonCallback<DictionariesTagEntity>() {
                @Override
                public void onSuccess(DictionariesTagEntity dictionariesTagEntity) {
                    // Each tag is turned into a Dictionaries item, keeping its value and using its
                    // id as the code, so ToolAdapter treats both sources the same way.
                    for (int i = 0; i < dictionariesTagEntity.getList().size(); i++) {
                        DictionariesTypeEntity.Dictionaries data = new DictionariesTypeEntity.Dictionaries();

                        data.setValue(dictionariesTagEntity.getList().get(i).getValue());
                        data.setCode(dictionariesTagEntity.getList().get(i).getId());
                        languageList.add(data);
                    }

                    toolAdapter.notifyDataSetChanged();

                }


                @Override
                public void onFailure(String msg) {
                    // Only this exact message starts the logged-out handling, and the toast
                    // appears for every failure. On failure the dialog stays open with an empty
                    // grid.
                    if ("登录失效，请重新登录".equals(msg)) {
                        LogginInvalid(getActivity());
                    }
                    ToastUtils.showShortToastCenter(mContext, msg);
                }

                @Override
                public void OnNullData(int code, String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                }
            });
        }else {
            NyManage.getInstance(getActivity()).toolList("" + code, new JsonCallback<DictionariesTypeEntity>() {
                @Override
                public void onSuccess(DictionariesTypeEntity dictionariesTypeEntity) {

                    // Appended without clearing. That is fine here because the list was created
                    // empty in this same call.
                    languageList.addAll(dictionariesTypeEntity.getList());

                    toolAdapter.notifyDataSetChanged();
                }


                @Override
                public void onFailure(String msg) {
                    if ("登录失效，请重新登录".equals(msg)) {
                        LogginInvalid(getActivity());
                    }
                    ToastUtils.showShortToastCenter(mContext, msg);
                }

                @Override
                public void OnNullData(int code, String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                }
            });
        }

    }


    /**
     * index 1 stores height and index 2 stores weight. Any other index saves nothing but still
     * dismisses on confirm.
     */
    public void dialogHW(String title,String tips,int index) {//身高要求，体重要求
        final android.support.v7.app.AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

        View view = View.inflate(getActivity(), R.layout.dialog_spouse_h_w, null);
        dialog.setView(view);
        dialog.show();
        final EditText et_min = view.findViewById(R.id.et_min);
        final EditText et_max = view.findViewById(R.id.et_max);
        final TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final TextView tv_assign = view.findViewById(R.id.tv_assign);
        final TextView album = view.findViewById(R.id.album);
        final TextView tv_tips = view.findViewById(R.id.tv_tips);


        album.setText(title);
        tv_tips.setText(tips);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both boxes are required. If either is empty the click returns and the dialog
                // stays open, so nothing is saved. Input such as 160 and 175 is stored as the text
                // "160" and "175", and the label reads "160 —— 175".
                String surveyNatives = et_min.getText().toString();
                if (surveyNatives.equals("")) {
                    return;
                }
                String surveyMaxs = et_max.getText().toString();
                if (surveyMaxs.equals("")) {
                    return;
                }


                if (index==1){
                    // The text is read from the box again rather than reusing the checked strings,
                    // but it is the same value.
                    Constants.mSMinHeight = et_min.getText().toString();
                    Constants.mSMaxHeight = et_max.getText().toString();



                    tv_height.setText(Constants.mSMinHeight+" —— "+Constants.mSMaxHeight);
                }else if (index==2){
                    Constants.mSMinWeight = et_min.getText().toString();
                    Constants.mSMaxWeight = et_max.getText().toString();



                    tv_weight.setText(Constants.mSMinWeight+" —— "+Constants.mSMaxWeight);
                }





                dialog.dismiss();
            }
        });
    }


    /**
     * 年龄要求
     */
    public void dialogAge() {

        final android.support.v7.app.AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_customer_age, null);
        dialog.setView(view);// 自定义对话框
        dialog.show();

        LinearLayout lt_age1 = (LinearLayout) view.findViewById(R.id.lt_age1);
        LinearLayout lt_age2 = (LinearLayout) view.findViewById(R.id.lt_age2);
        LinearLayout lt_age3 = (LinearLayout) view.findViewById(R.id.lt_age3);
        LinearLayout lt_age4 = (LinearLayout) view.findViewById(R.id.lt_age4);
        LinearLayout lt_age5 = (LinearLayout) view.findViewById(R.id.lt_age5);

        lt_age1.setOnClickListener(new View.OnClickListener() {//用户年龄
            @Override
            public void onClick(View v) {
                minAge = "20";
                maxAge = "29";

                Constants.mSMinAge = minAge;
                Constants.mSMaxAge = maxAge;
                // Dismissing before setText is harmless, because tv_age belongs to the fragment,
                // not the dialog.
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);
            }
        });
        lt_age2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "30";
                maxAge = "39";
                Constants.mSMinAge = minAge;
                Constants.mSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);

            }
        });
        lt_age3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "40";
                maxAge = "49";
                Constants.mSMinAge = minAge;
                Constants.mSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);

            }
        });
        lt_age4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "50";
                maxAge = "59";
                Constants.mSMinAge = minAge;
                Constants.mSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);
            }
        });
        lt_age5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                minAge = "60";
                maxAge = "69";
                Constants.mSMinAge = minAge;
                Constants.mSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);
            }
        });
    }



    /**
     * 适配器
     */

    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        /**
         * Shared with getListDate's callbacks, which add to it after construction. The adapter
         * never copies it.
         */
        private List<DictionariesTypeEntity.Dictionaries> mDatas;
        /**
         * Chooses the field a tap writes. 2 is hobby, 3 marital status, 4 vocation, 5 industry, 9
         * housing and 10 health; any other value just dismisses.
         */
        private int tvType;



        public ToolAdapter(Context context, List<DictionariesTypeEntity.Dictionaries> datas,int tvType) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
            this.tvType=tvType;
        }

        @Override
        public int getItemCount() {
            // Zero until the request succeeds, so the grid starts empty.
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_language, parent, false);

            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;

        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The label shows the item's value, while the click stores its code. For tag lists
            // that code is the tag id.
            holder.tv_item_name.setText(mDatas.get(position).getValue());
            holder.tv_item_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // For example, the maritalstatus row opens with tvType 3, so the tapped value
                    // goes to tv_maritalstatus and its code to Constants.mSMaritalstatus.
                    if (tvType==2){
                        tv_hobby.setText(mDatas.get(position).getValue());
                        Constants.mSHobby = mDatas.get(position).getCode();
                    }else if (tvType==3){
                        tv_maritalstatus.setText(mDatas.get(position).getValue());
                        Constants.mSMaritalstatus = mDatas.get(position).getCode();
                    }else if (tvType==4){
                        tv_vocation.setText(mDatas.get(position).getValue());
                        Constants.mSVocation = mDatas.get(position).getCode();
                    }else if (tvType==5){
                        tv_industry.setText(mDatas.get(position).getValue());
                        Constants.mSIndustry = mDatas.get(position).getCode();
                    }else if (tvType==9){
                        tv_houseStatus.setText(mDatas.get(position).getValue());
                        Constants.mSHouseStatus = mDatas.get(position).getCode();
                    }else if (tvType==10){
                        tv_healthStatus.setText(mDatas.get(position).getValue());
                        Constants.mSHealthStatus = mDatas.get(position).getCode();
                    }



                    // Closes the dialog recorded by the latest getListDate call. That is the open
                    // one, since each picker replaces it.
                    dialogL.dismiss();
                }
            });
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_item_name;


            public ViewHolder(View itemView) {
                super(itemView);

                // Looked up once per holder and reused whenever onBindViewHolder rebinds the row.
                tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);

            }
        }
    }

}
