/*
 * Builds an .xlsx workbook from an OCR-recognised table and opens it in the app. The constructor
 * runs everything through createTable: it unpacks a template workbook from the app assets into a
 * temporary folder and parses its first worksheet. It then appends one cell per recognised table
 * cell and a merge range for each cell that spans several rows or columns, and writes the XML
 * back. Finally it zips the folder into the output file, deletes the temporary folder, refreshes
 * the media scanner and starts DispatchActivity on the result. The parsed document, merge list,
 * column bounds, copy buffer and text encoder are fields shared by these steps.
 */
package com.syrotro.ocr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.huawei.hiai.vision.visionkit.text.table.Table;
import com.huawei.hiai.vision.visionkit.text.table.TableCell;
import com.huawei.hiai.vision.visionkit.text.table.TableContent;
import com.syrotro.DispatchActivity;
import com.syrotro.FileDataLoadTask;
import com.syrotro.office.ui.phone.R;

import emo.doors.CellRange;
import emo.fc.data.text.TextBuffer;
import emo.fc.log.ErrorLogger;
import emo.fc.oox.CellUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import orge.dom4j.Document;
import orge.dom4j.DocumentException;
import orge.dom4j.Element;
import orge.dom4j.Namespace;
import orge.dom4j.QName;
import orge.dom4j.io.ESAXReader;
import orge.dom4j.io.EXMLWriter;
import orge.dom4j.io.OutputFormat;

/**
 * Each instance builds one workbook in its constructor; the fields hold the paths set there and
 * the state passed between the writing steps.
 */
public class OcrToExcel {
    /**
     * FileOutputStream truncates an existing file, so a workbook with this name in filePath0 is
     * replaced.
     */
    public String fileName;
    /**
     * Lies inside tempPath, so deleting tempPath after zipping also removes the unpacked template.
     */
    private String deCompressPath;
    /**
     * The only template part that is read and rewritten; all other parts are zipped back
     * unchanged.
     */
    private String sheetXmlFile;
    /**
     * Kept outside tempPath so that the cleanup in doZip does not remove the finished workbook.
     */
    private String filePath0;
    private String tempPath;
    private Context context;
    private Document mDocument;
    /**
     * Namespace for the dyDescent attribute that writeRowAttr adds to every row.
     */
    public Namespace x14acNameSpace;
    /**
     * Created on first use by convertSpecialChar and reused for every later cell, like textBuffer
     * below.
     */
    private CharsetEncoder encoder;
    private TextBuffer textBuffer;
    private Element root;
    /**
     * Copy buffer for the File overload of doZip; the String overload must allocate it before
     * recursing.
     */
    private byte[] buf;
    private Table tableSource = null;
    /**
     * Merge ranges with 0-based rows and columns; writeSheetData fills them and writeMergeCells
     * writes them out.
     */
    private Vector<CellRange> mergeVec = new Vector<>();
    /**
     * Smallest start column and largest end column over all recognised cells, in the OCR's 1-based
     * numbering; each row's spans attribute uses them.
     */
    private int minColumn = 0;
    private int maxColumn = 0;

    /**
     * The result of createTable is dropped, so a failure shows only as no viewer being started.
     */
    public OcrToExcel(Context context, Table tableSouce) {
        tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Yozo_Office" + File.separator + "OcrExcel1";
        deCompressPath = tempPath + File.separator + "Temp";
        sheetXmlFile = deCompressPath + File.separator + "xl" + File.separator + "worksheets" + File.separator + "sheet1.xml";
        filePath0 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".tmp" + File.separator + "Yozo_Office" + File.separator + "Temp";
        this.context = context;
        fileName = context.getString(R.string.yozo_ui_new_empty) + ".xlsx";
        tableSource = tableSouce;
        // Must come last, because createTable reads the paths, context and table set above.
        createTable();
    }

    /**
     * A null value writes nothing; the t attribute is added only for non-numeric text, so numbers
     * keep SpreadsheetML's default numeric cell type.
     */
    private void addTextValue(Element parentEl, String value, String typeValue) {
        if (value != null) {
            if (typeValue != null) {
                parentEl.addAttribute("t", typeValue);
            }
            addText(parentEl.addElement("v"), value);
        }
    }

    /**
     * Returns text that XML can carry and UTF-8 can encode. For example, 'A' is copied unchanged,
     * but a tab (9) lies in 1–31 and is neither LF nor CR, so it becomes _x,
     * CellUtil.getHexString(9) and _.
     */
    private String convertSpecialChar(String text) {
        if (this.textBuffer == null) {
            this.textBuffer = new TextBuffer();
        } else {
            this.textBuffer.clear();
        }

        if (this.encoder == null) {
            this.encoder = Charset.forName("UTF-8").newEncoder();
        }

        int len = text.length();

        for (int i = 0; i < len; ++i) {
            char ch = text.charAt(i);
            // A character is kept when it is not a C0 control other than LF or CR, is at most
            // U+FFFD and passes canEncode; a lone surrogate fails canEncode and is escaped.
            if ((ch < 1 || ch > 31 || ch == 10 || ch == 13) && ch <= '\ufffd' && this.encoder.canEncode(ch)) {
                this.textBuffer.append(ch);
            } else {
                // Control and unencodable characters are written as _xHHHH_
                this.textBuffer.append("_x");
                this.textBuffer.append(CellUtil.getHexString(ch));
                this.textBuffer.append("_");
            }
        }

        return this.textBuffer.toString();
    }

    /**
     * A null path or document writes nothing. Errors are logged rather than thrown, so createTable
     * goes on to zip whatever file is on disk.
     */
    public static void createXmlFile(String filePath, Document doc) {
        if (filePath != null && doc != null) {
            try (FileOutputStream os = new FileOutputStream(new File(filePath))) {
                EXMLWriter writer = new EXMLWriter(os, "UTF-8");
                OutputFormat format = writer.getOutputFormat();
                format.setNewlines(false);
                // Without trimming, leading and trailing spaces marked with xml:space survive the
                // write.
                format.setTrimText(false);
                format.setOOXML(true);
                writer.write(doc);
                writer.close();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }

        }
    }

    /**
     * Reads only the first TableContent's body. Both bounds start from cell 0, so an empty body
     * makes get(0) throw. For example, cells spanning columns 2–3 and 1–1 give min 1 and max 3.
     */
    private void getMinMaxCol() {
        if (tableSource.getTableContent() != null) {
            int totalColNum = tableSource.getTableContent().get(0).getBody().size();
            minColumn = tableSource.getTableContent().get(0).getBody().get(0).getStartColumn();
            maxColumn = tableSource.getTableContent().get(0).getBody().get(0).getEndColumn();
            for (int i = 0; i < totalColNum; i++) {
                int tempMin = tableSource.getTableContent().get(0).getBody().get(i).getStartColumn();
                int tempMax = tableSource.getTableContent().get(0).getBody().get(i).getEndColumn();
                if (minColumn > tempMin) {
                    minColumn = tempMin;
                }
                if (maxColumn < tempMax) {
                    maxColumn = tempMax;
                }
            }
        }
    }

    /**
     * Stores the parsed tree in mDocument, which createXmlFile later writes back. Read errors are
     * printed, and the method returns null when nothing was parsed, which makes createTable stop.
     */
    private Element getSheetDocument(String filePath) {
        ESAXReader saxReader = new ESAXReader();

        try (FileInputStream fis = new FileInputStream(filePath)) {
            this.mDocument = saxReader.read(fis);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return this.mDocument != null ? this.mDocument.getRootElement() : null;
    }

    /**
     * Space, LF, CR and form feed; when one of these starts or ends a value, the value needs
     * xml:space="preserve".
     */
    private boolean isSpecialChar(char ch) {
        return ch == 32 || ch == 10 || ch == 13 || ch == 12;
    }

    /**
     * Only whole signed decimals count as numbers. "-12.5" and "+3" match and get no type, while
     * "1,000", "12." and ".5" do not match and are written with t="str".
     */
    private void processCellValue(String strText, Element elCell, int rowInx, int colInx) {
        Boolean p = strText.matches("^[-\\+]?([0-9]+\\.?)?[0-9]+$");
        String value = null;
        String typeValue = null;
        if (p) {
            value = strText.toString();
        } else {
            value = strText.toString();
            typeValue = "str";
        }
        this.addTextValue(elCell, value, typeValue);
    }

    private void scanFile(String filePath) {
        FileDataLoadTask.refreshMediaScanner(context, filePath);
    }

    /**
     * The r attribute is added before the value, so each cell's attributes read r, then t.
     */
    private void writeCellAttr(String strText, Element elCell, int rowInx, int colInx) {
        elCell.addAttribute("r", CellUtil.getCellName(rowInx, colInx));
        processCellValue(strText, elCell, rowInx, colInx);
    }

    /**
     * Writes nothing when there are no ranges; otherwise count equals the number of mergeCell
     * children, each named by CellUtil.getRangeName.
     */
    private void writeMergeCells(Element rootEl) {
        if (this.mergeVec != null) {
            int totalMergeNum = this.mergeVec.size();
            if (totalMergeNum > 0) {
                Element elMergeCells = rootEl.addElement("mergeCells");
                elMergeCells.addAttribute("count", String.valueOf(totalMergeNum));
                for (int i = 0; i < totalMergeNum; ++i) {
                    Element elMc = elMergeCells.addElement("mergeCell");
                    elMc.addAttribute("ref", CellUtil.getRangeName(this.mergeVec.get(i)));
                }
            }

        }
    }

    /**
     * Takes a 0-based row index and writes it 1-based, so the caller's startRowInx - 1 becomes r =
     * startRowInx again. A maxCol of 0 or less is written as 1.
     */
    private Element writeRowAttr(Element elRow, int rowInx, int minCol, int maxCol, int[] rowHeight) {
        elRow.addAttribute("r", String.valueOf(rowInx + 1));
        elRow.addAttribute("spans", CellUtil.getSpans(minCol, maxCol <= 0 ? 1 : maxCol));
        elRow.addAttribute(new QName("dyDescent", this.x14acNameSpace), "0.2");

        return elRow;
    }

    /**
     * For each body cell of the first TableContent, only its first word becomes the cell text. Row
     * and column numbers from the OCR are 1-based and are shifted to 0-based for cell and range
     * names. Rows are appended in body order, not sorted by number.
     */
    private void writeSheetData(Element sheetDataEl) throws Exception {
        if (tableSource.getTableContent() == null) {
            return;
        }
        this.mergeVec.clear();
        getMinMaxCol();
        int maxColInx = maxColumn;
        int minColInx = minColumn;
        int totalColNum = tableSource.getTableContent().get(0).getBody().size();
        for (int i = 0; i < totalColNum; i++) {
            int startColInx = tableSource.getTableContent().get(0).getBody().get(i).getStartColumn();
            int endColInx = tableSource.getTableContent().get(0).getBody().get(i).getEndColumn();
            int startRowInx = tableSource.getTableContent().get(0).getBody().get(i).getStartRow();
            int endRowInx = tableSource.getTableContent().get(0).getBody().get(i).getEndRow();
            String strText = "";
            // A cell with no words adds neither a value nor a merge range.
            if (tableSource.getTableContent().get(0).getBody().get(i).getWord().size() > 0) {
                strText = tableSource.getTableContent().get(0).getBody().get(i).getWord().get(0);
                if (!strText.equals("")) {
                    // The cells of one row share its row element: a reader keeps only the last
                    // row element of a number.
                    Element rowEl = null;
                    // Looks for a row already written for this OCR row by comparing its r with the
                    // 1-based startRowInx.
                    for (org.dom4j.Element el : sheetDataEl.elements("row")) {
                        if (String.valueOf(startRowInx).equals(el.attributeValue("r"))) {
                            rowEl = (Element) el;
                        }
                    }
                    if (rowEl == null) {
                        rowEl = writeRowAttr(sheetDataEl.addElement("row"), startRowInx - 1, minColInx, maxColInx, null);
                    }
                    Element cellEl = rowEl.addElement("c");
                    writeCellAttr(strText, cellEl, startRowInx - 1, startColInx - 1);
                }
                // An empty first word still records the merge. For example, rows 2–3 in column 1
                // become CellRange(1, 0, 2, 0).
                if (startRowInx != endRowInx || startColInx != endColInx) {
                    this.mergeVec.add(new CellRange(startRowInx - 1, startColInx - 1, endRowInx - 1, endColInx - 1));
                }
            }
        }
    }

    /**
     * Needs non-empty text, because charAt(0) fails on an empty string; writeSheetData skips empty
     * words before calling this. Escaping never shortens the text.
     */
    public void addText(Element el, String text) {
        if (text != null) {
            String ntext = this.convertSpecialChar(text);
            char firstChar = ntext.charAt(0);
            char lastChar = ntext.charAt(ntext.length() - 1);
            if (this.isSpecialChar(firstChar) || this.isSpecialChar(lastChar)) {
                el.addAttribute("xml:space", "preserve");
            }

            el.addText(ntext);
        }
    }

    /**
     * Order matters: folders, unpack, parse, fill, write back, zip, scan, open. Returns true only
     * after the activity starts, and false when sheetData is missing or a step throws.
     */
    public boolean createTable() {
        File tempFile = null;
        boolean resBool = false;

        tempFile = new File(this.filePath0);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }

        tempFile = new File(this.deCompressPath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }

        try {
            // deCompressOFC swallows its own errors and deletes the folder, so a bad template
            // shows up here as a null root and a false result.
            this.deCompressOFC(this.context.getAssets().open("ocr.xlsx"), this.deCompressPath);
            this.root = this.getSheetDocument(this.sheetXmlFile);
            Element sheetDataEl = null;
            if (this.root != null) {
                sheetDataEl = this.root.element("sheetData");
            }

            if (sheetDataEl != null) {
                this.writeSheetData(sheetDataEl);
                this.writeMergeCells(this.root);
                createXmlFile(this.sheetXmlFile, this.mDocument);
                // Zip entries are named relative to deCompressPath, so the archive has the
                // template's layout; doZip then deletes tempPath.
                this.doZip(deCompressPath, this.filePath0 + File.separator + this.fileName);
                this.scanFile(this.filePath0 + File.separator + this.fileName);
                String filePath = this.filePath0 + File.separator + this.fileName;
                // Explicit VIEW intent for DispatchActivity, carrying the file both as a file URI
                // and as extras, with ContentInfo marking it as an OCR table.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setClass(this.context, DispatchActivity.class);
                intent.setData(Uri.fromFile(new File(filePath)));
                intent.putExtra("File_Name", filePath);
                intent.putExtra("File_Path", filePath);
                intent.putExtra("ContentInfo", "OCRTable");
                this.context.startActivity(intent);
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return resBool;
    }

    /**
     * Writes each entry below SavePath and first creates the folders up to the entry's last slash.
     * For example, xl/worksheets/sheet1.xml has its slash at 13, so xl/worksheets is created and
     * the file is written. xl/ ends in its slash, so no file is written, and [Content_Types].xml
     * has no slash and goes at the top.
     */
    public void deCompressOFC(InputStream inputStream, String SavePath) {
        try {
            ZipInputStream sourceZis = new ZipInputStream(inputStream);
            File rootPath = new File(SavePath);
            if (!rootPath.exists()) {
                rootPath.mkdirs();
            }

            // Data is copied in 1024-byte chunks; read returns -1 at the end of the current entry,
            // not the end of the archive.
            byte[] buffer = new byte[1024];
            ZipEntry zipEntry = null;

            while ((zipEntry = sourceZis.getNextEntry()) != null) {
                String entryName = zipEntry.getName();
                int inx = entryName.lastIndexOf("/");
                if (inx > 0) {
                    new File(SavePath + File.separator + entryName.substring(0, inx)).mkdirs();
                }
                // Directory entries only create their folder
                if (inx <= 0 || inx != entryName.length() - 1) {
                    File zfile = new File(SavePath + File.separator + entryName);
                    FileOutputStream fos = new FileOutputStream(zfile);

                    int bytesRead;
                    while ((bytesRead = sourceZis.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }

                    fos.close();
                }

                sourceZis.closeEntry();
            }

            sourceZis.close();
        } catch (Exception e) {
            // A partly unpacked folder is removed so that no workbook is built from it.
            if (new File(SavePath).isDirectory()) {
                this.deleteTempFilePath(SavePath);
            }
        }

    }

    /**
     * Deletes depth first: files and subfolders, then the folder itself. The path must be an
     * existing directory, because listFiles returns null otherwise.
     */
    public void deleteTempFilePath(String newTempPath) {
        File f = new File(newTempPath);
        File[] files = f.listFiles();
        int count = files.length;

        for (int i = 0; i < count; ++i) {
            File fs = files[i];
            if (fs.isFile()) {
                fs.delete();
            } else if (fs.isDirectory()) {
                this.deleteTempFilePath(fs.getAbsolutePath());
            }
        }

        f.delete();
    }

    /**
     * Entry names are root's path relative to entryPath, without the leading separator and with
     * '/' separators. For example, entryPath …/Temp and root …/Temp/xl/styles.xml give
     * xl/styles.xml. The root folder itself gives an empty name and so gets no entry.
     */
    public void doZip(File root, String entryPath, ZipOutputStream zos) throws IOException {
        String entryNameTemp = root.toString();
        String entryName = entryNameTemp;
        if (entryNameTemp.startsWith(entryPath)) {
            entryName = entryNameTemp.substring(entryPath.length());
            if (entryName.length() > 0) {
                entryName = entryName.substring(1);
                entryName = entryName.replace(File.separator, "/").replace("\\", "/");
            }
        }

        if (root.isDirectory()) {
            if (entryName.length() > 0) {
                ZipEntry entry = new ZipEntry(entryName + "/");
                zos.putNextEntry(entry);
                zos.closeEntry();
            }

            File[] children = root.listFiles();
            if (children != null && children.length > 0) {
                // Sorting gives the archive a stable entry order, since listFiles returns no fixed
                // order.
                Arrays.sort(children);
                int count = children.length;

                for (int i = 0; i < count; ++i) {
                    File fs = children[i];
                    if (fs != null) {
                        this.doZip(fs, entryPath, zos);
                    }
                }
            }
        } else if (root.isFile()) {
            FileInputStream fis = new FileInputStream(root);
            ZipEntry entry = new ZipEntry(entryName);
            zos.putNextEntry(entry);

            int len;
            // Uses the shared buf, which the String overload allocates before this runs.
            while ((len = fis.read(this.buf)) > 0) {
                zos.write(this.buf, 0, len);
            }

            zos.closeEntry();
            fis.close();
        }

    }

    /**
     * Try-with-resources closes the archive before tempPath is deleted. The delete runs on success
     * and on failure. Errors are only printed, so createTable still scans and opens the target
     * path.
     */
    public void doZip(String filePath, String targetPath) {
        try {
            this.buf = new byte[512];
            File root = new File(filePath);
            try (FileOutputStream fileOutputStream = new FileOutputStream(targetPath);
                    ZipOutputStream zos = new ZipOutputStream(fileOutputStream)) {
                this.doZip(root, filePath, zos);
            }
            this.deleteTempFilePath(this.tempPath);
        } catch (Exception exception) {
            this.deleteTempFilePath(this.tempPath);
            exception.printStackTrace();
        }

    }
}
