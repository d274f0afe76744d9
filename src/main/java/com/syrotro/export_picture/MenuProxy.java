/*
 * Callers invoke save or share with no arguments, and nothing is returned.
 */
package com.syrotro.export_picture;

/**
 * 对于分享和保存的不同实现方式
 */
public interface MenuProxy {

    void save();

    void share();

}
