package com.syrotro.utils;

/**
 * The toasts of {@link com.syrotro.architecture.tools.ToastUtil} under the name the document and
 * dialog classes import (showShort, showLong, showShortByGravity).
 */
public class ToastUtil extends com.syrotro.architecture.tools.ToastUtil {
}
