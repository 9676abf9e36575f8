/*
 * Part of the stand-in for the company's server: the fixed system dictionaries (table "dic": type, code,
 * value), the tags (table "tag": type, value, orgId; "" for the system's, else the org's own), the
 * service-type tree (table "serviceItem": title, typeName) and the skills and certificates of each
 * service type (table "skill": typeName or itemId, type "1" skill / "2" certificate / "" added by the org).
 * All are seeded from seed.json; the app uses a tag's id and a dictionary entry's code as its code.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DictPart implements ReplacementServer.Part {

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        for (Map.Entry<String, JsonElement> type : st.seed.getAsJsonObject("dictionaries").entrySet()) {
            JsonArray values = type.getValue().getAsJsonArray();
            for (int i = 0; i < values.size(); i++) {
                st.insert("dic", row("type", type.getKey(), "code", String.valueOf(i + 1), "value", values.get(i).getAsString()));
            }
        }
        for (Map.Entry<String, JsonElement> type : st.seed.getAsJsonObject("tags").entrySet()) {
            for (JsonElement value : type.getValue().getAsJsonArray()) {
                st.insert("tag", row("type", type.getKey(), "value", value.getAsString(), "orgId", ""));
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement element : st.seed.getAsJsonArray("serviceTypes")) {
            JsonObject group = element.getAsJsonObject();
            String typeName = group.get("typeName").getAsString();
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement title : group.getAsJsonArray("items")) {
                items.add(st.insert("serviceItem", row("title", title.getAsString(), "typeName", typeName)));
            }
            groups.add(row("title", group.get("title").getAsString(), "itemList", items));
            for (String kind : new String[]{"1", "2"}) {
                for (JsonElement value : group.getAsJsonArray(kind.equals("1") ? "skills" : "certificates")) {
                    st.insert("skill", row("typeName", typeName, "itemId", "", "type", kind, "value", value.getAsString(), "orgId", ""));
                }
            }
        }

        s.get("/api/tool/getDicList", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> dic : st.find("dic", "type", r.p("type"))) list.add(row("code", dic.get("code"), "value", dic.get("value")));
            return row("list", list);
        });
        s.get("/api/tool/getTagList", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> tag : st.find("tag", "type", r.p("type"))) {
                if (ownOrSystem(tag, r)) list.add(row("id", tag.get("id"), "value", tag.get("value")));
            }
            return row("list", list);
        });
        s.get("/api/tool/addTag", true, r -> {
            if (r.p("title").trim().isEmpty()) throw new ReplacementServer.Fail("标题不能为空");
            for (Map<String, Object> tag : st.find("tag", "type", r.p("type"))) {
                if (ownOrSystem(tag, r) && r.p("title").equals(tag.get("value"))) throw new ReplacementServer.Fail("该标题已存在");
            }
            st.insert("tag", row("type", r.p("type"), "value", r.p("title"), "orgId", r.user.get("orgId")));
            return new ReplacementServer.Ok("添加成功", "");
        });
        s.get("/api/tool/getServiceTypeList", true, r -> {
            // The first item of each of the first three service types is offered as a shortcut.
            List<Map<String, Object>> recommend = new ArrayList<>();
            for (Map<String, Object> group : groups.subList(0, Math.min(3, groups.size()))) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> items = (List<Map<String, Object>>) group.get("itemList");
                if (!items.isEmpty()) recommend.add(items.get(0));
            }
            return row("serviceTypeList", groups, "recommendList", recommend);
        });
        // Skills (type "1") or certificates (type "2") of the service types of the given items, and those
        // the org added under one of these items.
        s.get("/api/tool/getItemSkill", true, r -> {
            List<String> ids = Arrays.asList(r.p("itemIds").split(","));
            List<Object> typeNames = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> item = st.table("serviceItem").get(id);
                if (item != null) typeNames.add(item.get("typeName"));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> skill : st.table("skill").values()) {
                boolean typed = r.p("type").isEmpty() || r.p("type").equals(skill.get("type"));
                boolean system = skill.get("orgId").equals("") && typeNames.contains(skill.get("typeName"));
                boolean own = skill.get("orgId").equals(r.user.get("orgId"))
                        && ids.stream().anyMatch(Arrays.asList(((String) skill.get("itemId")).split(","))::contains);
                if (typed && (system || own)) list.add(row("id", skill.get("id"), "value", skill.get("value")));
            }
            return row("list", list);
        });
        s.get("/api/companySet/addSkill", true, r -> {
            if (r.p("title").trim().isEmpty()) throw new ReplacementServer.Fail("技能名称不能为空");
            if (r.p("id").isEmpty()) throw new ReplacementServer.Fail("请先选择职业类型");
            st.insert("skill", row("typeName", "", "itemId", r.p("id"), "type", "1", "value", r.p("title"), "orgId", r.user.get("orgId")));
            return new ReplacementServer.Ok("添加成功", "");
        });
    }

    /** Whether the user's organisation sees the row: the system's (orgId "") and its own. */
    static boolean ownOrSystem(Map<String, Object> row, ReplacementServer.Req r) {
        return row.get("orgId").equals("") || row.get("orgId").equals(r.user.get("orgId"));
    }

    /** A row of the given key, value pairs, in order. */
    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return row;
    }
}
