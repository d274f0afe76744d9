/*
 * Wraps an OkHttp Cookie so cookies can be compared by identity rather than by full content. Two
 * wrappers are equal when name, domain, path, secure and hostOnly all match. hashCode mixes the
 * same five fields, so hash-based sets and maps treat a newer cookie with the same identity as a
 * duplicate of the older one.
 */
package com.syrotro.io.okhttp.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * A wrapper for a cookie that will allow comparisons to other IdentifiableCookie objects so that cookies can be uniquely identified.
 */
class IdentifiableCookie {
	
	private Cookie cookie;
	
	IdentifiableCookie(Cookie cookie) {
		this.cookie = cookie;
	}
	
	static List<IdentifiableCookie> decorateAll(Collection<Cookie> cookies) {
		// A null collection yields an empty list rather than null, so callers can iterate the
		// result directly.
		if (cookies == null) {
			return new ArrayList<>();
		}
		List<IdentifiableCookie> identifiableCookies = new ArrayList<>(cookies.size());
		for (Cookie cookie : cookies) {
			identifiableCookies.add(new IdentifiableCookie(cookie));
		}
		return identifiableCookies;
	}
	
	
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof IdentifiableCookie)) {
			return false;
		}
		IdentifiableCookie otherIdentifiableCookie = (IdentifiableCookie) other;
		return otherIdentifiableCookie.cookie.name().equals(cookie.name()) && otherIdentifiableCookie.cookie.domain().equals(cookie.domain()) && otherIdentifiableCookie.cookie.path().equals(cookie.path())
				&& otherIdentifiableCookie.cookie.secure() == cookie.secure() && otherIdentifiableCookie.cookie.hostOnly() == cookie.hostOnly();
	}
	
	Cookie getCookie() {
		return cookie;
	}
	
	@Override
	public int hashCode() {
		if (cookie == null) {
			return 17;
		}
		int hash = 17;
		hash = 31 * hash + cookie.name().hashCode();
		hash = 31 * hash + cookie.domain().hashCode();
		hash = 31 * hash + cookie.path().hashCode();
		// Each boolean adds 0 when true and 1 when false. The cookie's value and expiry are left
		// out, matching what equals compares.
		hash = 31 * hash + (cookie.secure() ? 0 : 1);
		hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
		return hash;
	}
}
