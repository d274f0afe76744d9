/*
 * Holds a link's index, address, shown text and auxiliary property set. Only setAddress,
 * setShowText and setAuxSheet keep what they are given. The other setters store nothing, so the
 * matching getters return fixed values: 0, 0L, false or null.
 */
package emo.commonkit.link;

/** Document engine stand-in: only the members the app calls; see README. */
public class Hyperlink {
    public java.lang.String displayText;
    /**
     * Set together with address by setAddress, and read by getHyperlinkIndex.
     */
    private int index;
    private java.lang.String address;
    private java.lang.String showText;
    private emo.doors.PropertySet auxSheet;
    public Hyperlink() {
    }
    public int getActionIndex() {
        return 0;
    }
    /**
     * getAddress, getDisplayAddress and getFullPath all return this same stored address, which is
     * null until setAddress runs.
     */
    public java.lang.String getAddress() {
        return address;
    }
    public emo.doors.PropertySet getAuxSheet() {
        return auxSheet;
    }
    public java.lang.String getBookmarkName() {
        return null;
    }
    /** The address as the link shows it. */
    public java.lang.String getDisplayAddress() {
        return address;
    }
    public java.lang.String getFullPath() {
        return address;
    }
    /**
     * The index from the last setAddress call, or 0 before any call.
     */
    public int getHyperlinkIndex() {
        return index;
    }
    public int getHyperlinkType() {
        return 0;
    }
    public java.lang.String getLastTip() {
        return null;
    }
    public long getParaOffset() {
        return 0L;
    }
    public int getPgType() {
        return 0;
    }
    public int getSheetID() {
        return 0;
    }
    public java.lang.String getShowText() {
        return showText;
    }
    public int getSlideID() {
        return 0;
    }
    public int getSlideSheetID() {
        return 0;
    }
    public java.lang.String getSourceBookName() {
        return null;
    }
    public int getSsType() {
        return 0;
    }
    public emo.simpletext.model.ComposeElement getTextRange() {
        return null;
    }
    public int getWpType() {
        return 0;
    }
    public boolean isEditable() {
        return false;
    }
    public boolean isTextFieldEditable() {
        return false;
    }
    /**
     * Ignored, so getActionIndex stays 0.
     */
    public void setActionIndex(int actionIndex) {
    }
    /**
     * Replaces the index and the address together, so to change only the address, pass the current
     * index again.
     */
    public void setAddress(int hyperlinkIndex, java.lang.String hyperlinkAddress) {
        index = hyperlinkIndex;
        address = hyperlinkAddress;
    }
    public void setAuxSheet(emo.doors.PropertySet sheet) {
        auxSheet = sheet;
    }
    /**
     * Ignored, so getBookmarkName stays null.
     */
    public void setBookmarkName(java.lang.String bookmarkName) {
    }
    /**
     * Ignored, so isEditable stays false.
     */
    public void setEditable(boolean editable) {
    }
    /**
     * Ignored, so getHyperlinkType stays 0.
     */
    public void setHyperlinkType(int hyperlinkType) {
    }
    public void setInPlace(boolean inPlace) {
    }
    public void setLastTip(java.lang.String lastTip) {
    }
    public void setParaOffset(long paraOffset) {
    }
    public void setPgType(int pgType) {
    }
    public void setSheetID(int sheetId) {
    }
    /**
     * Sets only showText; the public displayText field is left as it was.
     */
    public void setShowText(java.lang.String text) {
        showText = text;
    }
    public void setSlideID(int slideId) {
    }
    public void setSlideSheetID(int slideSheetId) {
    }
    public void setSourceBookName(java.lang.String sourceBookName) {
    }
    public void setSsType(int ssType) {
    }
    public void setTextFieldEditable(boolean editable) {
    }
    public void setTextRange(emo.simpletext.model.ComposeElement textRange) {
    }
    public void setWpType(int wpType) {
    }
}
