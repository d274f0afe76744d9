package com.syrotro.io.okhttp.persistentcookiejar.persistence;

import com.syrotro.io.IOModule;
import com.syrotro.io.tools.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Keeps the cookies as the JSON list under "cookie" in the app's SharedPreferences, the list that
 * LoginUtil reads for the login state. A cookie replaces the stored one with the same name, domain
 * and path; expired ones are dropped.
 */
public class SharedPrefsCookiePersistor {

    private static final String KEY = "cookie";

    private SharedPreferencesUtil sp() {
        return SharedPreferencesUtil.getInstance(IOModule.getContext());
    }

    public List<Cookie> loadAll() {
        return sp().getCookieListSP(KEY);
    }

    public void saveAll(Collection<Cookie> cookies) {
        List<Cookie> stored = withoutMatches(loadAll(), cookies);
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() >= now) {
                stored.add(cookie);
            }
        }
        sp().putCookieListSP(KEY, stored);
    }

    public void removeAll(Collection<Cookie> cookies) {
        sp().putCookieListSP(KEY, withoutMatches(loadAll(), cookies));
    }

    public void clear() {
        sp().removeSP(KEY);
    }

    private static List<Cookie> withoutMatches(List<Cookie> stored, Collection<Cookie> cookies) {
        List<Cookie> kept = new ArrayList<>();
        for (Cookie old : stored) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                kept.add(old);
            }
        }
        return kept;
    }
}
