package com.syrotro.txtreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.pdf.PdfDocument;
import android.text.format.Time;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import emo.commonkit.DimensionUtil;
import emo.main.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.Character.UnicodeBlock;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.mozilla.universalchardet.UniversalDetector;

public class TxtModel {

    public interface ITaskCancelled {
        boolean isTaskCancelled();
    }

    public static final int FONT_SIZE_ZOOM_STEP = 2;
    public static final int MAX_FONT_SIZE = 28;
    public static final int MIN_FONT_SIZE = 10;
    private static final String GBK = "GBK";
    private static final int PAGE_MODEL_DRIVER_HEIGHT = 5;
    private static final int paraLayoutNumber = 300;
    private Bitmap bgBitmap;
    private long fileLength;
    private String filePath;
    private int firstParaCurrentPage;
    public int marginRight = 45;
    private long markOffset;
    private int pageHeight;
    private int pageWidth;
    private Paint paint;
    private Paint paintLine;
    private int visibleHeight;
    private int visibleWidth;
    private boolean isPrintModel;
    private boolean isTurnView;
    public int marginBottom = 0;
    public int marginLeft = 45;
    public int marginTop = 0;
    private Paint paintBottom;
    private boolean[] paraLayoutFlag;
    private String txtCode = GBK;
    private List<Paragraph> allParagraphs = new ArrayList<Paragraph>();
    private List<PageView> allPages = new ArrayList<PageView>();
    private int fontSize = 40;
    private int fontColor = Color.BLACK;
    private int currentPageIndex = 0;
    float totalHeight = 0;
    private boolean isPageModel = false;
    private int bgColor = Color.WHITE;
    private float zoom = 1f;
    private long startOffset = 0L;
    private long endOffset = 0L;
    private float lineHeight;
    private int maxLineCount;
    private Vector<String> pageLines;
    private Context mContext;
    private TxtEventListener txtEventListener;

    public TxtModel(Context context, TxtEventListener txtEventListener, String filePath, int pageWidth, int pageHeight, int fontSize, int fontColor, boolean isTurnView) {
        this(context, txtEventListener, filePath, pageWidth, pageHeight, fontSize, fontColor, isTurnView, false);

    }

    public TxtModel(Context context, TxtEventListener txtEventListener, String filePath, int pageWidth, int pageHeight, int fontSize, int fontColor, boolean isTurnView, boolean isPageModel) {
        this.mContext = context;
        this.txtEventListener = txtEventListener;
        this.filePath = filePath;
        this.pageHeight = pageHeight;
        this.pageWidth = pageWidth;
        this.fontSize = fontSize;
        this.fontColor = fontColor;
        this.isTurnView = isTurnView;
        this.isPageModel = isPageModel;
        initMargin();
        init();
    }

    /**
     * 以页为变量，调整分页
     */
    private synchronized void adjustPage() {
        PageView currentPage = allPages.get(0);
        if (currentPage == null)
            return;
        currentPage.reset();
        int paraSize = allParagraphs.size();
        for (int paraIndex = 0, pageIndex = 0; paraIndex < paraSize; paraIndex++) {
            Paragraph paragraph = allParagraphs.get(paraIndex);
            int lineCount = paragraph.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                if (currentPage.isFull()) {
                    pageIndex++;
                    if (pageIndex < allPages.size()) {
                        currentPage = allPages.get(pageIndex);
                    } else {
                        currentPage = new PageView(pageIndex, maxLineCount);
                        allPages.add(currentPage);
                    }
                    currentPage.reset();
                }
                currentPage.addLine(paragraph.getParaIndex(), i);
            }
        }
        for (int i = allPages.size() - 1; i > 0; i--) {
            PageView page = allPages.get(i);
            if (page.getPageIndex() > currentPage.getPageIndex()) {
                allPages.remove(i);
            } else
                break;
        }
        if (!isTurnView()) {
            setPageData4ScrollView();
        }

        if (txtEventListener != null) {
            txtEventListener.onCallback(TxtEventListener.CallbackType.LayoutChange);
        }
    }

    private void calculatePageFast() {
        int lineIndex;
        int paraIndex;
        float charLenth;
        PageView pageView;
        float chineseCharLen = this.paint.measureText("Acme办公软件") / 4f;
        char[] charSequence = new char[1];
        float[] docCharLen = new float[255];
        for (int i = 0; i < docCharLen.length; i++) {
            charSequence[0] = (char) i;
            docCharLen[i] = this.paint.measureText(charSequence, 0, 1);
        }
        PageView currentPage = new PageView(0, this.maxLineCount);
        this.allPages.add(currentPage);
        int paraSize = this.allParagraphs.size();
        int pageIndex = 0;
        paraIndex = 0;
        while (paraIndex < paraSize) {
            int lineCount;
            Paragraph paragraph = this.allParagraphs.get(paraIndex);
            String textPart = paragraph.text;
            float textWidth = 0.0f;
            for (int i = 0; i < textPart.length(); i++) {
                char c = textPart.charAt(i);
                if (c < '\u0000' || c >= 'ÿ') {
                    if (isChinese2(c)) {
                        textWidth += chineseCharLen;
                        charLenth = textWidth;
                    } else {
                        charSequence[0] = c;
                        charLenth = textWidth + this.paint.measureText(charSequence, 0, 1);
                    }
                } else {
                    charLenth = textWidth + docCharLen[c];
                }
                textWidth = charLenth;
            }
            lineIndex = (int) Math.ceil((double) (textWidth / ((float) this.visibleWidth)));
            paragraph.reckonLineCount = lineIndex;
            lineCount = lineIndex;
            pageView = currentPage;
            int pageNumber = pageIndex;
            for (lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                if (pageView.isFull()) {
                    pageNumber++;
                    pageView = new PageView(pageNumber, this.maxLineCount);
                    this.allPages.add(pageView);
                }
                pageView.addLine(paragraph.getParaIndex(), lineIndex);
            }
            currentPage = pageView;
            pageIndex = pageNumber;
            paraIndex++;
        }
        if (!isTurnView()) {
            setPageData4ScrollView();
        }
    }

    private void calculatePageNormal() {
        PageView pageView = new PageView(0, this.maxLineCount);
        this.allPages.add(pageView);
        int paraSize = this.allParagraphs.size();
        int pageCount = 0;
        for (int i = 0; i < paraSize; i++) {
            Paragraph paragraph = this.allParagraphs.get(i);
            int lines = paragraph.breakText4SmallFile(this.paint, this.visibleWidth);
            paragraph.reckonLineCount = lines;
            for (int lineIndex = 0; lineIndex < lines; lineIndex++) {
                if (pageView.isFull()) {
                    pageCount++;
                    pageView = new PageView(pageCount, this.maxLineCount);
                    this.allPages.add(pageView);
                }
                pageView.addLine(paragraph.getParaIndex(), lineIndex);
            }
        }
        if (!isTurnView()) {
            setPageData4ScrollView();
        }
    }

    /***分段
     * @return  true 读取文件成功 false 读取文件失败
     */
    private boolean calculateParagraph() {
        File f = new File(this.filePath);
        if (!f.exists()) {
            return false;
        }
        this.fileLength = f.length();
        this.txtCode = getFileIncode(f);

        try (FileInputStream fis = new FileInputStream(this.filePath)) {
            InputStreamReader isr = new InputStreamReader(fis, this.txtCode);
            LongTextBufferReader bufferedReader = new LongTextBufferReader(isr);
            String content = null;
            long lenth = 0;
            this.startOffset = 0;
            int paraIndex = 0;
            while (bufferedReader.ready() && (content = bufferedReader.readLine()) != null) {
                String paraText = content + "\n";
                lenth = (long) paraText.length();
                this.endOffset = this.startOffset + lenth;
                Paragraph paragraph = new Paragraph(paraText, this.startOffset, this.endOffset, paraIndex);
                this.allParagraphs.add(paragraph);
                this.startOffset = this.endOffset;
                paraIndex++;
            }
            if (this.allParagraphs.size() == 0) {
                Paragraph paragraph = new Paragraph("\n", 0, 1, 0);
                this.allParagraphs.add(paragraph);
            }
            this.paraLayoutFlag = new boolean[((this.allParagraphs.size() / paraLayoutNumber) + 1)];
            fis.close();
            bufferedReader.close();

            if (this.paraLayoutFlag == null) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (this.paraLayoutFlag == null) {
                return false;
            }
        }
        return true;
    }

    private void draw(Canvas c, int index) {
        float paddingY = 0.0f;
        if (this.pageLines.size() > 0) {
            if (this.bgBitmap == null) {
                c.drawColor(this.bgColor);
            } else {
                c.drawBitmap(this.bgBitmap, 0.0f, 0.0f, null);
            }

            float lineY = ((float) this.marginTop) * this.zoom;
            Paint.FontMetrics fm = this.paint.getFontMetrics();
            float textHeight = Math.abs(fm.ascent) + Math.abs(fm.descent);
            if (this.lineHeight > textHeight) {
                paddingY = (this.lineHeight - textHeight) / 2.0f;
            }
            Path dst = new Path();
            Iterator<String> iterator;
            String line;
            if (this.isPrintModel) {
                for (iterator = this.pageLines.iterator(); iterator.hasNext(); ) {
                    line = iterator.next();
                    this.paint.getTextPath(line, 0, line.length(), ((float) this.marginLeft) * this.zoom, (lineY + paddingY) + Math.abs(fm.ascent), dst);
                    c.drawPath(dst, this.paint);
                    dst.reset();
                    lineY += this.lineHeight;
                }
            } else {
                for (iterator = this.pageLines.iterator(); iterator.hasNext(); ) {
                    line = iterator.next();
                    c.drawText(line, ((float) this.marginLeft) * this.zoom, (lineY + paddingY) + Math.abs(fm.ascent), this.paint);
                    lineY += this.lineHeight;
                }
            }
        }

        if (isTurnView()) {
            float percent = (float) (((index + 1) * 1.0) / ((double) this.allPages.size()));
            DecimalFormat df = new DecimalFormat("#0.0");
            String key = df.format((double) (percent * 100.0f)) + "%";
            Time time = new Time();
            time.setToNow();
            String timeString = time.minute < 10 ? "" + time.hour + " : 0" + time.minute : "" + time.hour + " : " + time.minute;
            int textWidth = (int) this.paintBottom.measureText(key) + 5;
            int h = this.pageHeight - 5;
            c.drawText(timeString, this.marginLeft / 2, h, this.paintBottom);
            c.drawText(key, (float) (this.pageWidth - textWidth), (float) h, this.paintBottom);
        }
    }

    public static String getFileIncode(File file) {
        if (!file.exists()) {
            return GBK;
        }
        byte[] buf = new byte[4096];
        try (FileInputStream fis = new FileInputStream(file)) {
            UniversalDetector detector = new UniversalDetector(null);
            while (true) {
                int nread = fis.read(buf);
                if (nread <= 0 || detector.isDone()) {
                    break;
                }
                detector.handleData(buf, 0, nread);
            }
            detector.dataEnd();
            String encoding = detector.getDetectedCharset();
            detector.reset();
            fis.close();
            if (encoding == null) {
                encoding = GBK;
            }
            String enc = encoding.toUpperCase();
            if (enc.indexOf("ANSI") != -1 || enc.indexOf("GBK") != -1 || enc.indexOf("UNICODE") != -1 || enc.indexOf("UTF") != -1) {
                return encoding;
            }
            return GBK;
        } catch (Exception e) {
            e.printStackTrace();
            return GBK;
        }
    }

    private float getLineHeight(Paint p, int fontSize) {
        return (float) (fontSize + ((int) (((float) fontSize) / 2.0f)));
    }

    private int getMaxLineCount() {
        int lenth = this.visibleHeight;
        int lineCount = 0;
        while (((float) lenth) > this.lineHeight) {
            lineCount++;
            lenth = (int) (((float) lenth) - this.lineHeight);
        }
        this.lineHeight = ((float) this.visibleHeight) / ((float) lineCount);
        return lineCount;
    }

    private long getPageLineOffset(int pageIndex, int pageLineIndex) {
        PageView pageView = getPage(pageIndex);
        if (pageView == null)
            return 0;
        int paraStartIndex = pageView.getStartParaIndex();
        int paraEndIndex = pageView.getEndParaIndex();
        int firstParaLineStartIndex = pageView.getStartLineIndex_startPara();
        int lastParagLineEndIndex = pageView.getEndLineIndex_endPara();
        if (paraStartIndex == paraEndIndex) {
            Paragraph para = getParagraph(paraStartIndex);
            if (para == null)
                return 0;
            List<int[]> _lines = para.mLines;
            if (_lines == null || _lines.size() == 0) {
                return 0;
            }
            int lineIndex = -1;

            if (_lines.size() > firstParaLineStartIndex + pageLineIndex) {
                lineIndex = firstParaLineStartIndex + pageLineIndex;
            } else {
                lineIndex = firstParaLineStartIndex;
            }
            return _lines.get(lineIndex)[0] + (para.getStartOffset());
        }
        List<Line> _lines = new LinkedList<>();
        for (int i = paraStartIndex; i <= paraEndIndex; i++) {
            Paragraph para = getParagraph(i);
            if (para == null)
                return 0;
            List<int[]> __lines = para.mLines;
            if (__lines == null || __lines.size() == 0) {
                return 0;
            }
            if (i == paraStartIndex) {
                for (int k = firstParaLineStartIndex; k < __lines.size(); k++) {
                    int[] lineRec = __lines.get(k);
                    _lines.add(new Line(i, lineRec[0] + para.getStartOffset(), lineRec[1] + para.getStartOffset() + 1));
                }
            } else if (i == paraEndIndex) {
                for (int k = 0; k <= lastParagLineEndIndex; k++) {
                    if (k >= __lines.size())
                        return 0;
                    int[] lineRec = __lines.get(k);
                    _lines.add(new Line(i, lineRec[0] + para.getStartOffset(), lineRec[1] + para.getStartOffset() + 1));
                }
            } else {
                for (int j = 0; j < __lines.size(); j++) {
                    int[] lineRec = __lines.get(j);
                    _lines.add(new Line(i, lineRec[0] + (para.getStartOffset()), lineRec[1] + para.getStartOffset() + 1));
                }
            }
        }

        long ret = 0;
        if (_lines.size() > pageLineIndex) {
            ret = _lines.get(pageLineIndex).getStartOffset();
        } else {
            ret = _lines.get(0).getStartOffset();
        }
        return ret;
    }

    private int getParaAreaIndex(int paraIndex) {
        return paraIndex / paraLayoutNumber;
    }

    private void init() {
        this.pageLines = new Vector();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextAlign(Align.LEFT);
        this.paint.setTextSize(((float) this.fontSize) * this.zoom);
        this.paint.setColor(this.fontColor);
        this.lineHeight = getLineHeight(this.paint, (int) (((float) this.fontSize) * this.zoom));
        this.paintBottom = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintBottom.setTextAlign(Align.LEFT);
        this.paintBottom.setTextSize((float) (this.fontSize / 2));
        this.paintBottom.setColor(this.fontColor);
        this.paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintLine.setColor(Color.LTGRAY);
        this.visibleWidth = (int) ((((((float) this.pageWidth) * this.zoom) - (((float) this.marginLeft) * this.zoom)) - (((float) this.marginRight) * this.zoom)));
        this.visibleHeight = (int) ((((((float) this.pageHeight) * this.zoom) - (((float) this.marginTop) * this.zoom)) - (((float) this.marginBottom) * this.zoom)));
        this.maxLineCount = getMaxLineCount();
    }

    private void initMargin() {
        if (this.isPageModel) {
            this.marginRight = (int) (DimensionUtil.density * 90f);
            this.marginLeft = (int) (DimensionUtil.density * 90f);
            this.marginBottom = (int) (DimensionUtil.density * 72f);
            this.marginTop = (int) (DimensionUtil.density * 72f);
            return;
        }
        this.marginRight = 45;
        this.marginLeft = 45;
        this.marginBottom = 0;
        this.marginTop = 0;
    }

    public static boolean isChinese(char a) {
        UnicodeBlock ub = UnicodeBlock.of(a);
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.GENERAL_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    public static boolean isChinese2(char c) {
        return (c + "").matches("[\u4e00-\u9fbb]");
    }

    public static boolean isLowerEn(char c) {
        return c >= 'a' && c <= 'z';
    }

    public static boolean isNumber(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isUpperEn(char c) {
        return c >= 'A' && c <= 'Z';
    }

    private boolean layoutParaBat(int paraAreaIndex) {
        boolean flag = true;
        int startPara = Math.max(paraAreaIndex * paraLayoutNumber, 0);
        for (int i = startPara; i <= Math.min((startPara + paraLayoutNumber) - 1, this.allParagraphs.size() - 1); i++) {
            Paragraph paragraph = this.allParagraphs.get(i);
            if (!paragraph.breakTextOk() && !paragraph.breakText(this.paint, this.visibleWidth)) {
                flag = false;
            }
        }
        this.paraLayoutFlag[paraAreaIndex] = true;
        return flag;
    }

    private void resetFontAndPageSize(int fontSize, int pageWidth, int pageHeight) {
        setFontSize(fontSize);
        resetSize(pageWidth, pageHeight);
        resetPageAndParagraph();
        calculatePage();
        layoutParaByPageIndex(getPageIndexByParaIndex());
    }

    private void setPageData4ScrollView() {
        this.totalHeight = 0f;

        int pageCount = this.allPages.size();
        for (int i = 0; i < pageCount; i++) {
            PageView pageView = this.allPages.get(i);
            pageView.setSize(this.pageWidth * this.zoom, this.pageHeight * this.zoom);
            pageView.setTop(this.totalHeight);
            pageView.setBounds(0, this.totalHeight, this.pageWidth * this.zoom, this.totalHeight + (this.pageHeight * this.zoom));
            this.totalHeight += (this.pageHeight + (this.isPageModel ? PAGE_MODEL_DRIVER_HEIGHT : 0)) * this.zoom;
        }
    }

    private void slicePage(int pageIndex) {
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        if (pageIndex >= this.allPages.size()) {
            pageIndex = this.allPages.size() - 1;
        }
        PageView pageview = this.allPages.get(pageIndex);
        if (pageview != null && pageview.getPageIndex() == pageIndex) {
            int startParaArea = getParaAreaIndex(pageview.getStartParaIndex());
            int endParaArea = getParaAreaIndex(pageview.getEndParaIndex());
            boolean startFlag = true;
            if (!this.paraLayoutFlag[startParaArea]) {
                if (!layoutParaBat(startParaArea)) {
                    startFlag = false;
                }
            }
            boolean endFlag = true;
            if (!this.paraLayoutFlag[endParaArea]) {
                if (!layoutParaBat(endParaArea)) {
                    endFlag = false;
                }
            }
            if (startFlag && endFlag) {
                this.pageLines.clear();
                for (int i = pageview.getStartParaIndex(); i <= pageview.getEndParaIndex(); i++) {
                    Vector<String> lines = allParagraphs.get(i).getLines();
                    for (int j = 0; j < lines.size(); j++) {
                        if (i == pageview.getStartParaIndex()) {
                            if (i == pageview.getEndParaIndex()) {
                                if (j >= pageview.getStartLineIndex_startPara() && j <= pageview.getEndLineIndex_endPara()) {
                                    this.pageLines.add(lines.get(j));
                                }
                            } else {
                                if (j >= pageview.getStartLineIndex_startPara()) {
                                    this.pageLines.add(lines.get(j));
                                }
                            }
                        } else if (i == pageview.getEndParaIndex()) {
                            if (j <= pageview.getEndLineIndex_endPara()) {
                                this.pageLines.add(lines.get(j));
                            }
                        } else {
                            this.pageLines.add(lines.get(j));
                        }
                    }
                }
            } else {
                adjustPage();
                slicePage(pageIndex);
            }
        }
    }

    public void calculatePage() {
        if (this.fileLength <= 1048576) {
            calculatePageNormal();
        } else {
            calculatePageFast();
        }
    }

    public void dispose() {
        this.allPages.clear();
        this.allParagraphs.clear();
        this.pageLines.clear();
        if (this.bgBitmap != null && !this.bgBitmap.isRecycled()) {
            this.bgBitmap.recycle();
            this.bgBitmap = null;
        }
    }

    boolean drawPageBitmap(int pageIndex, Canvas c) {
        if (pageIndex < 0 || pageIndex >= allPages.size()) {
            return false;
        }
        slicePage(pageIndex);
        draw(c, pageIndex);
        return true;
    }

    float getActualLineHeight() {
        return this.lineHeight;
    }

    public List<PageView> getAllPages() {
        return this.allPages;
    }

    public List<Paragraph> getAllParagraphs() {
        return this.allParagraphs;
    }

    int getBgColor() {
        return this.bgColor;
    }

    public int getCurrentPageIndex() {
        return this.currentPageIndex;
    }

    public long getFileLength() {
        return this.fileLength;
    }

    int getFirstParaCurrentPage() {
        return this.firstParaCurrentPage;
    }

    int getFontColor() {
        return this.fontColor;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public long getMarkOffset() {
        return this.markOffset;
    }

    public PageView getPage(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= this.allPages.size()) {
            return null;
        }
        return this.allPages.get(pageIndex);
    }

    public int getPageCount() {
        return this.allPages.size();
    }

    public int getPageIndexByParaIndex() {
        int pageIndex = 0;
        int _firstParaCurrentPage = firstParaCurrentPage;
        int pageCount = this.allPages.size();
        for (int i = 0; i < pageCount; i++) {
            PageView _page = this.allPages.get(i);
            if (_firstParaCurrentPage <= _page.getEndParaIndex()) {
                for (int j = _page.getStartParaIndex(); j <= _page.getEndParaIndex(); j++) {
                    if (allParagraphs.get(j).getParaIndex() == _firstParaCurrentPage) {
                        if (j == _page.getStartParaIndex()) {
                            Paragraph para = allParagraphs.get(_firstParaCurrentPage);
                            if (!para.breakTextOk()) {
                                para.breakText(this.paint, this.visibleWidth);
                            }
                            Vector<String> lines = para.getLines();
                            long offset = para.startOffset;
                            for (int k = 0; k < lines.size(); k++) {
                                if (k < _page.getStartLineIndex_startPara()) {
                                    String line = lines.get(k);
                                    offset += line.length();
                                }
                            }
                            if (offset < markOffset) {
                                return i;
                            }
                        } else if (j == _page.getEndParaIndex()) {
                            Paragraph para = allParagraphs.get(_firstParaCurrentPage);
                            if (!para.breakTextOk()) {
                                para.breakText(this.paint, this.visibleWidth);
                            }
                            Vector<String> lines = para.getLines();
                            long offset = para.startOffset;
                            for (int k = 0; k < lines.size(); k++) {
                                if (k <= _page.getEndLineIndex_endPara()) {
                                    String line = lines.get(k);
                                    offset += line.length();
                                }
                            }
                            if (offset > markOffset) {
                                return i;
                            }
                        } else {
                            pageIndex = i;
                            break;
                        }
                        pageIndex = i;
                    }
                }
            }
        }
        return pageIndex;
    }

    public PointF getPageSize() {
        return new PointF(((float) this.pageWidth) * this.zoom, ((float) this.pageHeight) * this.zoom);
    }

    public Paint getPaint() {
        return this.paint;
    }

    public Paragraph getParagraph(int paraIndex) {
        if (paraIndex < this.allParagraphs.size()) {
            return this.allParagraphs.get(paraIndex);
        }
        return null;
    }

    public float getTotalHeight() {
        return this.totalHeight;
    }

    int getVisibleHeight() {
        return this.visibleHeight;
    }

    public int getVisibleWidth() {
        return this.visibleWidth;
    }

    public float getZoomValue() {
        return this.zoom;
    }

    boolean isFirstPage() {
        return this.currentPageIndex <= 0;
    }

    boolean isLastPage() {
        return this.currentPageIndex >= this.allPages.size() - 1;
    }

    boolean isTurnView() {
        return this.isTurnView;
    }

    public void layoutParaByPageIndex(int pageIndex) {
        if (this.paraLayoutFlag != null) {
            if (pageIndex < 0) {
                pageIndex = 0;
            }
            if (pageIndex >= this.allPages.size()) {
                pageIndex = this.allPages.size() - 1;
            }
            PageView pageview = this.allPages.get(pageIndex);
            if (pageview != null && pageview.getPageIndex() == pageIndex) {

                int startParaArea = getParaAreaIndex(pageview.getStartParaIndex());
                int endParaArea = getParaAreaIndex(pageview.getEndParaIndex());
                boolean startFlag = true;
                if (!this.paraLayoutFlag[startParaArea]) {
                    if (!layoutParaBat(startParaArea)) {
                        startFlag = false;
                    }
                }
                boolean endFlag = true;
                if (!this.paraLayoutFlag[endParaArea]) {
                    if (!layoutParaBat(endParaArea)) {
                        endFlag = false;
                    }
                }
                if (!startFlag || !endFlag) {
                    adjustPage();
                    layoutParaByPageIndex(pageIndex);
                }
            }
        }
    }

    void layoutSectionalPara(int startParaIndex, int endParaIndex) {
        boolean _redo = false;
        for (int i = startParaIndex; i <= endParaIndex; i++) {
            int paraArea = getParaAreaIndex(i);
            if (!this.paraLayoutFlag[paraArea]) {
                layoutParaBat(paraArea);
                if (!_redo) {
                    _redo = true;
                }
            }
        }
        if (_redo) {
            adjustPage();
        }
    }

    protected void paintPageMargine(Canvas c, float zoom) {
        int top = this.marginTop;
        int left = this.marginLeft;
        int right = this.marginRight;
        int bottom = this.marginBottom;
        if (top > 0 && left > 0) {
            c.drawLine(((float) left) * zoom, ((float) (top - 24)) * zoom, ((float) left) * zoom, ((float) top) * zoom, this.paintLine);
            c.drawLine(((float) (left - 24)) * zoom, ((float) top) * zoom, ((float) left) * zoom, ((float) top) * zoom, this.paintLine);
        }
        if (top > 0 && right > 0) {
            c.drawLine(((float) (this.pageWidth - right)) * zoom, ((float) (top - 24)) * zoom, ((float) (this.pageWidth - right)) * zoom, ((float) top) * zoom, this.paintLine);
            c.drawLine(((float) (this.pageWidth - right)) * zoom, ((float) top) * zoom, ((float) ((this.pageWidth - right) + 24)) * zoom, ((float) top) * zoom, this.paintLine);
        }
        if (bottom > 0 && left > 0) {
            c.drawLine(((float) left) * zoom, ((float) (this.pageHeight - bottom)) * zoom, ((float) left) * zoom, ((float) ((this.pageHeight - bottom) + 24)) * zoom, this.paintLine);
            c.drawLine(((float) (left - 24)) * zoom, ((float) (this.pageHeight - bottom)) * zoom, ((float) left) * zoom, ((float) (this.pageHeight - bottom)) * zoom, this.paintLine);
        }
        if (bottom > 0 && right > 0) {
            c.drawLine(((float) (this.pageWidth - right)) * zoom, ((float) (this.pageHeight - bottom)) * zoom, ((float) (this.pageWidth - right)) * zoom, ((float) ((this.pageHeight - bottom) + 24)) * zoom, this.paintLine);
            c.drawLine(((float) (this.pageWidth - right)) * zoom, ((float) (this.pageHeight - bottom)) * zoom, ((float) ((this.pageWidth - right) + 24)) * zoom, ((float) (this.pageHeight - bottom)) * zoom, this.paintLine);
        }
    }

    public boolean readFile() {
        if (!calculateParagraph()) {
            return false;
        }
        calculatePage();
        return true;
    }
    
    public void repaintByScale() {
        init();
        setPageData4ScrollView();
    }

    public void resetPageAndParagraph() {
        this.paraLayoutFlag = new boolean[((this.allParagraphs.size() / paraLayoutNumber) + 1)];
        this.allPages.clear();
        int paraSize = this.allParagraphs.size();
        for (int i = 0; i < paraSize; i++) {
            this.allParagraphs.get(i).resetLayout();
        }
    }

    public void resetPageModel(boolean pageModel, int fontSize) {
        this.isPageModel = pageModel;
        this.zoom = 1.0f;
        initMargin();
        this.visibleWidth = (int) ((((((float) this.pageWidth) * this.zoom) - (((float) this.marginLeft) * this.zoom)) - (((float) this.marginRight) * this.zoom)));
        this.visibleHeight = (int) ((((((float) this.pageHeight) * this.zoom) - (((float) this.marginTop) * this.zoom)) - (((float) this.marginBottom) * this.zoom)));
        setFontSize(fontSize);
        resetPageAndParagraph();
        calculatePage();
        layoutParaByPageIndex(getPageIndexByParaIndex());
    }

    public void resetSize(int pageWidth, int pageHeight) {
        this.paraLayoutFlag = new boolean[((this.allParagraphs.size() / paraLayoutNumber) + 1)];
        this.totalHeight = 0.0f;
        this.pageHeight = pageHeight;
        this.pageWidth = pageWidth;
        this.lineHeight = getLineHeight(this.paint, (int) (((float) this.fontSize) * this.zoom));
        this.pageLines.clear();
        this.visibleWidth = (int) ((((((float) pageWidth) * this.zoom) - (((float) this.marginLeft) * this.zoom)) - (((float) this.marginRight) * this.zoom)));
        this.visibleHeight = (int) ((((((float) pageHeight) * this.zoom) - (((float) this.marginTop) * this.zoom)) - (((float) this.marginBottom) * this.zoom)));
        this.maxLineCount = getMaxLineCount();
    }

    public void saveToPdf(File outFile, ITaskCancelled cancelChecker) {
        if (outFile == null)
            return;
        this.isPrintModel = true;
        Bitmap cacheBitmap = null;
        FileOutputStream fv = null;
        Document pdf = null;
        try {
            String output = outFile.getAbsolutePath();
            File file = new File(output);
            if (file.exists()) {
                file.delete();
            }
            fv = new FileOutputStream(output);

            PointF pointF = new PointF(1920f, 2560f);
            int width = (int) pointF.x;
            int height = (int) pointF.y;
            float zoom = pointF.y / pointF.x > 1 ? Math.min(2560, height) / pointF.y : Math.min(2560, width) / pointF.x;
            if (cancelChecker.isTaskCancelled())
                return;
            pdf = new Document(null, 0, 0, 0, 0);
            pdf.setPageSize(new Rectangle(this.pageWidth, this.pageHeight));
            PdfWriter.getInstance(pdf, fv);
            pdf.open();
            // the page count is read on every pass, drawing a page may re-layout the pages
            for (int selPage = 0; selPage < this.getPageCount(); selPage++) {
                if (cancelChecker.isTaskCancelled())
                    break;
                PageView pageView = this.getPage(selPage);
                int bmpw = (int) pageView.getWidth();
                int bmph = (int) pageView.getHeight();
                if (cacheBitmap == null) {

                    cacheBitmap = Bitmap.createBitmap(bmpw, bmph, Bitmap.Config.RGB_565);
                } else {
                    if (cacheBitmap.getHeight() != bmph
                            || cacheBitmap.getWidth() != bmpw) {
                        cacheBitmap.recycle();
                        cacheBitmap = Bitmap.createBitmap(bmpw, bmph, Bitmap.Config.RGB_565);
                    }
                }
                Canvas c = new Canvas(cacheBitmap);
                this.drawPageBitmap(pageView.getPageIndex(), c);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                Image temp = Image.getInstance(bos.toByteArray());
                temp.setAlignment(Image.ALIGN_CENTER);
                pdf.newPage();
                pdf.add(temp);
                bos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(outFile.getAbsolutePath()).delete();
            if (fv != null) {
                try {
                    fv.flush();
                    fv.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            this.isPrintModel = false;
            if (cacheBitmap != null)
                cacheBitmap.recycle();
            if (pdf != null) {
                try {
                    pdf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fv != null) {
                try {
                    fv.flush();
                    fv.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void saveToPdf3(File outFile, ITaskCancelled cancelChecker) {
        PdfDocument pdf = new PdfDocument();
        try {
            this.isPrintModel = true;
            // the page count is read on every pass, drawing a page may re-layout the pages
            for (int selPage = 0; selPage < this.getPageCount(); selPage++) {
                if (cancelChecker.isTaskCancelled())
                    return;
                PageView pageView = this.getPage(selPage);
                int bmpw = (int) pageView.getWidth();
                int bmph = (int) pageView.getHeight();
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bmpw, bmph, selPage).create();
                PdfDocument.Page page = pdf.startPage(pageInfo);

                this.drawPageBitmap(pageView.getPageIndex(), page.getCanvas());
                pdf.finishPage(page);
            }
            try (FileOutputStream outputStream = new FileOutputStream(outFile)) {
                pdf.writeTo(outputStream);
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.isPrintModel = false;
            try {
                pdf.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBgBitmap(Bitmap bitmap) {
        this.bgBitmap = Bitmap.createScaledBitmap(bitmap, this.pageWidth, this.pageHeight, true);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        if (currentPageIndex < 0) {
            currentPageIndex = 0;
        }
        if (currentPageIndex >= this.allPages.size()) {
            currentPageIndex = this.allPages.size() - 1;
        }
        this.currentPageIndex = currentPageIndex;
        txtEventListener.onCallback(TxtEventListener.CallbackType.CurrentPageChange);
    }

    public void setFirstParaAndMark(int firstParaIndex, long markOffset) {
        this.firstParaCurrentPage = firstParaIndex;
        this.markOffset = markOffset;
    }

    public void setFontSize(int fontSize) {
        if (fontSize >= Utils.sp2px(mContext, MIN_FONT_SIZE) && fontSize <= Utils.sp2px(mContext, MAX_FONT_SIZE)) {
            this.fontSize = fontSize;
            this.lineHeight = getLineHeight(this.paint, (int) (((float) fontSize) * this.zoom));
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setTextAlign(Align.LEFT);
            this.paint.setTextSize(((float) fontSize) * this.zoom);
            this.paint.setColor(this.fontColor);
            this.paintBottom = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paintBottom.setTextAlign(Align.LEFT);
            this.paintBottom.setTextSize((float) (fontSize / 2));
            this.paintBottom.setColor(this.fontColor);
            this.maxLineCount = getMaxLineCount();
            this.pageLines.clear();
        }
    }

    public void setMargin(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
        init();
    }

    public void setMarkOffset() {
        if (allPages != null && allPages.size() != 0) {
            PageView pageView = this.allPages.get(this.currentPageIndex);
            if (pageView != null) {
                this.firstParaCurrentPage = pageView.getStartParaIndex();
                Paragraph para = allParagraphs.get(this.firstParaCurrentPage);
                if (para != null) {
                    if (!para.breakTextOk()) {
                        para.breakText(this.paint, this.visibleWidth);
                    }
                    Vector<String> lines = para.getLines();
                    long offset = para.startOffset;
                    for (int k = 0; k < lines.size(); k++) {
                        if (k <= pageView.getStartLineIndex_startPara()) {
                            String line = lines.get(k);
                            offset += line.length();
                        }
                    }
                    this.markOffset = offset;
                }
            }
        }
    }

    public void setMarkOffset(float progress) {
        long offset = 0;
        PageView view = getPage(this.currentPageIndex);
        int pageLineIndex = 0;
        if (view == null) {
            offset = 0;
        } else {
            int lastLineIndex = view.getMaxLine();
            double _d = lastLineIndex * progress;
            int _i = (int) _d;
            int _pageLineIndex = (int) Math.ceil(_d);
            // keep the rounded-up line only when the fraction is almost a whole line
            if (_d - _i <= 0.99) {
                _pageLineIndex--;
            }

            if (_pageLineIndex < 0) {
                _pageLineIndex = 0;
            }
            pageLineIndex = _pageLineIndex;
            offset = getPageLineOffset(this.currentPageIndex, pageLineIndex);
        }
        this.markOffset = offset;
    }

    void setTurnView(boolean isTurnView) {
        this.isTurnView = isTurnView;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}
