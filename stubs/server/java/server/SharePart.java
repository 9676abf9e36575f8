/*
 * Part of the stand-in for the company's server: the share info for WeChat (the page address that
 * a shared item of a type opens), and that page, served as a small HTML file.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class SharePart implements ReplacementServer.Part {

    @Override
    public void register(ReplacementServer s) {
        s.store.files.put("share.html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>分享</title></head>"
                + "<body><h1>分享</h1></body></html>").getBytes(StandardCharsets.UTF_8));

        // The app adds "?userId=...&id=..." to the address; bizId, when sent, names the shared item.
        s.get("/api/tool/getShareInfo", true, r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", r.base + "/files/share.html?type=" + r.p("type")
                    + (r.p("bizId").isEmpty() ? "" : "&bizId=" + r.p("bizId")));
            return data;
        });
    }
}
