/*
 * Part of the stand-in for the company's server: customers (客户) and their demands, with their status,
 * remark, owner, follow-up logs and contracts, the paged customer list, and matching the company's
 * housekeepers (the staff table, read by the fields the housekeeper saves write) against a demand.
 */
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the customer routes on the server. Customers, follow-up logs and contracts sit in the
 * store's cst, cstFollow and contract tables. customer() resolves a request's id through st.own,
 * so each route that looks a customer up works only on the caller's company's rows. The code
 * tables turn stored digit codes into labels through label(), for getDetail and getMatchInit.
 * matchStaffList scores each company housekeeper with matches(), which drops anyone failing an
 * asked criterion, then adds one for the customer's job type and ranks by the total. pageInfo can
 * also sort by haversine distance from the user's position.
 */
public class CustomerPart implements ReplacementServer.Part {
    /** The fields cst/saveBaseInfo writes. */
    private static final String[] FORM = {"serviceDetailType", "serviceType", "realName", "mobile", "linkPhone", "address",
            "addressPosition", "introduce", "experienceDemand", "education", "maxAge", "minAge", "liveHomeStatus",
            "nativeDemandInfo", "sexDemand", "minMonthSalary", "maxMonthSalary", "homeNum", "housingArea", "edcDate",
            "babyBirthday", "salary", "detailAddress", "wechatNo", "curStaffId"};
    /** The other fields getDetail answers, "" when unset. */
    private static final String[] MORE = {"cstCompanyId", "createUserId", "createUserName", "curStaffName", "remark",
            "isHaveContract", "status", "updateTime", "createTime", "isAdmin", "cstUserId", "nativeDemand", "isDeleted",
            "sexName", "educationName", "experienceDemandName", "liveHomeStatusName"};
    /**
     * Indexed by the sexDemand code: "0" is 不限, "1" 男, "2" 女.
     */
    private static final String[] SEX = {"不限", "男", "女"};
    /** Education codes as the housekeeper's: 1 小学 … 8 研究生及以上. */
    private static final String[] EDUCATION = {"", "小学", "初中", "中专", "职高", "高中", "大专", "本科", "研究生及以上"};
    /**
     * Indexed by the experienceDemand code, in step with EXPERIENCE_YEARS.
     */
    private static final String[] EXPERIENCE = {"一年以内", "1-3年", "3-5年", "5-8年", "8年以上"};
    /** The fewest years of work each experience demand code asks for. */
    private static final int[] EXPERIENCE_YEARS = {0, 1, 3, 5, 8};
    /**
     * Indexed by the liveHomeStatus code. Code "0" (都可以) leaves the demand open when matching.
     */
    private static final String[] LIVE_HOME = {"都可以", "住家", "全天日工", "上午日工", "下午日工", "家政小时工"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;

        s.post("/api/cst/saveBaseInfo", true, r -> {
            Map<String, Object> cst;
            if (r.p("id").isEmpty()) {
                // A new customer is inserted empty to get its id. It is then given the company,
                // the creator, status "0" and the creation time before the form is copied in.
                cst = st.insert("cst", new LinkedHashMap<>());
                cst.put("orgId", r.user.get("orgId"));
                cst.put("createUserId", r.user.get("id"));
                cst.put("status", "0");
                cst.put("remark", "");
                cst.put("createTime", LocalDateTime.now().format(TIME));
            } else {
                // An edit must name a customer of the caller's company, else 客户不存在 is thrown.
                cst = customer(st, r, r.p("id"));
            }
            // Every FORM field is overwritten from the request on both paths, so a save sends the
            // whole form.
            for (String key : FORM) cst.put(key, r.p(key));
            cst.put("updateTime", LocalDateTime.now().format(TIME));
            return new ReplacementServer.Ok("保存成功", "");
        });
        s.get("/api/cst/getDetail", true, r -> {
            Map<String, Object> cst = customer(st, r, r.p("id"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", cst.get("id"));
            for (String key : FORM) info.put(key, cst.getOrDefault(key, ""));
            // These defaults come first. The computed values that follow replace createUserName,
            // curStaffName, isAdmin, isHaveContract and the four names.
            for (String key : MORE) info.put(key, cst.getOrDefault(key, ""));
            // nameOf answers "" when the creator's account or the current housekeeper no longer
            // exists.
            info.put("createUserName", nameOf(st.table("account").get(cst.get("createUserId")), "name"));
            info.put("curStaffName", nameOf(st.table("staff").get(cst.get("curStaffId")), "realName"));
            info.put("isAdmin", "管理员".equals(r.user.get("roleName")) ? "1" : "0");
            info.put("isHaveContract", contracts(st, cst).isEmpty() ? "0" : "1");
            // label turns a code into its text. sexDemand "2" gives 女, while an empty, non-numeric
            // or out-of-range code gives "".
            info.put("sexName", label(SEX, cst.get("sexDemand")));
            info.put("educationName", label(EDUCATION, cst.get("education")));
            info.put("experienceDemandName", label(EXPERIENCE, cst.get("experienceDemand")));
            info.put("liveHomeStatusName", label(LIVE_HOME, cst.get("liveHomeStatus")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cstInfo", info);
            return data;
        });
        s.get("/api/cst/delInfo", true, r -> {
            st.table("cst").remove(customer(st, r, r.p("id")).get("id"));
            return new ReplacementServer.Ok("删除成功", "");
        });
        s.get("/api/cst/updateStatus", true, r -> {
            // Only the single digits 0 to 4 are accepted.
            if (!r.p("status").matches("[0-4]")) throw new ReplacementServer.Fail("状态错误");
            customer(st, r, r.p("id")).put("status", r.p("status"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/cst/updateCstRemark", true, r -> {
            customer(st, r, r.p("id")).put("remark", r.p("remark"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/cst/updateCreateUserId", true, r -> {
            Map<String, Object> cst = customer(st, r, r.p("id"));
            // The new owner must be an account of the same company.
            Map<String, Object> owner = st.own("account", r.p("userId"), r, "员工不存在");
            cst.put("createUserId", owner.get("id"));
            return new ReplacementServer.Ok("指定成功", "");
        });
        s.post("/api/cst/pageInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> cst : st.find("cst", "orgId", (String) r.user.get("orgId"))) {
                // An empty keyword keeps every customer; otherwise it must occur in the name or
                // the mobile.
                if (!text(cst, "realName").contains(r.p("keyword")) && !text(cst, "mobile").contains(r.p("keyword"))) continue;
                if (!r.p("serviceDetailType").isEmpty() && !r.p("serviceDetailType").equals(cst.get("serviceDetailType"))) continue;
                if (!r.p("status").isEmpty() && !r.p("status").equals(cst.get("status"))) continue;
                // The tag must occur in the remark, so an empty tag keeps every customer.
                if (!text(cst, "remark").contains(r.p("tag"))) continue;
                rows.add(cst);
            }
            // Newest first; customers carry no score, so the score order is the time order too.
            Collections.reverse(rows);
            // If the user has no parseable position, sortFlag "3" keeps the newest-first order.
            // List.sort is stable, so customers at equal distance stay newest first, and those
            // without a position go last.
            double[] here = position((String) r.user.get("addressPosition"));
            if (r.p("sortFlag").equals("3") && here != null) {
                rows.sort(Comparator.comparingDouble(cst -> distance(here, position((String) cst.get("addressPosition")))));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cst : rows) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"id", "realName", "mobile", "address", "serviceDetailType", "status"}) row.put(key, cst.get(key));
                Map<String, Object> staff = st.table("staff").get(cst.get("curStaffId"));
                row.put("curStaffName", staff == null ? "" : staff.get("realName"));
                List<Map<String, Object>> contracts = contracts(st, cst);
                if (!contracts.isEmpty()) {
                    // contracts() lists oldest first, so the last one is the newest and its dates
                    // are shown.
                    row.put("contractStartTime", contracts.get(contracts.size() - 1).get("startDate"));
                    row.put("contractEndTime", contracts.get(contracts.size() - 1).get("endDate"));
                }
                list.add(row);
            }
            return ReplacementServer.page(list, r);
        });
        s.post("/api/cst/addFollowLog", true, r -> {
            Map<String, Object> cst = customer(st, r, r.p("followCstId"));
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("cstId", cst.get("id"));
            log.put("followContent", r.p("followContent"));
            log.put("followTime", r.p("followTime"));
            log.put("source", r.p("source"));
            // The app sends the status as "status" and reads it back as "tag".
            log.put("tag", r.p("status"));
            log.put("createUserId", r.user.get("id"));
            st.insert("cstFollow", log);
            // An empty status still logs the follow-up but leaves the customer's status as it was.
            if (!r.p("status").isEmpty()) cst.put("status", r.p("status"));
            return new ReplacementServer.Ok("添加成功", "");
        });
        s.get("/api/cst/getFollowList", true, r -> {
            List<Map<String, Object>> list = st.find("cstFollow", "cstId", (String) customer(st, r, r.p("id")).get("id"));
            // Reversed so the newest log comes first, in the same way contracts() takes find's
            // order as oldest first.
            Collections.reverse(list);
            return Collections.singletonMap("list", list);
        });
        s.get("/api/cst/getContractList", true, r -> {
            Map<String, Object> cst = customer(st, r, r.p("id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> contract : contracts(st, cst)) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"id", "contractNo", "monthSalary", "serviceFee", "startDate", "endDate", "status"}) {
                    row.put(key, contract.getOrDefault(key, ""));
                }
                row.put("cstRealName", cst.get("realName"));
                // The housekeeper's name is looked up at request time, so it follows renames and
                // is "" for a deleted housekeeper.
                row.put("staffRealName", nameOf(st.table("staff").get(contract.get("staffId")), "realName"));
                list.add(row);
            }
            return Collections.singletonMap("list", list);
        });
        s.get("/api/cst/getMatchInit", true, r -> {
            Map<String, Object> cst = customer(st, r, r.p("id"));
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"id", "realName", "sexDemand", "minAge", "maxAge", "education", "experienceDemand",
                    "minMonthSalary", "maxMonthSalary", "liveHomeStatus", "serviceDetailType", "nativeDemandInfo", "salary"}) {
                data.put(key, cst.getOrDefault(key, ""));
            }
            data.put("sexDemandName", label(SEX, cst.get("sexDemand")));
            data.put("educationName", label(EDUCATION, cst.get("education")));
            data.put("experienceDemandName", label(EXPERIENCE, cst.get("experienceDemand")));
            data.put("liveHomeStatusName", label(LIVE_HOME, cst.get("liveHomeStatus")));
            // A flag says whether the demand asks for that criterion ("true") or leaves it open.
            data.put("sexFlag", String.valueOf(asks(cst.get("sexDemand"))));
            // Only minAge decides the age flag and only maxMonthSalary the salary flag. Matching,
            // in contrast, needs both age bounds and may use salary in place of maxMonthSalary.
            data.put("ageFlag", String.valueOf(asks(cst.get("minAge"))));
            data.put("eduFlag", String.valueOf(asks(cst.get("education"))));
            data.put("experienceFlag", String.valueOf(asks(cst.get("experienceDemand"))));
            data.put("salaryFlag", String.valueOf(asks(cst.get("maxMonthSalary"))));
            data.put("liveHomeFlag", String.valueOf(asks(cst.get("liveHomeStatus"))));
            data.put("nativeFlag", String.valueOf(asks(cst.get("nativeDemandInfo"))));
            return data;
        });
        s.post("/api/cst/matchStaffList", true, r -> {
            Map<String, Object> cst = customer(st, r, r.p("cstId"));
            // The native-place picker sends a code of dictionary 16, the customer's demand its text.
            String place = r.p("nativeDemand");
            // A code found in dictionary 16 is replaced by its text. A value not found there is
            // kept as sent, so a place sent as text also works.
            for (Map<String, Object> dic : st.find("dic", "type", "16")) if (dic.get("code").equals(place)) place = (String) dic.get("value");
            Map<Map<String, Object>, Integer> scores = new LinkedHashMap<>();
            for (Map<String, Object> staff : st.find("staff", "orgId", (String) r.user.get("orgId"))) {
                // matches reads the criteria from the request, not from the stored demand, so the
                // filter the app sends decides. A result of -1 leaves the housekeeper out.
                int score = matches(staff, r, place);
                // Doing the customer's job type ranks higher.
                if (score >= 0) scores.put(staff, score + (Arrays.asList(text(staff, "serviceDetailType").split(",")).contains(text(cst, "serviceDetailType")) ? 1 : 0));
            }
            List<Map<String, Object>> ranked = new ArrayList<>(scores.keySet());
            // Highest total first. The sort is stable, so ties keep the staff table's order.
            ranked.sort(Comparator.comparing(scores::get).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> staff : ranked) list.add(StaffPart.listRow(st, staff, ""));
            return Collections.singletonMap("list", list);
        });
    }

    /** The customer with this id in the user's organisation. */
    private static Map<String, Object> customer(Store st, ReplacementServer.Req r, String id) {
        return st.own("cst", id, r, "客户不存在");
    }

    /** The customer's contracts, oldest first (the contract table's rows name their customer by cstId). */
    private static List<Map<String, Object>> contracts(Store st, Map<String, Object> cst) {
        return st.find("contract", "cstId", (String) cst.get("id"));
    }

    private static String nameOf(Map<String, Object> row, String field) {
        return row == null ? "" : text(row, field);
    }

    private static String text(Map<String, Object> row, String field) {
        // A missing field reads as "", but a null stored under the key reads as "null".
        return String.valueOf(row.getOrDefault(field, ""));
    }

    /**
     * Any failure answers "": a null or non-String code, non-numeric text, or an index outside the
     * array.
     */
    private static String label(String[] labels, Object code) {
        try {
            return labels[Integer.parseInt((String) code)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Whether a demand asks for something: "" and "0" (不限, 都可以, 一年以内) leave it open. */
    private static boolean asks(Object value) {
        return value != null && !"".equals(value) && !"0".equals(value);
    }

    /**
     * How many of the demand's criteria the housekeeper meets, or -1 when one is failed. A criterion
     * left open counts neither way.
     */
    private static int matches(Map<String, Object> staff, ReplacementServer.Req r, String nativePlace) {
        int met = 0;
        if (asks(r.p("sexDemand"))) {
            if (!r.p("sexDemand").equals(staff.get("sex"))) return -1;
            met++;
        }
        int age = age(staff);
        // Age counts only when both bounds are asked and the housekeeper's age is known. An
        // unknown age neither passes nor fails.
        if (asks(r.p("minAge")) && asks(r.p("maxAge")) && age >= 0) {
            if (age < number(r.p("minAge")) || age > number(r.p("maxAge"))) return -1;
            met++;
        }
        if (asks(r.p("education"))) {
            // Education codes rise with level, so demand "6" (大专) accepts "7" (本科) and refuses
            // "5". A housekeeper with no education reads 0 and fails.
            if (number(text(staff, "education")) < number(r.p("education"))) return -1;
            met++;
        }
        if (asks(r.p("experienceDemand"))) {
            // Codes past the table's end are clamped to its last entry. Code "2" needs 3 years,
            // and "9" needs 8, like "4".
            int code = Math.min(EXPERIENCE_YEARS.length - 1, number(r.p("experienceDemand")));
            if (number(text(staff, "experience")) < EXPERIENCE_YEARS[code]) return -1;
            met++;
        }
        if (asks(r.p("liveHomeStatus"))) {
            // The housekeeper's homeType must be exactly the asked code.
            if (!r.p("liveHomeStatus").equals(staff.get("homeType"))) return -1;
            met++;
        }
        // A trailing 省, 市 or 自治区 is dropped so the name still matches a fuller stored place: 四川省
        // becomes 四川 and matches 四川成都. An empty place skips the check.
        String place = nativePlace.replaceAll("(省|市|自治区)$", "");
        if (!place.isEmpty()) {
            if (!text(staff, "nativePlace").contains(place)) return -1;
            met++;
        }
        // The housekeeper's asked-for salary must reach into what the customer pays.
        int pay = r.p("salary").isEmpty() ? number(r.p("maxMonthSalary")) : number(r.p("salary"));
        // Checked only when some pay is known and the housekeeper asked for a minimum. Pay 6000
        // with minSalary 5000 passes; minSalary 7000 fails.
        if (pay > 0 && asks(staff.get("minSalary"))) {
            if (number(text(staff, "minSalary")) > pay) return -1;
            met++;
        }
        return met;
    }

    /** Age in years from the birthday (yyyy-MM-dd), else the age field, else -1. */
    private static int age(Map<String, Object> staff) {
        try {
            // Whole years from the birthday to today. A missing or malformed birthday throws, and
            // the age field is used instead; an age of 0 or less counts as unknown.
            return Period.between(LocalDate.parse(text(staff, "birthday")), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            int age = number(text(staff, "age"));
            return age > 0 ? age : -1;
        }
    }

    private static int number(String text) {
        try {
            // Truncates toward zero, so "6.9" gives 6. Empty or non-numeric text gives 0, which
            // the criteria treat as the lowest value.
            return (int) Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "lng,lat" as two numbers, or null. */
    private static double[] position(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        try {
            // Text without a comma throws on the second part and answers null, as does a
            // non-numeric part.
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Kilometres between two positions (haversine); a missing one is farthest. */
    private static double distance(double[] a, double[] b) {
        // Only b is checked. pageInfo passes a non-null a because it tests the user's position
        // first.
        if (b == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(b[1] - a[1]), dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        // h is the haversine of the central angle. 12742 is twice the Earth's mean radius of 6371
        // km, so 12742 times asin of the square root of h is the great-circle distance in
        // kilometres.
        return 12742 * Math.asin(Math.sqrt(h));
    }
}
