/*
 * Part of the stand-in for the company's server: the ID-card tools. The ID-card picture upload stores
 * the picture and answers its URL; reading the printed text of a card needs a recogniser (OCR) that
 * no package here serves, so this stand-in leaves every recognised field empty. The ID-number lookup
 * reads birth date, sex, zodiac, constellation and native place (from the "regions" seed table) out
 * of an 18-digit number.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

public class ToolPart implements ReplacementServer.Part {
    private static final String ZODIACS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    /** The sign a month starts in; from the day in CONSTELLATION_DAYS on, the next one. */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] CONSTELLATION_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] RECOGNISED = {"realName", "idcardNo", "birthday", "sex", "address", "family",
            "zodiac", "constellation", "nativePlace"};

    @Override
    public void register(ReplacementServer s) {
        JsonObject regions = s.store.seed.getAsJsonObject("regions");

        s.post("/api/idCardUploadUrl", false, r -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("idcardUrl", s.storeFile(r));
            for (String key : RECOGNISED) info.put(key, "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return data;
        });
        s.get("/api/tool/getIdCardInfo", false, r -> {
            String no = r.p("idCardNo");
            LocalDate birth;
            try {
                if (!no.matches("\\d{17}[\\dXx]")) throw new DateTimeException(no);
                birth = LocalDate.of(Integer.parseInt(no.substring(6, 10)), Integer.parseInt(no.substring(10, 12)),
                        Integer.parseInt(no.substring(12, 14)));
            } catch (DateTimeException e) {
                throw new ReplacementServer.Fail("请输入正确的身份证号");
            }
            int month = birth.getMonthValue();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("birthDate", birth.toString());
            info.put("address", region(regions, no));
            info.put("sex", (no.charAt(16) - '0') % 2 == 1 ? "1" : "2");
            info.put("zodiac", String.valueOf(ZODIACS.charAt(Math.floorMod(birth.getYear() - 4, 12))));
            info.put("constellation", CONSTELLATIONS[birth.getDayOfMonth() < CONSTELLATION_DAYS[month - 1] ? month - 1 : month]);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return data;
        });
    }

    /** The region of the number's first 6 digits, else of its city ("xxxx00"), else of its province ("xx0000"). */
    private static String region(JsonObject regions, String no) {
        for (String code : new String[]{no.substring(0, 6), no.substring(0, 4) + "00", no.substring(0, 2) + "0000"}) {
            JsonElement name = regions.get(code);
            if (name != null) return name.getAsString();
        }
        return "";
    }
}
