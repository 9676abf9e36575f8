/*
 * Works the matchmaking screens end to end against the fake server that ScreenTest runs: entry in
 * four pages, details and their actions, list paging and filtering, editing, and keeping companies
 * apart. The static helpers serve every test: logInNewCompany creates a fresh company and records
 * its orgId, and addProfile and tag then read and write server.store directly, always under its
 * lock. tile and screen open activities from taps and return their controllers, layout and row
 * give a RecyclerView a size so it creates rows to search, and choose and range answer the picker
 * dialogs. upload relays a picture through SceneRecordActivity by hand, since Robolectric delivers
 * no activity results on its own. Much of the app's state sits in static Constants fields, which
 * the tests read to check what a screen will send or has loaded.
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.mvp.ui.matchmaking.MatchmakingActivity;
import com.mivafen.jiazheng.mvp.ui.matchmaking.MatchmakingDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.search.MatchmakingMatchingListActivity;
import com.mivafen.jiazheng.mvp.ui.widget.PreviewImageActivity;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingFamilyFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingIdentityFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingPhotosFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingSpouseFragment;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchMatchmakingActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchMatchmakingListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Matchmaking profiles: enter one in four pages, edit it, find it in the list and filter, its details and matching. */
public class MatchmakingJobsTest extends ScreenTest {
    /**
     * Every key a saved profile row carries, spelled as the server's stored rows spell them;
     * addProfile fills each with "" so seeded rows look like the ones the entry pages save.
     */
    private static final String FIELDS = "address addressProvince adressCity bloodType brithday carLoan carStatus college constellation "
            + "depositAmount education famousFamily headImg healthStatus height hobby houseLoan houseStatus idcardNo industry introduce major "
            + "marryStatus minIncome maxIncome mobile nativePlace nature qq realName sex vocation wechatNo weight workCompany zodiac idcardUrl workPic certPic";
    /**
     * The keys of a partner-criteria row in the marryObject table, filled the same way when
     * addProfile is given criteria.
     */
    private static final String CRITERIA = "address education healthStatus hobby houseStatus industry marryStatus maxAge minAge maxAmount "
            + "minAmount maxHeight minHeight maxWeight minWeight otherRemark vocation";
    /** The company of the last logInNewCompany. */
    static String orgId;

    /** Adds a company of its own (VIP when asked) with an admin account, logs in with it and passes over the battery settings screen. */
    static MainActivity logInNewCompany(boolean vip) {
        // The second argument is "1" for a VIP company and "0" otherwise, and the returned map
        // carries the new company's orgId.
        Map<String, Object> admin = company("0", vip ? "1" : "0", "0");
        orgId = (String) admin.get("orgId");
        return logInAs(admin);
    }

    /** Taps the home tile with this title and answers the screen it starts, to be closed with HousekeeperJobsTest.close(). */
    static <A extends Activity> ActivityController<A> tile(MainActivity main, int grid, String title, Class<A> type) {
        RecyclerView tiles = main.findViewById(grid);
        // The tiles arrive after the home screen loads, so the helper waits; row lays the grid out
        // on each poll, so newly bound tiles are found.
        waitFor(() -> row(tiles, R.id.tv_personnel_management_text, title) != null);
        // The icon view inside the tile is what carries the click, so the tap goes there rather
        // than to the row.
        tap(row(tiles, R.id.tv_personnel_management_text, title).findViewById(R.id.lt_home_icon));
        return screen(main, type);
    }

    /** Opens the activity that from asked for last, as next() does, and answers its screen. */
    static <A extends Activity> ActivityController<A> screen(Activity from, Class<A> type) {
        // getNextStartedActivity takes the intent off the queue, and the class check fails at once
        // if the tap opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Waits for the list's first page of ten, and for the second answer to it (every list fragment asks for its first
     * page twice), so that laying the list out then loads the next page.
     */
    static void firstPage(RecyclerView rows) throws InterruptedException {
        // The adapter counts one row more than the ten profiles of the first page, hence 10 + 1;
        // the same extra row is subtracted wherever profiles are counted.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10 + 1);
        // The half-second sleep gives the repeated first-page request time to be answered before
        // the caller lays the list out and so triggers the load of page two.
        Thread.sleep(500);
        waitFor(() -> true);
    }

    /** Lays the list out tall enough to hold its rows. */
    static RecyclerView layout(RecyclerView list) {
        // An unmeasured RecyclerView has no size and creates no child views, so it is measured and
        // laid out at exactly 480 by 4000 pixels, enough height for many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Lays the list out and answers its row whose view with this id shows text, or null. */
    static View row(RecyclerView list, int id, String text) {
        // Laying out first makes the children match the adapter's current data, so a row added
        // since the last pass can be found.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(id);
            // The text must match in full, labels included, so callers pass strings like "姓名：林父";
            // the first matching child wins.
            if (shown != null && shown.getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** In the list dialog a picker row opened last, taps the entry showing value. */
    static void choose(String value) {
        // Every list picker used here shows its entries in a dialog list with the id rc_language,
        // and only the dialog opened last is searched.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rc_language);
        // Entries can load after the dialog opens, so the helper waits until the wanted one is
        // laid out.
        waitFor(() -> row(list, R.id.tv_item_name, value) != null);
        tap(row(list, R.id.tv_item_name, value).findViewById(R.id.tv_item_name));
    }

    /** In the min/max dialog a height or weight row opened last, enters the range. */
    static void range(String min, String max) {
        // Both fields are set without typing, and the dialog takes them only when tv_assign is
        // tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_min)).setText(min);
        ((TextView) dialog.findViewById(R.id.et_max)).setText(max);
        tap(dialog.findViewById(R.id.tv_assign));
    }

    /** The view of the host's fragment of this type. */
    static View page(FragmentActivity host, Class<? extends Fragment> type) {
        // Only fragments the manager already holds are searched, so a ViewPager page must have
        // been created, which is why some tests set the current item before calling this.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) if (type.isInstance(fragment)) return fragment.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view and runs what the tap posted (ButterKnife's click listeners take one tap per frame). */
    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs every task the click posted, so the next tap in a test is
        // not lost and the screen's reaction has happened before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the view's text watchers but not focus or key events, so fields that react to
     * typed text still see the change.
     */
    static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }


    /** Taps opener, which opens the picture picker (SceneRecordActivity) for host; picks a new picture there and hands the upload's result back to host. */
    static void upload(Activity host, View opener) throws Exception {
        // The picker needs both storage permissions to list the device's pictures, and the grant
        // must come before the tap opens it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh picture is written for each upload so the picker always has an item at position
        // 0.
        PicturesJobsTest.picture("picture.jpg", 32, false);
        tap(opener);
        ShadowActivity.IntentForResult toScene = shadowOf(host).getNextStartedActivityForResult();
        SceneRecordActivity scene = Robolectric.buildActivity(SceneRecordActivity.class, toScene.intent).setup().get();
        // PicturesJobsTest.pick drives the picker inside the scene, choosing the first item.
        PicturesJobsTest.pick(scene, 0);
        // The scene finishes once the upload is done and its result is set; handing the result
        // over any earlier would pass nothing.
        waitFor(scene::isFinishing);
        // Robolectric does not deliver results between activities, so the scene's result is handed
        // to host by hand, as the real framework would on return.
        shadowOf(host).receiveResult(toScene.intent, shadowOf(scene).getResultCode(), shadowOf(scene).getResultIntent());
    }

    /**
     * Adds a profile to the last new company as the entry pages save one (status 配对中, every field, "" unless given as
     * key, value pairs), and its partner criteria when some are given after "criteria".
     */
    static Map<String, Object> addProfile(String... pairs) {
        // The whole row is built and inserted under the store's lock, as every direct store access
        // in these tests is.
        synchronized (server.store) {
            Map<String, Object> row = new LinkedHashMap<>();
            // Starting every field at "" matches a row saved from the entry pages, where an
            // untouched field arrives empty.
            for (String key : FIELDS.split(" ")) row.put(key, "");
            row.put("orgId", orgId);
            // Status "1" is 配对中, the state a newly entered profile is listed in; the details test
            // later sees "2" shown as 已配对.
            row.put("status", "1");
            // into is where the next pairs go; it is the profile row until "criteria" switches it
            // to a fresh criteria row.
            Map<String, Object> into = row;
            for (int i = 0; i < pairs.length; i++) {
                // Everything after "criteria" lands in the criteria row, so a key may appear on
                // both sides; the details profile's "education" gives 7 to the person and 6 to the
                // partner criteria.
                if (pairs[i].equals("criteria")) {
                    into = new LinkedHashMap<>();
                    for (String key : CRITERIA.split(" ")) into.put(key, "");
                } else into.put(pairs[i], pairs[++i]);
            }
            server.store.insert("marry", row);
            // A criteria row exists only when "criteria" was given, and it is tied to the profile
            // through the row's id, read after the insert.
            if (into != row) {
                into.put("marryId", row.get("id"));
                server.store.insert("marryObject", into);
            }
            // Callers change the returned row after the call, as the decoys' names and the paired
            // profile's status show.
            return row;
        }
    }

    /** The id of the tag of this type with this value. */
    static String tag(String type, String value) {
        synchronized (server.store) {
            // Several tags can share a value, so the type narrows them; the first match of both
            // wins, and with none the helper fails with the value it sought.
            for (Map<String, Object> tag : server.store.find("tag", "value", value)) if (type.equals(tag.get("type"))) return (String) tag.get("id");
        }
        throw new AssertionError("no tag " + value);
    }

    /** The profile rows of the server with this name. */
    static Map<String, Object> profile(String name) {
        synchronized (server.store) {
            // first answers null when no row has the name, which the delete check relies on.
            return server.store.first("marry", "realName", name);
        }
    }

    @Test
    public void entersANewProfileInFourPagesThatThenShowsInTheList() throws Exception {
        // A company of its own keeps the new profiles apart from other tests' rows in the shared
        // store.
        MainActivity main = logInNewCompany(false);
        ActivityController<MatchmakingActivity> adding = tile(main, R.id.rc_list_personnel_management, "新增婚介", MatchmakingActivity.class);
        MatchmakingActivity add = adding.get();
        View identity = page(add, MatchmakingIdentityFragment.class);
        // Seven digits are too few for a mobile number, so the first press of next stops on the
        // phone check.
        type(identity, R.id.et_phone, "1391234");
        click(add, R.id.tv_next);
        waitForToast("请输入正确的手机号");
        type(identity, R.id.et_phone, "13912345678");
        click(add, R.id.tv_next);
        // The page checks the phone before the name and the name before the ID number, so each
        // press of next shows the next check's toast in turn.
        waitForToast("请输入正确的姓名");

        upload(add, identity.findViewById(R.id.lt_id_upload));
        assertEquals(View.VISIBLE, identity.findViewById(R.id.img_have_add).getVisibility());
        // The card's address is kept to compare with the saved idcardUrl once the first page has
        // been saved.
        String card = Constants.hIdcardAddress;
        type(identity, R.id.et_name, "林婚介");
        click(add, R.id.tv_next);
        waitForToast("请输入正确的身份证号");
        type(identity, R.id.et_h_idcard, "11010519901231002X");
        // Typing the ID number fills the birthday from its date digits, 19901231, and the sex from
        // its even 17th digit.
        waitFor(() -> text(identity, R.id.tv_h_birthday).equals("1990-12-31"));
        upload(add, identity.findViewById(R.id.lt_personal_head));
        assertEquals(View.VISIBLE, identity.findViewById(R.id.img_myhead).getVisibility());

        tap(identity.findViewById(R.id.lt_currentaddress));
        // peek leaves the intent queued for next() to take, while keeping it here for handing the
        // map's result back afterwards.
        Intent toMap = shadowOf(add).peekNextStartedActivityForResult().intent;
        SelectorMapActivity map = next(add, SelectorMapActivity.class);
        ScreenTest.type(map, R.id.et_province, "浙江省");
        ScreenTest.type(map, R.id.et_city, "杭州市");
        ScreenTest.type(map, R.id.et_address, "西湖区文三路1号");
        click(map, R.id.tv_confirm);
        // The address fields come back only in the map's result, which is relayed by hand as
        // upload does.
        shadowOf(add).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("西湖区文三路1号", text(identity, R.id.tv_now_address));

        tap(identity.findViewById(R.id.lt_nation));
        choose("回族");
        tap(identity.findViewById(R.id.lt_maritalstatus));
        choose("离异");
        tap(identity.findViewById(R.id.lt_houseStatus));
        choose("有");
        tap(identity.findViewById(R.id.lt_blood));
        // Blood type and education use dialogs of fixed buttons, not lists, so the wanted button
        // is tapped directly.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_a_type));
        tap(identity.findViewById(R.id.lt_education));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_undergraduate));
        assertEquals("离异", text(identity, R.id.tv_maritalstatus));
        type(identity, R.id.et_height, "165");
        type(identity, R.id.et_income, "8000");
        // The identity page is saved when the wizard leaves it, which is why the profile can be
        // read from the store right after.
        HousekeeperJobsTest.nextPage(add, 1);

        View family = page(add, MatchmakingFamilyFragment.class);
        Map<String, Object> saved = profile("林婚介");
        // Sex "2" comes from the ID number, marryStatus "2" from 离异, houseStatus "2" from 有,
        // education "7" from 本科, and minIncome from the income field.
        assertEquals(Arrays.asList("13912345678", "2", "1990-12-31", "西湖区文三路1号", "浙江省", "杭州市", "2", "2", "A", "7", "165", "8000", card),
                Arrays.asList(saved.get("mobile"), saved.get("sex"), saved.get("brithday"), saved.get("address"), saved.get("addressProvince"),
                        saved.get("adressCity"), saved.get("marryStatus"), saved.get("houseStatus"), saved.get("bloodType"), saved.get("education"),
                        saved.get("height"), saved.get("minIncome"), saved.get("idcardUrl")));
        // The head picture is stored as a server file address, like the ID card.
        assertTrue(((String) saved.get("headImg")).startsWith(BuildConfig.BASE_URL + "/files/"));

        // Each family member is saved on its own as it is added, and each add answers with its own
        // toast.
        for (String name : new String[]{"林父", "林母"}) {
            tap(family.findViewById(R.id.tv_family_add));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.et_name)).setText(name);
            ((TextView) dialog.findViewById(R.id.et_relation)).setText("父母");
            tap(dialog.findViewById(R.id.tv_assign));
            waitForToast("添加成功");
        }
        RecyclerView members = family.findViewById(R.id.rc_list_family);
        // The family rows show the name with its label, so the search includes the "姓名：" prefix.
        tap(row(members, R.id.tv_family_name, "姓名：林父").findViewById(R.id.tv_f_delete));
        // Deleting asks first, and the member is removed only on the confirm button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        // The list drops the deleted row once the server answers, so the test waits before reading
        // the store.
        waitFor(() -> members.getAdapter().getItemCount() == 1);
        synchronized (server.store) {
            List<Map<String, Object>> kept = server.store.find("marryFamily", "marryId", (String) saved.get("id"));
            assertEquals("林母", kept.get(0).get("realName"));
            assertEquals(1, kept.size());
        }
        click(add, R.id.tv_next);

        View spouse = page(add, MatchmakingSpouseFragment.class);
        tap(spouse.findViewById(R.id.lt_age));
        // The lt_age2 option stands for the 30 to 39 range, as the saved minAge and maxAge below
        // confirm.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lt_age2));
        tap(spouse.findViewById(R.id.lt_height));
        range("170", "185");
        tap(spouse.findViewById(R.id.lt_education));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_junior_college));
        tap(spouse.findViewById(R.id.lt_industry));
        choose("教育");
        type(spouse, R.id.et_s_income, "6000");
        type(spouse, R.id.et_other_need, "不吸烟");
        HousekeeperJobsTest.nextPage(add, 3);
        synchronized (server.store) {
            Map<String, Object> object = server.store.first("marryObject", "marryId", (String) saved.get("id"));
            // The saved codes follow the picks: 大专 is "6", 教育 is "2", and the income and
            // other-needs fields go to minAmount and otherRemark.
            assertEquals(Arrays.asList("30", "39", "170", "185", "6", "2", "6000", "不吸烟"), Arrays.asList(object.get("minAge"), object.get("maxAge"),
                    object.get("minHeight"), object.get("maxHeight"), object.get("education"), object.get("industry"), object.get("minAmount"), object.get("otherRemark")));
        }

        View photos = page(add, MatchmakingPhotosFragment.class);
        RecyclerView work = photos.findViewById(R.id.rc_photo_life_work);
        // The work-photo grid's first cell is the one that opens the picker.
        upload(add, layout(work).getChildAt(0).findViewById(R.id.img_item_upphoto));
        // On the last page the next button reads 完成 and saves the whole profile.
        assertEquals("完成", text(add.getWindow().getDecorView(), R.id.tv_next));
        click(add, R.id.tv_next);
        waitFor(add::isFinishing);
        // The finished entry screen is closed through its controller before the home screen is
        // used again.
        HousekeeperJobsTest.close(adding);
        assertTrue(((String) profile("林婚介").get("workPic")).startsWith(BuildConfig.BASE_URL + "/files/"));

        // A second profile given only an age and other needs keeps the first one's height, education and industry out.
        ActivityController<MatchmakingActivity> again = tile(main, R.id.rc_list_personnel_management, "新增婚介", MatchmakingActivity.class);
        View second = page(again.get(), MatchmakingIdentityFragment.class);
        type(second, R.id.et_phone, "13912345679");
        type(second, R.id.et_name, "周婚介");
        type(second, R.id.et_h_idcard, "110105198801010011");
        waitFor(() -> text(second, R.id.tv_h_birthday).equals("1988-01-01"));
        // Two page moves take the second profile past its family page with no members added.
        HousekeeperJobsTest.nextPage(again.get(), 1);
        HousekeeperJobsTest.nextPage(again.get(), 2);
        View secondCriteria = page(again.get(), MatchmakingSpouseFragment.class);
        tap(secondCriteria.findViewById(R.id.lt_age));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lt_age2));
        type(secondCriteria, R.id.et_other_need, "爱运动");
        HousekeeperJobsTest.nextPage(again.get(), 3);
        synchronized (server.store) {
            Map<String, Object> object = server.store.first("marryObject", "marryId", (String) profile("周婚介").get("id"));
            // Each field the second profile left alone stays "", showing the spouse page starts
            // empty for a new profile.
            assertEquals(Arrays.asList("30", "", "", "", "", "爱运动"), Arrays.asList(object.get("minAge"), object.get("minHeight"),
                    object.get("education"), object.get("industry"), object.get("minAmount"), object.get("otherRemark")));
        }
        HousekeeperJobsTest.close(again);

        SearchMatchmakingListActivity list = tile(main, R.id.rc_list_personnel_management, "婚介查询", SearchMatchmakingListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitFor(() -> row(rows, R.id.tv_item_name, "林婚介") != null);
        View shown = row(rows, R.id.tv_item_name, "林婚介");
        // The list row turns the stored codes into words: sex "2" shows 女, education "7" shows 本科,
        // and status "1" shows 配对中.
        assertEquals(Arrays.asList("女", "本科", "配对中", "地址：西湖区文三路1号"), Arrays.asList(text(shown, R.id.tv_item_sex),
                text(shown, R.id.tv_item_education), text(shown, R.id.tv_item_state), text(shown, R.id.tv_item_adress)));
    }

    @Test
    public void showsAProfileThenCallsPreviewsChangesStatusSharesMatchesAndDeletes() throws Exception {
        MainActivity main = logInNewCompany(false);
        String files = BuildConfig.BASE_URL + "/files/";
        // her has a partner-criteria row with a 30 to 39 age range, education 6, a height of 170
        // to 185 and one hobby tag, and the other three are male candidates.
        Map<String, Object> her = addProfile("realName", "周女士", "sex", "2", "brithday", "1992-05-01", "education", "7", "mobile", "13700000001",
                "headImg", files + "head.jpg", "workPic", files + "w1.jpg," + files + "w2.jpg", "marryStatus", "1", "famousFamily", tag("42", "回族"),
                "vocation", tag("41", "教师"), "criteria", "minAge", "30", "maxAge", "39", "education", "6", "minHeight", "170", "maxHeight", "185",
                "marryStatus", "1", "hobby", tag("40", "旅游"));
        addProfile("realName", "王先生", "sex", "1", "brithday", "1991-03-01", "education", "8", "height", "178", "marryStatus", "1");
        Map<String, Object> paired = addProfile("realName", "吴先生", "sex", "1", "brithday", "1990-03-01", "education", "7", "height", "175", "marryStatus", "1");
        // 吴先生 is moved to status "2", already paired, before any screen reads the store.
        paired.put("status", "2");
        // 郑先生 differs from 吴先生 only in his 1970 birth year and his status.
        addProfile("realName", "郑先生", "sex", "1", "brithday", "1970-03-01", "education", "7", "height", "175", "marryStatus", "1");

        SearchMatchmakingListActivity list = tile(main, R.id.rc_list_personnel_management, "婚介查询", SearchMatchmakingListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitFor(() -> row(rows, R.id.tv_item_name, "周女士") != null);
        tap(row(rows, R.id.tv_item_name, "周女士").findViewById(R.id.lt_item_button));
        ActivityController<MatchmakingDetailsActivity> detailScreen = screen(list, MatchmakingDetailsActivity.class);
        MatchmakingDetailsActivity details = detailScreen.get();
        View shown = details.getWindow().getDecorView();
        waitFor(() -> text(shown, R.id.tv_m_name).equals("周女士"));
        // The details page turns codes and tag ids back into words: education "7" is 本科,
        // marryStatus "1" is 未婚, and the tag ids show their values.
        assertEquals(Arrays.asList("女", "学历：本科", "配对中", "未婚", "民族：回族", "教师"), Arrays.asList(text(shown, R.id.tv_m_sex),
                text(shown, R.id.tv_m_education), text(shown, R.id.tv_h_state), text(shown, R.id.tv_m_maritalstatus), text(shown, R.id.tv_m_famousFamily),
                text(shown, R.id.tv_m_vocation)));
        // Each criterion is written as a label and value followed by ", ", so the hobby part ends
        // the text with that separator.
        assertTrue(text(shown, R.id.tv_m_spouse), text(shown, R.id.tv_m_spouse).endsWith("性趣爱好：旅游, "));
        assertTrue(text(shown, R.id.tv_m_spouse), text(shown, R.id.tv_m_spouse).startsWith("年龄：30——39, 学历：大专, 身高：170——185, 婚姻状况：未婚, "));

        tap(details.findViewById(R.id.tv_call));
        // Calling starts an activity whose data is a tel: URI for the profile's mobile number.
        assertEquals("tel:13700000001", shadowOf(details).getNextStartedActivity().getDataString());
        tap(details.findViewById(R.id.img_head));
        Intent preview = shadowOf(details).getNextStartedActivity();
        // The head picture opens the preview with index "2" and a list holding just the head
        // picture's path.
        assertEquals(Arrays.asList(PreviewImageActivity.class.getName(), "2", files + "head.jpg"), Arrays.asList(preview.getComponent().getClassName(),
                preview.getStringExtra("index"), preview.<ImageEntity>getParcelableArrayListExtra("preview_images").get(0).getPath()));
        tap(layout(details.findViewById(R.id.rc_life_photo)).getChildAt(1).findViewById(R.id.img_item_upphoto));
        preview = shadowOf(details).getNextStartedActivity();
        assertEquals(1, preview.getIntExtra("setIndex", 0));
        // The two work pictures, stored comma-separated in workPic, reach the preview as two
        // entries, opened on the tapped one at position 1.
        assertEquals(2, preview.getParcelableArrayListExtra("preview_images").size());

        menu(details, "修改状态");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ispair));
        // Choosing 已配对 updates the shown state after the server answers, and the stored row's
        // status becomes "2".
        waitFor(() -> text(shown, R.id.tv_h_state).equals("已配对"));
        assertEquals("2", her.get("status"));
        menu(details, "分享");
        // Sharing goes through WeChat, and with no WeChat client on the test device the page only
        // shows this toast.
        waitForToast("您还未安装微信客户端");

        tap(details.findViewById(R.id.lt_matching));
        // The matching screen starts only after the tap's work completes, so the test waits for it
        // before screen() takes the intent.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        ActivityController<MatchmakingMatchingListActivity> match = screen(details, MatchmakingMatchingListActivity.class);
        MatchmakingMatchingListActivity matching = match.get();
        RecyclerView partners = matching.findViewById(R.id.rc_list);
        waitFor(() -> row(partners, R.id.tv_item_name, "吴先生") != null);
        // Two candidates match, 王先生 and 吴先生, and the one is the adapter's extra row; 郑先生 is left
        // out.
        assertEquals(2, layout(partners).getAdapter().getItemCount() - 1);
        // 王先生 is the first row of the matches.
        assertEquals(row(partners, R.id.tv_item_name, "王先生"), partners.getChildAt(0));
        HousekeeperJobsTest.close(match);

        menu(details, "删除");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        waitFor(details::isFinishing);
        HousekeeperJobsTest.close(detailScreen);
        // After the delete, no row with her name is left in the store.
        assertEquals(null, profile("周女士"));
    }

    @Test
    public void pagesSearchesAndFiltersTheListAndPicksAPersonForTheBlacklist() throws Exception {
        MainActivity main = logInNewCompany(false);
        // The target matches every filter set below; the values come as key, value pairs, so pair
        // i has its value at index 2i+1.
        String[] target = {"sex", "2", "brithday", "1996-06-01", "address", "杭州市西湖区", "minIncome", "9000", "education", "7", "marryStatus", "1",
                "industry", "2", "houseStatus", "2", "healthStatus", "1", "height", "165", "mobile", "13600000000"};
        // The decoys' values replace the first ten pair values in order, sex through height, each
        // a value the filter rejects.
        String[] decoys = {"1", "1980-06-01", "宁波市", "3000", "5", "2", "3", "1", "3", "190"};
        addProfile(target).put("realName", "筛选目标");
        for (int i = 0; i < decoys.length; i++) {
            String[] decoy = target.clone();
            // For i = 0 the decoy gets sex "1", for i = 9 height "190", so each decoy fails
            // exactly one filter and the final filter must keep only the target.
            decoy[2 * i + 1] = decoys[i];
            addProfile(decoy).put("realName", "筛选干扰" + i);
        }

        ActivityController<SearchMatchmakingListActivity> screen = tile(main, R.id.rc_list_personnel_management, "婚介查询", SearchMatchmakingListActivity.class);
        SearchMatchmakingListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        // Eleven profiles exist, ten of which fill the first page; laying the list out afterwards
        // loads the eleventh.
        firstPage(rows);
        waitFor(() -> layout(rows).getAdapter().getItemCount() == 11 + 1);
        ScreenTest.type(list, R.id.et_keyword, "目标");
        // The keyword matches only the name 筛选目标, since the decoys are named 筛选干扰 followed by
        // their index.
        waitFor(() -> layout(rows).getAdapter().getItemCount() == 1 + 1 && row(rows, R.id.tv_item_name, "筛选目标") != null);
        ScreenTest.type(list, R.id.et_keyword, "");
        // Clearing the keyword brings all eleven profiles back before the filter screen is used.
        waitFor(() -> layout(rows).getAdapter().getItemCount() == 11 + 1);

        tap(list.findViewById(R.id.lt_search));
        // The filter screen answers through a result, which is relayed to the list by hand below.
        ShadowActivity.IntentForResult toFilter = shadowOf(list).getNextStartedActivityForResult();
        SearchMatchmakingActivity filter = Robolectric.buildActivity(SearchMatchmakingActivity.class, toFilter.intent).setup().get();
        tap(filter.findViewById(R.id.rb_female));
        tap(filter.findViewById(R.id.lt_age));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lt_age2));
        ScreenTest.type(filter, R.id.et_addres, "杭州");
        ScreenTest.type(filter, R.id.et_s_income, "8000");
        tap(filter.findViewById(R.id.lt_education));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_undergraduate));
        tap(filter.findViewById(R.id.lt_maritalstatus));
        choose("未婚");
        tap(filter.findViewById(R.id.lt_industry));
        choose("教育");
        tap(filter.findViewById(R.id.lt_houseStatus));
        choose("有");
        tap(filter.findViewById(R.id.lt_healthStatus));
        choose("健康");
        tap(filter.findViewById(R.id.lt_height));
        range("160", "170");
        // The confirm button ends the filter screen with the picks as its result.
        tap(filter.findViewById(R.id.tv_beagen_screen));
        shadowOf(list).receiveResult(toFilter.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> layout(rows).getAdapter().getItemCount() == 1 + 1 && row(rows, R.id.tv_item_name, "筛选目标") != null);
        // Opened again, the filter screen shows the picks and keeps them.
        tap(list.findViewById(R.id.lt_search));
        toFilter = shadowOf(list).getNextStartedActivityForResult();
        // A second filter screen is built from the list's next intent, so the picks it shows come
        // from the list or from static state, not from the first screen.
        View again = Robolectric.buildActivity(SearchMatchmakingActivity.class, toFilter.intent).setup().get().getWindow().getDecorView();
        assertEquals(Arrays.asList("未婚", "教育", "有", "健康", "本科", "160 —— 170"), Arrays.asList(text(again, R.id.tv_maritalstatus),
                text(again, R.id.tv_industry), text(again, R.id.tv_houseStatus), text(again, R.id.tv_healthStatus), text(again, R.id.tv_education),
                text(again, R.id.tv_height)));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_female)).isChecked());
        tap(again.findViewById(R.id.tv_beagen_screen));
        // The Constants.mSS fields hold the chosen codes: 未婚 "1", 教育 "2", 有 "2", 健康 "1", 本科 "7"
        // and female "2", the same codes the target was seeded with.
        assertEquals(Arrays.asList("1", "2", "2", "1", "7", "2"), Arrays.asList(Constants.mSSMaritalstatus, Constants.mSSIndustry, Constants.mSSHouseStatus,
                Constants.mSSHealthStatus, Constants.mSSEducation, Constants.mSSex));
        HousekeeperJobsTest.close(screen);

        // The blacklist's person picker opens the list in pick mode: a tapped row is the pick, and the list closes.
        ActivityController<SearchMatchmakingListActivity> pick = Robolectric.buildActivity(SearchMatchmakingListActivity.class,
                new Intent().putExtra("inIndex", "1")).setup();
        SearchMatchmakingListActivity picker = pick.get();
        RecyclerView people = picker.findViewById(R.id.rc_list);
        waitFor(() -> row(people, R.id.tv_item_name, "筛选目标") != null);
        tap(row(people, R.id.tv_item_name, "筛选目标").findViewById(R.id.lt_item_button));
        assertTrue(picker.isFinishing());
        // The picked profile is left in Constants.visitorList for the blacklist screen to read.
        assertEquals(Arrays.asList("筛选目标", "13600000000"), Arrays.asList(Constants.visitorList.getRealName(), Constants.visitorList.getMobile()));
        HousekeeperJobsTest.close(pick);
    }

    @Test
    public void editsEachPageOfAProfileFromItsDetails() throws Exception {
        MainActivity main = logInNewCompany(false);
        String files = BuildConfig.BASE_URL + "/files/";
        // her holds a 满族 tag, two work pictures and criteria, so each of the edit screen's pages
        // has something to show.
        Map<String, Object> her = addProfile("realName", "钱女士", "sex", "2", "brithday", "1992-05-01", "idcardNo", "11010519920501002X",
                "mobile", "13700000002", "marryStatus", "1", "education", "7", "minIncome", "7000", "famousFamily", tag("42", "满族"), "workPic", files + "w1.jpg," + files + "w2.jpg",
                "criteria", "minAge", "30", "maxAge", "39", "education", "6", "minAmount", "5000");
        SearchMatchmakingListActivity list = tile(main, R.id.rc_list_personnel_management, "婚介查询", SearchMatchmakingListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitFor(() -> row(rows, R.id.tv_item_name, "钱女士") != null);
        tap(row(rows, R.id.tv_item_name, "钱女士").findViewById(R.id.lt_item_button));
        ActivityController<MatchmakingDetailsActivity> shown = Robolectric.buildActivity(MatchmakingDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        MatchmakingDetailsActivity details = shown.get();
        // The edit screen fills its fields from Constants.matchmakingResumeEntity, so the details
        // must finish loading it before editing starts.
        waitFor(() -> Constants.matchmakingResumeEntity != null);

        tap(details.findViewById(R.id.lt_h_edit));
        ActivityController<MatchmakingActivity> editScreen = screen(details, MatchmakingActivity.class);
        MatchmakingActivity edit = editScreen.get();
        View identity = page(edit, MatchmakingIdentityFragment.class);
        // Every field is filled from the loaded profile, and the next button already reads 完成, so
        // one press saves the edit.
        assertEquals(Arrays.asList("钱女士", "满族", "未婚", "本科", "7000", "完成"), Arrays.asList(text(identity, R.id.et_name), text(identity, R.id.tv_nation),
                text(identity, R.id.tv_maritalstatus), text(identity, R.id.tv_education), text(identity, R.id.et_income), text(edit.getWindow().getDecorView(), R.id.tv_next)));
        waitFor(() -> text(identity, R.id.tv_h_birthday).equals("1992-05-01"));
        type(identity, R.id.et_name, "钱小姐");
        click(edit, R.id.tv_next);
        waitFor(edit::isFinishing);
        HousekeeperJobsTest.close(editScreen);
        // Only the name changed; the mobile and marital status kept their stored values through
        // the save.
        assertEquals(Arrays.asList("钱小姐", "13700000002", "1"), Arrays.asList(her.get("realName"), her.get("mobile"), her.get("marryStatus")));

        // Pausing and resuming the details reloads the profile, so the next edit starts from the
        // renamed one.
        shown.pause().resume();
        waitFor(() -> "钱小姐".equals(Constants.matchmakingResumeEntity.getInfo().getRealName()));
        tap(details.findViewById(R.id.lt_h_edit));
        ActivityController<MatchmakingActivity> spouseScreen = screen(details, MatchmakingActivity.class);
        MatchmakingActivity spouse = spouseScreen.get();
        // The pager is moved straight to the partner-criteria page, which must exist before page()
        // can find its fragment.
        spouse.<ViewPager>findViewById(R.id.vp_viewpager).setCurrentItem(2);
        View criteria = page(spouse, MatchmakingSpouseFragment.class);
        // The criteria page shows the stored range as 30——39, education 6 as 大专, and minAmount as
        // the income.
        assertEquals(Arrays.asList("30——39", "大专", "5000"), Arrays.asList(text(criteria, R.id.tv_age), text(criteria, R.id.tv_education),
                text(criteria, R.id.et_s_income)));
        type(criteria, R.id.et_s_income, "6000");
        click(spouse, R.id.tv_next);
        waitFor(spouse::isFinishing);
        HousekeeperJobsTest.close(spouseScreen);
        synchronized (server.store) {
            Map<String, Object> object = server.store.first("marryObject", "marryId", (String) her.get("id"));
            // Only minAmount changed; the age range and education were sent again with their old
            // values.
            assertEquals(Arrays.asList("30", "39", "6", "6000"), Arrays.asList(object.get("minAge"), object.get("maxAge"), object.get("education"), object.get("minAmount")));
        }

        shown.pause().resume();
        tap(details.findViewById(R.id.lt_h_edit));
        ActivityController<MatchmakingActivity> photosScreen = screen(details, MatchmakingActivity.class);
        MatchmakingActivity photos = photosScreen.get();
        photos.<ViewPager>findViewById(R.id.vp_viewpager).setCurrentItem(3);
        RecyclerView work = page(photos, MatchmakingPhotosFragment.class).findViewById(R.id.rc_photo_life_work);
        // Three cells: the two stored work pictures and the cell that adds one.
        assertEquals(3, layout(work).getChildCount());
        // The first cell's delete removes w1.jpg once the dialog's confirm is tapped.
        tap(work.getChildAt(0).findViewById(R.id.tv_delet));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        click(photos, R.id.tv_next);
        waitFor(photos::isFinishing);
        HousekeeperJobsTest.close(photosScreen);
        // With w1.jpg gone, workPic keeps just the second address and no separator.
        assertEquals(files + "w2.jpg", her.get("workPic"));
        HousekeeperJobsTest.close(shown);
    }

    @Test
    public void aCompanySeesOnlyItsOwnProfilesAndAFamilyMemberWaitsForTheSavedProfile() {
        logInNewCompany(false);
        // The profile goes to the first company, since orgId still holds that company when it is
        // added.
        addProfile("realName", "孙女士", "sex", "2");
        // Logging in as a second company replaces orgId, and that company owns no profiles.
        MainActivity other = logInNewCompany(false);
        SearchMatchmakingListActivity list = tile(other, R.id.rc_list_personnel_management, "婚介查询", SearchMatchmakingListActivity.class).get();
        // The list shows its 暂无数据 view when the company has no profiles.
        waitFor(() -> find(list.findViewById(R.id.refresh_layout), View.class, "暂无数据") != null);

        ActivityController<MatchmakingActivity> adding = tile(other, R.id.rc_list_personnel_management, "新增婚介", MatchmakingActivity.class);
        MatchmakingActivity add = adding.get();
        // The pager is moved to the family page without the identity page ever being saved, so no
        // profile exists to add a member to.
        add.<ViewPager>findViewById(R.id.vp_viewpager).setCurrentItem(1);
        tap(page(add, MatchmakingFamilyFragment.class).findViewById(R.id.tv_family_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("孙父");
        tap(dialog.findViewById(R.id.tv_assign));
        // The server has no saved profile for the member to belong to and answers with this toast.
        waitForToast("婚介信息不存在");
        // The dialog stays open after the refusal, so the entered member is not lost.
        assertTrue(dialog.isShowing());
        HousekeeperJobsTest.close(adding);
    }
}
