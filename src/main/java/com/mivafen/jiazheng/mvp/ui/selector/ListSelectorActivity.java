/*
 * Lets the user pick up to twelve entries from a server-loaded grid and hands the picks back
 * through a shared static list. onCreate reads intoIndex and type from the launching intent, then
 * initInfo sets up two three-column grids and calls getDate. getDate fills the upper grid from one
 * of two endpoints chosen by intoIndex. Tapping an upper item calls addChoose, which copies it
 * into the lower selected grid; a lower item's delete view calls delChoose, and the dialog from
 * tvAddSkill posts a new name that joins the upper grid. The top-bar right text copies the
 * selection into Constants.chooseSkillId and finishes with intoIndex as the result code.
 */
package com.mivafen.jiazheng.mvp.ui.selector;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.DictionariesTagEntity;
import com.mivafen.jiazheng.bean.SkillTypeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ListSelectorActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rc_type_selector)
    RecyclerView rcTypeSelector;
    @BindView(R.id.rc_is_type_selector)
    RecyclerView rcIsTypeSelector;
    private TheAdapter theAdapter;
    private ChooseAdapter chooseAdapter;
    /**
     * Holds whichever manager initInfo created last; each RecyclerView keeps the manager it was
     * given, so reassigning this field does not detach the first grid's manager.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Candidate entries for the upper grid, shared by reference with theAdapter, so adding here
     * and calling notifyDataSetChanged is how that grid updates.
     */
    private List<SkillTypeEntity.Skill> list;
    /**
     * Entries the user has picked, shown by chooseAdapter; addChoose keeps it at most chooseMax
     * long with no repeated id.
     */
    private List<SkillTypeEntity.Skill> listChoose;
    /**
     * Limit checked in addChoose: with 12 entries already picked, any further tap is ignored
     * without a message.
     */
    private int chooseMax = 12;
    /**
     * Entry code from the intent; getDate branches on it and the finish button returns it as the
     * result code.
     */
    private int intoIndex = 0;
    @BindView(R.id.tv_add_skill)
    TextView tvAddSkill;
    @BindView(R.id.lt_add)
    LinearLayout lt_add;
    /**
     * Request type for getItemSkill; onCreate replaces this default with the intent's "type"
     * extra, and getDate sets it back to "1" for the intSSkill entry.
     */
    private String type = "1";
    /**
     * Service id used both to load skills and to add a new one; taken from Constants.chooseHJobId
     * when the activity is constructed, and swapped for Constants.chooseJobId by getDate in the
     * intSSkill case.
     */
    private String fwId = Constants.chooseHJobId;

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listselector);
        // Binding must come after setContentView so the annotated views exist; every topBar call
        // below depends on it.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves without a result and without touching Constants.chooseSkillId.
                finish();
            }
        });
        topBar.setRightTextColor();
        topBar.setRightText0("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list is assigned instead of clearing the old one, so a list taken earlier
                // from Constants.chooseSkillId is left unchanged.
                Constants.chooseSkillId=new ArrayList<SkillTypeEntity.Skill>();
                Constants.chooseSkillId.addAll(listChoose);
                Intent intent = new Intent();
              // The result code echoes intoIndex, and the intent has no extras; the selection is
              // read back from Constants.chooseSkillId.
              setResult(intoIndex, intent);
                finish();
            }
        });
        Intent intent = getIntent();
       // Must be read before initInfo, because getDate inside it branches on intoIndex.
       intoIndex = intent.getIntExtra("intoIndex", 0);
       type=intent.getStringExtra("type");
        initInfo();
    }

    /**
     * Creates both lists before their adapters so each adapter holds the same list instance the
     * rest of the class mutates, and starts the load only after both grids are attached, so
     * callbacks find theAdapter already set.
     */
    private void initInfo() {
        list=new ArrayList<SkillTypeEntity.Skill>();
        listChoose=new ArrayList<SkillTypeEntity.Skill>();
        theAdapter=new TheAdapter(this,list);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcTypeSelector.setLayoutManager(gridLayoutManager);
        rcTypeSelector.setAdapter(theAdapter);
        chooseAdapter=new ChooseAdapter(this,listChoose);
        // A second manager is needed because one LayoutManager cannot be attached to two
        // RecyclerViews at once.
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcIsTypeSelector.setLayoutManager(gridLayoutManager);
        rcIsTypeSelector.setAdapter(chooseAdapter);
        getDate();

        // tvAddSkill opens customDialog, where a new skill name can be entered.
        tvAddSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog();
            }
        });
    }

    /**
     * Loads upper-grid candidates. The three skill and certificate codes call getItemSkill with
     * fwId and type and show lt_add; intEvaluate calls getTagList and converts tags into Skill
     * objects; any other code loads nothing.
     */
    private void getDate() {
        // Runs before the branch below so the intSSkill request uses Constants.chooseJobId and
        // type "1"; the changed fwId is also what upSkillNmae later sends.
        if (intoIndex==Constants.intSSkill) {
            fwId = Constants.chooseJobId;
            type = "1";
        }
        // lt_add is made visible only in this branch, so the add-skill row appears just for these
        // three codes.
        if (intoIndex==Constants.intHSkill||intoIndex==Constants.intHCertificate||intoIndex==Constants.intSSkill) {
            lt_add.setVisibility(View.VISIBLE);
            NyManage.getInstance(this).getItemSkill(fwId, type,new JsonCallback<SkillTypeEntity>() {
                @Override
                public void onSuccess(SkillTypeEntity result) {
                    // Results are appended to the list theAdapter already holds, then the whole
                    // grid is redrawn.
                    list.addAll(result.getList());
                    theAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnNullData(int result, String msg) {
                    // An empty-data reply only shows the server message; the grid stays empty.
                    ToastUtils.showShortToastCenter(mContext, msg);
                }

                @Override
                public void onFailure(String errorMsg) {
                    // One exact message text triggers LogginInvalid before the toast; any other
                    // error only shows the toast.
                    if ("登录失效，请重新登录".equals(errorMsg)) {
                        LogginInvalid(ListSelectorActivity.this);
                    }
                    ToastUtils.showShortToastCenter(mContext, errorMsg);
                }
            });
        }else  if (intoIndex==Constants.intEvaluate) {
            // The evaluate entry loads tags instead, and lt_add keeps the visibility the layout
            // gives it.
            NyManage.getInstance(this).getTagList("20",new JsonCallback<DictionariesTagEntity>() {
                @Override
                public void onSuccess(DictionariesTagEntity result) {
                    // Copies only id and value from each tag, so these entries work in addChoose
                    // and in the returned list the same way as skills do.
                    for (int i=0;i<result.getList().size();i++){
                        SkillTypeEntity.Skill skill=new SkillTypeEntity.Skill();
                        skill.setValue(result.getList().get(i).getValue());
                        skill.setId(result.getList().get(i).getId());
                        list.add(skill);
                    }
                    theAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnNullData(int result, String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                }

                @Override
                public void onFailure(String errorMsg) {
                    if ("登录失效，请重新登录".equals(errorMsg)) {
                        LogginInvalid(ListSelectorActivity.this);
                    }
                    ToastUtils.showShortToastCenter(mContext, errorMsg);
                }
            });
        }
    }

    /**
     * Adds one picked entry unless id or name is empty, the list already holds chooseMax entries,
     * or an entry with the same id is present; each of these cases returns silently. Example: with
     * ids A and B picked, tapping A again does nothing, while tapping C makes the list A, B, C.
     */
    private void addChoose(String id,String name){
        if ("".equals(id)||"".equals(name)){
            return;
        }
        if (listChoose.size()>=chooseMax){
            return;
        }
        SkillTypeEntity.Skill chooseSkill=new SkillTypeEntity.Skill();
        chooseSkill.setId(id);
        chooseSkill.setValue(name);
        // Duplicates are judged by id only, so two entries with equal names but different ids can
        // both be picked.
        for (int i=0;i<listChoose.size();i++){
            if (listChoose.get(i).getId().equals(id)){
                return;
            }
        }
        listChoose.add(chooseSkill);
        chooseAdapter.notifyDataSetChanged();
    }
    /**
     * Removes by adapter position; id and name are not read. notifyDataSetChanged rebinds every
     * row, so each delete listener captures its item's new position after the shift.
     */
    private void delChoose(String id,String name,int position){
        listChoose.remove(position);
        chooseAdapter.notifyDataSetChanged();
    }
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

    /**
     * Adapter for the upper grid over the shared candidate list; each tap passes the tapped
     * entry's id and value to addChoose.
     */
    public class TheAdapter extends RecyclerView.Adapter<TheAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<SkillTypeEntity.Skill> mDatas;

        public TheAdapter(Context context, List<SkillTypeEntity.Skill> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        //创建新View，被LayoutManager所调用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = mInflater.inflate(R.layout.item_skill, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        //将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            viewHolder.tv_labelname.setText(mDatas.get(position).getValue());
            viewHolder.tv_labelname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mDatas at click time with the position captured at bind; every change
                    // to the list is followed by notifyDataSetChanged, which rebinds rows and
                    // refreshes that position.
                    addChoose(mDatas.get(position).getId(),mDatas.get(position).getValue());
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_labelname;
            public ViewHolder(View view) {
                super(view);
                tv_labelname = (TextView) view.findViewById(R.id.tv_labelname);
            }
        }
    }


    /**
     * Adapter for the lower grid over listChoose; it reuses the item_skill layout but restyles it
     * as picked and shows the delete view.
     */
    public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<SkillTypeEntity.Skill> mDatas;

        public ChooseAdapter(Context context, List<SkillTypeEntity.Skill> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        //创建新View，被LayoutManager所调用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = mInflater.inflate(R.layout.item_skill, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        //将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Background and text color are set on each bind here, whereas TheAdapter leaves the
            // layout's own styling in place.
            viewHolder.lt_label.setBackground(getResources().getDrawable(R.drawable.line_maincolor_5));
            viewHolder.tv_labelname.setText(mDatas.get(position).getValue());
            viewHolder.tv_labelname.setTextColor(getResources().getColor(R.color.color_63CE9F));
            viewHolder.tv_labelname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Only this adapter makes the delete view visible; in the upper grid it keeps whatever
            // visibility the layout declares.
            viewHolder.v_d_label.setVisibility(View.VISIBLE);
            viewHolder.v_d_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delChoose(mDatas.get(position).getId(),mDatas.get(position).getValue(),position);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_labelname;
            View v_d_label;
            LinearLayout lt_label;

            public ViewHolder(View view) {
                super(view);
                tv_labelname = (TextView) view.findViewById(R.id.tv_labelname);
                v_d_label=view.findViewById(R.id.v_d_label);
                lt_label=(LinearLayout)view.findViewById(R.id.lt_label);
            }
        }
    }

    /**
     * 自定义认证框
     */
    public void customDialog() {
        // The view lookups run after show(); the confirm button passes the typed text to
        // upSkillNmae only when it is not empty, otherwise the dialog stays open.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View certificatView = View.inflate(this, R.layout.dialog_housekeeper_skill, null);
        dialog.setView(certificatView);
        dialog.show();
        final EditText etCertificatName = (EditText) certificatView.findViewById(R.id.et_certificat_name);
        TextView cancel = (TextView) certificatView.findViewById(R.id.tv_cancel);
        TextView assign = (TextView) certificatView.findViewById(R.id.tv_assign);
        //点击取消
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        //点击认证
        assign.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!etCertificatName.getText().toString().equals("")) {
                    upSkillNmae(dialog,etCertificatName.getText().toString());
                }

            }
        });
    }
    /**
     * Posts the name under the current fwId. On success the name goes into the upper grid with the
     * name itself as its id, so picking it later passes the name as id to addChoose. Every outcome
     * dismisses the dialog, and unlike getDate a failure here only shows a toast.
     */
    private void upSkillNmae(final AlertDialog dialog,final String name) {
        NyManage.getInstance(this).addSkill(fwId, name,new JsonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SkillTypeEntity.Skill skill=new SkillTypeEntity.Skill();
                skill.setValue(name);
                skill.setId(name);
                list.add(skill);
                theAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void OnNullData(int result, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
                dialog.dismiss();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showShortToastCenter(mContext, errorMsg);
                dialog.dismiss();
            }
        });
    }
}
