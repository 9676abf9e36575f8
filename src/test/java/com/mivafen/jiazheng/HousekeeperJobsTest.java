package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HouseKeeperDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperEditActivity;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.ListSelectorActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Housekeepers: the entry and edit wizard, details, change log, list and filter, job and skill pickers, appraisals. */
public class HousekeeperJobsTest extends ScreenTest {
    private static int companies;
    /** The token of the company the running test made, for setting up its data through the server's API. */
    private static String token;

    /** Makes a company of its own with an admin account and logs in as that admin. */
    static MainActivity logInNewCompany() throws Exception {
        String mobile = String.format("1370909%04d", ++companies);
        synchronized (server.store) {
            Map<String, Object> org = new LinkedHashMap<>();
            org.put("companyName", "家政公司" + companies);
            org.put("vipStatus", "0");
            org.put("agentFlag", "0");
            org.put("score", "0");
            org.put("recommenderName", "");
            server.store.insert("org", org);
            Map<String, Object> admin = new LinkedHashMap<>();
            admin.put("mobile", mobile);
            admin.put("password", "123456");
            admin.put("name", "管理员" + companies);
            admin.put("roleName", "管理员");
            admin.put("headImg", "");
            admin.put("orgId", org.get("id"));
            server.store.insert("account", admin);
        }
        token = api("/api/loginPwd", "mobile", mobile, "userPwd", "123456").get("data").getAsString();
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), mobile, "123456");
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** POSTs the form (with the test company's token) to the server and answers the reply. */
    static JsonObject api(String path, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder("token=" + token);
        for (int i = 0; i < pairs.length; i += 2) {
            form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(BuildConfig.BASE_URL + path).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Enters a housekeeper through the server's API (identity, then the given job, personal and manpower fields); answers the id. */
    static String housekeeper(String name, String... fields) throws Exception {
        String id = api("/api/staff/saveIdentityInfo", "id", "", "realName", name, "mobile", "13912340000", "sex", "2",
                "birthday", "1980-05-01", "nativePlace", "广东省广州市").get("data").getAsString();
        List<String> form = new ArrayList<>(List.of("id", id));
        form.addAll(List.of(fields));
        for (String path : new String[]{"saveJobInfo", "saveSelfInfo", "saveManpowerInfo"}) api("/api/staff/" + path, form.toArray(new String[0]));
        return id;
    }

    /** Opens the home grid's tile at this position and answers the screen it starts, to be closed with close(). */
    static <A extends Activity> ActivityController<A> tile(MainActivity main, int position, Class<A> type) {
        RecyclerView tiles = main.findViewById(R.id.rc_list_personnel_management);
        waitFor(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(position).findViewById(R.id.lt_home_icon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Closes the screen as the system does when it finishes, so its onDestroy clears what it shares. */
    static void close(ActivityController<?> screen) {
        screen.pause().stop().destroy();
    }

    /** Lays the list out and answers the view of the row at this position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view of this id in the dialog shown last. */
    static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date in the date picker shown last and confirms it. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that from started for a result, lets work run on it, and hands its result back to from. */
    static <A extends Activity> void forResult(Activity from, Class<A> type, java.util.function.Consumer<A> work) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        A screen = Robolectric.buildActivity(type, asked.intent).setup().get();
        work.accept(screen);
        waitFor(screen::isFinishing);
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In a ListSelectorActivity: waits for its items and ticks the one with this text, then taps 完成. */
    static void chooseIn(ListSelectorActivity selector, String... values) {
        RecyclerView items = selector.findViewById(R.id.rc_type_selector);
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        for (String value : values) {
            for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
                if (text(row(items, i), R.id.tv_labelname).equals(value)) tap(row(items, i), R.id.tv_labelname);
            }
        }
        click(selector, R.id.tvTopRightText0);
    }

    /** In the job-type picker: opens the section, ticks the item with this title, then taps 完成. */
    static void chooseJob(HousekeeperJobinformationActivity picker, int section, String title) {
        int[] heads = {R.id.lt_title_type1, R.id.lt_title_type2, R.id.lt_title_type3, R.id.lt_title_type4};
        int[] grids = {R.id.rc_jobtpye1, R.id.rc_jobtpye2, R.id.rc_jobtpye3, R.id.rc_jobtpye4};
        RecyclerView grid = picker.findViewById(grids[section]);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        click(picker, heads[section]);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (text(row(grid, i), R.id.tv_labelname).equals(title)) tap(row(grid, i), R.id.tv_labelname);
        }
        click(picker, R.id.tvTopRightText0);
    }

    static String title(Activity activity) {
        return text(activity.findViewById(R.id.topBar), R.id.tvTopTitle);
    }

    /** The view of the wizard's page at this position. */
    static View page(HousekeeperEditActivity edit, int position) {
        ViewPager pager = edit.findViewById(R.id.vp_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Taps 下一步 and waits for the page at this position. */
    static void nextPage(HousekeeperEditActivity edit, int position) {
        click(edit, R.id.tv_next);
        ViewPager pager = edit.findViewById(R.id.vp_viewpager);
        waitFor(() -> pager.getCurrentItem() == position);
    }

    /** Picks one new picture for the SceneRecordActivity that from started, and hands its upload back. */
    static void upload(Activity from, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PicturesJobsTest.STORAGE);
        PicturesJobsTest.picture(name, 32, false);
        forResult(from, SceneRecordActivity.class, scene -> PicturesJobsTest.pick(scene, 0));
    }

    /** In the experience dialog: the text and dates, then 确定. */
    static void experience(Dialog dialog, String remark, int startYear, int endYear) {
        ((TextView) dialog.findViewById(R.id.et_add_text)).setText(remark);
        tap(dialog.findViewById(R.id.tv_add_starttime).getRootView(), R.id.tv_add_starttime);
        pickDate(startYear, 3, 1);
        tap(dialog.findViewById(R.id.tv_add_endtime).getRootView(), R.id.tv_add_endtime);
        pickDate(endYear, 3, 1);
        tap(dialog.findViewById(R.id.tv_assign).getRootView(), R.id.tv_assign);
    }

    @Test
    public void entersANewHousekeeperPageByPage() throws Exception {
        MainActivity main = logInNewCompany();
        ActivityController<HousekeeperEditActivity> screen = tile(main, 0, HousekeeperEditActivity.class);
        HousekeeperEditActivity edit = screen.get();

        // Identity: phone and name checks, the ID number's lookup, sex.
        click(edit, R.id.tv_next);
        waitForToast("请输入正确的手机号");
        type(edit, R.id.et_h_phone, "13955556666");
        type(edit, R.id.et_h_name, "王");
        click(edit, R.id.tv_next);
        waitForToast("请输入正确的姓名");
        type(edit, R.id.et_h_name, "王秀英");
        type(edit, R.id.et_h_idcard, "11010519491231002X");
        waitFor(() -> text(page(edit, 0), R.id.tv_h_birthday).equals("1949-12-31"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_female_right).getVisibility());
        click(edit, R.id.rt_male_buttom);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_male_right).getVisibility());
        nextPage(edit, 1);

        // Job: type, skills (after the type), stay-home, experience, offsite.
        click(edit, R.id.lt_skill);
        waitForToast("请先选择技能");
        click(edit, R.id.lt_job_type_edit);
        forResult(edit, HousekeeperJobinformationActivity.class, picker -> chooseJob(picker, 0, "住家保姆"));
        assertEquals("住家保姆", text(page(edit, 1), R.id.tv_job_type));
        click(edit, R.id.lt_skill);
        forResult(edit, ListSelectorActivity.class, selector -> chooseIn(selector, "做饭", "打扫卫生"));
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rc_list_skill)).getAdapter().getItemCount());
        click(edit, R.id.lt_is_stayhome);
        inDialog(R.id.tv_is_stay);
        type(edit, R.id.et_job_experience, "3");
        click(edit, R.id.rb_offsite_yes);
        nextPage(edit, 2);

        // Personal data.
        click(edit, R.id.lt_education);
        inDialog(R.id.tv_junior_college);
        click(edit, R.id.lt_maritalstatus);
        inDialog(R.id.tv_married);
        click(edit, R.id.lt_currentaddress);
        forResult(edit, SelectorMapActivity.class, map -> {
            type(map, R.id.et_province, "北京市");
            type(map, R.id.et_city, "北京市");
            type(map, R.id.et_address, "朝阳区建国路1号");
            type(map, R.id.et_position, "116.46,39.91");
            click(map, R.id.tv_confirm);
        });
        click(edit, R.id.lt_language);
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.rc_language);
        waitFor(() -> languages.getAdapter() != null && languages.getAdapter().getItemCount() == 4);
        tap(row(languages, 1), R.id.tv_item_name);
        assertEquals("粤语", text(page(edit, 2), R.id.tv_language));
        click(edit, R.id.lt_blood);
        inDialog(R.id.tv_a_type);
        click(edit, R.id.lt_isMedicalReport);
        inDialog(R.id.tv_have);
        type(edit, R.id.et_introduction, "做事细心");
        type(edit, R.id.et_height, "160");
        type(edit, R.id.et_weight, "55");
        type(edit, R.id.et_emergencycall, "13900001111");
        nextPage(edit, 3);

        // Manpower: salary, months, certificates, a work experience (edited once) and a training (deleted).
        click(edit, R.id.lt_salaryrange);
        Dialog salary = ShadowDialog.getLatestDialog();
        ((TextView) salary.findViewById(R.id.et_min_money)).setText("5000");
        ((TextView) salary.findViewById(R.id.et_max_money)).setText("8000");
        inDialog(R.id.tv_assign);
        click(edit, R.id.tv_month_number_show);
        type(edit, R.id.et_month_number, "10");
        click(edit, R.id.lt_professional_certificate);
        forResult(edit, ListSelectorActivity.class, selector -> chooseIn(selector, "健康证"));
        assertEquals("健康证", text(page(edit, 3), R.id.tv_professional_certificate));
        RecyclerView work = edit.findViewById(R.id.rc_list_workexperience), train = edit.findViewById(R.id.rc_list_train);
        click(edit, R.id.lt_work_history_add);
        Dialog add = ShadowDialog.getLatestDialog();
        inDialog(R.id.tv_assign);
        waitForToast("内容不能为空");
        experience(add, "北京住家两年", 2019, 2021);
        waitFor(() -> work.getAdapter().getItemCount() == 1);
        tap(row(work, 0), R.id.lt_label);
        Dialog change = ShadowDialog.getLatestDialog();
        assertEquals("2019-3-1", text(change.findViewById(R.id.album).getRootView(), R.id.tv_add_starttime));
        experience(change, "北京住家三年", 2019, 2022);
        waitFor(() -> !change.isShowing());
        assertEquals(1, work.getAdapter().getItemCount());
        assertEquals("北京住家三年", text(row(work, 0), R.id.tv_e_text));
        click(edit, R.id.tv_training_experience_show);
        click(edit, R.id.lt_training_experience_add);
        experience(ShadowDialog.getLatestDialog(), "育婴师培训", 2018, 2018);
        waitFor(() -> train.getAdapter().getItemCount() == 1);
        tap(row(train, 0), R.id.tv_delet);
        inDialog(R.id.tv_assign);
        waitFor(() -> train.getAdapter().getItemCount() == 0);
        nextPage(edit, 4);

        // Photos: the head picture and a life picture, each uploaded.
        click(edit, R.id.lt_add_photo);
        upload(edit, "head.jpg");
        RecyclerView life = edit.findViewById(R.id.rc_list_photo_life);
        tap(row(life, 0), R.id.img_item_upphoto);
        upload(edit, "life.jpg");
        assertEquals(2, life.getAdapter().getItemCount()); // the picture, and the add tile
        click(edit, R.id.tv_next);
        waitFor(edit::isFinishing);
        close(screen);

        // The housekeeper is in the list, and her details hold what was entered.
        ActivityController<SearchHouseListActivity> listScreen = tile(main, 3, SearchHouseListActivity.class);
        RecyclerView rows = listScreen.get().findViewById(R.id.rc_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View first = row(rows, 0);
        assertEquals("王秀英", text(first, R.id.tv_item_name));
        assertEquals("住家保姆", text(first, R.id.tv_item_job1));
        assertEquals("3年工作经验", text(first, R.id.tv_item_experience));
        assertEquals("男", text(first, R.id.tv_item_sex));
        assertEquals("朝阳区建国路1号", text(first, R.id.tv_item_adress));
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_head).getVisibility());
        tap(first, R.id.lt_item_button);
        HouseKeeperDetailsActivity details = next(listScreen.get(), HouseKeeperDetailsActivity.class);
        View resume = details.getWindow().getDecorView();
        waitFor(() -> text(resume, R.id.tv_h_name).equals("王秀英"));
        String[][] shown = {{"tv_h_job", "住家保姆"}, {"tv_h_skill", "做饭,打扫卫生"}, {"tv_h_isstayhome", "住家"}, {"tv_h_education", "大专"},
                {"tv_h_maritalstatus", "已婚"}, {"tv_h_anguage", "粤语"}, {"tv_h_blood", "A"}, {"tv_h_ishave", "有"}, {"tv_h_introduction", "做事细心"},
                {"tv_h_salary", "5000 —— 8000"}, {"tv_h_month", "10"}, {"tv_h_certificate", "健康证"}, {"tv_h_idcard", "11010519491231002X"},
                {"tv_h_zodiac", "牛"}, {"tv_h_sex", "男"}, {"tv_h_nativeplace", "北京市朝阳区"}, {"tv_adress", "朝阳区建国路1号"}};
        for (String[] field : shown) {
            assertEquals(field[0], field[1], text(resume, details.getResources().getIdentifier(field[0], "id", details.getPackageName())));
        }
        RecyclerView workShown = details.findViewById(R.id.rc_list_workexperience);
        assertEquals(1, workShown.getAdapter().getItemCount());
        assertEquals("2019-3-1 至 2022-3-1", text(row(workShown, 0), R.id.tv_e_time));
        assertEquals(View.GONE, details.findViewById(R.id.lt_training_experience).getVisibility());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rc_life_photo)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_head).getVisibility());
        close(listScreen);
    }

    @Test
    public void listsSearchesFiltersAndPicksHousekeepers() throws Exception {
        MainActivity main = logInNewCompany();
        for (int i = 1; i <= 11; i++) housekeeper("钟点工" + i, "serviceDetailType", "钟点工", "curAddressPosition", "116.40,39.90");
        String near = housekeeper("李住家", "serviceDetailType", "住家保姆", "skill", "做饭,打扫卫生", "homeType", "1", "experience", "5",
                "curAddress", "朝阳区", "curAddressPosition", "116.41,39.91");
        ActivityController<SearchHouseListActivity> screen = tile(main, 3, SearchHouseListActivity.class);
        SearchHouseListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitFor(() -> title(list).equals("家政员(12)"));
        assertEquals(10, rows.getAdapter().getItemCount() - 1); // a page, and the footer
        View first = row(rows, 0);
        assertEquals("李住家", text(first, R.id.tv_item_name));
        assertEquals("住家保姆", text(first, R.id.tv_item_job1));
        assertEquals("5年工作经验", text(first, R.id.tv_item_experience));
        assertEquals("女", text(first, R.id.tv_item_sex));
        assertEquals("待岗", text(first, R.id.tv_item_state));
        assertEquals(View.GONE, first.findViewById(R.id.tv_item_distanceStr).getVisibility());

        type(list, R.id.et_keyword, "钟点工1");
        waitFor(() -> title(list).equals("家政员(3)")); // 钟点工1, 10 and 11
        type(list, R.id.et_keyword, "");
        waitFor(() -> title(list).equals("家政员(12)"));

        // Sorting by distance needs a located address from the filter.
        click(list, R.id.lt_sort);
        inDialog(R.id.tv_distance);
        waitForToast("必须在筛选中选取定位地址");
        ShadowDialog.getLatestDialog().dismiss();

        // The filter: type, skills (whose list needs the type first), stay-home, experience, address.
        click(list, R.id.lt_search);
        forResult(list, SearchHouseActivity.class, filter -> {
            click(filter, R.id.lt_skill_all);
            waitForToast("请先选择职业类型");
            click(filter, R.id.lt_type);
            forResult(filter, HousekeeperJobinformationActivity.class, picker -> chooseJob(picker, 0, "住家保姆"));
            assertEquals("住家保姆", text(filter.getWindow().getDecorView(), R.id.tv_found_type));
            click(filter, R.id.lt_skill_all);
            forResult(filter, ListSelectorActivity.class, selector -> chooseIn(selector, "做饭"));
            click(filter, R.id.lt_isstayhome);
            inDialog(R.id.tv_is_stay);
            type(filter, R.id.et_job_experience, "3");
            click(filter, R.id.lt_poi_addres);
            forResult(filter, SelectorMapActivity.class, map -> {
                type(map, R.id.et_address, "天安门");
                type(map, R.id.et_position, "116.40,39.90");
                click(map, R.id.tv_confirm);
            });
            click(filter, R.id.tv_beagen_screen);
        });
        waitFor(() -> title(list).equals("家政员(1)") && rows.getAdapter().getItemCount() == 2);
        click(list, R.id.lt_sort);
        inDialog(R.id.tv_distance);
        waitFor(() -> text(row(rows, 0), R.id.tv_item_distanceStr).equals("1.4km"));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_item_distanceStr).getVisibility());
        close(screen);
        Constants.chooseJobId = "";

        // Pick mode, as the other screens' person pickers open it: a tap hands the housekeeper back.
        ActivityController<SearchHouseListActivity> pickScreen = Robolectric.buildActivity(SearchHouseListActivity.class,
                new Intent().putExtra("inIndex", "1")).setup();
        SearchHouseListActivity picker = pickScreen.get();
        RecyclerView pickRows = picker.findViewById(R.id.rc_list);
        waitFor(() -> pickRows.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, picker.findViewById(R.id.lt_search).getVisibility());
        tap(row(pickRows, 0), R.id.lt_item_button);
        assertTrue(picker.isFinishing());
        assertEquals(near, Constants.hId);
        assertEquals("李住家", Constants.houseResumeEntityHouseList.getRealName());
        close(pickScreen);
    }
}
