/*
 * Adds nothing to its parent; ConvertSelectActivity opens it instead on mini pads.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

public class ConvertSelectCouldSourceActivityMini extends ConvertSelectCouldSourceActivity {
}
