/*
 * Part of the stand-in for the company's server: the company's promotion micro-site (table "webInfo",
 * one per org: logo, banner, page mode, share words, qualifications, introduction and three picture
 * lists), the messages its visitors leave ("webLeave": status "0" unhandled, "1" handled) and its
 * visitors ("webUser": status "1" normal, "2" blocked). Visitors and their messages come from the
 * public site, which is not part of this app.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WebInfoPart implements ReplacementServer.Part {
    private static final String[] SAVED = {"banner", "color", "cstAppraiseImg", "introduce", "logo", "orgEnviImg", "orgHonorImg",
            "qualifications", "shareWord", "webShowFlag"};

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;

        s.get("/api/companyWebInfo/getInit", true, r -> {
            String org = (String) r.user.get("orgId");
            Map<String, Object> site = st.first("webInfo", "orgId", org);
            if (site == null) return DictPart.row("webStatus", "0");
            Map<String, Object> info = DictPart.row("id", site.get("id"), "companyName", AccountPart.orgOf(st, r.user).get("companyName"),
                    "webQualifications", site.get("qualifications"), "appShareType", "2", "appShareAppId", "", "appShareUrl", "");
            for (String key : SAVED) info.putIfAbsent(key, site.get(key));
            info.put("webNum", String.valueOf(mine(st, "webLeave", r).stream().filter(m -> "0".equals(m.get("status"))).count()));
            return DictPart.row("webStatus", "1", "webInfo", info);
        });
        s.post("/api/companyWebInfo/saveInfo", true, r -> {
            Map<String, Object> site = st.first("webInfo", "orgId", (String) r.user.get("orgId"));
            if (site == null) site = st.insert("webInfo", DictPart.row("orgId", r.user.get("orgId")));
            for (String key : SAVED) site.put(key, r.p(key));
            return new ReplacementServer.Ok("保存成功", "");
        });
        s.get("/api/companyWebInfo/pageLeaveLog", true, r -> {
            List<Map<String, Object>> rows = mine(st, "webLeave", r);
            rows.removeIf(m -> !r.p("status").isEmpty() && !r.p("status").equals(m.get("status")));
            return ReplacementServer.page(rows, r);
        });
        s.get("/api/companyWebInfo/updateLeaveStatus", true, r -> {
            st.own("webLeave", r.p("id"), r, "记录不存在").put("status", "1");
            return new ReplacementServer.Ok("处理成功", "");
        });
        s.get("/api/companyWebInfo/pageUser", true, r -> {
            List<Map<String, Object>> rows = mine(st, "webUser", r);
            String keyword = r.p("keyword");
            rows.removeIf(u -> !(u.get("name") + "," + u.get("realName") + "," + u.get("mobile")).contains(keyword));
            return ReplacementServer.page(rows, r);
        });
        s.get("/api/companyWebInfo/updateUserStatus", true, r -> {
            st.own("webUser", r.p("id"), r, "记录不存在").put("status", "2");
            return new ReplacementServer.Ok("已拉黑", "");
        });
    }

    /** The rows of the user's org in the table, newest first. */
    private static List<Map<String, Object>> mine(Store st, String table, ReplacementServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>(st.find(table, "orgId", (String) r.user.get("orgId")));
        Collections.reverse(rows);
        return rows;
    }

}
