/*
 * Keeps no state: the constructors and setters take a path, a sheet or a name and store nothing,
 * so every getter returns null or 0 whatever was set before.
 */
package emo.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditableContent {
    public EditableContent() {
    }
    public java.lang.String getCacheImageName() {
        return null;
    }
    public com.android.b.a.e.e getImage() {
        return null;
    }
    public EditableContent(java.lang.String path) {
    }
    public EditableContent(java.lang.String path, emo.doors.PropertySet sheet) {
    }
    public void setPath(java.lang.String path) {
    }
    public void setSheet(emo.doors.PropertySet sheet) {
    }
    /**
     * Returns null for any sheet, even right after setName was called with that same sheet.
     */
    public java.lang.String getName(emo.doors.PropertySet sheet) {
        return null;
    }
    public void setName(emo.doors.PropertySet sheet, java.lang.String name) {
    }
    public double getImageWidth() {
        return 0d;
    }
    public double getImageHeight() {
        return 0d;
    }
}
