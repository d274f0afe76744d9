package com.syrotro.io.okhttp.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * A cookie jar that can be cleared
 */
public interface ClearAbleCookieJar extends CookieJar {
	
	/**
	 * Clear all the session cookies from the persistence and the cache
	 */
	void clearSession();
	
	/**
	 * Clear all the cookies from the persistence and the cache
	 */
	public void clear();
}
