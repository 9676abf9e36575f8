/*
 * Robolectric tests that drive the account screens as a user would: launch from the launcher
 * intent, then log in, register, or reset a password. The screens talk to the test server
 * inherited from ScreenTest, and the tests read SMS codes and stored rows from that server.
 * launch() and logIn() are static so other test classes can reuse them. State on the server
 * outlives each test. The reset test therefore puts the stored password back at its end, because
 * logsInAndFillsTheHomeGrids logs in with "123456".
 */
package com.mivafen.jiazheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.mvp.ui.login.ForgetPasswordActivity;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;
import com.mivafen.jiazheng.mvp.ui.login.RegisterActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The login screen and what it leads to: log in, register a company account, reset a password. */
public class AccountJobsTest extends ScreenTest {

    /** Opens the app as its launcher does. */
    static LoginActivity launch() {
        // Restricting the launcher query to this package keeps other launcher activities out of
        // the result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Fails here if the manifest's launcher activity ever changes; get(0) throws if none
        // resolves.
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);
        // setup() runs the activity through create, start and resume, so its views are attached
        // and clickable.
        return Robolectric.buildActivity(LoginActivity.class, main).setup().get();
    }

    /**
     * Walks the tree depth first and appends " [text]" for each visible TextView; buttons and edit
     * fields count too. An empty field shows its hint instead. Only the view's own visibility is
     * checked, so a visible child inside a hidden group is still collected.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence shown = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) {
                text.append(" [").append(shown).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Ticks the consent box every time, because login is refused without it.
     */
    static MainActivity logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_login_username, mobile);
        type(login, R.id.et_login_password, password);
        ((CheckBox) login.findViewById(R.id.checkBox2)).setChecked(true);
        shadowOf(login).clearNextStartedActivities(); // none that an earlier screen of the test left unread
        click(login, R.id.bt_login);
        // Login answers asynchronously, so the test polls until a next activity has been started.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }

    /** The README's start command runs this one: it prints the login screen's text and saves a picture of it. */
    @Test
    public void opensAtTheLoginScreen() throws Exception {
        LoginActivity login = launch();
        assertTrue(login.findViewById(R.id.bt_login).isShown());
        View root = login.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Login screen:" + text);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Measures and lays out at exactly 480×800 before drawing, so the picture's size doesn't
        // depend on the emulated screen. The PNG is written under the relative "target" folder.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "login-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void logsInAndFillsTheHomeGrids() {
        LoginActivity login = launch();
        // Each click is refused for one missing input at a time: account, then password, then
        // consent. Only then does the server reject the wrong password.
        click(login, R.id.bt_login);
        waitForToast("请输入账号");
        type(login, R.id.et_login_username, "13800000000");
        click(login, R.id.bt_login);
        waitForToast("请输入密码");
        type(login, R.id.et_login_password, "wrong");
        click(login, R.id.bt_login);
        waitForToast("请勾选您已阅读示例软件用户隐私政策");
        ((CheckBox) login.findViewById(R.id.checkBox2)).setChecked(true);
        click(login, R.id.bt_login);
        waitForToast("账号或密码错误");

        MainActivity main = logIn(login, "13800000000", "123456");
        assertNotEquals("", SPUtils.get("token", ""));
        // The login kept a token but left the "passworld" key empty.
        assertEquals("", SPUtils.get("passworld", "")); // the password is not kept on the device
        RecyclerView people = main.findViewById(R.id.rc_list_personnel_management);
        RecyclerView services = main.findViewById(R.id.rc_list_alue_added_services);
        // people.getAdapter() is checked first, and && stops there until it is set; 6 and 8 are
        // the sizes the two home grids must reach.
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 6
                && services.getAdapter().getItemCount() == 8);
    }

    @Test
    public void registersACompanyAccountThenLogsIn() {
        LoginActivity login = launch();
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // A 7-digit number is refused locally before any code is requested.
        type(register, R.id.et_register_phone, "1390000");
        click(register, R.id.bt_register);
        waitForToast("请输入正确的手机号");
        type(register, R.id.et_register_phone, "13900000001");
        click(register, R.id.bt_register_get_code);
        // The code is read back from the server instead of guessed; "12345" on the next lines is a
        // wrong one.
        waitFor(() -> server.lastSmsCode("13900000001") != null);
        type(register, R.id.et_register_code, "12345");
        click(register, R.id.bt_register);
        waitForToast("请输入正确的验证码");
        type(register, R.id.et_register_code, server.lastSmsCode("13900000001"));
        type(register, R.id.et_register_pwd, "pass01");
        click(register, R.id.bt_register);
        waitForToast("注册成功");
        // A successful registration closes the screen itself.
        assertTrue(register.isFinishing());

        // A fresh launch proves the new account works with the password just chosen.
        logIn(launch(), "13900000001", "pass01");
    }

    @Test
    public void resetsAForgottenPasswordThenLogsIn() {
        LoginActivity login = launch();
        click(login, R.id.tv_forgetpassword);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_register_phone, "13800000000");
        click(forget, R.id.bt_register_get_code);
        waitFor(() -> server.lastSmsCode("13800000000") != null);
        type(forget, R.id.et_register_code, server.lastSmsCode("13800000000"));
        type(forget, R.id.et_forget_pwd_first, "newpass");
        // Mismatched confirmations are caught before anything is sent.
        type(forget, R.id.et_forget_pwd_second, "other");
        click(forget, R.id.bt_register);
        waitForToast("两次密码不同");
        type(forget, R.id.et_forget_pwd_second, "newpass");
        click(forget, R.id.bt_register);
        // A successful reset shows no toast that is checked; finishing the screen is the signal.
        waitFor(forget::isFinishing);

        logIn(launch(), "13800000000", "newpass");
        // Restores the seeded account's password so later tests can log in as before.
        server.store.first("account", "mobile", "13800000000").put("password", "123456");
    }
}
