/*
 * Feeds hand-written JSON replies to NetUtil.isSuccess with a Recorder as callback and checks both
 * the returned flag and the callback calls, in order. In these cases true comes only for code 0
 * with non-empty data, leaving parsing to the caller. Code 0 with missing data or an empty array
 * gives OnNullData. Code -1003 gives a single failure with a fixed re-login message. Any other
 * code gives onFailure with the server's msg, then OnNullData.
 */
package com.mivafen.jiazheng.networkUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** NetUtil.isSuccess as a screen's callback sees the server's replies. */
public class NetUtilTest {

    /** Records what a screen's callback is told, in order. */
    static class Recorder implements JsonCallback<Object> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(Object o) {
            calls.add("success");
        }

        @Override
        public void onFailure(String msg) {
            calls.add("failure:" + msg);
        }

        @Override
        public void OnNullData(int code, String msg) {
            calls.add("null:" + code + ":" + msg);
        }
    }

    private static boolean check(String reply, Recorder recorder) {
        // getAsJsonObject throws if the reply is not a JSON object, so every case here is an
        // object.
        JsonObject object = new JsonParser().parse(reply).getAsJsonObject();
        return NetUtil.isSuccess(null, object, recorder);
    }

    @Test
    public void successWithDataLetsTheCallerParseIt() {
        Recorder recorder = new Recorder();
        assertTrue(check("{\"code\":0,\"msg\":\"ok\",\"data\":{\"name\":\"a\"}}", recorder));
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void successWithoutDataOrWithAnEmptyListIsNullData() {
        Recorder missing = new Recorder();
        assertFalse(check("{\"code\":0,\"msg\":\"ok\"}", missing));
        assertEquals(Arrays.asList("null:0:ok"), missing.calls);

        Recorder empty = new Recorder();
        assertFalse(check("{\"code\":0,\"msg\":\"none\",\"data\":[]}", empty));
        assertEquals(Arrays.asList("null:0:none"), empty.calls);
    }

    @Test
    public void invalidTokenFailsWithoutParsingData() {
        Recorder recorder = new Recorder();
        assertFalse(check("{\"code\":-1003,\"msg\":\"token\"}", recorder));
        assertEquals(Arrays.asList("failure:登录失效，请重新登录"), recorder.calls);
    }

    @Test
    public void otherCodesFailWithTheServersMessage() {
        Recorder recorder = new Recorder();
        assertFalse(check("{\"code\":500,\"msg\":\"密码错误\"}", recorder));
        // The same reply reaches the callback twice, failure first, so a screen handling both must
        // expect the pair.
        assertEquals(Arrays.asList("failure:密码错误", "null:500:密码错误"), recorder.calls);
    }
}
