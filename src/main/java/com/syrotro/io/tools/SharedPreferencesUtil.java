/*
 * Wraps one private SharedPreferences file, named by mTAG, behind a lazily created process-wide
 * instance that shares one editor. The put methods and removeSP commit synchronously, while append
 * and pickout only stage changes on the shared editor until apply or commit is called. Because the
 * editor is shared, any committing put also flushes whatever was staged. Cookie lists are stored
 * as Gson JSON and rebuilt field by field on read. The private helpers convert objects to and from
 * Base64-encoded Java serialization.
 */
package com.syrotro.io.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sp存储工具
 */

public class SharedPreferencesUtil {
    public static final String TAG_IS_FIRST = "isFirst";
    private static SharedPreferencesUtil mSharedPreferencesUtil;
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;
    public static final String mTAG = "test";

    /**
     * Only the context from the first getInstance call is used; later contexts are ignored because
     * the instance is cached.
     */
    private SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    private String Object2String(Object key) {
        String personBase64 = null;
        ByteArrayOutputStream bais = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bais);
            oos.writeObject(key);

            byte[] b = bais.toByteArray();
            // Flag 0 is Base64.DEFAULT. Any serialization failure, such as a non-Serializable
            // object, yields null.
            personBase64 = new String(Base64.encode(b, 0));
            oos.close();

        } catch (Exception e) {
            e.printStackTrace();
            personBase64 = null;
        }

        return personBase64;
    }

    private Object String2Object(String key) {

        Object person = null;
        // Base64.decode runs before the try, so only failures while reading the object are turned
        // into null.
        byte[] jsonByte = Base64.decode(key.getBytes(), 0);
        ByteArrayInputStream bais = new ByteArrayInputStream(jsonByte);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            person = ois.readObject();
            ois.close();

        } catch (Exception e) {
            e.printStackTrace();
            person = null;
        }
        return person;
    }


    public static SharedPreferencesUtil getInstance(Context context) {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        return mSharedPreferencesUtil;
    }

    public SharedPreferencesUtil append(String key, String value) {
        mEditor.putString(key, value);
        return this;
    }

    public SharedPreferencesUtil append(String key, boolean flag) {
        mEditor.putBoolean(key, flag);
        return this;
    }

    public SharedPreferencesUtil pickout(String key) {
        mEditor.remove(key);
        return this;
    }

    public void apply() {
        mEditor.apply();

    }

    public boolean commit() {
        return mEditor.commit();
    }


    public void putSP(String key, String value) {
        mEditor.putString(key, value);
        mEditor.commit();
    }

    public void putLongSP(String key, Long value) {
        mEditor.putLong(key, value);
        // A null Long throws NullPointerException on unboxing before anything is staged.
        mEditor.commit();
    }


    public void putBooleanSP(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public void putCookieListSP(String key, List<Cookie> value) {
        Gson gson = new Gson();
        // The cookies are written as a JSON array string. An empty list stores "[]", which reads
        // back as an empty list.
        String cookieStr = gson.toJson(value);
        mEditor.putString(key, cookieStr);
        mEditor.commit();

    }

    public void putStringSet(String key, Set<String> strings) {
        mEditor.putStringSet(key, strings);
        mEditor.commit();

    }

    public Set<String> getStringSet(String key) {
        // A missing key returns a fresh empty set rather than null.
        return mPreferences.getStringSet(key, new HashSet<String>());
    }


    public List<Cookie> getCookieListSP(String key) {
        String cookieStr = mPreferences.getString(key, null);
        List<Cookie> defaultCookie = new ArrayList<>();
        // A missing or empty entry returns a new empty list, never null.
        if (TextUtils.isEmpty(cookieStr)) {
            return defaultCookie;
        }
        try {
            JSONArray array = new JSONArray(cookieStr);
            for (int index = 0; index < array.length(); index++) {
                JSONObject jsonObject = array.getJSONObject(index);
                // Only domain, expiresAt, name, path and value are read back. A missing key or bad
                // JSON throws JSONException, which stops the loop and returns the cookies built so
                // far.
                Cookie mCookie = new Cookie.Builder().domain(jsonObject.getString("domain")).expiresAt(jsonObject.getLong("expiresAt"))
                        .name(jsonObject.getString("name"))
                        .path(jsonObject.getString("path"))
                        .value(jsonObject.getString("value")).build();
                defaultCookie.add(mCookie);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return defaultCookie;
    }


    public boolean getBooleanSP(String key) {
        //默认返回true
        return mPreferences.getBoolean(key, true);
    }

    public long getLongSP(String key) {
        // A missing key reads as 0, the same as a stored zero.
        return mPreferences.getLong(key, 0L);
    }

    public boolean getBooleanSPDefFalse(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public String getSP(String key) {
        // A missing key gives an empty string rather than null.
        return mPreferences.getString(key, "");
    }

    public String getSP(String key, String value) {
        return mPreferences.getString(key, value);
    }

    public void removeSP(String key) {
        // The removal commits immediately and also flushes any changes staged through append or
        // pickout.
        Log.d("SpUtil", "数据移除:" + key);
        mEditor.remove(key);
        mEditor.commit();
    }

    public interface SpKey {

        /**
         * Key names shared with callers so that stored values are found under the same string.
         */
        String SP_MANUAL_CLOUD_DOWN_PATH = "sp_manual_cloud_down_path";

        String SP_ONLY_WIFI = "sp_only_wifi";
    }
}
