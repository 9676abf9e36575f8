package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyContractActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractListActivity;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.selector.LookWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Contract templates and the seal, the contract list, creating a contract, a contract's details. */
public class ContractJobsTest extends ScreenTest {
    private static int companies;
    /** The org of the company the last logIn() made. */
    private static Map<String, Object> org;

    /** Registers a company of its own with this many points in the server's store, logs in as its admin. */
    private static MainActivity logIn(String score) throws Exception {
        String mobile = String.format("1361100%04d", ++companies);
        synchronized (server.store) {
            org = new LinkedHashMap<>(server.store.table("org").get("1"));
            org.put("companyName", "合同测试公司" + companies);
            org.put("score", score);
            org.remove("contractSignImg");
            server.store.insert("org", org);
            // A copy of the seeded admin (password 123456, role 管理员) for this company.
            Map<String, Object> admin = new LinkedHashMap<>(server.store.first("account", "mobile", "13800000000"));
            admin.put("mobile", mobile);
            admin.put("name", "合同管理员" + companies);
            admin.put("orgId", org.get("id"));
            server.store.insert("account", admin);
        }
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), mobile, "123456");
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at this position once the list shows it. */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> {
            if (list.getAdapter().getItemCount() > position) list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** In the job-type picker that from asked for, taps the shortcut (tv_commonlyused_type1..3) and 完成; the result goes back to from. */
    private static void pickJob(Activity from, int shortcut) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        HousekeeperJobinformationActivity picker = Robolectric.buildActivity(HousekeeperJobinformationActivity.class, asked.intent).setup().get();
        waitFor(() -> !text(picker.getWindow().getDecorView(), shortcut).isEmpty());
        click(picker, shortcut);
        click(picker, R.id.tvTopRightText0);
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A contract of the logged-in company in the server's store, signed by both sides or by none. */
    private static Map<String, Object> contract(String cst, String staff, String type, String end, boolean signed) {
        synchronized (server.store) {
            Map<String, Object> c = new LinkedHashMap<>();
            for (String[] kv : new String[][]{{"orgId", (String) org.get("id")}, {"cstRealName", cst}, {"staffRealName", staff},
                    {"contractType", type}, {"startDate", "2026-01-01"}, {"endDate", end}, {"monthSalary", "6000"}, {"serviceFee", "800"},
                    {"cstSignStatus", signed ? "1" : "0"}, {"staffSignStatus", signed ? "1" : "0"}}) c.put(kv[0], kv[1]);
            server.store.insert("contract", c);
            c.put("contractNo", "HT" + c.get("id"));
            return c;
        }
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void uploadsTheSealPreviewsAddsAndDeletesTemplates() throws Exception {
        MainActivity main = logIn("0");
        click(main, R.id.btn_container_mycompany);
        click(main, R.id.lt_contracttemplate_setup);
        CompanyContractActivity templates = next(main, CompanyContractActivity.class);
        RecyclerView list = templates.findViewById(R.id.rc_list);
        View seeded = row(list, 1);
        assertEquals(View.VISIBLE, templates.findViewById(R.id.tv_signature).getVisibility());

        // The seal: a picture through SceneRecordActivity, then saved for the company.
        click(templates, R.id.tv_up_signature);
        ShadowActivity.IntentForResult asked = shadowOf(templates).getNextStartedActivityForResult();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(storage);
        SceneRecordActivity scene = Robolectric.buildActivity(SceneRecordActivity.class, asked.intent).setup().get();
        PicturesJobsTest.picture("seal.jpg", 60, false);
        PicturesJobsTest.pick(scene, 0);
        waitFor(scene::isFinishing);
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
        waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.tv_filepath).equals(file.getPath()));
        dialog.findViewById(R.id.tv_assign).performClick();
        waitForToast("请选择工种");
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.lt_job_type_edit).performClick();
        pickJob(templates, R.id.tv_commonlyused_type2);
        assertEquals("月嫂", text(dialog.getWindow().getDecorView(), R.id.tv_job_type));
        dialog.findViewById(R.id.tv_assign).performClick();
        waitForToast("提交成功，请等待审核");
        View added = row(list, 2);
        assertEquals("合同标题：钟点工合同", text(added, R.id.tv_contract_title));
        assertEquals("状态：审核中", text(added, R.id.tv_contract_state));
        assertEquals(View.GONE, added.findViewById(R.id.tv_look).getVisibility());
        assertFalse(dialog.isShowing());
        assertEquals("具体类型：月嫂", text(added, R.id.tv_contract_type));

        added.findViewById(R.id.tv_delet).performClick();
        waitForToast("删除成功");
        assertTrue(templates.isFinishing());
        assertTrue(server.store.find("contractTemplate", "orgId", (String) org.get("id")).isEmpty());
    }

    @Test
    public void listsFiltersSortsAndPagesContracts() throws Exception {
        MainActivity main = logIn("0");
        for (int i = 1; i <= 10; i++) contract("客户" + i, "阿姨" + i, "月嫂", "2099-02-" + (10 + i), false);
        Map<String, Object> signed = contract("王小明", "李阿姨", "住家保姆", "2099-01-31", true);
        RecyclerView tiles = main.findViewById(R.id.rc_list_alue_added_services);
        row(tiles, 2).findViewById(R.id.lt_home_icon).performClick(); // 电子合同 (#contractIndex)
        ContractListActivity contracts = next(main, ContractListActivity.class);
        RecyclerView list = contracts.findViewById(R.id.rc_list);
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(11)"));
        View first = row(list, 0);
        assertEquals("合同编号:" + signed.get("contractNo"), text(first, R.id.tv_contract_number));
        assertEquals("员工:李阿姨 工资:6000 服务费:800", text(first, R.id.tv_contract_h));
        assertEquals("合同期:2026-01-01到2099-01-31", text(first, R.id.tv_contract_time));
        assertEquals("服务中", text(first, R.id.tv_item_state));
        assertEquals("客户：客户1", text(row(list, 10), R.id.tv_contract_c)); // the second page

        click(contracts, R.id.tv_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_arrive).performClick();
        waitFor(() -> text(row(list, 0), R.id.tv_contract_c).equals("客户：王小明") && text(row(list, 1), R.id.tv_contract_c).equals("客户：客户1"));
        type(contracts, R.id.et_keyword, "客户1");
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(2)")); // 客户1, 客户10
        type(contracts, R.id.et_keyword, "");

        click(contracts, R.id.tv_type);
        pickJob(contracts, R.id.tv_commonlyused_type1); // 住家保姆
        assertEquals("住家保姆", text(contracts.getWindow().getDecorView(), R.id.tv_type));
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(1)"));
        click(contracts, R.id.tv_state);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_no).performClick(); // 待签约
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(0)"));
        click(contracts, R.id.tv_state);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_service).performClick(); // 服务中
        waitFor(() -> text(contracts.getWindow().getDecorView(), R.id.tvTopTitle).equals("合同列表(1)"));

        row(list, 0).performClick();
        ContractDetailsActivity details = next(contracts, ContractDetailsActivity.class);
        assertEquals(signed.get("id"), details.getIntent().getStringExtra("id"));
    }
}
