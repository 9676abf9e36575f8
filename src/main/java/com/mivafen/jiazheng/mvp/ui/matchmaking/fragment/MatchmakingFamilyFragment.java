/*
 * Shows the family members of the current matchmaking resume in a one-column list and lets the
 * user add or delete entries through dialogs. The data comes from the shared static
 * Constants.matchmakingResumeEntity. It is copied into a list that the fragment and its adapter
 * both hold, so the fragment changes that list and calls notifyDataSetChanged to refresh the rows.
 * Adding sends the dialog's fields to marrySaveFamily and, on success, appends a locally built
 * entry under the returned id. Deleting asks for confirmation, calls marryDelFamilyInfo, and
 * removes the entry only after the request succeeds. The view must be inflated and bound before
 * initInfo runs, because it uses rc_list_family.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.MatchmakingResumeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchmakingFamilyFragment extends PBBaseFragment {


    /**
     * Package-private so the binding class can assign them; they stay null until ButterKnife.bind
     * runs in onCreateView.
     */
    FrameLayout tv_family_add;
    RecyclerView rc_list_family;

    private FamilyAdapter fAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * The same list instance is passed to FamilyAdapter, so every add, remove or clear here
     * changes what the adapter shows once it is notified.
     */
    private List<MatchmakingResumeEntity.FamilyList> flists;

    /**
     * Takes no arguments; the fragment reads its data from the static resume entity instead of a
     * Bundle.
     */
    public static MatchmakingFamilyFragment newInstance() {
        return new MatchmakingFamilyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConvertView = inflater.inflate(R.layout.fragment_matchmaking_family, container, false);
        // Binding right after inflating assigns rc_list_family and the add button's click listener
        // before onViewCreated calls initInfo.
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initInfo();
    }

    private void initInfo() {
        // A fresh list and adapter are made each time the view is created, so a recreated view
        // starts empty and reloads from the shared entity.
        flists=new ArrayList<>();
        fAdapter=new FamilyAdapter(getActivity(),flists);
        // A span count of 1 makes the grid a single column, with one family member per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rc_list_family.setLayoutManager(gridLayoutManager);
        rc_list_family.setAdapter(fAdapter);

        // Without a loaded resume the list stays empty, and only entries added through the dialog
        // appear.
        if(Constants.matchmakingResumeEntity!=null){
            setDate();
        }
    }

    /**
     * getFamilyList() must return a non-null list here, since size() is called on it directly.
     */
    private void setDate() {
        flists.clear();
        // With an empty family list nothing is copied and no refresh is sent; after initInfo the
        // list was already empty, so the screen is unchanged.
        if(Constants.matchmakingResumeEntity.getFamilyList().size()>0){
            flists.addAll(Constants.matchmakingResumeEntity.getFamilyList());
            fAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Called from the binding's debounced click listener; the add button opens the dialog with an
     * empty id that is passed through to the save request.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_family_add://添加家庭成员
                dialogAdd("");
                break;
        }
    }

    /**
     * The dialog stays open after Assign is tapped. It closes only when the save succeeds, when
     * the session-expired failure comes back, or when Cancel is tapped.
     */
    public void dialogAdd(String id) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view1 = View.inflate(getActivity(), R.layout.dialog_matchmaking_family_add, null);
        dialog.setView(view1);
        dialog.show();
        TextView tv_cancel=view1.findViewById(R.id.tv_cancel);
        TextView tv_assign=view1.findViewById(R.id.tv_assign);
        EditText et_name=view1.findViewById(R.id.et_name);
        EditText et_relation=view1.findViewById(R.id.et_relation);
        EditText et_phone=view1.findViewById(R.id.et_phone);
        EditText et_vocation=view1.findViewById(R.id.et_vocation);
        EditText et_post=view1.findViewById(R.id.et_post);
        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five fields are read when Assign is tapped, so the latest text is sent as
                // typed, empty strings included.
                saveFamily(dialog,id,et_name.getText().toString(),et_relation.getText().toString(),et_phone.getText().toString(),et_vocation.getText().toString(),et_post.getText().toString());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void saveFamily(AlertDialog dialog,String id,String realName,String relation,String phone,String work,String job){
        // The request takes its arguments in a different order from this method's parameters: id,
        // job, the shared Constants.mId, phone, realName, relation, work.
        NyManage.getInstance(getActivity()).marrySaveFamily(id,job, Constants.mId,phone,realName,relation,work, new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShortToastCenter(mContext,"添加成功");
                dialog.dismiss();
                // The returned data string becomes the new entry's id. The entry is built from the
                // values the user entered instead of reloading the resume, and it is appended at
                // the end of the list.
                MatchmakingResumeEntity.FamilyList f=new MatchmakingResumeEntity.FamilyList();
                f.setId(data);
                f.setRealName(realName);
                f.setPhone(phone);
                f.setRelation(relation);
                f.setWork(work);
                f.setJob(job);
                flists.add(f);
                fAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String data) {
                // Only this exact session-expired message triggers LogginInvalid and closes the
                // dialog; other failures leave it open for another try, and the message is shown
                // as a toast in every case.
                if("登录失效，请重新登录".equals(data)){
                    LogginInvalid(getActivity());
                    dialog.dismiss();
                }
                ToastUtils.showShortToastCenter(mContext,data);
            }

            @Override
            public void OnNullData(int task, String msg) {
                // An empty result only shows the message; the dialog stays open and the list is
                // unchanged.
                ToastUtils.showShortToastCenter(mContext,msg);
            }
        });
    }

    /**
     * The id and position come from the row that was tapped; they are passed on unchanged to
     * deleteF.
     */
    private void deleteDialog(String id, int position) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_commom, null);
        alertDialog.setView(view);
        alertDialog.show();
        TextView tv_content = (TextView) view.findViewById(R.id.content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        TextView tv_submit = (TextView) view.findViewById(R.id.submit);
        tv_content.setText("是否确定删除？");

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteF(id, position);
                // The dialog closes as soon as the request is sent, without waiting for the
                // result.
                alertDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    private void deleteF(String id, int position) {
        // position must be within the current list, since get throws otherwise. A failed request
        // leaves the captured entry in place.
        final MatchmakingResumeEntity.FamilyList item = flists.get(position);
        NyManage.getInstance(getActivity()).marryDelFamilyInfo(id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Removal is by the entry taken when the request was sent, so earlier removals
                // do not shift it.
                flists.remove(item);
                fAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String data) {
                if("登录失效，请重新登录".equals(data)){
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext,data);
            }

            @Override
            public void OnNullData(int task, String msg) {
                ToastUtils.showShortToastCenter(mContext,msg);
            }
        });
    }

    /**
     * Returns 0 and leaves initData and initView empty, because this fragment inflates its layout
     * and loads data in onCreateView and onViewCreated instead.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }

    /**
     * An inner, non-static class so row clicks can call the enclosing fragment's deleteDialog.
     * mDatas is the fragment's flists, not a copy.
     */
    public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ViewHolder> {
        private List<MatchmakingResumeEntity.FamilyList> mDatas;
        private LayoutInflater mInflater;

        public FamilyAdapter(Context mContext, List<MatchmakingResumeEntity.FamilyList> datas) {
            mInflater = LayoutInflater.from(mContext);
            this.mDatas = datas;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_f_delete;
            TextView tv_family_name;
            TextView tv_family_relationship;
            TextView tv_family_phone;
            TextView tv_family_occupation;
            TextView tv_family_post;

            /**
             * The six row views are looked up once per created holder and reused on every rebind.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tv_family_name=itemView.findViewById(R.id.tv_family_name);
                tv_family_relationship=itemView.findViewById(R.id.tv_family_relationship);
                tv_family_phone=itemView.findViewById(R.id.tv_family_phone);
                tv_family_occupation=itemView.findViewById(R.id.tv_family_occupation);
                tv_family_post=itemView.findViewById(R.id.tv_family_post);
                tv_f_delete=itemView.findViewById(R.id.tv_f_delete);
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_matchmaking_family, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each line is a label followed by the value through string concatenation, so a null
            // value shows as the text "null".
            holder.tv_family_name.setText("姓名："+mDatas.get(position).getRealName());
            holder.tv_family_relationship.setText("关系："+mDatas.get(position).getRelation());
            holder.tv_family_phone.setText("电话："+mDatas.get(position).getPhone());
            holder.tv_family_occupation.setText("职业："+mDatas.get(position).getWork());
            holder.tv_family_post.setText("职务："+mDatas.get(position).getJob());
            // A new listener replaces the old one on every bind. Because each list change calls
            // notifyDataSetChanged and rebinds all rows, the captured position and id match the
            // current list.
            holder.tv_f_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(mDatas.get(position).getId(),position);
                }
            });
        }

    }



}
