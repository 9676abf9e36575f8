/*
 * Part of the stand-in for the company's server: the system messages (消息) each account receives,
 * their types, paging by type, and marking one handled, which lowers the unread count that
 * companyMine/initInfo reports. The seeded messages go to the seeded admin.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NoticePart implements ReplacementServer.Part {

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        String admin = (String) st.first("account", "mobile", st.seed.getAsJsonObject("admin").get("mobile").getAsString()).get("id");
        for (JsonElement seed : st.seed.getAsJsonArray("messages")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> msg = new Gson().fromJson(seed, LinkedHashMap.class);
            msg.put("userId", admin);
            msg.put("isRead", "0");
            st.insert("msg", msg);
        }

        s.get("/api/msg/initInfo", true, r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("typeList", st.seed.get("msgTypes"));
            return data;
        });
        // The user's own messages, newest first; type "" or absent for all.
        s.get("/api/msg/pageInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> msg : st.find("msg", "userId", (String) r.user.get("id"))) {
                if (r.p("type").isEmpty() || r.p("type").equals(msg.get("type"))) rows.add(msg);
            }
            Collections.reverse(rows);
            return ReplacementServer.page(rows, r);
        });
        s.get("/api/msg/detail", true, r -> {
            Map<String, Object> msg = st.table("msg").get(r.p("id"));
            if (msg == null || !r.user.get("id").equals(msg.get("userId"))) throw new ReplacementServer.Fail("消息不存在");
            msg.put("isRead", "1");
            return msg;
        });
    }
}
