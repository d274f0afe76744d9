/*
 * Same folder picker as its parent; it adds or changes no behaviour.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

public class FolderPickActivityMini extends FolderPickActivity {

}
