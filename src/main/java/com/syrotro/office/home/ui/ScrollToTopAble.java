/*
 * Declares scrollToTop, the only method an implementing class must provide.
 */
package com.syrotro.office.home.ui;

public interface ScrollToTopAble {
    void scrollToTop();
}
