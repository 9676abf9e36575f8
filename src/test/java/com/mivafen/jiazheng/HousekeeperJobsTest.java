/*
 * Drives the housekeeper screens end to end under Robolectric against the server at
 * BuildConfig.BASE_URL, reading and seeding its store directly where that is quicker than the UI.
 * Each test first makes a fresh company through newCompany, which fills the static admin and token
 * that every later api and call request depends on, so newCompany must run before any of them.
 * Data is seeded with form posts, screens are opened by tapping home tiles, and one screen is
 * chained to the next by building the activity from the intent the shadow recorded. Results are
 * then checked through views, toasts and the store. The Constants statics that screens share are
 * reset before and after every test.
 */
package com.mivafen.jiazheng;

import static com.mivafen.jiazheng.HomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.RatingBar;
import com.mivafen.jiazheng.mvp.ui.evaluate.EvaluateActivity;
import com.mivafen.jiazheng.mvp.ui.evaluate.EvaluateInsideActivity;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HouseChangeListActivity;
import com.mivafen.jiazheng.mvp.ui.widget.PreviewImageActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import server.ReplacementServer;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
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

import org.junit.After;
import org.junit.Before;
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
    /** The admin of the company newCompany made last. */
    private static Map<String, Object> admin;
    /** The token of the company the running test made, for setting up its data through the server's API. */
    private static String token;

    /**
     * Statics outlive a test here, where an app's restart would clear them: the housekeeper list's filters (which other screens
     * write too, e.g. the customer form's age) start empty, as on a first start, and no picked housekeeper is left for the
     * screens of the tests that follow.
     */
    @Before
    @After
    public void clearTheListsFiltersAndPick() {
        // The chained assignments set both fields to the empty string; hId is the housekeeper id
        // that pick mode writes on a tap, as the last test checks.
        Constants.hId = Constants.hIdName = "";
        Constants.chooseSMinAge = Constants.chooseSMaxAge = Constants.chooseSSex = Constants.chooseSStatus = Constants.chooseSStayhome = "";
        Constants.chooseSNativeplace = Constants.chooseSCAddress = Constants.chooseSJobExperience = Constants.chooseSJobTitle = "";
        Constants.chooseSSkillName = Constants.chooseSCurAddressPosition = Constants.chooseJobId = "";
        // Set to null rather than the empty string, unlike the filter fields above it.
        Constants.customerMatching = null;
    }

    /** Makes a company of its own with an admin account; answers the admin's mobile, and keeps its token. */
    static String newCompany() throws Exception {
        // The admin map returned by company supplies the mobile used both to log in here and to
        // log in through the UI in logInNewCompany.
        admin = company("0", "0", "0");
        // The login reply carries the token as a string in its data field; keeping it in the
        // static means every api or call after this line acts as this company until the next
        // newCompany replaces it.
        token = api("/api/loginPwd", "mobile", (String) admin.get("mobile"), "userPwd", "123456").get("data").getAsString();
        return (String) admin.get("mobile");
    }

    /** Makes a company of its own and logs in as its admin. */
    static MainActivity logInNewCompany() throws Exception {
        // Logs in through the launch screen's UI with the same mobile and the password the API
        // login used, so the UI session and the token belong to the same company.
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), newCompany(), "123456");
        // Clears the activities that the login started, so the next getNextStartedActivity in
        // tile() returns the intent from the tile tap and not one left over from logging in.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** POSTs the form (with the test company's token) to the server and answers the reply. */
    static JsonObject api(String path, String... pairs) throws Exception {
        // Every api request is sent as a POST form; call is used directly where a GET is needed.
        return call("POST", path, pairs);
    }

    /**
     * Builds the form as token first, then name=value pairs taken two at a time from pairs. Only
     * the values are URL-encoded, so a value of "a b" is sent as a+b. An odd number of arguments
     * fails on pairs[i + 1].
     */
    static JsonObject call(String method, String path, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder("token=" + token);
        for (int i = 0; i < pairs.length; i += 2) {
            form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        // Only the exact string "GET" is treated as GET; any other method string sends the form as
        // the request body.
        boolean get = method.equals("GET");
        // For GET the whole form, token included, is appended after "?" to base URL plus path;
        // otherwise the URL is base plus path alone.
        HttpURLConnection conn = (HttpURLConnection) new URL(BuildConfig.BASE_URL + path + (get ? "?" + form : "")).openConnection();
        if (!get) {
            // setDoOutput lets the body be written, and HttpURLConnection then sends the request
            // as a POST; no request method is set explicitly.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an HTTP error status, so a failed request fails the test
        // instead of being parsed. A successful reply is read as UTF-8 and parsed by Gson into one
        // JSON object.
        try (InputStreamReader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Enters a housekeeper through the server's API (identity, then the given job, personal and manpower fields); answers the id. */
    static String housekeeper(String name, String... fields) throws Exception {
        // The identity fields are fixed: every housekeeper made here has the mobile 13912340000
        // (later checked as tel:13912340000) and sex "2", which the list shows as 女. The reply's
        // data field is the new id.
        String id = api("/api/staff/saveIdentityInfo", "id", "", "realName", name, "mobile", "13912340000", "sex", "2",
                "birthday", "1980-05-01", "nativePlace", "广东省广州市").get("data").getAsString();
        // The id comes first so that each save below updates this record instead of making a new
        // one; the caller's name/value pairs follow it.
        List<String> form = new ArrayList<>(List.of("id", id));
        form.addAll(List.of(fields));
        // The same form goes to all three save endpoints in this order, so a field that only one
        // endpoint knows can be passed here without saying which endpoint it belongs to.
        for (String path : new String[]{"saveJobInfo", "saveSelfInfo", "saveManpowerInfo"}) api("/api/staff/" + path, form.toArray(new String[0]));
        return id;
    }

    /** Opens the home grid's tile at this position and answers the screen it starts, to be closed with close(). */
    static <A extends Activity> ActivityController<A> tile(MainActivity main, int position, Class<A> type) {
        // The home grid fills in asynchronously, so the helper waits for all six tiles before it
        // clicks the icon at this position; the tests use 0 for the entry wizard and 3 for the
        // housekeeper list.
        RecyclerView tiles = main.findViewById(R.id.rc_list_personnel_management);
        waitFor(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(position).findViewById(R.id.lt_home_icon).performClick();
        // Takes the intent the click queued, checks it targets the expected class, and builds that
        // activity from it so its extras reach the screen; setup runs it through create, start and
        // resume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Closes the screen as the system does when it finishes, so its onDestroy clears what it shares. */
    static void close(ActivityController<?> screen) {
        // Goes from resumed through pause and stop to destroy, the order the lifecycle needs;
        // destroying a screen still resumed would skip its pause and stop callbacks.
        screen.pause().stop().destroy();
    }

    /** Lays the list out and answers the view of the row at this position. */
    static void tap(View root, int id) {
        // Clicks the view with this id under root, then idles the main looper so that posted work
        // such as adapter refreshes, dialogs and started screens has finished before the caller
        // checks anything.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Taps the view of this id in the dialog shown last. */
    static void inDialog(int id) {
        // Works on whatever dialog Robolectric recorded last, so a caller that taps before the
        // dialog shows hits an older dialog, or gets a null if no dialog was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date in the date picker shown last and confirms it. */
    static void pickDate(int year, int month, int day) {
        // Takes the month as 1 to 12 and passes month - 1 because DatePicker months start at zero.
        // For example, pickDate(2027, 1, 5) selects January, which the change log later shows as
        // 2027-1-5.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        // Clicking the positive button sends the set date to the screen's listener; the idle then
        // runs whatever that listener posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that from started for a result, lets work run on it, and hands its result back to from. */
    static <A extends Activity> void forResult(Activity from, Class<A> type, java.util.function.Consumer<A> work) {
        // Takes the next startActivityForResult from `from`; receiveResult later uses the same
        // intent to find the request code, so the original intent object has to be passed back
        // unchanged.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        A screen = Robolectric.buildActivity(type, asked.intent).setup().get();
        work.accept(screen);
        // The result code and data are read only after the screen has called finish, because a
        // screen sets its result before finishing.
        waitFor(screen::isFinishing);
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs the onActivityResult work that from posts, so the caller sees its views updated.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In a ListSelectorActivity: waits for its items and ticks the one with this text, then taps 完成. */
    static void chooseIn(ListSelectorActivity selector, String... values) {
        // Waits for the items to load before scanning, because an empty adapter would match
        // nothing and the tap on 完成 would return an empty pick.
        RecyclerView items = selector.findViewById(R.id.rc_type_selector);
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        for (String value : values) {
            // Every row whose label equals the value exactly is tapped, so a value with no
            // matching row is skipped without failing, and the item count is read again on each
            // pass.
            for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
                if (text(row(items, i), R.id.tv_labelname).equals(value)) tap(row(items, i), R.id.tv_labelname);
            }
        }
        // The top bar's right-hand text is what confirms the selection and finishes the selector,
        // which forResult then waits for.
        click(selector, R.id.tvTopRightText0);
    }

    /** In the job-type picker: opens the section, ticks the item with this title, then taps 完成. */
    static void chooseJob(HousekeeperJobinformationActivity picker, int section, String title) {
        // heads and grids are parallel arrays, so section 0 to 3 chooses a section's header and
        // its grid together; any other value throws.
        int[] heads = {R.id.lt_title_type1, R.id.lt_title_type2, R.id.lt_title_type3, R.id.lt_title_type4};
        int[] grids = {R.id.rc_jobtpye1, R.id.rc_jobtpye2, R.id.rc_jobtpye3, R.id.rc_jobtpye4};
        RecyclerView grid = picker.findViewById(grids[section]);
        // Waits until the grid has items before it clicks the header that opens the section, then
        // ticks the row whose label matches the title exactly.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        click(picker, heads[section]);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (text(row(grid, i), R.id.tv_labelname).equals(title)) tap(row(grid, i), R.id.tv_labelname);
        }
        click(picker, R.id.tvTopRightText0);
    }

    /**
     * Reads the top bar's title, which the list screen uses for its count, such as 家政员(12).
     */
    static String title(Activity activity) {
        return text(activity.findViewById(R.id.topBar), R.id.tvTopTitle);
    }

    /** The view of the wizard's page at this position. */
    static View page(HousekeeperEditActivity edit, int position) {
        // Reaches the page's view through the pager's FragmentPagerAdapter, so fields can be read
        // even on a page other than the one shown.
        ViewPager pager = edit.findViewById(R.id.vp_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Taps 下一步 and waits for the page at this position. */
    static void nextPage(Activity wizard, int position) {
        // Since the page only changes after the screen handles the tap, the helper waits for the
        // pager's current item rather than reading the page straight away.
        click(wizard, R.id.tv_next);
        ViewPager pager = wizard.findViewById(R.id.vp_viewpager);
        waitFor(() -> pager.getCurrentItem() == position);
    }

    /** Picks one new picture for the SceneRecordActivity that from started, and hands its upload back. */
    static void upload(Activity from, String name) throws Exception {
        // Grants storage permissions before the picker opens and has PicturesJobsTest make a
        // picture of this name, so the scene picker has one new picture to offer at index 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PicturesJobsTest.STORAGE);
        PicturesJobsTest.picture(name, 32, false);
        forResult(from, SceneRecordActivity.class, scene -> PicturesJobsTest.pick(scene, 0));
    }

    /** In the experience dialog: the text and dates, then 确定. */
    static void experience(Dialog dialog, String remark, int startYear, int endYear) {
        ((TextView) dialog.findViewById(R.id.et_add_text)).setText(remark);
        // getRootView gives the dialog window's root, which tap needs because it searches under a
        // root view. Both dates use March 1, which is why later checks read 2019-3-1 and 2022-3-1.
        tap(dialog.findViewById(R.id.tv_add_starttime).getRootView(), R.id.tv_add_starttime);
        pickDate(startYear, 3, 1);
        tap(dialog.findViewById(R.id.tv_add_endtime).getRootView(), R.id.tv_add_endtime);
        pickDate(endYear, 3, 1);
        // tv_assign is the dialog's confirm button; when a field is empty it shows a toast instead
        // of closing, as the first test checks.
        tap(dialog.findViewById(R.id.tv_assign).getRootView(), R.id.tv_assign);
    }

    @Test
    public void entersANewHousekeeperPageByPage() throws Exception {
        // A fresh company, so the list later holds only the housekeepers this test enters.
        MainActivity main = logInNewCompany();
        ActivityController<HousekeeperEditActivity> screen = tile(main, 0, HousekeeperEditActivity.class);
        HousekeeperEditActivity edit = screen.get();

        // Identity: phone and name checks, the ID number's lookup, sex.
        click(edit, R.id.tv_next);
        // With every field empty, the phone number is checked first and blocks the move to the
        // next page.
        waitForToast("请输入正确的手机号");
        type(edit, R.id.et_h_phone, "13955556666");
        type(edit, R.id.et_h_name, "王");
        click(edit, R.id.tv_next);
        // A one-character name is rejected even though the phone is now valid.
        waitForToast("请输入正确的姓名");
        type(edit, R.id.et_h_name, "王秀英");
        // Typing the ID number fills in the birthday from its date digits, 19491231 giving
        // 1949-12-31. Under the ID number standard, the odd or even 17th character sets the sex,
        // so the 2 here selects female.
        type(edit, R.id.et_h_idcard, "11010519491231002X");
        waitFor(() -> text(page(edit, 0), R.id.tv_h_birthday).equals("1949-12-31"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_female_right).getVisibility());
        // Picking male by hand overrides the sex taken from the ID number; the list and details
        // later show 男.
        click(edit, R.id.rt_male_buttom);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_male_right).getVisibility());
        nextPage(edit, 1);

        // Job: type, skills (after the type), stay-home, experience, offsite.
        click(edit, R.id.lt_skill);
        // Skills are offered per job type, so tapping skills before choosing a type only shows a
        // toast.
        waitForToast("请先选择技能");
        click(edit, R.id.lt_job_type_edit);
        forResult(edit, HousekeeperJobinformationActivity.class, picker -> chooseJob(picker, 0, "住家保姆"));
        assertEquals("住家保姆", text(page(edit, 1), R.id.tv_job_type));
        click(edit, R.id.lt_skill);
        // Ticks two skills in one pick; the page's skill list then holds exactly those two.
        forResult(edit, ListSelectorActivity.class, selector -> chooseIn(selector, "做饭", "打扫卫生"));
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rc_list_skill)).getAdapter().getItemCount());
        click(edit, R.id.lt_is_stayhome);
        // tv_is_stay is the choice that the details later show as 住家.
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
        // The map selector is filled through its text fields; the position is typed as
        // "longitude,latitude".
        forResult(edit, SelectorMapActivity.class, map -> {
            type(map, R.id.et_province, "北京市");
            type(map, R.id.et_city, "北京市");
            type(map, R.id.et_address, "朝阳区建国路1号");
            type(map, R.id.et_position, "116.46,39.91");
            click(map, R.id.tv_confirm);
        });
        click(edit, R.id.lt_language);
        // The language list is loaded into the dialog's RecyclerView after the dialog opens, so
        // the test waits for its adapter and all four rows before it taps row 1, which is 粤语.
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
        // The two amounts are set directly on the salary dialog's fields before it is confirmed;
        // the details later join them as "5000 —— 8000".
        Dialog salary = ShadowDialog.getLatestDialog();
        ((TextView) salary.findViewById(R.id.et_min_money)).setText("5000");
        ((TextView) salary.findViewById(R.id.et_max_money)).setText("8000");
        inDialog(R.id.tv_assign);
        // The month-number field is used only after tv_month_number_show has been tapped.
        click(edit, R.id.tv_month_number_show);
        type(edit, R.id.et_month_number, "10");
        click(edit, R.id.lt_professional_certificate);
        forResult(edit, ListSelectorActivity.class, selector -> chooseIn(selector, "健康证"));
        assertEquals("健康证", text(page(edit, 3), R.id.tv_professional_certificate));
        // Both lists are kept so the waits below can watch their counts.
        RecyclerView work = edit.findViewById(R.id.rc_list_workexperience), train = edit.findViewById(R.id.rc_list_train);
        click(edit, R.id.lt_work_history_add);
        // The add dialog is kept in a variable because confirming it while empty leaves it open
        // with a toast, and the same dialog is then filled in.
        Dialog add = ShadowDialog.getLatestDialog();
        inDialog(R.id.tv_assign);
        waitForToast("内容不能为空");
        experience(add, "北京住家两年", 2019, 2021);
        waitFor(() -> work.getAdapter().getItemCount() == 1);
        // Tapping a work row's label opens a change dialog filled with that row's dates, which
        // appear without zero padding (2019-3-1).
        tap(row(work, 0), R.id.lt_label);
        Dialog change = ShadowDialog.getLatestDialog();
        assertEquals("2019-3-1", text(change.findViewById(R.id.album).getRootView(), R.id.tv_add_starttime));
        experience(change, "北京住家三年", 2019, 2022);
        // After the change is confirmed the list still has one row with the new text, so an edit
        // replaces its row instead of adding another.
        waitFor(() -> !change.isShowing());
        assertEquals(1, work.getAdapter().getItemCount());
        assertEquals("北京住家三年", text(row(work, 0), R.id.tv_e_text));
        // The training section is opened before its add button is tapped; the entry added there is
        // then removed through its delete icon and a confirm.
        click(edit, R.id.tv_training_experience_show);
        click(edit, R.id.lt_training_experience_add);
        experience(ShadowDialog.getLatestDialog(), "育婴师培训", 2018, 2018);
        waitFor(() -> train.getAdapter().getItemCount() == 1);
        tap(row(train, 0), R.id.tv_delet);
        inDialog(R.id.tv_assign);
        waitFor(() -> train.getAdapter().getItemCount() == 0);
        // The move to page 4 comes after the training entry is gone, so the details later show no
        // training section.
        nextPage(edit, 4);

        // Photos: the head picture, then a life, a certificate and an internal picture, each uploaded.
        click(edit, R.id.lt_add_photo);
        // The head picture goes through SceneRecordActivity like the grid pictures below.
        upload(edit, "head.jpg");
        // In each grid, row 0 is the add tile before any upload. Each file name is built from the
        // grid's resource id, so the three uploads have different names.
        for (int grid : new int[]{R.id.rc_list_photo_life, R.id.rc_list_photo_certificate, R.id.rc_list_photo_internal}) {
            tap(row(edit.findViewById(grid), 0), R.id.img_item_upphoto);
            upload(edit, grid + ".jpg");
        }
        RecyclerView life = edit.findViewById(R.id.rc_list_photo_life);
        assertEquals(2, life.getAdapter().getItemCount()); // the picture, and the add tile
        // Once a picture is added, row 0 is that picture; tapping it starts the preview with a
        // one-item preview_images list instead of the picker.
        tap(row(life, 0), R.id.img_item_upphoto);
        assertEquals(1, shadowOf(edit).getNextStartedActivity().getParcelableArrayListExtra("preview_images").size());
        // On the last page, 下一步 saves and finishes the wizard.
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
        // Checks on the detail screen wait for the name to show, because firstDetails returns once
        // the screen has loaded.
        ActivityController<HouseKeeperDetailsActivity> detailScreen = firstDetails(listScreen.get());
        HouseKeeperDetailsActivity details = detailScreen.get();
        View resume = details.getWindow().getDecorView();
        waitFor(() -> text(resume, R.id.tv_h_name).equals("王秀英"));
        // Each pair is a view id's name and the text it should show. The ID is looked up by name
        // at runtime with getIdentifier, and the name is also the assert message, so a failure
        // says which field was wrong. The zodiac 牛 follows from the 1949 birthday, and the sex 男
        // from the manual pick.
        String[][] shown = {{"tv_h_job", "住家保姆"}, {"tv_h_skill", "做饭,打扫卫生"}, {"tv_h_isstayhome", "住家"}, {"tv_h_education", "大专"},
                {"tv_h_maritalstatus", "已婚"}, {"tv_h_anguage", "粤语"}, {"tv_h_blood", "A"}, {"tv_h_ishave", "有"}, {"tv_h_introduction", "做事细心"},
                {"tv_h_salary", "5000 —— 8000"}, {"tv_h_month", "10"}, {"tv_h_certificate", "健康证"}, {"tv_h_idcard", "11010519491231002X"},
                {"tv_h_zodiac", "牛"}, {"tv_h_sex", "男"}, {"tv_h_nativeplace", "北京市朝阳区"}, {"tv_adress", "朝阳区建国路1号"}};
        for (String[] field : shown) {
            assertEquals(field[0], field[1], text(resume, details.getResources().getIdentifier(field[0], "id", details.getPackageName())));
        }
        RecyclerView workShown = details.findViewById(R.id.rc_list_workexperience);
        assertEquals(1, workShown.getAdapter().getItemCount());
        // Time is shown as start 至 end; the end is 2022-3-1 from the edit, not the 2021 first
        // entered.
        assertEquals("2019-3-1 至 2022-3-1", text(row(workShown, 0), R.id.tv_e_time));
        // The training section is hidden because its only entry was deleted before saving.
        assertEquals(View.GONE, details.findViewById(R.id.lt_training_experience).getVisibility());
        // Each of the three detail grids shows the one picture uploaded to it.
        for (int grid : new int[]{R.id.rc_life_photo, R.id.rc_other_photo, R.id.rc_in_photo}) {
            assertEquals(1, ((RecyclerView) details.findViewById(grid)).getAdapter().getItemCount());
        }
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_head).getVisibility());
        close(detailScreen);
        close(listScreen);

        // A second new housekeeper, left at 不接受 as shown, is stored as not accepting work elsewhere,
        // and without the first one's zodiac.
        ActivityController<HousekeeperEditActivity> second = tile(main, 0, HousekeeperEditActivity.class);
        type(second.get(), R.id.et_h_phone, "13955557777");
        type(second.get(), R.id.et_h_name, "李秀兰");
        // 女 picked, then an ID number cut short: the sex shown goes back to 男, and so does the one saved.
        click(second.get(), R.id.rt_female_buttom);
        type(second.get(), R.id.et_h_idcard, "110105");
        // A second tap on 下一步 before the save's answer is handled makes no second record and moves one page.
        View next = second.get().findViewById(R.id.tv_next);
        // Both clicks happen with no looper idle in between; the four store reads below then show
        // one record and the page index moves only to 1.
        next.performClick();
        enableClicks();
        next.performClick();
        ViewPager pager = second.get().findViewById(R.id.vp_viewpager);
        waitFor(() -> pager.getCurrentItem() == 1);
        assertTrue(((RadioButton) second.get().findViewById(R.id.rb_offsite_no)).isChecked());
        nextPage(second.get(), 2);
        // Every direct read or write of server.store in this class holds its lock.
        synchronized (server.store) {
            // The stored values are strings: "0" for not working elsewhere, "" for no zodiac, and
            // "1" for male (the API helper's "2" is shown as 女).
            assertEquals("0", server.store.first("staff", "realName", "李秀兰").get("elsewhere"));
            assertEquals("", server.store.first("staff", "realName", "李秀兰").get("zodiac"));
            assertEquals("1", server.store.first("staff", "realName", "李秀兰").get("sex"));
            assertEquals(1, server.store.find("staff", "realName", "李秀兰").size());
        }
        close(second);
    }

    /** A picture kept by the server, as an upload leaves it; answers its URL. */
    static String served(String name) {
        // Builds an upload request the way the server receives one: a 40x40 blank bitmap
        // compressed to JPEG at quality 90, under this file name.
        ReplacementServer.Req upload = new ReplacementServer.Req();
        upload.base = BuildConfig.BASE_URL;
        upload.fileName = name;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        upload.file = bytes.toByteArray();
        synchronized (server.store) {
            // storeFile keeps the bytes and returns the picture's URL. Tests compare that URL with
            // preview paths and pass it as logo or workPic when saving pictures.
            return server.storeFile(upload);
        }
    }

    /** From the list's first row to its details screen. */
    static ActivityController<HouseKeeperDetailsActivity> firstDetails(SearchHouseListActivity list) {
        // More than one item means at least one housekeeper row besides the footer; row 0 is then
        // opened through its item button.
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        tap(row(rows, 0), R.id.lt_item_button);
        ActivityController<HouseKeeperDetailsActivity> details = Robolectric.buildActivity(HouseKeeperDetailsActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        // Returns only once the name is shown, so callers can read the other fields at once.
        waitFor(() -> text(details.get().getWindow().getDecorView(), R.id.tv_h_name).length() > 0);
        return details;
    }

    @Test
    public void showsAHousekeepersDetailsAndActsOnThem() throws Exception {
        MainActivity main = logInNewCompany();
        // The job field serviceDetailType goes through the helper's save endpoints, and the
        // details show it as the job 月嫂.
        String id = housekeeper("赵月嫂", "serviceDetailType", "月嫂");
        String head = served("head.jpg"), life = served("life.jpg");
        // Only logo and workPic are set, so the head picture and one life picture are shown, and
        // the certificate and internal grids stay empty.
        api("/api/staff/saveStaffPic", "staffId", id, "logo", head, "workPic", life, "certPic", "", "adminPic", "");
        ActivityController<SearchHouseListActivity> listScreen = tile(main, 3, SearchHouseListActivity.class);
        SearchHouseListActivity list = listScreen.get();
        ActivityController<HouseKeeperDetailsActivity> screen = firstDetails(list);
        HouseKeeperDetailsActivity details = screen.get();
        assertEquals("月嫂", text(details.getWindow().getDecorView(), R.id.tv_h_job));
        // A housekeeper whose status was never changed is shown as 待岗.
        assertEquals("待岗", text(details.getWindow().getDecorView(), R.id.tv_h_state));

        // The photos open in the preview, which downloads them.
        click(details, R.id.img_head);
        // Tapping the head picture opens the preview with the stored URL as its first image path.
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(head, ((ImageEntity) preview.getParcelableArrayListExtra("preview_images").get(0)).getPath());
        tap(row(details.findViewById(R.id.rc_life_photo), 0), R.id.img_item_upphoto);
        preview = shadowOf(details).getNextStartedActivity();
        assertEquals(life, ((ImageEntity) preview.getParcelableArrayListExtra("preview_images").get(0)).getPath());
        // The DCIM folder under external storage is made before 下载 is tapped; the 下载完成 toast is
        // the only check on the download.
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).mkdirs();
        PreviewImageActivity shown = Robolectric.buildActivity(PreviewImageActivity.class, preview).setup().get();
        click(shown, R.id.tv_down);
        waitForToast("下载完成");

        click(details, R.id.tv_call);
        // The call button dials the mobile that the housekeeper helper fixes.
        assertEquals("tel:13912340000", shadowOf(details).getNextStartedActivity().getDataString());

        // The status: on duty, resting until a date, waiting again; each goes in the change log.
        menu(details, "修改状态");
        inDialog(R.id.tv_on_duty);
        waitForToast("状态更改成功");
        assertEquals("在岗", text(details.getWindow().getDecorView(), R.id.tv_h_state));
        menu(details, "修改状态");
        Dialog states = ShadowDialog.getLatestDialog();
        inDialog(R.id.tv_rest_time);
        // The rest state needs a date; with January picked as 1, the log shows it as 2027-1-5.
        pickDate(2027, 1, 5);
        // Waits both for the new state and for the state dialog to close, so the next menu opens a
        // new dialog.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_h_state).equals("休息中") && !states.isShowing());
        menu(details, "修改状态");
        inDialog(R.id.tv_job_waiting);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_h_state).equals("待岗"));
        menu(details, "修改记录");
        HouseChangeListActivity changes = next(details, HouseChangeListActivity.class);
        RecyclerView log = changes.findViewById(R.id.rc_list);
        // The log puts the newest change first, so rows 0 to 2 hold the three changes in reverse
        // order; each is recorded under the admin who made it.
        waitFor(() -> log.getAdapter().getItemCount() > 3);
        assertEquals("状态改为待岗", text(row(log, 0), R.id.tv_item_text));
        assertEquals("状态改为休息中（2027-1-5）", text(row(log, 1), R.id.tv_item_text));
        assertEquals("状态改为在岗", text(row(log, 2), R.id.tv_item_text));
        assertEquals(admin.get("name"), text(row(log, 0), R.id.tv_item_name));

        menu(details, "分享");
        // Sharing needs the messaging client that the toast names, which the test device lacks, so
        // only the toast is checked.
        waitForToast("您还未安装微信客户端");

        // Back hands the list its reload code.
        details.onBackPressed();
        assertEquals(Constants.intSDate, shadowOf(details).getResultCode());
        close(screen);
        // With the details closed, the entry wizard opens empty.
        ActivityController<HousekeeperEditActivity> wizard = tile(main, 0, HousekeeperEditActivity.class);
        assertEquals("", text(wizard.get().getWindow().getDecorView(), R.id.et_h_name));
        close(wizard);

        // Move to matchmaking, then delete: each closes the details.
        screen = firstDetails(list);
        // 转为婚介 copies the housekeeper into the marry table under its staffId and closes the
        // details.
        menu(screen.get(), "转为婚介");
        waitForToast("已转入婚介");
        assertTrue(screen.get().isFinishing());
        synchronized (server.store) {
            assertEquals("赵月嫂", server.store.first("marry", "staffId", id).get("realName"));
        }
        close(screen);
        screen = firstDetails(list);
        // 删除 asks 是否确定删除？ first; only the confirm removes the record, whose id then no longer keys
        // the staff table.
        menu(screen.get(), "删除");
        assertEquals("是否确定删除？", text(ShadowDialog.getLatestDialog().findViewById(R.id.content).getRootView(), R.id.content));
        inDialog(R.id.submit);
        waitForToast("删除成功");
        assertTrue(screen.get().isFinishing());
        close(screen);
        synchronized (server.store) {
            assertFalse(server.store.table("staff").containsKey(id));
        }
        close(listScreen);
    }

    /** Opens the edit wizard from the details, on this page, lets work change it, taps 完成 and waits for the details to show the change. */
    static void editPage(ActivityController<HouseKeeperDetailsActivity> details, int position, java.util.function.Consumer<HousekeeperEditActivity> work,
                         int shownId, String shown) {
        // The edit button starts the wizard in edit mode, where the last button reads 完成 instead
        // of 下一步.
        click(details.get(), R.id.lt_h_edit);
        ActivityController<HousekeeperEditActivity> screen = Robolectric.buildActivity(HousekeeperEditActivity.class,
                shadowOf(details.get()).getNextStartedActivity()).setup();
        HousekeeperEditActivity edit = screen.get();
        assertEquals("完成", text(edit.getWindow().getDecorView(), R.id.tv_next));
        ((ViewPager) edit.findViewById(R.id.vp_viewpager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        work.accept(edit);
        // Saves and finishes from the current page without going through the other pages first.
        click(edit, R.id.tv_next);
        waitFor(edit::isFinishing);
        close(screen);
        // Pausing and resuming the details runs its resume path again; the wait then shows the new
        // text. The shown value must be the post-edit text, or the wait never ends.
        details.pause().resume();
        waitFor(() -> text(details.get().getWindow().getDecorView(), shownId).equals(shown));
    }

    @Test
    public void editsAHousekeeperPageByPageFromItsDetails() throws Exception {
        MainActivity main = logInNewCompany();
        // Seeds one record per field so each wizard page opens filled: education "3" appears as
        // 中专, isMedicalReport "1" as 有, and the salaries as 4000 —— 6000.
        String id = housekeeper("孙阿姨", "serviceDetailType", "保洁", "serviceDetailTypeId", "4", "serviceType", "1", "skill", "打扫卫生",
                "homeType", "2", "education", "3", "isMedicalReport", "1", "minSalary", "4000", "maxSalary", "6000");
        // An empty id makes a new work record, which page 3 lists as its one work experience.
        api("/api/staff/saveWorkInfo", "id", "", "staffId", id, "type", "1", "remark", "保洁两年", "startTime", "2020-1-1", "endTime", "2022-1-1");
        ActivityController<SearchHouseListActivity> listScreen = tile(main, 3, SearchHouseListActivity.class);
        ActivityController<HouseKeeperDetailsActivity> details = firstDetails(listScreen.get());

        // Page 0 shows the stored mobile, and the name change is seen in the details.
        editPage(details, 0, edit -> {
            assertEquals("13912340000", text(page(edit, 0), R.id.et_h_phone));
            type(edit, R.id.et_h_name, "孙秀兰");
        }, R.id.tv_h_name, "孙秀兰");
        editPage(details, 1, edit -> {
            assertEquals("保洁", text(page(edit, 1), R.id.tv_job_type));
            assertEquals(1, ((RecyclerView) edit.findViewById(R.id.rc_list_skill)).getAdapter().getItemCount());
            click(edit, R.id.lt_skill);
            // Picking 做饭 and 洗衣熨烫 replaces the stored skill 打扫卫生; the details then list just those
            // two, joined by a comma.
            forResult(edit, ListSelectorActivity.class, selector -> chooseIn(selector, "做饭", "洗衣熨烫"));
        }, R.id.tv_h_skill, "做饭,洗衣熨烫");
        editPage(details, 2, edit -> {
            assertEquals("中专", text(page(edit, 2), R.id.tv_education));
            assertEquals("有", text(page(edit, 2), R.id.tv_isMedicalReport));
            click(edit, R.id.lt_isMedicalReport);
            // tv_no_have switches the medical report to 没有.
            inDialog(R.id.tv_no_have);
        }, R.id.tv_h_ishave, "没有");
        editPage(details, 3, edit -> {
            assertEquals("4000 —— 6000", text(page(edit, 3), R.id.tv_salary_expectation));
            assertEquals(1, ((RecyclerView) edit.findViewById(R.id.rc_list_workexperience)).getAdapter().getItemCount());
            click(edit, R.id.tv_month_number_show);
            type(edit, R.id.et_month_number, "12");
        }, R.id.tv_h_month, "12");
        // A life picture is added through the API, outside the wizard, so the details must be
        // reloaded before the life-photo section appears.
        String life = served("life2.jpg");
        api("/api/staff/saveStaffPic", "staffId", id, "logo", "", "workPic", life, "certPic", "", "adminPic", "");
        details.pause().resume();
        waitFor(() -> details.get().findViewById(R.id.lt_play_life_photo).getVisibility() == View.VISIBLE);
        editPage(details, 4, edit -> {
            RecyclerView pictures = edit.findViewById(R.id.rc_list_photo_life);
            assertEquals(2, pictures.getAdapter().getItemCount()); // the saved picture, and the add tile
            tap(row(pictures, 0), R.id.tv_delet);
            inDialog(R.id.submit);
        }, R.id.tv_h_name, "孙秀兰");
        waitFor(() -> details.get().findViewById(R.id.lt_play_life_photo).getVisibility() == View.GONE);
        close(details);
        close(listScreen);
    }

    @Test
    public void picksJobTypesAndSkillsAndAddsACustomSkill() throws Exception {
        MainActivity main = logInNewCompany();
        ActivityController<HousekeeperEditActivity> screen = tile(main, 0, HousekeeperEditActivity.class);
        HousekeeperEditActivity edit = screen.get();
        ((ViewPager) edit.findViewById(R.id.vp_viewpager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The job types: a shortcut, an item of a section, a repeat that is ignored, a chip deleted.
        click(edit, R.id.lt_job_type_edit);
        // The shortcut adds 住家保姆 and row 0 of the second section adds 月嫂. The second tap on the
        // shortcut adds nothing, so there are two chips; deleting chip 0 leaves 月嫂 first, and that
        // is what the picker hands back.
        forResult(edit, HousekeeperJobinformationActivity.class, picker -> {
            RecyclerView chosen = picker.findViewById(R.id.rc_shoose), section = picker.findViewById(R.id.rc_jobtpye2);
            waitFor(() -> section.getAdapter().getItemCount() == 3);
            assertEquals("母婴服务", text(picker.getWindow().getDecorView(), R.id.tv_type2));
            assertEquals("住家保姆", text(picker.getWindow().getDecorView(), R.id.tv_commonlyused_type1));
            click(picker, R.id.tv_commonlyused_type1);
            click(picker, R.id.lt_title_type2);
            tap(row(section, 0), R.id.tv_labelname);
            click(picker, R.id.tv_commonlyused_type1);
            assertEquals(2, chosen.getAdapter().getItemCount());
            tap(row(chosen, 0), R.id.v_d_label);
            assertEquals("月嫂", text(row(chosen, 0), R.id.tv_labelname));
            click(picker, R.id.tvTopRightText0);
        });
        assertEquals("月嫂", text(page(edit, 1), R.id.tv_job_type));

        // The skills of that type, and one the company adds, which the picker lists from then on.
        click(edit, R.id.lt_skill);
        // The skill list depends on the chosen type: 月嫂 offers four, starting with 新生儿护理. The
        // dialog's added skill raises the count to five, and it is then picked.
        forResult(edit, ListSelectorActivity.class, selector -> {
            RecyclerView items = selector.findViewById(R.id.rc_type_selector);
            waitFor(() -> items.getAdapter().getItemCount() == 4);
            assertEquals("新生儿护理", text(row(items, 0), R.id.tv_labelname));
            click(selector, R.id.tv_add_skill);
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_certificat_name)).setText("催乳按摩");
            inDialog(R.id.tv_assign);
            waitFor(() -> items.getAdapter().getItemCount() == 5);
            chooseIn(selector, "催乳按摩");
        });
        RecyclerView skills = edit.findViewById(R.id.rc_list_skill);
        assertEquals("催乳按摩", text(row(skills, 0), R.id.tv_labelname));
        // Reopening the picker finds the added skill at the end, at index 4. Leaving by the back
        // button returns without a pick.
        click(edit, R.id.lt_skill);
        forResult(edit, ListSelectorActivity.class, selector -> {
            RecyclerView items = selector.findViewById(R.id.rc_type_selector);
            waitFor(() -> items.getAdapter().getItemCount() == 5);
            assertEquals("催乳按摩", text(row(items, 4), R.id.tv_labelname));
            click(selector, R.id.ibTopBack);
        });

        // The added skill is not offered among the type's certificates.
        ((ViewPager) edit.findViewById(R.id.vp_viewpager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        click(edit, R.id.lt_professional_certificate);
        forResult(edit, ListSelectorActivity.class, selector -> {
            RecyclerView items = selector.findViewById(R.id.rc_type_selector);
            waitFor(() -> items.getAdapter().getItemCount() == 3);
            for (int i = 0; i < 3; i++) assertNotEquals("催乳按摩", text(row(items, i), R.id.tv_labelname));
            click(selector, R.id.ibTopBack);
        });
        close(screen);
    }

    @Test
    public void showsAndEditsAppraisalsAndInvitesOne() throws Exception {
        MainActivity main = logInNewCompany();
        // The helper with no extra fields gives a housekeeper that has only the identity and the
        // three empty saves.
        String id = housekeeper("周保姆");
        synchronized (server.store) {
            Map<String, Object> byCustomer = new LinkedHashMap<>();
            // The appraisal row is written straight into the store with kind cst, so the detail
            // screen shows it as a customer's appraisal; the details show a score of 4.0 for it.
            for (String[] field : new String[][]{{"staffId", id}, {"kind", "cst"}, {"jobSkill", "4"}, {"workAttitude", "5"}, {"responsibility", "3"},
                    {"character", "4"}, {"warningInfo", ""}, {"remark", "很细心"}}) byCustomer.put(field[0], field[1]);
            server.store.insert("appraise", byCustomer);
        }
        ActivityController<SearchHouseListActivity> listScreen = tile(main, 3, SearchHouseListActivity.class);
        ActivityController<HouseKeeperDetailsActivity> details = firstDetails(listScreen.get());
        assertEquals("4.0", text(details.get().getWindow().getDecorView(), R.id.tv_score));
        click(details.get(), R.id.lt_evaluate_remarks);
        ActivityController<EvaluateActivity> screen = Robolectric.buildActivity(EvaluateActivity.class,
                shadowOf(details.get()).getNextStartedActivity()).setup();
        EvaluateActivity evaluate = screen.get();
        RecyclerView customers = evaluate.findViewById(R.id.rc_list);
        waitFor(() -> customers.getAdapter().getItemCount() == 1);
        assertEquals("工作技能：4 分", text(row(customers, 0), R.id.tv_work_skill));
        assertEquals("很细心", text(row(customers, 0), R.id.tv_remarks));

        // The company's appraisal: ratings, a warning and a remark; then a save that changes only the remark keeps the warning.
        for (String remark : new String[]{"准时", "准时，做饭好"}) {
            click(evaluate, R.id.tv_in_evaluate);
            EvaluateInsideActivity inside = next(evaluate, EvaluateInsideActivity.class);
            if (remark.equals("准时")) {
                ((RatingBar) inside.findViewById(R.id.ratingBar_skill)).setRating(3);
                click(inside, R.id.lt_warning_information);
                forResult(inside, ListSelectorActivity.class, selector -> chooseIn(selector, "迟到早退"));
            } else {
                assertEquals("迟到早退", text(inside.getWindow().getDecorView(), R.id.tv_warning_information));
                assertEquals(3f, ((RatingBar) inside.findViewById(R.id.ratingBar_skill)).getRating(), 0);
            }
            type(inside, R.id.tv_remarks, remark);
            click(inside, R.id.tv_up_evaluate);
            waitFor(inside::isFinishing);
            // Pausing and resuming the appraisal screen makes it reload; the wait confirms the
            // saved remark before the warning and rating are compared.
            screen.pause().resume();
            waitFor(() -> text(evaluate.getWindow().getDecorView(), R.id.tv_remark).equals(remark));
            assertEquals("迟到早退", text(evaluate.getWindow().getDecorView(), R.id.tv_warningInfo));
            assertEquals(3f, ((RatingBar) evaluate.findViewById(R.id.ratingBar_skill)).getRating(), 0);
        }

        click(evaluate, R.id.tv_out_evaluate);
        // Inviting an appraisal goes through the same share as the details, so the same
        // missing-client toast is shown.
        waitForToast("您还未安装微信客户端");
        close(screen);
        close(details);
        close(listScreen);
    }

    /** The names the list answers to these filters, in its order. */
    static List<String> listed(String... filters) throws Exception {
        // Reads the names from the first page of the list endpoint, under whatever filters are
        // given, as the current token's company.
        List<String> names = new ArrayList<>();
        api("/api/staff/pageInfo", filters).getAsJsonObject("data").getAsJsonArray("list")
                .forEach(row -> names.add(row.getAsJsonObject().get("realName").getAsString()));
        return names;
    }

    @Test
    public void theListFiltersByAgeSexStateAndNativePlaceAndEachCompanySeesOnlyItsOwn() throws Exception {
        // No UI here: the test works through the API alone, so it only needs the company's token.
        newCompany();
        String older = housekeeper("老王", "homeType", "2");
        // The second housekeeper is made with a single identity save: sex "1", born 2000, native
        // place 北京市朝阳区. Its status is then changed to 2 through a GET that answers code 0.
        String younger = api("/api/staff/saveIdentityInfo", "id", "", "realName", "小李", "mobile", "13800001234", "sex", "1",
                "birthday", "2000-01-01", "nativePlace", "北京市朝阳区").get("data").getAsString();
        assertEquals(0, call("GET", "/api/staff/updateStatus", "id", younger, "status", "2", "restDate", "").get("code").getAsInt());
        // homeType "0" leaves both housekeepers in the list, while "2" matches only the one saved
        // with that value.
        assertEquals(List.of("小李", "老王"), listed("homeType", "0"));
        assertEquals(List.of("老王"), listed("homeType", "2"));
        assertEquals(List.of("小李"), listed("sex", "1"));
        assertEquals(List.of("小李"), listed("status", "2"));
        // The age bounds split the two birthdays: only the 1980 one passes minAge 40, and only the
        // 2000 one passes maxAge 30.
        assertEquals(List.of("老王"), listed("minAge", "40"));
        assertEquals(List.of("小李"), listed("maxAge", "30"));
        assertEquals(List.of("小李"), listed("nativePlace", "1")); // 北京 in the native-place dictionary
        // The server rejects an unknown status, and a remark of only a space counts as empty.
        assertEquals("状态不正确", call("GET", "/api/staff/updateStatus", "id", older, "status", "5", "restDate", "").get("msg").getAsString());
        assertEquals("内容不能为空", api("/api/staff/saveWorkInfo", "id", "", "staffId", older, "type", "1", "remark", " ").get("msg").getAsString());

        // A second company replaces the token, so the same calls now act for it: its list is
        // empty, and it can neither read nor save the first company's housekeeper.
        newCompany();
        assertEquals(List.of(), listed());
        assertEquals("家政员不存在", call("GET", "/api/staff/getDetail", "id", older).get("msg").getAsString());
        assertEquals("家政员不存在", api("/api/staff/saveJobInfo", "id", older, "experience", "9").get("msg").getAsString());
    }

    @Test
    public void listsSearchesFiltersAndPicksHousekeepers() throws Exception {
        MainActivity main = logInNewCompany();
        // Twelve housekeepers are made in all: eleven hourly workers and 李住家, who is made last and
        // appears first. 李住家 is placed 0.01 degrees north and east of the other eleven.
        for (int i = 1; i <= 11; i++) housekeeper("钟点工" + i, "serviceDetailType", "钟点工", "curAddressPosition", "116.40,39.90");
        String near = housekeeper("李住家", "serviceDetailType", "住家保姆", "skill", "做饭,打扫卫生", "homeType", "1", "experience", "5",
                "curAddress", "朝阳区", "curAddressPosition", "116.41,39.91");
        ActivityController<SearchHouseListActivity> screen = tile(main, 3, SearchHouseListActivity.class);
        SearchHouseListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitFor(() -> title(list).equals("家政员(12)"));
        // The list shows 10 rows plus the footer.
        assertEquals(10, rows.getAdapter().getItemCount() - 1); // a page, and the footer
        View first = row(rows, 0);
        assertEquals("李住家", text(first, R.id.tv_item_name));
        assertEquals("住家保姆", text(first, R.id.tv_item_job1));
        assertEquals("5年工作经验", text(first, R.id.tv_item_experience));
        assertEquals("女", text(first, R.id.tv_item_sex));
        assertEquals("待岗", text(first, R.id.tv_item_state));
        // The distance is hidden until the list is sorted by distance.
        assertEquals(View.GONE, first.findViewById(R.id.tv_item_distanceStr).getVisibility());
        // Scrolling to the end loads the second page.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);

        type(list, R.id.et_keyword, "钟点工1");
        // The keyword is matched as a substring, so 钟点工1 also finds 钟点工10 and 钟点工11; clearing it
        // restores all 12.
        waitFor(() -> title(list).equals("家政员(3)")); // 钟点工1, 10 and 11
        type(list, R.id.et_keyword, "");
        waitFor(() -> title(list).equals("家政员(12)"));

        // Sorting by distance needs a located address from the filter.
        click(list, R.id.lt_sort);
        inDialog(R.id.tv_distance);
        waitForToast("必须在筛选中选取定位地址");
        // The sort dialog stays open after the toast, so it is dismissed before the filter's
        // dialogs, or inDialog would find it as the latest one.
        ShadowDialog.getLatestDialog().dismiss();

        // The filter: type, skills (whose list needs the type first), stay-home, experience, address.
        click(list, R.id.lt_search);
        forResult(list, SearchHouseActivity.class, filter -> {
            click(filter, R.id.lt_skill_all);
            waitForToast("请先选择职业类型");
            click(filter, R.id.lt_type);
            forResult(filter, HousekeeperJobinformationActivity.class, picker -> chooseJob(picker, 0, "住家保姆"));
            assertEquals("住家保姆", text(filter.getWindow().getDecorView(), R.id.tv_found_type));
            // Each skill pick replaces the one before it, so after picking 打扫卫生 and then 做饭 only
            // 做饭 remains.
            for (String skill : new String[]{"打扫卫生", "做饭"}) {
                click(filter, R.id.lt_skill_all);
                forResult(filter, ListSelectorActivity.class, selector -> chooseIn(selector, skill));
            }
            RecyclerView skills = filter.findViewById(R.id.rc_list_skill);
            assertEquals(1, skills.getAdapter().getItemCount()); // the last pick
            assertEquals("做饭", text(row(skills, 0), R.id.tv_labelname));
            click(filter, R.id.lt_isstayhome);
            inDialog(R.id.tv_is_stay);
            type(filter, R.id.et_job_experience, "3");
            click(filter, R.id.lt_poi_addres);
            // The filter's address sets the point that distances are measured from, which the sort
            // by distance needs.
            forResult(filter, SelectorMapActivity.class, map -> {
                type(map, R.id.et_address, "天安门");
                type(map, R.id.et_position, "116.40,39.90");
                click(map, R.id.tv_confirm);
            });
            click(filter, R.id.tv_beagen_screen);
        });
        // Only 李住家 matches the type 住家保姆, so one row plus the footer is shown.
        waitFor(() -> title(list).equals("家政员(1)") && rows.getAdapter().getItemCount() == 2);
        click(list, R.id.lt_sort);
        inDialog(R.id.tv_distance);
        // From 116.40,39.90 to 116.41,39.91, 0.01 degrees of latitude is about 1.11 km and 0.01
        // degrees of longitude at this latitude about 0.85 km, a straight-line distance of about
        // 1.40 km, shown as 1.4km.
        waitFor(() -> text(row(rows, 0), R.id.tv_item_distanceStr).equals("1.4km"));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_item_distanceStr).getVisibility());
        close(screen);
        // The job type the filter chose is cleared before pick mode opens; that list then shows a
        // full first page of 10 rows and the footer.
        Constants.chooseJobId = "";

        // Pick mode, as the other screens' person pickers open it: a tap hands the housekeeper back.
        ActivityController<SearchHouseListActivity> pickScreen = Robolectric.buildActivity(SearchHouseListActivity.class,
                new Intent().putExtra("inIndex", "1")).setup();
        SearchHouseListActivity picker = pickScreen.get();
        RecyclerView pickRows = picker.findViewById(R.id.rc_list);
        waitFor(() -> pickRows.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, picker.findViewById(R.id.lt_search).getVisibility());
        // In pick mode a tap finishes the screen, writes the housekeeper's id to Constants.hId and
        // keeps the picked entity in Constants.houseResumeEntityHouseList; the per-test reset
        // clears hId again.
        tap(row(pickRows, 0), R.id.lt_item_button);
        assertTrue(picker.isFinishing());
        assertEquals(near, Constants.hId);
        assertEquals("李住家", Constants.houseResumeEntityHouseList.getRealName());
        close(pickScreen);
    }
}
