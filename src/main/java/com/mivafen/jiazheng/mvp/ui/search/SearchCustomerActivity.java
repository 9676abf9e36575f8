/*
 * Filter screen for a customer search that collects a need type, a state and remarks into static
 * fields of Constants rather than into the result intent. The need type comes back from
 * HousekeeperJobinformationActivity, the state from a five-option dialog, and the remarks from a
 * text watcher. Clicks reach setViewOnclick through the binding class. Tapping tv_beagen_screen
 * clears the fields whose views are empty, sets the result Constants.intSC and finishes, so the
 * choices are carried only by those Constants fields.
 */
package com.mivafen.jiazheng.mvp.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class SearchCustomerActivity extends BaseActivity {
    /**
     * View fields are package-visible so the binding class can assign them; they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    TopBar topBar;

    LinearLayout lt_need_type;
    TextView tv_need_type;
    LinearLayout lt_state;
    TextView tv_state;

    EditText et_cs_remarks;

    @Override
    public int getLayoutId() {
        // Returns 0; onCreate sets the layout itself.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_customer);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    private void initInfo() {
        // Every edit copies the full remarks text into Constants.chooseSCRemarks, so that field
        // always matches the box.
        et_cs_remarks.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Constants.chooseSCRemarks = s.toString();
            }
        });
    }

    /**
     * Called by the binding's debounced listeners for lt_need_type, lt_state and tv_beagen_screen;
     * any other id falls through the switch and does nothing.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.lt_need_type:
                Intent inJobIntent = new Intent(this, HousekeeperJobinformationActivity.class);
                // The job picker is asked for one choice, and Constants.intSCJob serves as both
                // its intoIndex extra and the request code.
                inJobIntent.putExtra("chooseMax",1);
                inJobIntent.putExtra("intoIndex",Constants.intSCJob);
                startActivityForResult(inJobIntent, Constants.intSCJob);
                break;
            case R.id.lt_state:
                dialogNowState();
                break;
            case R.id.tv_beagen_screen:
                // Runs before setResult so that views left empty reset their Constants fields
                // before the result is sent.
                isNull();
                Intent intent = new Intent();
                // The intent carries no extras.
                setResult(Constants.intSC, intent);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches on resultCode, not requestCode. Only a picker result returning
        // Constants.intSCJob copies the shared chooseJob* values into the chooseSC* fields and
        // shows the title; any other result leaves those fields and tv_need_type unchanged, and
        // data is never read.
        if (resultCode == Constants.intSCJob) {
            Constants.chooseSCJobBigTitle = Constants.chooseJobBigTitle;
            Constants.chooseSCJobTitle = Constants.chooseJobTitle;
            Constants.chooseSCJobId = Constants.chooseJobId;
            tv_need_type.setText(Constants.chooseSCJobTitle);
        }

    }

    /**
     * The Constants fields are static and can still hold choices from an earlier visit. For
     * example, if tv_state was never set here, chooseSCStatus is reset to "" even if an earlier
     * run stored "2".
     */
    private void isNull() {
        if ("".equals(tv_need_type.getText().toString())) {
            Constants.chooseSCJobBigTitle = "";
            Constants.chooseSCJobTitle = "";
            Constants.chooseSCJobId = "";
        }
        if ("".equals(tv_state.getText().toString())) {
            Constants.chooseSCStatus = "";
        }
        if ("".equals(et_cs_remarks.getText().toString())) {
            Constants.chooseSCRemarks = "";
        }
    }

    public void dialogNowState() {
        // The dialog is shown before the option listeners are attached. Each option writes its own
        // label into tv_state, stores its code in Constants.chooseSCStatus and closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        final View view = View.inflate(this, R.layout.dialog_c_state, null);
        alertDialog.setView(view);
        alertDialog.show();

        TextView tv_wait_followup = (TextView) view.findViewById(R.id.tv_wait_followup);
        TextView tv_in_followup = (TextView) view.findViewById(R.id.tv_in_followup);
        TextView tv_in_service = (TextView) view.findViewById(R.id.tv_in_service);
        TextView tv_invalid = (TextView) view.findViewById(R.id.tv_invalid);
        TextView tv_get_followup = (TextView) view.findViewById(R.id.tv_get_followup);
        // Codes by option: tv_wait_followup gives "0", tv_in_followup "1", tv_in_service "2",
        // tv_invalid "3" and tv_get_followup "4".
        tv_wait_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_wait_followup.getText().toString());
                Constants.chooseSCStatus = "0";
                alertDialog.dismiss();
            }
        });
        tv_in_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_in_followup.getText().toString());
                Constants.chooseSCStatus = "1";
                alertDialog.dismiss();
            }
        });
        tv_in_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_in_service.getText().toString());
                Constants.chooseSCStatus = "2";
                alertDialog.dismiss();
            }
        });
        tv_invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_invalid.getText().toString());
                Constants.chooseSCStatus = "3";
                alertDialog.dismiss();
            }
        });
        tv_get_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_get_followup.getText().toString());
                Constants.chooseSCStatus = "4";
                alertDialog.dismiss();
            }
        });

    }

}
