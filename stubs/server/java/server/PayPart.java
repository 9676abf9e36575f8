/*
 * Part of the stand-in for the company's server: buying VIP and points (会员/积分购买) and exchanging
 * points for VIP months. A purchase makes an order in table "payOrder" and answers the prepay fields
 * that the app hands to WeChat pay; there is no payment provider here, so every order stays unpaid
 * and nothing makes a company VIP or adds points. Exchanging takes the company's points
 * (cashPoint a month) and extends its vipEndTime.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PayPart implements ReplacementServer.Part {

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        JsonObject rate = st.seed.getAsJsonObject("scoreRate");
        for (JsonElement seed : st.seed.getAsJsonArray("vipPlans")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> plan = new Gson().fromJson(seed, LinkedHashMap.class);
            st.insert("vipPlan", plan);
        }

        s.get("/api/pay/buyVipInit", true, r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vipList", new ArrayList<>(st.table("vipPlan").values()));
            return data;
        });
        s.get("/api/pay/buyVipInitByScore", true, r -> {
            Map<String, Object> org = AccountPart.orgOf(st, r.user), data = new LinkedHashMap<>();
            data.put("vipEndTime", org.getOrDefault("vipEndTime", ""));
            data.put("score", org.get("score"));
            data.put("scoreAmount", rate.get("scoreAmount").getAsString());
            data.put("cashPoint", rate.get("cashPoint").getAsString());
            data.put("cashNum", "");
            return data;
        });
        s.get("/api/pay/buyVipByScore", true, r -> {
            if (!r.p("num").matches("[1-9]\\d{0,2}")) throw new ReplacementServer.Fail("请填写正确的兑换月数");
            Map<String, Object> org = AccountPart.orgOf(st, r.user);
            int months = Integer.parseInt(r.p("num")), need = months * rate.get("cashPoint").getAsInt();
            int score = Integer.parseInt((String) org.get("score"));
            if (score < need) throw new ReplacementServer.Fail("积分不足，兑换" + months + "个月需要" + need + "积分");
            org.put("score", String.valueOf(score - need));
            String end = (String) org.getOrDefault("vipEndTime", "");
            LocalDate from = end.isEmpty() || LocalDate.parse(end).isBefore(LocalDate.now()) ? LocalDate.now() : LocalDate.parse(end);
            org.put("vipEndTime", from.plusMonths(months).toString());
            return new ReplacementServer.Ok("兑换成功", "");
        });
        s.get("/api/pay/buyVip", true, r -> {
            Map<String, Object> plan = st.table("vipPlan").get(r.p("vipId"));
            if (plan == null) throw new ReplacementServer.Fail("请选择会员套餐");
            return order(st, r, "vip", (String) plan.get("price"), plan.get("id"));
        });
        s.get("/api/pay/buyScore", true, r -> {
            if (!r.p("amount").matches("[1-9]\\d{0,5}")) throw new ReplacementServer.Fail("请输入正确的金额");
            return order(st, r, "score", r.p("amount"),
                    String.valueOf(Integer.parseInt(r.p("amount")) * rate.get("scoreAmount").getAsInt()));
        });
    }

    /** Makes an unpaid order and answers its prepay fields. */
    private static Map<String, Object> order(Store st, ReplacementServer.Req r, String kind, String amount, Object what) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orgId", r.user.get("orgId"));
        order.put("kind", kind);
        order.put("amount", amount);
        order.put("item", what);
        order.put("status", "0");
        st.insert("payOrder", order);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("partnerid", "0000000000");
        pay.put("prepayid", "wx" + order.get("id") + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return pay;
    }
}
