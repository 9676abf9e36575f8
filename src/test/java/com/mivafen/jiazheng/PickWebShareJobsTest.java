/*
 * Drives the app's screens through Robolectric against the test server, and each test starts from
 * a newly added staff account logged in through logInFresh. The address test hands the picker's
 * result back to the settings screen by hand, then checks the saved account row in server.store
 * and a freshly opened settings screen. The news test follows a list row into the web view and
 * checks the loaded URL. The share test checks that the customer form stays open when WeChat
 * cannot be found.
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.mvp.ui.customer.CustomerAddActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.SettingActivity;
import com.mivafen.jiazheng.mvp.ui.selector.LookWebActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Picking an address for the personal settings, opening a news page, sharing to WeChat. */
public class PickWebShareJobsTest extends ScreenTest {
    /**
     * Counts accounts made by logInFresh and is incremented before use, so the first mobile is
     * "13713000001"; past 9999 the number grows longer than eleven digits.
     */
    private static int accounts;

    /** Adds a staff account to the seeded company, logs in with it and passes over the battery settings screen. */
    private static MainActivity logInFresh() throws Exception {
        String mobile = String.format("1371300%04d", ++accounts);
        // Holds the store's monitor over the lookup and the insert, so other code that locks the
        // same store sees both steps or neither.
        synchronized (server.store) {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("mobile", mobile);
            account.put("password", "123456");
            account.put("name", "员工" + accounts);
            account.put("roleName", "员工");
            account.put("headImg", "");
            // Copies the seeded account's orgId, so the new staff member joins that company.
            account.put("orgId", server.store.first("account", "mobile", "13800000000").get("orgId"));
            server.store.insert("account", account);
        }
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), mobile, "123456");
        // Empties the started-activity queue, so later next() calls see only screens opened by
        // this test's own clicks.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }


    @Test
    public void picksAnAddressThatTheSettingsSaveAndShow() throws Exception {
        MainActivity main = logInFresh();
        click(main, R.id.btn_container_mycompany);
        click(main, R.id.lt_people_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // The personal name arrives asynchronously, and every account from logInFresh has a name
        // starting with "员工".
        waitFor(() -> text(setting, R.id.tv_personal_name).startsWith("员工"));

        click(setting, R.id.lt_adress);
        // Peeks before next() takes the intent from the queue, because receiveResult needs that
        // same request intent.
        Intent request = shadowOf(setting).peekNextStartedActivity();
        SelectorMapActivity map = next(setting, SelectorMapActivity.class);
        type(map, R.id.et_province, "浙江省");
        type(map, R.id.et_city, "杭州市");
        type(map, R.id.et_address, "西湖区文三路1号");
        type(map, R.id.et_position, "120.13,30.27");
        click(map, R.id.tv_confirm);
        // Robolectric does not route a finished activity's result back, so the picker's code and
        // data are delivered to the settings screen here.
        shadowOf(setting).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        waitFor(() -> text(setting, R.id.tv_address).equals("西湖区文三路1号"));
        // The name is unique to this test's account because of the counter, so it finds the row
        // just written.
        Map<String, Object> account = server.store.first("account", "name", text(setting, R.id.tv_personal_name));
        assertEquals(Arrays.asList("西湖区文三路1号", "120.13,30.27", "杭州市", "浙江省"), Arrays.asList(account.get("address"),
                account.get("addressPosition"), account.get("city"), account.get("province")));

        // A second settings screen must load the address from the server, not from the first
        // screen's fields.
        click(main, R.id.lt_people_setting);
        SettingActivity again = next(main, SettingActivity.class);
        waitFor(() -> text(again, R.id.tv_address).equals("西湖区文三路1号"));
    }

    @Test
    public void opensANewsRowsPageInTheWebView() throws Exception {
        MainActivity main = logInFresh();
        click(main, R.id.btn_container_news);
        RecyclerView list = main.findViewById(R.id.rc_list);
        // Waiting for row 1 means at least two rows have been bound before row 0 is read.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("家政服务员职业技能培训开班通知", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());

        row.itemView.findViewById(R.id.lt_itme_news).performClick();
        LookWebActivity web = next(main, LookWebActivity.class);
        // The WebView sits as the first child inside the wv_webview container.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.wv_webview)).getChildAt(0);
        // The expected URL carries the news id and the stored login token.
        assertEquals(BuildConfig.BASE_URL + "/files/news-1.html?id=1&token=" + SPUtils.get("token", ""),
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sharesTheCustomerFormWithNoWeChatInstalled() throws Exception {
        MainActivity main = logInFresh();
        RecyclerView tiles = main.findViewById(R.id.rc_list_personnel_management);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(1) != null);
        // The second tile is "新增客户" (#cstAdd).
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lt_home_icon).performClick();
        CustomerAddActivity add = next(main, CustomerAddActivity.class);

        click(add, R.id.tvTopRightText0);
        // No WeChat package is installed under Robolectric, so sharing ends with this toast.
        waitForToast("您还未安装微信客户端");
        assertFalse(add.isFinishing());
    }
}
