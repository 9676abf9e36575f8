/*
 * Part of the stand-in for the company's server: the news list (资讯) with its seeded rows, each
 * row's page served as a small HTML file that the app opens in its web view.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsPart implements ReplacementServer.Part {

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        for (JsonElement seed : st.seed.getAsJsonArray("news")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> news = st.insert("news", new Gson().fromJson(seed, LinkedHashMap.class));
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + news.get("title")
                    + "</title></head><body><h1>" + news.get("title") + "</h1><p>" + news.get("content") + "</p></body></html>";
            st.files.put("news-" + news.get("id") + ".html", page.getBytes(StandardCharsets.UTF_8));
        }

        // In seed order (newest first); keyword matches the title, tag is the id of a tag of type 30
        // ("" for all) whose value the row's tag names.
        s.post("/api/notice/pageInfo", true, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> news : st.table("news").values()) {
                if (!((String) news.get("title")).contains(r.p("keyword"))) continue;
                Map<String, Object> tag = st.table("tag").get(r.p("tag"));
                if (!r.p("tag").isEmpty() && (tag == null || !tag.get("value").equals(news.get("tag")))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"title", "coverUrl", "createTime", "tag", "is_charge"}) row.put(key, news.get(key));
                // The app adds "&token=..." to the address, so it already has a query.
                row.put("url", r.base + "/files/news-" + news.get("id") + ".html?id=" + news.get("id"));
                rows.add(row);
            }
            return ReplacementServer.page(rows, r);
        });
    }
}
