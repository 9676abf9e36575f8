/*
 * Part of the stand-in for the company's server: certificate applications (办证): the issuing institutions
 * and the certificate types with their levels (seeded), the company's application records, and the order
 * for a new application (pay/buyCert). No payment can be made here, so an order stays unpaid (待支付) and
 * its WeChat prepay fields are placeholders.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CertPart implements ReplacementServer.Part {

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        seedRows(st, "certRecords", "cert");

        s.post("/api/cert/getOrgList", true, r -> DictPart.row("list", st.seed.get("certOrgs")));
        s.post("/api/cert/getInitInfo", true, r -> DictPart.row("list", st.seed.get("certCategories")));
        // Newest first; the keyword matches the person's name or ID number, type "1" in progress, "2" done, else all.
        s.post("/api/cert/pageRecord", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : st.find("cert", "orgId", (String) r.user.get("orgId"))) {
                boolean found = ((String) row.get("staffName")).contains(r.p("keyword")) || ((String) row.get("staffNo")).contains(r.p("keyword"));
                if (found && (!r.p("type").matches("[12]") || r.p("type").equals(row.get("status")))) rows.add(0, row);
            }
            return ReplacementServer.page(rows, r);
        });
        s.post("/api/pay/buyCert", true, r -> {
            Map<String, Object> institution = entry(st.seed.get("certOrgs"), r.p("orgId"));
            if (institution == null) throw new ReplacementServer.Fail("请选择添办证机构");
            Map<String, Object> staff = st.own("staff", r.p("staffId"), r, "请选择添加的人");
            Map<String, Object> category = entry(st.seed.get("certCategories"), r.p("categoryId"));
            Map<String, Object> level = category == null ? null : entry(new Gson().toJsonTree(category.get("levelList")), r.p("levelId"));
            if (level == null) throw new ReplacementServer.Fail("请选择证书类型");
            if (r.p("certPic").isEmpty()) throw new ReplacementServer.Fail("请选上传肖像照");
            st.insert("cert", DictPart.row("orgId", r.user.get("orgId"), "certOrgId", r.p("orgId"), "orgName", institution.get("name"),
                    "categoryId", r.p("categoryId"), "categoryName", category.get("name"), "levelId", r.p("levelId"),
                    "levelName", level.get("name"), "staffId", staff.get("id"), "staffName", staff.get("realName"),
                    "staffNo", staff.get("idcardNo"), "certPic", r.p("certPic"), "status", "0", "statusName", "待支付",
                    "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
            return DictPart.row("partnerid", "", "prepayid", "", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
        });
    }

    /** Adds the rows of the seed list to the table as the seeded company's, and answers them. */
    static List<Map<String, Object>> seedRows(Store st, String key, String table) {
        Object seededOrg = st.first("account", "mobile", "13800000000").get("orgId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement seed : st.seed.getAsJsonArray(key)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = new Gson().fromJson(seed, LinkedHashMap.class);
            row.put("orgId", seededOrg);
            rows.add(st.insert(table, row));
        }
        return rows;
    }

    /** The entry of the seeded list with this id, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> entry(JsonElement list, String id) {
        for (JsonElement element : list.getAsJsonArray()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return new Gson().fromJson(element, LinkedHashMap.class);
        }
        return null;
    }
}
