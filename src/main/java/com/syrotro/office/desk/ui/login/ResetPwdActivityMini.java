/*
 * Mini-device variant that inherits the whole reset screen unchanged.
 */
package com.syrotro.office.desk.ui.login;

public class ResetPwdActivityMini extends ResetPwdActivity {
}
