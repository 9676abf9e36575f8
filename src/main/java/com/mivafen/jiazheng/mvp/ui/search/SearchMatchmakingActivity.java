/*
 * Collects matchmaking search filters and stores each choice in static Constants fields, which
 * outlast this screen and refill it on the next visit. onCreate binds views, reads the "inIndex"
 * extra and calls initInfo, which attaches listeners to the sex buttons and text fields and then
 * has setDetails copy the saved filters into the views. Pickers open as dialogs: fixed age ranges,
 * fixed education levels, a min/max height entry, and dictionary lists loaded from the server into
 * ToolAdapter. The confirm button runs isNull, which blanks any code whose label is empty, then
 * finishes with result code Constants.intMscreen and an empty Intent, so the filters travel only
 * through Constants.
 */
package com.mivafen.jiazheng.mvp.ui.search;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.DictionariesTagEntity;
import com.mivafen.jiazheng.bean.DictionariesTypeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchmakingActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.rgGender)
    RadioGroup rgGender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.et_addres)
    EditText et_addres;
    @BindView(R.id.et_s_income)
    EditText et_s_income;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_maritalstatus)
    TextView tv_maritalstatus;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_houseStatus)
    TextView tv_houseStatus;
    @BindView(R.id.tv_healthStatus)
    TextView tv_healthStatus;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.lt_sex)
    LinearLayout lt_sex;
    /**
     * Sex code written to Constants.mSSex: "" for no preference, "1" for male, "2" for female.
     */
    private String gender="";
    /**
     * Follows the checked sex button as 1, 2 or 3, in the same order as gender; the shown code
     * only writes it.
     */
    private int sexIndex=0;
    /**
     * minAge and maxAge hold the last range picked in dialogAge as strings, for example "20" and
     * "29".
     */
    private String minAge="";
    private String maxAge="";
    /**
     * Taken from the launching Intent's "inIndex" extra; the value "3" hides the sex row in
     * initInfo.
     */
    private String inIndex;

    /**
     * The layout is set directly in onCreate, so this returns 0 and initView stays empty.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, or the bound fields find no views
        // and the topBar calls below fail.
        setContentView(R.layout.activity_search_matchmaking);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before initInfo, because initInfo tests this value to decide whether the sex row is
        // shown.
        inIndex=getIntent().getStringExtra("inIndex");
        initInfo();
    }

    private void initInfo() {
        // 不限 is shown checked before the listener is set, so the kept sex is not cleared.
        rb_no.setChecked(true);
        // The button is found by the checked id and its label picks the code. For example,
        // checking 男 sets gender "1" and sexIndex 2.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup arg0, int id) {
                RadioButton rb = (RadioButton) findViewById(id);
                rb.getText();
                if("不限".equals(rb.getText())){
                    gender="";
                    sexIndex=1;
                }else if ("男".equals(rb.getText())){
                    gender="1";
                    sexIndex=2;
                }else if("女".equals(rb.getText())){
                    gender="2";
                    sexIndex=3;
                }
                // Written on every change, including changes made by setDetails, so the choice is
                // kept in Constants even if the screen is left with the back button.
                Constants.mSSex=gender;
            }
        });
        et_addres.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so Constants.mSSAdress always matches the field; the setText
                // in setDetails also fires this and writes the same value back.
                Constants.mSSAdress=s.toString();
            }
        });
        et_s_income.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw typed text with no number check; typing "5000" leaves
                // mSSMinSalary as "5000".
                Constants.mSSMinSalary=s.toString();
            }
        });

        // In mode "3" the whole sex row is hidden, but Constants.mSSex keeps whatever value it
        // already had.
        if("3".equals(inIndex)){
            lt_sex.setVisibility(View.GONE);
        }
        // Called after all listeners are attached, so the setText and setChecked calls in
        // setDetails pass through them and rewrite the same values into Constants.
        setDetails();
    }
    private void setDetails() {
        // The *Name fields hold the labels to show; the matching code fields, such as
        // mSSEducation, are set only when a picker choice is made.
        et_addres.setText(Constants.mSSAdress);
        tv_education.setText(Constants.mSSEducationName);
        et_s_income.setText(Constants.mSSMinSalary);
        // The range is shown only when the minimum is non-empty and non-null; otherwise tv_age
        // keeps its layout text, which isNull later tests.
        if(!"".equals(Constants.mSSMinAge)&&Constants.mSSMinAge!=null){
            tv_age.setText(Constants.mSSMinAge+" —— "+Constants.mSSMaxAge);
        }
        if(!"".equals(Constants.mSSMinHeight)&&Constants.mSSMinHeight!=null){
            tv_height.setText(Constants.mSSMinHeight+" —— "+Constants.mSSMaxHeight);
        }
        tv_industry.setText(Constants.mSSIndustryName);
        tv_houseStatus.setText(Constants.mSSHouseStatusName);
        tv_healthStatus.setText(Constants.mSSHealthStatusName);
        tv_maritalstatus.setText(Constants.mSSMaritalstatusName);
        // Checking a button here fires the listener from initInfo, which writes the code for that
        // button back to Constants.mSSex.
        if("0".equals(Constants.mSSex)){
            rb_no.setChecked(true);
        }else if("1".equals(Constants.mSSex)){
            rb_male.setChecked(true);
        }else if("2".equals(Constants.mSSex)){
            rb_female.setChecked(true);
        }

    }

    /**
     * Dispatches clicks by view id. dialogTool takes the loader choice (2 selects toolList), the
     * dictionary id and the target type. For example, lt_industry passes 26 and 5, and a picked
     * item fills tv_industry and mSSIndustry.
     */
    public void setViewOnclick(View view){
        switch (view.getId()){
            case R.id.lt_industry://行业
                dialogTool(2,26,5);
                break;
            case R.id.lt_healthStatus://健康状况
                dialogTool(2,21,10);
                break;
            case R.id.tv_beagen_screen:
                // Must run before finish, so that filters whose labels were left empty are blanked
                // in Constants before the caller gets the result.
                isNull();
                Intent intent = new Intent();
                // The Intent carries no extras; the result code alone marks that the screen was
                // confirmed.
                setResult(Constants.intMscreen, intent);
                finish();
                break;
            case R.id.lt_houseStatus://住房情况
                dialogTool(2,24,9);
                break;
            case R.id.lt_age://年龄
                dialogAge();
                break;
            case R.id.lt_education://学历
                dialogEducation();
                break;
            case R.id.lt_maritalstatus://婚姻状况
                dialogTool(2,23,3);
                break;
            case R.id.lt_height://身高要求
                dialogHW("身高要求","单位：cm",1);
                break;
        }
    }

    /**
     * For each filter whose label or field is empty, clears the stored code and, for the ranges,
     * both ends, so a filter never shown on screen is not sent.
     */
    private void isNull() {
        if("".equals(et_addres.getText().toString())){
            Constants.mSSAdress="";
        }
        if("".equals(tv_age.getText().toString())){
            Constants.mSSMinAge="";
            Constants.mSSMaxAge="";
        }
        if("".equals(tv_education.getText().toString())){
            Constants.mSSEducation="";
        }
        if("".equals(tv_maritalstatus.getText().toString())){
            Constants.mSSMaritalstatus="";
        }
        if("".equals(et_s_income.getText().toString())){
            Constants.mSSMinSalary="";
        }
        if("".equals(tv_houseStatus.getText().toString())){
            Constants.mSSHouseStatus="";
        }
        if("".equals(tv_height.getText().toString())){
            Constants.mSSMinHeight="";
            Constants.mSSMaxHeight="";
        }
        if("".equals(tv_healthStatus.getText().toString())){
            Constants.mSSHealthStatus="";
        }
        if("".equals(tv_industry.getText().toString())){
            Constants.mSSIndustry="";
        }
    }

    /**
     * Opens a min/max entry dialog titled item, with tv as the hint line. Only b == 1 (height)
     * stores values; any other b just closes the dialog on confirm.
     */
    public void dialogHW(String item,String tv,int b){
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(this,R.layout.dialog_spouse_h_w,null);
        dialog.setView(v);
        dialog.show();
        EditText et_min = (EditText)v.findViewById(R.id.et_min);
        EditText et_max = (EditText)v.findViewById(R.id.et_max);
        TextView cancel = (TextView)v.findViewById(R.id.tv_cancel);
        TextView assign = (TextView)v.findViewById(R.id.tv_assign);
        TextView album = (TextView)v.findViewById(R.id.album);
        TextView tv_tv = (TextView)v.findViewById(R.id.tv_tips);
        album.setText(item);
        tv_tv.setText(tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be filled; if either is empty the click does nothing and the
                // dialog stays open.
                if(et_min.getText().toString().equals("")){
                    return;
                }
                if(et_max.getText().toString().equals("")){
                    return;
                }
                if(b==1){
                    // Values are stored as typed. For example, 160 and 175 give the label "160 ——
                    // 175".
                    Constants.mSSMinHeight = et_min.getText().toString();
                    Constants.mSSMaxHeight = et_max.getText().toString();
                    tv_height.setText(Constants.mSSMinHeight+" —— "+Constants.mSSMaxHeight);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a dialog holding a two-column list and hands it to getListDate, which fills the list
     * asynchronously and records the dialog for ToolAdapter to dismiss.
     */
    public void dialogTool(int is,int dictId,int t){
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(this,R.layout.dialog_housekeeper_language,null);
        dialog.setView(v);
        dialog.show();
        RecyclerView rc_tool = (RecyclerView)v.findViewById(R.id.rc_language);
        getListDate(rc_tool,dialog,is,dictId,t);
    }

    /**
     * Shared by the latest getListDate call and its adapter; each new dialog replaces all three.
     */
    private GridLayoutManager gridLayoutManager;
    private ToolAdapter toolAdapter;
    private AlertDialog dialogL;
    /**
     * Builds an empty list and an adapter that holds that same list object, so items added in the
     * network callbacks appear after notifyDataSetChanged. The t argument tells the adapter which
     * filter a click fills.
     */
    private void getListDate(final RecyclerView recyclerView, AlertDialog dialog, int is, int dictId, int t){
        dialogL=dialog;
        List<DictionariesTypeEntity.Dictionaries> languageList = new ArrayList<>();
        toolAdapter = new ToolAdapter(SearchMatchmakingActivity.this,languageList,t);

        gridLayoutManager = new GridLayoutManager(SearchMatchmakingActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(toolAdapter);

        // is == 1 loads tags through getTagList; any other value loads dictionary entries through
        // toolList.
        if(is==1){
            NyManage.getInstance(this)
                    .getTagList(""+dictId, new JsonCallback<DictionariesTagEntity>() {
                        @Override
                        public void onSuccess(DictionariesTagEntity tagEntity) {
                            // Each tag is turned into a Dictionaries entry, with its id stored as
                            // the code and its value as the label.
                            for(int s = 0;s<tagEntity.getList().size();s++){
                                DictionariesTypeEntity.Dictionaries dictionaries = new DictionariesTypeEntity.Dictionaries();
                                dictionaries.setValue(tagEntity.getList().get(s).getValue());
                                dictionaries.setCode(tagEntity.getList().get(s).getId());
                                languageList.add(dictionaries);
                            }
                            toolAdapter.notifyDataSetChanged();
                        }
                        @Override
                        public void onFailure(String message) {
                            // This message means the login has expired: LogginInvalid is called,
                            // and the message is still shown as a toast.
                            if("登录失效，请重新登录".equals(message)){
                                LogginInvalid(SearchMatchmakingActivity.this);
                            }
                            ToastUtils.showShortToastCenter(mContext,message);
                        }
                        @Override
                        public void OnNullData(int code, String message) {
                            // An empty data response only shows the message; the list stays empty
                            // and the dialog stays open.
                            ToastUtils.showShortToastCenter(mContext,message);
                        }
                    });
        }else {
            NyManage.getInstance(this)
                    .toolList(""+dictId, new JsonCallback<DictionariesTypeEntity>() {
                        @Override
                        public void onSuccess(DictionariesTypeEntity toolTypeEntity) {
                            // Entries are appended as received; the list starts empty for each
                            // dialog, so no duplicates come from earlier dialogs.
                            languageList.addAll(toolTypeEntity.getList());
                            toolAdapter.notifyDataSetChanged();
                        }
                        @Override
                        public void onFailure(String message) {
                            if("登录失效，请重新登录".equals(message)){
                                LogginInvalid(SearchMatchmakingActivity.this);
                            }
                            ToastUtils.showShortToastCenter(mContext,message);
                        }
                        @Override
                        public void OnNullData(int code, String message) {
                            ToastUtils.showShortToastCenter(mContext,message);
                        }
                    });
        }

    }

    /**
     * Shows one clickable label per dictionary entry. A click writes the code and label into the
     * Constants pair chosen by tvType, updates the matching TextView, and dismisses dialogL.
     */
    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<DictionariesTypeEntity.Dictionaries> mDatas;
        private int tvType;
        /**
         * oo becomes tvType: 3 marital status, 5 industry, 9 housing, 10 health; other values only
         * dismiss the dialog.
         */
        public ToolAdapter(Context context,List<DictionariesTypeEntity.Dictionaries> data,int oo) {
            this.mInflater = LayoutInflater.from(context);
            this.mDatas=data;
            this.tvType=oo;
        }
        @Override     public int getItemCount() {
            return mDatas.size();
        }
        @Override    public ToolAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_language, parent, false);
            ToolAdapter.ViewHolder holder = new ToolAdapter.ViewHolder(view);
            return holder;
        }
        @Override     public void onBindViewHolder(ToolAdapter.ViewHolder holder,final int position) {
            // position is captured when the row is bound, so the click reads the entry shown at
            // that position.
            holder.tvItemName.setText(mDatas.get(position).getValue());
            holder.tvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label goes both to the TextView and to the *Name field, so setDetails
                    // can show it on the next visit without a new request.
                    if(tvType==3){
                        tv_maritalstatus.setText(mDatas.get(position).getValue());
                        Constants.mSSMaritalstatus=mDatas.get(position).getCode();
                        Constants.mSSMaritalstatusName=mDatas.get(position).getValue();
                    }else if(tvType==5){
                        tv_industry.setText(mDatas.get(position).getValue());
                        Constants.mSSIndustry=mDatas.get(position).getCode();
                        Constants.mSSIndustryName=mDatas.get(position).getValue();
                    }else if(tvType==9){
                        tv_houseStatus.setText(mDatas.get(position).getValue());
                        Constants.mSSHouseStatus=mDatas.get(position).getCode();
                        Constants.mSSHouseStatusName=mDatas.get(position).getValue();
                    }else if(tvType==10){
                        tv_healthStatus.setText(mDatas.get(position).getValue());
                        Constants.mSSHealthStatus=mDatas.get(position).getCode();
                        Constants.mSSHealthStatusName=mDatas.get(position).getValue();
                    }
                    // Dismisses the dialog stored by the latest getListDate call, which is the one
                    // holding this adapter when a single picker is open.
                    dialogL.dismiss();
                }
            });

        }

        /**
         * Holds the single label view of item_language, looked up once per row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemName;
            public ViewHolder(View view) {
                super(view);
                tvItemName = (TextView)view.findViewById(R.id.tv_item_name);
            }
        }
    }

    /**
     * Shows eight fixed education options; each click sets tv_education, writes a code from "1" to
     * "8" in list order, and closes the dialog.
     */
    public void dialogEducation(){
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(this,R.layout.dialog_housekeeper_education,null);
        dialog.setView(v);
        dialog.show();
        // Runs on every dismissal, including cancel or back, so mSSEducationName always takes the
        // text shown when the dialog closes.
        dialog.setOnDismissListener(d -> Constants.mSSEducationName = tv_education.getText().toString());
        TextView tv_primary = (TextView)v.findViewById(R.id.tv_primary);
        TextView tv_middle_school = (TextView)v.findViewById(R.id.tv_middle_school);
        TextView tv_special_school = (TextView)v.findViewById(R.id.tv_special_school);
        TextView tv_vocational_school = (TextView)v.findViewById(R.id.tv_vocational_school);
        TextView tv_high_school = (TextView)v.findViewById(R.id.tv_high_school);
        TextView tv_junior_college = (TextView)v.findViewById(R.id.tv_junior_college);
        TextView tv_undergraduate = (TextView)v.findViewById(R.id.tv_undergraduate);
        TextView tv_master_up = (TextView)v.findViewById(R.id.tv_master_up);
        tv_primary.setOnClickListener(new View.OnClickListener() {//小学
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_primary.getText().toString());
                // Codes follow the order of the options, so 高中 (high school) is "5" and 研究生
                // (postgraduate) is "8".
                Constants.mSSEducation="1";
                dialog.dismiss();
            }
        });
        tv_middle_school.setOnClickListener(new View.OnClickListener() {//初中
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_middle_school.getText().toString());
                Constants.mSSEducation="2";
                dialog.dismiss();
            }
        });
        tv_special_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_special_school.getText().toString());
                Constants.mSSEducation="3";
                dialog.dismiss();
            }
        });
        tv_vocational_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_vocational_school.getText().toString());
                Constants.mSSEducation="4";
                dialog.dismiss();
            }
        });
        tv_high_school.setOnClickListener(new View.OnClickListener() {//高中
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_high_school.getText().toString());
                Constants.mSSEducation="5";
                dialog.dismiss();
            }
        });
        tv_junior_college.setOnClickListener(new View.OnClickListener() {//专科
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_junior_college.getText().toString());
                Constants.mSSEducation="6";
                dialog.dismiss();
            }
        });
        tv_undergraduate.setOnClickListener(new View.OnClickListener() {//本科
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_undergraduate.getText().toString());
                Constants.mSSEducation="7";
                dialog.dismiss();
            }
        });
        tv_master_up.setOnClickListener(new View.OnClickListener() {//研究生
            @Override
            public void onClick(View v) {
                tv_education.setText(tv_master_up.getText().toString());
                Constants.mSSEducation="8";
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers five fixed ten-year ranges, from 20–29 up to 60–69. A pick writes both ends to the
     * fields and to Constants, closes the dialog and updates the label.
     */
    public void dialogAge(){
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(this,R.layout.dialog_customer_age,null);
        dialog.setView(v);
        dialog.show();
        LinearLayout lt_age1 = (LinearLayout)v.findViewById(R.id.lt_age1);//20-29
        LinearLayout lt_age2 = (LinearLayout)v.findViewById(R.id.lt_age2);
        LinearLayout lt_age3 = (LinearLayout)v.findViewById(R.id.lt_age3);
        LinearLayout lt_age4 = (LinearLayout)v.findViewById(R.id.lt_age4);
        LinearLayout lt_age5 = (LinearLayout)v.findViewById(R.id.lt_age5);
        // For example, the third row stores "40" and "49" and shows "40 —— 49".
        lt_age1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge="20";
                maxAge="29";
                Constants.mSSMinAge = minAge;
                Constants.mSSMaxAge = maxAge;
                dialog.dismiss();
                // The label is set after dismiss; the dialog's view is gone by then, but tv_age
                // belongs to the activity and is still valid.
                tv_age.setText(minAge+" —— "+maxAge);
            }
        });
        lt_age2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge="30";
                maxAge="39";
                Constants.mSSMinAge = minAge;
                Constants.mSSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge+" —— "+maxAge);
            }
        });
        lt_age3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge="40";
                maxAge="49";
                Constants.mSSMinAge = minAge;
                Constants.mSSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge+" —— "+maxAge);
            }
        });
        lt_age4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge="50";
                maxAge="59";
                Constants.mSSMinAge = minAge;
                Constants.mSSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge+" —— "+maxAge);
            }
        });
        lt_age5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge="60";
                maxAge="69";
                Constants.mSSMinAge = minAge;
                Constants.mSSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge+" —— "+maxAge);
            }
        });

    }
}
