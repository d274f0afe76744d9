package com.syrotro.office.desk.ui.page.system_setting;

/**
 * Minipad variant of SysSettingActivity, opened on device type 3. It is a separate class only for
 * its own manifest entry and adds no behaviour.
 */
public class SysSettingActivityMini extends SysSettingActivity {
}
