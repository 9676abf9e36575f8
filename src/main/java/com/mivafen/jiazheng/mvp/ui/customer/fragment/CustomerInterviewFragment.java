/*
 * Shows a one-column list inside a fragment. onCreateView inflates fragment_customer_interview and
 * binds it with ButterKnife. onViewCreated then calls initInfo, which builds an empty list, hands
 * it to the inner CustomerFollowAdapter and attaches that adapter to the recycler view with a
 * single-span grid layout manager. The adapter holds the same list object as workexperienceList,
 * so getItemCount reports whatever that list holds. Each row is inflated from item_skill.
 */
package com.mivafen.jiazheng.mvp.ui.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.SkillTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomerInterviewFragment  extends PBBaseFragment {
    RecyclerView rc_list_customer_interview;
    GridLayoutManager gridLayoutManager;
    CustomerFollowAdapter customerFollowAdapter;
    /**
     * This is the adapter's data source, shared by reference. It starts empty, so the list shows
     * no rows until entries are added and the adapter is notified.
     */
    private List<SkillTypeEntity> workexperienceList;

    /**
     * No arguments Bundle is set, so the fragment carries no start-up state.
     */
    public static CustomerInterviewFragment newInstance() {
        CustomerInterviewFragment fragment = new CustomerInterviewFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The view is also kept in mConvertView for the base class.
        mConvertView = inflater.inflate(R.layout.fragment_customer_interview, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so a recreated view gets a new empty list and a new
        // adapter instead of reusing the old ones.
        initInfo();
    }

    private void initInfo() {
        workexperienceList =  new ArrayList<>();
        customerFollowAdapter=new CustomerFollowAdapter(getActivity(),workexperienceList);
        // A span count of 1 makes the grid lay rows out like a plain vertical list.
        gridLayoutManager=new GridLayoutManager(getActivity(),1);
        rc_list_customer_interview.setLayoutManager(gridLayoutManager);
        rc_list_customer_interview.setAdapter(customerFollowAdapter);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {

    }

    /**
     * The adapter reports the size of the list it was given. Each row inflates item_skill with the
     * parent RecyclerView as layout parent.
     */
    public class CustomerFollowAdapter extends RecyclerView.Adapter<CustomerFollowAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<SkillTypeEntity> mDatas;
        public CustomerFollowAdapter(Context context,List<SkillTypeEntity> skillTypes){
            mInflater = LayoutInflater.from(context);
            mDatas=skillTypes;
        }

        @Override
        public int getItemCount() {
            // The list is used without a null check. The constructor must be given a non-null
            // list, or this call throws.
            return  mDatas.size();
        }

        @Override
        public CustomerFollowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // attachToRoot is false because RecyclerView attaches item views itself. Passing
            // parent still lets the item's layout params resolve against the list.
            view = mInflater.inflate(R.layout.item_skill,
                    parent, false);
            CustomerFollowAdapter.ViewHolder viewHolder = new CustomerFollowAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CustomerFollowAdapter.ViewHolder holder, int position) {


        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
