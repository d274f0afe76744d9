package com.syrotro.io.okhttp.persistentcookiejar.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

/**
 * In-memory cookies, one per name, domain and path; a newer cookie replaces the one with the same
 * name, domain and path (cookies read back from the settings have lost their secure and host-only
 * flags, so the full identity would keep both).
 */
public class SetCookieCache implements Iterable<Cookie> {

    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (IdentifiableCookie cookie : IdentifiableCookie.decorateAll(newCookies)) {
            Cookie c = cookie.getCookie();
            cookies.removeIf(old -> old.getCookie().name().equals(c.name())
                    && old.getCookie().domain().equals(c.domain()) && old.getCookie().path().equals(c.path()));
            cookies.add(cookie);
        }
    }

    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        final Iterator<IdentifiableCookie> it = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Cookie next() {
                return it.next().getCookie();
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }
}
