/*
 * Part of the stand-in for the company's server: matchmaking profiles (table "marry": the fields
 * marry/saveSelfInfo sends, the photos of saveSelfImg and the status), each profile's family members
 * ("marryFamily") and sought-partner criteria ("marryObject", one per profile), the paged and
 * filtered list, and the match criteria a profile's partner search starts from.
 */
package server;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarryPart implements ReplacementServer.Part {
    static final String[] EDUCATION = {"小学", "初中", "中专", "职高", "高中", "大专", "本科", "研究生及以上"};
    /** Dictionary-coded fields and their dictionary type; each gets a "...Name" label in replies. */
    private static final String[][] NAMED = {{"marryStatus", "23"}, {"industry", "26"}, {"carLoan", "25"},
            {"carStatus", "24"}, {"houseLoan", "25"}, {"houseStatus", "24"}, {"healthStatus", "21"}};
    /** Tag-coded fields and their tag type; each gets a "...Name" label too (a field holding text, as from a card, keeps it). */
    private static final String[][] TAGGED = {{"famousFamily", "42"}, {"hobby", "40"}, {"vocation", "41"}};
    private static final String[] OBJECT = {"address", "education", "healthStatus", "hobby", "houseStatus", "industry",
            "marryStatus", "maxAge", "minAge", "maxAmount", "minAmount", "maxHeight", "minHeight", "maxWeight", "minWeight",
            "otherRemark", "vocation"};
    /** The fields saveSelfInfo writes; a profile copied from a housekeeper may lack some, which the edit form needs as "". */
    private static final String[] INFO = ("address addressProvince adressCity bloodType brithday carLoan carStatus college constellation "
            + "depositAmount education famousFamily headImg healthStatus height hobby houseLoan houseStatus idcardNo industry introduce major "
            + "marryStatus minIncome maxIncome mobile nativePlace qq realName sex vocation wechatNo weight workCompany zodiac idcardUrl").split(" ");
    private static final String[] FAMILY = {"realName", "relation", "phone", "work", "job"};

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;

        s.post("/api/marry/saveSelfInfo", true, r -> {
            Map<String, Object> row = r.p("id").isEmpty() ? new LinkedHashMap<>() : profile(st, r.p("id"), r);
            for (Map.Entry<String, String> field : r.params.entrySet()) {
                if (!field.getKey().equals("token") && !field.getKey().equals("id")) row.put(field.getKey(), field.getValue());
            }
            if (r.p("id").isEmpty()) {
                row.put("orgId", r.user.get("orgId"));
                row.put("status", "1");
                row.put("workPic", "");
                row.put("certPic", "");
                st.insert("marry", row);
            }
            return new ReplacementServer.Ok("保存成功", row.get("id"));
        });
        s.post("/api/marry/saveObject", true, r -> {
            profile(st, r.p("marryId"), r);
            Map<String, Object> object = st.first("marryObject", "marryId", r.p("marryId"));
            if (object == null) object = st.insert("marryObject", DictPart.row("marryId", r.p("marryId")));
            for (String key : OBJECT) object.put(key, r.p(key));
            return new ReplacementServer.Ok("保存成功", "");
        });
        s.post("/api/marry/saveSelfImg", true, r -> {
            Map<String, Object> row = profile(st, r.p("marryId"), r);
            row.put("workPic", r.p("workPic"));
            row.put("certPic", r.p("certPic"));
            return new ReplacementServer.Ok("保存成功", "");
        });
        s.post("/api/marry/saveFamily", true, r -> {
            profile(st, r.p("marryId"), r);
            Map<String, Object> member = r.p("id").isEmpty() ? st.insert("marryFamily", DictPart.row("marryId", r.p("marryId")))
                    : st.table("marryFamily").get(r.p("id"));
            if (member == null) throw new ReplacementServer.Fail("家庭成员不存在");
            for (String key : FAMILY) member.put(key, r.p(key));
            return new ReplacementServer.Ok("保存成功", member.get("id"));
        });
        s.get("/api/marry/delFamilyInfo", true, r -> {
            Map<String, Object> member = st.table("marryFamily").get(r.p("id"));
            if (member == null) throw new ReplacementServer.Fail("家庭成员不存在");
            profile(st, (String) member.get("marryId"), r);
            st.table("marryFamily").remove(r.p("id"));
            return new ReplacementServer.Ok("删除成功", "");
        });
        s.get("/api/marry/getDetail", true, r -> {
            Map<String, Object> row = profile(st, r.p("id"), r);
            Map<String, Object> info = named(st, row);
            for (String key : INFO) info.putIfAbsent(key, "");
            info.put("age", age(row));
            info.put("workImg", pictures(text(row, "workPic")));
            info.put("otherImg", pictures(text(row, "certPic")));
            Map<String, Object> object = st.first("marryObject", "marryId", r.p("id"));
            List<Map<String, Object>> family = st.find("marryFamily", "marryId", r.p("id"));
            return DictPart.row("info", info, "object", object == null ? null : named(st, object), "familyList", family);
        });
        s.get("/api/marry/getMatchInit", true, r -> {
            Map<String, Object> row = profile(st, r.p("id"), r);
            Map<String, Object> object = st.first("marryObject", "marryId", r.p("id"));
            Map<String, Object> init = object == null ? new LinkedHashMap<>() : named(st, object);
            init.put("minIncome", init.get("minAmount"));
            init.put("sex", "1".equals(row.get("sex")) ? "2" : "1");
            return init;
        });
        s.get("/api/marry/updateStatus", true, r -> {
            if (!r.p("status").matches("[12]")) throw new ReplacementServer.Fail("状态错误");
            profile(st, r.p("id"), r).put("status", r.p("status"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/marry/delInfo", true, r -> {
            profile(st, r.p("id"), r);
            st.table("marry").remove(r.p("id"));
            st.table("marryObject").values().removeIf(o -> r.p("id").equals(o.get("marryId")));
            st.table("marryFamily").values().removeIf(f -> r.p("id").equals(f.get("marryId")));
            return new ReplacementServer.Ok("删除成功", "");
        });
        // The org's profiles that meet every given filter: those still 配对中 first, then the newest.
        s.post("/api/marry/pageInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : st.find("marry", "orgId", (String) r.user.get("orgId"))) {
                if (meets(row, r)) {
                    Map<String, Object> item = named(st, row);
                    item.put("age", age(row));
                    rows.add(item);
                }
            }
            Collections.reverse(rows);
            rows.sort(Comparator.comparing(row -> !"1".equals(row.get("status"))));
            return ReplacementServer.page(rows, r);
        });
    }

    private static boolean meets(Map<String, Object> row, ReplacementServer.Req r) {
        String keyword = r.p("keyword");
        if (!keyword.isEmpty() && !(text(row, "realName").contains(keyword) || text(row, "mobile").contains(keyword))) return false;
        for (String key : new String[]{"sex", "status", "marryStatus", "industry", "houseStatus", "healthStatus"}) {
            if (!r.p(key).isEmpty() && !r.p(key).equals(row.get(key))) return false;
        }
        String place = text(row, "addressProvince") + text(row, "adressCity") + text(row, "address") + text(row, "nativePlace");
        return (r.p("address").isEmpty() || place.contains(r.p("address")))
                && within(number(text(row, "education")), r.p("education"), "")
                && within(number(age(row)), r.p("minAge"), r.p("maxAge"))
                && within(number(text(row, "height")), r.p("minHeight"), r.p("maxHeight"))
                && within(number(text(row, "minIncome")), r.p("minAmount"), r.p("maxAmount"));
    }

    /** Whether value lies between min and max; an empty bound does not limit, a missing value fails any bound. */
    private static boolean within(Double value, String min, String max) {
        if (min.isEmpty() && max.isEmpty()) return true;
        try {
            return value != null && (min.isEmpty() || value >= Double.parseDouble(min)) && (max.isEmpty() || value <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            throw new ReplacementServer.Fail("筛选条件错误");
        }
    }

    private static Double number(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(Map<String, Object> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : value.toString();
    }

    /** Whole years since the profile's birthday ("yyyy-MM-dd"), "" without one. */
    private static String age(Map<String, Object> row) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(text(row, "brithday")), LocalDate.now()).getYears());
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    /** A copy of the row with the labels of its education, dictionary and tag codes. */
    private static Map<String, Object> named(Store st, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        String education = text(row, "education");
        copy.put("educationName", education.matches("[1-8]") ? EDUCATION[Integer.parseInt(education) - 1] : "");
        for (String[] field : NAMED) {
            copy.put(field[0] + "Name", "");
            for (Map<String, Object> dic : st.find("dic", "type", field[1])) {
                if (dic.get("code").equals(row.get(field[0]))) copy.put(field[0] + "Name", dic.get("value"));
            }
        }
        for (String[] field : TAGGED) {
            Map<String, Object> tag = st.table("tag").get(text(row, field[0]));
            copy.put(field[0] + "Name", tag != null && field[1].equals(tag.get("type")) ? tag.get("value") : text(row, field[0]));
        }
        return copy;
    }

    /** The comma-joined URLs as [{imgUrl}]. */
    private static List<Map<String, Object>> pictures(String urls) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String url : urls.split(",")) if (!url.isEmpty()) list.add(DictPart.row("imgUrl", url));
        return list;
    }

    /** The profile with this id if it belongs to the user's org. */
    private static Map<String, Object> profile(Store st, String id, ReplacementServer.Req r) {
        return st.own("marry", id, r, "婚介信息不存在");
    }
}
