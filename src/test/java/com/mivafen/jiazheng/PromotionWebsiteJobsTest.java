/*
 * Drives the promotion micro-site screens against the replacement server. Each test reaches the
 * overview through openAsVip, which logs in to a new VIP company, and then seeds the server's
 * webInfo, webLeave and webUser tables through add. It then pauses and resumes the overview so
 * that it asks the server again, and checks what the screens show and what they write back. add
 * and site key their rows by MatchmakingJobsTest.orgId, so they are called only after a company
 * has been logged in. Every direct use of server.store here holds the store's lock, because the
 * server answers the app on other threads.
 */
package com.mivafen.jiazheng;

import static com.mivafen.jiazheng.MatchmakingJobsTest.layout;
import static com.mivafen.jiazheng.MatchmakingJobsTest.logInNewCompany;
import static com.mivafen.jiazheng.MatchmakingJobsTest.page;
import static com.mivafen.jiazheng.MatchmakingJobsTest.row;
import static com.mivafen.jiazheng.MatchmakingJobsTest.tap;
import static com.mivafen.jiazheng.MatchmakingJobsTest.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.promotionwebsite.PromotionWebsiteActivity;
import com.mivafen.jiazheng.mvp.ui.promotionwebsite.PromotionWebsiteCustomerActivity;
import com.mivafen.jiazheng.mvp.ui.promotionwebsite.PromotionWebsiteUpdateActivity;
import com.mivafen.jiazheng.mvp.ui.promotionwebsite.fragment.SubscribeFragment;
import com.mivafen.jiazheng.mvp.ui.promotionwebsite.fragment.VisitorListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The promotion micro-site (VIP only): its overview, creating and editing it, its visitors' messages and records. */
public class PromotionWebsiteJobsTest extends ScreenTest {
    /**
     * Seeded picture fields are built from this prefix, and the regexes that check uploaded
     * pictures are built from it too.
     */
    private static final String FILES = BuildConfig.BASE_URL + "/files/";

    /** Logs in to a new VIP company (VIP set here, among the tests) and opens the micro-site from its home tile, past the VIP check. */
    private static ActivityController<PromotionWebsiteActivity> openAsVip() {
        // The true argument asks for a VIP company. The wait below holds the tap back until the
        // app's shared vipStatus says VIP, because ScreenTest resets Constants before each test.
        MainActivity main = logInNewCompany(true);
        waitFor(() -> "1".equals(Constants.vipStatus));
        RecyclerView tiles = main.findViewById(R.id.rc_list_alue_added_services);
        // The tiles fill in after the login replies, so the row is looked up again once it exists.
        waitFor(() -> row(tiles, R.id.tv_personnel_management_text, "推广网站") != null);
        tap(row(tiles, R.id.tv_personnel_management_text, "推广网站").findViewById(R.id.lt_home_icon));
        // The main screen only asked for the activity, so it is built from that intent; setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(PromotionWebsiteActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Adds a row of the given key, value pairs for the last new company to the server's table. */
    private static Map<String, Object> add(String table, String... pairs) {
        // Insertion order puts orgId first and then the pairs as given.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orgId", MatchmakingJobsTest.orgId);
        // Pairs are read as key, value, so an odd count throws on pairs[i + 1]. For example,
        // add("webLeave", "name", "访客甲", "status", "0") makes the row {orgId, name, status}.
        for (int i = 0; i < pairs.length; i += 2) row.put(pairs[i], pairs[i + 1]);
        synchronized (server.store) {
            return server.store.insert(table, row);
        }
    }

    /**
     * Returns the company's first webInfo row, looked up under the store's lock.
     */
    private static Map<String, Object> site() {
        synchronized (server.store) {
            return server.store.first("webInfo", "orgId", MatchmakingJobsTest.orgId);
        }
    }

    @Test
    public void showsTheMicroSiteToVipCompaniesOnly() {
        // A non-VIP company is refused at the tile: it gets a toast and no screen starts.
        MainActivity plain = logInNewCompany(false);
        RecyclerView tiles = plain.findViewById(R.id.rc_list_alue_added_services);
        waitFor(() -> "0".equals(Constants.vipStatus) && row(tiles, R.id.tv_personnel_management_text, "推广网站") != null);
        tap(row(tiles, R.id.tv_personnel_management_text, "推广网站").findViewById(R.id.lt_home_icon));
        waitForToast("成为VIP，平台送万元现金，做为推广费用");
        assertNull(shadowOf(plain).getNextStartedActivity());

        ActivityController<PromotionWebsiteActivity> overview = openAsVip();
        // With no webInfo row yet, the overview offers to create the site in a dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && "您还未开通微网站,去创建".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content)));

        // cstAppraiseImg holds two comma-separated URLs, orgEnviImg one and orgHonorImg none,
        // which gives the 2, 1, 0 item counts checked below. webShowFlag "1" is expected to label
        // the page as the housekeeper list.
        add("webInfo", "logo", "", "banner", FILES + "banner.jpg", "webShowFlag", "1", "shareWord", "放心家政", "qualifications", "家政许可证",
                "introduce", "十年老店", "cstAppraiseImg", FILES + "a.jpg," + FILES + "b.jpg", "orgEnviImg", FILES + "c.jpg", "orgHonorImg", "", "color", "");
        // One message with status "0" is what lights the unread badge.
        add("webLeave", "name", "访客甲", "status", "0");
        // Pausing and resuming makes the overview load again, so it picks up the rows seeded after
        // it opened.
        overview.pause().resume();
        View shown = overview.get().getWindow().getDecorView();
        waitFor(() -> text(shown, R.id.tv_webpage).equals("家政员列表"));
        assertEquals(Arrays.asList("放心家政", "家政许可证", "十年老店"), Arrays.asList(text(shown, R.id.tv_share_one_word),
                text(shown, R.id.tv_qualifications), text(shown, R.id.tv_introduce)));
        assertEquals(Arrays.asList(2, 1, 0), Arrays.asList(((RecyclerView) shown.findViewById(R.id.rc_list_cstAppraise)).getAdapter().getItemCount(),
                ((RecyclerView) shown.findViewById(R.id.rc_list_orgEnvi)).getAdapter().getItemCount(),
                ((RecyclerView) shown.findViewById(R.id.rc_list_orgHonor)).getAdapter().getItemCount()));
        // With logo empty, tv_mylogo is expected to show; the site created in the next test shows
        // img_mylogo instead.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE), Arrays.asList(shown.findViewById(R.id.unread_homepage_number).getVisibility(),
                shown.findViewById(R.id.tv_mylogo).getVisibility(), shown.findViewById(R.id.lt_banner_show).getVisibility()));
        // Sharing is refused while the logo is empty.
        tap(shown.findViewById(R.id.bt_share));
        waitForToast("请先上传Logo");
        HousekeeperJobsTest.close(overview);
    }

    @Test
    public void createsTheMicroSiteThenEditsIt() throws Exception {
        // Left by screens of earlier tests, which Robolectric never destroys.
        Constants.promotionLogo = Constants.promotionBanner = Constants.chooseHWorkPic = Constants.chooseHcCertPic = Constants.chooseHAdminPic = "";
        // This company has no site, so the create dialog appears and its submit button opens the
        // update screen.
        ActivityController<PromotionWebsiteActivity> overview = openAsVip();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.submit) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        PromotionWebsiteUpdateActivity create = next(overview.get(), PromotionWebsiteUpdateActivity.class);
        // Each save fills one more field, so the awaited toasts must come in this order: logo,
        // introduce, share word, banner. Reordering the fills changes which toast appears, and the
        // wait then times out.
        click(create, R.id.bt_save_text);
        waitForToast("Logo不能为空");
        upload(create, create.findViewById(R.id.lt_mylogo));
        click(create, R.id.bt_save_text);
        waitForToast("介绍不能为空");
        type(create, R.id.et_introduce, "专业家政服务");
        click(create, R.id.bt_save_text);
        waitForToast("分享介绍不能为空");
        type(create, R.id.et_share_one_word, "放心之选");
        click(create, R.id.bt_save_text);
        waitForToast("Banner图不能为空");
        upload(create, create.findViewById(R.id.lt_banner));
        // The qualification is entered through its own dialog and confirmed with tv_assign.
        tap(create.findViewById(R.id.tv_add_qualifications));
        Dialog qualification = ShadowDialog.getLatestDialog();
        ((TextView) qualification.findViewById(R.id.et_zizhi)).setText("家政服务许可");
        tap(qualification.findViewById(R.id.tv_assign));
        // Choosing the news page is what stores webShowFlag "0".
        tap(create.findViewById(R.id.rb_webpage_news));
        // Only the first customer-appraisal slot gets a picture, so orgEnviImg and orgHonorImg
        // stay empty.
        upload(create, layout(create.findViewById(R.id.rc_list_cstAppraise)).getChildAt(0).findViewById(R.id.img_item_upphoto));
        click(create, R.id.bt_save_text);
        waitFor(create::isFinishing);
        Map<String, Object> site = site();
        assertEquals(Arrays.asList("0", "家政服务许可", "专业家政服务", "放心之选", "", ""), Arrays.asList(site.get("webShowFlag"), site.get("qualifications"),
                site.get("introduce"), site.get("shareWord"), site.get("orgEnviImg"), site.get("orgHonorImg")));
        for (String picture : new String[]{"logo", "banner", "cstAppraiseImg"}) {
            // The dots in FILES are escaped so that they match literally. An upload must be stored
            // as FILES followed by "f", digits and ".jpg", for example FILES + "f12.jpg".
            assertTrue(picture, ((String) site.get(picture)).matches(FILES.replace(".", "\\.") + "f\\d+\\.jpg"));
        }

        overview.pause().resume();
        View shown = overview.get().getWindow().getDecorView();
        // webShowFlag "0" now labels the page as the news list, and the uploaded logo shows in
        // img_mylogo.
        waitFor(() -> text(shown, R.id.tv_webpage).equals("资讯列表"));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.img_mylogo).getVisibility());
        tap(shown.findViewById(R.id.bt_upadata_cotent));
        PromotionWebsiteUpdateActivity edit = next(overview.get(), PromotionWebsiteUpdateActivity.class);
        // The edit screen opens filled with the stored choices and text.
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_webpage_news)).isChecked());
        assertEquals("专业家政服务", text(edit.getWindow().getDecorView(), R.id.et_introduce));
        upload(edit, layout(edit.findViewById(R.id.rc_list_orgHonor)).getChildAt(0).findViewById(R.id.img_item_upphoto));
        type(edit, R.id.et_introduce, "二十年专业家政服务");
        click(edit, R.id.bt_save_text);
        waitFor(edit::isFinishing);
        // Only introduce should change, while the news choice and the empty environment pictures
        // stay as they were.
        assertEquals(Arrays.asList("二十年专业家政服务", "0", "", site.get("cstAppraiseImg")), Arrays.asList(site.get("introduce"), site.get("webShowFlag"),
                site.get("orgEnviImg"), site.get("cstAppraiseImg")));
        // The honour slot, which was empty, now holds one upload.
        assertTrue((String) site.get("orgHonorImg"), ((String) site.get("orgHonorImg")).matches(FILES.replace(".", "\\.") + "f\\d+\\.jpg"));
        HousekeeperJobsTest.close(overview);
    }

    @Test
    public void listsFiltersAndHandlesVisitorMessagesAndBlocksAVisitor() throws Exception {
        ActivityController<PromotionWebsiteActivity> overview = openAsVip();
        // An empty site row gives the company a micro-site without going through the create
        // screen.
        add("webInfo", "logo", "", "banner", "", "webShowFlag", "1", "shareWord", "", "qualifications", "", "introduce", "", "cstAppraiseImg", "",
                "orgEnviImg", "", "orgHonorImg", "", "color", "");
        for (int i = 0; i < 12; i++) {
            // Messages 0 to 5 are unhandled (status "0") and messages 6 to 11 are handled, so each
            // filter shows six rows.
            add("webLeave", "name", "留言人" + i, "demand_type", "保洁", "createTime", "2026-12-01 10:00", "remark", "想找保洁", "status", i < 6 ? "0" : "1");
            // The mobile numbers end in i % 10, so visitors 10 and 11 share endings with visitors
            // 0 and 1. Names, not numbers, identify rows below.
            add("webUser", "name", "访客" + i, "realName", "访客姓名" + i, "mobile", "1350000000" + i % 10, "headImg", "", "updateTime", "2026-12-01", "status", "1");
        }
        overview.pause().resume();
        tap(overview.get().findViewById(R.id.bt_visitor_msg));
        PromotionWebsiteCustomerActivity customers = next(overview.get(), PromotionWebsiteCustomerActivity.class);

        View messages = page(customers, SubscribeFragment.class);
        RecyclerView rows = messages.findViewById(R.id.rc_list);
        MatchmakingJobsTest.firstPage(rows);
        // Twelve rows plus the one extra item that these lists always count.
        waitFor(() -> layout(rows).getAdapter().getItemCount() == 12 + 1);
        // rt_choose1 filters to the six unhandled messages.
        tap(messages.findViewById(R.id.rt_choose1));
        waitFor(() -> layout(rows).getAdapter().getItemCount() == 6 + 1);
        // "留言人5" (i = 5) is the last of the unhandled messages.
        TextView state = row(rows, R.id.tv_name, "用户：留言人5").findViewById(R.id.tv_item_state);
        assertEquals("未处理", state.getText().toString());
        tap(state);
        waitFor(() -> state.getText().toString().equals("已处理"));
        // Rebinding every row checks that the adapter's data changed, not only the text of this
        // one view.
        rows.getAdapter().notifyDataSetChanged();
        assertEquals("已处理", text(row(rows, R.id.tv_name, "用户：留言人5"), R.id.tv_item_state));
        tap(messages.findViewById(R.id.rt_choose2));
        // rt_choose2 now shows the six handled messages plus "留言人5", which makes seven.
        waitFor(() -> layout(rows).getAdapter().getItemCount() == 7 + 1 && row(rows, R.id.tv_name, "用户：留言人5") != null);

        customers.<ViewPager>findViewById(R.id.vp_viewpager).setCurrentItem(1);
        View visitors = page(customers, VisitorListFragment.class);
        RecyclerView people = visitors.findViewById(R.id.rc_list);
        MatchmakingJobsTest.firstPage(people);
        waitFor(() -> layout(people).getAdapter().getItemCount() == 12 + 1);
        ((TextView) visitors.findViewById(R.id.et_keyword)).setText("访客姓名11");
        tap(visitors.findViewById(R.id.lt_foud));
        waitFor(() -> layout(people).getAdapter().getItemCount() == 1 + 1);
        // Blocking removes the visitor from the filtered list, leaving only the extra item, and
        // stores status "2".
        tap(row(people, R.id.tv_name, "用户：访客11").findViewById(R.id.lt_button_b));
        waitFor(() -> layout(people).getAdapter().getItemCount() == 1);
        synchronized (server.store) {
            assertEquals("2", server.store.first("webUser", "name", "访客11").get("status"));
        }
        ((TextView) visitors.findViewById(R.id.et_keyword)).setText("");
        tap(visitors.findViewById(R.id.lt_foud));
        // With the keyword cleared, all twelve visitors come back, and the blocked one is labelled
        // as blocked.
        waitFor(() -> layout(people).getAdapter().getItemCount() == 12 + 1);
        assertEquals("已拉黑", text(row(people, R.id.tv_name, "用户：访客11"), R.id.tv_button_b));
        HousekeeperJobsTest.close(overview);
    }
}
