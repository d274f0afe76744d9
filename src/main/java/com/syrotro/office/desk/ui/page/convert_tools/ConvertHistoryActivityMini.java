/*
 * The same history screen with no overrides, opened instead when DeviceInfo.isMiniPad() is true.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

public class ConvertHistoryActivityMini extends ConvertHistoryActivity {
}
