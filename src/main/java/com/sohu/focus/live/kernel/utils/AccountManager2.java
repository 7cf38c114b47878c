/*
 * Keeps one shared cookie jar for the http client and writes its cookies to a private preferences
 * file as a set of text lines. The jar hands every call to a CookieStore, which reloads that file
 * when the single instance is built and rewrites it after each add, remove or clear. A cookie can
 * be marked to last only for this process, and the file leaves it out. The class also holds
 * request parameters under a lock and builds the user agent, the apk folder and the network check.
 */
package com.sohu.focus.live.kernel.utils;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.sohu.focus.live.net.ApiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The account's side of the http client: the cookie jar every request goes out with, holding the
 * passport cookies (ppinf, pprdig) for the API host that user.AccountManager checks for a login,
 * kept in a preferences file so that a login outlives the process; the parameters added to every
 * request; the user agent.
 */
public class AccountManager2 {

    private static final String COOKIE_PREFS = "focus_http_cookies";
    private static final String COOKIE_KEY = "cookies";
    private static final String LOGIN_MARK_KEY = "login_mark";

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built instance, which the
     * double check in getInstance relies on.
     */
    private static volatile AccountManager2 instance;

    private final CookieJarImpl cookieJar = new CookieJarImpl(new CookieStore());
    private final Map<String, String> commonParams = new HashMap<>();

    public static AccountManager2 getInstance() {
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new AccountManager2();
                }
            }
        }
        return instance;
    }

    private AccountManager2() {
        // Building the instance reads the preferences file, so the application object must already
        // exist by the first getInstance call.
        cookieJar.getCookieStore().load();
    }

    private static Application context() {
        return ActivityThread.currentApplication();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    /**
     * Stores the given cookies (name to value) for the API host; persist false keeps them for this
     * process only.
     */
    public void saveCookies(Map<String, String> cookies, boolean persist) {
        HttpUrl url = HttpUrl.parse(ApiConfig.BASE_URL);
        List<Cookie> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            // No expiry is set, so OkHttp gives these cookies its far-future date and getCookies
            // never prunes them. A null value becomes "" because the builder rejects null.
            list.add(new Cookie.Builder().name(entry.getKey()).value(entry.getValue() == null ? "" : entry.getValue())
                    .hostOnlyDomain(url.host()).path("/").build());
        }
        // Each cookie replaces any stored one with the same name, domain and path, and then the
        // persistent cookies are written out.
        cookieJar.getCookieStore().add(list, persist);
    }

    public void saveCookies(Map<String, String> cookies) {
        saveCookies(cookies, true);
    }

    /**
     * The cookies a cookie refresh answered with replace the stored ones.
     */
    public void syncCookies(Map<String, String> cookies) {
        // Drops every stored cookie that would be sent to the API host, not only the names in the
        // map, so a cookie missing from the refresh is gone.
        cookieJar.removeCookies(HttpUrl.parse(ApiConfig.BASE_URL));
        saveCookies(cookies, true);
    }

    public void clearCookies() {
        cookieJar.getCookieStore().clear();
    }

    /**
     * Reloads the stored cookies, dropping those kept for this process only.
     */
    public void refresh() {
        cookieJar.getCookieStore().load();
    }

    public void setLoginMark(String mark) {
        // Goes into the same preferences file as the cookies, under its own key; apply() writes in
        // the background.
        prefs().edit().putString(LOGIN_MARK_KEY, mark).apply();
    }

    public void setCommonParams(Map<String, String> params) {
        // The map itself is the lock. getCommonParams returns a copy, so callers can iterate it or
        // change it without the lock.
        synchronized (commonParams) {
            commonParams.putAll(params);
        }
    }

    public Map<String, String> getCommonParams() {
        synchronized (commonParams) {
            return new HashMap<>(commonParams);
        }
    }

    public static String getApkDir() {
        File dir = context().getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context().getFilesDir(), "apk");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The app's part of the user agent (package/version, Android release); full adds the system's
     * http agent before it.
     */
    public static String getUserAgent(boolean full) {
        Application app = context();
        String version = "";
        try {
            // If the lookup fails, version stays "", which gives for example "pkg/ (Android 10)".
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        String own = app.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
        String system = System.getProperty("http.agent");
        // With full false, or when the http.agent property is unset, only the app's own part is
        // returned.
        return full && system != null ? system + " " + own : own;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The cookie jar of the http client, over a CookieStore.
     */
    public static class CookieJarImpl implements CookieJar {

        private final CookieStore cookieStore;

        CookieJarImpl(CookieStore cookieStore) {
            this.cookieStore = cookieStore;
        }

        public CookieStore getCookieStore() {
            return cookieStore;
        }

        public void removeCookies(HttpUrl url) {
            cookieStore.remove(url);
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Cookies from a response are always persistent, and this clears any process-only mark
            // left on the same key.
            cookieStore.add(cookies, true);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // The same call also drops expired cookies from memory.
            return cookieStore.getCookies(url);
        }
    }

    /**
     * Cookies by name, domain and path; the persistent ones are written to the preferences file.
     */
    public static class CookieStore {

        /**
         * Holds at most one cookie per name|domain|path key, because add removes the old one
         * before it appends.
         */
        private final List<Cookie> cookies = new ArrayList<>();
        /**
         * Keys of the cookies that save() leaves out of the preferences file.
         */
        private final Set<String> transientKeys = new HashSet<>();

        private static String key(Cookie cookie) {
            // For example "name|host|/". Two cookies with the same key stand for the same cookie.
            return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
        }

        public synchronized List<Cookie> getCookies(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    // Removed from memory only. The file keeps the cookie until the next save, and
                    // load reads it back.
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }

        synchronized void add(List<Cookie> added, boolean persist) {
            for (Cookie cookie : added) {
                for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                    if (key(it.next()).equals(key(cookie))) {
                        it.remove();
                    }
                }
                cookies.add(cookie);
                if (persist) {
                    // The persist flag of the latest add decides for each key.
                    transientKeys.remove(key(cookie));
                } else {
                    transientKeys.add(key(cookie));
                }
            }
            save();
        }

        synchronized void remove(HttpUrl url) {
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                if (it.next().matches(url)) {
                    it.remove();
                }
            }
            save();
        }

        synchronized void clear() {
            cookies.clear();
            transientKeys.clear();
            save();
        }

        synchronized void load() {
            cookies.clear();
            transientKeys.clear();
            // Each line is a URL, one space, and the cookie's own text, as save() writes it.
            for (String line : prefs().getStringSet(COOKIE_KEY, new HashSet<String>())) {
                int split = line.indexOf(' ');
                HttpUrl url = HttpUrl.parse(line.substring(0, split));
                // Cookie.parse gives null for text it can't read, or for a domain that doesn't
                // match the URL, and such lines are skipped.
                Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(split + 1));
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }

        /**
         * Only called from synchronized methods, so it always runs under the store's lock.
         */
        private void save() {
            Set<String> lines = new HashSet<>();
            for (Cookie cookie : cookies) {
                if (!transientKeys.contains(key(cookie))) {
                    // The scheme follows the secure flag, so that load parses a Secure cookie
                    // against an https URL.
                    lines.add((cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + " " + cookie);
                }
            }
            prefs().edit().putStringSet(COOKIE_KEY, lines).apply();
        }
    }
}
