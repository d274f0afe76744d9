package emo.commonkit;

import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipFile;

/**
 * Document engine stand-in: only the members the app calls; see README. Tells a file's type from
 * its content, in the numbers the windows use: 4 .doc, 28 .docx, 5 .xls, 27 .xlsx, 6 .ppt,
 * 29 .pptx, 1 a password-protected file, 8 HTML, 38 PDF; a file the content does not tell gets the
 * type of its extension, or -1.
 */
public class Converter {
    public Converter() {
    }

    /** The type of a password-protected file: its content is sealed, so its extension tells. */
    public static int getEncryptedFileType(File file, boolean a1, boolean a2) {
        return typeOfName(file.getName());
    }

    public static int getFileType(File file) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            FileMagic magic = FileMagic.valueOf(in);
            if (magic == FileMagic.OLE2) {
                try (POIFSFileSystem fs = new POIFSFileSystem(file, true)) {
                    DirectoryNode root = fs.getRoot();
                    if (root.hasEntry(Decryptor.DEFAULT_POIFS_ENTRY)) {
                        return 1;
                    }
                    if (root.hasEntry("WordDocument")) {
                        return 4;
                    }
                    if (root.hasEntry("Workbook") || root.hasEntry("Book")) {
                        return 5;
                    }
                    if (root.hasEntry("PowerPoint Document")) {
                        return 6;
                    }
                }
            } else if (magic == FileMagic.OOXML) {
                try (ZipFile zip = new ZipFile(file)) {
                    if (zip.getEntry("word/document.xml") != null) {
                        return 28;
                    }
                    if (zip.getEntry("xl/workbook.xml") != null) {
                        return 27;
                    }
                    if (zip.getEntry("ppt/presentation.xml") != null) {
                        return 29;
                    }
                }
            } else if (magic == FileMagic.HTML) {
                return 8;
            } else if (magic == FileMagic.PDF) {
                return 38;
            }
        } catch (Exception e) {
            // unreadable: the extension tells, and the open reports the damage
        }
        return typeOfName(file.getName());
    }

    private static int typeOfName(String name) {
        String n = name.toLowerCase();
        int dot = n.lastIndexOf('.');
        switch (dot < 0 ? "" : n.substring(dot + 1)) {
            case "doc": case "dot": case "wps": case "wpt":
                return 4;
            case "docx": case "dotx":
                return 28;
            case "xls": case "xlt": case "et": case "ett":
                return 5;
            case "xlsx": case "xltx":
                return 27;
            case "ppt": case "pot": case "pps": case "dps": case "dpt":
                return 6;
            case "pptx": case "potx": case "ppsx":
                return 29;
            case "htm": case "html":
                return 8;
            case "pdf":
                return 38;
            default:
                return -1;
        }
    }
}
