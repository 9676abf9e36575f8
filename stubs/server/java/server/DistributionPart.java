/*
 * Part of the stand-in for the company's server: the invitation rewards (actInvite: the records of people
 * invited online, their totals against the promotion fund, the reward tiers) and the offline invitations
 * (actOfflineInvite: the records with their red-packet status, the customer, housekeeper and introduction
 * settings). The records come from people's own phones, so none is made here: the seeded company's invite
 * records are in seed.json ("invites", each "daysAgo" before the server starts).
 */
package server;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DistributionPart implements ReplacementServer.Part {
    /** The days each time filter reaches back, by its type "0" (all) to "4". */
    private static final int[] DAYS = {0, 3, 7, 30, 90};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] OFFLINE_STATUS = {"", "进行中", "已发红包", "已失效"};
    private static final String[] CONFIG = {"cstAmount", "cstOrdAmount", "cstStatus", "staffAmount", "staffStatus", "remark"};

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        for (Map<String, Object> invite : CertPart.seedRows(st, "invites", "invite")) {
            invite.put("createTime", LocalDateTime.now().minusDays(Long.parseLong((String) invite.remove("daysAgo"))).format(TIME));
        }

        s.get("/api/actInvite/initInfo", true, r -> {
            List<Map<String, Object>> invites = st.find("invite", "orgId", (String) r.user.get("orgId"));
            BigDecimal sent = sum(invites, "");
            return DictPart.row("num", String.valueOf(invites.size()), "actAmount", sent.toPlainString(),
                    "cash", new BigDecimal(st.seed.get("inviteFund").getAsString()).subtract(sent).toPlainString());
        });
        // Type "0" all, "1" to "4" those of the last 3, 7, 30 or 90 days.
        s.post("/api/actInvite/pageInfo", true, r -> ReplacementServer.page(records(st, r, "invite",
                r.p("type").matches("[0-4]") ? DAYS[Integer.parseInt(r.p("type"))] : 0, ""), r));
        s.post("/api/actInvite/saveConfig", true, r -> {
            for (int tier = 1; tier <= 4; tier++) {
                BigDecimal min = number(r.p("minAmount" + tier)), max = number(r.p("maxAmount" + tier)), rate = number(r.p("rate" + tier));
                if (min.compareTo(max) > 0) throw new ReplacementServer.Fail("第" + tier + "档的最小金额不能大于最大金额");
                if (rate.compareTo(new BigDecimal(100)) > 0) throw new ReplacementServer.Fail("第" + tier + "档的概率不能大于100");
            }
            Map<String, Object> config = config(st, r, "inviteConfig");
            config.putAll(r.params);
            config.remove("token");
            return new ReplacementServer.Ok("设置成功", "");
        });

        s.get("/api/actOfflineInvite/initInfo", true, r -> {
            List<Map<String, Object>> records = st.find("offlineInvite", "orgId", (String) r.user.get("orgId"));
            Map<String, Object> info = new LinkedHashMap<>(config(st, r, "offlineConfig"));
            for (String key : CONFIG) info.putIfAbsent(key, key.endsWith("Status") ? "0" : "");
            info.put("unAmount", sum(records, "1").toPlainString());
            info.put("actAmount", sum(records, "2").toPlainString());
            return info;
        });
        // Type "1" the records still in progress, "0" those ended (red packet sent or cancelled).
        s.post("/api/actOfflineInvite/pageInfo", true, r -> ReplacementServer.page(records(st, r, "offlineInvite", 0,
                r.p("type").equals("1") ? "1" : r.p("type").equals("0") ? "23" : ""), r));
        s.get("/api/actOfflineInvite/saveCstConfig", true, r -> {
            number(r.p("amount"));
            number(r.p("ordAmount"));
            Map<String, Object> config = config(st, r, "offlineConfig");
            config.put("cstAmount", r.p("amount"));
            config.put("cstOrdAmount", r.p("ordAmount"));
            config.put("cstStatus", r.p("status"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/actOfflineInvite/saveStaffConfig", true, r -> {
            number(r.p("amount"));
            Map<String, Object> config = config(st, r, "offlineConfig");
            config.put("staffAmount", r.p("amount"));
            config.put("staffStatus", r.p("status"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/actOfflineInvite/updateRemark", true, r -> {
            config(st, r, "offlineConfig").put("remark", r.p("remark"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/actOfflineInvite/updateRecordStatus", true, r -> {
            Map<String, Object> record = st.own("offlineInvite", r.p("id"), r, "记录不存在");
            if (!r.p("status").matches("[23]")) throw new ReplacementServer.Fail("状态不正确");
            if (!"1".equals(record.get("status"))) throw new ReplacementServer.Fail("该邀请已结束");
            record.put("status", r.p("status"));
            record.put("statusName", OFFLINE_STATUS[Integer.parseInt(r.p("status"))]);
            return new ReplacementServer.Ok("操作成功", "");
        });
    }

    /**
     * The org's records of the table, newest first, matching the keyword, made in the last days (0 for any time)
     * and with one of the statuses ("" for any).
     */
    private static List<Map<String, Object>> records(Store st, ReplacementServer.Req r, String table, int days, String statuses) {
        String since = LocalDateTime.now().minusDays(days).format(TIME);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : st.find(table, "orgId", (String) r.user.get("orgId"))) {
            String names = row.get("nickName") + " " + row.get("realName") + " " + row.get("inviteUserName");
            boolean recent = days == 0 || ((String) row.get("createTime")).compareTo(since) >= 0;
            if (names.contains(r.p("keyword")) && recent && (statuses.isEmpty() || statuses.contains((String) row.get("status")))) rows.add(0, row);
        }
        return rows;
    }

    /** The sum of the amounts of the records with the status ("" for all). */
    private static BigDecimal sum(List<Map<String, Object>> records, String status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> record : records) {
            if (status.isEmpty() || status.equals(record.get("status"))) sum = sum.add(new BigDecimal((String) record.get("amount")));
        }
        return sum;
    }

    /** The org's settings row of the table, made empty when there is none yet. */
    private static Map<String, Object> config(Store st, ReplacementServer.Req r, String table) {
        Map<String, Object> config = st.first(table, "orgId", (String) r.user.get("orgId"));
        return config != null ? config : st.insert(table, DictPart.row("orgId", r.user.get("orgId")));
    }

    /** An amount as typed ("" counts as 0). */
    private static BigDecimal number(String text) {
        try {
            return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new ReplacementServer.Fail("请输入正确的金额");
        }
    }
}
