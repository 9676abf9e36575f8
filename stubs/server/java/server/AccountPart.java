/*
 * Part of the stand-in for the company's server: accounts (login, SMS codes, registering an
 * organisation, resetting a password) and the start data (home tiles, the current user's summary).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccountPart implements ReplacementServer.Part {
    private final Random random = new Random();

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        Map<String, Object> org = st.insert("org", copy(st.seed.get("org")));
        Map<String, Object> admin = copy(st.seed.get("admin"));
        admin.put("orgId", org.get("id"));
        st.insert("account", admin);

        s.post("/api/loginPwd", false, r -> {
            Map<String, Object> account = st.first("account", "mobile", r.p("mobile"));
            if (account == null || !r.p("userPwd").equals(account.get("password"))) throw new ReplacementServer.Fail("账号或密码错误");
            // A staff account the admin has frozen (2) or marked as left (3) cannot log in.
            if ("2".equals(account.get("status")) || "3".equals(account.get("status"))) throw new ReplacementServer.Fail("账号已停用，请联系管理员");
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, (String) account.get("id"));
            return new ReplacementServer.Ok("登录成功", token);
        });
        s.get("/api/sendSms", false, r -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ReplacementServer.Fail("请输入正确的手机号");
            boolean known = st.first("account", "mobile", mobile) != null;
            if (r.p("type").equals("0") && known) throw new ReplacementServer.Fail("该手机号已注册");
            if (r.p("type").equals("1") && !known) throw new ReplacementServer.Fail("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            st.smsCodes.put(mobile, code);
            // The code is only printed to the server's console and never sent as a text message,
            // unlike a real SMS endpoint, which delivers it to the phone.
            System.out.println("SMS code for " + mobile + ": " + code);
            return new ReplacementServer.Ok("验证码已发送", "");
        });
        s.post("/api/index/regOrg", false, r -> {
            checkCode(st, r);
            if (st.first("account", "mobile", r.p("mobile")) != null) throw new ReplacementServer.Fail("该手机号已注册");
            Map<String, Object> newOrg = copy(st.seed.get("org"));
            newOrg.put("companyName", "");
            newOrg.put("recommenderName", r.p("recommenderName"));
            st.insert("org", newOrg);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("mobile", r.p("mobile"));
            user.put("password", r.p("password"));
            user.put("name", r.p("mobile"));
            user.put("roleName", "管理员");
            user.put("headImg", "");
            user.put("orgId", newOrg.get("id"));
            st.insert("account", user);
            return new ReplacementServer.Ok("注册成功", "");
        });
        s.post("/api/findPwd", false, r -> {
            checkCode(st, r);
            Map<String, Object> account = st.first("account", "mobile", r.p("mobile"));
            if (account == null) throw new ReplacementServer.Fail("该手机号未注册");
            account.put("password", r.p("password"));
            return new ReplacementServer.Ok("密码修改成功", "");
        });
        s.get("/api/index/getInitInfo", true, r -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("companyName", orgOf(st, r.user).get("companyName"));
            info.put("appVersion", st.seed.getAsJsonObject("app").get("appVersion"));
            info.put("appUrl", st.seed.getAsJsonObject("app").get("appUrl"));
            info.put("appInfo", st.seed.getAsJsonObject("app").get("appInfo"));
            info.put("peopleList", st.seed.get("peopleList"));
            info.put("incrementList", st.seed.get("incrementList"));
            return info;
        });
        s.get("/api/companyMine/initInfo", true, r -> {
            Map<String, Object> o = orgOf(st, r.user);
            long unread = st.find("msg", "userId", (String) r.user.get("id")).stream().filter(m -> "0".equals(m.get("isRead"))).count();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", r.user.get("id"));
            info.put("vipStatus", o.get("vipStatus"));
            info.put("agentFlag", o.get("agentFlag"));
            info.put("msgNum", String.valueOf(unread));
            info.put("editFlag", "".equals(o.get("companyName")) ? "1" : "0");
            info.put("name", r.user.get("name"));
            info.put("roleName", r.user.get("roleName"));
            info.put("score", o.get("score"));
            info.put("headImg", r.user.get("headImg"));
            return info;
        });
    }

    /** The mobile's last SMS code must equal the form's code; a code serves once. */
    private static void checkCode(Store st, ReplacementServer.Req r) {
        String code = st.smsCodes.get(r.p("mobile"));
        if (code == null || !code.equals(r.p("code"))) throw new ReplacementServer.Fail("验证码错误");
        if (r.p("password").isEmpty()) throw new ReplacementServer.Fail("请输入密码");
        st.smsCodes.remove(r.p("mobile"));
    }

    static Map<String, Object> orgOf(Store st, Map<String, Object> user) {
        return st.table("org").get(user.get("orgId"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(JsonElement json) {
        return new Gson().fromJson(json, LinkedHashMap.class);
    }
}
