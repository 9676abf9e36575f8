package com.mivafen.jiazheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.mivafen.jiazheng.config.Constants;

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

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
