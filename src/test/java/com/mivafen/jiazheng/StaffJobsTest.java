/*
 * Drives the admin's staff-account screens end to end under Robolectric. staffList opens the staff
 * list from the my-company tab. info builds the account screen from the intent the list started
 * for a result. save hands that screen's result back to the list. Each test then checks what the
 * list shows and what the maps in server.store hold after an add, an edit or an owner assignment.
 * Order matters: info must be built from the intent taken right after the list's tap, and save
 * must get that same intent, so the list receives the reply to its own request.
 */
package com.mivafen.jiazheng;

import static com.mivafen.jiazheng.HomeJobsTest.row;
import static com.mivafen.jiazheng.HomeJobsTest.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivafen.jiazheng.mvp.ui.customer.CustomerDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyStaffActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyStaffInfoActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** The company's staff accounts (CompanyStaffActivity, CompanyStaffInfoActivity), reached by the admin from the my-company tab. */
public class StaffJobsTest extends ScreenTest {

    private static CompanyStaffActivity staffList(Map<String, Object> admin) {
        // Taps the my-company tab before its staff-accounts row, since the row is reached through
        // that tab; the activity returned is the one main started next.
        MainActivity main = logInAs(admin);
        click(main, R.id.btn_container_mycompany);
        click(main, R.id.lt_cstaffaccountnumber_setup);
        return next(main, CompanyStaffActivity.class);
    }

    /** Opens the account screen that the list asked for. */
    private static CompanyStaffInfoActivity info(ShadowActivity.IntentForResult asked) {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and its first load has begun before the test types into it.
        return Robolectric.buildActivity(CompanyStaffInfoActivity.class, asked.intent).setup().get();
    }

    /** Saves the account screen and hands its result back to the list. */
    private static void save(CompanyStaffActivity staff, ShadowActivity.IntentForResult asked, CompanyStaffInfoActivity info) {
        click(info, R.id.tv_save);
        // Finishing does not happen within the click, so the result code and intent are read only
        // after the screen is done, when it has set them.
        waitFor(info::isFinishing);
        // receiveResult delivers the pair to the list's onActivityResult as the system would; the
        // add test waits for the list to grow from 1 to 2 rows after this.
        shadowOf(staff).receiveResult(asked.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
    }

    private static String name(RecyclerView list, int position) {
        // The label includes the 称呼： prefix, so callers compare against e.g. "称呼：小李".
        return ((TextView) row(list, position).findViewById(R.id.tv_item_name)).getText().toString();
    }

    @Test
    public void addsAnAccountThatCanLogInAndFindsItByName() {
        Map<String, Object> admin = company("10", "0", "0");
        CompanyStaffActivity staff = staffList(admin);
        // The reminder says each added staff costs 10 points; with the company built as ("10", …),
        // the final check expects score "0" after one successful add.
        waitFor(() -> text(staff, R.id.tv_mag_remind).equals("PS:每添加一个员工需要消耗10积分"));
        RecyclerView list = staff.findViewById(R.id.rc_list_staff);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Keeps the admin's number after its sixth digit and puts 135780 in front, e.g.
        // 13800001234 gives 13578001234; the third attempt uses 135781 with the same tail.
        String mobile = "135780" + ((String) admin.get("mobile")).substring(6);
        // Three attempts, in order: the admin's own number is refused as already registered; the
        // fresh number is saved; a further number is then refused for too few points. The last
        // refusal depends on the save before it having spent the 10 points.
        for (String[] add : new String[][]{{(String) admin.get("mobile"), "该手机号已注册"}, {mobile, null}, {"135781" + mobile.substring(6), "积分不足，添加员工需要10积分"}}) {
            click(staff, R.id.rt_add_staff);
            // Taken right after the tap because it pops the next recorded start-for-result, which
            // is the add screen.
            ShadowActivity.IntentForResult asked = shadowOf(staff).getNextStartedActivityForResult();
            CompanyStaffInfoActivity info = info(asked);
            type(info, R.id.et_company_mobile, add[0]);
            type(info, R.id.et_company_name, "小李");
            type(info, R.id.et_staff_realname, "李丽");
            type(info, R.id.et_company_title, "顾问");
            type(info, R.id.et_company_pwd, "123456");
            // A refused save leaves the screen open and never returns a result, so the list stays
            // as it was and the next attempt builds a new info screen.
            if (add[1] != null) {
                click(info, R.id.tv_save);
                waitForToast(add[1]);
                assertFalse(info.isFinishing());
            } else {
                save(staff, asked, info);
                waitFor(() -> list.getAdapter().getItemCount() == 2);
            }
        }
        assertEquals("0", orgOf(admin).get("score"));
        assertEquals("称呼：小李", name(list, 1));
        // The saved account is row 1, after the existing row, and starts in the 正常 (normal) state.
        assertEquals("正常", ((TextView) row(list, 1).findViewById(R.id.tv_item_state)).getText().toString());

        type(staff, R.id.et_staff_condition, "小李");
        // Both the count and the first row must change after the filter text, hence one combined
        // wait.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && name(list, 0).equals("称呼：小李"));

        // Logging in with the stored record of the new number and seeing 员工 as identity shows that
        // the add created a working staff login.
        MainActivity main = logInAs(server.store.first("account", "mobile", mobile));
        click(main, R.id.btn_container_mycompany);
        waitFor(() -> text(main, R.id.tv_identity).equals("员工"));
    }

    @Test
    public void editsAnAccountsStatusAndResetsItsPassword() {
        Map<String, Object> admin = company("0", "0", "0");
        Map<String, Object> clerk = account(admin.get("orgId"), "员工");
        // Set before the list loads, so the info screen shows them; the later checks read this
        // same map and expect freezing to store "2" while isUpdatePwd stays "1".
        clerk.put("status", "1");
        clerk.put("isUpdatePwd", "1");
        CompanyStaffActivity staff = staffList(admin);
        RecyclerView list = staff.findViewById(R.id.rc_list_staff);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        row(list, 1).findViewById(R.id.lt_item_button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(staff).getNextStartedActivityForResult();
        CompanyStaffInfoActivity info = info(asked);
        assertEquals(clerk.get("mobile"), text(info, R.id.et_company_mobile));
        // When an existing account is edited, the password field is hidden; the password is
        // changed through the separate dialog.
        assertEquals(View.GONE, info.findViewById(R.id.lt_psd).getVisibility());
        assertEquals("允许", text(info, R.id.tv_staff_isupdate));

        click(info, R.id.tv_update_pwd);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_update_pwd)).setText("newpw1");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_update_pwd2)).setText("newpw2");
        tapInDialog("确定");
        // Mismatched entries are refused with this toast and the dialog stays up, so only its
        // second field is corrected below.
        waitForToast("密码不为空，且两次密码需一致");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_update_pwd2)).setText("newpw1");
        tapInDialog("确定");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The new password is already in the store once the dialog closes, before the form is
        // saved.
        assertEquals("newpw1", clerk.get("password"));

        // Only the status is picked again; "may change password" stays as it was.
        click(info, R.id.lt_staff_status);
        tapInDialog("冻结");
        assertEquals("冻结", text(info, R.id.tv_staff_status));
        save(staff, asked, info);
        waitFor(() -> "冻结".equals(((TextView) row(list, 1).findViewById(R.id.tv_item_state)).getText().toString()));
        assertEquals("2", clerk.get("status"));
        assertEquals("1", clerk.get("isUpdatePwd"));
        assertEquals("newpw1", clerk.get("password"));

        // A frozen account cannot log in.
        LoginActivity login = AccountJobsTest.launch();
        type(login, R.id.et_login_username, (String) clerk.get("mobile"));
        type(login, R.id.et_login_password, "newpw1");
        ((CheckBox) login.findViewById(R.id.checkBox2)).setChecked(true);
        click(login, R.id.bt_login);
        // The right new password still fails with "account disabled" once status is "2".
        waitForToast("账号已停用，请联系管理员");
    }

    @Test
    public void assignsACustomersOwnerFromItsDetails() {
        Map<String, Object> admin = company("0", "0", "0");
        Map<String, Object> clerk = account(admin.get("orgId"), "员工");
        Map<String, Object> cst = new LinkedHashMap<>();
        // The customer is built and inserted while the store's monitor is held, so anything else
        // that locks the store never sees a half-filled map; createUserId starts as the admin,
        // which the details screen shows as owner.
        synchronized (server.store) {
            cst.put("orgId", admin.get("orgId"));
            cst.put("createUserId", admin.get("id"));
            cst.put("realName", "赵女士");
            cst.put("mobile", "13512345678");
            cst.put("status", "0");
            server.store.insert("cst", cst);
        }
        MainActivity main = logInAs(admin);
        RecyclerView tiles = main.findViewById(R.id.rc_list_personnel_management);
        waitFor(() -> tiles.getAdapter().getItemCount() == 6);
        // Six home tiles must be loaded first; position 4 is customer search.
        row(tiles, 4).findViewById(R.id.lt_home_icon).performClick(); // 客户查询
        SearchCustomerListActivity customers = next(main, SearchCustomerListActivity.class);
        RecyclerView found = customers.findViewById(R.id.rc_list);
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        row(found, 0).findViewById(R.id.lt_item_button).performClick();
        CustomerDetailsActivity details = next(customers, CustomerDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_c_from).equals("归属人：" + admin.get("name")));

        click(details, R.id.tv_c_fromto);
        CompanyStaffActivity staff = next(details, CompanyStaffActivity.class);
        // Opened from customer details, the list only picks an owner: the add button is hidden,
        // and tapping a row assigns instead of opening the account screen.
        assertEquals(View.GONE, staff.findViewById(R.id.rt_add_staff).getVisibility());
        RecyclerView list = staff.findViewById(R.id.rc_list_staff);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.lt_item_button).performClick();
        waitForToast("指定成功");
        assertTrue(staff.isFinishing());
        // The assignment rewrites createUserId in the same map inserted above, from the admin's id
        // to the clerk's.
        assertEquals(clerk.get("id"), cst.get("createUserId"));
    }
}
