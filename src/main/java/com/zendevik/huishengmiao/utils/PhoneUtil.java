/*
 * matches() needs the whole string to fit, so "+8613800138000" fails.
 */
package com.zendevik.huishengmiao.utils;

public class PhoneUtil {

    /**
     * 大陆手机号：11位数字，以1开头
     */
    public static boolean isMobileNO(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
