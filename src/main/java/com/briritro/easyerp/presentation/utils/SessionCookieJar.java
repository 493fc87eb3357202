/*
 * OkHttp calls saveFromResponse after each response and loadForRequest before each request. Both
 * go through read(), which parses the stored lines back into cookies. Nothing is kept or sent
 * until setCacheHelper has been called, and all three public methods share the jar's lock.
 */
package com.briritro.easyerp.presentation.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies (the session) in the CacheHelper's store, one cookie a line, so the
 * session outlives the process and ends when the store is cleared on log out.
 */
public final class SessionCookieJar implements CookieJar {

    private CacheHelper cacheHelper;

    public synchronized void setCacheHelper(CacheHelper cacheHelper) {
        this.cacheHelper = cacheHelper;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Stored cookies go in first and the response's after, keyed by name alone. A new cookie
        // therefore replaces a stored one of the same name, even one for another domain or path.
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie cookie : read(url)) {
            kept.put(cookie.name(), cookie);
        }
        for (Cookie cookie : cookies) {
            kept.put(cookie.name(), cookie);
        }
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : kept.values()) {
            // Expired cookies are dropped on every save; a cookie with no expiry carries OkHttp's
            // far-future time and is kept.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                lines.append(cookie.toString()).append('\n');
            }
        }
        if (cacheHelper != null) {
            cacheHelper.storage.edit().cookies().put(lines.toString()).apply();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        String stored = cacheHelper != null ? cacheHelper.storage.cookies().get() : null;
        if (stored != null) {
            for (String line : stored.split("\n")) {
                // Each line holds a cookie's toString() form. Parsing it against the request's url
                // fills in a missing domain or path, and a line that fails to parse is skipped.
                Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
