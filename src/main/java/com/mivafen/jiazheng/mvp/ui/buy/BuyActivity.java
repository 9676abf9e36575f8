/*
 * Shows membership plans and points purchase options, and reads the current points balance from
 * the launching intent. onCreate sets up the views, then starts two independent requests: one
 * fills a two-column grid of plans with the first preselected, and the other stores the
 * points-per-yuan rate and sets the exchange hint. The three buttons all go through onViewClicked.
 * Buying points opens an amount dialog; buying a plan sends the selected plan's id to
 * WxUtilsShare.getVipDate; exchanging posts a month count. The selected index `choose` is shared
 * by the adapter and the buy button, and Constants.wxpayResult is checked in onResume and reset in
 * onDestroy.
 */
package com.mivafen.jiazheng.mvp.ui.buy;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.BuyVipEntity;
import com.mivafen.jiazheng.bean.BuyViplistEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.lt_personal_name)
    LinearLayout lt_personal_name;
    @BindView(R.id.lt_exchange_vip)
    LinearLayout lt_exchange_vip;
    @BindView(R.id.et_exchange_vip)
    EditText et_exchange_vip;


    private GridLayoutManager gridLayoutManager;
    private ListAdapter listAdapter;
    /**
     * Created once in initInfo and handed to the adapter by reference, so getDate refills it in
     * place instead of replacing it.
     */
    private List<BuyViplistEntity.Blacklist> list;
    private String integral = "0";
    private String intoIndex = "";
    /**
     * Index of the selected plan in list, or -1 when none is selected; kept in step with the one
     * item whose choose flag is true.
     */
    private int choose = -1;
    /**
     * Set by the score-init response and shown in the purchase dialog as points per yuan; stays
     * empty until that response arrives.
     */
    private String scoreAmount = "";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after the content view is set and before any @BindView field
        // is used below.
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Overrides the "0" default; becomes null if the caller passes no "integral" extra.
        integral = getIntent().getStringExtra("integral");
        intoIndex = getIntent().getStringExtra("intoIndex");
        tv_integral.setText(integral);

        // The constant is the receiver, so a null vipStatus takes the else branch instead of
        // throwing; only "0" hides both sections.
        if ("0".equals(Constants.vipStatus)) {
            lt_personal_name.setVisibility(View.GONE);
            lt_exchange_vip.setVisibility(View.GONE);
        } else {
            topBar.setRightTextColor();
            topBar.setRightText0("积分详情", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }


        initInfo();
    }

    /**
     * 初始化列表、适配器和 GridLayoutManager，并请求数据
     */
    private void initInfo() {
        // The list must exist before the adapter, which keeps this same reference for getItemCount
        // and binding.
        list = new ArrayList<>();
        listAdapter = new ListAdapter(this, list);
        gridLayoutManager = new GridLayoutManager(this, 2);
        rc_list.setLayoutManager(gridLayoutManager);
        rc_list.setAdapter(listAdapter);
        getDate();
    }

    /**
     * 网络请求
     */
    private void getDate() {
        // Both requests are started back to back and neither waits for the other, so their
        // callbacks may arrive in either order.
        NyManage.getInstance(this).payBuyVipInit(new JsonCallback<BuyViplistEntity>() {    //会员购买页面初始化

            @Override
            public void onSuccess(BuyViplistEntity response) {
                // Rebuilds the list with exactly one flagged item: for three plans the flags
                // become true, false, false and choose becomes 0.
                list.clear();
                for (int i = 0; i < response.getVipList().size(); i++) {
                    if (i == 0) {
                        response.getVipList().get(i).setChoose(true);
                        choose = 0;
                    } else {
                        response.getVipList().get(i).setChoose(false);
                    }
                    list.add(response.getVipList().get(i));
                }
                // With no plans the loop never runs, so choose is reset here; otherwise it could
                // keep an index from an earlier load.
                if (response.getVipList().size() <= 0) {
                    choose = -1;
                }
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // A session-expired message also triggers LogginInvalid; every failure still shows
                // its message.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(BuyActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });

        //积分兑换会员初始化
        NyManage.getInstance(this).payBuyVipInitByScore(new JsonCallback<BuyVipEntity>() {
            @Override
            public void onSuccess(BuyVipEntity response) {
                // The hint uses cashPoint from this response, while scoreAmount is kept for
                // moneyDialog's rate text.
                et_exchange_vip.setHint("兑换1月需要" + response.getCashPoint() + "积分");
                scoreAmount = response.getScoreAmount();
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(BuyActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    @OnClick({R.id.tv_buy_integral, R.id.tv_buy_vip,R.id.tv_exchange_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_integral:
                moneyDialog();
                break;
            case R.id.tv_buy_vip:
                // 没有可选的会员套餐时不发起支付
                if (choose >= 0 && choose < list.size()) {
                    WxUtilsShare.getVipDate(BuyActivity.this, list.get(choose).getId());
                }
                break;
            case R.id.tv_exchange_vip:
                exchangeVip();
                break;
        }
    }

    //积分兑换会员
    private void exchangeVip() {
        // Only an empty field is rejected; any other text is passed on unchanged as the month
        // count.
        if ("".equals(et_exchange_vip.getText().toString())) {
            ToastUtils.showShortToastCenter(mContext, "请填写兑换月数");
            return;
        }
        NyManage.getInstance(BuyActivity.this).payBuyVipByScore(et_exchange_vip.getText().toString(), new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShortToastCenter(mContext, "兑换成功");
                // On success the screen closes, so the caller sees the result when it resumes.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(BuyActivity.this);
                }

            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Non-static inner class, so item clicks can change the activity's choose, list and
     * listAdapter directly; mDatas is the same list object.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<BuyViplistEntity.Blacklist> mDatas;

        public ListAdapter(Context context, List<BuyViplistEntity.Blacklist> mDatas) {
            mInflater = LayoutInflater.from(context);
            this.mDatas = mDatas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tv_labelname.setText(mDatas.get(position).getTitle());
            holder.tv_price.setText("现价：" + mDatas.get(position).getPrice());
            holder.tv_oldprice.setText("原价：" + mDatas.get(position).getOldPrice());

            // Reads the flag field directly; it decides whether the selection marker is shown.
            if (mDatas.get(position).isChoose) {
                holder.v_label.setVisibility(View.VISIBLE);
            } else {
                holder.v_label.setVisibility(View.GONE);
            }
            holder.rt_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves the single selection. For example, with choose at 0, tapping item 2
                    // clears item 0, flags item 2 and sets choose to 2; tapping item 2 again
                    // changes nothing.
                    if (choose == -1) {
                        choose = position;
                        list.get(position).setChoose(true);
                    } else if (choose != position) {
                        list.get(choose).setChoose(false);
                        list.get(position).setChoose(true);
                        choose = position;
                    } else {
                        choose = position;
                    }
                    // A full refresh is needed because both the old and the new item's markers
                    // must be redrawn.
                    listAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attach false applies the parent's layout params without
            // adding the view; the RecyclerView attaches it later.
            View view = mInflater.inflate(R.layout.item_vip, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_labelname, tv_price, tv_oldprice;
            RelativeLayout rt_item;
            View v_label;

            public ViewHolder(View view) {
                super(view);
                tv_labelname = (TextView) view.findViewById(R.id.tv_labelname);
                tv_price = (TextView) view.findViewById(R.id.tv_price);
                tv_oldprice = (TextView) view.findViewById(R.id.tv_oldprice);
                v_label = view.findViewById(R.id.v_label);
                rt_item = (RelativeLayout) view.findViewById(R.id.rt_item);

            }
        }
    }

    public void moneyDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The view is inflated before show, so the lookups after show find its children.
        View view = View.inflate(this, R.layout.dialog_buy_integral, null);
        dialog.setView(view);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAssign = view.findViewById(R.id.tv_assign);
        TextView tvText = view.findViewById(R.id.tv_text);
        final EditText et_money_number = view.findViewById(R.id.et_money_number);
        // If the score request has not returned yet, scoreAmount is empty and the text reads
        // "1元=积分".
        tvText.setText("1元=" + scoreAmount + "积分");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount does nothing and leaves the dialog open; any other text goes to
                // WxUtilsShare.getIntegralDate as typed.
                if (!et_money_number.getText().toString().equals("")) {

                    WxUtilsShare.getIntegralDate(BuyActivity.this, et_money_number.getText().toString());
                    dialog.dismiss();
                }


            }
        });

    }

    /**
     * 检查微信支付结果
     */
    @Override
    protected void onResume() {
        // Runs on every return to this screen; a value of exactly 0 closes it before the base
        // onResume.
        if(Constants.wxpayResult == 0){
            finish();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Resetting to -3 means a later instance of this screen is not closed at once by a 0 left
        // over in the shared constant.
        Constants.wxpayResult = -3;
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
