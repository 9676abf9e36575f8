package com.mivafen.jiazheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;

import butterknife.internal.DebouncingOnClickListener;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import server.ReplacementServer;

/**
 * Runs the app's screens under Robolectric against the replacement server on BuildConfig.BASE_URL. Every screen
 * test shares this one configuration, so they share one sandbox and so the one server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreenTest {
    protected static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ReplacementServer.start(URI.create(BuildConfig.BASE_URL).getPort());
        }
    }

    /** The values Constants' shared fields start with in a new process; each test starts from them. */
    private static Map<Field, Object> startValues;

    @Before
    public void startAsANewProcess() throws IllegalAccessException {
        if (startValues == null) {
            startValues = new HashMap<>();
            for (Field field : Constants.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    startValues.put(field, copy(field.get(null)));
                }
            }
        }
        for (Map.Entry<Field, Object> start : startValues.entrySet()) start.getKey().set(null, copy(start.getValue()));
        // The screens' requests go out one at a time, in the order they are made, so their answers come in that order.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // A click that a test ended before the main looper ran again leaves ButterKnife's clicks switched off.
        enableClicks();
    }

    /** Switches ButterKnife's clicks on again, as the main looper's next turn would. */
    static void enableClicks() throws IllegalAccessException {
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh copy of a start value: a list or bean as new as the one the process starts with. */
    private static Object copy(Object value) {
        if (value instanceof List) return new ArrayList<>((List<?>) value);
        if (value == null || value instanceof String || value.getClass().getName().startsWith("java.")) return value;
        try {
            return value.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int accounts;

    /** Puts a company of its own, with its admin (password 123456), straight into the server's store; returns the admin. */
    protected static Map<String, Object> company(String score, String vipStatus, String agentFlag) {
        synchronized (server.store) {
            Map<String, Object> org = new LinkedHashMap<>();
            org.put("companyName", "测试家政" + (accounts + 1));
            org.put("vipStatus", vipStatus);
            org.put("agentFlag", agentFlag);
            org.put("score", score);
            org.put("recommenderName", "");
            server.store.insert("org", org);
            return account(org.get("id"), "管理员");
        }
    }

    /** Adds an account with this role to the organisation. */
    protected static Map<String, Object> account(Object orgId, String roleName) {
        synchronized (server.store) {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("mobile", String.format("1357700%04d", ++accounts));
            account.put("password", "123456");
            account.put("name", roleName + accounts);
            account.put("roleName", roleName);
            account.put("headImg", "");
            account.put("orgId", orgId);
            return server.store.insert("account", account);
        }
    }

    protected static Map<String, Object> orgOf(Map<String, Object> account) {
        return server.store.table("org").get(account.get("orgId"));
    }

    /** Logs in as a fresh start of the app would, passes over the battery settings screen and waits for the company info. */
    protected static MainActivity logInAs(Map<String, Object> account) {
        Constants.companyMainInfoEntity = null;
        MainActivity main = AccountJobsTest.logIn(AccountJobsTest.launch(), (String) account.get("mobile"), "123456");
        shadowOf(main).clearNextStartedActivities();
        waitFor(() -> account.get("id").equals(Constants.userId));
        return main;
    }

    /** Idles the main looper until the condition holds: replies arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the activity that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the entry with this title in the menu that lt_right_point pops up. */
    protected static void menu(Activity host, String title) {
        click(host, R.id.lt_right_point);
        ListView items = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) items.getAdapter().getItem(i)).getTitle().toString())) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The first view of this type in view's tree (showing this text, when given). */
    protected static <V> V find(View view, Class<V> type, String... text) {
        if (type.isInstance(view) && (text.length == 0 || view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text[0]))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the TextView with this id on the screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
