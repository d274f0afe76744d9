/*
 * Subclass that adds nothing, so it behaves exactly like LocalFolderListActivity.
 */
package com.syrotro.office.desk.ui.page.folder;

public class LocalFolderListActivityMini extends LocalFolderListActivity {
}
