/*
 * Supplies one summary field-name label, looked up once when the interface initializes.
 */
package emo.resource.summary;

import com.syrotro.office.base.R;

import emo.main.MainApp;

public interface SummaryStrings {

	String sumFieldNameLabel =MainApp.getResourceString(R.string.a0000_SUMFIELD_NAME_STRING_LABEL);
}
