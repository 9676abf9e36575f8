/*
 * Part of the stand-in for the company's server: the housekeepers (table "staff") with their resume
 * sections, work and training experiences ("staffWork"), change log ("staffLog"), status, the paged and
 * filtered list, moving one to matchmaking, and the appraisals ("appraise": the company's, kind "company",
 * and the customers', kind "cst").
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StaffPart implements ReplacementServer.Part {
    private static final String[] IDENTITY = {"birthday", "idcardNo", "idcardUrl", "mobile", "nativePlace", "realName", "sex",
            "constellation", "family", "address", "zodiac"};
    private static final String[] JOB = {"experience", "homeType", "serviceDetailType", "serviceDetailTypeId", "serviceType", "skill", "elsewhere"};
    private static final String[] SELF = {"bloodType", "curAddress", "curCity", "curProvince", "curAddressPosition", "education", "height",
            "introduce", "isMedicalReport", "language", "maritalStatus", "urgentPhone", "weight"};
    private static final String[] MANPOWER = {"minSalary", "maxSalary", "months", "professionalCert"};
    private static final String[] PICS = {"logo", "workPic", "certPic", "adminPic"};
    private static final String[] RATINGS = {"jobSkill", "workAttitude", "responsibility", "character"};
    /** Labels of the codes, by code ("0" or "1" first, as the screens number them). */
    private static final String[] HOME_TYPES = {"都可以", "住家", "全天日工", "上午日工", "下午日工", "家政小时工"};
    private static final String[] EDUCATIONS = {"", "小学", "初中", "中专", "职高", "高中", "大专", "本科", "研究生及以上"};
    private static final String[] MARITAL = {"", "未婚", "已婚", "离婚", "丧偶"};
    private static final String[] STATES = {"待岗", "休息中", "在岗"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;

        s.post("/api/staff/saveIdentityInfo", true, r -> {
            Map<String, Object> row;
            if (r.p("id").isEmpty()) {
                row = new LinkedHashMap<>();
                for (String[] fields : new String[][]{IDENTITY, JOB, SELF, MANPOWER, PICS}) for (String f : fields) row.put(f, "");
                row.put("headImg", "");
                row.put("status", "0");
                row.put("restDate", "");
                row.put("orgId", r.user.get("orgId"));
                row.put("createTime", LocalDateTime.now().format(TIME));
                st.insert("staff", row);
                log(st, r, row, "新增家政员");
            } else {
                row = staff(st, r, r.p("id"));
                log(st, r, row, "修改身份信息");
            }
            for (String f : IDENTITY) row.put(f, r.p(f));
            return row.get("id");
        });
        s.post("/api/staff/saveJobInfo", true, r -> save(st, r, r.p("id"), JOB, "修改求职信息"));
        s.post("/api/staff/saveSelfInfo", true, r -> {
            // The language comes as its dictionary code; the resume keeps its name.
            for (Map<String, Object> dic : st.find("dic", "type", "4")) if (dic.get("code").equals(r.p("language"))) r.params.put("language", (String) dic.get("value"));
            return save(st, r, r.p("id"), SELF, "修改个人资料");
        });
        s.post("/api/staff/saveManpowerInfo", true, r -> save(st, r, r.p("id"), MANPOWER, "修改人力信息"));
        s.post("/api/staff/saveStaffPic", true, r -> {
            // The head picture is also kept as headImg, the name the lists read.
            staff(st, r, r.p("staffId")).put("headImg", r.p("logo"));
            return save(st, r, r.p("staffId"), PICS, "修改照片");
        });
        s.post("/api/staff/saveWorkInfo", true, r -> {
            if (r.p("remark").trim().isEmpty()) throw new ReplacementServer.Fail("内容不能为空");
            Map<String, Object> work;
            if (r.p("id").isEmpty()) {
                work = new LinkedHashMap<>();
                work.put("staffId", staff(st, r, r.p("staffId")).get("id"));
                work.put("type", r.p("type"));
                st.insert("staffWork", work);
            } else {
                work = work(st, r);
            }
            for (String f : new String[]{"remark", "startTime", "endTime"}) work.put(f, r.p(f));
            return work.get("id");
        });
        s.get("/api/staff/delWorkInfoById", true, r -> {
            st.table("staffWork").remove(work(st, r).get("id"));
            return new ReplacementServer.Ok("删除成功", "");
        });
        s.get("/api/staff/getDetail", true, r -> {
            Map<String, Object> row = staff(st, r, r.p("id"));
            Map<String, Object> info = new LinkedHashMap<>(row);
            info.put("companyName", AccountPart.orgOf(st, r.user).get("companyName"));
            info.put("age", age(row));
            info.put("score", score(st, row));
            info.put("sexName", "1".equals(row.get("sex")) ? "男" : "2".equals(row.get("sex")) ? "女" : "");
            info.put("homeTypeName", label(HOME_TYPES, row.get("homeType")));
            info.put("educationName", label(EDUCATIONS, row.get("education")));
            info.put("maritalStatusName", label(MARITAL, row.get("maritalStatus")));
            info.put("isMedicalReportName", "1".equals(row.get("isMedicalReport")) ? "有" : "0".equals(row.get("isMedicalReport")) ? "没有" : "");
            info.put("addressDirection", row.get("curAddressPosition"));
            info.put("curCustName", custName(st, row));
            info.put("imgParam", "");
            for (String f : new String[]{"workPic", "certPic", "adminPic"}) {
                List<Map<String, Object>> pics = new ArrayList<>();
                for (String url : ((String) row.get(f)).split(",")) if (!url.isEmpty()) pics.add(DictPart.row("imgUrl", url));
                info.put(f, pics);
            }
            List<Map<String, Object>> work = new ArrayList<>(), train = new ArrayList<>();
            for (Map<String, Object> w : st.find("staffWork", "staffId", (String) row.get("id"))) ("2".equals(w.get("type")) ? train : work).add(w);
            return DictPart.row("staffInfo", info, "workList", work, "trainList", train);
        });
        s.get("/api/staff/updateStatus", true, r -> {
            Map<String, Object> row = staff(st, r, r.p("id"));
            String label = label(STATES, r.p("status"));
            if (label.isEmpty()) throw new ReplacementServer.Fail("状态不正确");
            row.put("status", r.p("status"));
            row.put("restDate", r.p("restDate"));
            log(st, r, row, "状态改为" + label + (r.p("restDate").isEmpty() ? "" : "（" + r.p("restDate") + "）"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/staff/delInfo", true, r -> {
            Map<String, Object> row = staff(st, r, r.p("id"));
            st.table("staff").remove(row.get("id"));
            for (Map<String, Object> w : st.find("staffWork", "staffId", (String) row.get("id"))) st.table("staffWork").remove(w.get("id"));
            return new ReplacementServer.Ok("删除成功", "");
        });
        s.get("/api/staff/pageStaffTrendsLog", true, r -> {
            List<Map<String, Object>> logs = st.find("staffLog", "staffId", (String) staff(st, r, r.p("id")).get("id"));
            Collections.reverse(logs);
            return ReplacementServer.page(logs, r);
        });
        s.get("/api/staff/toMarry", true, r -> {
            Map<String, Object> row = staff(st, r, r.p("staffId"));
            Map<String, Object> marry = new LinkedHashMap<>();
            for (String f : new String[]{"realName", "mobile", "sex", "idcardNo", "idcardUrl", "nativePlace", "zodiac", "constellation",
                    "education", "height", "weight", "bloodType", "introduce"}) marry.put(f, row.get(f));
            marry.put("brithday", row.get("birthday"));
            marry.put("headImg", row.get("headImg"));
            marry.put("workPic", "");
            marry.put("certPic", "");
            marry.put("address", row.get("curAddress"));
            marry.put("addressProvince", row.get("curProvince"));
            marry.put("adressCity", row.get("curCity"));
            marry.put("status", "1");
            marry.put("staffId", row.get("id"));
            marry.put("orgId", row.get("orgId"));
            st.insert("marry", marry);
            log(st, r, row, "转入婚介");
            return new ReplacementServer.Ok("已转入婚介", "");
        });
        s.post("/api/staff/pageInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : st.find("staff", "orgId", (String) r.user.get("orgId"))) {
                if (matches(st, row, r)) rows.add(listRow(st, row, r.p("curAddress")));
            }
            Comparator<Map<String, Object>> newest = Comparator.comparing(row -> -Integer.parseInt((String) row.get("id")));
            if (r.p("sortFlag").equals("2")) {
                rows.sort(Comparator.comparing((Map<String, Object> row) -> -Double.parseDouble((String) row.getOrDefault("score", "0"))).thenComparing(newest));
            } else if (r.p("sortFlag").equals("3")) {
                rows.sort(Comparator.comparing((Map<String, Object> row) -> (Double) row.getOrDefault("distance", Double.MAX_VALUE)).thenComparing(newest));
            } else {
                rows.sort(newest);
            }
            for (Map<String, Object> row : rows) row.remove("distance");
            return ReplacementServer.page(rows, r);
        });

        s.get("/api/staff/getStaffAppraise", true, r -> {
            Map<String, Object> row = staff(st, r, r.p("staffId"));
            Map<String, Object> company = DictPart.row("id", "", "jobSkill", "", "workAttitude", "", "responsibility", "", "character", "",
                    "warningInfo", "", "remark", "");
            List<Map<String, Object>> cst = new ArrayList<>();
            for (Map<String, Object> a : st.find("appraise", "staffId", (String) row.get("id"))) {
                if ("company".equals(a.get("kind"))) company = a;
                else cst.add(a);
            }
            return DictPart.row("companyAppraise", company, "cstAppraiseList", cst);
        });
        s.post("/api/staff/saveCompanyAppraise", true, r -> {
            Map<String, Object> row = staff(st, r, r.p("staffId"));
            Map<String, Object> appraise = null;
            for (Map<String, Object> a : st.find("appraise", "staffId", (String) row.get("id"))) if ("company".equals(a.get("kind"))) appraise = a;
            if (appraise == null) appraise = st.insert("appraise", DictPart.row("staffId", row.get("id"), "kind", "company"));
            for (String f : RATINGS) {
                try {
                    if (Double.parseDouble(r.p(f)) < 0 || Double.parseDouble(r.p(f)) > 5) throw new NumberFormatException(r.p(f));
                } catch (NumberFormatException e) {
                    throw new ReplacementServer.Fail("评分不正确");
                }
                appraise.put(f, r.p(f));
            }
            // The warnings come as tag ids (a new pick) or tag names (kept from before): the appraisal keeps the names, once each.
            Set<String> warnings = new LinkedHashSet<>();
            for (String w : r.p("warningInfo").split(",")) {
                Map<String, Object> tag = st.table("tag").get(w);
                if (tag != null && "20".equals(tag.get("type"))) warnings.add((String) tag.get("value"));
                else if (!w.trim().isEmpty()) warnings.add(w.trim());
            }
            appraise.put("warningInfo", String.join(",", warnings));
            appraise.put("remark", r.p("remark"));
            appraise.put("imgUrl", r.p("imgUrl"));
            return new ReplacementServer.Ok("保存成功", "");
        });
    }

    /** The housekeeper of this id in the user's org. */
    static Map<String, Object> staff(Store st, ReplacementServer.Req r, String id) {
        return st.own("staff", id, r, "家政员不存在");
    }

    private static Object save(Store st, ReplacementServer.Req r, String id, String[] fields, String what) {
        Map<String, Object> row = staff(st, r, id);
        for (String f : fields) row.put(f, r.p(f));
        log(st, r, row, what);
        return new ReplacementServer.Ok("保存成功", "");
    }

    private static Map<String, Object> work(Store st, ReplacementServer.Req r) {
        Map<String, Object> work = st.table("staffWork").get(r.p("id"));
        if (work == null) throw new ReplacementServer.Fail("经历不存在");
        staff(st, r, (String) work.get("staffId"));
        return work;
    }

    private static void log(Store st, ReplacementServer.Req r, Map<String, Object> row, String content) {
        st.insert("staffLog", DictPart.row("staffId", row.get("id"), "content", content, "createUserName", r.user.get("name"),
                "createTime", LocalDateTime.now().format(TIME)));
    }

    private static String label(String[] labels, Object code) {
        try {
            int i = Integer.parseInt((String) code);
            return i >= 0 && i < labels.length ? labels[i] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String age(Map<String, Object> row) {
        try {
            return String.valueOf(Period.between(LocalDate.parse((String) row.get("birthday")), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The mean of all the ratings of the housekeeper's appraisals, "" when none. */
    private static String score(Store st, Map<String, Object> row) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> a : st.find("appraise", "staffId", (String) row.get("id"))) {
            for (String f : RATINGS) {
                sum += Double.parseDouble((String) a.get(f));
                n++;
            }
        }
        return n == 0 ? "" : String.format(Locale.ROOT, "%.1f", sum / n);
    }

    /** The name of the customer whose current housekeeper this is, "" when none. */
    private static String custName(Store st, Map<String, Object> row) {
        Map<String, Object> cst = st.first("cst", "curStaffId", (String) row.get("id"));
        return cst == null ? "" : String.valueOf(cst.get("realName"));
    }

    /** A list row; fields the row hides when absent are left out when empty. */
    static Map<String, Object> listRow(Store st, Map<String, Object> row, String from) {
        Map<String, Object> item = DictPart.row("id", row.get("id"), "realName", row.get("realName"), "headImg", row.get("headImg"),
                "age", age(row), "sex", row.get("sex"), "mobile", row.get("mobile"), "status", row.get("status"),
                "idcardNo", row.get("idcardNo"), "nativePlace", row.get("nativePlace"));
        String[][] optional = {{"score", score(st, row)}, {"experience", (String) row.get("experience")}, {"curAddress", (String) row.get("curAddress")},
                {"serviceDetailType", (String) row.get("serviceDetailType")}, {"curCstName", custName(st, row)}};
        for (String[] field : optional) if (!field[1].isEmpty()) item.put(field[0], field[1]);
        double[] a = position(from), b = position((String) row.get("curAddressPosition"));
        if (a != null && b != null) {
            double km = 6371 * 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2)
                    + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2)));
            item.put("distance", km);
            item.put("distanceStr", String.format(Locale.ROOT, "%.1fkm", km));
        }
        return item;
    }

    /** "lng,lat" as numbers, or null. */
    private static double[] position(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the housekeeper passes the list's filters; an empty filter passes all. */
    private static boolean matches(Store st, Map<String, Object> row, ReplacementServer.Req r) {
        String keyword = r.p("keyword").trim();
        if (!keyword.isEmpty() && !(((String) row.get("realName")).contains(keyword) || ((String) row.get("mobile")).contains(keyword))) return false;
        for (String f : new String[]{"sex", "homeType"}) if (!r.p(f).isEmpty() && !r.p(f).equals("0") && !r.p(f).equals(row.get(f))) return false;
        if (!r.p("status").isEmpty() && !r.p("status").equals(row.get("status"))) return false;
        if (!r.p("serviceDetailType").isEmpty() && !Arrays.asList(((String) row.get("serviceDetailType")).split(",")).contains(r.p("serviceDetailType"))) return false;
        List<String> skills = Arrays.asList(((String) row.get("skill")).split(","));
        for (String skill : r.p("skill").split(",")) if (!skill.isEmpty() && !skills.contains(skill)) return false;
        String where = "" + row.get("curProvince") + row.get("curCity") + row.get("curAddress");
        if (!r.p("cstAddress").trim().isEmpty() && !where.contains(r.p("cstAddress").trim())) return false;
        if (!r.p("nativePlace").isEmpty()) {
            String place = r.p("nativePlace");
            for (Map<String, Object> dic : st.find("dic", "type", "16")) if (dic.get("code").equals(place)) place = (String) dic.get("value");
            if (!((String) row.get("nativePlace")).contains(place)) return false;
        }
        return within((String) row.get("experience"), r.p("experience"), "") && within(age(row), r.p("minAge"), r.p("maxAge"));
    }

    /** Whether value lies between min and max as numbers; empty bounds hold always, a value that is no number fails a bound. */
    private static boolean within(String value, String min, String max) {
        if (min.trim().isEmpty() && max.trim().isEmpty()) return true;
        try {
            double v = Double.parseDouble(value.trim());
            return (min.trim().isEmpty() || v >= Double.parseDouble(min.trim())) && (max.trim().isEmpty() || v <= Double.parseDouble(max.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
