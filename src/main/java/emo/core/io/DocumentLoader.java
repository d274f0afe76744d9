package emo.core.io;

import emo.doors.DocumentBinder;
import emo.system.SystemContext;
import emo.text.font.FontInfo;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Document engine stand-in: only the members the app calls; see README. Reads a Word document,
 * a workbook or a slide show with Apache POI, decrypting it with the options' password, and
 * hands it on in a DocumentBinder. A protected file without its password, or with a wrong one,
 * throws POI's EncryptedDocumentException; a damaged file throws what POI throws.
 */
public class DocumentLoader extends emo.core.io.FileReader2 {
    private final int fileType;
    private final File file;
    private final String password;
    private DocumentBinder binder;

    public DocumentLoader() {
        this(-1, null, null);
    }
    public DocumentLoader(int fileType, File file, String password) {
        super();
        this.fileType = fileType;
        this.file = file;
        this.password = password;
    }
    public void finish() {
    }
    public emo.doors.DocumentBinder getBinder() {
        return binder;
    }
    public void load() throws IOException {
        binder = new DocumentBinder(file, fileType, read());
        if (kindOf(fileType) == 1) {
            SystemContext.currentFont = fontAtStart(binder.getSource());
        }
    }
    public void prepare() {
    }
    public void setMode(int a0) {
    }

    /** 0 a spreadsheet, 1 a Word document, 2 a presentation (MainApp's application types). */
    public static int kindOf(int fileType) {
        switch (fileType) {
            case 5: case 24: case 27:
                return 0;
            case 6: case 29:
                return 2;
            default:
                return 1;
        }
    }

    private Object read() throws IOException {
        try (InputStream in = FileMagic.prepareToCheckMagic(new BufferedInputStream(new FileInputStream(file)))) {
            if (FileMagic.valueOf(in) != FileMagic.OLE2) {
                return readOpenXml(in);
            }
            POIFSFileSystem fs = new POIFSFileSystem(in);
            if (fs.getRoot().hasEntry(Decryptor.DEFAULT_POIFS_ENTRY)) {
                Decryptor decryptor = Decryptor.getInstance(new EncryptionInfo(fs));
                try {
                    if (password == null || !decryptor.verifyPassword(password)) {
                        throw new EncryptedDocumentException("the file needs its password");
                    }
                    return readOpenXml(decryptor.getDataStream(fs));
                } catch (java.security.GeneralSecurityException e) {
                    throw new EncryptedDocumentException(e);
                }
            }
            Biff8EncryptionKey.setCurrentUserPassword(password);
            try {
                switch (kindOf(fileType)) {
                    case 0:
                        return new HSSFWorkbook(fs.getRoot(), true);
                    case 2:
                        return new HSLFSlideShow(fs.getRoot());
                    default:
                        return new HWPFDocument(fs.getRoot());
                }
            } finally {
                Biff8EncryptionKey.setCurrentUserPassword(null);
            }
        }
    }

    /**
     * The font where a Word document opens (its first run's, as far as the run names it): the
     * caret's font that the Word start menu shows; no name and size -1 where the run names none.
     */
    private static FontInfo fontAtStart(Object document) {
        FontInfo font = new FontInfo();
        font.fontSize = -1;
        if (document instanceof XWPFDocument) {
            for (XWPFParagraph paragraph : ((XWPFDocument) document).getParagraphs()) {
                if (!paragraph.getRuns().isEmpty()) {
                    XWPFRun run = paragraph.getRuns().get(0);
                    font.fontName = run.getFontFamily();
                    Double size = run.getFontSizeAsDouble();
                    font.fontSize = size == null ? -1 : size.floatValue();
                    break;
                }
            }
        } else if (document instanceof HWPFDocument && ((HWPFDocument) document).getRange().numCharacterRuns() > 0) {
            CharacterRun run = ((HWPFDocument) document).getRange().getCharacterRun(0);
            font.fontName = run.getFontName();
            font.fontSize = run.getFontSize() / 2f;
        }
        return font;
    }

    private Object readOpenXml(InputStream in) throws IOException {
        switch (kindOf(fileType)) {
            case 0:
                return new XSSFWorkbook(in);
            case 2:
                return new XMLSlideShow(in);
            default:
                return new XWPFDocument(in);
        }
    }
}
