package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.matchmaking.MatchmakingActivity;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingFamilyFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingIdentityFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingPhotosFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingSpouseFragment;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchMatchmakingListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Matchmaking profiles: enter one in four pages, edit it, find it in the list and filter, its details and matching. */
public class MatchmakingJobsTest extends ScreenTest {
    private static int companies;

    /** Adds a company of its own (VIP when asked) with an admin account, logs in with it and passes over the battery settings screen. */
    static MainActivity logInNewCompany(boolean vip) {
        String mobile = String.format("1367710%04d", ++companies);
        synchronized (server.store) {
            Map<String, Object> org = new LinkedHashMap<>(seededOrg());
            org.put("companyName", "婚介测试公司" + companies);
            org.put("vipStatus", vip ? "1" : "0");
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
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), mobile, "123456");
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static Map<String, Object> seededOrg() {
        return server.store.table("org").get(server.store.first("account", "mobile", "13800000000").get("orgId"));
    }

    /** Taps the home tile with this title and answers the activity it starts. */
    static <A extends Activity> A tile(MainActivity main, int grid, String title, Class<A> type) {
        RecyclerView tiles = main.findViewById(grid);
        waitFor(() -> row(tiles, R.id.tv_personnel_management_text, title) != null);
        tap(row(tiles, R.id.tv_personnel_management_text, title).findViewById(R.id.lt_home_icon));
        return next(main, type);
    }

    /** Lays the list out tall enough to hold its rows. */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Lays the list out and answers its row whose view with this id shows text, or null. */
    static View row(RecyclerView list, int id, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(id);
            if (shown != null && shown.getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** In the list dialog a picker row opened last, taps the entry showing value. */
    static void choose(String value) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rc_language);
        waitFor(() -> row(list, R.id.tv_item_name, value) != null);
        tap(row(list, R.id.tv_item_name, value).findViewById(R.id.tv_item_name));
    }

    /** The view of the host's fragment of this type. */
    static View page(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) if (type.isInstance(fragment)) return fragment.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view and runs what the tap posted (ButterKnife's click listeners take one tap per frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps opener, which opens the picture picker (SceneRecordActivity) for host; picks a new picture there and hands the upload's result back to host. */
    static void upload(Activity host, View opener) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PicturesJobsTest.picture("picture.jpg", 32, false);
        tap(opener);
        ShadowActivity.IntentForResult toScene = shadowOf(host).getNextStartedActivityForResult();
        SceneRecordActivity scene = Robolectric.buildActivity(SceneRecordActivity.class, toScene.intent).setup().get();
        PicturesJobsTest.pick(scene, 0);
        waitFor(scene::isFinishing);
        shadowOf(host).receiveResult(toScene.intent, shadowOf(scene).getResultCode(), shadowOf(scene).getResultIntent());
    }

    /** The profile rows of the server with this name. */
    static Map<String, Object> profile(String name) {
        synchronized (server.store) {
            return server.store.first("marry", "realName", name);
        }
    }

    @Test
    public void entersANewProfileInFourPagesThatThenShowsInTheList() throws Exception {
        MainActivity main = logInNewCompany(false);
        MatchmakingActivity add = tile(main, R.id.rc_list_personnel_management, "新增婚介", MatchmakingActivity.class);
        View identity = page(add, MatchmakingIdentityFragment.class);
        type(identity, R.id.et_phone, "1391234");
        click(add, R.id.tv_next);
        waitForToast("请输入正确的手机号");
        type(identity, R.id.et_phone, "13912345678");
        click(add, R.id.tv_next);
        waitForToast("请输入正确的姓名");

        upload(add, identity.findViewById(R.id.lt_id_upload));
        assertEquals(View.VISIBLE, identity.findViewById(R.id.img_have_add).getVisibility());
        String card = Constants.hIdcardAddress;
        type(identity, R.id.et_name, "林婚介");
        click(add, R.id.tv_next);
        waitForToast("请输入正确的身份证号");
        type(identity, R.id.et_h_idcard, "11010519901231002X");
        waitFor(() -> text(identity, R.id.tv_h_birthday).equals("1990-12-31"));
        upload(add, identity.findViewById(R.id.lt_personal_head));
        assertEquals(View.VISIBLE, identity.findViewById(R.id.img_myhead).getVisibility());

        tap(identity.findViewById(R.id.lt_currentaddress));
        android.content.Intent toMap = shadowOf(add).peekNextStartedActivityForResult().intent;
        SelectorMapActivity map = next(add, SelectorMapActivity.class);
        ScreenTest.type(map, R.id.et_province, "浙江省");
        ScreenTest.type(map, R.id.et_city, "杭州市");
        ScreenTest.type(map, R.id.et_address, "西湖区文三路1号");
        click(map, R.id.tv_confirm);
        shadowOf(add).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("西湖区文三路1号", text(identity, R.id.tv_now_address));

        tap(identity.findViewById(R.id.lt_nation));
        choose("回族");
        tap(identity.findViewById(R.id.lt_maritalstatus));
        choose("离异");
        tap(identity.findViewById(R.id.lt_houseStatus));
        choose("有");
        tap(identity.findViewById(R.id.lt_blood));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_a_type));
        tap(identity.findViewById(R.id.lt_education));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_undergraduate));
        assertEquals("离异", text(identity, R.id.tv_maritalstatus));
        type(identity, R.id.et_height, "165");
        type(identity, R.id.et_income, "8000");
        click(add, R.id.tv_next);

        View family = page(add, MatchmakingFamilyFragment.class);
        waitFor(() -> add.<android.support.v4.view.ViewPager>findViewById(R.id.vp_viewpager).getCurrentItem() == 1);
        Map<String, Object> saved = profile("林婚介");
        assertEquals(Arrays.asList("13912345678", "2", "1990-12-31", "西湖区文三路1号", "浙江省", "杭州市", "2", "2", "A", "7", "165", "8000", card),
                Arrays.asList(saved.get("mobile"), saved.get("sex"), saved.get("brithday"), saved.get("address"), saved.get("addressProvince"),
                        saved.get("adressCity"), saved.get("marryStatus"), saved.get("houseStatus"), saved.get("bloodType"), saved.get("education"),
                        saved.get("height"), saved.get("minIncome"), saved.get("idcardUrl")));
        assertTrue(((String) saved.get("headImg")).startsWith(BuildConfig.BASE_URL + "/files/"));

        for (String name : new String[]{"林父", "林母"}) {
            tap(family.findViewById(R.id.tv_family_add));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.et_name)).setText(name);
            ((TextView) dialog.findViewById(R.id.et_relation)).setText("父母");
            tap(dialog.findViewById(R.id.tv_assign));
            waitForToast("添加成功");
        }
        RecyclerView members = family.findViewById(R.id.rc_list_family);
        tap(row(members, R.id.tv_family_name, "姓名：林父").findViewById(R.id.tv_f_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        waitFor(() -> members.getAdapter().getItemCount() == 1);
        synchronized (server.store) {
            List<Map<String, Object>> kept = server.store.find("marryFamily", "marryId", (String) saved.get("id"));
            assertEquals("林母", kept.get(0).get("realName"));
            assertEquals(1, kept.size());
        }
        click(add, R.id.tv_next);

        View spouse = page(add, MatchmakingSpouseFragment.class);
        tap(spouse.findViewById(R.id.lt_age));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lt_age2));
        tap(spouse.findViewById(R.id.lt_height));
        Dialog heights = ShadowDialog.getLatestDialog();
        ((TextView) heights.findViewById(R.id.et_min)).setText("170");
        ((TextView) heights.findViewById(R.id.et_max)).setText("185");
        tap(heights.findViewById(R.id.tv_assign));
        tap(spouse.findViewById(R.id.lt_education));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_junior_college));
        tap(spouse.findViewById(R.id.lt_industry));
        choose("教育");
        type(spouse, R.id.et_s_income, "6000");
        type(spouse, R.id.et_other_need, "不吸烟");
        click(add, R.id.tv_next);
        waitFor(() -> add.<android.support.v4.view.ViewPager>findViewById(R.id.vp_viewpager).getCurrentItem() == 3);
        synchronized (server.store) {
            Map<String, Object> object = server.store.first("marryObject", "marryId", (String) saved.get("id"));
            assertEquals(Arrays.asList("30", "39", "170", "185", "6", "2", "6000", "不吸烟"), Arrays.asList(object.get("minAge"), object.get("maxAge"),
                    object.get("minHeight"), object.get("maxHeight"), object.get("education"), object.get("industry"), object.get("minAmount"), object.get("otherRemark")));
        }

        View photos = page(add, MatchmakingPhotosFragment.class);
        RecyclerView work = photos.findViewById(R.id.rc_photo_life_work);
        upload(add, layout(work).getChildAt(0).findViewById(R.id.img_item_upphoto));
        assertEquals("完成", text(add.getWindow().getDecorView(), R.id.tv_next));
        click(add, R.id.tv_next);
        waitFor(add::isFinishing);
        assertTrue(((String) profile("林婚介").get("workPic")).startsWith(BuildConfig.BASE_URL + "/files/"));

        SearchMatchmakingListActivity list = tile(main, R.id.rc_list_personnel_management, "婚介查询", SearchMatchmakingListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitFor(() -> row(rows, R.id.tv_item_name, "林婚介") != null);
        View shown = row(rows, R.id.tv_item_name, "林婚介");
        assertEquals(Arrays.asList("女", "本科", "配对中", "地址：西湖区文三路1号"), Arrays.asList(text(shown, R.id.tv_item_sex),
                text(shown, R.id.tv_item_education), text(shown, R.id.tv_item_state), text(shown, R.id.tv_item_adress)));
    }
}
