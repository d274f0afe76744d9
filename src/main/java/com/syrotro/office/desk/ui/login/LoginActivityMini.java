package com.syrotro.office.desk.ui.login;

/**
 * Minipad variant of LoginActivity, opened on device type 3. It is a separate class only for its
 * own manifest entry and adds no behaviour.
 */
public class LoginActivityMini extends LoginActivity {
}
