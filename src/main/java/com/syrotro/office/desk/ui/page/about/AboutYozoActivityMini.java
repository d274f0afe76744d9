package com.syrotro.office.desk.ui.page.about;

/**
 * Minipad variant of AboutYozoActivity, opened on device type 3. It is a separate class only for
 * its own manifest entry and adds no behaviour.
 */
public class AboutYozoActivityMini extends AboutYozoActivity {
}
