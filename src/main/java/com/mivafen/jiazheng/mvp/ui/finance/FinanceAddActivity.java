/*
 * Lets the user enter or edit one finance record (amount, date, remark, type, title and source)
 * and submits it through NyManage.financeBookSave. If Constants.financelistEntity is set on entry,
 * its values prefill the form and its id is sent with the save, and onDestroy clears that shared
 * field. Type is picked in a two-choice dialog. Title and source are picked from a grid dialog
 * whose items are fetched from the server into titleList and shown by ToolAdapter, and a tap on an
 * item writes its code into financeTitle or financeFrom. The title dialog opens only after a type
 * is set, because the type decides which tag group is requested and where new titles are added.
 */
package com.mivafen.jiazheng.mvp.ui.finance;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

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
import java.util.Calendar;
import java.util.List;

public class FinanceAddActivity extends BaseActivity  {
    TopBar topBar;
    TextView tv_finance_type;
    TextView tv_finance_title;
    TextView tv_finance_date;
    TextView tv_finance_from;
    EditText et_finance_money;
    EditText et_remarks;

    /**
     * Selected codes sent with the save; an empty string means nothing is chosen yet, and saveDate
     * refuses to submit. financeType holds 0 or 1, while financeTitle and financeFrom hold the
     * code of the picked list item.
     */
    private String financeType = "";
    private String financeTitle = "";
    private String financeFrom = "";
    /**
     * Id of the record being edited, empty for a new record; passed unchanged to financeBookSave.
     */
    private String id = "";
    /**
     * Result code handed back to the caller through setResult after a successful save; read from
     * the intoIndex extra, 0 when the extra is absent.
     */
    private int intoIndex = 0;
    private ToolAdapter toolAdapter;
    /**
     * Single list reused by every ToolAdapter created here; the tag-list response clears and
     * refills it, and addTitle inserts into it.
     */
    private List<DictionariesTypeEntity.Dictionaries> titleList = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * The list dialog opened most recently; item taps in ToolAdapter dismiss it after a pick.
     */
    private AlertDialog dialogL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_add);
        // Binding must run before topBar is used below, since it fills the view fields and
        // attaches the row click handlers.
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
    private void initInfo() {
        intoIndex = getIntent().getIntExtra("intoIndex", 0);
        setDate();
    }
    /**
     * Click target for the four form rows and the complete button, attached by the binding class.
     * The title row requests group 50 when financeType is 0 and group 51 when it is 1, and only
     * shows a toast when no type is set. The source row requests group 52 with tvType 2, so a pick
     * fills the source field instead of the title.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.lt_finance_type:
                dialogType();
                break;
            case R.id.lt_finance_title:
                if ("0".equals(financeType)) {
                    dialogTool(1, 50, 1);
                } else if ("1".equals(financeType)) {
                    dialogTool(1, 51, 1);
                } else {
                    ToastUtils.showShortToastCenter(mContext, "请先选择类型");
                }
                break;
            case R.id.lt_finance_date:
                timeSelect(tv_finance_date);
                break;
            case R.id.lt_finance_from:
                dialogTool(1, 52, 2);
                break;
            case R.id.tv_complete:
                saveDate();
                break;
        }
    }

    /**
     * Prefills the form from Constants.financelistEntity and turns the stored type name back into
     * the 0/1 code used by dialogType. A name matching neither string leaves financeType empty, so
     * saving asks for a type again. For title and source, the entity's stored value serves as both
     * the shown label and the submitted code.
     */
    private void setDate() {
        if (Constants.financelistEntity != null) {
            id = Constants.financelistEntity.getId();
            et_finance_money.setText(Constants.financelistEntity.getAmount());
            tv_finance_date.setText(Constants.financelistEntity.getBookDate());
            et_remarks.setText(Constants.financelistEntity.getRemark());
            tv_finance_from.setText(Constants.financelistEntity.getSource());
            financeFrom = Constants.financelistEntity.getSource();
            tv_finance_title.setText(Constants.financelistEntity.getTitle());
            financeTitle = Constants.financelistEntity.getTitle();
            tv_finance_type.setText(Constants.financelistEntity.getTypeName());
            if ("收入".equals(Constants.financelistEntity.getTypeName())) {
                financeType = "0";
            } else if ("支出".equals(Constants.financelistEntity.getTypeName())) {
                financeType = "1";
            }
        }
    }

    /**
     * Checks amount, source, title and type in that order and stops with a toast at the first
     * empty one; date and remark are sent without checks. On success the caller receives intoIndex
     * as the result code and the screen closes.
     */
    private void saveDate() {
        if ("".equals(et_finance_money.getText().toString())) {
            ToastUtils.showShortToastCenter(mContext, "请输入金额");
            return;
        }
        if ("".equals(financeFrom)) {
            ToastUtils.showShortToastCenter(mContext, "请选择来源");
            return;
        }
        if ("".equals(financeTitle)) {
            ToastUtils.showShortToastCenter(mContext, "请选择标题");
            return;
        }
        if ("".equals(financeType)) {
            ToastUtils.showShortToastCenter(mContext, "请选择类型");
            return;
        }
        NyManage.getInstance(this).financeBookSave(id, et_finance_money.getText().toString(), tv_finance_date.getText().toString(),
                et_remarks.getText().toString(), financeFrom, financeTitle, financeType, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Intent intent = new Intent();
                        setResult(intoIndex, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        // When the message equals the session-expired text, LogginInvalid runs
                        // before the toast is shown.
                        if ("登录失效，请重新登录".equals(message)) {
                            LogginInvalid(FinanceAddActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, message);
                    }

                    @Override
                    public void OnNullData(int i, String message) {
                        ToastUtils.showShortToastCenter(mContext, message);
                    }
                });
    }

    /**
     * Shows a two-option dialog. The tv_income option stores code 0 and tv_expenditure stores 1,
     * and the type label is copied from the tapped option's own text.
     */
    public void dialogType() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_finance_type, null);
        dialog.setView(view);
        dialog.show();
        final TextView tv_income = (TextView) view.findViewById(R.id.tv_income);
        final TextView tv_expenditure = (TextView) view.findViewById(R.id.tv_expenditure);
        tv_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_finance_type.setText(tv_income.getText().toString());
                financeType = "0";
                dialog.dismiss();
            }
        });
        tv_expenditure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_finance_type.setText(tv_expenditure.getText().toString());
                financeType = "1";
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the list dialog and hands its RecyclerView to getListDate. isTagList 1 selects the
     * tag-list request, type is the group id sent to the server, and tvType tells ToolAdapter
     * which field a pick fills (1 for title, 2 for source).
     */
    public void dialogTool(final int isTagList, final int type, final int tvType) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_housekeeper_language, null);
        dialog.setView(view);
        dialog.show();
        RecyclerView rc_language = (RecyclerView) view.findViewById(R.id.rc_language);
        getListDate(rc_language, dialog, isTagList, type, tvType);
    }


    /**
     * Attaches a new adapter over titleList in a two-column grid before the request returns, then
     * fills the list from the response. dialogL is overwritten here so that item taps dismiss this
     * dialog.
     */
    private void getListDate(RecyclerView rc_language, final AlertDialog dialog, final int isTagList, final int type, final int tvType) {
        dialogL = dialog;
        toolAdapter = new ToolAdapter(this, titleList, tvType);
        gridLayoutManager = new GridLayoutManager(this, 2);
        rc_language.setLayoutManager(gridLayoutManager);
        rc_language.setAdapter(toolAdapter);
        if (isTagList == 1) {
            NyManage.getInstance(this).getTagList(type + "", new JsonCallback<DictionariesTagEntity>() {
                @Override
                public void onSuccess(DictionariesTagEntity data) {
                    // Cleared before refilling so items from an earlier dialog are not kept; each
                    // tag's id becomes the item code and its value becomes the label.
                    titleList.clear();
                    for (int i = 0; i < data.getList().size(); i++) {
                        DictionariesTypeEntity.Dictionaries dItem = new DictionariesTypeEntity.Dictionaries();
                        dItem.setValue(data.getList().get(i).getValue());
                        dItem.setCode(data.getList().get(i).getId());
                        titleList.add(dItem);
                    }
                    // Title groups get a trailing "+添加标题" entry with code -1, which ToolAdapter
                    // colours differently and treats as a request to open customDialog instead of
                    // a selection. Group 52 gets no such entry.
                    if (type == 50 || type == 51) {
                        DictionariesTypeEntity.Dictionaries dItem = new DictionariesTypeEntity.Dictionaries();
                        dItem.setValue("+添加标题");
                        dItem.setCode("-1");
                        titleList.add(dItem);
                    }
                    toolAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String message) {
                    if ("登录失效，请重新登录".equals(message)) {
                        LogginInvalid(FinanceAddActivity.this);
                    }
                    ToastUtils.showShortToastCenter(mContext, message);
                }

                @Override
                public void OnNullData(int i, String message) {
                    ToastUtils.showShortToastCenter(mContext, message);
                }
            });

        } else {
            NyManage.getInstance(this).toolList(type + "", new JsonCallback<DictionariesTypeEntity>() {
                @Override
                public void onSuccess(DictionariesTypeEntity data) {
                    titleList.addAll(data.getList());
                    toolAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String message) {
                    if ("登录失效，请重新登录".equals(message)) {
                        LogginInvalid(FinanceAddActivity.this);
                    }
                    ToastUtils.showShortToastCenter(mContext, message);
                }

                @Override
                public void OnNullData(int i, String message) {
                    ToastUtils.showShortToastCenter(mContext, message);
                }
            });

        }
    }

    /**
     * Shows a date picker that starts at today and writes the pick into tv as year-MM-dd.
     * DatePicker months are zero-based, so 1 is added, and a month or day below 10 gets a leading
     * zero; for example, month index 2 and day 5 give -03-05.
     */
    private void timeSelect(final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(FinanceAddActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String monthS = "";
                if ((i1 + 1) < 10) {
                    monthS = "0" + (i1 + 1);
                } else {
                    monthS = "" + (i1 + 1);
                }

                String dayString = "";
                if (i2 < 10) {
                    dayString = "0" + i2;
                } else {
                    dayString = i2 + "";
                }
                tv.setText(i + "-" + monthS + "-" + dayString);
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Input dialog for a new title, opened from the -1 entry. Confirm does nothing on empty text;
     * otherwise addTitle sends the text and closes this dialog once the request ends.
     */
    public void customDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_housekeeper_skill, null);
        dialog.setView(view);
        dialog.show();

        final EditText et_certificat_name = (EditText) view.findViewById(R.id.et_certificat_name);
        TextView album = (TextView) view.findViewById(R.id.album);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_assign = (TextView) view.findViewById(R.id.tv_assign);
        album.setText("添加标题");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!et_certificat_name.getText().toString().equals("")) {
                    addTitle(dialog, et_certificat_name.getText().toString());
                }
            }
        });
    }

    /**
     * Sends the new title to tag group 50 or 51 according to financeType, the same groups the
     * title list is loaded from. On success the title goes to the top of titleList with its text
     * as both code and label, so picking it sets financeTitle to the text itself. The list dialog
     * stays open for that pick, and every outcome dismisses only the input dialog.
     */
    private void addTitle(final AlertDialog dialog, final String title) {
        String tagGroup = "";
        if ("0".equals(financeType)) {
            tagGroup = "50";
        } else if ("1".equals(financeType)) {
            tagGroup = "51";
        }
        NyManage.getInstance(this).toolAddTag(tagGroup, title, new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                DictionariesTypeEntity.Dictionaries dItem = new DictionariesTypeEntity.Dictionaries();
                dItem.setValue(title);
                dItem.setCode(title);
                titleList.add(0, dItem);
                toolAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                dialog.dismiss();
            }

            @Override
            public void OnNullData(int i, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                dialog.dismiss();
            }
        });
    }


    /**
     * Adapter over the shared list. tvType is fixed at construction and decides whether a tap
     * writes financeTitle or financeFrom; both branches dismiss dialogL.
     */
    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<DictionariesTypeEntity.Dictionaries> mDatas;
        private int tvType;

        public ToolAdapter(Context context, List<DictionariesTypeEntity.Dictionaries> data, int tvType) {
            this.mInflater = LayoutInflater.from(context);
            mDatas = data;
            this.tvType = tvType;
        }


        @Override
        public int getItemCount() {
            return mDatas.size();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_language,
                    parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Code -1 marks the add-title entry, which is drawn in a different colour from
            // ordinary items.
            if ("-1".equals(mDatas.get(position).getCode())) {
                holder.tvItemName.setTextColor(getResources().getColor(R.color.color_63CE9F));
            } else {
                holder.tvItemName.setTextColor(getResources().getColor(R.color.color_333333));
            }
            holder.tvItemName.setText(mDatas.get(position).getValue());
            holder.tvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add entry opens customDialog and leaves the list dialog open; any other
                    // item copies its code into the field state and its value into the label.
                    if ("-1".equals(mDatas.get(position).getCode())) {
                        customDialog();
                    } else {
                        if (tvType == 1) {
                            financeTitle = mDatas.get(position).getCode();
                            tv_finance_title.setText(mDatas.get(position).getValue());
                            dialogL.dismiss();
                        } else if (tvType == 2) {
                            financeFrom = mDatas.get(position).getCode();
                            tv_finance_from.setText(mDatas.get(position).getValue());
                            dialogL.dismiss();
                        }
                    }
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvItemName;

            public ViewHolder(View view) {
                super(view);
                tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the shared entity, so a later opening of this screen does not prefill from it
        // unless it is set again.
        Constants.financelistEntity = null;
        super.onDestroy();
    }


    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * onCreate sets the layout directly with setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
