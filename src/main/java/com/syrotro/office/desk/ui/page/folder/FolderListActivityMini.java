/*
 * Subclass that adds nothing, so it behaves exactly like FolderListActivity.
 */
package com.syrotro.office.desk.ui.page.folder;

public class FolderListActivityMini extends FolderListActivity{
}
