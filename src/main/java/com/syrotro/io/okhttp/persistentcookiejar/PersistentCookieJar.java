/*
 * OkHttp cookie jar backed by an in-memory SetCookieCache and a SharedPrefsCookiePersistor, with
 * every public method synchronized. Except clear and resetCache, each method first calls load, so
 * the memory copy is filled from SharedPreferences once. New cookies go to both stores. Requests
 * get only unexpired cookies that match the URL, and expired ones are purged from both stores
 * along the way.
 */
package com.syrotro.io.okhttp.persistentcookiejar;

import com.syrotro.io.okhttp.persistentcookiejar.cache.SetCookieCache;
import com.syrotro.io.okhttp.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The cookie jar of the app's OkHttp clients: cookies live in memory and in SharedPreferences
 * (so the login survives a restart); the memory is filled from there on first use and by
 * resetCache().
 */
public class PersistentCookieJar implements ClearAbleCookieJar {

    private final SetCookieCache cache = new SetCookieCache();
    private final SharedPrefsCookiePersistor persistor = new SharedPrefsCookiePersistor();
    /**
     * False until the first load, resetCache or clear; after that the memory copy counts as
     * complete.
     */
    private boolean loaded;

    private void load() {
        if (!loaded) {
            cache.addAll(persistor.loadAll());
            loaded = true;
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        load();
        cache.addAll(cookies);
        // The persistor skips cookies that have already expired, while the cache keeps them until
        // the next loadForRequest removes them.
        persistor.saveAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expiry is checked before matching, so a stale cookie is dropped whatever URL is
            // requested. For example, a cookie expiring at 1000 ms and checked at 2000 ms is
            // removed.
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        return valid;
    }

    /**
     * Reloads the memory from SharedPreferences, e.g. after another process logged in.
     */
    public synchronized void resetCache() {
        cache.clear();
        cache.addAll(persistor.loadAll());
        loaded = true;
    }

    @Override
    public synchronized void clearSession() {
        load();
        List<Cookie> session = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (!cookie.persistent()) {
                session.add(cookie);
                it.remove();
            }
        }
        // Session cookies are removed from SharedPreferences too, because saveAll stores any
        // unexpired cookie, persistent or not.
        persistor.removeAll(session);
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
        // Marks the emptied memory as complete, so the next call skips a pointless reload.
        loaded = true;
    }
}
