/*
 * Checks a parsed JSON response envelope that has an integer "code" and a string "msg". It returns
 * true only when the code is SUCCESS and "data" is present and is not an empty array or empty
 * object. Every other case reports through the callback and returns false, so callers can branch
 * on the boolean and leave error handling to the callback.
 */
package com.mivafen.jiazheng.networkUtils;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class NetUtil {
    public static int ACCOUNT_NO_MONEY = 7; // 您的账户没有余额
    public static int FAILURE = 30000001; // 服务器失败
    public static int DATE_EMPTY = 30000002;//该参数数据为空
    public static int PRAM_ERR = 30000003;//数据不正确,请核对后再操作
    public static int NOT_LOGIN = 30000004; //请登录
    public static int SYSTEM_ERR = 30000005;//系统错误
    public static int PASSWROD_ERROE = 0;
    public static int SUCCESS = 0;
    public static int LOGININVALID = -1003;//登录失效

    /**
     * Both "code" and "msg" must be present, and context is never read. For example, code 0 with
     * data [] calls OnNullData and returns false. A data value of 5 or a string passes, because
     * only arrays and objects are checked for emptiness.
     */
    public static boolean isSuccess(Context context, JsonObject givenObject, JsonCallback jsonCallback) {
        int code = givenObject.get("code").getAsInt();
        String message = givenObject.get("msg").getAsString();
        if (code == SUCCESS) {
            if (!givenObject.has("data")) {
                jsonCallback.OnNullData(code, message);
                return false;
            }
            if (givenObject.get("data").isJsonArray()) {
                JsonArray dataJsonArray = new JsonArray();
                dataJsonArray = givenObject.get("data").getAsJsonArray();
                if (dataJsonArray.size() <= 0) {
                    jsonCallback.OnNullData(code, message);
                    return false;
                }
            }
            if (givenObject.get("data").isJsonObject()) {
                if (givenObject.get("data").getAsJsonObject().entrySet().isEmpty()) {
                    jsonCallback.OnNullData(code, message);
                    return false;
                }
            }
            return true;
        } else if (code == LOGININVALID) {
            //重新登录
            jsonCallback.onFailure("登录失效，请重新登录");
            return false;
        } else {
            // Any other code, such as FAILURE or NOT_LOGIN, fires onFailure with the server
            // message and then OnNullData, so the callback receives both calls.
            jsonCallback.onFailure(givenObject.get("msg").getAsString());
            jsonCallback.OnNullData(code, message);
            return false;
        }
    }
}
