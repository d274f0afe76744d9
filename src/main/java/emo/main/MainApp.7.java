package emo.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.android.awt.geom.Bounds;
import com.android.awt.geom.Size;
import com.android.awt.geom.event.ActionListener;
import com.viewer.event.DocumentViewListener;
import com.office.browser.BrowserViewInterFace;
import emo.common.shape.DrawObject;
import emo.common.text.document.Attributes;
import emo.common.text.document.DocumentEvent;
import emo.common.text.document.DocumentListener;
import emo.common.text.document.ParagraphElement;
import emo.common.text.view.INode;
import emo.commonkit.drawing.InkConfig;
import emo.doors.DocumentBinder;
import emo.html.HtmlReadView;
import emo.kernel.document.OfficeDocument;
import emo.pg.model.PBDocument;
import emo.pg.view.PresentationView;
import emo.pg.view.SlideView;
import emo.shape.ObjectView;
import emo.shape.warp.EditController;
import emo.simpletext.attribute.AttrDecoder;
import emo.simpletext.attribute.ParaAttrDecoder;
import emo.simpletext.control.SheetManager;
import emo.simpletext.control.TextEditor;
import emo.ss.control.TablePane;
import emo.ss.control.TableView;
import emo.system.AppDirs;
import emo.wp.control.TextObject;
import emo.wp.control.WordControl;
import emo.wp.control.WordProcessor;
import emo.wp.model.AttributeStyleManager;
import emo.wp.model.TextExtractor;
import emo.wp.model.WPDocument;
import emo.wp.view.PageSpan;
import emo.wp.view.PageView2;
import emo.wp.view.ScaleUtils;
import emo.wp.view.WordRootView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class MainApp extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener,
        ActionListener, DocumentViewListener {

    protected int shapeMode;
    private ApplicationPane iControl;
    private View activeView;
    private BrowserViewInterFace browserView;
    private int iHeight, iWidth, viewHeight;
    public Size screenSize;
    private boolean pgPlay = false;
    private boolean scrollFlag;
    //当前文档类型：0，表格，1，文字，2，演示
    private int applicationType = -1;
    //是否隐藏墨迹
    private boolean hideInk;
    private int[] shapeType = new int[]{-1, -1, -1};
    private MainControl mainControl;
    private Bounds pgPlayRectangle;
    //存储外部服务
    private Hashtable serviceTable = new Hashtable();
    //阅读模式下的控件
    private HtmlReadView htmlReadView = null;
    private OfficeDocument oDoc;
    private boolean isOA = false;
    private ProgressBar longPicProgressBar;
    private String uploadURL;
    private GridView longPicGridView;
    private View longPictureView;
    private File longPicImageFile;
    private String longPicFilePath = null;
    private boolean isShareAndUnSave = false;
    private int SStoPdfType;
    private SimpleDateFormat dateFormat;
    // 大纲目录索引
    private int titleIndex = -1;

    private EditController shapeMediator;

    private boolean bSetDocumentListener = false;

    private InkConfig isfKit;
    private int msFileType;
    private String openFilePath;
    private PresentationView pview;
    private String returnValue;

    // 文档结构变化后重新获取大纲
    private Handler documentChangeHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            getWPDocumentStructureText();
        }
    };

    private List<WPDocumentStructureParam> wpDocumentStructureNodeList=new ArrayList<WPDocumentStructureParam>();

    private List<Integer> selectLongPicList=new ArrayList<Integer>();

    /**
     * Builds a uniquely named file in the public Pictures directory. The prefix is the open
     * document's name without its extension, followed by "_<yyyyMMdd>_". The suffix is "." plus
     * the text after the last "/" and last "." of fileName. For example, "img/photo.jpg" with
     * document "report.docx" gives "report_<yyyyMMdd>_<random>.jpg". The eight date digits keep
     * the prefix above the three-character minimum that createTempFile requires. Returns null if
     * the file cannot be created.
     */
    public File getImageFileName(String fileName) {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File tempfile_FILENAME = null;
        String fileTitle = getFName();
        int indexExtension = fileTitle.lastIndexOf(".");
        if (indexExtension >= 0) {
            fileTitle = fileTitle.substring(0, indexExtension);
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd");
        }
        String dateString = dateFormat.format(new Date());
        int sufIndex = fileName.lastIndexOf("/");
        if (sufIndex >= 0) {
            fileName = fileName.substring(sufIndex + 1);
        }
        int suffixIndex = fileName.lastIndexOf(".");
        // If fileName has no dot, the whole remaining name becomes the suffix.
        if (suffixIndex >= 0) {
            fileName = fileName.substring(suffixIndex + 1);
        }
        try {
            tempfile_FILENAME = File.createTempFile(fileTitle + "_" + dateString + "_", "." + fileName, file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempfile_FILENAME;
    }

    /**
     * 获取制作水印后的图片路径
     */
    public String getMarkPath(String water, int fontSize, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint.setTextSize(fontSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // The 300-pixel padding on each axis leaves room for the diagonal text. For example, text
        // 200 wide and 40 high gives a 500 x 340 bitmap.
        int width = (int) paint.measureText(water) + 300;//获取水印文件宽度
        int height = (int) (fontMetrics.descent - fontMetrics.ascent) + 300;//获取水印文件高度
        // 创建一个水印Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);//以Bitmap创建一个Canvas
        // 填充白色背景
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);
        // setAlpha must follow setColor, because setColor also replaces the alpha. Whatever alpha
        // the caller passed is therefore forced to half-transparent.
        paint.setColor(color);
        paint.setAlpha(128);
        // 画出水印内容
        Path path = new Path();
        // The text runs diagonally from the lower-left quarter point to the upper-right one. In a
        // 500 x 340 bitmap that is from (125, 255) up to (375, 85). Dividing before multiplying
        // truncates first, so 341 / 4 * 3 is 255.
        path.moveTo(bitmap.getWidth() / 4, bitmap.getHeight() / 4 * 3);
        path.lineTo(bitmap.getWidth() / 4 * 3, bitmap.getHeight() / 4);
        canvas.drawTextOnPath(water, path, 0, 0, paint);
        canvas.save();
        canvas.restore();
        File markFile = new File(AppDirs.tempPath + "/temp.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(markFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    return markFile.getPath();
                } catch (IOException e1) {
                }
            }
            return "";
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    return markFile.getPath();
                } catch (IOException e1) {
                }
            }
        }
        return "";
    }

    /**
     * One outline entry. level is the heading level from 1 to 9, pos is the entry's index among
     * the collected headings, and startOffset is the paragraph's start offset in the document.
     */
    public class WPDocumentStructureParam{
        private int level;
        private String text;
        private int pos;
        private long startOffset;

        public WPDocumentStructureParam(int level, String text, int pos, long startOffset) {
            this.level = level;
            this.text = text;
            this.pos = pos;
            this.startOffset = startOffset;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public long getStartOffset() {
            return startOffset;
        }

        public void setStartOffset(long startOffset) {
            this.startOffset = startOffset;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Maps a file name ending to a numeric file type. Each legacy and template extension shares a
     * code with its counterpart, for example doc and wps both give 4. Matching is case-sensitive
     * on the raw ending. Names matching none of these give -1.
     */
    public int getFileTypeByName(String name) {
        if(name.endsWith("ppt"))
            return 6;
        else if(name.endsWith("pptx"))
            return 29;
        else if(name.endsWith("xls"))
            return 5;
        else if(name.endsWith("xlsx"))
            return 27;
        else if(name.endsWith("doc"))
            return 4;
        else if(name.endsWith("docx"))
            return 28;
        else if(name.endsWith("dps"))
            return 6;
        else if(name.endsWith("dpt"))
            return 29;
        else if(name.endsWith("et"))
            return 5;
        else if(name.endsWith("ett"))
            return 27;
        else if(name.endsWith("wps"))
            return 4;
        else if(name.endsWith("wpt"))
            return 28;

        return -1;
    }

    /**
     * 获取跳转页信息：{文档类型, 当前页, 总页数}，不支持的类型返回null
     */
    public Object getGotoPageNumber() {
        Object[] pageInfo = new Object[3];
        pageInfo[0] = applicationType;
        if (browserView != null) {
            if (applicationType == 1) {
                TextEditor editor = ((WordProcessor) iControl).getEditorView();
                pageInfo[1] = browserView.getPageIndex();
                pageInfo[2] = editor.getPageCount();
            } else if (applicationType == 2) {
                pageInfo[1] = browserView.getPageIndex() + 1;
                pageInfo[2] = ((PresentationView) iControl).getPresentation().getSlideCount();
            } else {
                return null;
            }
        } else {
            if (applicationType == 1) {
                TextEditor editor = ((WordProcessor) iControl).getEditorView();
                pageInfo[1] = editor.getPageIndex(-1);
                pageInfo[2] = editor.getPageCount();
            } else if (applicationType == 2) {
                pageInfo[1] = ((PresentationView) iControl).getPresentation().getCurrentSlideIndex() + 1;
                pageInfo[2] = ((PresentationView) iControl).getPresentation().getSlideCount();
            } else {
                return null;
            }
        }
        return pageInfo;
    }

    /**
     * 标题获取规则
     *doc中  1-9：标题1 到 标题9
     */
    public void getWPDocumentStructureText() {
        if(wpDocumentStructureNodeList.size() > 0) {
            wpDocumentStructureNodeList.clear();
        }
        if (iControl == null) {
            return;
        }
        WordProcessor wordProcessor=(WordProcessor) iControl;
        WordControl wordControl=(WordControl) wordProcessor.getView();

        WPDocument wpDocument=(WPDocument) wordControl.getDocument();
        //设置事件监听
        if(!bSetDocumentListener) {
            bSetDocumentListener = true;
            wpDocument.addDocumentListener(new DocumentListener() {
                @Override
                public void insertUpdate(DocumentEvent event) {

                }

                @Override
                public void removeUpdate(DocumentEvent event) {

                }

                @Override
                public void changedUpdate(DocumentEvent event) {

                }

                @Override
                public void updateStructure(DocumentEvent paramEmoStructureEvent) {
                    // A structure change only queues a message; the rebuild happens later through
                    // documentChangeHandler.
                    Message message=new Message();
                    documentChangeHandler.sendMessage(message);
                }
            });
        }

        AttributeStyleManager attributeStyleManager= (AttributeStyleManager) wpDocument.getAttributeStyleManager();
        ParaAttrDecoder paraAttrDecoder=new ParaAttrDecoder();
        AttrDecoder attrDecoder=new AttrDecoder();
        long documentStartOffset=0L;
        int paragraphCount=wpDocument.getParagraphCount0(documentStartOffset);
        int pos=0;
        for (int i = 0; i < paragraphCount; i++) {
            ParagraphElement paragraph=wpDocument.getParagraph0(documentStartOffset,i);

            Attributes attr=paragraph.getAttributes();
            int paraLevel=attributeStyleManager.getParaLevel(attr);

            boolean isTitle=(paraLevel > 0) && (paraLevel < 10);
            if(!isTitle)
                continue;
            int specilaTpye=attributeStyleManager.getParaSpecialType(attr);

            // Only paragraphs whose special type is Integer.MIN_VALUE are kept as headings.
            if(specilaTpye != Integer.MIN_VALUE)
                continue;

            if( ScaleUtils.isInvisibleParagraph(wpDocument,attributeStyleManager,paraAttrDecoder,attrDecoder,paragraph))//非可显示文字
                continue;
            long offset=paragraph.getStartOffset(wpDocument);
            String str=wpDocument.getTextString(offset, paragraph.getEndOffset(wpDocument) - offset);
            // A heading paragraph that holds only its paragraph mark is left out of the outline.
            if(str.equals("\n")){
                continue;
            }
            WPDocumentStructureParam param=new WPDocumentStructureParam(paraLevel, str, pos, offset);
            // pos counts only kept headings, so it always equals the entry's index in the list.
            pos++;
            wpDocumentStructureNodeList.add(param);

        }
        // Listeners are notified only when at least one heading was found. When a document loses
        // all its headings, no update is sent.
        if (wpDocumentStructureNodeList.size()>0) {
            YozoApplication application = YozoApplication.getInstance();
            application.performActionFromApplication(483, wpDocumentStructureNodeList);
        }

    }

    public boolean getHideInkFlag() {
        return hideInk;
    }

    public HtmlReadView getHtmlReadView() {
        return htmlReadView;
    }

    public int getIHeight() {
        return iHeight;
    }


    public InkConfig getIsfKit() {
        return isfKit;
    }

    /**
     * 获取缓存长图文件
     */
    public File getLongPicFileFile(String name) {
        if (isShareAndUnSave) {
            if (longPicFilePath != null) {
                File file = new File(longPicFilePath);
                if (file.exists()) {
                    file.delete();
                    longPicFilePath = null;
                }
            }
        }
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd");
        }
        String dateString = dateFormat.format(new Date());
        name = name + "_" + dateString + "_";
        try {
            longPicImageFile = File.createTempFile(name, ".png", file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return longPicImageFile;
    }

    /**
     * 获取长图路径
     */
    public String getLongPicFilePath() {
        return longPicFilePath;
    }

    /**
     * 获取以长图形式发布的GridView
     */
    public GridView getLongPicGridView() {
        return longPicGridView;
    }

    /**
     * 获取以长图形式发布的ProgressBar
     */
    public ProgressBar getLongPicProgressBar() {
        return longPicProgressBar;
    }

    /**
     * 获取以长图形式发布的底部View
     */
    public View getLongPictureView() {
        return longPictureView;
    }

    public MainControl getMainControl() {
        return mainControl;
    }
    public int getMsFileType() {
        return msFileType;
    }

    /**
     * 从当前看到的页开始，获得后一页的text
     */
    public String getNextPageText() {
        int nextPage=getCurrentPageIndex()+1;
        return getPageText(nextPage);
    }

    public void getODoc(OfficeDocument doc) {
        oDoc = doc;
    }

    /**
     * 获取打开的文件
     */
    public File getOpenFile() {
        if (this.msFileType == 8 && openFilePath != null) {
            return new File(openFilePath);
        } else {
            DocumentBinder binder = getActiveBinder();
            if (binder != null) {
                return binder.getDocument().getFile();
            }
            return null;
        }
    }

    /**
     * Created lazily from the current view width and height. Later size changes do not affect a
     * rectangle that already exists.
     */
    public Bounds getPGPlayRectangle() {
        if (pgPlayRectangle == null) {
            int w = getViewWidth();
            int h = getIHeight();
            pgPlayRectangle = new Bounds(0, 0, w, h);
            return pgPlayRectangle;
        } else {
            return pgPlayRectangle;
        }
    }

    /**
     * 获取总页数(ppt获取的是幻灯片数目，表格获取的是工作表数目)
     */
    public int getPageCount() {
        int pageNumber = -1;
        String[] sheetName;
        if (applicationType == 1) {
            WordProcessor worProcessor = (WordProcessor) getApplicationPane();
            if(worProcessor!=null) {
                pageNumber = ScaleUtils.getPageCount(worProcessor.getEditorView());
            }
        } else if (applicationType == 2) {

            PresentationView presentationView = (PresentationView) getApplicationPane();
            PBDocument model = presentationView.getPresentation();
            pageNumber = model.getSlideCount();
        } else if (applicationType == 0) {

            TableView activeTable = getActiveTable();
            if (activeTable != null) {
                sheetName = activeTable.getSheetTabBar().getSheetsName();
                if (sheetName != null)
                    pageNumber = sheetName.length;
            }
        }
        return pageNumber;
    }

    /**
     * 获取文字文档所有页面的区域
     */
    public RectF[] getPageInfos() {
        if (iControl == null || !(iControl instanceof WordProcessor)) {
            return null;
        }
        ArrayList<RectF> rects = new ArrayList<RectF>();
        WordProcessor worProcessor = (WordProcessor) iControl;
        SheetManager sc = SheetManager.getInstance();
        INode iRoot = (INode) sc.getIRoot(worProcessor.getEditorView().getDocument(), 10);
        if (iRoot != null) {
            WordRootView rootNode = (WordRootView) iRoot;
            INode parent = rootNode.getChildView();
            while (parent != null) {
                PageView2 pageNode = (PageView2) parent;
                rects.add(new RectF(pageNode.getX(), pageNode.getY(), pageNode.getX() + pageNode.getWidth(), pageNode.getY() + pageNode.getHeight()));
                parent = pageNode.getNextView();
            }

            if (rects.size() > 0) {
                return rects.toArray(new RectF[0]);
            }
        }
        return null;
    }

    /**
     * 获取文字和演示页面的text
     *
     * @param pageIndex 页码，小于0时取当前页
     * @return 指定页的文字
     */
    public String getPageText(int pageIndex) {
        if(pageIndex>getPageCount())
        {
            return "";
        }
        String text = "";
        if (this.applicationType == 1) {
            // A negative index means the current page for word documents, and the active slide for
            // presentations.
            if(pageIndex<0){
                pageIndex=getCurrentPageIndex();
            }
            WordProcessor worProcessor = (WordProcessor) iControl;
            TextEditor editor=worProcessor.getEditorView();

            PageSpan pagePos=ScaleUtils.getPageSpan(editor, pageIndex,false);
            if(pagePos==null)
            {
                return "";
            }
            long startOffset=pagePos.getStartOffset(editor.getDocument());
            long endOffset=pagePos.getEndOffset(editor.getDocument());

            text=TextExtractor.getText(editor,startOffset,endOffset);

        } else if (this.applicationType == 2) {
            PBDocument model = ((PresentationView) iControl).getPresentation();
            DrawObject[] objects=null;

            if(pageIndex>=0){
                objects = model.getSlide(pageIndex).getObjects();
            }else{
                objects = model.getActiveSlide().getObjects();
            }
            if (objects != null) {
                // Slide text objects are concatenated in object order with no separator.
                // Spreadsheets always give "".
                for (DrawObject object : objects) {
                    if (object.getContent() instanceof TextObject) {
                        TextObject textObject = (TextObject) object.getContent();
                        text += textObject.getTextString();
                    }
                }
            }
        }
        return text;
    }

    /**
     * 获取当前播放标记
     */
    public boolean getPalySymbol() {
        return pgPlay;
    }

    /**
     * 获取是否正在播放
     */
    public boolean getPlayFlag() {

        if (applicationType == 2) {
            PresentationView presentationView = (PresentationView) iControl;
            PBDocument model = presentationView.getPresentation();
            if (model.getCurrentSlideIndex() != model.getSlideCount() - 1
                    || !model.getSlideShow().isFinished()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前幻灯片视图，没有时返回null
     */
    public SlideView getPptSlideView() {
        if (shapeMediator == null)
            return null;
        else
            return (SlideView) shapeMediator.getView();
    }

    /**
     * 获取PPtView
     */
    public PresentationView getPresentationView() {
        return pview;
    }

    public String getReturnValue() {
        if (!isOA())
            return null;
        return returnValue;
    }

    public int getSStoPdfType() {
        return SStoPdfType;
    }

    /**
     * Built once from the first known width and height and reused after that.
     */
    public Size getScreenSize() {
        if (screenSize == null) {
            screenSize = new Size(iWidth, iHeight);
        }
        return screenSize;
    }

    public boolean getScrollFlag() {
        return scrollFlag;
    }

    /**
     * 获取工作视图的x坐标
     */
    public int getScrollViewX() {
        // Returns -1 when the pane is neither a word view nor a spreadsheet.
        int x = -1;
        if (iControl.getView() instanceof WordControl) {
            x = ((WordControl) iControl.getView()).getScrollX();
        } else if (applicationType == 0) {
            x = getActiveTable().getScrollX();
        }
        return x;
    }

    /**
     * 获取工作视图的y坐标
     */
    public int getScrollViewY() {
        int y = -1;
        if (iControl.getView() instanceof WordControl) {
            y = ((WordControl) iControl.getView()).getScrollY();
        } else if (applicationType == 0) {
            y = getActiveTable().getScrollY();
        }
        return y;
    }

    public List getSelectLongPicList() {
        return selectLongPicList;
    }

    /**
     * Returns null for a null key, a missing table or an unregistered key.
     */
    public Object getService(Object key) {
        if (serviceTable == null) return null;
        if (key == null) return null;
        Object service = null;
        if (serviceTable.containsKey(key)) {
            service = serviceTable.get(key);
        }
        return service;
    }

    /**
     * When the mediator reports one of the listed modes and bit 0 of shapeMode is clear, shapeMode
     * is replaced by 1. This drops any other bits, and shapeType is reset to match.
     */
    public int getShapeMode() {
        EditController mediator = getActiveMediator();
        if (mediator != null) {
            int yutongType = mediator.getYutongMode();
            if ((yutongType == 1 || yutongType == 3 || yutongType == 5 || yutongType == 7) && (shapeMode & 1) == 0) {

                shapeMode = 1;
                shapeType = new int[]{1, 0, 5};
            }
        }
        return shapeMode;
    }

    public int[] getShapeType() {
        return shapeType;
    }

    /**
     * 获取当前页码
     *
     * @return 格式：当前页码/总页码
     */
    public String getShowPageNumber() {
        if (browserView != null) {

            if (applicationType == 1) {
                WordProcessor worProcessor = (WordProcessor) iControl;
                TextEditor editor = worProcessor.getEditorView();
                return editor.getPageIndex(browserView.getPageIndex()) + "/" + editor.getPageCount();
            } else if (applicationType == 2) {
                return (browserView.getPageIndex() + 1) + "/" + ((PresentationView) iControl).getPresentation().getSlideCount();
            } else {
                return "";
            }
        } else {

            if (applicationType == 1) {
                WordProcessor worProcessor = (WordProcessor) iControl;
                TextEditor editor = worProcessor.getEditorView();

                return editor.getPageIndex(-1) + "/" + editor.getPageCount();
            } else if (applicationType == 2) {
                return (((PresentationView) iControl).getPresentation().getCurrentSlideIndex() + 1) + "/" + ((PresentationView) iControl).getPresentation().getSlideCount();
            } else {
                return "";
            }
        }
    }

    /**
     * 获取指定幻灯片的备注
     */
    public String getSildeNote(int position) {
        if (activeView instanceof PresentationView) {
            return ((PresentationView) activeView).getNote(position);
        }
        return "";
    }

    /**
     * 获取长图缓存中的图片
     */
    public File getSinleImagesFile(String fileTitle, String folderPath, int index) {
        if (isShareAndUnSave) {
            if (longPicFilePath != null) {
                File file = new File(longPicFilePath);
                if (file.exists()) {
                    file.delete();
                    longPicFilePath = null;
                }
            }
        }
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            String imagePath = file + "/" + fileTitle + "_" + folderPath + "_" + index + ".png";
            longPicImageFile = new File(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return longPicImageFile;
    }

    /**
     * Returns 0 unless a presentation with a loaded model is active.
     */
    public int getSlideCount() {
        if (applicationType == 2 && activeView != null && ((PresentationView) activeView).getPresentation() != null) {
            return ((PresentationView) activeView).getPresentation().getSlideCount();
        }
        return 0;
    }

    public boolean getTableEditFlag() {
        if (applicationType == 0) {
            TableView activeTable = getActiveTable();
            if (activeTable != null && activeTable.isEditing()) {
                return true;
            }
        }
        return false;
    }


    public String getTempFilePath() {
        return AppDirs.getPath(6);
    }

    /**
     * 获取文档大纲文件目录索引
     */
    public int getTitleIndex() {
        return titleIndex;
    }

    /**
     * 获取当前的页面高度
     */
    public int getTotalHeight() {
        int totalHeight = 0;
        if (iControl instanceof WordProcessor) {
            totalHeight = ((WordControl) ((WordProcessor) iControl).getView()).getWordHeight();
        } else if (iControl instanceof TablePane) {
            TableView table = (TableView) iControl.getView();

            int maxRow = table.getActiveSheet().getUsedRange().getLastRow();
            DrawObject[] excList = ((ObjectView) getActiveMediator().getView()).getCurrentObjects();
            // 图形对象可能超出数据区域
            if (excList != null) {
                for (int i = 0; i < excList.length; i++) {
                    maxRow = Math.max(excList[i].getEndRow(), maxRow);
                }
            }

            totalHeight = (int) Math.max(table.getRowsHeight(0, maxRow), getViewHeight() * 1.3);
        } else return -1;
        // Multiplying before dividing by 100 keeps integer precision. Other pane types have
        // already returned -1.
        totalHeight = totalHeight * getZoom() / 100;
        return totalHeight;
    }

    /**
     * 获取当前的页面宽度
     */
    public int getTotalWidth() {
        int totalWidth = -1;
        if (iControl instanceof WordProcessor) {
            totalWidth = ((WordControl) ((WordProcessor) iControl).getView()).getWordWidth();
        } else if (iControl instanceof TablePane) {
            TableView table = (TableView) iControl.getView();

            int maxColumn = table.getActiveSheet().getUsedRange().getLastColumn();
            DrawObject[] excList = ((ObjectView) getActiveMediator().getView()).getCurrentObjects();
            if (excList != null) {
                for (int i = 0; i < excList.length; i++) {
                    maxColumn = Math.max(excList[i].getEndColumn(), maxColumn);

                }
            }
            // Same rule as getTotalHeight: used columns are extended by drawing objects, with a
            // floor of 1.3 times the view width.
            totalWidth = (int) Math.max(table.getColumnsWidth(0, maxColumn), getViewWidth() * 1.3);
        } else return -1;
        totalWidth = totalWidth * getZoom() / 100;
        return totalWidth;
    }

    public String getUploadURL() {
        return uploadURL;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return iWidth;
    }
}
