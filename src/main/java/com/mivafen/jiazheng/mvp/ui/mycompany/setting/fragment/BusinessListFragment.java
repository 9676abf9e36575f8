/*
 * Shows a paged list of reminder tasks and lets the user add one through a dialog. onViewCreated
 * calls initInfo, which wires the add button and builds an adapter over the base class's shared
 * mList. Loading is left to onResume and to the base class's paging, which calls loadData, then
 * setDetails, then getDetails; every one of these reads and writes the inherited currentPage
 * field. dialogSAdd collects a title, content and a date-plus-time from two pickers. upDate posts
 * the task and then reloads from page 1.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseListFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.BusinessListEntity;
import com.mivafen.jiazheng.bean.HouseListEntity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

import java.util.Calendar;
import java.util.List;

public class BusinessListFragment extends BaseListFragment {


    /**
     * Takes no arguments and sets no bundle, so each instance starts with the same empty state.
     */
    public static BusinessListFragment newInstance() {
        BusinessListFragment fragment = new BusinessListFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen here because initInfo, run from onViewCreated, uses the bound
        // ft_business_add.
        mConvertView = inflater.inflate(R.layout.fragment_businesslist, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the base class's mRecyclerView and the bound fields are
        // ready.
        initInfo();
    }

    //添加
    @BindView(R.id.ft_business_add)
    FrameLayout ft_business_add;


    /**
     * Only wires the view. The first request comes from onResume, which runs after this.
     */
    @SuppressWarnings("unchecked")
    protected void initInfo() {


        ft_business_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSAdd();
            }
        });


        initAdapter();


    }


    private List<HouseListEntity> models;

    /**
     * The argument is only sent as the page number. The success handler decides whether to clear
     * or append by reading the fragment's currentPage field, not this parameter.
     */
    private void getDetails(int currentPage) {
        NyManage.getInstance(getActivity()).companyRemindTaskPagInfo(currentPage + "", new JsonCallback<BusinessListEntity>() {
            @Override
            public void onSuccess(BusinessListEntity entity) {
                // Status 11 is set before the list changes, on page 1 and on later pages alike.
                mLayout.setStatus(11);
                // Page 1 replaces the list. For example, if page 2 then returns 10 rows, they are
                // appended after the page-1 rows.
                if (BusinessListFragment.this.currentPage == 1) {
                    mList.clear();
                }
                // An empty page ends paging. On page 1 the adapter is also told the list was cleared
                // and the layout status changes to 12.
                if (entity.getList().size() > 0) {
                    mList.addAll(entity.getList());
                    mAdapter.notifyDataSetChanged();
                    // The adapter is given the number of rows just received, not the total in
                    // mList.
                    mAdapter.stopLoadingRefreshing(entity.getList().size());
                } else {
                    mAdapter.stopLoadingRefreshing(0);
                    if (BusinessListFragment.this.currentPage == 1) {
                        mAdapter.notifyDataSetChanged();
                        mLayout.setStatus(12);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // The session-expired message also triggers LogginInvalid. The toast and status 13
                // follow in every failure case.
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext, message);
                mLayout.setStatus(13);
            }

            @Override
            public void OnNullData(int code, String msg) {
                // The list is left as it was; only a toast and status 12 are shown.
                ToastUtils.showShortToastCenter(mContext, msg);
                mLayout.setStatus(12);
            }
        });
    }


    /**
     * mAdapter wraps the same mList that getDetails fills, so clearing or adding to mList and then
     * notifying is enough to redraw. Each row gets fixed Chinese prefixes for title, reminder time
     * and content.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // set an adapter
        mAdapter = new CommonRecyclerAdapter<BusinessListEntity.BusinessList>(mContext, mList, R.layout.item_business_list) {
            @Override
            public void convert(ViewHolder holder, BusinessListEntity.BusinessList businessList, int position) {
                holder.setText(R.id.tv_title, "标题:" + businessList.getTitle());
                holder.setText(R.id.tv_time, "提醒时间:" + businessList.getRemindTime());
                holder.setText(R.id.tv_text, "内容:" + businessList.getContent());
            }
        };
        // This fragment is the load-more listener, so scrolling to the end goes through the base
        // class into loadData with the next page.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //添加尾布局视图
        mAdapter.addFooterView(loadMoreView);
        // set the adapter
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Called by the base class with the page to fetch.
     */
    @Override
    protected void loadData(int currentPage) {
        setDetails(currentPage);
    }

    private void setDetails(final int currentPage) {
        getDetails(currentPage);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    /**
     * The dialog is inflated and shown first, then its views are looked up. The listeners capture
     * those views as finals, so each dialog works only with its own fields.
     */
    public void dialogSAdd() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_business_add, null);
        dialog.setView(view);
        dialog.show();
        //选择时间
        final LinearLayout lt_remind_time = view.findViewById(R.id.lt_remind_time);
        final TextView tv_remind_time = view.findViewById(R.id.tv_remind_time);
        final LinearLayout lt_remind_time_day = view.findViewById(R.id.lt_remind_time_day);
        final TextView tv_remind_time_day = view.findViewById(R.id.tv_remind_time_day);
        final EditText et_title = view.findViewById(R.id.et_title);
        final EditText et_text = view.findViewById(R.id.et_text);
        final TextView tv_assign = view.findViewById(R.id.tv_assign);
        final TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        //指定

        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = et_title.getText().toString();
                String content = et_text.getText().toString();
                // The reminder time is the date text, one space, then the time text. With both
                // pickers used this gives the shape yyyy-MM-dd HH:mm:ss. If a picker was not used,
                // whatever text the layout holds is sent instead.
                String remind_time = tv_remind_time.getText().toString()+" "+tv_remind_time_day.getText().toString();
                upDate(title,content,remind_time,dialog);

                // Closes at once, before the request answers. On failure the entered text is gone
                // and only a toast remains.
                dialog.dismiss();
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //选择时间
        lt_remind_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(tv_remind_time);
            }
        });
        lt_remind_time_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTime(tv_remind_time_day);
            }
        });


    }

    /**
     * Sends content, remindTime and title in that order. On success, page 1 is reloaded so the new
     * task shows in a fresh list.
     */
    private void upDate(String title, String content, String remindTime, AlertDialog dialog) {

        NyManage.getInstance(getActivity()).companyRemindTaskAdd(content, remindTime, title, new JsonCallback<String>() {
            @Override
            public void onSuccess(String info) {
                // Sets the field to 1 first, so the success handler clears mList rather than
                // appending.
                getDetails(currentPage = 1);
                dialog.dismiss();
            }

            @Override
            public void onFailure(String message) {
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(getActivity());
                }
                // On failure the list is not reloaded; only a toast is shown, plus LogginInvalid
                // for the session-expired message.
                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });

    }


    //选择时间
    private void pickTime(final TextView tv) {

        // A 24-hour picker that starts at 06:00. Hour and minute are padded to two digits and
        // ":00" is appended, so 7 and 5 become "07:05:00".
        TimePickerDialog dialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                String m = minute + "";
                String h = hour + "";
                if (minute < 10) {
                    m = "0" + minute;
                }
                if (hour < 10) {
                    h = "0" + hour;
                }
                tv.setText(h + ":" + m+":00");
            }
        }, 6, 0, true);
        dialog.show();

    }

    //选择时间
    private void pickDate(final TextView tv) {
        // Starts at today's date. The month from DatePickerDialog is zero-based, hence the +1. For
        // example, month 2 and day 9 become "-03-09".
        final Calendar c = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfYear) {
                String m = (monthOfYear + 1) + "";
                String d = dayOfYear + "";
                if (monthOfYear + 1 < 10) {
                    m = "0" + m;
                }
                if (dayOfYear < 10) {
                    d = "0" + d;
                }
                tv.setText(year + "-" + m + "-" + d);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including a return from another screen, so the list always
        // restarts from page 1.
        setDetails(currentPage = 1);
        super.onResume();
    }
}
