/*
 * Drives the customer screens under Robolectric against the test server's store: entering and
 * editing a demand, the list with its search, sort, filter and paging, the details screen with
 * remark, status, follow-ups, contracts, deletion and owner, picking a customer for the blacklist,
 * and matching housekeepers. Each test puts rows straight into server.store under its lock, logs
 * in through AccountJobsTest, then walks the screens by taps, checking both what they show and
 * what the store holds afterwards. A screen that a tap starts is not launched on its own here, so
 * open builds it from the recorded intent and keeps its controller, closeScreens tears these down
 * after every test, and back hands a picker's result to the screen that asked. Most steps first
 * wait for a visible condition, because the screens' replies come in asynchronously.
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.blacklist.BlacklistAddActivity;
import com.mivafen.jiazheng.mvp.ui.customer.CustomerAddActivity;
import com.mivafen.jiazheng.mvp.ui.customer.CustomerDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyStaffActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractEditActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Customers: entering a demand, the list and its search, the details with follow-ups and contracts, matching. */
public class CustomerJobsTest extends ScreenTest {
    /**
     * Controllers of the screens opened through open, newest at index 0. The list is static, so it
     * must be emptied after every test or destroyed screens would be torn down again in the next
     * one.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Counter behind unique; tests that make accounts also format its current value into a mobile
     * number, so each account gets its own number.
     */
    private static int made;

    /** A name no other customer contains. */
    private static String unique(String prefix) {
        // The counter keeps names apart within one run and the time suffix makes them vary between
        // runs; for example, the third call as unique("列表") gives "列表3号" followed by up to five
        // digits. Tests search by such a name or prefix, so it must not occur inside any other
        // row's name.
        return prefix + (++made) + "号" + System.nanoTime() % 100000;
    }

    /** Starts the activity that the given one asked for, as the system would, to be closed after the test. */
    private static <A extends Activity> A open(Activity from, Class<A> type) {
        // Waits only until some start has been recorded; peeking leaves it in the queue, and
        // getNextStartedActivity then removes it so that the next open sees the start after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test at once if the tap started a different screen than the caller expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras on to the new screen, and setup runs
        // it through creation up to resumed and visible.
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        // Putting it at the front lets closeScreens destroy the newest screen first, the order in
        // which leaving them would close them.
        screens.add(0, screen);
        return screen.get();
    }

    /** Closes the screens the test opened, newest first, as leaving them does (their onDestroy resets shared picks). */
    @After
    public void closeScreens() {
        // Only screens opened through open are here; the main screen from logIn and a screen built
        // directly with Robolectric are not torn down by this loop.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
    }

    private static MainActivity logIn() {
        // Logs in as the seeded administrator, whose account the customer and staff helpers also
        // use for the company id.
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), "13800000000", "123456");
        // Drops whatever the login started, so that the first open after this matches the screen
        // the test taps, not a leftover start.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps the home tile at this position (1 新增客户, 4 客户查询). */
    private static <A extends Activity> A tile(MainActivity main, int position, Class<A> type) {
        // The home tiles form a RecyclerView, whose holders exist only once the list has laid out,
        // so the tile at this position may still be missing right after login.
        RecyclerView tiles = main.findViewById(R.id.rc_list_personnel_management);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(position) != null);
        // The click goes to the tile's icon view, not to the holder's root.
        tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lt_home_icon).performClick();
        return open(main, type);
    }

    /** A customer of the seeded company, put in as the save would (test data). */
    private static Map<String, Object> customer(String name, String... fields) {
        // Holds the store's lock for the lookup and the insert, so they cannot interleave with
        // other code that locks the same object.
        synchronized (server.store) {
            // The administrator's orgId and id put the customer in the seeded company with the
            // administrator as creator, which the details screen shows as "归属人：管理员".
            Map<String, Object> admin = server.store.first("account", "mobile", "13800000000");
            Map<String, Object> cst = new LinkedHashMap<>();
            cst.put("orgId", admin.get("orgId"));
            cst.put("createUserId", admin.get("id"));
            cst.put("realName", name);
            cst.put("mobile", "13512345678");
            cst.put("serviceDetailType", "住家保姆");
            cst.put("status", "0");
            cst.put("remark", "");
            // Extra fields come as name and value pairs and overwrite the defaults above;
            // customer(n, "status", "2") stores status "2" instead of "0". An odd count of fields
            // fails with an index out of bounds.
            for (int i = 0; i < fields.length; i += 2) cst.put(fields[i], fields[i + 1]);
            // Tests read the returned map after the app has saved, so their assertions depend on
            // this map showing the saved changes.
            return server.store.insert("cst", cst);
        }
    }

    /** A housekeeper of the seeded company, 35 years old, with the fields her resume's saves write (test data). */
    private static Map<String, Object> staff(String name, String... fields) {
        synchronized (server.store) {
            Map<String, Object> staff = new LinkedHashMap<>();
            // The birthday is today minus 35 years as an ISO yyyy-MM-dd string, so the housekeeper
            // stays 35 whenever the test runs; the company id is looked up under the same lock as
            // the insert.
            String[] resume = {"realName", name, "mobile", "13711112222", "sex", "2", "birthday", LocalDate.now().minusYears(35).toString(),
                    "nativePlace", "浙江省杭州市", "experience", "5", "homeType", "1", "education", "6", "minSalary", "6000", "maxSalary", "8000",
                    "status", "0", "skill", "", "serviceDetailType", "住家保姆", "curProvince", "", "curCity", "", "curAddress", "",
                    "curAddressPosition", "", "logo", "", "idcardNo", "", "orgId", (String) server.store.first("account", "mobile", "13800000000").get("orgId")};
            // Defaults go in first so that the pairs in fields, written next, replace them.
            for (int i = 0; i < resume.length; i += 2) staff.put(resume[i], resume[i + 1]);
            for (int i = 0; i < fields.length; i += 2) staff.put(fields[i], fields[i + 1]);
            return server.store.insert("staff", staff);
        }
    }

    /** Leaves the screen for another and comes back to it. */
    private static void comeBack(Activity activity) {
        // Pausing then resuming runs the screen's onPause and onResume as a return from another
        // screen would; a screen that open did not create is left as it is.
        for (ActivityController<?> screen : screens) if (screen.get() == activity) screen.pause().resume();
        waitFor(() -> true);
    }

    /** The shown view (in the tree under root) whose text is this, or null. */
    private static View find(View root, String text) {
        // Depth-first in child order, returning the first match; only the exact full text counts,
        // and isShown also needs every parent to be visible, so hidden rows and collapsed sections
        // are skipped.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view itself or its nearest parent with this id. */
    private static View ancestor(View view, int id) {
        // Walks up through the parents; the caller must pass a view that lies inside one with this
        // id, since nothing stops the walk at the top of the tree.
        return view.getId() == id ? view : ancestor((View) view.getParent(), id);
    }

    /** Taps the text once it shows under root. */
    private static void tap(View root, String text) {
        // The lambda's result is not kept, so the view is looked up a second time once it is known
        // to be there.
        waitFor(() -> find(root, text) != null);
        find(root, text).performClick();
        waitFor(() -> true);
    }

    /** Taps the text in the dialog on top. */
    private static void tapInDialog(String text) {
        // Uses the decor view of the dialog shown last, so a dialog opened from inside another one
        // is the one searched.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Sets the date in the date picker on top and confirms it. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so pickDate(2027, 3, 5) sets month 2, and the form
        // then shows "2027-3-5".
        dialog.updateDate(year, month - 1, day);
        // The positive button hands the chosen date to the dialog's listener and closes the
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Hands the picker's result back to the screen that asked for it. */
    private static void back(Activity to, Intent request, Activity picker) {
        // Results are not delivered on their own here; receiveResult matches the request intent to
        // the start the screen made for a result and calls its onActivityResult, so callers must
        // peek that intent before open removes it from the queue.
        shadowOf(to).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> true);
    }

    /** Picks a recommended job type (tv_commonlyused_type1 住家保姆, 2 月嫂) through the job picker that the view opens. */
    private static void pickJobType(Activity from, int view, int recommended) {
        // The request is peeked before open, which would otherwise take it off the queue that back
        // needs.
        click(from, view);
        Intent request = shadowOf(from).peekNextStartedActivity();
        HousekeeperJobinformationActivity picker = open(from, HousekeeperJobinformationActivity.class);
        // The recommended types are filled in after the picker starts, so an empty text means they
        // have not loaded yet.
        waitFor(() -> text(picker, recommended).length() > 0);
        click(picker, recommended);
        // The top-right text confirms the choice and sets the picker's result, which back then
        // delivers.
        click(picker, R.id.tvTopRightText0);
        back(from, request, picker);
    }

    /** Opens the customer list from the home tile and searches it for the name. */
    private static SearchCustomerListActivity search(MainActivity main, String keyword) {
        // Position 4 is the customer-list tile, as the tile comment lists.
        return searchIn(tile(main, 4, SearchCustomerListActivity.class), keyword);
    }

    /** Types the keyword once the whole list has come, so that its reply cannot come after the search's. */
    private static SearchCustomerListActivity searchIn(SearchCustomerListActivity list, String keyword) {
        // The title reads "客户(12)" once a count is known, while a plain "客户" would not match the
        // pattern.
        waitFor(() -> text(list, R.id.tvTopTitle).matches("客户\\(\\d+\\)"));
        type(list, R.id.et_keyword, keyword);
        return list;
    }

    /** The names in the list's rows (customers or housekeepers), in order. */
    private static List<String> names(Activity list) {
        // Only rows the RecyclerView has laid out as children are read, not every item in its
        // adapter.
        RecyclerView rc = list.findViewById(R.id.rc_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rc.getChildCount(); i++) {
            TextView name = rc.getChildAt(i).findViewById(R.id.tv_item_name);
            // Customer rows begin with "客户：", which is cut off so that results compare against
            // bare names.
            if (name != null && name.isShown()) names.add(name.getText().toString().replace("客户：", ""));
        }
        return names;
    }

    /** Opens the customer's details from its row in the searched list. */
    private static CustomerDetailsActivity details(MainActivity main, String name) {
        SearchCustomerListActivity list = search(main, name);
        View root = list.findViewById(R.id.rc_list);
        // The search reply may come after the list first shows, so the row is awaited before it is
        // tapped.
        waitFor(() -> find(root, "客户：" + name) != null);
        ancestor(find(root, "客户：" + name), R.id.lt_item_button).performClick();
        CustomerDetailsActivity details = open(list, CustomerDetailsActivity.class);
        // The name showing in the header means the details reply has arrived and filled the
        // screen.
        waitFor(() -> text(details, R.id.tv_c_name).equals(name));
        return details;
    }

    /**
     * Saving reports only the first missing field, in the order job type, name, phone, so each
     * toast is checked after the field before it is filled. Every optional demand is then filled,
     * and the saved row shows how each choice is stored.
     */
    @Test
    public void entersACustomerDemandThatTheListThenShows() {
        MainActivity main = logIn();
        CustomerAddActivity add = tile(main, 1, CustomerAddActivity.class);
        click(add, R.id.tv_c_save);
        waitForToast("需求类型不能为空");
        pickJobType(add, R.id.lt_c_jobchoose, R.id.tv_commonlyused_type1);
        assertEquals("住家保姆", text(add, R.id.tv_c_jobchoose));
        click(add, R.id.tv_c_save);
        waitForToast("姓名不能为空");
        String name = unique("录入客户");
        type(add, R.id.et_c_name, name);
        click(add, R.id.tv_c_save);
        waitForToast("手机号码不能为空");
        type(add, R.id.et_c_phone, "13612345678");

        // Optional demands are buttons in rc_c_show; tapping one shows its row, and clicking that
        // row opens its chooser.
        View buttons = add.findViewById(R.id.rc_c_show);
        tap(buttons, "学历要求");
        click(add, R.id.lt_show_education);
        tapInDialog("高中");
        tap(buttons, "籍贯要求");
        click(add, R.id.lt_show_nativeplace);
        tapInDialog("浙江");
        tap(buttons, "年龄要求");
        click(add, R.id.lt_show_age);
        // The age chooser has no text to tap, so its option is clicked by id; this option is
        // stored below as minAge "30" and maxAge "39".
        ShadowDialog.getLatestDialog().findViewById(R.id.lt_age2).performClick();
        tap(buttons, "性别要求");
        click(add, R.id.lt_show_gender);
        tapInDialog("女");
        tap(buttons, "是否住家");
        click(add, R.id.lt_show_stayhome);
        tapInDialog("住家");
        click(add, R.id.lt_c_jobexperience);
        tapInDialog("3-5年");
        click(add, R.id.lt_show_salaryrange);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_min_money)).setText("5000");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_max_money)).setText("7000");
        // tv_assign confirms the salary dialog with the two amounts typed into it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_assign).performClick();
        // The housekeeper is put in only now, just before the picker opens and searches for her.
        Map<String, Object> staff = staff(unique("指派家政员"));
        tap(buttons, "指派家政员");
        click(add, R.id.lt_h_name);
        SearchHouseListActivity picker = open(add, SearchHouseListActivity.class);
        // As with the customer list, typing waits for the count in the title so the full list's
        // reply cannot replace the search's.
        waitFor(() -> text(picker, R.id.tvTopTitle).matches("家政员\\(\\d+\\)"));
        type(picker, R.id.et_keyword, (String) staff.get("realName"));
        waitFor(() -> names(picker).equals(Arrays.asList((String) staff.get("realName"))));
        ancestor(find(picker.findViewById(R.id.rc_list), (String) staff.get("realName")), R.id.lt_item_button).performClick();
        // Tapping a row ends the picker without a result being handed back; the form is resumed
        // with comeBack instead of back, and her name is expected there after that.
        assertTrue(picker.isFinishing());
        comeBack(add);
        assertEquals(staff.get("realName"), text(add, R.id.tv_h_name));
        tap(buttons, "预产期");
        click(add, R.id.lt_show_pre_productio);
        pickDate(2027, 3, 5);
        // Matches the month mapping in pickDate: the chosen third month shows as "-3-".
        assertEquals("2027-3-5", text(add, R.id.tv_pre_production));

        click(add, R.id.lt_c_addres);
        // Peeked before open, for back to match the map screen's result to it.
        Intent request = shadowOf(add).peekNextStartedActivity();
        SelectorMapActivity map = open(add, SelectorMapActivity.class);
        type(map, R.id.et_province, "浙江省");
        type(map, R.id.et_city, "杭州市");
        type(map, R.id.et_address, "西湖区文三路2号");
        type(map, R.id.et_position, "120.13,30.27");
        click(map, R.id.tv_confirm);
        back(add, request, map);
        click(add, R.id.tv_c_save);
        // The form closes itself only once the save succeeds, so its finishing marks the save as
        // done.
        waitFor(add::isFinishing);

        Map<String, Object> saved = server.store.first("cst", "realName", name);
        // Traces the choices into stored values: 高中 as education "5", 女 as sexDemand "2", 住家 as
        // liveHomeStatus "1", and 3-5年 as experienceDemand "2", beside the typed values that are
        // stored as they were entered.
        assertEquals(Arrays.asList("住家保姆", "13612345678", "5", "浙江", "30", "39", "2", "1", "2", "5000", "7000", "2027-3-5", "西湖区文三路2号", "120.13,30.27"),
                Arrays.asList(saved.get("serviceDetailType"), saved.get("mobile"), saved.get("education"), saved.get("nativeDemandInfo"),
                        saved.get("minAge"), saved.get("maxAge"), saved.get("sexDemand"), saved.get("liveHomeStatus"), saved.get("experienceDemand"),
                        saved.get("minMonthSalary"), saved.get("maxMonthSalary"), saved.get("edcDate"), saved.get("address"), saved.get("addressPosition")));
        // The chosen housekeeper is kept as the customer's curStaffId.
        assertEquals(staff.get("id"), saved.get("curStaffId"));
        SearchCustomerListActivity list = search(main, name);
        // A fresh list searched by the new name must show exactly this one customer and count it
        // as 1.
        waitFor(() -> names(list).equals(Arrays.asList(name)) && text(list, R.id.tvTopTitle).equals("客户(1)"));
    }

    /**
     * Opens a customer with age, gender and salary set, checks how the edit form shows them,
     * renames her, and checks that the save keeps the other fields.
     */
    @Test
    public void editsACustomerFromItsDetails() throws Exception {
        String name = unique("修改客户");
        Map<String, Object> cst = customer(name, "minAge", "30", "maxAge", "39", "sexDemand", "2", "salary", "6000");
        CustomerDetailsActivity details = details(logIn(), name);
        menu(details, "修改资料");
        CustomerAddActivity edit = open(details, CustomerAddActivity.class);
        // Age "30" and "39" show as "30 —— 39" and sexDemand "2" as "女"; the stored salary fills
        // the actual-salary field.
        assertEquals(Arrays.asList(name, "13512345678", "住家保姆", "30 —— 39", "女", "6000"), Arrays.asList(text(edit, R.id.et_c_name),
                text(edit, R.id.et_c_phone), text(edit, R.id.tv_c_jobchoose), text(edit, R.id.tv_c_age), text(edit, R.id.tv_c_gender),
                text(edit, R.id.et_actual_salary)));
        type(edit, R.id.et_c_name, name + "改");
        click(edit, R.id.tv_c_save);
        waitFor(edit::isFinishing);
        // The customer was made without curStaffId, and after saving the edit the store holds it
        // as an empty string.
        assertEquals(Arrays.asList(name + "改", "30", "2", ""), Arrays.asList(cst.get("realName"), cst.get("minAge"), cst.get("sexDemand"), cst.get("curStaffId")));
    }

    @Test
    public void showsTheDetailsAndChangesRemarkAndStatus() throws Exception {
        String name = unique("详情客户");
        Map<String, Object> cst = customer(name, "detailAddress", "文三路3号");
        CustomerDetailsActivity details = details(logIn(), name);
        assertEquals(Arrays.asList("需求：住家保姆", "文三路3号", "待跟进", "归属人：管理员"), Arrays.asList(text(details, R.id.tv_c_type),
                text(details, R.id.tv_c_addres), text(details, R.id.tv_item_state), text(details, R.id.tv_c_from)));

        click(details, R.id.tv_c_addremarks);
        View remark = ShadowDialog.getLatestDialog().findViewById(R.id.et_update_remarks_text);
        // Confirming with no text typed must leave the remark dialog open.
        tapInDialog("确定");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) remark).setText("只要住家的");
        tapInDialog("确定");
        waitFor(() -> text(details, R.id.tv_c_remarks).equals("只要住家的"));
        assertEquals("只要住家的", cst.get("remark"));

        menu(details, "修改状态");
        // 服务中 is stored as status "2".
        tapInDialog("服务中");
        waitFor(() -> text(details, R.id.tv_item_state).equals("服务中"));
        assertEquals("2", cst.get("status"));

        click(details, R.id.lt_call_phone);
        Intent call = shadowOf(details).getNextStartedActivity();
        // The call goes straight to the customer's number with ACTION_CALL and a tel: URI.
        assertEquals(Intent.ACTION_CALL + " tel:13512345678", call.getAction() + " " + call.getData());
        menu(details, "分享");
        // With no WeChat client installed, sharing shows this toast.
        waitForToast("您还未安装微信客户端");
    }

    @Test
    public void deletesACustomerOnlyAfterConfirming() throws Exception {
        String name = unique("删除客户");
        Map<String, Object> cst = customer(name);
        CustomerDetailsActivity details = details(logIn(), name);
        menu(details, "删除");
        // Cancelling must leave the row in the store; containsValue compares the whole row map by
        // equality.
        tapInDialog("取消");
        assertTrue(server.store.table("cst").containsValue(cst));
        menu(details, "删除");
        // The second try must first ask "确认删除？" before anything is removed.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除？") != null);
        tapInDialog("确认");
        waitForToast("删除成功");
        assertTrue(details.isFinishing());
        // After confirming, the screen closes and no row with the name remains.
        assertTrue(server.store.find("cst", "realName", name).isEmpty());
    }

    @Test
    public void addsAFollowUpThatTheListShowsWithItsStatus() {
        String name = unique("跟进客户");
        Map<String, Object> cst = customer(name);
        CustomerDetailsActivity details = details(logIn(), name);
        click(details, R.id.tv_follow_add);
        // This dialog's view is kept, because the status chooser and the date picker opened from
        // it become the latest dialog in turn.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(name, ((TextView) dialog.findViewById(R.id.tv_follow_name)).getText().toString());
        dialog.findViewById(R.id.lt_follow_status).performClick();
        tapInDialog("跟进中");
        dialog.findViewById(R.id.lt_follow_time).performClick();
        pickDate(2026, 12, 20);
        ((TextView) dialog.findViewById(R.id.et_follow_man_entertext)).setText("电话沟通，周末面试");
        dialog.findViewById(R.id.tv_assign).performClick();

        RecyclerView follows = details.findViewById(R.id.rc_list_customer_follow);
        waitFor(() -> find(follows, "电话沟通，周末面试") != null);
        // The customer is new, so the follow-up just added is the only row and sits at index 0.
        View row = follows.getChildAt(0);
        assertEquals(Arrays.asList("客户:" + name, "2026-12-20", "跟进中"), Arrays.asList(((TextView) row.findViewById(R.id.tv_f_name)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_f_time)).getText().toString(), ((TextView) row.findViewById(R.id.tv_item_state)).getText().toString()));
        // Adding a follow-up marked 跟进中 also sets the customer's status to "1".
        assertEquals("1", cst.get("status"));
    }

    @Test
    public void listsTheCustomersContractsAndOpensThem() {
        String name = unique("合同客户");
        Map<String, Object> cst = customer(name);
        Map<String, Object> contract = new LinkedHashMap<>();
        // The contract is put in under the store's lock, the same as the helpers do.
        synchronized (server.store) {
            contract.put("orgId", cst.get("orgId"));
            contract.put("cstId", cst.get("id"));
            // With no housekeeper the row shows "员工: " with nothing after it.
            contract.put("staffId", "");
            contract.put("contractNo", "HT" + name);
            contract.put("startDate", "2027-01-01");
            contract.put("endDate", "2027-12-31");
            contract.put("monthSalary", "6500");
            contract.put("serviceFee", "800");
            // Status "1" is shown as 服务中 on the contract row.
            contract.put("status", "1");
            server.store.insert("contract", contract);
        }
        CustomerDetailsActivity details = details(logIn(), name);
        View root = details.getWindow().getDecorView();
        waitFor(() -> find(root, "合同编号:HT" + name) != null);
        View row = ancestor(find(root, "合同编号:HT" + name), R.id.lt_item_button);
        assertEquals(Arrays.asList("客户：" + name, "员工: 工资:6500 服务费:800", "合同期:2027-01-01到2027-12-31", "服务中"), Arrays.asList(
                ((TextView) row.findViewById(R.id.tv_contract_c)).getText().toString(), ((TextView) row.findViewById(R.id.tv_contract_h)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_contract_time)).getText().toString(), ((TextView) row.findViewById(R.id.tv_item_state)).getText().toString()));

        row.performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        // Tapping a contract opens its details with the contract's id passed as the "id" extra.
        assertEquals(ContractDetailsActivity.class.getName() + " " + contract.get("id"), open.getComponent().getClassName() + " " + open.getStringExtra("id"));
        click(details, R.id.tv_contra_add);
        // The add button opens the contract editor.
        assertEquals(ContractEditActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchesSortsAndFiltersTheList() {
        String tag = unique("列表");
        customer(tag + "甲", "addressPosition", "121.47,31.23");
        customer(tag + "乙", "addressPosition", "120.16,30.28", "serviceDetailType", "月嫂", "status", "1", "remark", "老客户介绍的");
        customer(tag + "丙", "status", "2"); // in service, with no housekeeper yet
        // A staff account of the seeded company whose own address is in Hangzhou.
        Map<String, Object> account = new LinkedHashMap<>();
        synchronized (server.store) {
            // The prefix plus the counter padded to four digits, so the fifth name made gives
            // "13714080005".
            account.put("mobile", "1371408" + String.format("%04d", made));
            account.put("password", "123456");
            account.put("name", "员工");
            account.put("roleName", "员工");
            account.put("headImg", "");
            account.put("addressPosition", "120.13,30.27");
            account.put("orgId", server.store.first("account", "mobile", "13800000000").get("orgId"));
            server.store.insert("account", account);
        }
        // This test logs in as the new account, so distances are measured from its position.
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), (String) account.get("mobile"), "123456");
        shadowOf(main).clearNextStartedActivities();
        SearchCustomerListActivity list = search(main, tag);
        waitFor(() -> names(list).equals(Arrays.asList(tag + "丙", tag + "乙", tag + "甲")) && text(list, R.id.tvTopTitle).equals("客户(3)"));
        // Row 0 is 丙, whose job type is the default 住家保姆.
        assertEquals("住家保姆：", text(((RecyclerView) list.findViewById(R.id.rc_list)).getChildAt(0), R.id.tv_item_job1));
        click(list, R.id.tv_sort);
        tapInDialog("按距离排序");
        // 乙 at 120.16,30.28 is close to the account's 120.13,30.27, 甲 at 121.47,31.23 is farther,
        // and 丙 has no position at all.
        waitFor(() -> names(list).equals(Arrays.asList(tag + "乙", tag + "甲", tag + "丙")));

        click(list, R.id.lt_search);
        Intent request = shadowOf(list).peekNextStartedActivity();
        SearchCustomerActivity filter = open(list, SearchCustomerActivity.class);
        // tv_commonlyused_type2 chooses 月嫂 in the job picker.
        pickJobType(filter, R.id.lt_need_type, R.id.tv_commonlyused_type2);
        click(filter, R.id.lt_state);
        tapInDialog("跟进中");
        type(filter, R.id.et_cs_remarks, "老客户");
        click(filter, R.id.tv_beagen_screen);
        back(list, request, filter);
        waitFor(() -> names(list).equals(Arrays.asList(tag + "乙")) && text(list, R.id.tvTopTitle).equals("客户(1)"));
    }

    @Test
    public void comesBackToTheListWithoutRepeatingRows() {
        String tag = unique("翻页");
        for (int i = 1; i <= 12; i++) customer(tag + "-" + i);
        SearchCustomerListActivity list = search(logIn(), tag);
        RecyclerView rc = list.findViewById(R.id.rc_list);
        waitFor(() -> rc.getAdapter().getItemCount() == 11 && text(list, R.id.tvTopTitle).equals("客户(12)"));
        rc.scrollToPosition(10);
        waitFor(() -> rc.getAdapter().getItemCount() == 13);
        // Away to another screen and back: the list starts again at page 1.
        screens.get(0).pause().resume();
        // Gives the reload begun by the resume its chance to run before the count is checked.
        waitFor(() -> true);
        // Page 1 replaces the rows (the list, still at its end, may then load page 2 again) instead of following them.
        assertTrue(rc.getAdapter().getItemCount() <= 13);
    }

    @Test
    public void picksACustomerForTheBlacklist() {
        String name = unique("拉黑客户");
        customer(name, "mobile", "13598765432");
        logIn();
        BlacklistAddActivity add = Robolectric.buildActivity(BlacklistAddActivity.class).setup().get();
        click(add, R.id.lt_people_type);
        tapInDialog("客户");
        click(add, R.id.lt_people);
        // The list is opened from the blacklist screen, not from the home tile, and is searched
        // the same way.
        SearchCustomerListActivity list = searchIn(open(add, SearchCustomerListActivity.class), name);
        View root = list.findViewById(R.id.rc_list);
        waitFor(() -> find(root, "客户：" + name) != null);
        ancestor(find(root, "客户：" + name), R.id.lt_item_button).performClick();
        // In this mode tapping a row picks the customer and closes the list rather than opening
        // details.
        assertTrue(list.isFinishing());
        assertEquals(name + " 13598765432", Constants.customerListEntityCustomer.getRealName() + " " + Constants.customerListEntityCustomer.getMobile());
    }

    @Test
    public void keepsOtherCompaniesCustomersOutOfTheList() {
        String name = unique("别家客户");
        customer(name, "orgId", "0");
        SearchCustomerListActivity list = search(logIn(), name);
        waitFor(() -> text(list, R.id.tvTopTitle).equals("客户(0)"));
    }

    @Test
    public void matchesHousekeepersToTheCustomersDemand() {
        String tag = unique("匹配");
        customer(tag + "客户", "sexDemand", "2", "minAge", "30", "maxAge", "39", "education", "5", "experienceDemand", "2", "liveHomeStatus", "1",
                "nativeDemandInfo", tag, "minMonthSalary", "5000", "maxMonthSalary", "7000");
        staff(tag + "甲", "nativePlace", tag + "人", "serviceDetailType", "月嫂", "education", "7", "experience", "2");
        staff(tag + "乙", "nativePlace", tag + "人");
        staff(tag + "丙", "nativePlace", tag + "人", "sex", "1");
        staff(tag + "丁", "nativePlace", tag + "人", "education", "2");
        staff(tag + "戊", "nativePlace", tag + "人", "education", "7", "minSalary", "9000");
        staff(tag + "己", "nativePlace", tag + "人", "serviceDetailType", "月嫂");
        staff(tag + "庚", "nativePlace", tag + "人", "experience", "1");
        // Each housekeeper's native place holds the tag, which the demand's native place also
        // holds.
        CustomerDetailsActivity details = details(logIn(), tag + "客户");
        click(details, R.id.lt_matching);
        SearchHouseListActivity list = open(details, SearchHouseListActivity.class);
        // Both meet every demand; the one who does the customer's job type comes first.
        waitFor(() -> names(list).equals(Arrays.asList(tag + "乙", tag + "己")));

        // Filtered without a change, the customer's 3-5年 still holds: the one with a year stays out.
        click(list, R.id.lt_search);
        Intent unchanged = shadowOf(list).peekNextStartedActivity();
        SearchHouseActivity same = open(list, SearchHouseActivity.class);
        click(same, R.id.tv_beagen_screen);
        // The unchanged filter still carries the customer's experience demand as "2", the value
        // stored for 3-5年.
        assertEquals("2", Constants.chooseSJobExperience);
        back(list, unchanged, same);
        waitFor(() -> names(list).equals(Arrays.asList(tag + "乙", tag + "己")));

        click(list, R.id.lt_search);
        Intent request = shadowOf(list).peekNextStartedActivity();
        SearchHouseActivity filter = open(list, SearchHouseActivity.class);
        // The filter opens filled from the customer's demand: education "5" as 高中, experience "2"
        // as 3-5年, and live-in "1" as 住家.
        assertEquals(Arrays.asList("高中", "3-5年", "住家"), Arrays.asList(text(filter, R.id.tv_education), text(filter, R.id.tv_c_jobexperience),
                text(filter, R.id.tv_isstayhome)));
        click(filter, R.id.lt_education);
        tapInDialog("本科");
        click(filter, R.id.lt_experience2);
        tapInDialog("1-3年");
        type(filter, R.id.et_actual_salary, "9500");
        click(filter, R.id.tv_beagen_screen);
        back(list, request, filter);
        // With 本科, 1-3年 and a salary of 9500, only 戊 and 甲 (the two with education 7) remain, and
        // 戊, who does 住家保姆, comes first.
        waitFor(() -> names(list).equals(Arrays.asList(tag + "戊", tag + "甲")));
    }

    @Test
    public void assignsTheCustomersOwner() {
        String name = unique("归属客户"), owner = unique("业务员");
        Map<String, Object> cst = customer(name);
        Map<String, Object> account = new LinkedHashMap<>();
        synchronized (server.store) {
            // The same padded-counter scheme as the other staff account, with a different prefix
            // so the two kinds of account cannot clash.
            account.put("mobile", "1371409" + String.format("%04d", made));
            account.put("name", owner);
            account.put("roleName", "员工");
            account.put("orgId", cst.get("orgId"));
            server.store.insert("account", account);
        }
        CustomerDetailsActivity details = details(logIn(), name);
        // Before the change the owner is the administrator, who made the customer.
        assertEquals("归属人：管理员", text(details, R.id.tv_c_from));
        click(details, R.id.tv_c_fromto);
        CompanyStaffActivity staff = open(details, CompanyStaffActivity.class);
        type(staff, R.id.et_staff_condition, owner);
        View root = staff.getWindow().getDecorView();
        waitFor(() -> find(root, "称呼：" + owner) != null);
        ancestor(find(root, "称呼：" + owner), R.id.lt_item_button).performClick();
        waitForToast("指定成功");
        assertTrue(staff.isFinishing());
        // The details screen shows the new owner only once it is resumed, after the staff picker
        // has closed.
        comeBack(details);
        waitFor(() -> text(details, R.id.tv_c_from).equals("归属人：" + owner));
        // Assigning the owner rewrites the customer's createUserId to the chosen account's id.
        assertEquals(account.get("id"), cst.get("createUserId"));
    }
}
