package com.cydanix.pust.mode.Util;

import java.util.regex.Pattern;

/**
 * Format checks for user input. Null input never passes.
 */
public class RegexUtils {

    /** 11-digit mainland mobile number, 13-19 prefix. */
    public static boolean checkMobile(String mobile) {
        return matches("^1[3-9]\\d{9}$", mobile);
    }

    /** Mobile number, or a landline with area code, e.g. "010-12345678" or "057112345678". */
    public static boolean checkPhone(String phone) {
        return checkMobile(phone) || matches("^0\\d{2,3}-?\\d{7,8}$", phone);
    }

    /** Only digits (at least one). */
    public static boolean checkDigit(String digit) {
        return matches("^\\d+$", digit);
    }

    public static boolean checkEmail(String email) {
        return matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email);
    }

    /** 15 digits, or 17 digits and a digit or X. */
    public static boolean checkIdCard(String idCard) {
        return matches("^(\\d{15}|\\d{17}[\\dXx])$", idCard);
    }

    /** 6 to 16 letters and digits. */
    public static boolean checkPwd(String pwd) {
        return matches("^[A-Za-z0-9]{6,16}$", pwd);
    }

    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }
}
