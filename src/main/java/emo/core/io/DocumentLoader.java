package emo.core.io;

import emo.doors.DocumentBinder;
import emo.system.SystemContext;
import emo.text.font.FontInfo;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.common.usermodel.PictureType;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.OfficeDrawing;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Picture;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.Section;
import org.apache.poi.hwpf.usermodel.Table;
import org.apache.poi.hwpf.usermodel.TableCell;
import org.apache.poi.hwpf.usermodel.TableRow;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.util.Units;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.UnderlinePatterns;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Document engine stand-in: only the members the app calls; see README. Reads a Word document,
 * a workbook or a slide show with Apache POI, decrypting it with the options' password, and
 * hands it on in a DocumentBinder; a Word 97 document (.doc) is handed on as an XWPFDocument of
 * its content (see {@link #openXml}), which every Word edit applies to and Save writes as Office
 * Open XML. A protected file without its password, or with a wrong one, throws POI's
 * EncryptedDocumentException; a damaged file throws what POI throws.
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
    public void setMode(int mode) {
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
                        return openXml(new HWPFDocument(fs.getRoot()));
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

    /**
     * A Word 97 document's content as an XWPFDocument: the first section's page size and margins,
     * each paragraph's alignment and runs (text, font, size, bold, italic, underline, strike,
     * colour; a field's code left out, its result kept), its pictures (inline or drawn, at their
     * size) and its tables, a cell's paragraphs in each cell.
     */
    private static XWPFDocument openXml(HWPFDocument doc) throws IOException {
        XWPFDocument out = new XWPFDocument();
        Range range = doc.getRange();
        Section section = range.getSection(0);
        CTSectPr sect = out.getDocument().getBody().addNewSectPr();
        sect.addNewPgSz().setW(BigInteger.valueOf(section.getPageWidth()));
        sect.getPgSz().setH(BigInteger.valueOf(section.getPageHeight()));
        CTPageMar mar = sect.addNewPgMar();
        mar.setTop(BigInteger.valueOf(section.getMarginTop()));
        mar.setBottom(BigInteger.valueOf(section.getMarginBottom()));
        mar.setLeft(BigInteger.valueOf(section.getMarginLeft()));
        mar.setRight(BigInteger.valueOf(section.getMarginRight()));
        Deque<Boolean> fields = new ArrayDeque<>();
        for (int i = 0; i < range.numParagraphs(); i++) {
            Paragraph p = range.getParagraph(i);
            if (!p.isInTable()) {
                copy(doc, p, out.createParagraph(), fields);
                continue;
            }
            Table table = range.getTable(p);
            XWPFTable to = out.createTable();
            for (int r = 0; r < table.numRows(); r++) {
                TableRow row = table.getRow(r);
                XWPFTableRow toRow = r == 0 ? to.getRow(0) : to.createRow();
                for (int c = 0; c < row.numCells(); c++) {
                    TableCell cell = row.getCell(c);
                    XWPFTableCell toCell = c < toRow.getTableCells().size() ? toRow.getCell(c) : toRow.addNewTableCell();
                    for (int k = 0; k < cell.numParagraphs(); k++) {
                        copy(doc, cell.getParagraph(k), k == 0 ? toCell.getParagraphs().get(0) : toCell.addParagraph(), fields);
                    }
                }
            }
            i += table.numParagraphs() - 1;
        }
        // read back, as a .docx is: the engine reads a document's XML as read from a file
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.write(bytes);
        return new XWPFDocument(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /** Copies the paragraph's alignment, runs and pictures into the XWPF paragraph; fields: the open fields, true while their code is read. */
    private static void copy(HWPFDocument doc, Paragraph p, XWPFParagraph to, Deque<Boolean> fields) throws IOException {
        int align = p.getJustification();
        if (align >= 1 && align <= 3) {
            to.setAlignment(align == 1 ? ParagraphAlignment.CENTER : align == 2 ? ParagraphAlignment.RIGHT : ParagraphAlignment.BOTH);
        }
        for (int j = 0; j < p.numCharacterRuns(); j++) {
            CharacterRun r = p.getCharacterRun(j);
            StringBuilder text = new StringBuilder();
            for (char c : r.text().toCharArray()) {
                if (c == 0x13) {
                    fields.push(true);
                } else if (c == 0x14 && !fields.isEmpty()) {
                    fields.pop();
                    fields.push(false);
                } else if (c == 0x15 && !fields.isEmpty()) {
                    fields.pop();
                } else if (fields.contains(true)) {
                    continue;
                } else if (c == 1 && doc.getPicturesTable().hasPicture(r)) {
                    Picture picture = doc.getPicturesTable().extractPicture(r, false);
                    picture(to, picture.getContent(), picture.getDxaGoal() * picture.getHorizontalScalingFactor() / 1000,
                            picture.getDyaGoal() * picture.getVerticalScalingFactor() / 1000);
                } else if (c == 8) {
                    OfficeDrawing drawing = doc.getOfficeDrawingsMain().getOfficeDrawingAt(r.getStartOffset());
                    if (drawing != null && drawing.getPictureData() != null) {
                        picture(to, drawing.getPictureData(), drawing.getRectangleRight() - drawing.getRectangleLeft(),
                                drawing.getRectangleBottom() - drawing.getRectangleTop());
                    }
                } else if (c >= ' ' || c == '\t' || c == 0x0B) {
                    text.append(c);
                }
            }
            if (text.length() > 0) {
                XWPFRun run = to.createRun();
                for (int k = 0, s = 0; k <= text.length(); k++) {
                    if (k == text.length() || text.charAt(k) == '\t' || text.charAt(k) == 0x0B) {
                        if (k > s) {
                            run.setText(text.substring(s, k));
                        }
                        if (k < text.length()) {
                            if (text.charAt(k) == '\t') {
                                run.addTab();
                            } else {
                                run.addBreak();
                            }
                        }
                        s = k + 1;
                    }
                }
                run.setFontFamily(r.getFontName());
                run.setFontSize(r.getFontSize() / 2.0);
                run.setBold(r.isBold());
                run.setItalic(r.isItalic());
                run.setStrikeThrough(r.isStrikeThrough());
                if (r.getUnderlineCode() != 0) {
                    run.setUnderline(UnderlinePatterns.SINGLE);
                }
                int bgr = r.getIco24();
                if (bgr != -1) {
                    run.setColor(String.format("%02X%02X%02X", bgr & 0xff, (bgr >> 8) & 0xff, (bgr >> 16) & 0xff));
                }
            }
        }
    }

    /** Adds the picture data, of the size in twips, as a run of its own; data of no picture type Open XML takes (none, or one POI does not tell) is left out. */
    private static void picture(XWPFParagraph to, byte[] data, int width, int height) throws IOException {
        PictureType type = PictureType.valueOf(FileMagic.valueOf(data));
        if (type.ooxmlId == -1) {
            return;
        }
        try {
            to.createRun().addPicture(new ByteArrayInputStream(data), type, "image." + type.extension,
                    Units.toEMU(width / 20.0), Units.toEMU(height / 20.0));
        } catch (InvalidFormatException e) {
            throw new IOException(e);
        }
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
