/*
 * Exposes the watermark-setting label as a constant, looked up once when the interface
 * initializes.
 */
package emo.resource.format;

import com.syrotro.office.base.R;

import emo.main.MainApp;

public interface WatermarkStrings {
    /**
     * 记录设置水印区的字符串
     */
    String setWatermark= MainApp.getResourceString(R.string.a0000_SET_WATERMARK);
}
