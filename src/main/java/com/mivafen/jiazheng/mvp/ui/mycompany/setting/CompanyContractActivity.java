/*
 * Shows a company's saved signature image and its list of contract templates, and lets the user
 * upload a new signature, add a template from a chosen job type, a typed name and an uploaded
 * file, view usable templates as a web page, or delete templates. onCreate binds the views, wires
 * the back button and calls initInfo, which attaches the adapter to the shared contractList and
 * fetches the signature and the templates through NyManage. Results from the picker screens arrive
 * in onActivityResult, which copies them into the contractJob fields, contractPath and
 * upCompanyLogo. The add dialog's confirm button then sends those fields with the typed name.
 * tv_path_show and tv_jobtype_show keep the open dialog's text views, so that returning results
 * can be written back into that dialog.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CompanyContractInfoEntity;
import com.mivafen.jiazheng.bean.CompanyContractTemplateListEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.selector.LookWebActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyContractActivity extends BaseActivity {

    /**
     * Assigned by CompanyContractActivity_ViewBinding when ButterKnife.bind runs; et_follow_name
     * is not bound there and is set each time addContract builds a dialog.
     */
    TopBar topBar;
    RecyclerView rc_list;
    EditText et_follow_name;
    ImageView img_signature;
    TextView tv_signature;
    private GridLayoutManager gridLayoutManager;
    private ListAdapter listAdapter;
    private List<CompanyContractTemplateListEntity.ContractList> contractList;

    /**
     * Start empty and are filled only when the job picker returns success; upContract sends
     * whatever they hold at that moment.
     */
    private String contractJobBigTitle="";
    private String contractJobId="";
    private String contractJobTitle="";
    private String upCompanyLogo="";
    private static final int FILE_SELECT_CODE = 1000;
    /**
     * Text views inside the most recently opened add dialog, kept so that asynchronous results can
     * update that dialog.
     */
    private TextView tv_path_show;
    private TextView tv_jobtype_show;
    /**
     * Stays null until upFile's upload succeeds; it then holds the server's reply, which
     * upContract sends as the template file.
     */
    private String contractPath;

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks its views up
        // in this layout.
        setContentView(R.layout.activity_company_contract);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyContractActivity.this.finish();
            }
        });
        initInfo();
    }

    private void initInfo() {
        // The adapter holds this same list, so later clear/addAll calls plus notifyDataSetChanged
        // refresh the rows without building a new adapter.
        contractList = new ArrayList<>();
        listAdapter = new ListAdapter(this, contractList);

        // A span count of 1 makes the grid a single-column list.
        gridLayoutManager = new GridLayoutManager(this, 1);
        rc_list.setLayoutManager(gridLayoutManager);
        rc_list.setAdapter(listAdapter);

        getDate();
    }

    /**
     * Sends two independent requests, with no ordering between their callbacks. It runs on create
     * and again after a template is added.
     */
    private void getDate() {
        NyManage.getInstance(this).companyContractSetInitInfo(new JsonCallback<CompanyContractInfoEntity>() {

            @Override
            public void onSuccess(CompanyContractInfoEntity object) {
                // A null image fails the equals check and is then caught by the null test, so both
                // null and empty show the text placeholder instead of the image.
                if("".equals(object.getContractSignImg())||object.getContractSignImg()==null){
                    img_signature.setVisibility(View.GONE);
                    tv_signature.setVisibility(View.VISIBLE);
                }else{
                    Glide
                            .with(CompanyContractActivity.this)   //上下文
                            .load(object.getContractSignImg()+"?x-oss-process=image/quality,q_60")    //图片url
                            .into(img_signature);  //ImageView控件
                    img_signature.setVisibility(View.VISIBLE);
                    tv_signature.setVisibility(View.GONE);
                }

            }

            @Override
            public void OnNullData(int code,String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void onFailure(String error) {
                // The login-expired message also triggers LogginInvalid; the toast is shown in
                // either case.
                if ("登录失效，请重新登录".equals(error)) {
                    LogginInvalid(CompanyContractActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, error);
            }
        });
        NyManage.getInstance(this).getContractTemplateList(new JsonCallback<CompanyContractTemplateListEntity>() {

            @Override
            public void onSuccess(CompanyContractTemplateListEntity object) {
                // Only a non-empty reply replaces the rows, so an empty template list from the
                // server leaves the previously shown rows in place.
                if (object.getContractList().size() > 0) {
                    contractList.clear();
                    contractList.addAll(object.getContractList());
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnNullData(int code,String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void onFailure(String error) {
                if ("登录失效，请重新登录".equals(error)) {
                    LogginInvalid(CompanyContractActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, error);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Renders one row per template from mDatas, which is the activity's contractList itself.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        private List<CompanyContractTemplateListEntity.ContractList> mDatas;
        private LayoutInflater mInflater;

        public ListAdapter(Context ctx, List<CompanyContractTemplateListEntity.ContractList> datas) {
            mInflater = LayoutInflater.from(ctx);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public CompanyContractActivity.ListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_contract_template_list, parent, false);
            return new CompanyContractActivity.ListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CompanyContractActivity.ListAdapter.ViewHolder holder,
                                     final int position) {
            holder.tv_contract_title.setText("合同标题：" + mDatas.get(position).getTitle());
            holder.tv_contract_bigtype.setText("大类类型：" + mDatas.get(position).getServiceType());
            holder.tv_contract_type.setText("具体类型：" + mDatas.get(position).getServiceDetailType());
            // Only status "1" shows the "usable" label and the view button; any other value,
            // including null, shows "under review" and hides the view button.
            if ("1".equals(mDatas.get(position).getStatus())) {
                holder.tv_contract_state.setText("状态：可使用");
                holder.tv_look.setVisibility(View.VISIBLE);
            } else {
                holder.tv_contract_state.setText("状态：审核中");
                holder.tv_look.setVisibility(View.GONE);
            }
            // Source "0" hides the delete button; any other value, including null, shows it.
            if ("0".equals(mDatas.get(position).getSource())) {
                holder.tv_delet.setVisibility(View.GONE);
            } else {
                holder.tv_delet.setVisibility(View.VISIBLE);
            }
            // These listeners capture this bind's position; rebinding a recycled holder replaces
            // them, so each click reads the row currently shown.
            holder.tv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CompanyContractActivity.this, LookWebActivity.class);
                    // The template's HTML address is passed under the "intoUrl" key for the web
                    // viewer.
                    intent.putExtra("intoUrl", mDatas.get(position).getHtmlUrl());
                    startActivity(intent);
                }
            });
            holder.tv_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteContractTemplate(mDatas.get(position).getId());
                }
            });

            holder.lt_item_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        /**
         * Looks up the row's child views once per holder, so binding does not search the layout
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_contract_title;
            TextView tv_contract_bigtype;
            TextView tv_contract_type;
            TextView tv_contract_state;
            TextView tv_delet,tv_look;
            LinearLayout lt_item_button;

            public ViewHolder(View v) {
                super(v);
                tv_contract_title = (TextView) v.findViewById(R.id.tv_contract_title);
                tv_contract_bigtype = (TextView) v.findViewById(R.id.tv_contract_bigtype);
                tv_contract_type = (TextView) v.findViewById(R.id.tv_contract_type);
                tv_contract_state = (TextView) v.findViewById(R.id.tv_contract_state);
                tv_delet = (TextView) v.findViewById(R.id.tv_delet);
                tv_look = (TextView) v.findViewById(R.id.tv_look);
                lt_item_button = (LinearLayout) v.findViewById(R.id.lt_item_button);
            }
        }
    }

    /**
     * Reached from the two click handlers set in the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_contract_template:
                addContract();
                break;
            case R.id.tv_up_signature:
                Intent intent = new Intent(this, SceneRecordActivity.class);
                // The same constant serves as the extra, the request code and the success result
                // code that onActivityResult checks.
                intent.putExtra("intoIndex", Constants.intContractPic);
                startActivityForResult(intent, Constants.intContractPic);
                break;

        }
    }
    /**
     * Builds a fresh dialog on each call and points et_follow_name at that dialog's name field.
     */
    private void addContract() {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        View layoutInflater = View.inflate(this, R.layout.dialog_addcontract, null);
        builder.setView(layoutInflater);
        builder.show();

        TextView tv_assign = (TextView) layoutInflater.findViewById(R.id.tv_assign);
        TextView tv_cancel = (TextView) layoutInflater.findViewById(R.id.tv_cancel);
        LinearLayout lt_job_type_edit = (LinearLayout) layoutInflater.findViewById(R.id.lt_job_type_edit);
        TextView tv_job_type = (TextView) layoutInflater.findViewById(R.id.tv_job_type);
        LinearLayout lt_filepath = (LinearLayout) layoutInflater.findViewById(R.id.lt_filepath);
        TextView tv_filepath = (TextView) layoutInflater.findViewById(R.id.tv_filepath);
        et_follow_name = (EditText) layoutInflater.findViewById(R.id.et_follow_name);

        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is passed along so that upContract can close it only after the server
                // accepts the template.
                upContract(builder, et_follow_name.getText().toString());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        lt_job_type_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompanyContractActivity.this, HousekeeperJobinformationActivity.class);
                // Tells the job picker that at most 3 choices are allowed.
                intent.putExtra("chooseMax", 3);
                intent.putExtra("intoIndex", Constants.intContractJob);
                startActivityForResult(intent, Constants.intContractJob);
                // Remembers this dialog's job-type label so that onActivityResult can write the
                // chosen title into it.
                tv_jobtype_show = tv_job_type;
            }
        });
        lt_filepath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser(tv_filepath);
            }
        });
    }

    /**
     * Asks any app able to supply openable content of any MIME type to pick a file, with a chooser
     * shown; if no app can handle the request, it shows a toast instead.
     */
    private void showFileChooser(TextView tv_filepath) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); // 设置类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent,
                    "Select a File to Upload"), FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
        // Stored even if the chooser failed to launch, so a later upload writes into this dialog's
        // path label.
        tv_path_show = tv_filepath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The job and signature cases read the picker's choice from static Constants fields
        // instead of the result Intent; a cancelled picker leaves them as they were.
        switch (requestCode) {
            case 10040://从工种选择器返回
                // The job picker signals success by returning Constants.intContractJob as its
                // result code; any other code, such as a cancel, leaves the fields unchanged.
                if (resultCode != Constants.intContractJob) break;
                contractJobBigTitle = Constants.chooseJobBigTitle;
                contractJobTitle = Constants.chooseJobTitle;
                contractJobId = Constants.chooseJobId;
                tv_jobtype_show.setText(contractJobTitle);
                break;
            case FILE_SELECT_CODE://从文件选择器返回
                if (resultCode == Activity.RESULT_OK) {
                    // Turns the returned content Uri into a file path with FileUtils before
                    // uploading it.
                    String selectFilePath = FileUtils.getPath(this, data.getData());
                    upFile(selectFilePath);
                }
                break;
            case 10041://签章图片返回
                // The upload set Constants.upCompanyLogo; this screen (a live context) saves it.
                if (resultCode != Constants.intContractPic) break;
                // The server save and the local preview both run here; the preview uses the
                // temporary picture path, not the server reply.
                upContractPic();
                upCompanyLogo= Constants.chooseTemporaryPic;
                Glide
                        .with(this)   //上下文
                        .load(upCompanyLogo)    //图片url
                        .into(img_signature);  //ImageView控件
                tv_signature.setVisibility(View.GONE);
                img_signature.setVisibility(View.VISIBLE);
                break;
        }
        // The base class handles the result only after the cases above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the chosen file; only on success is the reply stored and the local path shown in the
     * dialog.
     */
    private void upFile(String selectFilePath) {
        NyManage.getInstance(this).oldresres(selectFilePath, new JsonCallback<String>() {
            @Override
            public void onSuccess(String msgCode) {
                contractPath = msgCode;
                tv_path_show.setText(selectFilePath);
            }

            @Override
            public void onFailure(String message) {
                // Both failure callbacks toast the server's message.
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(CompanyContractActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });
    }

    /**
     * Saves Constants.upCompanyLogo as the contract signature; success needs no action because
     * onActivityResult has already updated the preview.
     */
    public void upContractPic() {
        NyManage.getInstance(this).updateContractImg(Constants.upCompanyLogo,new JsonCallback<String>() {
            @Override
            public void onSuccess(String object) {
              }

            @Override
            public void onFailure(String message) {
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(CompanyContractActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });
    }
    /**
     * Sends the chosen job titles, the name and the uploaded file reply. On success it shows the
     * server text, reloads both lists through getDate and closes the dialog; on failure the dialog
     * stays open.
     */
    private void upContract(AlertDialog builder, String contractName) {
        NyManage.getInstance(this).addContractTemplate(contractJobTitle, contractJobBigTitle, contractName,
                contractPath,
                new JsonCallback<String>() {
            @Override
            public void onSuccess(String object) {
                ToastUtils.showShortToastCenter(mContext, "" + object);
                getDate();
                builder.dismiss();
            }

            @Override
            public void onFailure(String message) {
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(CompanyContractActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });
    }

    /**
     * Sends the same request as upContract but reads the name from et_follow_name directly and has
     * no dialog to close.
     */
    public void upContracts() {
        NyManage.getInstance(this).addContractTemplate(contractJobTitle, contractJobBigTitle, et_follow_name
                        .getText().toString(),
                contractPath,
                new JsonCallback<String>() {
            @Override
            public void onSuccess(String object) {
                ToastUtils.showShortToastCenter(mContext, "" + object);
                getDate();
            }

            @Override
            public void onFailure(String message) {
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(CompanyContractActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });
    }
    /**
     * On success this closes the whole screen instead of refreshing the list.
     */
    private void deleteContractTemplate(String id) {
        NyManage.getInstance(this).delContractTemplate(id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String object) {
                ToastUtils.showShortToastCenter(mContext, object);
                CompanyContractActivity.this.finish();
            }

            @Override
            public void onFailure(String message) {
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(CompanyContractActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });
    }
}
