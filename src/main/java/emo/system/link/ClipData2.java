/*
 * Holds one clipboard entry: a table of named flavor values (text, HTML, image, a private format)
 * plus a drawing content object, its child objects, table data and the document binder behind
 * them. When ClipBoard.getMode() returns 1, a static document shared by every instance stands in
 * for the per-instance document when document, children and table data are read or written.
 * saveToTemp writes the content and its state into property set 600001 of the document and spools
 * it to a ".tmp" file; loadDocument and reloadDocument read that file back and rebind the children
 * through setDocument. Text may be held as a File of UTF-16LE text, which readText and
 * getValueCached decode on demand. The static reading flag is true only while loadDocument is
 * reading a file.
 */
package emo.system.link;

import com.android.b.a.e.e;

import emo.commonkit.image.ImageKit;
import emo.doors.DocumentBinder;
import emo.doors.DocumentFactory;
import emo.doors.PropertySet;
import emo.ebeans.Settings;
import emo.file.binary.io.DataFile;
import emo.file.binary.io.DocumentIO;
import emo.shape.content.ContentObject;
import emo.shape.draw.DrawObject;
import emo.system.ErrorLog;
import emo.wp.model.WordContent;
import emo.wp.model.WordModelUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Hashtable;

public class ClipData2 implements Serializable, Cloneable {
    public boolean enabled;

    private static transient boolean writing;
    private static transient boolean reading;

    /**
     * Set only by the DocumentBinder constructor in mode 1; every instance then reads and writes
     * this binder instead of its own document.
     */
    private static DocumentBinder sharedDoc;

    /**
     * state, format and renderMode start at -1; format -1 makes readDocumentValue ignore the
     * per-instance document outside mode 1.
     */
    private int state;
    private int format;

    private int renderMode;
    private boolean selected;
    private boolean hidden;

    private boolean visible;
    private boolean movable;
    private boolean resizable;
    private String description;
    protected int[][][] tableData;
    private String tempPath;
    private boolean locked;
    private boolean readOnly;

    private ContentObject content;

    private transient DocumentBinder document;
    private boolean standalone;

    private String title;
    private int layer;

    private int identity;
    private int offsetX;
    private int offsetY;
    private String uniqueKey;

    private DrawObject attributes;
    private transient DrawObject attributesCopy;

    /**
     * Keyed by flavor name; Hashtable rejects null keys and values, which is why putValue drops
     * them.
     */
    private Hashtable<String, Object> values = new Hashtable<>();

    private ContentObject[] children;
    /**
     * Filled by saveToTemp with the group-25 slot that each child was stored in.
     */
    private int[] childIndexes;
    private transient String label;
    /**
     * Becomes true after a successful saveToTemp; it changes how isEmpty and applyDocument(null)
     * judge the entry.
     */
    private transient boolean saved;

    public ClipData2() {
        this(false);
    }

    /**
     * A non-standalone entry gets a fresh document from DocumentFactory; identity is taken from
     * hashCode.
     */
    public ClipData2(boolean isStandalone) {
        state = -1;
        format = -1;
        renderMode = -1;

        if (!isStandalone && document == null) {
            document = DocumentFactory.newDocument();
        }

        refreshIdentity();
        standalone = isStandalone;
    }

    /**
     * In mode 1 the binder replaces the static shared document for all instances and the own
     * document stays null.
     */
    public ClipData2(DocumentBinder documentBinder) {
        state = -1;
        format = -1;
        renderMode = -1;

        if (ClipBoard.getMode() == 1) {
            sharedDoc = documentBinder;
        } else {
            document = documentBinder;
        }
        standalone = false;
    }

    // Reads UTF-16LE text spooled to a file; with maxLen only the first chunk is returned as a one-line preview.
    private String readText(String key, Object value, boolean maxLen) {
        if (key == "Unicode String" && (value instanceof File)) {
            StringBuilder sb = new StringBuilder();
            try (FileInputStream fis = new FileInputStream((File) value)) {
                InputStreamReader isr = new InputStreamReader(fis, "UTF-16LE");
                // A preview reads 60 chars at a time, a full read 4096.
                char[] cbuf = new char[maxLen ? 60 : 4096];
                int len;

                // read returns -1 at end of stream, which ends the loop.
                while ((len = isr.read(cbuf)) > 0) {
                    sb.append(cbuf, 0, len);
                    if (maxLen) {
                        String tempStr = sb.toString();
                        tempStr = tempStr.replaceAll("\r\n", " ");
                        tempStr = tempStr.replace('\r', ' ');
                        isr.close();
                        return tempStr;
                    }
                }
                isr.close();
            } catch (Exception ignored) {
            }
            String text = sb.toString();
            // Only the last U+FFFD replacement character is removed; text and sb hold the same
            // chars, so the index found in text is valid for sb.
            int replacementIndex = text.lastIndexOf('\ufffd');
            if (replacementIndex != -1) {
                text = sb.deleteCharAt(replacementIndex).toString();
            }
            // Line endings are normalized and then one trailing newline dropped, e.g. "a\r\nb\r\n"
            // becomes "a\nb".
            text = text.replaceAll("\r\n", "\n");
            if (text.endsWith("\n")) {
                text = text.substring(0, text.length() - 1);
            }
            // The decoded full text replaces the File in the table so later reads skip the file;
            // previews are never cached.
            if (!maxLen) {
                values.put("Unicode String", text);
            }
            return text;
        }
        return value.toString();
    }

    /**
     * A null binder detaches the document and marks the entry standalone only if it was never
     * saved; a real binder is passed to each child through operateContent(0, binder).
     */
    private void applyDocument(DocumentBinder documentBinder) {
        if (documentBinder == null) {
            if (!saved) {
                standalone = true;
            }
            document = null;
            return;
        }
        document = documentBinder;

        if (children != null) {
            for (ContentObject c : children) {
                c.operateContent(0, documentBinder);
            }
        }
    }

    public static boolean isWriting() {
        return writing;
    }

    public static boolean isReading() {
        return reading;
    }

    /**
     * Built once from the clip directory, a random number below 1e9 and the current millis, joined
     * as strings; saveToTemp clears it so the next save gets a fresh name.
     */
    public String getUniqueKey() {
        if (uniqueKey == null) {
            uniqueKey = ClipBoard.getClipDir() + (int) (1.0E9 * Math.random()) + System.currentTimeMillis();
        }
        return uniqueKey;
    }

    /**
     * The class does not override hashCode, so this is the identity hash inherited from Object.
     */
    public void refreshIdentity() {
        identity = hashCode();
    }

    /**
     * While the flag is false and content exists, content type 15 decides; setContent stores this
     * result in the flag, after which a true flag wins without asking the content.
     */
    public boolean isLocked() {
        if (content != null && !locked) {
            return content.isType(15);
        }
        return locked;
    }

    public boolean isStandalone() {
        return standalone;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public DocumentBinder getDocument() {
        if (ClipBoard.getMode() == 1) {
            return sharedDoc;
        }
        return document;
    }

    /**
     * n picks the property set; n2 picks the access: 0 value and 1 data by (n3, n4), 2 the whole
     * group n3. Null comes back outside mode 1 unless a format is set and a document exists.
     */
    public Object readDocumentValue(int n, int n2, int n3, int n4) {
        DocumentBinder sharedDoc;
        PropertySet set = null;
        if (ClipBoard.getMode() == 1) {
            sharedDoc = ClipData2.sharedDoc;
            set = sharedDoc.getPropertySet(n);
        }
        else if (format != -1 && document != null) {
            sharedDoc = document;
            set = sharedDoc.getPropertySet(n);
        }

        if (set == null) {
            return null;
        }
        switch (n2) {
            case 0:
                return set.getValue(n3, n4);
            case 1:
                return set.getData(n3, n4);
            case 2:
                return set.getGroup(n3);
            default:
                return null;
        }
    }

    public void setLayer(int n) {
        layer = n;
    }

    /**
     * Acts only once a temp path is set; passing null closes the current document before detaching
     * it.
     */
    public void setDocument(DocumentBinder documentBinder) {
        if (tempPath != null) {
            if (documentBinder == null && document != null) {
                document.close();
            }
            document = documentBinder;
            applyDocument(document);
        }
    }

    public void setContent(ContentObject contentObject) {
        content = contentObject;
        locked = isLocked();
    }

    public void setAttributes(DrawObject attributes) {
        this.attributes = attributes;
    }

    public void putValue(String key, Object o) {
        if (key == null || o == null) {
            return;
        }
        values.put(key, o);
    }

    /**
     * Visibility also drives resizability, so showing the entry makes it resizable and hiding it
     * does not.
     */
    public void setVisible(boolean isVisible) {
        visible = isVisible;
        setResizable(isVisible);
    }

    public void setChildren(ContentObject[] children) {
        this.children = children;
        // In mode 1 the children are also pushed to the shared document so other instances can
        // fetch them through getChildren.
        if (ClipBoard.getMode() == 1) {
            sharedDoc.setClipObjects(children);
        }
    }

    public void setTableData(int[][][] tableData) {
        this.tableData = tableData;
        if (ClipBoard.getMode() == 1) {
            sharedDoc.setClipTable((Object) tableData);
        }
    }

    public boolean hasValue(String key) {
        return values.get(key) != null;
    }

    /**
     * Formats 0, 1, 2, 4 and 5 resolve to the document; any other format, including -1, tries
     * flavors in order: private EIO data, HTML reader, decoded Unicode text, then Image.
     * fillContent runs before each lookup so ClipBoard can supply that flavor first.
     */
    public Object resolveValue() {
        if (ClipBoard.getMode() == 1) {
            return sharedDoc;
        }
        switch (format) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                return document;
            default:
                ClipBoard.fillContent(this, "EIOData Format");
                Object o;
                if ((o = values.get("EIOData Format")) != null) {
                    return o;
                }
                ClipBoard.fillContent(this, "text/html; class=java.io.Reader; charset=Unicode");
                if ((o = values.get("text/html; class=java.io.Reader; charset=Unicode")) != null) {
                    return o;
                }
                ClipBoard.fillContent(this, "Unicode String");
                if ((o = values.get("Unicode String")) != null) {
                    return readText("Unicode String", o, false);
                }
                ClipBoard.fillContent(this, "Image");
                return values.get("Image");
        }
    }

    /**
     * A plain lookup; an empty table and a missing key both give null.
     */
    public Object getValue(String key) throws IOException {
        if (values.size() == 0) {
            return null;
        }
        Object o;
        if ((o = values.get(key)) != null) {
            return o;
        }
        return null;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setAttributesCopy(DrawObject attributesCopy) {
        this.attributesCopy = attributesCopy;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    /**
     * A Unicode String held as a File is decoded once and the text stored back, so later calls get
     * the String directly.
     */
    public Object getValueCached(String key) {
        if (key == null) {
            return null;
        }

        if (key == "Unicode String") {
            Object o = values.get(key);
            if (o instanceof File) {
                String text = readText(key, o, false);
                values.put(key, text);
                return text;
            }
        }
        return values.get(key);
    }

    public void loadContent() {
        // For formats 0 and 1, plain text is derived once from the content (kind 28) when no
        // Unicode String exists yet, with one trailing newline trimmed.
        if (content != null && values.get("Unicode String") == null &&
                (format == 0 || format == 1)) {
            String plainText = (String) content.getContent(28, this);
            if (plainText != null) {
                putValue("Unicode String", trimTrailingNewline(plainText));
            }
        }

        // On devices other than type 0, BMP Image is dropped and an Image stored as a path string
        // is loaded; a missing file or a load error removes the Image entry, while a null load
        // result leaves the path string in place.
        boolean smallScreen = Settings.deviceType == 0;
        if (!smallScreen) {
            removeValue("BMP Image");
            Object imgObj = getValueCached("Image");
            if ((imgObj instanceof String)) {
                try {
                    File filePath = new File((String) imgObj);
                    if (filePath.exists()) {
                        e imageData = ImageKit.getImage((String) imgObj, false, null, false);
                        if (imageData != null) {
                            putValue("Image", imageData);
                        }
                    } else {
                        values.remove("Image");
                    }
                } catch (Exception e) {
                    if (values.containsKey("Image")) {
                        values.remove("Image");
                    }
                }
            }
        }
        setSelected(false);
    }

    public void setFormat(int format) {
        this.format = format;
    }


    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    /**
     * Shallow copy: the value table is duplicated so put and remove on the clone leave the
     * original alone, but the stored values, content, children and document objects are shared.
     */
    @Override
    public Object clone() {
        try {
            ClipData2 clipData2 = (ClipData2) super.clone();
            clipData2.values = (Hashtable) values.clone();
            return clipData2;
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            cloneNotSupportedException.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the stored object as is, without decoding a File into text.
     */
    Object getRawValue(String key) {
        if (values.containsKey(key))
            return values.get(key);

        return null;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setHidden(boolean b) {
        hidden = b;
    }

    public boolean isVisible() {
        // State 3 hides the entry whatever the visible flag says.
        if (getState() == 3) {
            return false;
        }
        return visible;
    }

    public void setOffsetX(int n) {
        offsetX = n;
    }

    public void removeValue(String key) {
        if (values.containsKey(key)) {
            values.remove(key);
        }
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public boolean isResizable() {
        return resizable;
    }

    public void setOffsetY(int n) {
        offsetY = n;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocked(boolean b) {
        locked = b;
        // The lock is passed to WordContent only when locking; unlocking leaves the content
        // locked.
        if (locked && content != null && (content instanceof WordContent)) {
            ((WordContent) content).setLocked(true);
        }
    }

    public boolean isMovable() {
        return movable;
    }

    public void setDescription(String description) {
        // Newlines become spaces so the description stays on one line; null keeps the previous
        // value.
        if (description != null) {
            this.description = description.replace('\n', ' ');
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isHidden() {
        return hidden;
    }

    DocumentBinder loadDocument(String tempPath) {
        // Reads from the tempPath field written by saveToTemp; with no saved file nothing is read.
        if (this.tempPath == null) {
            return null;
        }
        // The reading flag is raised for the whole read and cleared in finally, even when the read
        // throws.
        reading = true;
        File file = new File(this.tempPath);
        DocumentBinder doc = null;
        try {
            DataFile s = new DataFile(file, "r");
            try {
                // The whole file, offset 0 to its length, is parsed as one document; an
                // IOException is logged and null returned.
                doc = DocumentIO.read(s, 0L, file.length());
            } finally {
                s.close();
            }
            reading = false;
        } catch (IOException ex) {
            ErrorLog.log(ex);
        } finally {
            reading = false;
        }
        if (doc != null) {
            return doc;
        }
        return null;
    }


    public int[][][] getTableData() {
        // In mode 1 the table is fetched lazily from the shared document and cached.
        if (tableData == null && ClipBoard.getMode() == 1) {
            tableData = (int[][][]) sharedDoc.getClipTable();
        }
        return tableData;
    }


    public ContentObject getContent() {
        return content;
    }

    public void setTempPath(String temp) {
        tempPath = temp;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Removes only one char: "a\r\n" becomes "a\r"; null and "" are returned unchanged.
     */
    public String trimTrailingNewline(String str) {
        int len = str == null ? 0 : str.length();

        if (len == 0)
            return str;

        char last = str.charAt(len - 1);
        if (last == '\n' || last == '\r') {
            str = str.substring(0, len - 1);
        }
        return str;
    }

    public int getLayer() {
        return layer;
    }

    public int getState() {
        return state;
    }

    public int getFormat() {
        return format;
    }

    /**
     * Clears data and closes an open document, but keeps flags, temp path, unique key and the
     * saved state.
     */
    public void reset() {
        values.clear();
        attributes = null;
        attributesCopy = null;
        if (document != null) {
            if (document.isOpen()) {
                document.close();
            }
            document = null;
        }
        tableData = null;
        content = null;
        children = null;
        childIndexes = null;
    }

    /**
     * Empty means no values, no attributes and no backing data: an unsaved entry must have no
     * document, a saved one no temp path.
     */
    public boolean isEmpty() {
        return values.isEmpty() && attributes == null
                && ((!saved && document == null) || (saved && tempPath == null));
    }

    public boolean isSelected() {
        return selected;
    }

    public ContentObject[] getChildren() {
        // In mode 1 the children are rebuilt from the shared document's clip objects, each bound
        // to that document, and cached.
        if (children == null && ClipBoard.getMode() == 1) {
            Object[] objects = sharedDoc.getClipObjects();
            if (objects != null) {
                ContentObject[] children = new ContentObject[objects.length];

                int n = children.length;
                for (int i = 0; i < n; i++) {
                    children[i] = (ContentObject) objects[i];
                    children[i].operateContent(0, sharedDoc);
                }
                this.children = children;
            }
        }
        return children;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public DrawObject getAttributes() {
        return attributes;
    }

    public DrawObject getAttributesCopy() {
        return attributesCopy;
    }

    @Override
    public String toString() {
        // Derives plain text the same way loadContent does, so toString works before loadContent
        // has run.
        if (content != null && values.get("Unicode String") == null &&
                (format == 0 || format == 1)) {
            String plainText = (String) content.getContent(28, this);
            if (plainText != null) {
                putValue("Unicode String", trimTrailingNewline(plainText));
            }
        }
        try {
            // Any failure, such as a non-String value, yields null.
            return (String) getValueCached("Unicode String");
        } catch (Exception ignored) {
        }
        return null;
    }

    public void onCreate() {
    }

    // Serializes the clip content and its properties into a temporary document file.
    public synchronized String saveToTemp() {
        if (content == null) {
            return null;
        }
        DocumentBinder doc = getDocument();
        // The file name is the unique key plus ".tmp"; clearing the key makes the next save pick a
        // new name.
        String tempPath = uniqueKey == null ? getUniqueKey() + ".tmp" : uniqueKey + ".tmp";
        uniqueKey = null;
        File file = new File(tempPath);
        try {
            // Kind 9 writes the content into the document before its property set is filled.
            content.operateContent(9, doc, doc);
            PropertySet prop = doc.getPropertySet(600001);

            // Group 24 holds entry state by fixed slot: 1 state, 2 format, 3 layer, 4 table, 5
            // child indexes, 6 locked, 7 render mode, 8 label, 9 read-only, 11 and 12 offsets.
            prop.setValue(24, 1, state);
            prop.setValue(24, 2, format);
            prop.setValue(24, 3, layer);
            prop.setValue(24, 4, (Object) tableData);
            // For formats 1, 2 and 5 the content also stores itself into group 25.
            if ((format == 1 || format == 2 || format == 5)) {
                content.operateContent(10, prop, 25);
            }
            if (children != null) {
                childIndexes = new int[children.length];

                // Each non-null child takes the next free slot of group 25 and records it; a null
                // child leaves 0 in its childIndexes entry.
                for (int i = 0; i < children.length; ++i) {
                    int c = WordModelUtil.nextIndex(prop, 25);
                    if (children[i] != null) {
                        prop.setValue(25, c, children[i]);
                        childIndexes[i] = c;
                    }
                }
            }
            prop.setValue(24, 5, childIndexes);
            prop.setValue(24, 6, locked);
            prop.setValue(24, 7, renderMode);
            prop.setValue(24, 8, label);
            prop.setValue(24, 9, readOnly);
            prop.setValue(24, 10, 7);
            prop.setValue(24, 11, offsetX);
            prop.setValue(24, 12, offsetY);

            DataFile s = new DataFile(tempPath, "rw");
            try {
                DocumentIO.write(s, doc);
            } finally {
                s.close();
            }
        } catch (IOException ioException) {
            ErrorLog.log(ioException);
            file.delete();
        }
        // A write error deletes the partial file, so success is judged by whether the file
        // exists.
        if (!file.exists()) {
            this.tempPath = null;
            return null;
        }
        // Success records the path for loadDocument and setDocument and marks the entry saved.
        this.tempPath = tempPath;
        saved = true;
        return tempPath;
    }

    /**
     * If the file cannot be read, the current document is kept.
     */
    public void reloadDocument() {
        DocumentBinder next = loadDocument(tempPath);
        if (next != null) {
            setDocument(next);
        }
    }

    public String getTempPath() {
        return tempPath;
    }
}
