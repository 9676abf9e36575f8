/*
 * Part of the stand-in for the company's server: the company settings (admin phone, company icon,
 * name and abbreviation and the other base fields), the company's QR code image and the platform's
 * after-sales contact.
 */
package server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompanyPart implements ReplacementServer.Part {
    /** The org fields companySet/saveBaseInfo writes; getBaseInfo answers "" for those never set. */
    private static final String[] BASE = {"certImg", "companyAbbreviation", "companyName", "storeAddress",
            "storeCity", "storeProvince", "storeAddressPosition", "storePhone"};

    @Override
    public void register(ReplacementServer s) {
        Store st = s.store;
        // There is no QR generator here: this plain PNG (one black square on white), served like an
        // uploaded file, stands in for the company's real WeChat QR code.
        st.files.put("qrcode.png", placeholderPng());

        s.get("/api/companySet/initInfo", true, r -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("adminUserMobile", adminOf(st, r.user).get("mobile"));
            info.put("icon", AccountPart.orgOf(st, r.user).getOrDefault("icon", ""));
            return info;
        });
        s.get("/api/companySet/updateAdminMobile", true, r -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ReplacementServer.Fail("请输入正确的手机号");
            Map<String, Object> admin = adminOf(st, r.user);
            Map<String, Object> other = st.first("account", "mobile", mobile);
            if (other != null && other != admin) throw new ReplacementServer.Fail("该手机号已注册");
            // The mobile is also the admin's login name.
            admin.put("mobile", mobile);
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/companySet/updateIcon", true, r -> {
            AccountPart.orgOf(st, r.user).put("icon", r.p("icon"));
            return new ReplacementServer.Ok("修改成功", "");
        });
        s.get("/api/companySet/getBaseInfo", true, r -> {
            Map<String, Object> org = AccountPart.orgOf(st, r.user), admin = adminOf(st, r.user);
            Map<String, Object> info = new LinkedHashMap<>(org);
            for (String key : BASE) info.putIfAbsent(key, "");
            info.putIfAbsent("icon", "");
            info.put("adminUserId", admin.get("id"));
            info.put("adminUserName", admin.get("name"));
            info.put("adminUserMobile", admin.get("mobile"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return data;
        });
        s.post("/api/companySet/saveBaseInfo", true, r -> {
            if (r.p("companyName").isEmpty()) throw new ReplacementServer.Fail("请输入公司名称");
            Map<String, Object> org = AccountPart.orgOf(st, r.user);
            for (String key : BASE) org.put(key, r.p(key));
            return new ReplacementServer.Ok("保存成功", "");
        });
        // The platform's after-sales contact, the same for every company; its QR code is the plain square.
        s.get("/api/companyMine/plfSales", true, r -> {
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"no", "realName", "mobile"}) info.put(key, st.seed.getAsJsonObject("sales").get(key).getAsString());
            info.put("codeUrl", r.base + "/files/qrcode.png");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return data;
        });
        s.get("/api/companyMine/getCompanyWxCodeImg", true, r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("codeUrl", r.base + "/files/qrcode.png");
            return data;
        });
    }

    /** The administrator account of the user's organisation. */
    private static Map<String, Object> adminOf(Store st, Map<String, Object> user) {
        for (Map<String, Object> account : st.find("account", "orgId", (String) user.get("orgId"))) {
            if ("管理员".equals(account.get("roleName"))) return account;
        }
        throw new ReplacementServer.Fail("机构没有管理员");
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.BLACK);
        g.fillRect(40, 40, 160, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
