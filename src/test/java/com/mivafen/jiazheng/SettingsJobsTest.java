/*
 * Covers the my-company tab and the screens it opens: the profile rows, personal and company
 * settings, after-sales, the agent page, business reminders, and buying VIP or points. Each test
 * makes its own company through company(score, vipStatus, agentFlag), which sets the role, VIP and
 * agent state the screens react to. The test then logs in and opens the tab through myCompany and
 * drives the screens. It checks the server side by reading the admin map, orgOf or store lookups.
 * Rows seeded into the store directly are written under its lock, because the server reads the
 * store from other threads.
 */
package com.mivafen.jiazheng;

import static com.mivafen.jiazheng.HomeJobsTest.row;
import static com.mivafen.jiazheng.HomeJobsTest.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.buy.BuyActivity;
import com.mivafen.jiazheng.mvp.ui.distribution.DistributionlistActivity;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyAftersalesActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyAgentActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyBusinessListActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyContractActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyQRcodeActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanySettingActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyStaffActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.SettingActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.fragment.BusinessListFragment;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside.HeadPicActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside.ModifyLoginPasswordActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/** The my-company tab and the screens it opens: personal and company settings, after-sales, reminders, VIP and points. */
public class SettingsJobsTest extends ScreenTest {
    /**
     * A file URL on the replacement server that the tests hand out as a head picture, a company
     * icon or an upload result. After handing one out, the tests wait for the view's background to
     * turn null.
     */
    private static final String QR = BuildConfig.BASE_URL + "/files/qrcode.png";

    /**
     * Logs in and then switches the main screen to the my-company tab.
     */
    private static MainActivity myCompany(Map<String, Object> account) {
        MainActivity main = logInAs(account);
        click(main, R.id.btn_container_mycompany);
        return main;
    }

    /**
     * Looks up a field in the most recently shown dialog.
     */
    private static EditText dialogField(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void theMyCompanyTabShowsTheProfileAndOpensEachRow() {
        // The company has 30 points, is not VIP and is not an agent, which the score, the hidden
        // agent row and the QR-code toast below depend on.
        Map<String, Object> admin = company("30", "0", "0");
        // The head picture is given to the admin before logging in, so the profile loaded at login
        // has one.
        admin.put("headImg", QR);
        MainActivity main = myCompany(admin);
        waitFor(() -> text(main, R.id.tv_name).equals(admin.get("name")) && main.findViewById(R.id.img_ivHead).getBackground() == null);
        assertEquals("管理员", text(main, R.id.tv_identity));
        assertEquals("30", text(main, R.id.tv_score));
        assertEquals(View.GONE, main.findViewById(R.id.lt_agent).getVisibility());

        // This array and opens are read in pairs: row i must start class i.
        int[] rows = {R.id.lt_cstaffaccountnumber_setup, R.id.lt_contracttemplate_setup, R.id.lt_company_setup, R.id.lt_people_setting,
                R.id.lt_todo_business, R.id.lt_aftersale_service, R.id.lt_invitation, R.id.tv_buy};
        Class<?>[] opens = {CompanyStaffActivity.class, CompanyContractActivity.class, CompanySettingActivity.class, SettingActivity.class,
                CompanyBusinessListActivity.class, CompanyAftersalesActivity.class, DistributionlistActivity.class, BuyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each check sees
            // only the intent from its own click.
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Only VIP companies may open the QR code, so this company gets a toast and no screen.
        click(main, R.id.lt_qr_code);
        assertEquals("仅限VIP使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A staff account in the same company logs in again, and the admin-only rows are then
        // hidden.
        MainActivity staff = myCompany(account(admin.get("orgId"), "员工"));
        waitFor(() -> text(staff, R.id.tv_identity).equals("员工"));
        assertEquals(View.GONE, staff.findViewById(R.id.lt_cstaffaccountnumber_setup).getVisibility());
        assertEquals(View.GONE, staff.findViewById(R.id.lt_company_setup).getVisibility());
    }

    @Test
    public void renamesAndTakesAHeadPictureFromTheGalleryOrTheCamera() throws Exception {
        Map<String, Object> admin = company("0", "0", "0");
        MainActivity main = myCompany(admin);
        click(main, R.id.lt_people_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        waitFor(() -> text(setting, R.id.tv_personal_name).equals(admin.get("name")));
        click(setting, R.id.lt_personal_name);
        dialogField(R.id.et_company_name).setText("张经理");
        tapInDialog("确定");
        // The new name must appear on the screen and also reach the account row on the server.
        waitFor(() -> text(setting, R.id.tv_personal_name).equals("张经理"));
        assertEquals("张经理", admin.get("name"));

        Application app = RuntimeEnvironment.getApplication();
        // Mounted storage and granted permissions let the gallery and camera paths reach their
        // picture intents.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(setting, R.id.lt_myhead);
        tapInDialog("从相册选择");
        HeadPicActivity gallery = next(setting, HeadPicActivity.class);
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick is answered with a media Uri, and the screen then asks for a crop.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        crop(gallery);
        click(gallery, R.id.tv_usepic);
        waitFor(gallery::isFinishing);
        // After the upload, Constants.headPath holds the server's file URL, and the account row
        // holds the same URL.
        assertTrue(Constants.headPath, Constants.headPath.startsWith(BuildConfig.BASE_URL + "/files/"));
        assertEquals(Constants.headPath, admin.get("headImg"));

        // Registering an activity for ACTION_IMAGE_CAPTURE makes a package-manager query for a
        // camera find one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(setting, R.id.lt_myhead);
        tapInDialog("拍照");
        HeadPicActivity shot = next(setting, HeadPicActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(shot).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera result carries no data, so the captured picture is known only through the
        // EXTRA_OUTPUT Uri of the request.
        shadowOf(shot).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The crop is asked to write to the same Uri that the camera was given.
        assertEquals(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop(shot));
    }

    /** Answers the crop that the head picture screen asked for with a picture in its output file; returns that file's Uri. */
    private static Uri crop(HeadPicActivity head) throws Exception {
        // Checks that the head picture screen asked for a crop, then fakes the crop's result.
        ShadowActivity.IntentForResult crop = shadowOf(head).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written under the external Pictures directory, named by the last segment of
        // the output Uri. The 60×60 JPEG is what the screen then finds there.
        try (OutputStream out = new FileOutputStream(new File(head.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is sent only after the file exists.
        shadowOf(head).receiveResult(crop.intent, Activity.RESULT_OK, null);
        return output;
    }

    @Test
    public void changesThePasswordWithAnSmsCodeThenLogsOut() {
        Map<String, Object> admin = company("0", "0", "0");
        String mobile = (String) admin.get("mobile");
        MainActivity main = myCompany(admin);
        click(main, R.id.lt_people_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.fl_passworld);
        ModifyLoginPasswordActivity modify = next(setting, ModifyLoginPasswordActivity.class);
        // The mobile is shown masked. For example, 13577000001 becomes "135" + "****" + "0001".
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(modify, R.id.et_forget_username));
        // Each step gives the code, the new password, the confirmation and the expected toast. The
        // checks run in that order: a five-digit code is rejected, then an empty new password,
        // then an empty confirmation, then a mismatch.
        String[][] steps = {{"12345", "", "", "请输入正确的验证码"}, {"123456", "", "", "请输入新密码"},
                {"123456", "newpass", "", "请再次输入新密码"}, {"123456", "newpass", "other", "两次密码不同"}};
        for (String[] step : steps) {
            type(modify, R.id.tv_register_code, step[0]);
            type(modify, R.id.et_forget_pwd_first, step[1]);
            type(modify, R.id.et_forget_pwd_second, step[2]);
            click(modify, R.id.bt_pwd_reset);
            waitForToast(step[3]);
        }
        // The server records the code it sends, and that code is typed in below.
        click(modify, R.id.bt_register_get_code);
        waitFor(() -> server.lastSmsCode(mobile) != null);
        type(modify, R.id.tv_register_code, server.lastSmsCode(mobile));
        // The new-password field still holds "newpass" from the last step, so only the
        // confirmation needs setting.
        type(modify, R.id.et_forget_pwd_second, "newpass");
        click(modify, R.id.bt_pwd_reset);
        waitForToast("修改成功");
        assertTrue(modify.isFinishing());
        assertEquals("newpass", admin.get("password"));

        // Logging out opens the login screen and empties the stored token.
        click(setting, R.id.fl_exit);
        tapInDialog("确认");
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", SPUtils.get("token", ""));
    }

    @Test
    public void companySettingsChangeThePhonePictureAndDataAndAVipCompanySeesItsQrCode() {
        Map<String, Object> admin = company("0", "1", "0");
        MainActivity main = myCompany(admin);
        click(main, R.id.lt_company_setup);
        CompanySettingActivity set = next(main, CompanySettingActivity.class);
        waitFor(() -> text(set, R.id.tv_company_people_phone).equals(admin.get("mobile")));
        // The new number keeps the last five digits behind a different prefix. For example,
        // 13577000001 becomes 13577900001, which cannot clash with numbers from account, since all
        // of those start with 1357700.
        String mobile = "135779" + ((String) admin.get("mobile")).substring(6);
        click(set, R.id.lt_company_people_phone);
        dialogField(R.id.et_company_name).setText(mobile);
        tapInDialog("确定");
        waitFor(() -> text(set, R.id.tv_company_people_phone).equals(mobile));
        assertEquals(mobile, admin.get("mobile"));
        // The login name kept in SPUtils follows the changed mobile.
        assertEquals(mobile, SPUtils.get("name", ""));

        click(set, R.id.lt_company_pic);
        ShadowActivity.IntentForResult pic = shadowOf(set).getNextStartedActivityForResult();
        // The picture screen is started with intoIndex set to Constants.intCompanyLogPic.
        assertEquals(Constants.intCompanyLogPic, pic.intent.getIntExtra("intoIndex", 0));
        Constants.chooseTemporaryPic = QR; // what the picture screen leaves after its upload
        // The result is delivered with intCompanyLogPic as its result code, which is the code this
        // screen's result handling is fed.
        shadowOf(set).receiveResult(pic.intent, Constants.intCompanyLogPic, null);
        waitFor(() -> set.findViewById(R.id.img_company_pic).getBackground() == null);
        assertEquals(QR, orgOf(admin).get("icon"));

        // The phone dialog is kept so that the wait below can tell when the company-data dialog
        // has replaced it.
        Dialog phone = ShadowDialog.getLatestDialog();
        click(set, R.id.lt_company_datas);
        waitFor(() -> ShadowDialog.getLatestDialog() != phone);
        dialogField(R.id.et_company_name).setText("新名家政");
        tapInDialog("确定");
        waitForToast("保存成功");
        assertEquals("新名家政", orgOf(admin).get("companyName"));

        // This company is VIP, so the QR-code row opens its screen.
        click(main, R.id.lt_qr_code);
        CompanyQRcodeActivity qr = next(main, CompanyQRcodeActivity.class);
        waitFor(() -> qr.findViewById(R.id.iv_qrcode).getBackground() == null);
    }

    @Test
    public void showsTheAfterSalesContactAndTheAgentPage() {
        // agentFlag "1" is what makes the agent row appear later.
        MainActivity main = myCompany(company("0", "0", "1"));
        click(main, R.id.lt_aftersale_service);
        CompanyAftersalesActivity sales = next(main, CompanyAftersalesActivity.class);
        waitFor(() -> text(sales, R.id.tv_number).equals("NO.1001"));
        assertEquals("客服：王客服", text(sales, R.id.tv_name));
        assertEquals(View.VISIBLE, sales.findViewById(R.id.img_logo).getVisibility());
        assertEquals(View.GONE, sales.findViewById(R.id.img_logo2).getVisibility());
        click(sales, R.id.tv_call);
        Intent call = shadowOf(sales).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the after-sales number that the server returns.
        assertEquals("tel:4000000000", call.getDataString());

        // The agent row follows the company's flag when the tab comes back into view.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> main.findViewById(R.id.lt_agent).getVisibility() == View.VISIBLE);
        click(main, R.id.lt_agent);
        next(main, CompanyAgentActivity.class);
    }

    @Test
    public void pagesAndAddsBusinessReminders() throws Exception {
        // Eleven reminders are seeded, one more than the list shows before paging further.
        Map<String, Object> admin = company("0", "0", "0");
        synchronized (server.store) {
            for (int i = 1; i <= 11; i++) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("title", "旧提醒" + i);
                task.put("remindTime", "2026-12-01 09:00:00");
                task.put("content", "内容" + i);
                task.put("orgId", admin.get("orgId"));
                server.store.insert("remindTask", task);
            }
        }
        MainActivity main = myCompany(admin);
        click(main, R.id.lt_todo_business);
        CompanyBusinessListActivity business = next(main, CompanyBusinessListActivity.class);
        BusinessListFragment fragment = (BusinessListFragment) business.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getView().findViewById(R.id.rc_list);
        MatchmakingJobsTest.firstPage(list); // the page asked for at the start and again on resume
        // Reaches row 10 of the list before the count is awaited.
        row(list, 10);
        // Eleven reminders plus the list's extra item.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        fragment.getView().findViewById(R.id.ft_business_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_title)).setText("回访客户");
        ((TextView) add.findViewById(R.id.et_text)).setText("电话回访张女士");
        // Saving without a reminder time is refused.
        add.findViewById(R.id.tv_assign).performClick();
        waitForToast("请选择提醒时间");

        // The form is opened again, and the latest dialog is the new one.
        fragment.getView().findViewById(R.id.ft_business_add).performClick();
        add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_title)).setText("回访客户");
        ((TextView) add.findViewById(R.id.et_text)).setText("电话回访张女士");
        add.findViewById(R.id.lt_remind_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is January.
        date.updateDate(2027, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's callback fill the form before the next picker opens.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.lt_remind_time_day).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_assign).performClick();
        // The list starts again at page 1, with the new reminder first.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && rowText(list, R.id.tv_title).equals("标题:回访客户"));
        assertEquals("内容:电话回访张女士", rowText(list, R.id.tv_text));
        // The stored time is the picked day and time with ":00" seconds added.
        assertEquals("提醒时间:2027-01-05 08:30:00", rowText(list, R.id.tv_time));
    }

    private static String rowText(RecyclerView list, int id) {
        return ((TextView) row(list, 0).findViewById(id)).getText().toString();
    }

    /** Opens BuyActivity from the my-company tab once it shows the company's points. */
    private static BuyActivity buy(Map<String, Object> admin) {
        MainActivity main = myCompany(admin);
        // The wait ensures the tab has shown the company's current points before the buy screen
        // opens.
        waitFor(() -> text(main, R.id.tv_score).equals(orgOf(admin).get("score")));
        click(main, R.id.tv_buy);
        return next(main, BuyActivity.class);
    }

    @Test
    public void anUnpaidCompanyOrdersVipAndPointsThatStayUnpaid() {
        // A company that is not VIP does not get the points-for-months row.
        Map<String, Object> admin = company("30", "0", "0");
        BuyActivity buy = buy(admin);
        assertEquals("30", text(buy, R.id.tv_integral));
        assertEquals(View.GONE, buy.findViewById(R.id.lt_exchange_vip).getVisibility());
        RecyclerView plans = buy.findViewById(R.id.rc_list);
        waitFor(() -> plans.getAdapter().getItemCount() == 2);
        assertEquals("现价：899", ((TextView) row(plans, 1).findViewById(R.id.tv_price)).getText().toString());
        // Choosing the second plan moves the selection label from the first row to it.
        row(plans, 1).findViewById(R.id.rt_item).performClick();
        assertEquals(View.GONE, row(plans, 0).findViewById(R.id.v_label).getVisibility());
        assertEquals(View.VISIBLE, row(plans, 1).findViewById(R.id.v_label).getVisibility());

        // No WeChat client is installed in Robolectric, so payment stops at a toast, but the order
        // has already reached the server.
        click(buy, R.id.tv_buy_vip);
        waitForToast("您还未安装微信客户端");
        click(buy, R.id.tv_buy_integral);
        // Points cost 10 per yuan, so 5 yuan orders 50 points, which is the item checked below.
        assertEquals("1元=10积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString());
        // The toast is cleared because the same toast text is awaited again, and the earlier one
        // would otherwise end the wait at once.
        ShadowToast.reset();
        dialogField(R.id.et_money_number).setText("5");
        tapInDialog("确定");
        waitForToast("您还未安装微信客户端");
        synchronized (server.store) {
            // Both orders exist and stay unpaid (status "0"), so the VIP status and the points
            // below are unchanged.
            assertEquals(2, server.store.find("payOrder", "orgId", (String) admin.get("orgId")).size());
            for (Map<String, Object> order : server.store.find("payOrder", "orgId", (String) admin.get("orgId"))) assertEquals("0", order.get("status"));
            assertEquals("50", server.store.find("payOrder", "orgId", (String) admin.get("orgId")).get(1).get("item"));
        }
        assertEquals("0", orgOf(admin).get("vipStatus"));
        assertEquals("30", orgOf(admin).get("score"));
    }

    @Test
    public void aVipCompanyExchangesItsPointsForMonths() {
        // 250 points buy two months at 100 points each, but not three.
        Map<String, Object> admin = company("250", "1", "0");
        BuyActivity buy = buy(admin);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.lt_exchange_vip).getVisibility());
        waitFor(() -> "兑换1月需要100积分".equals(String.valueOf(((TextView) buy.findViewById(R.id.et_exchange_vip)).getHint())));
        click(buy, R.id.tv_exchange_vip);
        // Exchanging with the month field empty is refused.
        waitForToast("请填写兑换月数");
        type(buy, R.id.et_exchange_vip, "3");
        click(buy, R.id.tv_exchange_vip);
        // 3 months need 300 points, which is more than 250, so the screen stays open.
        waitForToast("积分不足，兑换3个月需要300积分");
        assertFalse(buy.isFinishing());
        type(buy, R.id.et_exchange_vip, "2");
        click(buy, R.id.tv_exchange_vip);
        waitForToast("兑换成功");
        assertTrue(buy.isFinishing());
        // Two months cost 200 points, leaving 50.
        assertEquals("50", orgOf(admin).get("score"));
        // The VIP end date is expected as an ISO date two months from today.
        assertEquals(LocalDate.now().plusMonths(2).toString(), orgOf(admin).get("vipEndTime"));
    }
}
