/*
 * Part of the stand-in for the company's server: the finance ledger (财务记账): the overview rows (the
 * fund flow summed from the ledger, then the seeded service contacts), the entries with paging and
 * filters, saving and deleting an entry.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FinancePart implements ReplacementServer.Part {
    private static final String[] TYPES = {"收入", "支出"};

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;

        s.get("/api/finance/initInfo", true, r -> {
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
            List<Map<String, Object>> rows = st.find("finance", "orgId", (String) r.user.get("orgId"));
            for (Map<String, Object> row : rows) {
                int type = Integer.parseInt((String) row.get("type"));
                sums[type] = sums[type].add(new BigDecimal((String) row.get("amount")));
            }
            List<Object> list = new ArrayList<>();
            Map<String, Object> flow = new LinkedHashMap<>();
            flow.put("title", "资金流水");
            flow.put("remark", "收入 " + sums[0] + " 元，支出 " + sums[1] + " 元");
            flow.put("msg", "共 " + rows.size() + " 笔，结余 " + sums[0].subtract(sums[1]) + " 元");
            flow.put("mobile", "");
            list.add(flow);
            for (JsonElement contact : st.seed.getAsJsonArray("financeContacts")) list.add(new Gson().fromJson(contact, LinkedHashMap.class));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        // Newest book date first; title is the keyword, type "" for all, "0" income, "1" expense.
        s.get("/api/finance/pageBookInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : st.find("finance", "orgId", (String) r.user.get("orgId"))) {
                if (((String) row.get("title")).contains(r.p("title")) && (r.p("type").isEmpty() || r.p("type").equals(row.get("type")))) rows.add(row);
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("bookDate"))
                    .thenComparing(row -> Integer.parseInt((String) row.get("id"))).reversed());
            return ReplacementServer.page(rows, r);
        });
        s.post("/api/finance/bookSave", true, r -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.p("amount")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new ReplacementServer.Fail("请输入正确的金额");
            }
            if (!r.p("type").matches("[01]")) throw new ReplacementServer.Fail("请选择类型");
            if (r.p("source").isEmpty()) throw new ReplacementServer.Fail("请选择来源");
            if (r.p("title").isEmpty()) throw new ReplacementServer.Fail("请选择标题");
            Map<String, Object> row = r.p("id").isEmpty() ? new LinkedHashMap<>() : st.own("finance", r.p("id"), r, "记录不存在");
            row.put("orgId", r.user.get("orgId"));
            row.put("type", r.p("type"));
            row.put("typeName", TYPES[Integer.parseInt(r.p("type"))]);
            row.put("amount", amount.toPlainString());
            row.put("bookDate", r.p("bookDate").isEmpty() ? LocalDate.now().toString() : r.p("bookDate"));
            // A title or source picked from the tag lists comes as the tag's id, a typed title or an
            // edited entry's as its text.
            row.put("title", tagText(st, r, r.p("type").equals("0") ? "50" : "51", r.p("title")));
            row.put("source", tagText(st, r, "52", r.p("source")));
            row.put("remark", r.p("remark"));
            if (r.p("id").isEmpty()) st.insert("finance", row);
            return new ReplacementServer.Ok("保存成功", "");
        });
        s.get("/api/finance/bookDel", true, r -> {
            st.table("finance").remove(st.own("finance", r.p("id"), r, "记录不存在").get("id"));
            return new ReplacementServer.Ok("删除成功", "");
        });
    }


    /** The text of the tag of this type whose id is value, else value itself. */
    private static String tagText(Store st, ReplacementServer.Req r, String type, String value) {
        Map<String, Object> tag = st.table("tag").get(value);
        boolean usable = tag != null && type.equals(tag.get("type")) && DictPart.ownOrSystem(tag, r);
        return usable ? (String) tag.get("value") : value;
    }
}
