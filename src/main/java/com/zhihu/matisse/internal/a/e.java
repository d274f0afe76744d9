/*
 * Keeps one process-wide set of options in public fields, reached through a(), which returns a
 * single instance that the holder class creates lazily. b() resets that same instance to its
 * defaults and returns it, so a new configuration starts with b() and later readers use a(). The
 * boolean methods derive their answers from those fields.
 */
package com.zhihu.matisse.internal.a;

import androidx.annotation.StyleRes;

import com.zhihu.matisse.b_2;
import com.zhihu.matisse.c_2;

import java.util.List;
import java.util.Set;

/**
 * Shared singleton configuration.
 * 单例配置，便于数据的共享。
 */
public final class e {
    public Set<b_2> a;
    public boolean b;
    public boolean c;
    @StyleRes
    public int d;
    public int e_3;
    public boolean f;
    public int g;
    public int h_3;
    public int i;
    public List<com.zhihu.matisse.b.a_2> j;
    public boolean k;
    public b l;
    public int m;
    public int n;
    public float o;
    public com.zhihu.matisse.a.a_2 p;
    public boolean q;
    public com.zhihu.matisse.c.b r;
    public boolean s;
    public int t;
    public com.zhihu.matisse.c.a_2 u;

    private e() {
    }

    /**
     * a() does not reset anything, so it returns whatever the last b() call and any later field
     * writes left behind.
     */
    public static e a() {
        return e.a_2.a;
    }

    /**
     * Clean up the last attributes
     * 清除上次的属性
     */
    public static e b() {
        // b() resets the shared object in place, so references obtained earlier through a() also
        // see the reset values.
        e spec = a();
        spec.g();
        return spec;
    }

    /**
     * Reset the attributes to their defaults
     * 重置属性为默认值
     */
    private void g() {
        a = null;
        b = true;
        c = false;
        d = c_2.h.Matisse_Zhihu;
        e_3 = 0;
        f = false;
        g = 1;
        h_3 = 0;
        i = 0;
        j = null;
        k = false;
        l = null;
        m = 3;
        n = 0;
        o = 0.5f;
        p = new com.zhihu.matisse.a.a.a_2();
        q = true;
        s = false;
        t = Integer.MAX_VALUE;
    }

    /**
     * c() is true when f is false and either g is 1 or both h_3 and i are 1. With the defaults (f
     * false, g 1) it returns true.
     */
    public boolean c() {
        return !f && (g == 1 ||
                h_3 == 1
                        && i == 1);
    }

    public boolean d() {
        // With the default e_3 of 0 this returns true; only a value of -1 makes it false.
        return e_3 != -1;
    }

    public boolean e() {
        // e() requires c to be true and requires every element of a to be contained in the set
        // that b_2.a() returns.
        return c && b_2.a().containsAll(a);
    }

    public boolean f() {
        return c && b_2.b().containsAll(a);
    }

    /**
     * Holds the lazily created instance
     * 持有延迟创建的实例
     */
    private static final class a_2 {
        /**
         * The JVM initialises this holder class on the first access from a(), which creates the
         * instance lazily and only once.
         */
        private static final e a = new e();
    }
}
