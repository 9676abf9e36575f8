/*
 * Part of the stand-in for the company's server: the company's staff accounts (员工账号). The admin
 * lists them by name, adds one (it costs the company staffMerScore points, and the new account can
 * log in), edits one (an empty pwd keeps the password), and resets its password.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers four routes for the signed-in user's company accounts: the init route answers the
 * seeded per-account point cost, the list filters the company's accounts by a name substring, save
 * creates or edits one account, and resetPwd overwrites one password. Save and reset first pass
 * admin(). A new account is paid for from the company's score before it is inserted. After that it
 * gets the same FIELDS an edited account gets.
 */
public class CompanyAccountPart implements ReplacementServer.Part {
    /** The account fields saveAccountInfo writes as sent. */
    private static final String[] FIELDS = {"mobile", "name", "realName", "title", "status", "isUpdatePwd"};

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        // Read once at registration as text. saveAccountInfo parses it again for each new account,
        // and getAccountInit answers it unchanged.
        String cost = st.seed.get("staffMerScore").getAsString();

        s.get("/api/companyAccount/getAccountInit", true, r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("staffMerScore", cost);
            return data;
        });
        s.get("/api/companyAccount/getAccountList", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> account : st.find("account", "orgId", (String) r.user.get("orgId"))) {
                // An empty name keeps every account, since every string contains "".
                if (!String.valueOf(account.get("name")).contains(r.p("name"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", account.get("id"));
                row.put("userId", account.get("id"));
                // The admin and the first account of a registered company are normal and may change their password.
                for (String key : FIELDS) row.put(key, account.getOrDefault(key, key.equals("status") || key.equals("isUpdatePwd") ? "1" : ""));
                // The stored password lives under "password", which the list never copies, so each
                // row shows an empty pwd.
                row.put("pwd", "");
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accountList", list);
            return data;
        });
        s.post("/api/cst/saveAccountInfo", true, r -> {
            admin(r);
            if (!r.p("mobile").matches("1\\d{10}")) throw new ReplacementServer.Fail("请输入正确的手机号");
            Map<String, Object> account = r.p("id").isEmpty() ? null : st.own("account", r.p("id"), r, "账号不存在");
            Map<String, Object> other = st.first("account", "mobile", r.p("mobile"));
            // Compared by identity. The mobile is free when no account has it or when the edited
            // account already does; any other holder fails the save.
            if (other != null && other != account) throw new ReplacementServer.Fail("该手机号已注册");
            if (account == null) {
                if (r.p("pwd").isEmpty()) throw new ReplacementServer.Fail("请输入密码");
                Map<String, Object> org = AccountPart.orgOf(st, r.user);
                // The score is kept as text. With score "10" and cost "3" the check passes and "7"
                // is stored, while score "2" fails before anything is changed or inserted.
                int score = Integer.parseInt((String) org.get("score")), need = Integer.parseInt(cost);
                if (score < need) throw new ReplacementServer.Fail("积分不足，添加员工需要" + cost + "积分");
                org.put("score", String.valueOf(score - need));
                account = new LinkedHashMap<>();
                account.put("roleName", "员工");
                account.put("headImg", "");
                account.put("orgId", r.user.get("orgId"));
                // Inserting gives the row its id, which the answer returns. The FIELDS and the
                // password are written into the inserted row afterwards.
                st.insert("account", account);
            }
            for (String key : FIELDS) account.put(key, r.p(key));
            if (!r.p("pwd").isEmpty()) account.put("password", r.p("pwd"));
            return new ReplacementServer.Ok("保存成功", account.get("id"));
        });
        s.get("/api/companyAccount/resetPwd", true, r -> {
            admin(r);
            if (r.p("pwd").isEmpty()) throw new ReplacementServer.Fail("请输入密码");
            st.own("account", r.p("id"), r, "账号不存在").put("password", r.p("pwd"));
            return new ReplacementServer.Ok("重置成功", "");
        });
    }

    /**
     * Throwing Fail aborts the handler, so a caller whose role name is not exactly 管理员 changes
     * nothing.
     */
    private static void admin(ReplacementServer.Req r) {
        if (!"管理员".equals(r.user.get("roleName"))) throw new ReplacementServer.Fail("仅限管理员操作");
    }

}
