/*
 * Phone-number check. matches needs the whole string to fit, and null gives false.
 */
package e100.baiqian.com.e100.utils;

public class StringUtils {
    /**
     * 手机号：以1开头的11位数字
     */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
