/*
 * Pins down PhoneUtil.isMobileNO as the login screen uses it: "13800138000", eleven digits
 * starting with 1, passes. Ten or twelve digits, a leading 2, a trailing letter and the empty
 * string all fail.
 */
package com.zendevik.huishengmiao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zendevik.huishengmiao.utils.PhoneUtil;

import org.junit.Test;

/** The phone rule the login screen rests on. */
public class PhoneUtilTest extends TestSupport {

    @Test
    public void mobileNumberRule() {
        assertTrue(PhoneUtil.isMobileNO("13800138000"));
        assertFalse("10 digits", PhoneUtil.isMobileNO("1380013800"));
        assertFalse("12 digits", PhoneUtil.isMobileNO("138001380001"));
        assertFalse("not starting with 1", PhoneUtil.isMobileNO("23800138000"));
        assertFalse("letters", PhoneUtil.isMobileNO("1380013800a"));
        assertFalse("empty", PhoneUtil.isMobileNO(""));
    }
}
