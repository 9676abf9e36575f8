/*
 * Part of the stand-in for the company's server: contract settings (the seal picture, the points a
 * contract costs), contract templates (the platform's seeded ones and the company's uploaded ones,
 * each with a page for preview), and contracts between a customer and a housekeeper with their sign
 * state, status, staff changes, filters and paging. The customer and the housekeeper sign outside
 * the app (through the links it shares), which this stand-in does not serve: a contract starts
 * unsigned, is in service once both sides have signed (cstSignStatus, staffSignStatus "1") and is
 * finished after its end date.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the contract routes. At registration it also loads the platform's templates from the
 * seed into the contractTemplate table, with an HTML page for each in the server's files. Template
 * rows are shared by all companies and filtered per request through DictPart.ownOrSystem, while
 * contracts belong to one company and are looked up with st.own. refresh recomputes a contract's
 * status from its sign flags and today's date. The list, save, detail and staff-change routes call
 * it before they read the status, so a stored status may be stale between requests. Saving a new
 * contract charges the company contractMerScore points before inserting it.
 */
public class ContractPart implements ReplacementServer.Part {
    /** The fields saveInfo writes from the form. */
    private static final String[] FORM = {"contractType", "cstId", "staffId", "templateId", "startDate", "endDate",
            "monthDay", "monthSalary", "serviceFee", "deposit", "restDay", "insuranceMoney", "stayStyle"};

    @Override
    @SuppressWarnings("unchecked")
    public void register(ReplacementServer s) {
        Store st = s.store;
        // Parsed once from the seed. saveInfo casts contractMerScore to String, so the seed must
        // hold it as a JSON string; Gson turns a JSON number into a Double.
        Map<String, Object> set = new Gson().fromJson(st.seed.get("contractSet"), LinkedHashMap.class);
        // The platform's templates: every company sees them (orgId ""), none may delete them (source "0").
        for (JsonElement seed : st.seed.getAsJsonArray("contractTemplates")) {
            // Inserted first so the row has its id, which names the template's page file.
            Map<String, Object> t = st.insert("contractTemplate", new Gson().fromJson(seed, LinkedHashMap.class));
            t.put("orgId", "");
            t.put("status", "1");
            t.put("source", "0");
            // remove takes the content out of the row, so the template list answers the page's
            // htmlUrl instead of the text.
            st.files.put("template-" + t.get("id") + ".html", page((String) t.get("title"), "<p>" + t.remove("content") + "</p>"));
        }

        s.get("/api/companyContractSet/initInfo", true, r -> {
            // A copy, so adding the seal never writes into the shared set.
            Map<String, Object> info = new LinkedHashMap<>(set);
            info.put("contractSignImg", AccountPart.orgOf(st, r.user).getOrDefault("contractSignImg", ""));
            return info;
        });
        s.get("/api/companyContractSet/updateContractImg", true, r -> {
            if (r.p("imgUrl").isEmpty()) throw new ReplacementServer.Fail("请上传签章图片");
            AccountPart.orgOf(st, r.user).put("contractSignImg", r.p("imgUrl"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/companyContractSet/getContractTemplateList", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : st.table("contractTemplate").values()) {
                if (!DictPart.ownOrSystem(t, r)) continue;
                // Copied so the htmlUrl, built from the request's base address, is not stored in
                // the table.
                Map<String, Object> row = new LinkedHashMap<>(t);
                row.put("htmlUrl", r.base + "/files/template-" + t.get("id") + ".html");
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("contractList", list);
            return data;
        });
        // A company's own template waits for the platform's review (status "0") before it can be used.
        s.get("/api/companyContractSet/addContractTemplate", true, r -> {
            if (r.p("title").isEmpty()) throw new ReplacementServer.Fail("请输入合同标题");
            if (r.p("serviceDetailType").isEmpty()) throw new ReplacementServer.Fail("请选择工种");
            if (r.p("url").isEmpty()) throw new ReplacementServer.Fail("请上传合同文件");
            Map<String, Object> t = new LinkedHashMap<>();
            for (String key : new String[]{"title", "serviceType", "serviceDetailType", "url"}) t.put(key, r.p(key));
            t.put("orgId", r.user.get("orgId"));
            t.put("status", "0");
            t.put("source", "1");
            st.insert("contractTemplate", t);
            // An uploaded template's page only shows the title and a link to the uploaded file.
            st.files.put("template-" + t.get("id") + ".html", page(r.p("title"), "<p><a href=\"" + r.p("url") + "\">合同文件</a></p>"));
            return new ReplacementServer.Ok("提交成功，请等待审核", "");
        });
        s.get("/api/companyContractSet/delContractTemplate", true, r -> {
            Map<String, Object> t = st.table("contractTemplate").get(r.p("id"));
            if (t == null || !DictPart.ownOrSystem(t, r)) throw new ReplacementServer.Fail("合同模板不存在");
            // Platform templates pass the visibility check above but are refused here.
            if ("0".equals(t.get("source"))) throw new ReplacementServer.Fail("系统模板不能删除");
            st.table("contractTemplate").remove(r.p("id"));
            return new ReplacementServer.Ok("删除成功", "");
        });

        // keyword: contract number, customer or housekeeper name; sortFlag "1" newest first, "2" by end date.
        s.post("/api/companyContractC/pageInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : st.find("contract", "orgId", (String) r.user.get("orgId"))) {
                // Refreshed before filtering, so the status filter treats a signed contract past
                // its end date as finished.
                refresh(c);
                String k = r.p("keyword");
                if (!k.isEmpty() && !(c.get("contractNo") + " " + c.get("cstRealName") + " " + c.get("staffRealName")).contains(k)) continue;
                // contractType is a comma list. With "1,3" stored, serviceDetailType "3" passes
                // and "13" does not.
                if (!r.p("serviceDetailType").isEmpty() && !Arrays.asList(((String) c.get("contractType")).split(",")).contains(r.p("serviceDetailType"))) continue;
                if (!r.p("status").isEmpty() && !r.p("status").equals(c.get("status"))) continue;
                rows.add(c);
            }
            // endDate is compared as text, which puts yyyy-MM-dd dates in date order. Ids are
            // compared as numbers, so id 10 comes before id 9, where text order would put 9 first.
            if (r.p("sortFlag").equals("2")) rows.sort(Comparator.comparing(c -> (String) c.get("endDate")));
            else rows.sort(Comparator.comparing((Map<String, Object> c) -> Integer.valueOf((String) c.get("id"))).reversed());
            return ReplacementServer.page(rows, r);
        });
        s.post("/api/companyContract/saveInfo", true, r -> {
            Map<String, Object> org = AccountPart.orgOf(st, r.user), c = r.p("id").isEmpty() ? null : st.own("contract", r.p("id"), r, "合同不存在");
            // Only an unsigned contract (status "0") can be edited. refresh runs first so the
            // check sees the current sign state.
            if (c != null && !"0".equals(refresh(c).get("status"))) throw new ReplacementServer.Fail("合同已签约，不能修改");
            Map<String, Object> t = st.table("contractTemplate").get(r.p("templateId"));
            // The template must be visible to the company and approved (status "1"), so a company
            // template still waiting for review is refused.
            if (t == null || !DictPart.ownOrSystem(t, r) || !"1".equals(t.get("status"))) throw new ReplacementServer.Fail("请选择合同模板");
            Map<String, Object> cst = st.own("cst", r.p("cstId"), r, "请选择客户"), staff = st.own("staff", r.p("staffId"), r, "请选择家政员");
            if (r.p("startDate").isEmpty() || r.p("endDate").isEmpty()) throw new ReplacementServer.Fail("请选择合同期限");
            // Text comparison of the two dates, which matches date order only when both use the
            // same zero-padded yyyy-MM-dd form.
            if (r.p("endDate").compareTo(r.p("startDate")) < 0) throw new ReplacementServer.Fail("结束时间不能早于开始时间");
            if (c == null) {
                // Only a new contract is charged; edits are free. The score is checked after every
                // other check, so a refused form never costs points.
                int cost = Integer.parseInt((String) set.get("contractMerScore")), score = Integer.parseInt((String) org.get("score"));
                if (score < cost) throw new ReplacementServer.Fail("积分不足，请先购买积分");
                org.put("score", String.valueOf(score - cost));
                c = new LinkedHashMap<>();
                c.put("orgId", r.user.get("orgId"));
                // Both sign flags start at "0", so refresh gives a new contract status "0". The
                // remark and the sign dates start empty.
                for (String key : new String[]{"remark", "cstSignStatus", "staffSignStatus", "cstSignDate", "staffSignDate"}) c.put(key, key.endsWith("Status") ? "0" : "");
                st.insert("contract", c);
                // Needs the id from the insert. With id "7" the number is "HT", then today's date
                // without dashes, then "0007". Ids above 9999 give more than four digits.
                c.put("contractNo", "HT" + LocalDate.now().toString().replace("-", "") + String.format("%04d", Integer.valueOf((String) c.get("id"))));
            }
            // The form fields also overwrite those of an edited contract, so each save sends the
            // whole form.
            for (String key : FORM) c.put(key, r.p(key));
            c.put("cstRealName", cst.get("realName"));
            c.put("staffRealName", staff.get("realName"));
            // Run again because the save may have changed endDate.
            refresh(c);
            return new ReplacementServer.Ok("保存成功", "");
        });
        s.get("/api/companyContract/getDetail", true, r -> {
            // A copy, so templateName and contractUrl go into the answer and are not stored in the
            // contract.
            Map<String, Object> c = new LinkedHashMap<>(refresh(st.own("contract", r.p("id"), r, "合同不存在")));
            Map<String, Object> t = st.table("contractTemplate").get(c.get("templateId"));
            c.put("templateName", t == null ? "" : t.get("title"));
            StringBuilder body = new StringBuilder("<p>合同编号：" + c.get("contractNo") + "</p><p>甲方（客户）：" + c.get("cstRealName")
                    + "</p><p>乙方（家政员）：" + c.get("staffRealName") + "</p><p>服务类型：" + c.get("contractType") + "</p><p>合同期限："
                    + c.get("startDate") + "到" + c.get("endDate") + "</p><p>月工资：" + c.get("monthSalary") + "，服务费：" + c.get("serviceFee")
                    + "，押金：" + c.get("deposit") + "</p>");
            Object seal = AccountPart.orgOf(st, r.user).get("contractSignImg");
            if (seal != null && !"".equals(seal)) body.append("<img src=\"").append(seal).append("\">");
            // The page is rebuilt on each detail request and replaces the earlier file, so it
            // shows the contract's current fields and seal.
            st.files.put("contract-" + c.get("id") + ".html", page(c.get("templateName") + "", body.toString()));
            c.put("contractUrl", r.base + "/files/contract-" + c.get("id") + ".html");
            return c;
        });
        s.post("/api/companyContract/updateStaff", true, r -> {
            Map<String, Object> c = st.own("contract", r.p("id"), r, "合同不存在");
            // Only a contract in service (status "1") can change housekeeper; an unsigned or
            // finished one fails.
            if (!"1".equals(refresh(c).get("status"))) throw new ReplacementServer.Fail("只有服务中的合同可以换人");
            // The new housekeeper must also belong to the company, and the remark sent replaces
            // the earlier one.
            Map<String, Object> staff = st.own("staff", r.p("staffId"), r, "请选择家政员");
            c.put("staffId", staff.get("id"));
            c.put("staffRealName", staff.get("realName"));
            c.put("remark", r.p("remark"));
            return new ReplacementServer.Ok("换人成功", "");
        });
        s.get("/api/companyContract/delInfo", true, r -> {
            // own checks that the contract is the company's before its id is used to remove it.
            st.table("contract").remove(st.own("contract", r.p("id"), r, "合同不存在").get("id"));
            return new ReplacementServer.Ok("删除成功", "");
        });
    }



    /** Sets the status from the sign state and the date: "0" until both have signed, then "1", "2" after the end date. */
    private static Map<String, Object> refresh(Map<String, Object> c) {
        boolean signed = "1".equals(c.get("cstSignStatus")) && "1".equals(c.get("staffSignStatus"));
        // Today's date prints as yyyy-MM-dd and is compared as text with endDate. On the end date
        // itself the contract is still "1", and "2" starts the next day. An unsigned contract
        // stays "0" whatever the dates.
        c.put("status", !signed ? "0" : LocalDate.now().toString().compareTo((String) c.get("endDate")) > 0 ? "2" : "1");
        return c;
    }

    /**
     * Wraps the body in a minimal UTF-8 HTML page whose title also heads the body. The caller
     * stores the bytes under a file name.
     */
    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
