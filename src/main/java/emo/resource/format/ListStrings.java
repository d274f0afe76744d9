/*
 * Holds the list-formatting labels as interface constants, each filled by one
 * MainApp.getResourceString call on an R.string id. Every field is implicitly public, static and
 * final. None is a compile-time constant, so all lookups run once, in declaration order, when the
 * interface is first initialized (the first read of any field), and the values stay fixed after
 * that. A class that implements the interface can use the names unqualified; other code reads them
 * as ListStrings.name. If a lookup throws during initialization, the JVM raises
 * ExceptionInInitializerError, and any later read of a field fails with NoClassDefFoundError.
 */
package emo.resource.format;

import com.syrotro.office.base.R;

import emo.main.MainApp;

public interface ListStrings {
    /**
     * Field names mirror their resource ids in camel case, so outlineNumbered reads
     * a0000_OUTLINENUMBERED. Only the id on the right decides which text a field holds, so
     * renaming a field leaves its value unchanged.
     */
    String bulleted= MainApp.getResourceString(R.string.a0000_BULLETED);
    String numbered=MainApp.getResourceString( R.string.a0000_NUMBERED);
    String outlineNumbered=MainApp.getResourceString(R.string.a0000_OUTLINENUMBERED);
    /**
     * Reading just one of these labels still initializes the whole interface, so every lookup in
     * the file runs together at that moment.
     */
    String indentLeft=MainApp.getResourceString(R.string.a0000_INDENT_L);
    String tabFollowLeft=MainApp.getResourceString(R.string.a0000_TABFOLLOW_L);
    String listTab=MainApp.getResourceString(R.string.a0000_LISTTAB);
    String nFormat=MainApp.getResourceString(R.string.a0000_N_FORMAT);
    String numStyleLeft=MainApp.getResourceString(R.string.a0000_NUMSTYLE_L);
    String startAtLeft=MainApp.getResourceString(R.string.a0000_STARTAT_L);
    String alignLeft=MainApp.getResourceString(R.string.a0000_ALIGN_L);
    String alignPosLeft=MainApp.getResourceString(R.string.a0000_ALIGNPOS_L);
    /**
     * A trailing digit from 0 to 2 matches the id suffix, so layoutData1 reads a0000_LAYOUTDATA_1.
     * There is no array, so a caller that wants index n has to pick the field by name.
     */
    String layoutData0=MainApp.getResourceString(R.string.a0000_LAYOUTDATA_0);
    String layoutData1=MainApp.getResourceString(R.string.a0000_LAYOUTDATA_1);
    String layoutData2=MainApp.getResourceString(R.string.a0000_LAYOUTDATA_2);
    String startLevel=MainApp.getResourceString(R.string.a0000_START_LEVEL);
    /**
     * These use the same 0-to-2 suffix scheme as the layoutData fields.
     */
    String numberData0=MainApp.getResourceString(R.string.a0000_NUMBERDATA_0);
    String numberData1=MainApp.getResourceString(R.string.a0000_NUMBERDATA_1);
    String numberData2= MainApp.getResourceString(R.string.a0000_NUMBERDATA_2);
    String styleNone=MainApp.getResourceString(R.string.a0000_STYLENONE);
    /**
     * Seven entries with suffixes 0 through 6, each read from the matching a0000_N_CHAR_ id.
     */
    String nChar0=MainApp.getResourceString(R.string.a0000_N_CHAR_0);
    String nChar1=MainApp.getResourceString(R.string.a0000_N_CHAR_1);
    String nChar2=MainApp.getResourceString(R.string.a0000_N_CHAR_2);
    String nChar3=MainApp.getResourceString(R.string.a0000_N_CHAR_3);
    String nChar4=MainApp.getResourceString(R.string.a0000_N_CHAR_4);
    String nChar5=MainApp.getResourceString(R.string.a0000_N_CHAR_5);
    String nChar6=MainApp.getResourceString(R.string.a0000_N_CHAR_6);
    /**
     * Eight entries with suffixes 0 through 7, one more than the nChar set. Their ids use the
     * N_CHAR_OTHER_ prefix, so they hold separate texts from nChar0 through nChar6.
     */
    String nCharOther0=MainApp.getResourceString(R.string.a0000_N_CHAR_OTHER_0);
    String nCharOther1=MainApp.getResourceString(R.string.a0000_N_CHAR_OTHER_1);
    String nCharOther2=MainApp.getResourceString(R.string.a0000_N_CHAR_OTHER_2);
    String nCharOther3=MainApp.getResourceString(R.string.a0000_N_CHAR_OTHER_3);
    String nCharOther4=MainApp.getResourceString(R.string.a0000_N_CHAR_OTHER_4);
    String nCharOther5=MainApp.getResourceString(R.string.a0000_N_CHAR_OTHER_5);
    String nCharOther6=MainApp.getResourceString(R.string.a0000_N_CHAR_OTHER_6);
    String nCharOther7=MainApp.getResourceString(R.string.a0000_N_CHAR_OTHER_7);
    /**
     * These seven read exactly the same ids as nChar0 through nChar6. For example, nCharCopy3 and
     * nChar3 both look up a0000_N_CHAR_3, each through its own call. Changing an id here without
     * changing the matching nChar line makes that pair differ.
     */
    String nCharCopy0=MainApp.getResourceString(R.string.a0000_N_CHAR_0);
    String nCharCopy1=MainApp.getResourceString(R.string.a0000_N_CHAR_1);
    String nCharCopy2=MainApp.getResourceString(R.string.a0000_N_CHAR_2);
    String nCharCopy3=MainApp.getResourceString(R.string.a0000_N_CHAR_3);
    String nCharCopy4=MainApp.getResourceString(R.string.a0000_N_CHAR_4);
    String nCharCopy5=MainApp.getResourceString(R.string.a0000_N_CHAR_5);
    String nCharCopy6=MainApp.getResourceString(R.string.a0000_N_CHAR_6);
    /**
     * Sixty-three entries form a 7 by 9 grid, where outlineTextXY reads a0000_OUTLINE_TEXT_X_Y
     * with X from 0 to 6 and Y from 0 to 8. For example, outlineText47 reads
     * a0000_OUTLINE_TEXT_4_7. The names join both digits with no separator, which keeps them
     * unambiguous only while each index is a single digit.
     */
    String outlineText00=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_0);
    String outlineText01=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_1);
    String outlineText02=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_2);
    String outlineText03=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_3);
    String outlineText04=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_4);
    String outlineText05=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_5);
    String outlineText06=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_6);
    String outlineText07=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_7);
    String outlineText08=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_0_8);
    /**
     * This row has first index 1, with second index 0 through 8.
     */
    String outlineText10=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_0);
    String outlineText11=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_1);
    String outlineText12=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_2);
    String outlineText13=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_3);
    String outlineText14=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_4);
    String outlineText15=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_5);
    String outlineText16=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_6);
    String outlineText17=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_7);
    String outlineText18=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_1_8);
    String outlineText20=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_0);
    String outlineText21=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_1);
    String outlineText22=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_2);
    String outlineText23=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_3);
    String outlineText24=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_4);
    String outlineText25=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_5);
    String outlineText26=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_6);
    String outlineText27=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_7);
    String outlineText28=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_2_8);
    /**
     * This row has first index 3, following the same nine-entry pattern.
     */
    String outlineText30=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_0);
    String outlineText31=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_1);
    String outlineText32=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_2);
    String outlineText33=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_3);
    String outlineText34=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_4);
    String outlineText35=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_5);
    String outlineText36=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_6);
    String outlineText37=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_7);
    String outlineText38=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_3_8);
    /**
     * This row has first index 4.
     */
    String outlineText40=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_0);
    String outlineText41=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_1);
    String outlineText42=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_2);
    String outlineText43=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_3);
    String outlineText44=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_4);
    String outlineText45=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_5);
    String outlineText46=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_6);
    String outlineText47=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_7);
    String outlineText48=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_4_8);
    String outlineText50=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_0);
    String outlineText51=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_1);
    String outlineText52=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_2);
    String outlineText53=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_3);
    String outlineText54=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_4);
    String outlineText55=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_5);
    String outlineText56=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_6);
    String outlineText57=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_7);
    String outlineText58=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_5_8);
    /**
     * This is the last row of the grid, with first index 6 and still nine entries from 0 to 8.
     */
    String outlineText60=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_0);
    String outlineText61=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_1);
    String outlineText62=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_2);
    String outlineText63=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_3);
    String outlineText64=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_4);
    String outlineText65=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_5);
    String outlineText66=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_6);
    String outlineText67=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_7);
    String outlineText68=MainApp.getResourceString(R.string.a0000_OUTLINE_TEXT_6_8);

}
