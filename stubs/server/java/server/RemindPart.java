/*
 * Part of the stand-in for the company's server: the company's business reminders (待办事项), each
 * with a title, a remind time and its content, listed newest first a page at a time.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RemindPart implements ReplacementServer.Part {

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        s.get("/api/companyRemindTask/pagInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>(st.find("remindTask", "orgId", (String) r.user.get("orgId")));
            Collections.reverse(rows);
            return ReplacementServer.page(rows, r);
        });
        s.post("/api/companyRemindTask/add", true, r -> {
            if (r.p("title").isEmpty()) throw new ReplacementServer.Fail("请输入标题");
            if (!r.p("remindTime").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) throw new ReplacementServer.Fail("请选择提醒时间");
            Map<String, Object> task = new LinkedHashMap<>();
            for (String key : new String[]{"title", "remindTime", "content"}) task.put(key, r.p(key));
            task.put("orgId", r.user.get("orgId"));
            task.put("userId", r.user.get("id"));
            st.insert("remindTask", task);
            return new ReplacementServer.Ok("添加成功", task.get("id"));
        });
    }
}
