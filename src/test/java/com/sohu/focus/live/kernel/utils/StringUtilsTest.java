/*
 * Checks StringUtils helpers one behaviour at a time. Null counts as empty text, a blank check
 * differs from an empty check, counts switch to 万 units from ten thousand, phone numbers and
 * passwords have fixed shape rules, URLs without a scheme get http, and md5 returns lower-case
 * hex.
 */
package com.sohu.focus.live.kernel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void nullTextShowsAsEmpty() {
        assertEquals("", StringUtils.nullToEmpty(null));
        assertEquals("abc", StringUtils.nullToEmpty("abc"));
    }

    @Test
    public void emptyChecksTreatNullAsEmpty() {
        assertTrue(StringUtils.isEmpty((String) null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space is not empty, but isBlank treats it as blank.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isBlank(" "));
        // A null list and an empty list both count as empty.
        assertFalse(StringUtils.isNotEmpty((List<?>) null));
        assertFalse(StringUtils.isNotEmpty(new ArrayList<String>()));
        assertTrue(StringUtils.isNotEmpty(Collections.singletonList("a")));
    }

    @Test
    public void defaultReplacesOnlyEmptyText() {
        assertEquals("匿名", StringUtils.defaultIfEmpty("", "匿名"));
        assertEquals("匿名", StringUtils.defaultIfEmpty(null, "匿名"));
        assertEquals("张三", StringUtils.defaultIfEmpty("张三", "匿名"));
    }

    @Test
    public void countsFromTenThousandShowInWan() {
        // Below 10000 the number shows as it is. From 10000 it is divided by 10000 and kept to one
        // decimal, with none for whole values: 12345 becomes 1.2万 and 1500000 becomes 150万.
        assertEquals("9999", StringUtils.formatCount(9999));
        assertEquals("1万", StringUtils.formatCount(10000));
        assertEquals("1.2万", StringUtils.formatCount(12345));
        assertEquals("150万", StringUtils.formatCount(1500000));
    }

    @Test
    public void phoneNumberIsElevenDigitsFromOne() {
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        // The number must start with 1 and have exactly eleven digits, so a leading 2, ten digits
        // or null all fail.
        assertFalse(StringUtils.isPhoneNumber("23800138000"));
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        assertFalse(StringUtils.isPhoneNumber(null));
    }

    @Test
    public void passwordNeedsLettersAndDigits() {
        assertTrue(StringUtils.isPasswordValid("abc123"));
        // Letters alone or digits alone fail; the password needs both.
        assertFalse(StringUtils.isPasswordValid("abcdef"));
        assertFalse(StringUtils.isPasswordValid("12345"));
    }

    @Test
    public void schemeLessUrlGetsHttp() {
        // A URL starting with // gets http: in front, a URL that already has a scheme is returned
        // unchanged, and null gives empty.
        assertEquals("http://img.example.com/a.jpg", StringUtils.formatUrl("//img.example.com/a.jpg"));
        assertEquals("https://a.b/c", StringUtils.formatUrl("https://a.b/c"));
        assertEquals("", StringUtils.formatUrl(null));
    }

    @Test
    public void md5IsLowerHex() {
        // The digest is expected as 32 lower-case hex characters.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtils.md5("123456"));
    }
}
