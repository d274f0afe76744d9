/*
 * Subclass that adds nothing, so it behaves exactly like PrivacyStatementActivity.
 */
package com.syrotro.office.desk.ui.page.privacy;

public class PrivacyStatementActivityMini extends PrivacyStatementActivity {
}
