/*
 * Static helpers whose null-tolerant checks treat null as empty. Validation uses patterns compiled
 * once, and JSON goes through one shared Gson instance. The only other state is appContext, which
 * init sets once. The remaining methods call system services through the context they are given.
 */
package com.sohu.focus.live.kernel.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Checks and conversions on text, lists and maps that the screens use; null counts as empty.
 */
public class StringUtils {

    private static final Gson GSON = new Gson();

    /**
     * Exactly eleven digits, the first of them 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 6 to 16 letters and digits with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    /**
     * An optional minus sign, digits, and an optional fraction; "1." and ".5" both fail.
     */
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+(\\.\\d+)?$");
    /**
     * Matches any character outside the CJK range, ASCII letters, digits and underscore.
     * containsSpecialChar uses find, so a single such character is enough.
     */
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[^\\u4e00-\\u9fa5A-Za-z0-9_]");
    /**
     * Removes everything from a '<' to the next '>'; a '<' that is never closed stays in the text.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");

    /**
     * Holds the application context rather than an activity, so keeping it does not keep a screen
     * alive.
     */
    private static Context appContext;

    /**
     * Only the first call with a non-null context has any effect.
     */
    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    /**
     * trim drops leading and trailing characters at or below the space character, so "  \t" counts
     * as blank.
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Only null and "" count as empty here; " " is returned unchanged.
     */
    public static String defaultIfEmpty(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True when both lists hold equal elements in the same order; two nulls are the same.
     */
    public static boolean isSameList(List<?> a, List<?> b) {
        // The identity check also covers the case where both are null.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // List.equals compares the sizes and then each pair of elements with equals, in order.
        return a.equals(b);
    }

    /**
     * Arrays.equals counts two null arrays as equal.
     */
    public static boolean arrayEquals(Object[] a, Object[] b) {
        return Arrays.equals(a, b);
    }

    public static int sizeOf(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * A scheme-less address ("//host/path") gets "http:"; null becomes "".
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        // A value that starts with two slashes gets "http:" in front; every other value is
        // returned unchanged.
        return url.startsWith("//") ? "http:" + url : url;
    }

    /**
     * Counts of ten thousand and more are shown in 万 with one decimal ("1.2万"); smaller ones as
     * they are.
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Truncates and does not round: 123456 gives tenths 123, so "12.3万"; 120000 gives 120, so
        // "12万"; 129999 gives 129, so "12.9万".
        long tenths = count / 1000;
        return tenths % 10 == 0 ? (tenths / 10) + "万" : (tenths / 10) + "." + (tenths % 10) + "万";
    }

    /**
     * A price without a needless ".0".
     */
    public static String formatPrice(double price) {
        // True only for whole values: 12.0 becomes "12" and 12.5 stays "12.5".
        if (price == (long) price) {
            return String.valueOf((long) price);
        }
        return String.valueOf(price);
    }

    /** The object the JSON holds, or null where it is not JSON of that class. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // JsonSyntaxException is a subclass of JsonParseException, so malformed text also lands in
        // the catch.
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * The lookaheads require at least one digit and one letter, and the character class rejects
     * anything outside ASCII letters and digits.
     */
    public static boolean isPasswordValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean containsSpecialChar(String str) {
        return str != null && SPECIAL_CHAR.matcher(str).find();
    }

    public static String filterHtml(String str) {
        return str == null ? "" : HTML_TAG.matcher(str).replaceAll("");
    }

    public static int getDigitCount(String str) {
        int count = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                // Character.isDigit also counts non-ASCII digits, such as full-width ones.
                if (Character.isDigit(str.charAt(i))) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Length counting each Chinese character as two.
     */
    public static int getCharCount(String str) {
        int count = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                // Only characters from U+4E00 to U+9FA5 count two; every other character,
                // full-width punctuation included, counts one. For example, "ab中" gives 4.
                count += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
            }
        }
        return count;
    }

    /**
     * Lower-case hex MD5 of the text.
     */
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Null is hashed as the empty string.
            byte[] bytes = digest.digest(nullToEmpty(str).getBytes("UTF-8"));
            // Signum 1 reads the bytes as a positive number. %032x restores the leading zeros that
            // BigInteger drops, so the result always has 32 hex characters.
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are always present on the platform, so these checked exceptions are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds each name=value pair of a query string, decoded with the charset, to the map.
     */
    public static void parseQuery(Map<String, String> params, String query, String charset)
            throws UnsupportedEncodingException {
        if (isEmpty(query)) {
            return;
        }
        // Empty segments are skipped, and a later pair with the same name overwrites an earlier
        // one. For example, "a=1&&b" gives a=1 and b="".
        for (String pair : query.split("&")) {
            int index = pair.indexOf('=');
            // Only the first '=' splits, so "a=b=c" maps a to "b=c". A pair starting with '=' has
            // index 0 and is stored whole as a name with an empty value.
            if (index > 0) {
                params.put(URLDecoder.decode(pair.substring(0, index), charset),
                        URLDecoder.decode(pair.substring(index + 1), charset));
            } else if (pair.length() > 0) {
                params.put(URLDecoder.decode(pair, charset), "");
            }
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nullToEmpty(phone)));
        // Needed so that a context which is not an activity can start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, nullToEmpty(text)));
    }

    public static String getVersionName(Context context) {
        try {
            // Returns the versionName from this app's own package info, or "" when the package
            // lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only a process whose name equals the package name decides; processes with a suffixed
            // name are not matched.
            if (TextUtils.equals(info.processName, context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS provider or the network provider is on.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
