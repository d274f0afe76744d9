package emo.commonkit.link;

/** Document engine stand-in: only the members the app calls; see README. */
public class Hyperlink {
    public java.lang.String displayText;
    private int index;
    private java.lang.String address;
    private java.lang.String showText;
    private emo.doors.PropertySet auxSheet;
    public Hyperlink() {
    }
    public int getActionIndex() {
        return 0;
    }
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
    public void setActionIndex(int a0) {
    }
    public void setAddress(int a0, java.lang.String a1) {
        index = a0;
        address = a1;
    }
    public void setAuxSheet(emo.doors.PropertySet a0) {
        auxSheet = a0;
    }
    public void setBookmarkName(java.lang.String a0) {
    }
    public void setEditable(boolean a0) {
    }
    public void setHyperlinkType(int a0) {
    }
    public void setInPlace(boolean a0) {
    }
    public void setLastTip(java.lang.String a0) {
    }
    public void setParaOffset(long a0) {
    }
    public void setPgType(int a0) {
    }
    public void setSheetID(int a0) {
    }
    public void setShowText(java.lang.String a0) {
        showText = a0;
    }
    public void setSlideID(int a0) {
    }
    public void setSlideSheetID(int a0) {
    }
    public void setSourceBookName(java.lang.String a0) {
    }
    public void setSsType(int a0) {
    }
    public void setTextFieldEditable(boolean a0) {
    }
    public void setTextRange(emo.simpletext.model.ComposeElement a0) {
    }
    public void setWpType(int a0) {
    }
}
