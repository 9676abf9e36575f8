/*
 * Drives two invitation screens end to end against the shared fake server store, reaching each
 * from the home screen after a login. The first test reads the seeded invitation records, narrows
 * them by keyword and by date range, then saves reward tiers and checks the stored config. The
 * second shows a company without VIP being turned away at the tile. It then switches VIP on in the
 * store, seeds two offline records and logs in again, marks both records and saves the offline
 * settings. The first test deletes its config row in a finally block so the row does not outlive
 * it.
 */
package com.mivafen.jiazheng;

import static com.mivafen.jiazheng.FinanceJobsTest.openTile;
import static com.mivafen.jiazheng.FinanceJobsTest.rows;
import static com.mivafen.jiazheng.FinanceJobsTest.shown;
import static com.mivafen.jiazheng.FinanceJobsTest.tapInDialog;
import static com.mivafen.jiazheng.FinanceJobsTest.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.distribution.DistributionSettingActivity;
import com.mivafen.jiazheng.mvp.ui.distribution.DistributionlistActivity;
import com.mivafen.jiazheng.mvp.ui.distribution.ExtensionDistributionSettingActivity;
import com.mivafen.jiazheng.mvp.ui.distribution.ExtensionDistributionlistActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Invitation rewards (My company → invitation) and the VIP-only offline invitations (home tile 推广分销). */
@Config(qualifiers = "h2000dp")
public class DistributionJobsTest extends ScreenTest {

    @Test
    public void invitationRewardsShowTheSeededRecordsFilterThemAndSaveTheTiers() {
        // The fixed account's seeded invitations feed every count below. Clearing the recorded
        // starts first means the next started activity is the one these taps open.
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), "13800000000", "123456");
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.btn_container_mycompany);
        click(main, R.id.lt_invitation);
        DistributionlistActivity invites = next(main, DistributionlistActivity.class);
        RecyclerView list = invites.findViewById(R.id.rc_list);
        // Waiting for the summary as well as the row count keeps the header assertions below from
        // racing the load. rows drops the footer, so 5 means six adapter items.
        waitFor(() -> rows(list) == 5 && shown(invites, R.id.tv_distribution_surplus).equals("剩余金额：9964.10"));
        assertEquals("邀请人数：5", shown(invites, R.id.tv_distribution_people));
        assertEquals("发出金额：35.90", shown(invites, R.id.tv_distribution_put));
        // The first laid-out row showing this name is used for the row assertions.
        View newest = waitForRow(list, "吴一");
        assertEquals("李阿姨", text(newest, R.id.tv_item_getpeople));
        assertEquals("待发放", text(newest, R.id.tv_item_state));

        // The keyword refilters the list so that two records match, and clearing it brings all
        // five back.
        type(invites, R.id.et_keyword, "王阿姨");
        waitFor(() -> rows(list) == 2);
        type(invites, R.id.et_keyword, "");
        waitFor(() -> rows(list) == 5);
        click(invites, R.id.lt_search);
        // Each range is chosen in the dialog that lt_search opens. The seven-day range keeps 2
        // records and the three-month range keeps 4, so the seeded dates must fall in those
        // windows for the counts to hold.
        tapInDialog(R.id.tv_seven_day);
        assertEquals("近7天", shown(invites, R.id.tv_distribution_search));
        waitFor(() -> rows(list) == 2);
        click(invites, R.id.lt_search);
        tapInDialog(R.id.tv_three_moth);
        waitFor(() -> rows(list) == 4);

        click(invites, R.id.tvTopRightText0);
        DistributionSettingActivity setting = next(invites, DistributionSettingActivity.class);
        // The company id is read before the try so that the finally can delete this company's
        // config row even when an assertion fails.
        String org = (String) server.store.first("account", "mobile", "13800000000").get("orgId");
        try {
            // A first tier whose minimum of 5 is above its maximum of 1 must be refused with a
            // toast. The values are then corrected to two tiers: 5 to 10 at 60, and 10 to 20 at
            // 40.
            type(setting, R.id.et_one_min, "5");
            type(setting, R.id.et_one_max, "1");
            click(setting, R.id.tv_complete);
            waitForToast("第1档的最小金额不能大于最大金额");
            type(setting, R.id.et_one_max, "10");
            type(setting, R.id.et_one_probability, "60");
            type(setting, R.id.et_two_min, "10");
            type(setting, R.id.et_two_max, "20");
            type(setting, R.id.et_two_probability, "40");
            // tv_open turns the config on, which the stored status "1" confirms below.
            click(setting, R.id.tv_open);
            click(setting, R.id.tv_complete);
            waitForToast("设置成功");
            // The saved values are read from the server store, not from the screen, and they are
            // compared as strings.
            Map<String, Object> config = server.store.first("inviteConfig", "orgId", org);
            assertEquals("1", config.get("status"));
            assertEquals("20", config.get("maxAmount2"));
        } finally {
            // Removing the row under the store's lock leaves later tests with no config for this
            // company.
            synchronized (server.store) {
                server.store.table("inviteConfig").values().removeIf(config -> org.equals(config.get("orgId")));
            }
        }
    }

    /**
     * Inserts one offline invitation for the company that logInNewCompany made last, with a fixed
     * status and creation time.
     */
    private static void addOfflineInvite(String realName, String amount) {
        // Keys and values alternate, so the array must keep an even length. An odd length would
        // throw on fields[i + 1].
        String[] fields = {"orgId", FinanceJobsTest.org, "headImg", "", "nickName", realName, "realName", realName, "inviteUserName",
                "门店海报", "typeName", "客户", "status", "1", "statusName", "进行中", "amount", amount, "createTime", "2026-12-01 10:00:00"};
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) row.put(fields[i], fields[i + 1]);
        synchronized (server.store) {
            server.store.insert("offlineInvite", row);
        }
    }

    @Test
    public void offlineInvitationsStartBehindTheVipCheckThenMarkRecordsAndSaveTheSettings() {
        // For a fresh non-VIP company, tapping the tile only shows the VIP toast and starts
        // nothing.
        MainActivity unpaid = FinanceJobsTest.logInNewCompany(false);
        waitFor(() -> FinanceJobsTest.account.equals(Constants.userId));
        openTile(unpaid, "推广分销");
        waitForToast("成为VIP，平台送万元现金，做为推广费用");
        assertNull(shadowOf(unpaid).getNextStartedActivity());

        // VIP is switched on in the store itself, and the same account then logs in again. The
        // test waits for Constants.vipStatus to read "1" before it opens the tile.
        synchronized (server.store) {
            server.store.table("org").get(FinanceJobsTest.org).put("vipStatus", "1");
        }
        addOfflineInvite("郑红", "20.00");
        addOfflineInvite("钱芳", "30.00");
        // The mobile number is looked up from the account row that logInNewCompany created.
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(),
                (String) server.store.table("account").get(FinanceJobsTest.account).get("mobile"), "123456");
        shadowOf(main).clearNextStartedActivities();
        waitFor(() -> FinanceJobsTest.account.equals(Constants.userId) && "1".equals(Constants.vipStatus));
        openTile(main, "推广分销");
        ExtensionDistributionlistActivity offline = next(main, ExtensionDistributionlistActivity.class);
        RecyclerView list = offline.findViewById(R.id.rc_list);
        // For this fresh company the test expects just the two records added above.
        waitFor(() -> rows(list) == 2);
        View first = waitForRow(list, "郑红");
        // lt_item_put on the first record must change its state in place and hide its button row.
        // lt_item_cancel on the second must move it to 已失效.
        first.findViewById(R.id.lt_item_put).performClick();
        waitFor(() -> text(first, R.id.tv_item_state).equals("已发红包") && first.findViewById(R.id.lt_button).getVisibility() == View.GONE);
        View second = waitForRow(list, "钱芳");
        second.findViewById(R.id.lt_item_cancel).performClick();
        waitFor(() -> text(second, R.id.tv_item_state).equals("已失效"));
        // Rebinding every row checks that both new states come from the adapter's data and not
        // only from the tapped views.
        list.getAdapter().notifyDataSetChanged();
        waitFor(() -> text(waitForRow(list, "郑红"), R.id.tv_item_state).equals("已发红包"));
        assertEquals(View.GONE, waitForRow(list, "钱芳").findViewById(R.id.lt_button).getVisibility());
        // tv_e_h keeps both records, with the first still 已发红包, while tv_e_c leaves none.
        click(offline, R.id.tv_e_h);
        waitFor(() -> rows(list) == 2 && text(waitForRow(list, "郑红"), R.id.tv_item_state).equals("已发红包"));
        click(offline, R.id.tv_e_c);
        waitFor(() -> rows(list) == 0);

        // Each settings section is saved with its own button. The introduction save is awaited
        // through the store's offlineConfig row rather than a toast.
        click(offline, R.id.tvTopRightText0);
        ExtensionDistributionSettingActivity setting = next(offline, ExtensionDistributionSettingActivity.class);
        type(setting, R.id.et_c_money, "10");
        type(setting, R.id.et_c_money_s, "25.5");
        click(setting, R.id.tv_c_open);
        click(setting, R.id.tv_c_save);
        waitForToast("修改成功");
        type(setting, R.id.et_h_money, "8");
        click(setting, R.id.tv_h_save);
        type(setting, R.id.et_cation_introduction, "邀请好友注册下单，双方各得红包");
        click(setting, R.id.tv_i_save);
        waitFor(() -> "邀请好友注册下单，双方各得红包".equals(server.store.first("offlineConfig", "orgId", FinanceJobsTest.org).get("remark")));

        // Reopening the settings checks that every saved value is loaded back into its field. It
        // also checks the highlight on tv_c_open, which was tapped above, and on tv_h_close, whose
        // section was never switched.
        click(offline, R.id.tvTopRightText0);
        ExtensionDistributionSettingActivity again = next(offline, ExtensionDistributionSettingActivity.class);
        waitFor(() -> shown(again, R.id.et_c_money_s).equals("25.5"));
        assertEquals("10", shown(again, R.id.et_c_money));
        assertEquals("8", shown(again, R.id.et_h_money));
        assertEquals("邀请好友注册下单，双方各得红包", shown(again, R.id.et_cation_introduction));
        assertEquals(again.getResources().getColor(R.color.color_63CE9F), ((ColorDrawable) again.findViewById(R.id.tv_c_open).getBackground()).getColor());
        assertEquals(again.getResources().getColor(R.color.color_63CE9F), ((ColorDrawable) again.findViewById(R.id.tv_h_close).getBackground()).getColor());
    }
}
