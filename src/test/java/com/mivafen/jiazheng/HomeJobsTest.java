/*
 * Drives the home screen after a login. It covers the tile grids and where each tile leads, tab
 * switching, the update prompt, the double back to exit, the paged and filtered system messages,
 * the paged and searched news, and the return to login on an unknown session. Lists are read
 * through row, which lays a list out tall so that a given position has a view. Filters go through
 * pickType, which runs the type picker that a tab started for a result and returns its answer by
 * hand. Seed changes are written to the shared fake server store under its lock, and the change to
 * the app entry is undone in a finally block.
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.mvp.ui.blacklist.BlacklistActivity;
import com.mivafen.jiazheng.mvp.ui.certificate.CertificateAddActivity;
import com.mivafen.jiazheng.mvp.ui.customer.CustomerAddActivity;
import com.mivafen.jiazheng.mvp.ui.finance.FinanceActivity;
import com.mivafen.jiazheng.mvp.ui.homepage.HomePageFragment;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperEditActivity;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.matchmaking.MatchmakingActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.MyCompanyFragment;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractListActivity;
import com.mivafen.jiazheng.mvp.ui.news.NewsFragment;
import com.mivafen.jiazheng.mvp.ui.notice.NoticeFragment;
import com.mivafen.jiazheng.mvp.ui.notice.NoticeTypeActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchMatchmakingListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** The home screen and its tabs, the system messages, the news and an expired session, after logging in. */
public class HomeJobsTest extends ScreenTest {
    /**
     * The toast that the VIP-only tiles show to a company without VIP.
     */
    private static final String VIP_ONLY = "成为VIP，平台送万元现金，做为推广费用";


    /** The row at position, laid out in a tall list so that every row has a view. */
    static View row(RecyclerView list, int position) {
        // Throws NullPointerException when no holder exists for the position, for example one past
        // the adapter's end.
        return MatchmakingJobsTest.layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root showing this text, or null. */
    static View showing(View root, String text) {
        // The search is depth-first and needs the exact full text, so a parent's earlier child
        // wins over a later sibling.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view showing this text in the dialog shown last. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the dialog's whole decor view. When no view shows the text, this throws
        // NullPointerException.
        showing(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        // Returns the first added fragment of the type, and fails the test instead of returning
        // null when none is added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /** In the type grid that a tab of main asked for, taps this row and hands the result back to the tab. */
    private static void pickType(MainActivity main, int position) {
        // The tab's filter tap must have just started NoticeTypeActivity for a result. Its intent
        // is reused to build the picker, so the picker gets the same extras.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        NoticeTypeActivity types = Robolectric.buildActivity(NoticeTypeActivity.class, asked.intent).setup().get();
        RecyclerView grid = types.findViewById(R.id.rc_notice_type);
        // Waiting for more than position items makes sure the row exists before row asks for its
        // holder.
        waitFor(() -> grid.getAdapter().getItemCount() > position);
        row(grid, position).findViewById(R.id.lt_label).performClick();
        // A tap on a type must finish the picker at once. Its result is then handed back with the
        // request intent, so the tab receives it as a normal activity result.
        assertTrue(types.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDashboardAndRoutesItsTiles() {
        Map<String, Object> admin = company("0", "0", "0");
        MainActivity main = logInAs(admin);
        // The home title shows the company name of the admin's org once the login data has
        // arrived.
        waitFor(() -> text(main, R.id.btn_mycompany).equals(orgOf(admin).get("companyName")));
        RecyclerView people = main.findViewById(R.id.rc_list_personnel_management);
        RecyclerView services = main.findViewById(R.id.rc_list_alue_added_services);
        // Six personnel tiles and eight service tiles are expected.
        waitFor(() -> people.getAdapter().getItemCount() == 6 && services.getAdapter().getItemCount() == 8);

        // Each personnel tile must start the activity listed at the same index.
        Class<?>[] opens = {HousekeeperEditActivity.class, CustomerAddActivity.class, MatchmakingActivity.class,
                SearchHouseListActivity.class, SearchCustomerListActivity.class, SearchMatchmakingListActivity.class};
        for (int i = 0; i < opens.length; i++) {
            row(people, i).findViewById(R.id.lt_home_icon).performClick();
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // A String entry means the tile only toasts that text and starts nothing, while a Class
        // entry means the tile starts that activity. The two VIP_ONLY entries apply because this
        // company was made without VIP.
        Object[] serviceOpens = {"此功能暂未开放", "此功能暂未开放", ContractListActivity.class, VIP_ONLY,
                FinanceActivity.class, BlacklistActivity.class, CertificateAddActivity.class, VIP_ONLY};
        for (int i = 0; i < serviceOpens.length; i++) {
            // Clearing the toasts first makes the latest toast the one this tap produced.
            ShadowToast.reset();
            row(services, i).findViewById(R.id.lt_home_icon).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (serviceOpens[i] instanceof String) {
                assertEquals(serviceOpens[i], ShadowToast.getTextOfLatestToast());
                assertNull(started);
            } else {
                assertEquals(((Class<?>) serviceOpens[i]).getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void switchesTabsOffersANewVersionAndExitsOnASecondBack() {
        synchronized (server.store) {
            // A newer app version in the seed makes the login offer an update. The finally writes
            // back 1.1.33 and an empty URL even if the wait fails, so later tests that share the
            // store get those values.
            server.store.seed.getAsJsonObject("app").addProperty("appVersion", "1.2.0");
            server.store.seed.getAsJsonObject("app").addProperty("appUrl", BuildConfig.BASE_URL + "/files/app.apk");
        }
        MainActivity main;
        try {
            main = logInAs(company("0", "0", "0"));
            // The update dialog is recognised by its 立即使用 button text.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即使用") != null);
        } finally {
            synchronized (server.store) {
                server.store.seed.getAsJsonObject("app").addProperty("appVersion", "1.1.33");
                server.store.seed.getAsJsonObject("app").addProperty("appUrl", "");
            }
        }
        // Accepting the update opens the download URL with ACTION_VIEW.
        tapInDialog("立即使用");
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(BuildConfig.BASE_URL + "/files/app.apk", download.getDataString());

        // Tabs and fragments are paired by index. After each click only that tab is selected and
        // only its fragment is visible, and the loop ends on the home tab.
        int[] tabs = {R.id.btn_container_news, R.id.btn_container_notice, R.id.btn_container_mycompany, R.id.btn_container_homepage};
        Class<?>[] shown = {NewsFragment.class, NoticeFragment.class, MyCompanyFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            for (int j = 0; j < tabs.length; j++) assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
            for (Fragment f : main.getSupportFragmentManager().getFragments()) assertEquals(shown[i].isInstance(f), f.isVisible());
        }

        // The first back press only shows again_exit, and the second one finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void pagesFiltersAndHandlesSystemMessages() {
        Map<String, Object> admin = company("0", "0", "0");
        // Twelve messages, even-numbered ones of type 2 and odd ones of type 1. Only 消息6 is
        // unread, and that is what shows the badge.
        for (int i = 1; i <= 12; i++) message(admin, i % 2 == 0 ? "2" : "1", "消息" + i, i == 6 ? "0" : "1");
        MainActivity main = logInAs(admin);
        View badge = main.findViewById(R.id.unread_notice_number);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);

        click(main, R.id.btn_container_notice);
        NoticeFragment notice = fragment(main, NoticeFragment.class);
        RecyclerView list = notice.getView().findViewById(R.id.rc_list);
        // Ten messages plus the footer make 11 items, with the newest, 消息12, first.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("消息12", rowText(list, 0, R.id.tv_context));
        row(list, 10); // the footer comes into view: the next page
        // The second page brings all 12 messages plus the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 13);

        // Filtered to 合同提醒 after the second page, the list holds that type's messages alone.
        notice.getView().findViewById(R.id.lt_search).performClick();
        // Type position 2 keeps the six type-2 messages, 12 down to 2, plus the footer, which puts
        // 消息6 at position 3.
        pickType(main, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 7 && rowText(list, 0, R.id.tv_context).equals("消息12"));
        assertEquals("消息6", rowText(list, 3, R.id.tv_context));
        TextView state = row(list, 3).findViewById(R.id.tv_item_state);
        assertEquals("未处理", state.getText().toString());
        // Handling the only unread message turns its state to 已处理 and hides the badge.
        state.performClick();
        waitFor(() -> "已处理".equals(state.getText().toString()) && badge.getVisibility() == View.GONE);
        list.getAdapter().notifyDataSetChanged(); // drawn again, the row keeps its handled state
        assertEquals("已处理", rowText(list, 3, R.id.tv_item_state));

        // A new unread type-2 message is added. After onRefresh and a one-second idle it heads the
        // list, which is still filtered, with 7 messages plus the footer.
        message(admin, "2", "消息13", "0");
        notice.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rowText(list, 0, R.id.tv_context).equals("消息13") && list.getAdapter().getItemCount() == 8);
    }

    private static void message(Map<String, Object> account, String type, String content, String isRead) {
        synchronized (server.store) {
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("type", type);
            msg.put("content", content);
            msg.put("createTime", "2026-12-10 08:00:00");
            msg.put("isRead", isRead);
            msg.put("userId", account.get("id"));
            server.store.insert("msg", msg);
        }
    }

    @Test
    public void pagesSearchesAndFiltersTheNews() {
        synchronized (server.store) {
            // Keeps inserting until the 政策法规 tag has 11 stories, counting any the seed already
            // holds, so that this tag alone runs past one page.
            for (int i = 1; server.store.find("news", "tag", "政策法规").size() < 11; i++) {
                Map<String, Object> news = new LinkedHashMap<>();
                news.put("title", "招聘资讯" + i);
                news.put("tag", "政策法规");
                news.put("createTime", "2026-11-01 08:00:00");
                news.put("is_charge", "0");
                news.put("coverUrl", "");
                server.store.insert("news", news);
            }
        }
        MainActivity main = logInAs(company("0", "0", "0"));
        click(main, R.id.btn_container_news);
        NewsFragment news = fragment(main, NewsFragment.class);
        RecyclerView list = news.getView().findViewById(R.id.rc_list);
        // The first page gives 10 stories plus the footer, and bringing position 10 into view
        // loads the next page.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        row(list, 10);
        waitFor(() -> list.getAdapter().getItemCount() == 14);

        // A search after the second page starts the list again.
        ((TextView) news.getView().findViewById(R.id.et_keyword)).setText("招聘资讯");
        news.getView().findViewById(R.id.lt_foud).performClick();
        // A keyword search restarts the list at its first page, and the top story matches the
        // keyword.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && rowText(list, 0, R.id.tv_title).startsWith("招聘资讯"));

        ((TextView) news.getView().findViewById(R.id.et_keyword)).setText("");
        news.getView().findViewById(R.id.lt_search).performClick();
        pickType(main, 2); // 经验分享
        // With the keyword cleared, the filter leaves one story plus the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("如何与雇主签订家政服务合同", rowText(list, 0, R.id.tv_title));
        assertEquals("经验分享", rowText(list, 0, R.id.tv_tag));
        assertEquals("收费", rowText(list, 0, R.id.tv_item_state));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGoesBackToTheLoginScreenOnce() {
        MainActivity main = logInAs(company("0", "0", "0"));
        synchronized (server.store) {
            // Dropping the saved token from the server's token set makes the next request fail as
            // an unknown session.
            server.store.tokens.remove(SPUtils.get("token", ""));
        }
        // Counting toasts first lets the wait notice the new one.
        int toasts = ShadowToast.shownToastCount();
        click(main, R.id.btn_container_notice); // the message list asks, and fails
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started once, with NEW_TASK and CLEAR_TASK, while main finishes and
        // the saved token is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.get("token", ""));
    }
}
