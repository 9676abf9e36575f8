/*
 * Drives the company's contract screens against the test server: template and seal setup, the
 * contract list with its filters, sorting and paging, a contract's details with editing, sharing,
 * changing the housekeeper and deleting, and creating a contract from a customer's records. logIn
 * remembers the new company's org row, and insert and contract add rows for that org straight into
 * the server's store, so each test sets up data without going through the screens. Screens that
 * open will start are kept in a list and destroyed newest first after each test. Several tests
 * change store rows, such as sign status or points, while a screen is open, then resume or click
 * to make the screen read them again.
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.customer.CustomerDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyContractActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractEditActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractListActivity;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerListActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.LookWebActivity;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Contract templates and the seal, the contract list, creating a contract, a contract's details. */
public class ContractJobsTest extends ScreenTest {
    /** The org of the company the last logIn() made. */
    private static Map<String, Object> org;
    /**
     * Controllers that open started, newest at index 0, so closeScreens tears them down in reverse
     * order of opening.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts the activity this intent asks for, as the system would; the test's end closes it as leaving it does. */
    private static <A extends Activity> ActivityController<A> open(Intent intent, Class<A> type) {
        // Fails at once if the screen started something other than the expected activity, rather
        // than building the wrong one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(0, screen);
        return screen;
    }

    /** Closes the contract and customer screens the test opened, newest first: their onDestroy clears the contract, customer and housekeeper they share. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
    }

    /** Logs in as the admin of a company of its own (no points, no seal), whose housekeepers HousekeeperJobsTest.housekeeper enters. */
    private static MainActivity logIn() throws Exception {
        MainActivity main = HousekeeperJobsTest.logInNewCompany();
        synchronized (server.store) {
            // Follows the saved login token to its account, then the account's orgId to the org
            // row; tests then read and put fields on this map directly, such as the seal image or
            // the points score.
            org = server.store.table("org").get(server.store.table("account").get(server.store.tokens.get(SPUtils.get("token", ""))).get("orgId"));
        }
        return main;
    }


    /**
     * One text per id, in the order given, so a whole screen can be compared with one list.
     */
    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(text(root, id));
        return texts;
    }

    /** The row at this position once the list shows it (scrolling to it, which loads a paged list's next page). */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> {
            // A CommonRecyclerAdapter counts a footer after its rows, which is not a row: with 10
            // contracts loaded and a footer, getItemCount is 11 but there are 10 rows.
            int rows = list.getAdapter().getItemCount() - (list.getAdapter() instanceof CommonRecyclerAdapter ? 1 : 0); // less the footer
            // Clamped to the last item, so asking for a row not yet loaded scrolls to the footer
            // and makes a paged list fetch its next page; e.g. position 10 with 10 rows scrolls to
            // the footer until the 11th row arrives and rows becomes 11.
            list.scrollToPosition(Math.min(position, list.getAdapter().getItemCount() - 1));
            return rows > position && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A contract of the logged-in company in the server's store, signed by both sides or by none. */
    private static Map<String, Object> contract(String cst, String staff, String type, String end, boolean signed) {
        // Every contract shares the same start date and amounts, so only customer, housekeeper,
        // type, end date and sign status tell them apart; signed sets both sides' statuses
        // together.
        Map<String, Object> c = insert("contract", "cstRealName", cst, "staffRealName", staff, "contractType", type, "startDate", "2026-01-01",
                "endDate", end, "monthSalary", "6000", "serviceFee", "800", "cstSignStatus", signed ? "1" : "0", "staffSignStatus", signed ? "1" : "0");
        // The number is derived from the store's id, so tests can predict the text a screen shows
        // for it.
        c.put("contractNo", "HT" + c.get("id"));
        return c;
    }

    /** Shares through this button: with no WeChat installed, the share stops at that toast. */
    private static void share(Activity activity, int id) {
        // The count is taken before the click so that a WeChat toast left by an earlier share
        // cannot satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor(() -> ShadowToast.shownToastCount() > shown && "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A row of the logged-in company's table in the server's store. */
    private static Map<String, Object> insert(String table, String... fields) {
        synchronized (server.store) {
            Map<String, Object> row = new LinkedHashMap<>();
            // Stamped with the company's id so the server counts the row as the logged-in
            // company's.
            row.put("orgId", org.get("id"));
            // Fields alternate name and value; an odd count leaves a name without a value and
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < fields.length; i += 2) row.put(fields[i], fields[i + 1]);
            return server.store.insert(table, row);
        }
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole response as UTF-8, so the Chinese headings and fields of a preview page
        // can be matched.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void uploadsTheSealPreviewsAddsAndDeletesTemplates() throws Exception {
        MainActivity main = logIn();
        click(main, R.id.btn_container_mycompany);
        click(main, R.id.lt_contracttemplate_setup);
        CompanyContractActivity templates = next(main, CompanyContractActivity.class);
        RecyclerView list = templates.findViewById(R.id.rc_list);
        // Waiting for the second row also waits for the list to load before the seal checks.
        View seeded = row(list, 1);
        assertEquals(View.VISIBLE, templates.findViewById(R.id.tv_signature).getVisibility());

        // The seal: a picture through SceneRecordActivity, then saved for the company.
        click(templates, R.id.tv_up_signature);
        ShadowActivity.IntentForResult asked = shadowOf(templates).getNextStartedActivityForResult();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage permissions are granted before the picture screen is built, so it can list
        // pictures instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        SceneRecordActivity scene = Robolectric.buildActivity(SceneRecordActivity.class, asked.intent).setup().get();
        PicturesJobsTest.picture("seal.jpg", 60, false);
        PicturesJobsTest.pick(scene, 0);
        waitFor(scene::isFinishing);
        // Hands the picture screen's result back to the templates screen, as the system would
        // after it finished; the seal upload then sets the org's contractSignImg.
        shadowOf(templates).receiveResult(asked.intent, shadowOf(scene).getResultCode(), shadowOf(scene).getResultIntent());
        waitFor(() -> Constants.upCompanyLogo.equals(org.get("contractSignImg")));
        assertEquals(View.VISIBLE, templates.findViewById(R.id.img_signature).getVisibility());

        // A platform template: usable, previewed, not deletable.
        assertEquals("合同标题：住家保姆服务合同", text(seeded, R.id.tv_contract_title));
        assertEquals("状态：可使用", text(seeded, R.id.tv_contract_state));
        assertEquals(View.GONE, seeded.findViewById(R.id.tv_delet).getVisibility());
        seeded.findViewById(R.id.tv_look).performClick();
        LookWebActivity web = next(templates, LookWebActivity.class);
        assertTrue(fetch(web.getIntent().getStringExtra("intoUrl")).contains("<h1>住家保姆服务合同</h1>"));

        // Add one with a name and an uploaded file.
        click(templates, R.id.tv_add_contract_template);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_follow_name)).setText("钟点工合同");
        dialog.findViewById(R.id.lt_filepath).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(templates).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File file = new File(templates.getCacheDir(), "钟点工合同.pdf");
        Files.write(file.toPath(), "%PDF-1.4 合同".getBytes(StandardCharsets.UTF_8));
        shadowOf(templates).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The chosen file's path shows in the dialog once the chooser result is handled.
        waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.tv_filepath).equals(file.getPath()));
        dialog.findViewById(R.id.tv_assign).performClick();
        // A name and a file are not enough: the job type is also required, and the dialog stays
        // open so nothing typed is lost.
        waitForToast("请选择工种");
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.lt_job_type_edit).performClick();
        HousekeeperJobsTest.forResult(templates, HousekeeperJobinformationActivity.class, picker -> HousekeeperJobsTest.chooseJob(picker, 1, "月嫂"));
        assertEquals("月嫂", text(dialog.getWindow().getDecorView(), R.id.tv_job_type));
        dialog.findViewById(R.id.tv_assign).performClick();
        waitForToast("提交成功，请等待审核");
        // The new template comes after the seeded ones, under review: no preview until approved,
        // but it can be deleted.
        View added = row(list, 2);
        assertEquals("合同标题：钟点工合同", text(added, R.id.tv_contract_title));
        assertEquals("状态：审核中", text(added, R.id.tv_contract_state));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(added.findViewById(R.id.tv_look).getVisibility(),
                added.findViewById(R.id.tv_delet).getVisibility()));
        assertFalse(dialog.isShowing());
        assertEquals("具体类型：月嫂", text(added, R.id.tv_contract_type));

        added.findViewById(R.id.tv_delet).performClick();
        waitForToast("删除成功");
        // Deleting closes the templates screen, and the company has no templates left in the
        // store, so the seeded platform templates are not counted among the company's own.
        assertTrue(templates.isFinishing());
        assertTrue(server.store.find("contractTemplate", "orgId", (String) org.get("id")).isEmpty());
    }

    @Test
    public void listsFiltersSortsAndPagesContracts() throws Exception {
        MainActivity main = logIn();
        // Ten unsigned contracts whose end days rise with their number, plus one signed contract
        // that ends before all of them.
        for (int i = 1; i <= 10; i++) contract("客户" + i, "阿姨" + i, "月嫂", "2099-02-" + (10 + i), false);
        Map<String, Object> signed = contract("王小明", "李阿姨", "住家保姆", "2099-01-31", true);
        RecyclerView tiles = main.findViewById(R.id.rc_list_alue_added_services);
        // The third value-added tile opens the contract list.
        row(tiles, 2).findViewById(R.id.lt_home_icon).performClick(); // 电子合同 (#contractIndex)
        ContractListActivity contracts = next(main, ContractListActivity.class);
        RecyclerView list = contracts.findViewById(R.id.rc_list);
        // The title counts every contract of the company, 11, not only the first page.
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(11)"));
        MatchmakingJobsTest.firstPage(list);
        View first = row(list, 0);
        assertEquals("合同编号:" + signed.get("contractNo"), text(first, R.id.tv_contract_number));
        assertEquals("员工:李阿姨 工资:6000 服务费:800", text(first, R.id.tv_contract_h));
        assertEquals("合同期:2026-01-01到2099-01-31", text(first, R.id.tv_contract_time));
        assertEquals("服务中", text(first, R.id.tv_item_state));
        // Newest first by default: the signed contract, added last, is row 0, 客户10 row 1 and 客户1
        // row 10, on the second page.
        assertEquals("客户：客户1", text(row(list, 10), R.id.tv_contract_c)); // the second page

        click(contracts, R.id.tv_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_arrive).performClick();
        // Sorting by end date puts the signed contract first, as it ends earliest, then 客户1 to
        // 客户10 in order, so 客户10 lands on row 10.
        waitFor(() -> text(row(list, 0), R.id.tv_contract_c).equals("客户：王小明") && text(row(list, 1), R.id.tv_contract_c).equals("客户：客户1"));
        assertEquals("客户：客户10", text(row(list, 10), R.id.tv_contract_c)); // the second page has come before the next filter
        type(contracts, R.id.et_keyword, "客户1");
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(2)")); // 客户1, 客户10
        type(contracts, R.id.et_keyword, "");
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(11)"));

        click(contracts, R.id.tv_type);
        HousekeeperJobsTest.forResult(contracts, HousekeeperJobinformationActivity.class, picker -> HousekeeperJobsTest.chooseJob(picker, 0, "住家保姆"));
        assertEquals("住家保姆", text(contracts.getWindow().getDecorView(), R.id.tv_type));
        // Of the 11 contracts only the signed one has the type 住家保姆.
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(1)"));
        click(contracts, R.id.tv_state);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_no).performClick(); // 待签约
        // Filters combine: the one 住家保姆 contract is signed by both, so 待签约 leaves none while 服务中
        // brings it back.
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(0)"));
        click(contracts, R.id.tv_state);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_service).performClick(); // 服务中
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(1)"));

        row(list, 0).performClick();
        ContractDetailsActivity details = open(shadowOf(contracts).getNextStartedActivity(), ContractDetailsActivity.class).get();
        // The details screen is asked for the tapped contract by its store id.
        assertEquals(signed.get("id"), details.getIntent().getStringExtra("id"));
    }

    @Test
    public void showsEditsSharesAndDeletesAContract() throws Exception {
        MainActivity main = logIn();
        Map<String, Object> cst = insert("cst", "realName", "赵女士");
        String staff = HousekeeperJobsTest.housekeeper("孙阿姨");
        HousekeeperJobsTest.housekeeper("周阿姨");
        Map<String, Object> c = contract("赵女士", "孙阿姨", "月嫂", "2099-02-11", false);
        // Extra fields the details and edit screens read, so the form can be checked field by
        // field; the empty remark and sign dates keep those lines blank.
        for (String[] kv : new String[][]{{"cstId", (String) cst.get("id")}, {"staffId", staff}, {"templateId", "1"},
                {"monthDay", "26"}, {"restDay", "4"}, {"deposit", "1000"}, {"insuranceMoney", "50"}, {"stayStyle", "住家"}, {"remark", ""},
                {"cstSignDate", ""}, {"staffSignDate", ""}}) c.put(kv[0], kv[1]);
        RecyclerView tiles = main.findViewById(R.id.rc_list_alue_added_services);
        row(tiles, 2).findViewById(R.id.lt_home_icon).performClick();
        ContractListActivity contracts = next(main, ContractListActivity.class);
        row(contracts.findViewById(R.id.rc_list), 0).performClick();
        ActivityController<ContractDetailsActivity> shown = open(shadowOf(contracts).getNextStartedActivity(), ContractDetailsActivity.class);
        ContractDetailsActivity details = shown.get();
        View root = details.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_contract_no).equals("合同编号：" + c.get("contractNo")));
        assertEquals(Arrays.asList("待签约", "赵女士", "孙阿姨", "合同类型：月嫂", "客户服务费：800", "月工资：6000", "月工作天数：26",
                "合同期限：2026-01-01到2099-02-11", "编辑"), texts(root, R.id.tv_item_state, R.id.tv_contract_c, R.id.tv_contract_h,
                R.id.tv_contract_type, R.id.tv_contract_servicefee, R.id.tv_contract_monthsalary, R.id.tv_contract_worktime, R.id.tv_contract_time,
                R.id.tv_button2));
        // The third button, the preview share, stays hidden until both sides have signed.
        assertEquals(View.GONE, details.findViewById(R.id.lt_button3).getVisibility());
        click(details, R.id.tv_button1);
        String page = fetch(next(details, LookWebActivity.class).getIntent().getStringExtra("intoUrl"));
        // The preview page is rendered from the template and the contract's own fields, the
        // deposit among them.
        assertTrue(page, page.contains("<h1>月嫂服务合同</h1>") && page.contains("合同编号：" + c.get("contractNo")) && page.contains("押金：1000"));
        share(details, R.id.tv_share_c);
        share(details, R.id.tv_share_h);

        // Edit while waiting to be signed: every field comes back, the deposit too.
        click(details, R.id.tv_button2);
        ContractEditActivity edit = open(shadowOf(details).getNextStartedActivity(), ContractEditActivity.class).get();
        View form = edit.getWindow().getDecorView();
        assertEquals(Arrays.asList("月嫂服务合同", "赵女士", "孙阿姨", "2026-01-01到2099-02-11", "月嫂", "800", "6000", "26", "4", "1000", "50", "住家"),
                texts(form, R.id.tv_contract_name, R.id.tv_c_name, R.id.tv_h_name, R.id.tv_time, R.id.tv_type, R.id.et_sevice, R.id.et_wages,
                        R.id.et_work_time, R.id.et_workstop_time, R.id.et_contract_deposit, R.id.et_contract_insurance, R.id.et_contract_staystyle));
        type(edit, R.id.et_sevice, "900");
        click(edit, R.id.tv_creat);
        waitForToast("合同创建成功");
        assertTrue(edit.isFinishing());
        // Saving writes the changed fee to the store row and keeps the deposit that was not
        // touched.
        assertEquals(Arrays.asList("900", "1000"), Arrays.asList(c.get("serviceFee"), c.get("deposit")));
        // The details screen reloads the contract only when it resumes.
        shown.pause().resume();
        waitFor(() -> text(root, R.id.tv_contract_servicefee).equals("客户服务费：900"));

        // Both sides sign on the shared pages: in service, with the preview share.
        c.put("cstSignStatus", "1");
        c.put("staffSignStatus", "1");
        c.put("cstSignDate", "2026-01-01 10:00");
        shown.pause().resume();
        waitFor(() -> text(root, R.id.tv_item_state).equals("服务中"));
        // Once in service the edit button becomes the change-housekeeper button, and the two
        // per-side shares give way to the preview share.
        assertEquals("换人", text(root, R.id.tv_button2));
        assertEquals("客户签约时间：2026-01-01 10:00", text(root, R.id.tv_contract_ctime));
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE), Arrays.asList(details.findViewById(R.id.tv_share_c).getVisibility(),
                details.findViewById(R.id.tv_share_h).getVisibility(), details.findViewById(R.id.lt_button3).getVisibility()));
        share(details, R.id.tv_button3);

        // Change the housekeeper while in service.
        click(details, R.id.tv_button2);
        View change = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        change.findViewById(R.id.lt_change_h_name).performClick();
        ActivityController<SearchHouseListActivity> picking = open(shadowOf(details).getNextStartedActivity(), SearchHouseListActivity.class);
        RecyclerView housekeepers = picking.get().findViewById(R.id.rc_list);
        waitFor(() -> text(row(housekeepers, 0), R.id.tv_item_name).equals("周阿姨"));
        row(housekeepers, 0).findViewById(R.id.lt_item_button).performClick();
        assertTrue(picking.get().isFinishing());
        // The change dialog shows the new housekeeper only once the details screen resumes after
        // the picker.
        shown.pause().resume();
        assertEquals("周阿姨", text(change, R.id.tv_change_h_name));
        ((TextView) change.findViewById(R.id.et_change_reason)).setText("孙阿姨请假");
        change.findViewById(R.id.tv_assign).performClick();
        waitFor(() -> text(root, R.id.tv_contract_h).equals("周阿姨"));
        // The reason typed in the change dialog is saved as the contract's remark.
        assertEquals("备注：孙阿姨请假", text(root, R.id.tv_contract_remarks));

        click(details, R.id.tvTopRightText0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定删除？", text(confirm.getWindow().getDecorView(), R.id.content));
        confirm.findViewById(R.id.submit).performClick();
        waitForToast("删除成功");
        assertTrue(details.isFinishing());
        // Confirming the delete removes the row from the store, not only from the screen.
        assertFalse(server.store.table("contract").containsKey(c.get("id")));
    }

    @Test
    public void createsAContractFromACustomersRecords() throws Exception {
        MainActivity main = logIn();
        // A template still under review, which the template picker of the contract form must not
        // offer.
        insert("contractTemplate", "title", "审核中的合同", "serviceType", "2", "serviceDetailType", "月嫂", "status", "0", "source", "1");
        HousekeeperJobsTest.housekeeper("吴阿姨");
        // A customer wanting a 月嫂, so her records offer to add a contract.
        insert("cst", "realName", "陈先生", "mobile", "13512345678", "serviceDetailType", "月嫂", "status", "0", "remark", "");
        RecyclerView tiles = main.findViewById(R.id.rc_list_personnel_management);
        row(tiles, 4).findViewById(R.id.lt_home_icon).performClick(); // 客户查询
        Activity customers = next(main, SearchCustomerListActivity.class);
        RecyclerView found = customers.findViewById(R.id.rc_list);
        waitFor(() -> text(row(found, 0), R.id.tv_item_name).equals("客户：陈先生"));
        row(found, 0).findViewById(R.id.lt_item_button).performClick();
        ActivityController<CustomerDetailsActivity> records = open(shadowOf(customers).getNextStartedActivity(), CustomerDetailsActivity.class);
        // The customer details screen sets the shared customer name before the contract form is
        // opened, and the form fills its customer field from it.
        waitFor(() -> Constants.cName.equals("陈先生"));
        click(records.get(), R.id.tv_contra_add);
        ActivityController<ContractEditActivity> editing = open(shadowOf(records.get()).getNextStartedActivity(), ContractEditActivity.class);
        ContractEditActivity edit = editing.get();
        View form = edit.getWindow().getDecorView();
        assertEquals("陈先生", text(form, R.id.tv_c_name));
        waitFor(() -> text(form, R.id.tv_mag_remind).equals("PS:每创建一个合同需要消耗5积分"));

        // The template, from the usable ones only.
        click(edit, R.id.lt_contract_name);
        RecyclerView usable = ShadowDialog.getLatestDialog().findViewById(R.id.rc_language);
        // Only the usable templates are listed; the one under review inserted above is not among
        // them.
        waitFor(() -> usable.getAdapter().getItemCount() == 2);
        row(usable, 0).findViewById(R.id.tv_delet).performClick(); // 使用
        assertEquals("月嫂服务合同", text(form, R.id.tv_contract_name));
        // The housekeeper, through the picker.
        click(edit, R.id.lt_h_name);
        ActivityController<SearchHouseListActivity> picking = open(shadowOf(edit).getNextStartedActivityForResult().intent, SearchHouseListActivity.class);
        RecyclerView housekeepers = picking.get().findViewById(R.id.rc_list);
        waitFor(() -> text(row(housekeepers, 0), R.id.tv_item_name).equals("吴阿姨"));
        row(housekeepers, 0).findViewById(R.id.lt_item_button).performClick();
        // The form shows the picked housekeeper once it resumes after the picker.
        editing.pause().resume();
        assertEquals("吴阿姨", text(form, R.id.tv_h_name));
        // The period: both dates are needed.
        click(edit, R.id.lt_time);
        Dialog period = ShadowDialog.getLatestDialog();
        // The period dialog checks the start date, then the end date, refusing to close until both
        // are set.
        period.findViewById(R.id.tv_assign).performClick();
        waitForToast("开始时间不能为空");
        period.findViewById(R.id.tv_add_starttime).performClick();
        HousekeeperJobsTest.pickDate(2027, 1, 1);
        period.findViewById(R.id.tv_assign).performClick();
        waitForToast("结束时间不能为空");
        period.findViewById(R.id.tv_add_endtime).performClick();
        HousekeeperJobsTest.pickDate(2027, 12, 31);
        period.findViewById(R.id.tv_assign).performClick();
        assertEquals("2027-01-01到2027-12-31", text(form, R.id.tv_time));
        click(edit, R.id.lt_type);
        HousekeeperJobsTest.forResult(edit, HousekeeperJobinformationActivity.class, picker -> HousekeeperJobsTest.chooseJob(picker, 1, "月嫂"));
        assertEquals("月嫂", text(form, R.id.tv_type));
        int[] fields = {R.id.et_sevice, R.id.et_wages, R.id.et_work_time, R.id.et_contract_deposit, R.id.et_workstop_time, R.id.et_contract_insurance,
                R.id.et_contract_staystyle};
        String[] values = {"800", "6500", "26", "1000", "4", "50", "住家"};
        // Fields and values pair by index, e.g. et_wages gets 6500 and et_contract_deposit 1000.
        for (int i = 0; i < fields.length; i++) type(edit, fields[i], values[i]);

        // Each new contract costs the company 5 points.
        click(edit, R.id.tv_creat);
        // The new company starts with too few points for the 5 a contract costs.
        waitForToast("积分不足，请先购买积分");
        org.put("score", "7");
        click(edit, R.id.tv_creat);
        waitForToast("合同创建成功");
        assertTrue(edit.isFinishing());
        // Creating takes 5 of the 7 points, leaving 2.
        assertEquals("2", org.get("score"));

        // Resuming the customer's records makes them reload and list the new contract.
        records.pause().resume();
        waitFor(() -> records.get().findViewById(R.id.tv_contract_c) != null && text(records.get().getWindow().getDecorView(), R.id.tv_contract_c).equals("客户：陈先生"));
        assertEquals("员工:吴阿姨 工资:6500 服务费:800", text(records.get().getWindow().getDecorView(), R.id.tv_contract_h));
        row(main.findViewById(R.id.rc_list_alue_added_services), 2).findViewById(R.id.lt_home_icon).performClick();
        ContractListActivity contracts = next(main, ContractListActivity.class);
        View listed = row(contracts.findViewById(R.id.rc_list), 0);
        // A new contract waits for both signatures.
        assertEquals(Arrays.asList("客户：陈先生", "合同期:2027-01-01到2027-12-31", "待签约"), texts(listed, R.id.tv_contract_c, R.id.tv_contract_time, R.id.tv_item_state));
    }

    @Test
    public void cancelledPickersLeaveTheSealAndTheJobTypeAsTheyWere() throws Exception {
        MainActivity main = logIn();
        // Statics a picker would set, as left by earlier screens; cancelling the pickers must not
        // apply them.
        Constants.chooseTemporaryPic = BuildConfig.BASE_URL + "/files/other.jpg"; // left by an earlier upload elsewhere
        Constants.chooseJobTitle = "育婴师"; // left by an earlier job pick elsewhere
        click(main, R.id.btn_container_mycompany);
        click(main, R.id.lt_contracttemplate_setup);
        CompanyContractActivity templates = next(main, CompanyContractActivity.class);
        waitFor(() -> ((RecyclerView) templates.findViewById(R.id.rc_list)).getAdapter().getItemCount() == 2);

        click(templates, R.id.tv_up_signature);
        // A cancelled seal pick keeps the placeholder text and hides the image.
        shadowOf(templates).receiveResult(shadowOf(templates).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(templates.findViewById(R.id.tv_signature).getVisibility(),
                templates.findViewById(R.id.img_signature).getVisibility()));
        click(templates, R.id.tv_add_contract_template);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lt_job_type_edit).performClick();
        shadowOf(templates).receiveResult(shadowOf(templates).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled job pick leaves the job type empty and stores no seal for the company.
        assertEquals("", text(dialog.getWindow().getDecorView(), R.id.tv_job_type));
        assertFalse(org.containsKey("contractSignImg"));
    }

    @Test
    public void refusesAPeriodEndingFirstAndALateEditAndFinishesAfterTheEndDate() throws Exception {
        MainActivity main = logIn();
        Map<String, Object> cst = insert("cst", "realName", "郑女士");
        String staff = HousekeeperJobsTest.housekeeper("冯阿姨");
        // Signed by both sides and past its end date, so it counts as finished.
        contract("郑女士", "冯阿姨", "月嫂", "2020-12-31", true);
        Map<String, Object> waiting = contract("郑女士", "冯阿姨", "月嫂", "2099-02-11", false);
        for (String[] kv : new String[][]{{"cstId", (String) cst.get("id")}, {"staffId", staff}, {"templateId", "1"}}) waiting.put(kv[0], kv[1]);
        row(main.findViewById(R.id.rc_list_alue_added_services), 2).findViewById(R.id.lt_home_icon).performClick();
        ContractListActivity contracts = next(main, ContractListActivity.class);
        RecyclerView list = contracts.findViewById(R.id.rc_list);

        // Signed by both and past its end date: finished, with nothing left to edit or change.
        click(contracts, R.id.tv_state);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_suc).performClick(); // 已完成
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(1)"));
        assertEquals("已完成", text(row(list, 0), R.id.tv_item_state));
        row(list, 0).performClick();
        ContractDetailsActivity finished = open(shadowOf(contracts).getNextStartedActivity(), ContractDetailsActivity.class).get();
        waitFor(() -> text(finished.getWindow().getDecorView(), R.id.tv_item_state).equals("已完成"));
        // A finished contract offers no edit or change button.
        assertEquals(View.GONE, finished.findViewById(R.id.lt_button2).getVisibility());

        click(contracts, R.id.tv_state);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_no).performClick(); // 待签约
        waitFor(() -> text(row(list, 0), R.id.tv_item_state).equals("待签约"));
        row(list, 0).performClick();
        ContractDetailsActivity details = open(shadowOf(contracts).getNextStartedActivity(), ContractDetailsActivity.class).get();
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_contract_no).equals("合同编号：" + waiting.get("contractNo")));
        click(details, R.id.tv_button2);
        ContractEditActivity edit = open(shadowOf(details).getNextStartedActivity(), ContractEditActivity.class).get();
        click(edit, R.id.lt_time);
        Dialog period = ShadowDialog.getLatestDialog();
        period.findViewById(R.id.tv_add_starttime).performClick();
        HousekeeperJobsTest.pickDate(2027, 12, 31);
        period.findViewById(R.id.tv_add_endtime).performClick();
        HousekeeperJobsTest.pickDate(2027, 1, 1);
        // The period dialog accepts dates in the wrong order; only creating the contract checks
        // the order.
        period.findViewById(R.id.tv_assign).performClick();
        click(edit, R.id.tv_creat);
        waitForToast("结束时间不能早于开始时间");
        // Both sides sign while the form is open: the contract can no longer change.
        waiting.put("cstSignStatus", "1");
        waiting.put("staffSignStatus", "1");
        // The form was opened before both signed, yet saving checks the signature state in the
        // store and refuses.
        click(edit, R.id.tv_creat);
        waitForToast("合同已签约，不能修改");
        assertFalse(edit.isFinishing());
        // The refused save leaves the stored end date as it was, and the form stays open.
        assertEquals("2099-02-11", waiting.get("endDate"));
    }
}
