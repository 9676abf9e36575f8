/*
 * Shows and edits a housekeeper's personal details, keeping each choice in shared chooseH… values
 * that this class writes but does not declare. After binding, initInfo attaches text watchers to
 * the four edit fields and, when the resume entity has staff info, setDate fills both those values
 * and the widgets. Taps on six row containers reach setViewOnclick, which opens a picker dialog or
 * the map selector. Each picker puts a label in its TextView, stores a code in the matching
 * chooseH… value and dismisses itself. The language picker instead loads its options over the
 * network into a LanguageAdapter grid.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.DictionariesTypeEntity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import static com.mivafen.jiazheng.config.Constants.*;

public class PersonalDataFragment extends PBBaseFragment {

    // Views are bound by PersonalDataFragment_ViewBinding
    TextView tvBlood;
    TextView tvEducation;
    TextView tvLanguage;
    TextView tvMaritalstatus;
    EditText etIntroduction;
    TextView tvNowAddress;
    TextView tvIsMedicalReport;
    EditText etHeight;
    EditText etWeight;
    EditText etEmergencycall;
    /**
     * Replaced each time the language dialog opens; the adapter and the network callback share one
     * list, so a response fills the list created for that dialog.
     */
    private LanguageAdapter languageAdapter;
    /**
     * Holds the most recently opened language dialog so an item tap in LanguageAdapter can dismiss
     * it; it stays null until dialogLanguage has run once.
     */
    private AlertDialog dialogL;
    /**
     * Set to a new three-column layout in getLanguage on each opening; nothing else in this class
     * reads it.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Takes no arguments, so everything the fragment shows comes from the shared resume entity
     * rather than from a Bundle.
     */
    public static PersonalDataFragment newInstance() {
        PersonalDataFragment fragment = new PersonalDataFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mConvertView = inflater.inflate(R.layout.fragment_housekeepe_personaldata, container, false);
        // Binding must happen here, before onViewCreated, because initInfo dereferences the bound
        // views straight away.
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    /**
     * The watchers are attached before setDate runs, so setDate's setText calls fire them too and
     * write each edit field's text back into its chooseH… value.
     */
    private void initInfo() {
        etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text replaces the stored introduction on every change;
                // clearing the field stores an empty string.
                chooseHIntroduce = s.toString();
            }
        });
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chooseHHeight = s.toString();
            }
        });
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chooseHWeight = s.toString();
            }
        });
        etEmergencycall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chooseHUrgentPhone = s.toString();
            }
        });
        // Without staff info the widgets keep their layout defaults and this fragment leaves the
        // chooseH… values as they were.
        if (houseResumeEntity.getStaffInfo() != null) setDate();
    }

    /**
     * Copies codes into the chooseH… values but shows the separate name fields for education,
     * marital status and medical report; address, language and blood type are shown as the stored
     * values themselves.
     */
    private void setDate() {
        chooseHEducation = houseResumeEntity.getStaffInfo().getEducation();
        chooseHMaritalstatus = houseResumeEntity.getStaffInfo().getMaritalStatus();
        chooseHIdcurAddress = houseResumeEntity.getStaffInfo().getCurAddress();
        chooseHCurCity = houseResumeEntity.getStaffInfo().getCurCity();
        chooseHCurProvince = houseResumeEntity.getStaffInfo().getCurProvince();
        chooseHCurAddressPosition = houseResumeEntity.getStaffInfo().getAddressDirection();
        chooseHBloodType = houseResumeEntity.getStaffInfo().getBloodType();
        chooseHHeight = houseResumeEntity.getStaffInfo().getHeight();
        chooseHWeight = houseResumeEntity.getStaffInfo().getWeight();
        chooseHIntroduce = houseResumeEntity.getStaffInfo().getIntroduce();
        chooseHIsMedicalReport = houseResumeEntity.getStaffInfo().getIsMedicalReport();
        chooseHLanguage = houseResumeEntity.getStaffInfo().getLanguage();
        chooseHUrgentPhone = houseResumeEntity.getStaffInfo().getUrgentPhone();
        tvEducation.setText(houseResumeEntity.getStaffInfo().getEducationName());
        tvMaritalstatus.setText(houseResumeEntity.getStaffInfo().getMaritalStatusName());
        tvNowAddress.setText(chooseHIdcurAddress);
        tvLanguage.setText(chooseHLanguage);
        // Through the watchers, a null introduction, height, weight or phone from the entity is
        // shown as empty text and then stored as "" rather than null.
        etIntroduction.setText(chooseHIntroduce);
        etHeight.setText(chooseHHeight);
        etWeight.setText(chooseHWeight);
        tvBlood.setText(chooseHBloodType);
        tvIsMedicalReport.setText(houseResumeEntity.getStaffInfo().getIsMedicalReportName());
        etEmergencycall.setText(chooseHUrgentPhone);

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View mConvertView) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Called by the binding's click listeners with the tapped container; an id outside the six
     * cases matches nothing and does nothing.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.lt_education:
                dialogEducation();
                break;
            case R.id.lt_maritalstatus://婚姻
                dialogMaritalstatus();
                break;
            case R.id.lt_currentaddress://地址
                // intHMapAdress is passed both as the intoIndex extra and as the request code; the
                // result comes back through onActivityResult.
                Intent intent = new Intent(getActivity(), SelectorMapActivity.class);
                intent.putExtra("intoIndex", intHMapAdress);
                startActivityForResult(intent, intHMapAdress);
                break;
            case R.id.lt_language:
                dialogLanguage();
                break;
            case R.id.lt_blood:
                dialogBlood();
                break;
            case R.id.lt_isMedicalReport:
                diaIsMedicalReport();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode alone: only 10007 is acted on, copying the address the selector
        // left in chooseIdcurAddress, chooseCurCity, chooseCurProvince and
        // chooseCurAddressPosition into the chooseH… fields. The data Intent is never read, so the
        // address travels only through those shared values.
        switch (resultCode) {
            case 10007:
                chooseHIdcurAddress = chooseIdcurAddress;
                chooseHCurCity = chooseCurCity;
                chooseHCurProvince = chooseCurProvince;
                chooseHCurAddressPosition = chooseCurAddressPosition;
                tvNowAddress.setText(chooseHIdcurAddress);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the eight options shows its own label in tvEducation and stores a fixed code from
     * "1" to "8" bound to its view id; cancelling the dialog leaves both unchanged.
     */
    public void dialogEducation() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_education, null);
        dialog.setView(view);
        dialog.show();
        TextView tvPrimary = (TextView) view.findViewById(R.id.tv_primary);//小学
        TextView tvMiddleSchool = (TextView) view.findViewById(R.id.tv_middle_school);//初中
        TextView tvSpecialSchool = (TextView) view.findViewById(R.id.tv_special_school);//中专
        TextView tvVocationalSchool = (TextView) view.findViewById(R.id.tv_vocational_school);//职高
        TextView tvHighSchool = (TextView) view.findViewById(R.id.tv_high_school);//高中
        TextView tvJuniorCollege = (TextView) view.findViewById(R.id.tv_junior_college);//大专
        TextView tvUndergraduate = (TextView) view.findViewById(R.id.tv_undergraduate);//本科
        TextView tvMasterUp = (TextView) view.findViewById(R.id.tv_master_up);//硕士以上

        tvPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEducation.setText(tvPrimary.getText().toString());
                chooseHEducation = "1";
                dialog.dismiss();
            }
        });
        tvMiddleSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEducation.setText(tvMiddleSchool.getText().toString());
                chooseHEducation = "2";
                dialog.dismiss();
            }
        });
        tvSpecialSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEducation.setText(tvSpecialSchool.getText().toString());
                chooseHEducation = "3";
                dialog.dismiss();
            }
        });
        tvVocationalSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEducation.setText(tvVocationalSchool.getText().toString());
                chooseHEducation = "4";
                dialog.dismiss();
            }
        });
        // For example, tapping the high-school option puts that view's text in tvEducation and
        // sets chooseHEducation to "5".
        tvHighSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEducation.setText(tvHighSchool.getText().toString());
                chooseHEducation = "5";
                dialog.dismiss();
            }
        });
        tvJuniorCollege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEducation.setText(tvJuniorCollege.getText().toString());
                chooseHEducation = "6";
                dialog.dismiss();
            }
        });
        tvUndergraduate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEducation.setText(tvUndergraduate.getText().toString());
                chooseHEducation = "7";
                dialog.dismiss();
            }
        });
        tvMasterUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEducation.setText(tvMasterUp.getText().toString());
                chooseHEducation = "8";
                dialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as dialogEducation with four options coded "1" to "4"; because each code is
     * tied to a view id, changing an option's text in the layout changes what is shown but not
     * what is stored.
     */
    public void dialogMaritalstatus() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_maritalstatus, null);
        dialog.setView(view);
        dialog.show();
        TextView tvUnmarried = (TextView) view.findViewById(R.id.tv_unmarried);//未婚
        TextView tvMarried = (TextView) view.findViewById(R.id.tv_married);//已婚
        TextView tvDivorce = (TextView) view.findViewById(R.id.tv_divorce);//离婚
        TextView tvWidowed = (TextView) view.findViewById(R.id.tv_widowed);//丧偶

        tvUnmarried.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMaritalstatus.setText(tvUnmarried.getText().toString());
                chooseHMaritalstatus = "1";
                dialog.dismiss();
            }
        });

        tvMarried.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMaritalstatus.setText(tvMarried.getText().toString());
                chooseHMaritalstatus = "2";
                dialog.dismiss();
            }
        });

        tvDivorce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMaritalstatus.setText(tvDivorce.getText().toString());
                chooseHMaritalstatus = "3";
                dialog.dismiss();
            }
        });

        tvWidowed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMaritalstatus.setText(tvWidowed.getText().toString());
                chooseHMaritalstatus = "4";
                dialog.dismiss();
            }
        });
    }

    /**
     * The dialog appears at once with an empty grid that getLanguage fills when the request
     * returns, so a slow or failed request leaves it empty.
     */
    public void dialogLanguage() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_language, null);
        dialog.setView(view);
        dialog.show();
        RecyclerView rcLanguage = (RecyclerView) view.findViewById(R.id.rc_language);
        getLanguage(rcLanguage, dialog);

    }

    /**
     * Requests the dictionary list for type "4" through NyManage, appends the result to the list
     * the new adapter already holds, then notifies the adapter. The callback keeps its own datas
     * list but reads languageAdapter from the field when the response arrives.
     */
    private void getLanguage(RecyclerView recyclerView, AlertDialog dialog) {
        dialogL = dialog;
        List<DictionariesTypeEntity.Dictionaries> datas = new ArrayList<>();
        languageAdapter = new LanguageAdapter(getActivity(), datas);
        recyclerView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(languageAdapter);
        NyManage.getInstance(getActivity()).toolList("4", new JsonCallback<DictionariesTypeEntity>() {
            @Override
            public void onSuccess(DictionariesTypeEntity dictionariesTypeEntity) {
                datas.addAll(dictionariesTypeEntity.getList());
                languageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // A failure whose message equals the login-expired text also calls LogginInvalid
                // before the toast; any other message only shows the toast.
                if ("登录失效，请重新登录".equals(msg)) LogginInvalid(getActivity());
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                // A null-data response only shows a toast and leaves the grid empty.
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }


    /**
     * Stores the letter codes "O", "A", "B" and "AB" while showing each option's label; setDate
     * later shows the stored code directly in tvBlood.
     */
    public void dialogBlood() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_blood, null);
        dialog.setView(view);
        dialog.show();
        TextView tvO = (TextView) view.findViewById(R.id.tv_o_type);//O型
        TextView tvA = (TextView) view.findViewById(R.id.tv_a_type);//A型
        TextView tvB = (TextView) view.findViewById(R.id.tv_b_type);//B型
        TextView tvAB = (TextView) view.findViewById(R.id.tv_ab_type);//AB型

        tvO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBlood.setText(tvO.getText().toString());
                chooseHBloodType = "O";
                dialog.dismiss();
            }
        });

        tvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBlood.setText(tvA.getText().toString());
                chooseHBloodType = "A";
                dialog.dismiss();
            }
        });

        tvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBlood.setText(tvB.getText().toString());
                chooseHBloodType = "B";
                dialog.dismiss();
            }
        });

        tvAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBlood.setText(tvAB.getText().toString());
                chooseHBloodType = "AB";
                dialog.dismiss();
            }
        });

    }

    /**
     * Choosing "have" stores "1" and choosing "not have" stores "0", as the details screen reads them.
     */
    public void diaIsMedicalReport() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_ismedicalreport, null);
        dialog.setView(view);
        dialog.show();
        TextView tvHave = (TextView) view.findViewById(R.id.tv_have);//有
        TextView tvNoHave = (TextView) view.findViewById(R.id.tv_no_have);//没有

        tvHave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvIsMedicalReport.setText(tvHave.getText().toString());
                chooseHIsMedicalReport = "1";
                dialog.dismiss();
            }
        });

        tvNoHave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvIsMedicalReport.setText(tvNoHave.getText().toString());
                chooseHIsMedicalReport = "0";
                dialog.dismiss();
            }
        });
    }

    /**
     * An inner class, so item clicks can write tvLanguage, chooseHLanguage and dialogL of the
     * enclosing fragment; it keeps the list it is given, so items added by getLanguage's callback
     * appear after notifyDataSetChanged.
     */
    public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<DictionariesTypeEntity.Dictionaries> mDatas;

        public LanguageAdapter(Context context, List<DictionariesTypeEntity.Dictionaries> mDatas) {
            this.mInflater = LayoutInflater.from(context);
            this.mDatas = mDatas;
        }

        @Override
        public int getItemCount() {
            // Zero items until the network response has been appended.
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_language, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemName;

            public ViewHolder(View view) {
                super(view);
                tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each item shows the dictionary value, but a click stores its code, so
            // chooseHLanguage holds a code while tvLanguage holds display text.
            holder.tvItemName.setText(mDatas.get(position).getValue());
            holder.tvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed when the item is bound; the list only grows by appending,
                    // so an existing position still points at the same entry when tapped.
                    tvLanguage.setText(mDatas.get(position).getValue());
                    chooseHLanguage = mDatas.get(position).getCode();
                    dialogL.dismiss();
                }
            });
        }
    }

}
