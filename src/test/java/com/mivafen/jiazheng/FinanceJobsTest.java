/*
 * Tests the finance ledger of a fresh company and holds screen helpers that the other screen tests
 * import statically. The tests seed ledger rows straight into the fake server store and open the
 * ledger through the home tile. They then wait on list contents, because results arrive only after
 * the taps. logInNewCompany keeps the new company and account in static fields that later helpers
 * and other test classes read, so each call replaces the previous values. Rows are found by their
 * exact visible text among laid-out children, which is why the tall screen qualifier matters.
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivafen.jiazheng.mvp.ui.finance.FinanceActivity;
import com.mivafen.jiazheng.mvp.ui.finance.FinanceAddActivity;
import com.mivafen.jiazheng.mvp.ui.finance.FinanceListActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The finance ledger: the overview, the paged and filtered ledger, adding, editing and deleting an entry. A tall
 * screen lets the home grids and the lists lay out all their rows.
 */
@Config(qualifiers = "h2000dp")
public class FinanceJobsTest extends ScreenTest {
    /** The company logInNewCompany added last, and its admin account. */
    static String org, account;

    /** Adds a company of its own with its admin account, VIP when asked (as only a test may), and logs in with it. */
    static MainActivity logInNewCompany(boolean vip) {
        // The second argument of company is the VIP flag. The returned admin row supplies both
        // ids, and every call overwrites org and account.
        Map<String, Object> admin = company("0", vip ? "1" : "0", "0");
        org = (String) admin.get("orgId");
        account = (String) admin.get("id");
        return logInAs(admin);
    }

    /** Taps the home tile with this title. */
    static void openTile(MainActivity main, String title) {
        // rc_list_alue_added_services is the home grid that holds the tiles opened by title.
        RecyclerView tiles = main.findViewById(R.id.rc_list_alue_added_services);
        View tile = waitForRow(tiles, title);
        tile.findViewById(R.id.lt_home_icon).performClick();
        // Idling the main looper runs the work the click posted, so the caller can check started
        // activities or toasts right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a row of the list that shows this text. */
    static View waitForRow(RecyclerView list, String text) {
        // A one-slot array lets the lambda hand its match out. The null check keeps the first
        // match, so when texts repeat, the earliest laid-out child wins.
        View[] found = new View[1];
        waitFor(() -> {
            // Only attached children are searched, so a row that was never laid out is not found
            // and the wait keeps going.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (found[0] == null && shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shows(View view, String text) {
        // This is a depth-first check for the exact full text; a partial match does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when the
     * activity has no such view.
     */
    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    /** The rows of a list screen, without the footer. */
    static int rows(RecyclerView list) {
        // For example, an adapter holding ten records and the footer, 11 items, counts as 10. An
        // empty list with only its footer gives 0.
        return list.getAdapter().getItemCount() - 1;
    }

    /** Taps a view of the dialog shown last. */
    static Dialog tapInDialog(int id) {
        // Uses whichever dialog was shown last, so the caller must have just opened the right one.
        // If no dialog was shown, this throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Taps the row of the picker dialog that shows this text. */
    static void pick(Dialog picker, String text) {
        // Picker dialogs list their choices in rc_language, and each row's tv_item_name takes the
        // tap.
        waitForRow(picker.findViewById(R.id.rc_language), text).findViewById(R.id.tv_item_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the end of the list so that it loads its next page. */
    static void loadMore(RecyclerView list) {
        // Scrolling to the last adapter position brings the footer into view, which starts the
        // next page. The one-second idle then runs delayed tasks posted by the load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static FinanceListActivity openLedger(MainActivity main) {
        openTile(main, "财务记账");
        FinanceActivity finance = next(main, FinanceActivity.class);
        RecyclerView rows = finance.findViewById(R.id.rc_list);
        // The ledger opens from the lt_item_look button of the 资金流水 row on the overview.
        waitForRow(rows, "资金流水").findViewById(R.id.lt_item_look).performClick();
        return next(finance, FinanceListActivity.class);
    }

    private static void addEntry(String org, String type, String amount, String bookDate, String title) {
        synchronized (server.store) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orgId", org);
            row.put("type", type);
            // typeName follows type: "0" becomes 收入, and any other value becomes 支出.
            row.put("typeName", type.equals("0") ? "收入" : "支出");
            row.put("amount", amount);
            row.put("bookDate", bookDate);
            row.put("title", title);
            row.put("source", "现金");
            row.put("remark", "");
            server.store.insert("finance", row);
        }
    }

    @Test
    public void theOverviewSumsTheLedgerCallsAContactAndOpensTheLedger() {
        MainActivity main = logInNewCompany(false);
        // One income of 300.00 and one expense of 120.50 give two entries and a balance of 300.00
        // − 120.50 = 179.50.
        addEntry(org, "0", "300.00", "2026-12-01", "服务费");
        addEntry(org, "1", "120.50", "2026-12-02", "房租");
        openTile(main, "财务记账");
        FinanceActivity finance = next(main, FinanceActivity.class);
        RecyclerView rows = finance.findViewById(R.id.rc_list);
        View flow = waitForRow(rows, "资金流水");
        assertEquals("收入 300.00 元，支出 120.50 元", text(flow, R.id.tv_reark));
        assertEquals("共 2 笔，结余 179.50 元", text(flow, R.id.tv_mag));
        // The 资金流水 row hides its call button. The 代理记账 row's call button starts an ACTION_CALL
        // intent with a fixed number.
        assertEquals(View.GONE, flow.findViewById(R.id.lt_item_call).getVisibility());

        waitForRow(rows, "代理记账").findViewById(R.id.lt_item_call).performClick();
        Intent call = shadowOf(finance).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        flow.findViewById(R.id.lt_item_look).performClick();
        next(finance, FinanceListActivity.class);
    }

    @Test
    public void theLedgerPagesAndFiltersByKeywordAndType() {
        MainActivity main = logInNewCompany(false);
        // Twelve daily entries, each amount being the day times 100. Days 3, 6, 9 and 12 are 工资
        // expenses, and the other eight are 服务费 income.
        for (int day = 1; day <= 12; day++) addEntry(org, day % 3 == 0 ? "1" : "0", day + "00.00", String.format("2026-11-%02d", day), day % 3 == 0 ? "工资" : "服务费");
        FinanceListActivity ledger = openLedger(main);
        RecyclerView list = ledger.findViewById(R.id.rc_list);
        // The first page holds 10 rows. The first 服务费 row is expected to be day 11 at 1100.00,
        // because day 12 is an expense and the rows run newest first.
        waitFor(() -> rows(list) == 10);
        View first = waitForRow(list, "服务费");
        assertEquals("收入 1100.00", text(first, R.id.tv_type));
        assertEquals("2026-11-11", text(first, R.id.tv_date));
        loadMore(list);
        // Loading the next page adds the last 2 entries, for 12 in all.
        waitFor(() -> rows(list) == 12);

        // The keyword matches the four 工资 entries. Clearing it reloads only the first page of 10.
        type(ledger, R.id.et_keyword, "工资");
        waitFor(() -> rows(list) == 4);
        type(ledger, R.id.et_keyword, "");
        waitFor(() -> rows(list) == 10);
        click(ledger, R.id.lt_search);
        // Filtering by 支出 also leaves the four expenses, and the 工资 row found first shows day 12's
        // 1200.00.
        tapInDialog(R.id.tv_expenditure);
        assertEquals("支出", ((TextView) ledger.findViewById(R.id.tv_type_s)).getText().toString());
        waitFor(() -> rows(list) == 4 && "支出 1200.00".equals(text(waitForRow(list, "工资"), R.id.tv_type)));
    }

    @Test
    public void addsEditsAndDeletesAnEntry() {
        MainActivity main = logInNewCompany(false);
        FinanceListActivity ledger = openLedger(main);
        RecyclerView list = ledger.findViewById(R.id.rc_list);
        click(ledger, R.id.rt_add);
        FinanceAddActivity add = next(ledger, FinanceAddActivity.class);
        // Completing the form checks the required fields in order: amount, then source, then
        // title. Asking for a title before a type is chosen is refused as well.
        click(add, R.id.tv_complete);
        waitForToast("请输入金额");
        type(add, R.id.et_finance_money, "88.5");
        click(add, R.id.tv_complete);
        waitForToast("请选择来源");
        click(add, R.id.lt_finance_from);
        pick(ShadowDialog.getLatestDialog(), "微信");
        click(add, R.id.tv_complete);
        waitForToast("请选择标题");
        click(add, R.id.lt_finance_title);
        waitForToast("请先选择类型");

        click(add, R.id.lt_finance_type);
        tapInDialog(R.id.tv_income);
        click(add, R.id.lt_finance_title);
        Dialog titles = ShadowDialog.getLatestDialog();
        // +添加标题 opens a second dialog for a custom title. Once that dialog closes, the new title
        // is picked from the title list that is still open.
        pick(titles, "+添加标题");
        Dialog custom = ShadowDialog.getLatestDialog();
        ((TextView) custom.findViewById(R.id.et_certificat_name)).setText("押金退还");
        tapInDialog(R.id.tv_assign);
        waitFor(() -> !custom.isShowing());
        pick(titles, "押金退还");
        click(add, R.id.lt_finance_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 is the twelfth month and the field shows
        // 12.
        date.updateDate(2026, 11, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-05", ((TextView) add.findViewById(R.id.tv_finance_date)).getText().toString());
        type(add, R.id.et_remarks, "王女士");
        click(add, R.id.tv_complete);
        // The add screen ends by finishing with a result. The test hands its result code and
        // intent back to the ledger, which then shows the new row.
        waitFor(add::isFinishing);
        shadowOf(ledger).receiveResult(new Intent(ledger, FinanceAddActivity.class), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        View row = waitForRow(list, "押金退还");
        assertEquals("收入 88.50", text(row, R.id.tv_type));
        assertEquals("微信", text(row, R.id.tv_from));
        assertEquals("王女士", text(row, R.id.tv_reark));

        // lt_item_button opens the same add screen, filled with the row's title, for editing.
        row.findViewById(R.id.lt_item_button).performClick();
        FinanceAddActivity edit = next(ledger, FinanceAddActivity.class);
        assertEquals("押金退还", ((TextView) edit.findViewById(R.id.tv_finance_title)).getText().toString());
        type(edit, R.id.et_finance_money, "90");
        click(edit, R.id.tv_complete);
        waitFor(edit::isFinishing);
        shadowOf(ledger).receiveResult(new Intent(ledger, FinanceAddActivity.class), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> "收入 90.00".equals(text(waitForRow(list, "押金退还"), R.id.tv_type)));
        // The edit must change the existing entry rather than add another, so exactly one row
        // remains.
        assertEquals(1, rows(list));

        waitForRow(list, "押金退还").findViewById(R.id.lt_item_delete).performClick();
        // tapInDialog returns the confirm dialog so that its closing can be checked.
        Dialog confirm = tapInDialog(R.id.tv_assign);
        assertFalse(confirm.isShowing());
        waitFor(() -> rows(list) == 0);
        // The store check confirms that the delete reached the server and not only the list.
        synchronized (server.store) {
            assertEquals(0, server.store.find("finance", "orgId", org).size());
        }
    }
}
