/*
 * Part of the stand-in for the company's server: the signed-in user's own settings (name, head
 * image, address) that the personal settings screen reads, and saving the name, the head image and
 * the address picked there.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class SettingPart implements ReplacementServer.Part {
    /** The address fields companyMine/updateAddress writes on the account. */
    private static final String[] ADDRESS = {"address", "addressPosition", "city", "province"};

    @Override
    public void register(ReplacementServer s) {
        s.get("/api/companyMine/getSelfInfo", true, r -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", r.user.get("name"));
            info.put("headImg", r.user.get("headImg"));
            for (String key : ADDRESS) info.put(key, r.user.getOrDefault(key, ""));
            return info;
        });
        s.get("/api/companyMine/updateName", true, r -> {
            if (r.p("name").isEmpty()) throw new ReplacementServer.Fail("请输入名称");
            r.user.put("name", r.p("name"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/companyMine/updateHeadImg", true, r -> {
            if (r.p("headImg").isEmpty()) throw new ReplacementServer.Fail("请选择头像");
            r.user.put("headImg", r.p("headImg"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/companyMine/updateAddress", true, r -> {
            for (String key : ADDRESS) r.user.put(key, r.p(key));
            return new ReplacementServer.Ok("修改成功", "");
        });
    }
}
