/*
 * Shows one customer's details screen. It reads the customer id from the launching intent and
 * builds a two-tab pager. On every resume it fetches the detail from the server to fill in the
 * name, address, remarks, need, owner and status. A popup menu and bound click handlers start the
 * edit, delete, status-change, share, matching, call and remark actions, each through NyManage
 * with a JsonCallback that toasts failures. Some values travel through static fields in Constants
 * rather than intent extras: cId and cName are set here and cleared in onDestroy, and cstInfo and
 * customerMatching are filled before the edit and search screens are opened.
 */
package com.mivafen.jiazheng.mvp.ui.customer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.adapter.IndictorCommonAdapter;
import com.mivafen.jiazheng.bean.CustomerDetailsInfoEntity;
import com.mivafen.jiazheng.bean.CustomerMatchingEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.customer.fragment.CustomerContractrecordsFragment;
import com.mivafen.jiazheng.mvp.ui.customer.fragment.CustomerFollowFragment;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyStaffActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.widget.CommomDialog;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;
import com.mivafen.jiazheng.toolUtils.CallUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/* 客户详情 */
public class CustomerDetailsActivity extends BaseActivity {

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
     * These fields are filled by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.viewpager_tab3)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_item_state)
    TextView tv_item_state;
    @BindView(R.id.tv_c_remarks)
    TextView tv_c_remarks;
    @BindView(R.id.tv_c_addres)
    TextView tv_c_addres;
    @BindView(R.id.tv_c_type)
    TextView tv_c_type;
    @BindView(R.id.tv_c_name)
    TextView tv_c_name;
    @BindView(R.id.lt_matching)
    LinearLayout lt_matching;
    @BindView(R.id.lt_right_point)
    LinearLayout lt_right_point;
    @BindView(R.id.lt_call_phone)
    LinearLayout lt_call_phone;
    @BindView(R.id.tv_c_from)
    TextView tv_c_from;
    @BindView(R.id.lt_c_from)
    LinearLayout lt_c_from;
    /**
     * These are the tab titles, added in the same order as the fragments in initPagerAdapter:
     * follow-up records first, then contract records.
     */
    private List<String> mIndicatorItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up every required
        // view in it and would fail on an empty window.
        setContentView(R.layout.activity_customer_details);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        // The top bar back button only finishes; unlike onBackPressed, it sets no result.
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lt_right_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();
            }
        });
        // initInfo runs once per creation, while server data loads later in onResume, so the text
        // views keep their layout defaults until that request returns.
        initInfo();

    }

    /**
     * Customer id from the intent extra; it is empty only before initInfo runs, and null if the
     * launcher passed no "id".
     */
    private String id = "";   //客户id
    /**
     * Used as the result code in onBackPressed, and 0 when the launcher passes no intoIndex.
     */
    private int intoIndex = 0;
    private void initInfo(){
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        intoIndex = intent.getIntExtra("intoIndex",0);
        // Shared static copy of the id, set before the fragments are created and cleared again in
        // onDestroy.
        Constants.cId = id;
        mIndicatorItems.add("跟进记录");
        mIndicatorItems.add("合同记录");
        initPagerAdapter();
        // The screen always opens on the follow-up tab; intoIndex does not choose the tab.
        vpViewpager.setCurrentItem(0, false);
        lt_matching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foundH();

            }
        });
    }

    /**
     * 更多标注
     */
    private void showMoreDialog() {
        // A new popup is built on every tap, anchored below the lt_right_point view.
        PopupMenu popupMenu = new PopupMenu(this, findViewById(R.id.lt_right_point), Gravity.BOTTOM);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_customerdetails, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each handled item dismisses the popup itself; ids not listed fall through and do
                // nothing.
                switch (item.getItemId()) {
                    case R.id.update_people:
                        upDate();
                        popupMenu.dismiss();
                        break;
                    case R.id.delete_people:
                        deleteInfo();
                        popupMenu.dismiss();
                        break;
                    case R.id.modify_state:
                        dialogNowState();
                        popupMenu.dismiss();
                        break;
                    case R.id.share:
                        // Share captures the current screen as a bitmap and sends a query built
                        // from the logged-in user id and this customer id; for example, user 7 and
                        // customer 42 give ?userId=7&id=42.
                        Bitmap bmp = WxUtilsShare.shotActivityNoBar(CustomerDetailsActivity.this);
                        WxUtilsShare.getShareDate(CustomerDetailsActivity.this,"12","?userId="+Constants.userId+"&id="+id,"点我接单","",bmp,id);
                        popupMenu.dismiss();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu pm) {

            }
        });
        popupMenu.show();
    }

    /**
     * Opens the add screen with inIndex "1" only when Constants.cstInfo is non-null, which getDate
     * sets after a successful load; before that, the menu item does nothing.
     */
    private void upDate() {
        if(Constants.cstInfo!=null) {
            Intent intent = new Intent(CustomerDetailsActivity.this, CustomerAddActivity.class);
            intent.putExtra("inIndex", "1");
            startActivity(intent);
        }
    }

    /**
     * 删除客户
     */
    private void deleteInfo() {
        // The first lambda runs on confirm: it closes the dialog, then asks the server to delete.
        // The screen finishes only on success, so a failed delete leaves the user on the details.
        new CommomDialog(this, (dialog, confirm) -> {
            dialog.dismiss();
            NyManage.getInstance(this).cstDelInfo(id, new JsonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    ToastUtils.showShortToastCenter(mContext,"删除成功");
                    finish();
                }

                @Override
                public void onFailure(String s) {
                    // This exact server message marks an expired login; LogginInvalid runs, and
                    // the message is still shown as a toast afterwards.
                    if("登录失效，请重新登录".equals(s)){
                        LogginInvalid(CustomerDetailsActivity.this);
                    }
                    ToastUtils.showShortToastCenter(mContext,s);
                }

                @Override
                public void OnNullData(int codes, String s) {
                    ToastUtils.showShortToastCenter(mContext,s);
                }
            });
        }, (dialog, cancel) -> dialog.dismiss()).setContent("确认删除？")
                .setNegativeButton("取消")
                .setPositiveButton("确认").show();
    }

    /**
     * 修改实时状态
     */
    public void dialogNowState() {

        // Each of the five options sets a status code, sends it and closes the dialog.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        View dialogView = View.inflate(this, R.layout.dialog_c_state, null);
        dialog.setView(dialogView);
        dialog.show();
        // 1.初始化设置的视图
        TextView tv_wait_followup = dialogView.findViewById(R.id.tv_wait_followup);
        TextView tv_in_followup = dialogView.findViewById(R.id.tv_in_followup);
        TextView tv_in_service = dialogView.findViewById(R.id.tv_in_service);
        TextView tv_invalid = dialogView.findViewById(R.id.tv_invalid);
        TextView tv_get_followup = dialogView.findViewById(R.id.tv_get_followup);
        tv_wait_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // state is written before upStatus because upStatus sends the field, not a
                // parameter. The codes match setStatus: 0 awaiting follow-up, 1 following up, 2 in
                // service, 3 invalid, 4 awaiting an order.
                state ="0";
                upStatus();
                dialog.dismiss();
            }
        });

        tv_in_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state ="1";
                upStatus();
                dialog.dismiss();
            }
        });
        tv_in_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state ="2";
                upStatus();
                dialog.dismiss();
            }
        });

        tv_invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state ="3";
                upStatus();
                dialog.dismiss();
            }
        });
        tv_get_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state ="4";
                upStatus();
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the matching data for this customer and passes it to the house search screen through
     * Constants.customerMatching, not the intent. The search screen opens with inIndex "3" only
     * after the request succeeds.
     */
    private void foundH() {
        NyManage.getInstance(CustomerDetailsActivity.this).getMatchInit(id, new JsonCallback<CustomerMatchingEntity>() {
            @Override
            public void onSuccess(CustomerMatchingEntity customerMatchingEntity) {
                Constants.customerMatching = customerMatchingEntity;
                Intent intent = new Intent(CustomerDetailsActivity.this,SearchHouseListActivity.class);
                intent.putExtra("inIndex","3");
                startActivity(intent);
            }

            @Override
            public void onFailure(String s) {
                if("登录失效，请重新登录".equals(s)){
                    LogginInvalid(CustomerDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext,s);
            }

            @Override
            public void OnNullData(int codes, String s) {
                ToastUtils.showShortToastCenter(mContext,s);
            }
        });
    }

    private void initPagerAdapter() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(CustomerFollowFragment.newInstance());
        mFragments.add(CustomerContractrecordsFragment.newInstance());
        IndictorCommonAdapter commonPagerAdapter = new IndictorCommonAdapter(getSupportFragmentManager(), mFragments, mIndicatorItems);
        // The adapter must be set before setViewPager, because the tab strip builds its tabs from
        // the pager's adapter when the two are linked.
        vpViewpager.setAdapter(commonPagerAdapter);
        viewpagerTab.setViewPager(vpViewpager);
    }

    /**
     * Phone number from the last load; it stays empty if the server sends no mobile, and then the
     * call button does nothing.
     */
    private String call = "";
    /**
     * Server flag; only the value "1" shows the owner row.
     */
    private String isAdmin="1";
    /**
     * Runs on every onResume, so coming back from the edit or other screens reloads the view. On
     * success it also refreshes Constants.cstInfo and Constants.cName.
     */
    private void getDate() {
        NyManage.getInstance(CustomerDetailsActivity.this).getDetail(id, new JsonCallback<CustomerDetailsInfoEntity>() {
            @Override
            public void onSuccess(CustomerDetailsInfoEntity customerDetailsInfo) {
                CustomerDetailsInfoEntity.CstInfo cstInfo = customerDetailsInfo.getCstInfo();
                Constants.cstInfo = customerDetailsInfo.getCstInfo();
                isAdmin =  cstInfo.getIsAdmin();
                if(isAdmin.equals("1")){
                    lt_c_from.setVisibility(View.VISIBLE);
                    // A null owner name still shows the bare "归属人：" label.
                    if(cstInfo.getCreateUserName()==null){
                        tv_c_from.setText("归属人：");
                    }else {
                        tv_c_from.setText("归属人："+cstInfo.getCreateUserName());
                    }
                }else {
                    lt_c_from.setVisibility(View.GONE);
                }
                tv_c_name.setText(cstInfo.getRealName());
                Constants.cName = cstInfo.getRealName();
                // Empty or null remarks leave the current text in place instead of clearing it.
                if(!"".equals(cstInfo.getRemark())&&cstInfo.getRemark()!=null){
                    tv_c_remarks.setText(cstInfo.getRemark());
                }
                // The detail address wins over the general address. With detail "" and address
                // "A", the view shows "A"; if both are empty, the label keeps its previous text.
                if(!"".equals(cstInfo.getDetailAddress())&&cstInfo.getDetailAddress()!=null){
                    tv_c_addres.setText(cstInfo.getDetailAddress());
                }else if(!"".equals(cstInfo.getAddress())&&cstInfo.getAddress()!=null){
                    tv_c_addres.setText(cstInfo.getAddress());
                }
                if(!"".equals(cstInfo.getServiceDetailType())&&cstInfo.getServiceDetailType()!=null){
                    tv_c_type.setText("需求："+cstInfo.getServiceDetailType());
                }
                if(cstInfo.getMobile()!=null) {
                    call = cstInfo.getMobile();
                }
                // The server status replaces the local code, so the next resume re-reads whatever
                // the status dialog changed.
                state = cstInfo.getStatus(); //状态
                setStatus();
            }

            @Override
            public void onFailure(String s) {
                if("登录失效，请重新登录".equals(s)){
                    LogginInvalid(CustomerDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext,s);
            }

            @Override
            public void OnNullData(int codes, String s) {
                ToastUtils.showShortToastCenter(mContext,s);
            }
        });
    }


    /**
     * Current status code, shared by getDate, the status dialog, upStatus and setStatus.
     */
    private String state ="";
    /**
     * 修改状态
     */
    private void upStatus(){
        // The label changes only after the server accepts the new code; on failure it keeps
        // showing the old status.
        NyManage.getInstance(this).updateStatus(id, state, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                setStatus();
            }

            @Override
            public void onFailure(String s) {
                if("登录失效，请重新登录".equals(s)){
                    LogginInvalid(CustomerDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext,s);
            }

            @Override
            public void OnNullData(int codes, String s) {
                ToastUtils.showShortToastCenter(mContext,s);
            }
        });
    }
    /**
     * Maps a code to a label and a background. Any value outside "0" to "4", including empty or
     * null, leaves the label as it was.
     */
    private void setStatus(){
        if("0".equals(state)){
            tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
            tv_item_state.setText("待跟进");
        }else if("1".equals(state)){
            tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_90dfb0_5dp));
            tv_item_state.setText("跟进中");
        }else if("2".equals(state)){
            tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
            tv_item_state.setText("服务中");
        }else if("3".equals(state)){
            tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_999999_5dp));
            tv_item_state.setText("已失效");
        }else if("4".equals(state)){
            tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_f173ac_5dp));
            tv_item_state.setText("待接单");
        }
    }

    /**
     * Receives clicks from the three views wired in the binding class; lt_call_phone also has a
     * field, while the other two only trigger this method.
     */
    @OnClick({R.id.lt_call_phone, R.id.tv_c_addremarks, R.id.tv_c_fromto})
    public void setViewOnclick(View v) {
        switch (v.getId()) {
            case R.id.lt_call_phone:
                // Dials only when a number has been loaded.
                if(!"".equals(call)&&call!=null){
                    callPhone(call);
                }
                break;
            case R.id.tv_c_addremarks:  //修改备注
                dialogAddRemarks();
                break;
            case R.id.tv_c_fromto:
                Intent intent_remarks = new Intent(this, CompanyStaffActivity.class);
                // inIndex is passed as an int here, whereas the other screens opened from this
                // class get it as a String.
                intent_remarks.putExtra("inIndex",1);
                startActivity(intent_remarks);
                break;
            default:
                break;
        }
    }

    /**
     * 修改备注
     */
    private void dialogAddRemarks() {
        // Remark editor: tv_assign submits the text and tv_cancel only closes the dialog.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        View dialogView = View.inflate(this, R.layout.dialog_customer_updateremarks, null);
        dialog.setView(dialogView);
        dialog.show();
        // 1.初始化设置的视图
        TextView tv_assign = dialogView.findViewById(R.id.tv_assign);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        EditText et_update_remarks_text = dialogView.findViewById(R.id.et_update_remarks_text);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and sends nothing. The text is not trimmed, so
                // whitespace-only input is sent.
                if(!"".equals(et_update_remarks_text.getText().toString())){
                    updateRemarks(et_update_remarks_text.getText().toString());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The captured remark is shown only after the server confirms, so the label never shows an
     * unsaved remark.
     */
    private void updateRemarks(String remark) {
        NyManage.getInstance(this).updateCstRemark(id, remark, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                tv_c_remarks.setText(remark);
            }

            @Override
            public void onFailure(String s) {
                if("登录失效，请重新登录".equals(s)){
                    LogginInvalid(CustomerDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext,s);
            }

            @Override
            public void OnNullData(int codes, String s) {
                ToastUtils.showShortToastCenter(mContext,s);
            }
        });
    }

    @Override
    protected void onResume() {

        getDate();
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // the result must be set before finishing, otherwise it is not delivered
        Intent intent = new Intent();
        // intoIndex goes in as the result code; the returned intent carries no extras.
        setResult(intoIndex, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared customer id and name when the screen goes away; Constants.cstInfo and
        // customerMatching are left as they are.
        Constants.cId ="";
        Constants.cName ="";
        super.onDestroy();
    }

    /**
     * 拨打电话(直接拨打电话)
     * @param phoneNum 电话号码
     */

    public void callPhone(String phoneNum) {
        // ACTION_CALL places the call directly without opening the dialer, and it needs the
        // CALL_PHONE permission. Without it the dialer is opened with the number instead.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is used exactly as given, so "123" becomes tel:123, and CallUtils.call starts
        // the intent.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        CallUtils.call(this, intent);
    }

}
