/*
 * Part of the stand-in for the company's server: the blacklist (拉黑名单): the company's entries with
 * paging and keyword, saving and deleting one, and the credit check that looks a person up (ID number
 * and name) in every company's entries.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlacklistPart implements ReplacementServer.Part {
    private static final String[] TYPES = {"家政员", "客户", "婚介"};

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;

        // Newest first; the keyword matches the name, mobile or ID number.
        s.get("/api/userBlacklist/pageInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : st.find("blacklist", "orgId", (String) r.user.get("orgId"))) {
                String text = row.get("realName") + " " + row.get("mobile") + " " + row.get("idcardNo");
                if (text.contains(r.p("keyword"))) rows.add(0, row);
            }
            return ReplacementServer.page(rows, r);
        });
        s.post("/api/userBlacklist/save", true, r -> {
            if (r.p("realName").trim().isEmpty()) throw new ReplacementServer.Fail("姓名不能为空");
            if (r.p("mobile").trim().isEmpty()) throw new ReplacementServer.Fail("手机号不能为空");
            if (!r.p("type").matches("[012]")) throw new ReplacementServer.Fail("请选择人员类型");
            if (!r.p("idcardNo").isEmpty() && !r.p("idcardNo").matches("\\d{17}[\\dXx]")) throw new ReplacementServer.Fail("请输入正确的身份证号");
            Map<String, Object> row = r.p("id").isEmpty() ? DictPart.row("orgId", r.user.get("orgId"), "isAction", "1")
                    : st.own("blacklist", r.p("id"), r, "记录不存在");
            for (String key : new String[]{"bizId", "idcardNo", "remark", "mobile", "realName", "nativePlace", "type"}) row.put(key, r.p(key));
            row.put("typeName", TYPES[Integer.parseInt(r.p("type"))]);
            if (r.p("id").isEmpty()) st.insert("blacklist", row);
            return new ReplacementServer.Ok("保存成功", "");
        });
        s.get("/api/userBlacklist/del", true, r -> {
            st.table("blacklist").remove(st.own("blacklist", r.p("id"), r, "记录不存在").get("id"));
            return new ReplacementServer.Ok("删除成功", "");
        });
        // Status "0" when no company has listed the person, else "1" with what each listing company wrote.
        s.post("/api/userBlacklist/creditBlackSelect", true, r -> {
            if (!r.p("idcardNo").matches("\\d{17}[\\dXx]")) throw new ReplacementServer.Fail("请输入正确的身份证号");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : st.table("blacklist").values()) {
                if (r.p("idcardNo").equalsIgnoreCase((String) row.get("idcardNo")) && r.p("realName").trim().equals(row.get("realName"))) {
                    Object company = st.table("org").get(row.get("orgId")).get("companyName");
                    list.add(DictPart.row("description", company + "（" + row.get("typeName") + "）：" + row.get("remark")));
                }
            }
            return DictPart.row("status", list.isEmpty() ? "0" : "1", "list", list);
        });
    }
}
