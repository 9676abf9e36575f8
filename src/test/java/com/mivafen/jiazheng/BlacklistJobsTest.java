/*
 * Robolectric tests of the blacklist screens: paging and keyword search, deleting, the
 * cross-company credit check, and adding or editing entries for the three person types. Entries
 * are put straight into the test server's store or made through the app's own API. listed(),
 * add(), pickPerson() and save() chain the add screen and its pickers as the real screens would.
 * The tall h2000dp screen lets the lists lay out more rows at once.
 */
package com.mivafen.jiazheng;

import static com.mivafen.jiazheng.FinanceJobsTest.loadMore;
import static com.mivafen.jiazheng.FinanceJobsTest.openTile;
import static com.mivafen.jiazheng.FinanceJobsTest.rows;
import static com.mivafen.jiazheng.FinanceJobsTest.shown;
import static com.mivafen.jiazheng.FinanceJobsTest.tapInDialog;
import static com.mivafen.jiazheng.FinanceJobsTest.waitForRow;
import static com.mivafen.jiazheng.HousekeeperJobsTest.api;
import static com.mivafen.jiazheng.HomeJobsTest.row;
import static com.mivafen.jiazheng.HousekeeperJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivafen.jiazheng.mvp.ui.blacklist.BlacklistActivity;
import com.mivafen.jiazheng.mvp.ui.blacklist.BlacklistAddActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchMatchmakingListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** The blacklist (home tile 黑名单): the list, deleting, the credit check, adding and editing an entry. */
@Config(qualifiers = "h2000dp")
public class BlacklistJobsTest extends ScreenTest {

    /**
     * Builds a row from alternating key/value strings, so fields must keep an even length.
     */
    private static void listed(String org, String name, String idcardNo, String remark) {
        Map<String, Object> row = new LinkedHashMap<>();
        String[] fields = {"orgId", org, "isAction", "1", "bizId", "", "idcardNo", idcardNo, "remark", remark, "mobile", "13800138000",
                "realName", name, "nativePlace", "", "type", "0", "typeName", "家政员"};
        for (int i = 0; i < fields.length; i += 2) row.put(fields[i], fields[i + 1]);
        // Holds the store's lock while inserting, as the other direct store accesses in this class
        // do.
        synchronized (server.store) {
            server.store.insert("blacklist", row);
        }
    }

    @Test
    public void listsDeletesAndChecksCreditAcrossCompanies() {
        FinanceJobsTest.logInNewCompany(false);
        listed(FinanceJobsTest.org, "黄梅", "110101198001010011", "偷拿雇主财物");
        // Keeps the first company's name; the credit check below must show it as the source of
        // 黄梅's entry.
        Object other = server.store.table("org").get(FinanceJobsTest.org).get("companyName");
        MainActivity main = FinanceJobsTest.logInNewCompany(false);
        // FinanceJobsTest.org is read again after the second login, so these 11 rows go to the
        // company now logged in. 黄梅 stays with the first company.
        for (int i = 1; i <= 11; i++) listed(FinanceJobsTest.org, "拉黑" + i, "", "第" + i + "条");
        openTile(main, "黑名单");
        BlacklistActivity blacklist = next(main, BlacklistActivity.class);
        RecyclerView list = blacklist.findViewById(R.id.rc_list);
        // The first page holds 10 rows, and loading more brings the 11th.
        waitFor(() -> rows(list) == 10);
        loadMore(list);
        waitFor(() -> rows(list) == 11);
        type(blacklist, R.id.et_keyword, "拉黑1");
        // The keyword "拉黑1" matches 拉黑1, 拉黑10 and 拉黑11, hence 3.
        waitFor(() -> rows(list) == 3);
        View first = waitForRow(list, "拉黑11");
        assertEquals("家政员", text(first, R.id.tv_type));
        first.findViewById(R.id.lt_item_delete).performClick();
        // Deleting needs a confirmation in a dialog; the row must also be gone from the store.
        tapInDialog(R.id.tv_assign);
        waitFor(() -> rows(list) == 2);
        synchronized (server.store) {
            assertNull(server.store.first("blacklist", "realName", "拉黑11"));
        }

        click(blacklist, R.id.tv_b_out);
        // A 14-digit number is refused; the 18-digit one below gets past that check.
        type(blacklist, R.id.e_found_idcard, "11010119800101");
        click(blacklist, R.id.tv_foud2);
        waitForToast("请输入正确的身份证号");
        type(blacklist, R.id.e_found_idcard, "110101198001010011");
        // A single-character name is refused.
        type(blacklist, R.id.e_found_name, "黄");
        click(blacklist, R.id.tv_foud2);
        waitForToast("请输入正确的姓名");
        // A name with no entry gives the "信 用 正 常" result instead of a list.
        type(blacklist, R.id.e_found_name, "黄兰");
        click(blacklist, R.id.tv_foud2);
        waitFor(() -> shown(blacklist, R.id.tv_normal).equals("信 用 正 常"));
        type(blacklist, R.id.e_found_name, "黄梅");
        click(blacklist, R.id.tv_foud2);
        waitFor(() -> blacklist.findViewById(R.id.lt_list).getVisibility() == View.VISIBLE && rows(list) == 1);
        View found = waitForRow(list, "黄梅");
        // A match from another company shows that company's name, its type in brackets, then the
        // remark. Type and delete are hidden, and tapping the row opens nothing.
        assertEquals(other + "（家政员）：偷拿雇主财物", text(found, R.id.tv_reark));
        assertEquals(View.GONE, found.findViewById(R.id.tv_type).getVisibility());
        assertEquals(View.GONE, found.findViewById(R.id.lt_item_delete).getVisibility());
        found.findViewById(R.id.lt_item_button).performClick();
        assertNull(shadowOf(blacklist).getNextStartedActivity());

        click(blacklist, R.id.tv_b_in);
        // Back on the company's own list the keyword still filters: 拉黑1 and 拉黑10 are left.
        waitFor(() -> rows(list) == 2);
        assertEquals(View.VISIBLE, waitForRow(list, "拉黑10").findViewById(R.id.tv_type).getVisibility());
    }

    /** Opens the add screen from the list, as 添加黑名单 does. */
    private static ActivityController<BlacklistAddActivity> add(BlacklistActivity blacklist) {
        click(blacklist, R.id.rt_add);
        // Builds the add screen from the intent the list really started, so its extras are those
        // the list sent.
        return Robolectric.buildActivity(BlacklistAddActivity.class, shadowOf(blacklist).getNextStartedActivity()).setup();
    }

    /** Picks the person of this type from its list, and comes back to the add screen. */
    private static void pickPerson(ActivityController<BlacklistAddActivity> screen, int type, Class<? extends Activity> picker) {
        BlacklistAddActivity add = screen.get();
        click(add, R.id.lt_people_type);
        // type is the view id of the person-type choice in the dialog; choosing a person before a
        // type is refused.
        tapInDialog(type);
        click(add, R.id.lt_people);
        RecyclerView people = next(add, picker).findViewById(R.id.rc_list);
        waitFor(() -> rows(people) == 1);
        tap(row(people, 0), R.id.lt_item_button);
        // Pausing and resuming replays the add screen's return to the foreground after the picker
        // closes.
        screen.pause().resume();
    }

    /** Saves the entry, hands the result back to the list and closes the add screen as the system does. */
    private static void save(ActivityController<BlacklistAddActivity> screen, BlacklistActivity blacklist) {
        click(screen.get(), R.id.tv_complete);
        waitFor(screen.get()::isFinishing);
        // Delivers the add screen's result code to the list, as the system would when the add
        // screen finishes.
        shadowOf(blacklist).receiveResult(new Intent(blacklist, BlacklistAddActivity.class), shadowOf(screen.get()).getResultCode(), null);
        screen.pause().stop().destroy();
    }

    @Test
    public void addsHousekeeperCustomerAndMatchmakingEntriesThenEditsOne() throws Exception {
        MainActivity main = HousekeeperJobsTest.logInNewCompany();
        String staff = HousekeeperJobsTest.housekeeper("陈静");
        api("/api/staff/saveIdentityInfo", "id", staff, "realName", "陈静", "mobile", "13912340000", "sex", "2",
                "birthday", "1990-03-07", "nativePlace", "北京市东城区", "idcardNo", "330106199003070027");
        api("/api/cst/saveBaseInfo", "id", "", "realName", "林晓", "mobile", "13700001111");
        api("/api/marry/saveSelfInfo", "id", "", "realName", "高远", "mobile", "13600002222", "sex", "1", "brithday", "1988-02-02");
        openTile(main, "黑名单");
        BlacklistActivity blacklist = next(main, BlacklistActivity.class);
        RecyclerView list = blacklist.findViewById(R.id.rc_list);

        ActivityController<BlacklistAddActivity> screen = add(blacklist);
        BlacklistAddActivity add = screen.get();
        click(add, R.id.lt_people);
        // Validation order: a type is needed before picking, then the name, then the phone number.
        waitForToast("请选择人员类型");
        click(add, R.id.tv_complete);
        waitForToast("姓名不能为空");
        type(add, R.id.et_h_name, "某人");
        click(add, R.id.tv_complete);
        waitForToast("手机号不能为空");
        pickPerson(screen, R.id.tv_people_h, SearchHouseListActivity.class);
        assertEquals("陈静", shown(add, R.id.tv_people));
        assertEquals("13912340000", shown(add, R.id.et_h_phone));
        // The address fills in later than the name and phone, so it is waited for rather than
        // asserted at once.
        waitFor(() -> shown(add, R.id.tv_h_address).equals("浙江省杭州市西湖区"));
        type(add, R.id.et_h_name, "陈静");
        type(add, R.id.et_remarks, "无故离岗");
        save(screen, blacklist);
        View housekeeper = waitForRow(list, "陈静");
        assertEquals("家政员", text(housekeeper, R.id.tv_type));
        assertEquals("13912340000", text(housekeeper, R.id.tv_from));

        ActivityController<BlacklistAddActivity> second = add(blacklist);
        pickPerson(second, R.id.tv_people_c, SearchCustomerListActivity.class);
        assertEquals("林晓", shown(second.get(), R.id.tv_people));
        assertEquals("13700001111", shown(second.get(), R.id.et_h_phone));
        type(second.get(), R.id.et_h_name, "林晓");
        save(second, blacklist);
        assertEquals("客户", text(waitForRow(list, "林晓"), R.id.tv_type));

        // A housekeeper picked first and then a matchmaking profile leaves none of the housekeeper's card.
        ActivityController<BlacklistAddActivity> third = add(blacklist);
        pickPerson(third, R.id.tv_people_h, SearchHouseListActivity.class);
        waitFor(() -> shown(third.get(), R.id.tv_h_address).equals("浙江省杭州市西湖区"));
        pickPerson(third, R.id.tv_people_hj, SearchMatchmakingListActivity.class);
        assertEquals("高远", shown(third.get(), R.id.tv_people));
        // Picking a matchmaking profile after a housekeeper must clear the ID number and address
        // the housekeeper had filled in.
        assertEquals("", shown(third.get(), R.id.et_h_idcard));
        assertEquals("", shown(third.get(), R.id.tv_h_address));
        type(third.get(), R.id.et_h_name, "高远");
        save(third, blacklist);
        assertEquals("婚介", text(waitForRow(list, "高远"), R.id.tv_type));

        // Tapping a company's own row opens the add screen in edit mode, filled from the saved
        // entry.
        waitForRow(list, "陈静").findViewById(R.id.lt_item_button).performClick();
        ActivityController<BlacklistAddActivity> edit = Robolectric.buildActivity(BlacklistAddActivity.class,
                shadowOf(blacklist).getNextStartedActivity()).setup();
        assertEquals("330106199003070027", shown(edit.get(), R.id.et_h_idcard));
        assertEquals("浙江省杭州市西湖区", shown(edit.get(), R.id.tv_h_address));
        type(edit.get(), R.id.et_remarks, "无故离岗，拖欠押金");
        save(edit, blacklist);
        waitFor(() -> text(waitForRow(list, "陈静"), R.id.tv_reark).equals("无故离岗，拖欠押金"));
        // The edit changed the remark without adding a row: the three entries are still the only
        // ones.
        assertEquals(3, rows(list));
    }
}
