package com.mivafen.jiazheng.toolUtils;

import com.mivafen.HousekeepingFramework.utils.SPUtils;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class RegexpUtil {

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean matchPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The logged-in account's phone (stored under "name" at login) with its middle four digits
     * hidden, e.g. 138****5678. Anything that is not 11 characters long is returned as it is.
     */
    public static String invisiblePhone() {
        String phone = SPUtils.get("name", "");
        if (phone == null || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
