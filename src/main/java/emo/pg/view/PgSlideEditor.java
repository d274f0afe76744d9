/*
 * Carries out editing commands on one presentation model for its presentation view. These commands
 * insert, duplicate and delete slides, import design templates and masters, add, replace or remove
 * shape animations, format the text of selected objects, and change page setup, transitions and
 * hidden flags. doAction is the dispatcher: it maps numeric command ids onto these methods and
 * onto chart, table, find-replace and clipboard helpers. Most changing paths first alter the
 * model, then wrap the change in an undo edit handed to fireUndoableEditUpdate, then fire a
 * ModelChangeEvent or state event so the views refresh. Two pieces of state are shared: the
 * animation methods reload shapeGroupHolder and shapeGroup from the current page before using
 * them, and beginObjectEdit stores pendingObject for the later picture, table or delete commands.
 */
package emo.pg.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import com.syrotro.office.base.R;

import emo.api.common.ApplicationInfo;
import emo.api.common.ApplyScope;
import emo.api.common.SlideField;
import emo.model.event.change.ModelChangeEvent;
import emo.api.common.event.ModelUpdateEvent;
import emo.api.shape.DrawObject;
import emo.api.object.EditorView;
import emo.api.shape.Mediator;
import emo.model.shape.ObjectContent;
import emo.simpletext.model.AttributeSet;
import emo.api.text.model.TextDocument;
import emo.api.text.model.TextUndoManager;
import emo.api.text.editor.Caret;
import emo.content.EditableContent;
import emo.basic.TableProperty;
import emo.basic.slide.Background;
import emo.basic.slide.CopyData;
import emo.basic.slide.SlideLayout;
import emo.basic.table.BorderInfo;
import emo.chart.control.ChartControl;
import emo.chart.model.ChartContent;
import emo.commonkit.AttrUtil;
import emo.commonkit.SheetKey;
import emo.commonkit.SheetUtil;
import emo.commonkit.comment.Comment;
import emo.data.anim.effect.EffectTable;
import emo.doors.ObjectCopier;
import emo.doors.PropertySet;
import emo.doors.Workbook;
import emo.doors.config.Options;
import emo.doors.undo.CompoundEdit;
import emo.doors.undo.DocUndoManager;
import emo.doors.undo.UndoableEdit;
import emo.graphics.StateEvents;
import emo.shape.warp.ArrayModel;
import emo.graphics.control.DeleteFlag;
import emo.shape.warp.EditController;
import emo.shape.warp.ObjectUtil;
import emo.graphics.control.undo.InsertObjectsEdit;
import emo.graphics.shape.GroupObject;
import emo.graphics.shape.SolidObject;
import emo.helper.EditorFinder;
import emo.core.ModelLookup;
import emo.helper.PgHelper;
import emo.helper.ViewRefresher;
import emo.main.FileHelper;
import emo.main.MainApp;
import emo.main.MainTool;
import emo.main.SystemConfig;
import emo.main.YozoApplication;
import emo.pg.action.ColorAction;
import emo.pg.action.InfoAction;
import emo.pg.view.Projector;
import emo.pg.copy.CopyHelper;
import emo.pg.copy.SlideCopier;
import emo.pg.copy.SlidePaster;
import emo.pg.model.ModelHelper;
import emo.pg.model.PresentationModel;
import emo.pg.model.shape.ShapeAnimation;
import emo.pg.model.slide.AnimationHolder;
import emo.pg.model.slide.AnimationList;
import emo.pg.model.slide.BasePage;
import emo.pg.model.slide.BlankTemplate;
import emo.pg.model.slide.MasterPage;
import emo.pg.model.slide.Slide;
import emo.pg.model.slide.SlideNote;
import emo.pg.model.slide.SlideSwitch;
import emo.pg.ptext.ApplyAttrToShape;
import emo.pg.ptext.PModelUtil;
import emo.pg.ptext.PStyle;
import emo.pg.ptext.PUtilities;
import emo.pg.ptext.PgFindReplace;
import emo.pg.ptext.TextAnimUtilities;
import emo.pg.undo.AnimationUndo;
import emo.pg.undo.ApplyAttrUndo;
import emo.pg.undo.BackgroundUndo;
import emo.pg.undo.ChangeMasterUndo;
import emo.pg.undo.DeleteSlideUndo;
import emo.pg.undo.HideSlideUndo;
import emo.pg.undo.InsertMasterUndo;
import emo.pg.undo.InsertSlideUndo;
import emo.pg.undo.NumberFormatUndo;
import emo.pg.undo.ObjectEditUndo;
import emo.pg.undo.PageSetupUndo;
import emo.pg.undo.RemoveMasterUndo;
import emo.pg.undo.SlideFocusUndo;
import emo.pg.undo.SlideSelectionUndo;
import emo.pg.undo.SlideSwitchUndo;
import emo.pg.undo.StartNumberUndo;
import emo.pg.undo.TemplateUndo;
import emo.resource.text.note.NoteStrings;
import emo.resource.text.page.PageSetupStrings;
import emo.simpletext.control.EditorActions;
import emo.simpletext.editor.TextEditor;
import emo.simpletext.control.UnitConverter;
import emo.simpletext.model.ComposeElement;
import emo.common.text.document.DocumentEvent;
import emo.simpletext.model.STAttrStyleManager;
import emo.simpletext.model.SimpleAttrSet;
import emo.system.Messages;
import emo.system.link.ClipBoard;
import emo.system.link.ClipData;
import emo.system.link.undo.LinkUndoFactory;
import emo.table.model.TableBuilder;
import emo.wp.control.TextActionManager;
import emo.wp.control.TextObject;
import emo.wp.control.WPEditor;
import emo.wp.model.WPDocument;
import emo.wp.model.WordContent;
import emo.wp.pastelink.PasteLink;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * 此类是演示文档的编辑操作类
 */
public final class PgSlideEditor {

    /**
     * Owning view. It supplies the current focus view, the outline, note, slide and normal panes,
     * the projector and the undo manager used by the undo and redo commands.
     */
    private PresentationView host;
    /**
     * Presentation being edited. Slides, masters and animations are changed on it, and undo edits
     * and change events are fired through it.
     */
    private PresentationModel model;
    private PgFindReplace findReplace;              // 自定义查找替换类
    /**
     * Mediator of the host view, cast to EditController in the constructor and never reassigned.
     * It gives the current object selection, the slide view's edit mode and the text-box
     * formatting calls used by the setFont and alignment methods.
     */
    private EditController mediator;

    /**
     * Set only by doAction command 629 and returned by isSlideChanged.
     */
    private boolean slideChanged;

    /**
     * Animation list of the current page. The animation methods reload it from shapeGroupHolder
     * before reading it, and applyAnimStep adds entries to it, so it must be loaded before
     * applyAnimStep is called.
     */
    private AnimationList shapeGroup;

    /**
     * Holder of the current page's animations. It supplies the order and state data that
     * AnimationUndo records before and after a change, and the text that applyAnimation checks for
     * shapes.
     */
    private AnimationHolder shapeGroupHolder;

    /**
     * Set at the start of the duplicate branch of insertSlide and cleared on both of its normal
     * exits, so a second duplicate request that arrives while one is running is ignored.
     */
    private boolean duplicatingSlides;              // 判断是否正在插入的状态

    private int findIndex = 0;

    /**
     * Static, so the flag is shared by every editor instance rather than held per presentation.
     * setSuppressEvents writes it and isEventsSuppressed exposes it.
     */
    private static boolean sEventsSuppressed;       // 事件抑制

    /**
     * Object waiting for content. beginObjectEdit stores it; doAction commands 251 and 252 hand it
     * to insertPicture and insertTable, which clear it afterwards, and command 548 deletes it when
     * no text editor is active.
     */
    private DrawObject pendingObject;
    /**
     * Set true by command 521 and false by command 522.
     */
    private boolean pendingFlag = false;

    /**
     * Caches the host's mediator once. The cast requires the host to return an EditController.
     */
    protected PgSlideEditor(PresentationView host, PresentationModel model) {
        this.host = host;
        this.model = model;
        this.mediator = (EditController) host.getMediator();
    }

    /**
     * 给选中的对象设置文本属性
     */
    public static UndoableEdit applyTextAttrToObjects(EditorView editorView, DrawObject[] textObjects, AttributeSet attrs, int type, TextUndoManager undo, String name) {
        // Applies attrs to the whole text of each object in textObjects, and when an undo manager
        // is given, brackets all the changes as one ApplyAttrUndo. type is passed to
        // applyAttrToText, where 0 means character attributes and 1 means paragraph attributes. A
        // null array returns null. Otherwise the array must hold at least one element, because its
        // first element supplies the sheet, the model and the theme key. The ApplyAttrUndo is
        // returned even when undo is null.
        if (textObjects == null) {
            return null;
        }

        /*
         * 字体颜色要单独考虑主题, 所以要传递book&sheet
         * */
        PresentationModel pModel;

        // The key built from the first object's sheet is stored on the undo and used for every
        // object in the array.
        PropertySet ps = textObjects[0].getSheet();

        pModel = (PresentationModel) ModelLookup.getModel(ps);
        String sheetName = ps.getBook().getName().intern();

        char sheetIndex = (char) ps.getSheetInfo().getIndex();

        // The sheet index, cast to a char, is put in front of the interned book name, and
        // SheetKey.PREFIX goes in front of that. For sheet index 2 and book name N, the key is
        // PREFIX + (char) 2 + N.
        sheetName = (sheetIndex + sheetName).intern();
        String bookSheet = SheetKey.PREFIX + sheetName;

        String[] bookSheetFlag = {bookSheet};

        // The undo is created before any text changes, and it gets the key so that font colour can
        // be resolved against the theme.
        ApplyAttrUndo applyAttrUndo = new ApplyAttrUndo(pModel, textObjects);
        applyAttrUndo.setBookSheetFlag(bookSheetFlag);

        // begin and end bracket every change made in the loop. With a null manager neither call
        // runs, but the text is still changed.
        if (undo != null) {
            undo.begin(applyAttrUndo);
        }

        for (int i = 0; i < textObjects.length; i++) {
            // For a group, only its selected children are changed when any are selected; otherwise
            // every child is changed. Children without text content are skipped. Group children
            // are refreshed without the dolayout call that a plain text object gets below.
            if (textObjects[i].isGroup()) {
                GroupObject groupObject = (GroupObject) textObjects[i];
                DrawObject[] objs = groupObject.getSelectedChildren();
                if (objs == null) {
                    objs = groupObject.getChildren();
                }
                for (int k = 0; k < objs.length; k++) {
                    ObjectContent content = objs[k].getContent();
                    if (content instanceof TextObject) {
                        applyAttrToText((TextObject) content, attrs, type, undo, name);
                        ViewRefresher.refresh(objs[k], editorView, 1);
                    }
                }
            } else {
                ObjectContent content = textObjects[i].getContent();
                if (content instanceof TextObject) {
                    TextObject textObject = (TextObject) content;
                    applyAttrToText(textObject, attrs, type, undo, name);
                    textObject.dolayout();
                    ViewRefresher.refresh(textObjects[i], editorView, 1);
                }
            }
        }

        // 此处用于撤消后, 编辑框发现状态不同步的bug.
        if (name != null) {
            // The state event and the mediator sync run only when a name is given. Undo-driven
            // callers that pass a null name skip them.
            if (pModel != null) {
                pModel.fireStateChangeEvent(StateEvents.create(pModel.getSlideMediator().getView(), textObjects, true));
            }

            editorView.getMediator().synchronizeState(textObjects);
        }

        // Closing the bracket under name and passing the manager to MainApp updates the
        // application's undo state. The cast requires the manager to be a DocUndoManager.
        if (undo != null) {
            undo.end(name);
            MainApp mainApp = MainApp.getInstance();
            mainApp.updateUndo((DocUndoManager) undo);
        }

        return applyAttrUndo;
    }

    /**
     * Copies the designs of a template model into this model's master sheet, from design index 1
     * to the last, and returns one InsertMasterUndo covering all of them. It returns null when the
     * template has one design or none. Each copy is flagged as imported. When a design has a
     * linked master, that master is copied too and linked to the new copy.
     */
    private UndoableEdit duplicateSlides(PresentationModel old) {
        int oldPageCount = old.getDesignCount();
        if (oldPageCount <= 1) {
            return null;
        }
        // insertIndex is the master index read before anything is inserted. The undo range runs
        // from it through oldPageCount + insertIndex - 1, so with 3 designs and master index 2 it
        // spans 2 to 4.
        PropertySet ps = model.getMasterSheet();
        int insertIndex = model.getMasterIndex();
        Vector<MasterPage> v = new Vector<MasterPage>();
        int pos;

        for (int i = 1; i < oldPageCount; i++) {
            MasterPage oldPage = old.getDesign(i);
            // Each copy gets a fresh master id and is put at the current end of the master list. A
            // linked layout gets its own id and goes directly after its main copy.
            pos = model.nextMasterId();
            MasterPage newPage = ModelHelper.copyMaster(oldPage, ps, pos);

            newPage.setImported(true);
            v.add(newPage);

            int masterCount = model.getMasterCount();
            model.insertMaster(masterCount, pos);
            if (oldPage.getLinkedMaster() != null) {
                pos = model.nextMasterId();
                MasterPage newLayout = ModelHelper.copyMaster(oldPage.getLinkedMaster(), ps, pos);

                masterCount++;
                model.insertMaster(masterCount, pos);

                newLayout.setImported(true);
                newPage.setLinkedMaster(newLayout);
                v.add(newLayout);
            }
        }

        MasterPage[] pages = v.toArray(new MasterPage[v.size()]);

        return new InsertMasterUndo(model, pages, insertIndex, oldPageCount + insertIndex - 1);
    }

    /**
     * importTemplate 导入模板, 如果已经存在,则直接返回
     */
    private MasterPage importTemplate(Object catalog, CompoundEdit undo) {
        // Imports the design template named by catalog and returns the master that slides should
        // switch to. The lookup key is the text after the last '/', so "dir/a.eit" looks for
        // "a.eit". A template already in the model is returned without adding any undo. The blank
        // template file takes a separate path that adds a BlankTemplate. Any other file is loaded,
        // its master 0 is copied, scaled and appended, and the undo edits go into the given
        // compound edit.
        String cat = String.valueOf(catalog);
        String suffix = cat.substring(cat.lastIndexOf("/") + 1);
        MasterPage template = ModelHelper.findTemplate(model, suffix);
        if (template != null) {
            return template;
        }

        if (!suffix.equals("空白.eit")) {

            // Loads the template's property sheet and prepares its book before its model is looked
            // up and attached. flushSheet flushes that book again at the end.
            PropertySet propertySet = FileHelper.getPGTemplateSheet(host.getContext(), cat);
            propertySet.getBook().prepare();

            PresentationModel templateModel = (PresentationModel) ModelLookup.getModel(propertySet);

            templateModel.attachSheet(propertySet);

            // The message is shown only when the template has more than one design. A reply of 0
            // means duplicateSlides will also copy the other designs after the main import.
            boolean duplicate = templateModel.getDesignCount() > 1 && Messages.show("q50959") == 0;
            MasterPage slide = templateModel.getMaster(0);

            PropertySet ps = model.getMasterSheet();
            /*
             * 取当前幻灯片的版式,没有当前幻灯片时取默认母版
             * */
            MasterPage layOut;
            if (model.getCurrentSlide() != null) {
                layOut = model.getCurrentSlide().getMaster();
            } else {
                layOut = model.getDefaultMaster();
            }
            // If the chosen layout is a title master, its linked master is used as the base
            // instead.
            if (layOut.isTitleMaster()) {
                layOut = layOut.getLinkedMaster();
            }

            /*
             * 设置属于模板的标识
             * */
            slide.setTemplate(true);

            /*
             * 复制模板作为对象
             * */
            int index = model.nextMasterId();
            // A copy of the template master is what goes into this model, under the id reserved
            // just above. copyMasterObjects then gives the copy the drawing objects of the source
            // master.
            MasterPage template1 = ModelHelper.copyMaster(slide, ps, index);
            SlideMediator slideMediator = model.getSlideMediator();
            slideMediator.copyMasterObjects(slide, template1);

            /*
             * 当前幻灯片的宽或高与模板的宽或高不同时，需要对模板进行缩放
             * */
            float xRatio = (float) model.getSlideWidth() / templateModel.getSlideWidth();
            // The ratios scale the copy to this presentation's slide size. With a 960-wide slide
            // and a 720-wide template, xRatio is 960 / 720 = 1.333; equal sizes give 1.
            float yRatio = (float) model.getSlideHeight() / templateModel.getSlideHeight();
            template1.scale(xRatio, yRatio, model.getSlideMediator().getView());

            /*
             * 添加到集合
             * */
            int insertIndex = model.getMasterCount();
            // The copy is appended at the end of the master list. insertIndex is also the position
            // recorded in the undo.
            model.insertMaster(insertIndex, index);

            // The base master is set, and the master applied, before refreshLayout runs, so the
            // layout is computed against the base chosen above.
            template1.setBaseMaster(layOut);

            PModelUtil.applyMaster(template1);

            template1.refreshLayout();

            MasterPage[] array;

            // If the template master is a main master with a linked layout, that layout is copied
            // as well. The copy is inserted right after the main copy, linked to it in both
            // directions, scaled by the same ratios and given the same base. Both copies go into
            // one undo.
            if (slide.isMainMaster() && slide.getLinkedMaster() != null) {

                MasterPage fatherLayout = slide.getLinkedMaster();
                fatherLayout.setTemplate(true);
                index = model.nextMasterId();

                MasterPage child = ModelHelper.copyMaster(fatherLayout, ps, index);
                slideMediator.copyMasterObjects(fatherLayout, child);

                int childIndex = model.getMasterCount();
                model.insertMaster(childIndex, index);
                template1.setLinkedMaster(child);
                child.setLinkedMaster(template1);
                child.scale(xRatio, yRatio, model.getSlideMediator().getView());

                child.setBaseMaster(layOut);
                PModelUtil.applyMaster(child);

                child.refreshLayout();

                array = new MasterPage[]{template1, child};
            } else {
                array = new MasterPage[]{template1};
            }

            // The undo records the master index from before the import together with the position
            // where the copies were appended.
            int masterIndex = model.getMasterIndex();
            undo.addEdit(new InsertMasterUndo(model, array, masterIndex, insertIndex));
            // duplicateSlides returns null for a single design, but it only runs here when the
            // template has more than one.
            if (duplicate) {
                undo.addEdit(duplicateSlides(templateModel));
            }
            flushSheet(propertySet);
            return template1;
        }
        /*
         * 空白模板需要特殊处理
         * */
        int masterIndex = model.getMasterIndex();
        // Blank template: the undo takes the current master index and the master count read before
        // addBlankMaster as the insert position.
        int insertIndex = model.getMasterCount();

        BlankTemplate blank = new BlankTemplate();
        model.addBlankMaster(blank);
        blank.init();
        blank.setFileName(suffix);
        // The display name drops the last four characters of the file name, which are the
        // extension and its dot.
        blank.setName(suffix.substring(0, suffix.length() - 4));
        undo.addEdit(new InsertMasterUndo(model, blank, masterIndex, insertIndex));
        return blank;
    }

    /**
     * insertTable 插入一个表格
     *
     * @param row    行数
     * @param object 表格的DrawObject
     */
    private void insertTable(int row, DrawObject object) {
        // Fills the pending object with a table. It selects the object, opens it for editing, and
        // builds the table at the editor's selection start with the object's current width and
        // height. row goes into the first slot of the TableProperty int array; the other four
        // slots are 2. The style index comes from the SLIDE1 style of the master of the object's
        // page, so that page must be a Slide.
        float w = object.getWidth();
        float h = object.getHeight();
        object.setEditType(7);
        model.getSlideMediator().select(object, true);
        model.getSlideMediator().getView().beginEdit(object);
        WPEditor editor = (WPEditor) model.getSlideMediator().getView().getEditor();
        // View events are stopped for the table build and for the deletion below, and started
        // again before the caret is placed back at the insert position.
        editor.stopViewEvent();
        TextDocument doc = editor.getDocument();
        long editPos = editor.getSelectionStart();

        int type = model.getStyle().getStyleIndex("SLIDE" + String.valueOf(1), ((Slide) object.getPage()).getMaster());

        // After the table is built, one character is removed, just before the end of the area that
        // contains editPos.
        TableBuilder.insertTable(editPos, editor, new TableProperty(5, 5, 0, 0.0F, new int[]{row, 2, 2, 2, 2}), w, h, type);
        ((WPDocument) doc).deleteText(doc.getAreaEndOffset(editPos) - 1L, 1L);

        editor.startViewEvent();
        editor.getCaret().setDot(editPos);

        // The change is recorded as an ObjectEditUndo of edit type 13, and pendingObject is
        // cleared, so a later command 252 does nothing until beginObjectEdit stores a new object.
        ObjectEditUndo undo = new ObjectEditUndo(object, 13);
        model.fireUndoableEditUpdate(undo, "插入表格");
        pendingObject = null;
    }

    /**
     * 添加幻灯片
     *
     * @param showGraphic 判断是否要选择版式
     * @param nextIndex   版式类型, -1表示按插入位置决定
     */
    private void insertSlide(int cmd, boolean showGraphic, int nextIndex) {
        // cmd 0 inserts one new slide, and cmd 1 duplicates the selected slides through
        // insertSlideCopies. After either, the note pane and the normal view are refreshed. count
        // keeps the current index from before any change; it picks the neighbour's master and
        // identifies the slide that was current before, whose note may need its placeholder back.
        model.getCurrentIndex();
        int count = model.getCurrentIndex();
        model.getSlideMediator().deSelectAll();
        model.getSlideMediator().stopAll();
        int pager = model.getSlideCount();
        if (cmd == 0) {
            int pos;
            MasterPage style;
            int layoutType;
            // With slides present and nextIndex not 0, the new slide goes after the last selected
            // slide (or after the current slide), uses the current slide's master and gets layout
            // type 2. Otherwise it uses master 0's linked master, or master 0 when there is no
            // linked master. In that case it goes after the selection for nextIndex 0, or at
            // position 0 when the presentation is empty.
            if (pager != 0 && nextIndex != 0) {
                pos = nextSlideIndex();
                style = model.getSlide(count).getMaster();
                layoutType = 2;
            } else {
                style = model.getMaster(0).getLinkedMaster() != null
                        ? model.getMaster(0).getLinkedMaster()
                        : model.getMaster(0);
                if (nextIndex == 0) {
                    pos = nextSlideIndex();
                } else {
                    pos = 0;
                }
                layoutType = 0;
            }

            // In view type 0 the focused pane can override the defaults. In the thumbnail pane,
            // with focus view 0 and caret index -1, the slide is inserted at 0 with layout 0,
            // using the current slide's master (or master 0 with no slides) and moving from a main
            // master to its linked master.
            if (model.getViewType() == 0) {
                if (host.getCurrentFocusView() == 0) {
                    if (host.getCaretIndex() == -1 && host.isThumbnailFocused()) {
                        style = pager > 0 ? model.getCurrentSlide().getMaster() : model.getMaster(0);
                        if (style.isMainMaster() && style.getLinkedMaster() != null) {
                            style = style.getLinkedMaster();
                        }
                        pos = 0;
                        layoutType = 0;
                    }
                } else if (host.getCurrentFocusView() == 1
                        && pager > 0
                        && host.getOutlinePane().getSelectionArray() == null) {
                    // Outline focus, with no outline selection and at least one slide: if the
                    // caret sits at the start of the current slide's text and that paragraph is
                    // longer than one character, the new slide goes in at the current index,
                    // before the current slide, with layout type 2.
                    long caretPos = host.getOutlinePane().getCaret().getDot();
                    TextDocument doc = model.getOutlineDocument();
                    if (doc.getParagraph(caretPos).getLength(doc) > 1L
                            && caretPos == PUtilities.getCaretPositionBySlideIndex(count, doc)) {
                        pos = count;
                        layoutType = 2;
                    }
                }
            }

            /*
             * 创建幻灯片
             * */
            Slide slide = new Slide();
            // The undo is given the current index from before the insertion. The slide is inserted
            // at pos first, and only then are its master and layout set.
            InsertSlideUndo taf = new InsertSlideUndo(model, new Slide[]{slide}, count);
            model.insertSlide(pos, slide);

            // -1 means the layout type chosen above is used.
            if (nextIndex == -1) {
                nextIndex = layoutType;
            }

            /*
             * 为创建的幻灯片设置版式
             * */
            slide.setMaster(style.isTitleMaster() && nextIndex != 0 ? style.getLinkedMaster() : style);
            // A title master is replaced by its linked master unless the layout index is 0, so
            // only layout 0 is built directly on a title master.
            slide.initLayout(pos, nextIndex, true);
            model.setCurrentIndex(pos);
            model.setSelectedIndexes((int[]) null);
            if (model.getViewType() == 9) {
                /*
                 * 在备注页视图中插入幻灯片时,给slide添加备注页
                 * */
                new SlideNote().attach(model, slide);
            }

            // Event 103 is fired with the new slide's position.
            ModelChangeEvent mcRegister = new ModelChangeEvent(model, 103);
            mcRegister.setIndex(pos);
            model.fireModelChange(mcRegister);

            // The selection undo pairs the new position with a neighbour: pos - 1 when the slide
            // is now last, otherwise pos + 1. Inserting at 2 among 5 slides records {2, 3};
            // inserting last, at 5, records {5, 4}.
            model.getOutlineDocument().fireUndoableEditUpdate(new SlideSelectionUndo(model, new int[]{pos, pos == model.getSlideCount() - 1 ? pos - 1 : pos + 1}, false));
            model.getOutlineDocument().fireUndoableEditUpdate(new SlideFocusUndo(model, pos, false));

            // The two outline undo events are fired before the InsertSlideUndo itself.
            model.fireUndoableEditUpdate(taf, "新幻灯片");

            if (showGraphic && Options.isLayoutPromptEnabled()) {
                model.getViewType();
            }

        } else if (cmd == 1 && !duplicatingSlides) {
            duplicatingSlides = true;
            /*
             * 复制选中的幻灯片
             * */
            model.getSlideMediator().stopAll();
            // Duplicating needs a selection. Without one, the guard is reset and nothing else
            // happens.
            int[] selectedIndexes = model.getSelectedIndexes();
            if (selectedIndexes == null) {
                duplicatingSlides = false;
                return;
            }
            // Sorting puts the copies in slide order and makes the last element the highest
            // selected index, after which the copies are inserted.
            Arrays.sort(selectedIndexes);
            Slide[] slides = new Slide[selectedIndexes.length];
            for (int i = 0; i < selectedIndexes.length; i++) {
                slides[i] = model.getSlide(selectedIndexes[i]);
            }
            int currentView = model.getPresentationView().getCurrentFocusView();
            int insetIndex = selectedIndexes[selectedIndexes.length - 1];

            // editPos is where the outline text of the last selected slide ends, read before the
            // copies are inserted. With outline focus, the caret is later set there and dragged to
            // the end of the slide at the returned index, which selects the copies' outline text.
            long editPos = 0L;
            if (insetIndex >= 0) {
                long[] ps = new long[2];
                PgHelper.getSlideRange(model.getOutlineDocument(), insetIndex, ps);
                editPos = ps[1];
            }
            int index = insertSlideCopies(insetIndex, slides, false);
            TextEditor oView = model.getPresentationView().getOutlinePane();
            oView.startViewEvent();
            if (currentView == 1) {
                long[] ps = new long[2];
                PgHelper.getSlideRange(model.getOutlineDocument(), index, ps);
                Caret caret = oView.getCaret();
                if (caret != null) {
                    caret.setDot(editPos);
                    caret.moveDot(ps[1]);
                }
            }
            duplicatingSlides = false;
        }

        // Focus view 3, the note editor. If the previously current slide is a different slide and
        // its note is empty with a paragraph of length 1, the placeholder text is put back into
        // that paragraph before the new slide's note is shown.
        int currentView = host.getCurrentFocusView();
        if (currentView == 3) {
            TextEditor notePanel = PgHelper.getNoteEditor(model);
            Slide slide = model.getCurrentSlide();
            Slide oldSlide = model.getSlide(count);
            TextDocument doc = notePanel.getDocument();
            if (oldSlide != null && oldSlide != slide && oldSlide.isNoteEmpty()) {
                ComposeElement para = oldSlide.getNoteElement();
                if (para.getLength(doc) == 1L) {
                    long ps = para.getStartOffset(doc);
                    ((WPDocument) doc).insertText(ps, NoteStrings.PLACEHOLDER, doc.getLeaf(ps));
                }
            }
            PUtilities.updateNote(notePanel, slide.getNoteElement());

            // For an empty note, the new slide's note paragraph is cleared except for its last
            // character, and the caret is placed at the start of that paragraph.
            long start = slide.getNoteElement().getStartOffset(notePanel.getDocument());
            if (slide.isNoteEmpty()) {
                notePanel.remove(start,
                        slide.getNoteElement().getEndOffset(notePanel.getDocument()) - start - 1L);
                notePanel.startViewEvent();
            }
            notePanel.getCaret().setDot(start);
        } else if (model.getViewType() == 0) {
            // In view type 0, the note pane simply shows the current slide's note.
            PUtilities.updateNote(model.getPresentationView().getNotePane(), model.getCurrentSlide().getNoteElement());
        }

        /*
         * 第一张幻灯片插入普通视图时
         * */
        if (pager == 0 && currentView == 0 && model.getSlideCount() > 0) {
            // Runs only when the presentation had no slides before, focus view 0 is active and a
            // slide now exists. It updates the auto-shape manager with the single code 16384 and
            // an ArrayModel over the host mediator.
            ArrayModel arrayModel = new ArrayModel(host.getMediator());
            MainApp.getInstance().getMainControl().getAutoShapeManager().update(new int[]{16384}, arrayModel);
        }
        host.getNormalView().update(true);
    }

    /**
     * Flushes the template's book; a null sheet is ignored.
     */
    private void flushSheet(PropertySet propertySet) {
        if (propertySet != null) {
            propertySet.getBook().flush();
        }
    }

    /**
     * Sets effect and dir on info, resets its level to 0, and adds it to shapeGroup under the
     * object's id. Callers must load shapeGroup from the current page first.
     */
    private void applyAnimStep(DrawObject object, int effect, int dir, ShapeAnimation info) {
        info.setEffect(effect, dir);
        info.setLevel(0);
        shapeGroup.add(object.getId(), info);
    }

    /**
     * Copies the whole text of srcObj into targetObj when both hold text; otherwise it does
     * nothing. The source range is copied into the book of the clipboard store sheet that matches
     * ps's book index. The target range is moved to ps's text sheet before pasting. PasteLink's
     * target is set to targetObj only for the duration of the paste and reset to null afterwards.
     */
    private void copyTextContent(DrawObject srcObj, DrawObject targetObj, PropertySet ps) {
        if (srcObj.getContent() instanceof TextObject && targetObj.getContent() instanceof TextObject) {
            TextObject srcText = (TextObject) srcObj.getContent();
            TextObject targetText = (TextObject) targetObj.getContent();
            PropertySet textsheet = ps.getTextSheet();
            PropertySet srcSheet = ClipBoard.getClipBoard().getStore().getSheet(ps.getBookIndex());
            TextDocument srcDoc = srcText.getEWord().getDocument();
            ComposeElement srcRange = srcText.getRange();
            WordContent srcContent = (WordContent) srcDoc.copy(srcSheet.getBook(), srcRange);
            TextDocument targetDoc = targetText.getEWord().getDocument();
            ComposeElement targetRange = targetText.getRange();
            targetRange.setSheet(textsheet);
            PasteLink.setTarget(targetObj);
            targetDoc.paste(srcContent, targetRange);
            PasteLink.setTarget((DrawObject) null);
        }
    }

    /**
     * Runs only when the current page has more than one animation. It calls updateAnimations(1,
     * -1) when the object animated at position nIndex is a whole-object type, a text type, or of
     * type 1, 2, 3 or 10. The object is looked up by its id on the current page, so the entry must
     * belong to that page.
     */
    private void checkDeleteParagraph(AnimationList shapes, int nIndex) {
        if (model.getCurrentPage().getAnimationCount() > 1) {
            int drawType = model.getCurrentPage().getObjectById(shapes.getObjectId(nIndex)).getType();
            if (ModelHelper.isWholeObjectType(drawType) || ModelHelper.isTextType(drawType)
                    || drawType == 1 || drawType == 2 || drawType == 3 || drawType == 10) {
                model.getCurrentPage().updateAnimations(1, -1);
            }
        }
    }

    /**
     * For types 0, 1 and 2, sets direction mode 2 on the listed effects and leaves the mode
     * unchanged for any other effect of those types. Any other type gets direction mode 0. For
     * example, type 1 with effect 27 gives 2, type 0 with effect 5 changes nothing, and type 3
     * gives 0.
     */
    private void applyEffectSwitchByType(ShapeAnimation info, int type, int effect) {
        switch (type) {
            case 0: {
                switch (effect) {
                    case 20:
                    case 23:
                    case 33:
                    case 41:
                    case 42:
                    case 43:
                        info.setDirectionMode(2);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1: {
                switch (effect) {
                    case 13:
                    case 25:
                    case 20:
                    case 21:
                    case 22: {
                        info.setDirectionMode(2);
                        break;
                    }
                    case 27:
                    case 28: {
                        info.setDirectionMode(2);
                        break;
                    }
                }
                break;
            }
            case 2: {
                switch (effect) {
                    case 20:
                    case 24:
                    case 33:
                    case 41:
                    case 42:
                    case 43:
                        info.setDirectionMode(2);
                        break;
                }
                break;
            }
            default: {
                info.setDirectionMode(0);
                break;
            }
        }
    }

    /**
     * 给文本对象的整个范围设置属性
     */
    public static void applyAttrToText(TextObject textObject, AttributeSet attrs, int type, TextUndoManager undo, String name) {
        // Applies attrs across the object's full text range, from getStartOffset to getEndOffset,
        // between beginEditDoc and endEditDoc. type selects the operation: 0 sets character
        // attributes through the editor's action manager, 1 sets paragraph attributes, 2 sets a
        // character style and 3 a paragraph style based on attrs. Other values change nothing. An
        // offset of -1 at either end returns at once.
        TextDocument doc = textObject.beginEditDoc();
        TextEditor editView = textObject.getEWord();
        long start = textObject.getStartOffset();
        long end = textObject.getEndOffset();
        if (start == -1L || end == -1L) {
            return;
        }

        if (type == 0) {
            long[] areas = {1L, 0L, start, end};
            editView.getActionManager().setLeafAttributes(editView, areas, attrs, false);
        } else if (type == 1) {
            // Lengths are end - start, so a range from 10 to 25 covers 15 positions.
            doc.setParagraphAttributes(start, end - start, attrs);
        } else if (type == 2) {
            doc.setLeafStyle(start, end - start, doc.getAttributeStyleManager().getBasedStyle(attrs));
        } else if (type == 3) {
            doc.setParagraphStyle(start, end - start, doc.getAttributeStyleManager().getBasedStyle(attrs));
        }

        textObject.endEditDoc(doc);
    }

    /**
     * insertPicture 插入图片
     *
     * @param path    图片路径
     * @param pending 预插入的图片
     */
    private void insertPicture(String path, DrawObject pending) {
        // Puts the image at path into the pending object. It selects the object, records an
        // ObjectEditUndo with the path, sets the path on the object's existing content or creates
        // new content on the object's sheet, then fires update event 203, the undo and a state
        // sync. A null path changes nothing; pendingObject is cleared either way.
        if (path != null) {
            model.getSlideMediator().select(pending, true, false);

            // The undo is built from the object before its content path changes.
            ObjectEditUndo un = new ObjectEditUndo(pending, path);

            EditableContent content = (EditableContent) pending.getContent();
            if (content != null) {
                content.setPath(path);
            } else {
                pending.setContent(new EditableContent(path, pending.getSheet()));
            }

            ModelUpdateEvent controlEvent = new ModelUpdateEvent(pending.getPage(), 203, pending);
            this.model.fireModelUpdate(controlEvent);

            this.model.getSlideMediator().fireUndoableEditUpdate(un, "插入图片");

            this.model.getSlideMediator().synchronizeState(pending);
        }
        pendingObject = null;
    }

    /**
     * Adds animation entries of kind index with effect type for each object, all under one
     * AnimationUndo holding the order and state data from before and after. When the mediator
     * reports selected paragraphs, a whole-object type gets one object entry, and every other
     * object gets one entry per selected paragraph, except paragraphs that are empty, a lone "\r",
     * or one character in a placeholder. Without selected paragraphs, the entries depend on the
     * kind of shape: whole-object, text, other shapes with text, and plain shapes.
     */
    private void applyAnimation(DrawObject[] objs, int index, int type) {
        SlideMediator editController = model.getSlideMediator();
        SlideSwitch slideSwitch = model.getCurrentPage();
        PropertySet ps = model.getCurrentPage().getSheet();
        if (slideSwitch != null) {
            shapeGroupHolder = slideSwitch.getAnimationHolder();
            shapeGroup = shapeGroupHolder.getAnimations();
        }
        AnimationUndo undo = new AnimationUndo(shapeGroupHolder, model, 1);

        // The before data is taken before any entry is added and the after data at the end, so one
        // undo covers the whole batch.
        undo.setBefore(shapeGroupHolder.getAnimations().getOrderData(), shapeGroupHolder.getAnimations().getStateData());

        Vector<Integer> indexToProcess = new Vector<Integer>();

        for (int i = 0; i < objs.length; i++) {
            // getSelectedParagraphs is asked again for each object. A non-null result sends that
            // object down the paragraph path.
            int[] paraIndexArr_selected = editController.getSelectedParagraphs();
            if (paraIndexArr_selected != null) {
                // **********************文本框动画处理************************//
                if (objs == null) {
                    continue;
                }

                if (ModelHelper.isWholeObjectType(objs[i].getType())) {

                    // 首先确定加入的动画在集合中的索引
                    int[] paraIndexArr = new int[1];
                    paraIndexArr[0] = indexToProcess.size();

                    ShapeAnimation shapeAnimInfo = new ShapeAnimation(ps);
                    shapeAnimInfo.setTextMode(0);
                    shapeAnimInfo.setParagraph(-1);
                    shapeAnimInfo.setEffect(index, type);
                    shapeAnimInfo.setObjectId(objs[i].getId());
                    shapeAnimInfo.setDuration(10.0F);

                    // Effect 32 of kinds 0 and 2 forces direction mode 2. Every other combination
                    // goes through applyEffectSwitchByType.
                    if ((index == 0 || index == 2) && type == 32) {
                        shapeAnimInfo.setTextMode(0);
                        shapeAnimInfo.setParagraph(-1);
                        shapeAnimInfo.setDirectionMode(2);
                    } else {
                        applyEffectSwitchByType(shapeAnimInfo, index, type);
                    }
                    applyAnimStep(objs[i], index, type, shapeAnimInfo);

                    // Once the page holds more than one animation, updateAnimations(1, -1) runs
                    // after each whole-object entry.
                    if (model.getCurrentPage().getAnimationCount() > 1) {
                        model.getCurrentPage().updateAnimations(1, -1);
                    }
                    continue;
                }
                int count = paraIndexArr_selected.length;
                int[] paraIndexArr = new int[count];
                for (int k = 0; k < count; k++) {
                    paraIndexArr[k] = indexToProcess.size();
                    String string = TextAnimUtilities.getParaText(objs[i], paraIndexArr_selected[k]);
                    // 段落内容为空或为回车时不加动画
                    if (string == null || (string.length() == 1 && objs[i].isPlaceholder()) || string.equals("\r")) {
                        continue;
                    }

                    ShapeAnimation shapeAnimInfo = new ShapeAnimation(ps);
                    shapeAnimInfo.setParagraph(paraIndexArr_selected[k]);
                    applyAnimStep(objs[i], index, type, shapeAnimInfo);
                    shapeAnimInfo.setTextMode(-1);
                    shapeAnimInfo.setEffect(index, type);
                    shapeAnimInfo.setObjectId(objs[i].getId());
                    shapeAnimInfo.setDuration(10.0F);

                    if ((index == 0 || index == 2) && type == 32) {
                        shapeAnimInfo.setDirectionMode(2);
                    } else {
                        applyEffectSwitchByType(shapeAnimInfo, index, type);
                    }
                }
                // For text-type objects on the paragraph path, the same update runs once after all
                // their paragraphs are added.
                if (ModelHelper.isTextType(objs[i].getType()) && model.getCurrentPage().getAnimationCount() > 1) {
                    model.getCurrentPage().updateAnimations(1, -1);
                }
                continue;
            }

            DrawObject shape = objs[i];

            if (ModelHelper.isWholeObjectType(shape.getType())) {
                int[] paraIndexArr = new int[1];
                paraIndexArr[0] = indexToProcess.size();
                ShapeAnimation shapeAnimInfo = new ShapeAnimation(ps);
                shapeAnimInfo.setTextMode(0);
                shapeAnimInfo.setParagraph(-1);
                shapeAnimInfo.setEffect(index, type);
                shapeAnimInfo.setObjectId(shape.getId());
                shapeAnimInfo.setDuration(10.0F);

                if ((index == 0 || index == 2) && type == 32) {
                    shapeAnimInfo.setTextMode(0);
                    shapeAnimInfo.setParagraph(-1);
                    shapeAnimInfo.setDirectionMode(2);
                } else {
                    applyEffectSwitchByType(shapeAnimInfo, index, type);
                }
                applyAnimStep(shape, index, type, shapeAnimInfo);
                if (model.getCurrentPage().getAnimationCount() > 1) {
                    model.getCurrentPage().updateAnimations(1, -1);
                }
            } else if (ModelHelper.isTextType(shape.getType())) {
                // ******************文本形状按对象及按段落处理*********************//
                int[] paraIndexArr = new int[1];
                paraIndexArr[0] = indexToProcess.size();
                // A text shape can get an extra entry for the shape itself, with paragraph -1,
                // when it has a fill or line attribute, or when the kind is 1 and the effect is 1
                // or 2. For kinds other than 2 this entry comes before the paragraph entries. For
                // kind 2, which isTextOnlyEffect looks up in the EXIT table, it comes after them.
                if (index != 2 && !isTextOnlyEffect(index, type, true)) {
                    Workbook book = shape.getBook();
                    int shapeIndex = shape.getShapeIndex();
                    if (AttrUtil.hasValue(book, shapeIndex, shape.getFillAttr())
                            || AttrUtil.hasValue(book, shapeIndex, shape.getLineAttr())
                            || index == 1 && (type == 2 || type == 1)) {
                        ShapeAnimation shapeAnimInfo = new ShapeAnimation(ps);
                        shapeAnimInfo.setParagraph(-1);
                        applyAnimStep(shape, index, type, shapeAnimInfo);
                        shapeAnimInfo.setTextMode(-1);
                        shapeAnimInfo.setEffect(index, type);
                        shapeAnimInfo.setObjectId(shape.getId());
                        shapeAnimInfo.setDuration(10.0F);
                        applyEffectSwitchByType(shapeAnimInfo, index, type);
                    }
                }
                int paraCount = TextAnimUtilities.getParaCount(shape);
                // Kind 1 with effect 1 or 2 adds no paragraph entries. Otherwise each paragraph
                // whose text is present, and which is not a one-character placeholder paragraph,
                // gets an entry with text mode 2. Paragraphs deeper than level 1 are marked as
                // level 1.
                if (index != 1 || type != 1 && type != 2) {
                    for (int k = 0; k < paraCount; k++) {
                        ShapeAnimation shapeAnimInfo = new ShapeAnimation(ps);
                        String text = shapeGroupHolder.getText(shape);
                        if (text != null && text.trim().length() == 0 && text.charAt(0) != '\r') {
                            text.charAt(0);
                        }
                        String paraText = TextAnimUtilities.getParaText(shape, k);
                        if (paraText != null && (paraText.length() != 1 || !shape.isPlaceholder())) {
                            shapeAnimInfo.setParagraph(k);
                            shapeAnimInfo.setTextMode(2);
                            shapeAnimInfo.setEffect(index, type);
                            shapeAnimInfo.setObjectId(shape.getId());
                            shapeAnimInfo.setDuration(10.0F);
                            if ((index == 0 || index == 2) && type == 32) {
                                shapeAnimInfo.setDirectionMode(2);
                            } else {
                                applyEffectSwitchByType(shapeAnimInfo, index, type);
                            }
                            applyAnimStep(shape, index, type, shapeAnimInfo);
                            if (TextAnimUtilities.getParalevel(shape, k) > 1) {
                                shapeAnimInfo.setLevel(1);
                            }
                        }
                    }
                }
                if (index == 2 && !isTextOnlyEffect(index, type, true)) {
                    Workbook book = shape.getBook();
                    int shapeIndex = shape.getShapeIndex();
                    if (AttrUtil.hasValue(book, shapeIndex, shape.getFillAttr())
                            || AttrUtil.hasValue(book, shapeIndex, shape.getLineAttr())
                            || index == 1 && (type == 2 || type == 1)) {
                        ShapeAnimation shapeAnimInfo = new ShapeAnimation(ps);
                        shapeAnimInfo.setParagraph(-1);
                        applyAnimStep(shape, index, type, shapeAnimInfo);
                        shapeAnimInfo.setTextMode(-1);
                        shapeAnimInfo.setEffect(index, type);
                        shapeAnimInfo.setObjectId(shape.getId());
                        shapeAnimInfo.setDuration(10.0F);
                        applyEffectSwitchByType(shapeAnimInfo, index, type);
                    }
                }
                if (model.getCurrentPage().getAnimationCount() > 1) {
                    model.getCurrentPage().updateAnimations(1, -1);
                }
            }
            // ******************一般的形状动画处理*********************//
            else if (!shape.isFreeText() && shapeGroupHolder.getText(shape) != null) {
                // Shapes that are not free text but whose text the holder can read get one object
                // entry with text mode 0. Here the effect-32 direction override applies only to
                // placeholders.
                int[] paraIndexArr = new int[1];
                paraIndexArr[0] = indexToProcess.size();
                ShapeAnimation shapeAnimInfo = new ShapeAnimation(ps);
                shapeAnimInfo.setTextMode(0);
                shapeAnimInfo.setParagraph(-1);
                shapeAnimInfo.setEffect(index, type);
                shapeAnimInfo.setObjectId(shape.getId());
                shapeAnimInfo.setDuration(10.0F);

                if ((index == 0 || index == 2) && type == 32 && shape.isPlaceholder()) {
                    shapeAnimInfo.setDirectionMode(2);
                } else {
                    applyEffectSwitchByType(shapeAnimInfo, index, type);
                }
                applyAnimStep(shape, index, type, shapeAnimInfo);

            } else {
                // Every remaining shape gets one object entry with text mode -1 and direction set
                // by applyEffectSwitchByType.
                int[] paraIndexArr = new int[1];
                paraIndexArr[0] = indexToProcess.size();
                ShapeAnimation shapeAnimInfo = new ShapeAnimation(ps);
                shapeAnimInfo.setTextMode(-1);
                shapeAnimInfo.setParagraph(-1);
                shapeAnimInfo.setEffect(index, type);
                shapeAnimInfo.setObjectId(shape.getId());
                shapeAnimInfo.setDuration(10.0F);
                applyEffectSwitchByType(shapeAnimInfo, index, type);
                applyAnimStep(shape, index, type, shapeAnimInfo);
            }
        }

        // The outline view, if one exists, is redrawn before the after data is taken and the undo
        // fired. The state event for the objects follows the undo.
        if (host.getNormalView().getOutlineView() != null) {
            host.getNormalView().getOutlineView().invalidate();
        }
        undo.setAfter(shapeGroupHolder.getAnimations().getOrderData(), shapeGroupHolder.getAnimations().getStateData());
        this.model.fireUndoableEditUpdate(undo, "动画设置");
        this.model.fireStateChangeEvent(StateEvents.create(mediator.getView(), objs, true));
    }

    /**
     * True when the first selected object already has an entry of kind index; the other objects
     * are not checked. As a side effect it reloads shapeGroupHolder and shapeGroup from the
     * current page.
     */
    private boolean hasAnimationFor(DrawObject[] objs, int index) {
        DrawObject object = objs[0];
        this.shapeGroupHolder = model.getCurrentPage().getAnimationHolder();
        this.shapeGroup = this.shapeGroupHolder.getAnimations();

        Vector<ShapeAnimation> shapeAnims = shapeGroup.getAll();
        int objId = object.getId();
        for (ShapeAnimation anim : shapeAnims) {
            if (anim.getObjectId() == objId && anim.getType() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a text editor active, the line spacing goes to that editor's selection through its
     * action manager. Otherwise it is applied to every selected object of the active mediator, and
     * a solid attribute change event is fired for them.
     */
    private void setLineSpacing(float lineSpace) {
        TextEditor editor = PUtilities.getActiveEditor();
        if (editor != null) {
            /*
             * 在文本框编辑状态
             * */
            ((TextActionManager) editor.getActionManager()).barLineSpace(editor, lineSpace);
        } else {
            /*
             * 在非编辑文本框状态
             * */
            Mediator activeMediator = MainApp.getInstance().getActiveMediator();
            DrawObject[] objs = activeMediator.getSelectedObjects();

            if (objs != null && objs.length > 0) {
                // Whether the single selected object is being edited is read before formatting, so
                // that beginEdit below can reopen the same object.
                boolean editTextObj = objs.length == 1
                        ? PgHelper.isEditingText(objs[0], (PresentationModel) activeMediator.getModel()) : false;

                ApplyAttrToShape.formateLineSpac(objs, lineSpace);

                ApplyAttrToShape.fireSolidAttrChangeEvent(objs);

                /*
                 * 若是编辑文本框,编辑完后还要进到编辑状态
                 * */
                if (editTextObj) {
                    activeMediator.getView().beginEdit(objs[0]);
                }
            }
        }
    }

    /**
     * Removes every entry of kind index that belongs to the first selected object. Each removal
     * gets its own AnimationUndo, and all of them are gathered into one CompoundEdit fired under
     * the name 动画设置. With no match, an empty compound edit is fired.
     */
    private void removeAnimation(DrawObject[] objs, int index) {
        DrawObject object = objs[0];
        this.shapeGroupHolder = model.getCurrentPage().getAnimationHolder();
        this.shapeGroup = this.shapeGroupHolder.getAnimations();

        Vector<ShapeAnimation> shapeAnims = shapeGroup.getAll();

        Vector<Integer> indexToRemove = new Vector<Integer>();
        int id = object.getId();
        int size = shapeAnims.size();
        for (int i = 0; i < size; i++) {
            ShapeAnimation anim = shapeAnims.get(i);
            if (anim.getObjectId() == id && anim.getType() == index) {
                indexToRemove.addElement(i);
            }
        }

        int removeSize = indexToRemove.size();
        CompoundEdit parent = new CompoundEdit();
        // Positions are removed from the highest down, so removing one does not shift the
        // positions still waiting. For matches at 2 and 5, position 5 goes first, then 2.
        for (int i = removeSize - 1; i >= 0; i--) {
            AnimationUndo undo = new AnimationUndo(this.shapeGroupHolder, model, 2);
            undo.setBefore(shapeGroupHolder.getAnimations().getOrderData(), shapeGroupHolder.getAnimations().getStateData());
            // A missing entry ends the method before the compound edit is closed or fired.
            if (this.shapeGroup.get(indexToRemove.get(i).intValue()) == null) {
                return;
            }
            // checkDeleteParagraph runs before the removal because it reads the object id stored
            // at that position.
            checkDeleteParagraph(shapeGroup, indexToRemove.get(i).intValue());

            this.shapeGroup.remove(indexToRemove.get(i).intValue());

            undo.setAfter(shapeGroupHolder.getAnimations().getOrderData(), shapeGroupHolder.getAnimations().getStateData());
            parent.addEdit(undo);
        }

        parent.end();
        this.model.fireUndoableEditUpdate(parent, "动画设置");
        if (host.getNormalView().getOutlineView() != null) {
            host.getNormalView().getOutlineView().invalidate();
        }
    }

    /**
     * Changes every entry of kind anmType on the first selected object to effect effectType.
     * doAction calls it only after hasAnimationFor has found such an entry, so the match list
     * holds at least one position, which the checkDeleteParagraph call on its first element needs.
     * A single match fires its AnimationUndo alone; several matches are gathered in a
     * CompoundEdit.
     */
    private void replaceAnimation(DrawObject[] objs, int anmType, int effectType) {
        DrawObject object = objs[0];
        SlideSwitch switchM = model.getCurrentPage();
        shapeGroupHolder = switchM.getAnimationHolder();
        shapeGroup = shapeGroupHolder.getAnimations();
        Vector<ShapeAnimation> shapeAnims = shapeGroup.getAll();
        Vector<Integer> indexToModify = new Vector<Integer>();

        int id = object.getId();
        int size = shapeAnims.size();
        for (int i = 0; i < size; i++) {
            ShapeAnimation anim = shapeAnims.get(i);
            if (anim.getObjectId() == id && anim.getType() == anmType) {
                indexToModify.addElement(i);
            }
        }

        int modifySize = indexToModify.size();

        AnimationUndo undo = null;
        CompoundEdit ur = null;

        if (modifySize > 1) {
            ur = new CompoundEdit();
        }

        for (int i = 0; i < modifySize; i++) {
            int anmStep = indexToModify.get(i).intValue();
            int[] selectPara = new int[1];
            selectPara[0] = anmStep;
            ShapeAnimation changeInfo = this.shapeGroup.get(anmStep);

            int origType = changeInfo.getType();
            int origEffect = changeInfo.getEffect();
            // For each entry, the undo keeps a clone of the old extra settings, the old motion
            // path when the entry's kind is 3, and both the old and the new kind and effect.
            undo = new AnimationUndo(switchM, changeInfo, model, 3);
            undo.setOldOthers(changeInfo.getOthers().clone());
            if (origType == 3) {
                undo.setPath(model.getCurrentPage().getObjectById(shapeGroup.getObjectId(anmStep)).getPathData(changeInfo.getPathIndex()));
            }
            undo.setEffects(origType, origEffect, anmType, effectType, anmStep > 65535);

            ShapeAnimation animInfo = shapeGroup.get(anmStep);
            if (animInfo == null) {
                return;
            }
            // Direction rules run between beginChange and endChange only when the kind or effect
            // actually changes. setEffect below runs in either case, and effect 32 of kinds 0 and
            // 2 again forces direction mode 2.
            if (animInfo.getType() != anmType || animInfo.getEffect() != effectType) {
                animInfo.beginChange();
                applyEffectSwitchByType(animInfo, anmType, effectType);
                animInfo.endChange();
            }
            model.getCurrentPage().getObjectById(shapeGroupHolder.getAnimations().getObjectId(anmStep));

            animInfo.setEffect(anmType, effectType);
            if ((anmType == 0 || anmType == 2) && effectType == 32) {
                animInfo.setDirectionMode(2);
            }

            if (animInfo != null) {
                undo.setNewOthers(animInfo.getOthers().clone());
            }
            if (ur != null) {
                ur.addEdit(undo);
            }
        }

        // Runs once, using the position of the first match.
        checkDeleteParagraph(shapeGroup, indexToModify.get(0).intValue());

        if (ur == null) {
            this.model.fireUndoableEditUpdate(undo, "动画设置");
        } else {
            ur.end();
            this.model.fireUndoableEditUpdate(ur, "动画设置");
        }
    }

    /**
     * True between the two setSuppressEvents calls in applyTemplate.
     */
    public static boolean isEventsSuppressed() {
        return sEventsSuppressed;
    }

    /**
     * Sets the shared flag and tells the outline pane to stop firing events while suppressed and
     * to resume when released. applyTemplate releases it again in its finally block.
     */
    private void setSuppressEvents(boolean enabled) {
        sEventsSuppressed = enabled;
        host.getOutlinePane().setFireEventForTB(!enabled);
    }

    /**
     * Position right after the highest selected slide, or after the current slide when nothing is
     * selected. The selection {4, 1} sorts to {1, 4} and gives 5.
     */
    private int nextSlideIndex() {
        int[] index = model.getSelectedIndexes();
        int pos;
        if (index != null) {
            Arrays.sort(index);
            pos = index[index.length - 1];
        } else {
            pos = model.getCurrentIndex();
        }
        pos++;
        return pos;
    }

    /**
     * @param insertIndex 插入节点.
     * @param slides      选中幻灯片
     * @param after       判断新插入的幻灯片在原幻灯片的前面还是后面
     * @return 插入后的当前索引
     */
    public int insertSlideCopies(int insertIndex, Slide[] slides, boolean after) {
        // Inserts copies of slides after insertIndex when after is false, and returns the index
        // that ends up current. Each copy passes through the clipboard store: SlideCopier writes
        // the slide there, ObjectCopier clones it under a new id, SlidePaster places its outline
        // text, and then the master, drawing objects, note and links are copied onto it. Every
        // edit ends in one compound undo named 插入幻灯片副本. Null or empty slides return the current
        // index and change nothing.
        if (slides == null || slides.length == 0) {
            return model.getCurrentIndex();
        }

        PropertySet ps = model.getMasterSheet();
        PropertySet pageSheet = model.getSlideSheet();

        /*
         * 记录原始选择索引
         * */
        int[] oldSelect = model.getSelectedIndexes();

        int[] selectIndexes = new int[slides.length];

        ClipData clip = ClipBoard.getClipBoard();
        CompoundEdit u = new CompoundEdit();
        WPDocument auxDoc = (WPDocument) model.getOutlineDocument();

        // outlineRange holds the start and end of the outline text of the slide at insertIndex.
        // For a negative index it stays {0, 0}.
        long[] outlineRange = new long[2];
        if (insertIndex >= 0) {
            PgHelper.getSlideRange(auxDoc, insertIndex, outlineRange);
        }

        long posOfInsert = outlineRange[1];

        if (after) {
            posOfInsert = outlineRange[0];
        }

        /*
         * 插入新的复制幻灯片
         * */
        int pos = insertIndex;
        // Trace with after false, insertIndex 3 and two slides: the first copy is inserted at 4
        // and becomes current, the second at 5. selectIndexes ends as {4, 5} and the method
        // returns 5.
        for (int i = 0; i < slides.length; i++) {

            CopyData copiedAux = new CopyData();
            CopyData.Aux copiedAux1 = new CopyData.Aux();

            PropertySet auxSheet = clip.getStore().getSheet(ps.getBookIndex());
            SlideCopier.getInstance().copySlide(pageSheet, auxSheet, slides[i], copiedAux, copiedAux1, model, null);

            int index = slides[i].getId();
            int copiedIndex = model.nextSlideId();
            // The slide record is cloned from the source id to the new id within the master sheet.
            // The id is set and the slide registered before it goes into the id list.
            Slide copiedSlide = (Slide) ObjectCopier.copy(ps, 104, index, ps, 104, copiedIndex, 536870912);

            copiedSlide.setId(copiedIndex);
            ModelHelper.registerSlide(copiedSlide);

            int pastePos = pos;
            if (!after) {
                pos = pastePos + 1;
            }
            model.insertSlideId(pos, copiedSlide.getId());

            DrawObject[] vec = copiedSlide.getObjects();
            if (vec != null) {
                for (int j = 0; j < vec.length; j++) {
                    ObjectContent content = vec[j].getContent();
                    if (content instanceof TextObject) {
                        ((TextObject) content).getRange().assignSharedAttr();
                    }
                }
            }

            // The paste position and the outline range decide where the copy's outline text goes.
            // The flag passed is false only for the first copy when after is true.
            SlidePaster.getInstance().pasteSlide(pastePos, auxSheet, copiedSlide, copiedAux1, this.model, i != 0 || !after, outlineRange);

            MasterPage layout = slides[i].getMaster();
            if (after) {
                // The range is read again from the outline document, at the old start when after
                // is true or at the old end otherwise. The new range is passed to copyMasterFrom
                // and used by the next copy.
                outlineRange = PgHelper.getRangeAt(auxDoc, outlineRange[0]);
            } else {
                outlineRange = PgHelper.getRangeAt(auxDoc, outlineRange[1]);
            }
            copiedSlide.copyMasterFrom(layout, false, true, false, outlineRange);

            // idx is pastePos for the first copy when after is true, and pastePos + 1 in every
            // other case. It becomes the current and selected slide right away.
            int idx = after && i == 0 ? pastePos : pastePos + 1;
            model.setCurrentIndex(idx);
            selectIndexes[i] = idx;
            model.setSelectedIndexes(new int[]{idx});
            if (!after || i != 0) {
                pastePos++;
            }
            this.model.getSlideMediator().copySlideObjects(slides[i], copiedSlide);

            /*
             * 复制备注页
             * */
            SlideNote note = slides[i].getNote();
            // The note is cloned from the source note record to the new id, and then each of its
            // objects is rebound. Type 12 shares the copied slide's note element, type 11 fields
            // point at the copied slide, group children are paired with the source's by position,
            // and other text objects have their text copied with copyTextContent.
            if (note != null) {
                SlideNote slideNote = (SlideNote) ObjectCopier.copy(ps, 105, index, ps, 105, copiedIndex, 536870912);
                slideNote.setModel(this.model);
                slideNote.setNoteMaster(this.model.getNoteMaster());
                slideNote.setId(copiedIndex);

                int count = note.getObjectCount();
                for (int j = 0; j < count; j++) {
                    DrawObject srcObj = note.getObject(j);
                    int type = srcObj.getType();
                    DrawObject objTo = slideNote.getObject(j);
                    if (type == 12) {
                        ((TextObject) objTo.getContent()).setEditingRange(copiedSlide.getNoteElement(), null);
                        slideNote.setNoteElement(copiedSlide.getNoteElement());
                        objTo.updateText();
                    } else if (type == 11) {
                        ((SlideField) objTo.getContent()).setSlide(copiedSlide);
                    } else if (objTo.isGroup()) {
                        DrawObject[] to = objTo.getChildren();
                        DrawObject[] from = srcObj.getChildren();
                        for (int index1 = 0; index1 < to.length; index1++) {
                            if (to[index1].getType() == 11) {
                                ((SlideField) to[index1].getContent()).setSlide(copiedSlide);
                            } else if (to[index1].getContent() instanceof TextObject
                                    && from[index1].getContent() instanceof TextObject) {
                                to[index1].prepareText();
                                copyTextContent(from[index1], to[index1], ps);
                            }
                        }
                    } else if (srcObj.getContent() instanceof TextObject) {
                        objTo.prepareText();
                        copyTextContent(srcObj, objTo, ps);
                    }
                }

                ModelHelper.registerNote(slideNote);
                // A link undo is added only when LinkUndoFactory returns one.
                UndoableEdit noteLinkEdit = LinkUndoFactory.create(note.getObjects(), slideNote.getObjects());
                if (noteLinkEdit != null) {
                    u.addEdit(noteLinkEdit);
                }
            }
            pos = pastePos;
        }

        PUtilities.instantSaveTextObject(auxDoc.getAuxSheet());

        model.setCurrentIndex(pos);
        model.setSelectedIndexes(selectIndexes);
        Slide[] newSlides = new Slide[selectIndexes.length];
        for (int i = 0; i < selectIndexes.length; i++) {
            newSlides[i] = model.getSlide(selectIndexes[i]);
        }

        // Links are copied from each source slide to the copy read back at the same position in
        // selectIndexes. A link undo is added only when the factory returns one.
        for (int i = 0; i < slides.length; i++) {
            DrawObject[] sourceObjects = slides[i].getObjects();
            DrawObject[] targetObjects = newSlides[i].getObjects();
            ObjectUtil.copyLinks(sourceObjects, targetObjects);

            UndoableEdit slideLinkEdit = LinkUndoFactory.create(sourceObjects, targetObjects);
            if (slideLinkEdit != null) {
                u.addEdit(slideLinkEdit);
            }
        }

        // These selection and focus undos are fired on the outline document, separately from the
        // compound edit built below.
        auxDoc.fireUndoableEditUpdate(new SlideSelectionUndo(model, selectIndexes, false));
        auxDoc.fireUndoableEditUpdate(new SlideSelectionUndo(model, oldSelect, false));
        auxDoc.fireUndoableEditUpdate(new SlideFocusUndo(model, insertIndex, true));
        auxDoc.fireUndoableEditUpdate(new SlideFocusUndo(model, pos, false));

        u.insertEdit(new InsertSlideUndo(model, newSlides, insertIndex));

        // The old selection is doubled: the original indexes, then each of them plus one. {2, 4}
        // becomes {2, 4, 3, 5}.
        if (oldSelect != null) {
            int[] newSelects = new int[oldSelect.length * 2];
            System.arraycopy(oldSelect, 0, newSelects, 0, oldSelect.length);
            for (int i = 0; i < oldSelect.length; i++) {
                newSelects[oldSelect.length + i] = oldSelect[i] + 1;
            }
            u.insertEdit(new SlideSelectionUndo(model, newSelects, true));
        }
        u.addEdit(new SlideFocusUndo(model, selectIndexes[0], false));

        this.model.fireUndoableEditUpdate(u, "插入幻灯片副本");

        // CopyHelper.finish runs before event 103, which carries the new slides.
        CopyHelper.finish(this.model);
        ModelChangeEvent event = new ModelChangeEvent(this.model, 103);
        event.setSlides(newSlides);
        this.model.fireModelChange(event);

        return pos;
    }

    /**
     * Adds a new picture-frame object for the image file at path to the current page, centred and
     * fitted to the page. It selects the object, fires the add as one undo named 插入图片, and returns
     * that edit. The object comes from the slide mediator's getSolidObject(0), so the frame's
     * content is reused when it already has some.
     */
    public UndoableEdit insertPictureFile(String path) {
        String fullPath = path;
        PropertySet ps = model.getSlideSheet();

        DrawObject object = model.getSlideMediator().getSolidObject(0);

        ((SolidObject) object).setPictureFrame(true);
        EditableContent content = (EditableContent) object.getContent();
        if (content == null) {
            content = new EditableContent(path);
        } else {
            content.setPath(path);
        }
        content.setSheet(ps);

        // When the content has no name, it is named after the file without its extension, taken
        // from after the last separator up to the last dot: /a/b/photo.png gives photo. When the
        // path has no dot, the whole path is used.
        int seg = path.lastIndexOf(File.separator) + 1;
        int end = path.lastIndexOf(".");

        if (content.getName(ps) == null) {
            content.setName(ps, end >= 0 ? path.substring(seg, end) : fullPath);
        }

        double width = content.getImageWidth();
        double height = content.getImageHeight();
        com.android.b.a.j pageSize = model.getPageSize();
        double x = (pageSize.a - width) / 2.0;
        double ratio = width / height;

        // 图片超出页面时按比例缩小并留出边距
        if (x <= 0.0) {
            // Example: image width 1200, height 600, pageSize.a 960. Then x = (960 - 1200) / 2 =
            // -120, so x becomes 40, width becomes 960 - 80 = 880, and height becomes 880 / 2 =
            // 440, keeping the ratio.
            x = 40.0;
            width = pageSize.a - 80;
            height = width / ratio;
        }

        // The vertical check runs on the already narrowed size. If it shrinks the height, to
        // pageSize.b - 60 with y at 30, the width is scaled by the ratio again. With pageSize.b
        // 540 and height 440, y = 50 and nothing changes.
        double y = (pageSize.b - height) / 2.0;
        if (y <= 0.0) {
            y = 30.0;
            height = pageSize.b - 60;
            width = height * ratio;
        }

        object.setBounds((float) x, (float) y, (float) width, (float) height);

        SlideSwitch page = model.getCurrentPage();

        UndoableEdit editRegister = model.addObject(object);
        // Focus views 0, 1 and 3 switch to focus view 2; view 6 switches to 5; other views are
        // left as they are. Picture clipping is turned off when the focus view is then 2.
        if (host.getCurrentFocusView() != 1
                && host.getCurrentFocusView() != 3
                && host.getCurrentFocusView() != 0) {
            if (host.getCurrentFocusView() == 6) {
                host.setCurrentFocusView1(5);
            }
        } else {
            host.setCurrentFocusView1(2);
        }
        if (host.getCurrentFocusView() == 2) {
            host.getSlideView().setPictureClip(false);
        } else {
            host.getCurrentFocusView();
        }

        model.getSlideMediator().select(object, true, false);

        model.getSlideMediator().fireUndoableEditUpdate(editRegister, "插入图片");
        host.getMediator().synchronizeState(object);

        // Update event 200 is fired after the undo and the state sync.
        ModelUpdateEvent event = new ModelUpdateEvent(page, 200, object);
        model.fireModelUpdate(event);
        return editRegister;
    }

    /**
     * Sets the font size in one of two ways. When the slide view is in edit mode 0 and objects are
     * selected, it applies to the whole text of those objects. Otherwise it applies to the active
     * editor's selection. The whole-object path takes its style manager and undo manager from the
     * editor that EditorFinder finds for the selection, and returns without change when none is
     * found. The setBold, setItalic, setFontName, setFontColor, setUnderline and setAlignment
     * methods follow the same pattern.
     */
    public void setFontSize2(float floatValue) {
        DrawObject[] textBoxes = mediator.getSelectedObjects();

        if (mediator.getView().getEditMode() == 0 && textBoxes != null) {
            TextEditor editor = EditorFinder.findEditor(textBoxes);
            if (editor == null) {
                return;
            }
            STAttrStyleManager styleManager = editor.getDocument().getAttributeStyleManager();
            SimpleAttrSet paraStyle = new SimpleAttrSet();

            styleManager.setFontSize(paraStyle, floatValue);

            applyTextAttrToObjects(mediator.getView(), textBoxes, paraStyle, 0, editor.getUndoManager(), "字号");
        } else {
            TextEditor editView = PUtilities.getActiveEditor();
            if (editView == null) {
                return;
            }
            ((TextActionManager) editView.getActionManager()).setFontSize(editView, floatValue);
        }
    }

    /**
     * deleteSlides 删除幻灯片
     *
     * @param type 判断是来自删除还是剪切
     */
    public void deleteSlides(int type) {
        // Deletes the selected slides, then removes layouts they used when those layouts can go.
        // type 0 means delete and type 1 means cut; the type changes only the undo name. Without a
        // selection nothing happens. The deletion runs only in focus views 0 to 4 and 9, but the
        // slides are refreshed whenever there is a selection.
        Slide[] selectSlides = model.getSelectedSlides();
        if (selectSlides == null) {
            return;
        }

        String undoName = type == 0 ? "删除幻灯片" : type == 1 ? "剪切" : null;
        model.getSlideMediator().deSelectAll();

        int eventType = host.getCurrentFocusView();

        // getRemoveUndo is taken before the removal. Later it is reset and given the slide edit,
        // or replaced by that edit when it is null.
        CompoundEdit removeUndo = PModelUtil.getRemoveUndo(model, selectSlides);

        if (eventType == 2 || eventType == 3 || eventType == 0 || eventType == 1 || eventType == 4 || eventType == 9) {

            int count = model.getSlideCount();

            int[] selectIndexes = model.getSelectedIndexes();
            // When every slide is selected, the slides are read again in sorted index order so
            // that selectSlides lines up with the sorted selectIndexes.
            if (selectIndexes.length == model.getSlideCount()) {
                Arrays.sort(selectIndexes);
                for (int i = 0; i < selectIndexes.length; i++) {
                    selectSlides[i] = model.getSlide(selectIndexes[i]);
                }
            }
            List<MasterPage> list = new ArrayList<>();

            /*
             * 提取其中的版式
             * */
            for (int i = 0; i < selectSlides.length; i++) {
                // Each distinct non-default master used by the deleted slides is listed, with
                // title masters counted as their linked master.
                MasterPage g = selectSlides[i].getMaster();
                if (g.isTitleMaster()) {
                    g = g.getLinkedMaster();
                }
                if (!g.isDefault() && !list.contains(g)) {
                    list.add(g);
                }
            }

            int currentIndex = selectIndexes[0];

            CompoundEdit defaultFirstPage = new CompoundEdit();

            DeleteSlideUndo deletePage = new DeleteSlideUndo(model, selectSlides, selectIndexes);

            int[] pages = new int[selectIndexes.length];
            // The undo selection for each deleted index is the next slide, or the previous slide
            // when the deleted slide is last. With 5 slides and {1, 4} this gives {2, 3}. The
            // second entry holds last + 1 and first - 1, here {5, 0}.
            for (int i = 0; i < selectIndexes.length; i++) {
                pages[i] = selectIndexes[i] + 1;
                if (selectIndexes[i] == model.getSlideCount() - 1) {
                    pages[i] = selectIndexes[i] - 1;
                }
            }
            defaultFirstPage.addEdit(new SlideSelectionUndo(model, pages, true));
            defaultFirstPage.addEdit(new SlideSelectionUndo(model, new int[]{selectIndexes[selectIndexes.length - 1] + 1, selectIndexes[0] - 1}, true));
            defaultFirstPage.addEdit(deletePage);
            defaultFirstPage.end();

            model.removeSlides(selectIndexes);

            int currentKCount = model.getSlideCount();
            // The new current index starts at the first selected index, drops by one for each
            // selected index below it, and is clamped to the last remaining slide. Deleting {4} of
            // 5 gives 4, which is clamped to 3.
            for (int i = 0; i < selectIndexes.length; i++) {
                if (selectIndexes[0] > selectIndexes[i]) {
                    currentIndex--;
                }
            }
            if (currentIndex >= currentKCount) {
                currentIndex = currentKCount - 1;
            }
            model.setCurrentIndex(currentIndex);
            model.setSelectedIndexes((int[]) null);

            ModelChangeEvent event = new ModelChangeEvent(model, 104);
            event.setIndexes(selectIndexes);
            model.fireModelChange(event);

            if (removeUndo != null) {
                removeUndo.reset();
                removeUndo.addEdit(defaultFirstPage);
                removeUndo.end();
            } else {
                removeUndo = defaultFirstPage;
            }

            /*
             * 当所有幻灯片被删除时,系统自动生成一张空白幻灯片,此时不需要删除版式
             * */
            CompoundEdit result;
            int allPageCount = model.getDesignCount();
            // Layouts are removed only when there is more than one design and not every slide was
            // deleted.
            if (allPageCount > 1 && count != selectIndexes.length) {
                List<MasterPage> ka = new ArrayList<>();
                int layOutSize = list.size();

                // When the deleted slides used as many layouts as there are designs, the last
                // listed layout is skipped so one design stays. With 3 designs and 3 listed, only
                // the first two are tried; with 2 listed out of 3, both are. Only removable
                // layouts are taken, each together with its linked master.
                for (int i = 0; i < layOutSize && (i < layOutSize - 1 || layOutSize < allPageCount); i++) {
                    MasterPage g = list.get(i);
                    if (g.isRemovable()) {
                        ka.add(g);
                        if (g.getLinkedMaster() != null) {
                            ka.add(g.getLinkedMaster());
                        }
                    }
                }
                if (ka.size() > 0) {
                    result = new CompoundEdit();
                    result.addEdit(removeUndo);
                    MasterPage[] oka = ka.toArray(new MasterPage[ka.size()]);
                    int[] removes = model.getMasterIndexes(oka);
                    result.addEdit(new RemoveMasterUndo(model, oka, removes));
                    result.end();
                    // RemoveMasterUndo reads the master indexes before the masters are removed.
                    // Event 109 then carries those indexes.
                    model.removeMasters(oka);

                    ModelChangeEvent removeEvent = new ModelChangeEvent(model, 109);
                    removeEvent.setIndexes(removes);
                    model.fireModelChange(removeEvent);
                } else {
                    result = removeUndo;
                }
            } else {
                result = removeUndo;
            }
            model.fireUndoableEditUpdate(result, undoName);
        }

        host.refreshSlides();
    }

    /**
     * Applies one transition setting to the selected masters in view type 5 and to the selected
     * slides in every other view. what and data become setSlideSwitch's code and value.
     */
    public void applyToSlides(int what, int data) {
        setSlideSwitch(what, data, model.getViewType() != 5 ? model.getSelectedSlides() : model.getSelectedMasters());
    }

    /**
     * Page setup with flag true passed on to setPageSetup.
     */
    public void setViewState(int width, int height, boolean orientation, int num, int zindex) {
        setViewStateFlags(width, height, orientation, num, zindex, true);
    }

    /**
     * Changes the slide size and orientation, the start number and the number format, each only
     * when it differs from the model, and each with its own undo. The number format is checked
     * only when the model has one. A size or orientation change also fires event 125.
     */
    public void setViewStateFlags(int width, int height, boolean orientation, int num, int zindex, boolean flag) {
        boolean oldOrientation = model.isLandscape();
        int oldWidth = model.getSlideWidth();
        int oldHeight = model.getSlideHeight();
        boolean isChange = false;

        PageSetupUndo viewEdit = null;
        if (!(width == oldWidth && height == oldHeight && orientation == oldOrientation)) {
            model.setPageSetup(width, height, orientation, flag);
            viewEdit = new PageSetupUndo(model, oldWidth, oldHeight, oldOrientation, width, height, orientation);

            ModelChangeEvent event = new ModelChangeEvent(model, 125);
            model.fireModelChange(event);

            isChange = true;
        }

        boolean isChange2 = false;

        int sc = model.getStartNumber();
        StartNumberUndo sizeEdit = null;
        if (sc != num) {
            model.setStartNumber(num);
            sizeEdit = new StartNumberUndo(model, sc, num);
            isChange2 = true;
        }

        boolean isChange3 = false;
        NumberFormatUndo slideOrientationEdit = null;
        if (model.hasNumberFormat()) {
            int oldFormat = model.getNumberFormat();
            if (oldFormat != zindex) {
                model.setNumberFormat(zindex);
                slideOrientationEdit = new NumberFormatUndo(model, oldFormat, zindex);
                isChange3 = true;
            }
        }

        // When two or more of page setup, start number and number format change, they form one
        // compound edit.
        if (isChange && (isChange2 || isChange3) || isChange2 && isChange3) {
            CompoundEdit up = new CompoundEdit();
            if (isChange) {
                up.addEdit(viewEdit);
            }
            if (isChange2) {
                up.addEdit(sizeEdit);
            }
            if (isChange3) {
                up.addEdit(slideOrientationEdit);
            }
            up.end();
            model.fireUndoableEditUpdate(up, PageSetupStrings.TITLE);
        } else if (isChange) {
            model.fireUndoableEditUpdate(viewEdit, PageSetupStrings.TITLE);
        } else if (isChange2) {
            model.fireUndoableEditUpdate(sizeEdit, PageSetupStrings.TITLE);
        } else if (isChange3) {
            model.fireUndoableEditUpdate(slideOrientationEdit, PageSetupStrings.TITLE);
        }
    }

    /**
     * Sets one transition property on each page: code -243 sets the effect, -239 the speed and
     * -236 the sound. Other codes change nothing but are still recorded. The undo is built and
     * fired before the loop changes the pages, and event 113 follows. A null array does nothing.
     */
    public void setSlideSwitch(int switchData, int entityData, SlideSwitch[] animArr) {
        if (animArr == null) {
            return;
        }
        SlideSwitchUndo slideSwitchUndo = new SlideSwitchUndo(animArr, switchData, entityData);
        this.model.fireUndoableEditUpdate(slideSwitchUndo, "幻灯片切换");
        for (int i = 0; i < animArr.length; i++) {
            if (switchData == -243) {
                animArr[i].setTransitionEffect(entityData);
            } else if (switchData == -239) {
                animArr[i].setTransitionSpeed(entityData);
            } else if (switchData == -236) {
                animArr[i].setTransitionSound(entityData);
            }
        }

        ModelChangeEvent event = new ModelChangeEvent(model, 113);
        model.fireModelChange(event);
    }

    /**
     * Stops any playback, then applies the slide layout with id actionId to the selected slides.
     * Only ApplyScope.Select changes anything; for other scopes the compound edit stays empty and
     * is not fired. Layout types below 0, above 18, or from 2 to 6 are refused, as is an empty
     * selection, and an unknown id returns at once.
     */
    public void runSlideAction(int actionId, ApplyScope target) {

        host.stopPlay();

        SlideLayout page = ModelHelper.getLayout(actionId);

        if (page == null) {
            return;
        }
        CompoundEdit editUndo = new CompoundEdit();
        if (target == ApplyScope.Select) {
            if (model.getSelectedSlides() == null
                    || page.getLayoutType() < 0 || page.getLayoutType() > 18
                    || page.getLayoutType() >= 2 && page.getLayoutType() <= 6) {
                return;
            }
            model.getSlideMediator().stopAll();

            model.getSlideMediator().deSelectAll();

            Slide[] selectSlides = model.getSelectedSlides();

            for (int x = 0; x < selectSlides.length; x++) {
                Slide g = selectSlides[x];
                if (g == null) {
                    return;
                }
                // A slide is updated when its layout differs from page or its layout id does not
                // match. The first slide takes page itself and later slides take a clone, so no
                // two slides share one layout object.
                if (!page.equals(g.getLayout()) || page.getId() != g.getLayoutId()) {
                    editUndo.addEdit(g.setLayout(x == 0 ? page : (SlideLayout) page.clone()));
                }
            }
            ModelChangeEvent event = new ModelChangeEvent(model, 119);
            event.setScope(target);
            model.fireModelChange(event);
            // In view type 0 with edit state 0, the outline is synced again and refreshed from the
            // new layouts.
            if (model.getViewType() == 0 && model.getEditState() == 0) {
                PgHelper.syncOutline(model);
                host.getOutlinePane().startViewEvent();
                PgHelper.refreshOutline(model);
            }
        }
        editUndo.end();
        if (editUndo.getEdits().size() > 0) {
            model.fireUndoableEditUpdate(editUndo, "幻灯片版式");
        }
    }

    /**
     * 按命令号执行演示文档的操作
     */
    public void doAction(int id, Object value) {
        // Runs command id with its argument value. Each case casts value to the type it expects,
        // such as Boolean, Integer, Float, String, int[], float[] or Object[]. The active text
        // editor is looked up once at the start. Chart commands set notifyChart and several text
        // commands set notifyFormat; the matching notification is sent once after the switch,
        // unless a case returns early.
        TextEditor activeEditor = PUtilities.getActiveEditor();
        // 图表属性修改后需要通知状态更新
        boolean notifyChart = false;
        // 文本格式修改后需要通知应用刷新
        boolean notifyFormat = false;
        switch (id) {
            case 11:
                host.getNormalView().setShowOutline(((Boolean) value).booleanValue());
                break;
            case 12: {
                host.getNormalView().resetView();
                host.getNormalView().refreshViews();
                Projector projector = host.getProjector();
                if (projector != null) {
                    projector.refresh();
                }
                break;
            }
            case 13: {
                // value is a percentage. 150 gives scale 1.5 and zoom (int) (1.5 * 1000 / 10) =
                // 150, and fit-to-window is turned off.
                float scale = (Float) value / 100.0F;
                SlideView view = (SlideView) mediator.getView();
                view.setViewScale(scale);
                model.setFitWindow(false);
                model.setZoom((int) (scale * 1000.0F / 10.0F));
                view.invalidate();
                view.updateScroll();
                view.requestFocus();
                YozoApplication.getInstance().performActionFromApplication(13, null);
                if (MainApp.getInstance().isSignView()) {
                    MainApp.getInstance().getIsfKit().updateScale();
                }
                break;
            }
            case 31:
                SlideCopier.getInstance().copySelection(0, host);
                break;
            case 32:
                SlideCopier.getInstance().copySelection(1, host);
                break;
            case 33:
                SlidePaster.getInstance().paste(model);
                break;
            case 34:
                // Undo and redo step one edit at a time, and only when the manager allows it.
                if (host.getUndoManager().canUndo()) {
                    host.getUndoManager().undo(1);
                }
                break;
            case 35:
                if (host.getUndoManager().canRedo()) {
                    host.getUndoManager().redo(1);
                }
                break;
            case 40:
                insertTableAt(((Integer) value).intValue());
                break;
            case 41:
                sendPackedIndex((int[]) value);
                break;
            // All five alignment commands take the alignment from value, not from the command id,
            // and request a format refresh.
            case 45:
            case 46:
            case 47:
            case 48:
            case 562:
                setAlignment(((Integer) value).intValue());
                notifyFormat = true;
                break;
            case 53:
                setBold(((Boolean) value).booleanValue());
                break;
            case 54:
                setItalic(((Boolean) value).booleanValue());
                break;
            case 56: {
                // With an editor active, strike applies to its selection. Otherwise it applies to
                // the selected objects through the mediator.
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setStrike(activeEditor, (Boolean) value);
                    break;
                }
                DrawObject[] selectedObjects = mediator.getSelectedObjects();
                if (selectedObjects != null) {
                    TextActionManager.fontStrike_TextBox(selectedObjects, mediator, (Boolean) value);
                }
                break;
            }
            case 57:
                setUnderline(((Boolean) value).booleanValue());
                break;
            case 58:
                setFontColor(new com.android.b.a.g(((Integer) value).intValue()));
                break;
            case 59:
                ColorAction.apply(((Integer) value).intValue());
                break;
            case 60:
                setFontName((String) value);
                break;
            case 70: {
                Object[] args = (Object[]) value;
                // args holds two Boolean options and the search text. The replace commands also
                // carry the replacement text in args[3].
                getFindReplace().findForward((Boolean) args[0], (Boolean) args[1], (String) args[2], false);
                break;
            }
            case 71: {
                Object[] args = (Object[]) value;
                getFindReplace().findBackward((Boolean) args[0], (Boolean) args[1], (String) args[2]);
                break;
            }
            case 72: {
                Object[] args = (Object[]) value;
                getFindReplace().setFind((String) args[2]);
                // When host.getActionValue(68) is 0, message w10064 is shown and doAction returns
                // before the trailing notifications. After a successful replace, the next match is
                // searched only while that value stays above 0.
                if (((Integer) host.getActionValue(68)).intValue() == 0) {
                    Messages.show("w10064");
                    return;
                }
                if (getFindReplace().replace((Boolean) args[0], (Boolean) args[1], (String) args[2], (String) args[3])
                        && ((Integer) host.getActionValue(68)).intValue() > 0) {
                    getFindReplace().findForward((Boolean) args[0], (Boolean) args[1], (String) args[2], false);
                }
                break;
            }
            case 73: {
                Object[] args = (Object[]) value;
                getFindReplace().setFind((String) args[2]);
                if (((Integer) host.getActionValue(68)).intValue() == 0) {
                    Messages.show("w10064");
                    return;
                }
                getFindReplace().replaceAll((Boolean) args[0], (Boolean) args[1], (String) args[2], (String) args[3]);
                break;
            }
            case 121:
                mediator.method_formatTextAnchorType(0);
                break;
            case 122:
                mediator.method_formatTextAnchorType(1);
                break;
            case 123:
                mediator.method_formatTextAnchorType(2);
                break;
            case 124:
                setFontSize2(((Float) value).floatValue());
                break;
            case 126:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).autoFormateForFT(activeEditor, ((Integer) value).intValue(), 0);
                }
                break;
            case 127:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).autoFormateForFT(activeEditor, ((Boolean) value).booleanValue() ? 2 : 0, 1);
                }
                break;
            case 128:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).autoFormateForFT(activeEditor, ((Boolean) value).booleanValue() ? 2 : 0, 2);
                }
                break;
            case 129:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).autoFormateForFT(activeEditor, ((Boolean) value).booleanValue() ? 2 : 0, 3);
                }
                break;
            case 130:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).autoFormateForFT(activeEditor, ((Boolean) value).booleanValue() ? 2 : 0, 4);
                }
                break;
            case 131:
                // Commands 131 and 132 fall through. 131 also runs the 132 and 133 actions, and
                // 132 also runs 133, each time with the same value cast to Boolean.
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).titleRepeatForFT(activeEditor);
                }
                // fall through
            case 132:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setFTMoveByText(activeEditor, (Boolean) value);
                }
                // fall through
            case 133:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setFTAllowLap(activeEditor, (Boolean) value);
                }
                break;
            case 134:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setFTWrapLevel(activeEditor, (Float) value);
                }
                break;
            case 135:
                if (activeEditor != null) {
                    Object[] args = (Object[]) value;
                    ((TextActionManager) activeEditor.getActionManager()).setFTWrapUpAndDown(activeEditor, (Integer) args[0], (Float) args[1]);
                }
                break;
            case 136:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).hideFTTableBorder(activeEditor, ((Boolean) value).booleanValue());
                }
                break;
            case 138:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setAutoWrap(activeEditor, (Boolean) value);
                }
                break;
            case 139:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setCellTextVerAlignment(activeEditor, (byte) 0);
                }
                break;
            case 140:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setCellTextVerAlignment(activeEditor, (byte) 1);
                }
                break;
            case 141:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setCellTextVerAlignment(activeEditor, (byte) 2);
                }
                break;
            case 142:
                if (value instanceof BorderInfo) {
                    if (activeEditor != null) {
                        ((TextActionManager) activeEditor.getActionManager()).setTableBorder(activeEditor, (BorderInfo) value);
                    }
                    break;
                }
                if (value instanceof Object[]) {
                    Object[] args = (Object[]) value;
                    if (activeEditor != null) {
                        ((TextActionManager) activeEditor.getActionManager()).setTableBorder(activeEditor,
                                ((Integer) args[0]).intValue(),
                                new com.android.b.a.g(((Integer) args[1]).intValue()),
                                ((Integer) args[2]).intValue(),
                                ((Float) args[3]).floatValue());
                    }
                    break;
                }
                // An Integer selects from a fixed 12-entry table of border codes, so index 2
                // passes 13. An index outside 0 to 11 throws ArrayIndexOutOfBoundsException.
                if (value instanceof Integer) {
                    TextActionManager actionManager = (TextActionManager) activeEditor.getActionManager();
                    int borderIndex = (Integer) value;
                    actionManager.setTableBorder(activeEditor,
                            (new int[]{0, 3, 13, 10, 4, 6, 7, 9, 5, 8, 11, 12})[borderIndex], null);
                }
                break;
            // Chart commands call static ChartControl setters on the chart being edited. Commands
            // 166 to 171 pass false as the first argument and 175 to 180 pass true to the same
            // setters.
            case 156:
                ChartControl.setChartType((int[]) value);
                notifyChart = true;
                break;
            case 157:
                ChartControl.setTitleVisible(0, (Boolean) value);
                notifyChart = true;
                break;
            case 158:
                ChartControl.setTitleContent(0, (String) value);
                notifyChart = true;
                break;
            case 159:
                ChartControl.setTitleLocation(0, (Integer) value);
                notifyChart = true;
                break;
            case 160:
                ChartControl.setLegendVisible((Boolean) value);
                notifyChart = true;
                break;
            case 161:
                ChartControl.setLegendPos((Integer) value);
                notifyChart = true;
                break;
            case 162:
                ChartControl.setAreaBorderVisible((Boolean) value);
                notifyChart = true;
                break;
            case 163:
                ChartControl.setChartDataLabel((Boolean) value);
                notifyChart = true;
                break;
            case 164:
                ChartControl.setFontSize(((Float) value).intValue());
                notifyChart = true;
                break;
            case 165:
                ChartControl.setFontName(value.toString());
                notifyChart = true;
                break;
            case 166:
                ChartControl.setTickMarkVisble(false, (Boolean) value);
                notifyChart = true;
                break;
            case 167:
                ChartControl.setAxisLabelAngle(false, ((Float) value).intValue());
                notifyChart = true;
                break;
            case 168:
                ChartControl.setMajorGridLineVisble(false, (Boolean) value);
                notifyChart = true;
                break;
            case 169:
                ChartControl.setMinorGridLineVisble(false, (Boolean) value);
                notifyChart = true;
                break;
            case 170:
                ChartControl.setMajorTickVisble(false, (Boolean) value);
                notifyChart = true;
                break;
            case 171:
                ChartControl.setMinorTickVisble(false, (Boolean) value);
                notifyChart = true;
                break;
            case 172:
                ChartControl.setTitleVisible(1, (Boolean) value);
                notifyChart = true;
                break;
            case 173:
                ChartControl.setTitleContent(1, (String) value);
                notifyChart = true;
                break;
            case 174:
                ChartControl.setAxisVisible(false, (Boolean) value);
                notifyChart = true;
                break;
            case 175:
                ChartControl.setTickMarkVisble(true, (Boolean) value);
                notifyChart = true;
                break;
            case 176:
                ChartControl.setAxisLabelAngle(true, ((Float) value).intValue());
                notifyChart = true;
                break;
            case 177:
                ChartControl.setMajorGridLineVisble(true, (Boolean) value);
                notifyChart = true;
                break;
            case 178:
                ChartControl.setMinorGridLineVisble(true, (Boolean) value);
                notifyChart = true;
                break;
            case 179:
                ChartControl.setMajorTickVisble(true, (Boolean) value);
                notifyChart = true;
                break;
            case 180:
                ChartControl.setMinorTickVisble(true, (Boolean) value);
                notifyChart = true;
                break;
            case 181:
                ChartControl.setTitleVisible(2, (Boolean) value);
                notifyChart = true;
                break;
            case 182:
                ChartControl.setTitleContent(2, (String) value);
                notifyChart = true;
                break;
            case 183:
                ChartControl.setAxisVisible(true, (Boolean) value);
                notifyChart = true;
                break;
            case 184:
                ChartControl.setChartBgColor((Integer) value);
                notifyChart = true;
                break;
            case 239: {
                DrawObject[] selectedObjects = model.getSlideMediator().getSelectedObjects();
                if (selectedObjects != null) {
                    int effect = (Integer) value;
                    // A value of 0 removes the kind-0 animations of the first selected object. Any
                    // other value v stands for effect v - 1, which is added when the object has no
                    // kind-0 entry and replaced when it has one. getAnimationEffect reports
                    // effects in the same one-based form.
                    if (effect == 0) {
                        removeAnimation(selectedObjects, 0);
                    } else if (!hasAnimationFor(selectedObjects, 0)) {
                        applyAnimation(selectedObjects, 0, effect - 1);
                    } else {
                        replaceAnimation(selectedObjects, 0, effect - 1);
                    }
                }
                break;
            }
            case 240: {
                DrawObject[] selectedObjects = model.getSlideMediator().getSelectedObjects();
                if (selectedObjects != null) {
                    int effect = (Integer) value;
                    // Same scheme as command 239, for animation kind 2.
                    if (effect == 0) {
                        removeAnimation(selectedObjects, 2);
                    } else if (!hasAnimationFor(selectedObjects, 2)) {
                        applyAnimation(selectedObjects, 2, effect - 1);
                    } else {
                        replaceAnimation(selectedObjects, 2, effect - 1);
                    }
                }
                break;
            }
            case 251: {
                String path = (String) value;
                mediator.getView().setPictureClip(false);
                // Picture and table insertion use the object stored by beginObjectEdit. Without
                // one, only the dialog is hidden.
                if (pendingObject != null) {
                    insertPicture(path, pendingObject);
                }
                MainApp.getInstance().dialogHide();
                break;
            }
            case 252: {
                int row = (Integer) value;
                if (pendingObject != null) {
                    insertTable(row, pendingObject);
                }
                MainApp.getInstance().dialogHide();
                break;
            }
            // 332 clears the object selection and then falls through to the view refresh shared
            // with 0, 333 and 334.
            case 332:
                model.getSlideMediator().deSelectAll();
                // fall through
            case 0:
            case 333:
            case 334:
                host.getNormalView().refreshViews();
                break;
            case 362:
                if (activeEditor != null) {
                    activeEditor.getActionManager().insertFTRow(activeEditor, true);
                }
                break;
            case 363:
                if (activeEditor != null) {
                    activeEditor.getActionManager().insertFTRow(activeEditor, false);
                }
                break;
            case 364:
                if (activeEditor != null) {
                    activeEditor.getActionManager().removeFTRow(activeEditor);
                }
                break;
            case 365:
                if (activeEditor != null) {
                    activeEditor.getActionManager().insertFTColumn(activeEditor, true);
                }
                break;
            case 366:
                if (activeEditor != null) {
                    activeEditor.getActionManager().insertFTColumn(activeEditor, false);
                }
                break;
            case 367:
                if (activeEditor != null) {
                    activeEditor.getActionManager().removeFTColumn(activeEditor);
                }
                break;
            case 380:
                ((TextActionManager) activeEditor.getActionManager()).barReduceIndent(activeEditor, true, true);
                notifyFormat = true;
                break;
            case 381:
                ((TextActionManager) activeEditor.getActionManager()).barIncreaseIndent(activeEditor, true, true);
                notifyFormat = true;
                break;
            case 521:
                pendingFlag = true;
                break;
            case 522:
                pendingFlag = false;
                break;
            case 528:
            case 529:
            case 530:
                model.getPresentationView().setPlayType((Integer) value);
                MainApp.getInstance().PGPlay(true);
                break;
            // A null value means layout type -1, which leaves the choice to insertSlide. That same
            // value is recorded on the redo action.
            case 531: {
                int layoutType = -1;
                if (value != null) {
                    layoutType = (Integer) value;
                }
                insertSlide(0, false, layoutType);
                host.getRedoAction().record(1, layoutType);
                break;
            }
            case 541: {
                // Command 541 switches the data of the first selected chart after groups are
                // expanded. 542 uses the first selected object directly and also resets the chart
                // view's selected item.
                DrawObject[] objs = ObjectUtil.expandGroups(MainApp.getInstance().getActiveMediator().getSelectedObjects());
                ((SlideMediator) mediator).switchChartData((SolidObject) objs[0], true);
                ChartControl.setRowOrColumn(true);
                notifyChart = true;
                break;
            }
            case 542:
                ((SlideMediator) mediator).switchChartData((SolidObject) mediator.getSelectedObjects()[0], false);
                ((ChartContent) mediator.getSelectedObjects()[0].getContent()).getChartView().setSelectedItem(0, false);
                notifyChart = true;
                break;
            case 544:
                ChartControl.setChartStyle((Integer) value);
                notifyChart = true;
                break;
            case 545:
                ChartControl.setChartColor((Integer) value);
                notifyChart = true;
                break;
            case 546:
                if (activeEditor != null) {
                    activeEditor.getActionManager().mergeFTCell(activeEditor);
                }
                notifyFormat = true;
                break;
            case 548:
                if (activeEditor != null) {
                    activeEditor.getActionManager().removeFTTable(activeEditor);
                    break;
                }
                // Without an active editor, the pending object is deleted through the mediator.
                mediator.delete(pendingObject);
                break;
            case 549:
                // On phones the note editor dialog opens with the selection cleared; on desktop
                // builds the slide list is shown again.
                if (SystemConfig.PHONE) {
                    PgSlideEditor manager = host.getManager();
                    model.getSlideMediator().deSelectAll();
                    manager.showNoteEditor();
                    break;
                }
                if (SystemConfig.DESK) {
                    refreshNormalView();
                }
                break;
            case 561:
                mediator.deSelectAll();
                break;
            case 567:
                break;
            case 568: {
                boolean visible = (Boolean) value;
                host.getNormalView().setShowNotes(visible);
                break;
            }
            case 570:
                setAlignment(((Integer) value).intValue());
                break;
            case 571:
                mediator.method_formatTextAnchorType((Integer) value);
                break;
            case 639:
                activeEditor.getActionManager().insertHyperlink(activeEditor, value);
                break;
            case 640:
                activeEditor.getActionManager().editHyperlink(activeEditor);
                break;
            case 26: {
                ApplicationInfo applicationInfo = (ApplicationInfo) host.getApplicationInfo(46, null);
                new InfoAction(host).apply(applicationInfo, ((Integer) value).intValue());
                break;
            }
            case 38: {
                int[] args = (int[]) value;
                ((EditController) host.getMediator()).addNewShape(args[0], args[1], args[2]);
                break;
            }
            case 62:
                if (activeEditor != null) {
                    activeEditor.getActionManager().editClearFormat(activeEditor);
                }
                break;
            case 64:
                runSlideAction(((Integer) value).intValue(), ApplyScope.Select);
                break;
            case 66: {
                int[] args = (int[]) value;
                // args[0] of 0 resets the transitions of all slides and masters to effect args[1].
                // Any other value sets effect args[1] on the selection through applyToSlides.
                if (args[0] == 0) {
                    resetTransition(args[1], ApplyScope.All);
                    break;
                }
                applyToSlides(-243, args[1]);
                break;
            }
            case 68: {
                Object[] args = (Object[]) value;
                getFindReplace().findForward(((Boolean) args[0]).booleanValue(),
                        ((Boolean) args[1]).booleanValue(),
                        (String) args[2],
                        ((Boolean) args[3]).booleanValue());
                // A find that leaves host.getActionValue(68) at 0 shows message w10064.
                if (((Integer) host.getActionValue(68)).intValue() == 0) {
                    Messages.show("w10064");
                }
                break;
            }
            case 75:
                setLineSpacing(((Float) value).floatValue());
                break;
            case 119: {
                int position = (Integer) value;
                // Position 0 is sent as 4; other values pass through unchanged.
                model.getSlideMediator().changePosition(position == 0 ? 4 : position, mediator.getSelectedObjects());
                break;
            }
            case 144:
                if (activeEditor != null) {
                    ((TextActionManager) activeEditor.getActionManager()).setTableShade(activeEditor, (Integer) value);
                }
                break;
            case 234: {
                String path = (String) value;
                mediator.getView().setPictureClip(false);
                insertPictureFile(path);
                break;
            }
            case 236: {
                String[] args = (String[]) value;
                // args[0] of "0" applies the template in args[1] to all slides; any other value
                // applies it to the selection.
                if (args[0].equalsIgnoreCase("0")) {
                    applyTemplate(args[1], ApplyScope.All, false);
                } else {
                    applyTemplate(args[1], ApplyScope.Select, false);
                }
                break;
            }
            case 242: {
                float[] margins = (float[]) value;
                mediator.method_formatTextMargin(margins[0], margins[1], margins[2], margins[3]);
                break;
            }
            case 256:
                mediator.getView().stopEdit();
                break;
            case 370:
                // Select-all acts only in focus view 2. It selects all objects when the slide view
                // is not editing, and otherwise all text in the active editor.
                if (host != null && host.getCurrentFocusView() != 0 && host.getCurrentFocusView() == 2) {
                    if (!((SlideEditView) host.getMediator().getView()).isEditing()) {
                        host.getMediator().selectAll();
                    } else if (activeEditor != null) {
                        activeEditor.getActionManager().editSelectAll(activeEditor);
                    }
                }
                break;
            case 551:
                if (activeEditor != null) {
                    int[] args = (int[]) value;
                    activeEditor.getActionManager().splitFTCell(activeEditor, args[0], args[1], args[2] == 0);
                }
                notifyFormat = true;
                break;
            case 627:
                if (activeEditor != null) {
                    activeEditor.getActionManager().barChangeFontSizeByList(activeEditor, (Boolean) value);
                    notifyFormat = true;
                }
                break;
            case 629:
                slideChanged = (Boolean) value;
                break;
            default:
                break;
        }
        // Chart changes fire a typed state event, 147, for the current objects.
        if (notifyChart) {
            getModel().fireStateChangeEvent(StateEvents.createTyped(mediator.getView(), getModel().getCurrentObjects(), false, 147));
        }
        // Text format changes ask the application to run action 431 with EditorActions.FORMAT.
        if (notifyFormat) {
            YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, EditorActions.FORMAT, null});
        }
    }

    /**
     * Inserts or duplicates slides (cmd 0 or 1) with layout type -1, so insertSlide picks the
     * layout from the insert position.
     */
    public void insertNewSlide(int cmd, boolean showGraphic) {
        insertSlide(cmd, showGraphic, -1);
    }

    /**
     * Sets the font colour on the whole text of the selected objects or on the active editor's
     * selection, following setFontSize2's two paths. On the whole-object path the colour scheme
     * index is set to -1 together with the colour.
     */
    public void setFontColor(com.android.b.a.g fg) {
        DrawObject[] textBoxes = mediator.getSelectedObjects();
        if (mediator.getView().getEditMode() == 0 && textBoxes != null) {
            TextEditor editor = EditorFinder.findEditor(textBoxes);
            if (editor == null) {
                return;
            }
            STAttrStyleManager styleManager = editor.getDocument().getAttributeStyleManager();
            SimpleAttrSet paraStyle = new SimpleAttrSet();

            styleManager.setFontColor(paraStyle, fg);
            styleManager.setFontColorScheme(paraStyle, -1);

            applyTextAttrToObjects(mediator.getView(), textBoxes, paraStyle, 0, editor.getUndoManager(), "字体颜色");
        } else {
            TextEditor editView = PUtilities.getActiveEditor();
            if (editView != null) {
                ((TextActionManager) editView.getActionManager()).barFontColor(editView, fg);
            }
        }
    }

    /**
     * Stores object as pendingObject and starts editing it according to its edit type. Type 0
     * shows the picture dialog for a non-placeholder object of type 22. Type 13 selects the object
     * and, for a non-placeholder of type 21, shows the table dialog and returns before editing.
     * Type 14 records a chart-insert undo and fires update 203 before editing. Types 5 and 6
     * activate the object. Any other type stops after storing it.
     */
    public void beginObjectEdit(DrawObject object) {
        this.pendingObject = object;
        EditController controller = model.getSlideMediator();
        int editType = object.getEditType();
        if (editType == 0) {
            if (object.getType() == 22 && !object.isPlaceholder()) {
                MainApp.getInstance().ShowPictureDialog();
            }
        } else if (editType != 5 && editType != 6) {
            if (editType == 13) {
                controller.select(object, true, false);
                if (object.getType() == 21 && !object.isPlaceholder()) {
                    MainApp.getInstance().ShowTableDialog();
                    return;
                }
            } else {
                if (editType != 14) {
                    return;
                }
                CompoundEdit undo = new CompoundEdit();
                undo.addEdit(new ObjectEditUndo(object, 14));
                model.fireUndoableEditUpdate(undo, "插入图表");
                ModelUpdateEvent event = new ModelUpdateEvent(model.getCurrentPage(), 203, object);
                model.fireModelUpdate(event);
            }
            controller.getView().beginEdit();
        } else {
            object.activate();
            if (object.getType() == 24) {
                object.isPlaceholder();
            }
        }
    }

    /**
     * 显示备注编辑对话框
     */
    public void showNoteDialog(NoteEvn noteEvn, boolean inPlace) {
        // Opens a full-window note editor for noteEvn; a null noteEvn does nothing. The field
        // starts with the note text and the cursor at its end, or empty when noteEvn marks the
        // note empty. The OK button writes the trimmed text back to noteEvn, the slide's empty
        // flag and the note's text object; the back button just closes the dialog. inPlace selects
        // how the views refresh afterwards.
        if (noteEvn == null) {
            return;
        }
        Dialog dialog = new Dialog(MainApp.getInstance().getContext(), R.style._no_title_transparent_dialog_nofullscreen);
        dialog.setContentView(R.layout.pg_note_edit);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog fills the window.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
        ImageButton backButton = (ImageButton) dialog.findViewById(R.id.a0000_back);
        ImageButton okButton = (ImageButton) dialog.findViewById(R.id.a0000_ok);
        NoteEditText text = (NoteEditText) dialog.findViewById(R.id.edit_note);
        text.requestFocus();
        if (noteEvn != null) {
            if (!noteEvn.isEmpty) {
                text.setText(noteEvn.text);
                if (noteEvn.text != null) {
                    text.setSelection(noteEvn.text.length());
                }
            } else {
                text.setText(null);
            }
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the empty check, so input made only of whitespace
                // counts as an empty note.
                String s = text.getText().toString().trim();
                int length = s == null ? 0 : s.length();
                Slide slide = noteEvn.slide;
                SlideNote note = noteEvn.note;
                DrawObject noteObject = noteEvn.noteObject;
                // An empty note only sets the empty flags on noteEvn and the slide; the note
                // object's text is left as it was. With inPlace false the normal view is
                // refreshed.
                if (length == 0) {
                    noteEvn.text = null;
                    noteEvn.isEmpty = true;
                    slide.setNoteEmpty(true);
                    if (!inPlace) {
                        PgSlideEditor.this.model.getPresentationView().getNormalView().refresh();
                    }
                } else {
                    noteEvn.text = s;
                    noteEvn.isEmpty = false;
                    slide.setNoteEmpty(false);
                    if (!inPlace) {
                        PgSlideEditor.this.model.getPresentationView().getNormalView().refresh();
                    } else {
                        PgSlideEditor.this.model.refreshNote();
                    }
                    // If the slide has no note, a SlideNote is created, attached to the slide, and
                    // given a new type 12 object. A note without an object gets its text object
                    // added. The text is then written between beginEdit and stopEdit on that
                    // object.
                    if (note == null) {
                        note = new SlideNote();
                        note.setSlide(slide);
                        note.attach(PgSlideEditor.this.host.getPresentation(), slide);
                        noteObject = note.createObject(12);
                    }
                    if (noteObject == null) {
                        noteObject = note.getTextObject();
                        note.addObject(noteObject);
                    }
                    PgSlideEditor.this.model.getSlideMediator().getView().beginEdit(noteObject, false);
                    ((TextObject) noteObject.getContent()).replaceString(s);
                    PgSlideEditor.this.model.getSlideMediator().getView().stopEdit(noteObject);
                    PgSlideEditor.this.model.getPresentationView().getNormalView().refresh();
                }
                dialog.dismiss();
            }
        });
        // On dismiss, the text field loses focus and the soft keyboard is hidden for the app
        // window.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                text.setFocusable(false);
                ((InputMethodManager) MainApp.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(MainApp.getInstance().getWindowToken(), 0);
            }
        });
        dialog.show();
    }

    /**
     * Imports the template at catalog and moves slides onto it under ApplyScope.All, Master or
     * Select. Every change is gathered in one TemplateUndo, which is fired as 应用设计模板 only when it
     * holds edits. Event suppression stays on during the work and is turned off in the finally
     * block, even after a return or an exception; exceptions are printed and not rethrown.
     */
    public void applyTemplate(Object catalog, ApplyScope what, boolean bDraw) {

        setSuppressEvents(true);

        try {
            model.getSlideMediator().deSelectAll();
            TemplateUndo undo = new TemplateUndo(model);

            int slideCount = model.getDesignCount();
            // Scope is narrowed to Master when there is a single design, or when Select covers a
            // presentation of one slide or covers all slides and they share one master.
            if (what == ApplyScope.All && slideCount == 1) {
                what = ApplyScope.Master;
            }
            Slide[] slide = model.getSelectedSlides();
            if (what == ApplyScope.Select) {
                int count = model.getSlideCount();
                if (count == 1 || slide != null && count == slide.length && ModelHelper.isSameMaster(slide)) {
                    what = ApplyScope.Master;
                }
            }

            // All: every slide is switched to the imported template's master.
            if (what == ApplyScope.All) {
                MasterPage template = importTemplate(catalog, undo);
                Slide[] parent = model.getAllSlides();
                undo.addEdit(new ChangeMasterUndo(model, parent, template));

                for (int i = 0; i < model.getSlideCount(); i++) {
                    model.getSlide(i).changeMaster(template);
                }

            } else if (what == ApplyScope.Master) {
                // Master: only the slides of the current slide's main master move, with title
                // masters counted as their linked master, and only when the template is a
                // different master. A slide that does not follow the master background first has a
                // BackgroundUndo recorded and then loses its own background.
                MasterPage layout = model.getCurrentSlide().getMaster();
                if (layout.isTitleMaster()) {
                    layout = layout.getLinkedMaster();
                }
                MasterPage template = importTemplate(catalog, undo);
                if (template != layout) {

                    Slide[] sc = layout.getSlides(true);

                    undo.addEdit(new ChangeMasterUndo(model, sc, template));

                    for (int i = 0; i < sc.length; i++) {
                        if (!sc[i].isFollowMasterBackground()) {
                            undo.addEdit(new BackgroundUndo(sc[i]));
                            sc[i].setBackground((Background) null);
                        }
                        sc[i].replaceMaster(template, true);
                    }
                }
            } else if (what == ApplyScope.Select) {
                // Select: with no selected slides it returns here, and the finally block still
                // turns suppression off.
                int[] selectIndexes = model.getSelectedIndexes();
                Slide[] slides = model.getSelectedSlides();
                if (slide == null) {
                    return;
                }
                MasterPage template = importTemplate(catalog, undo);
                undo.addEdit(new ChangeMasterUndo(model, slides, template));

                for (int i = 0; i < selectIndexes.length; i++) {
                    slides[i].changeMaster(template);
                }
            }

            // Masters reported as unused are removed last, inside the same undo.
            undo.addEdit(removeUnusedMasters());

            // Suppression is lifted before the outline change update and event 101 are fired.
            setSuppressEvents(false);

            WPDocument document = (WPDocument) model.getOutlineDocument();
            // The change update covers the whole outline document, from 0 to its length.
            document.fireChangedUpdate(new DocumentEvent(document, 0L, document.getLength(0L), 4, 0));
            if (model.getViewType() == 0 && model.getEditState() == 0) {
                host.getOutlinePane().startViewEvent();
            }
            ModelChangeEvent event = new ModelChangeEvent(model, 101);
            event.setScope(what);
            model.fireModelChange(event);
            undo.end();
            if (undo.getEdits().size() > 0) {
                this.model.fireUndoableEditUpdate(undo, "应用设计模板");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setSuppressEvents(false);
        }
    }

    /**
     * Sets bold on the whole text of the selected objects when the slide view is in edit mode 0.
     * Otherwise it sets bold on the active editor's selection through barBold. A failed editor
     * lookup on the first path returns without any change.
     */
    public void setBold(boolean bold) {
        DrawObject[] textBoxes = mediator.getSelectedObjects();
        if (mediator.getView().getEditMode() == 0 && textBoxes != null) {
            TextEditor editor = EditorFinder.findEditor(textBoxes);
            if (editor == null) {
                return;
            }
            STAttrStyleManager styleManager = editor.getDocument().getAttributeStyleManager();
            SimpleAttrSet paraStyle = new SimpleAttrSet();

            styleManager.setBold(paraStyle, bold);

            applyTextAttrToObjects(mediator.getView(), textBoxes, paraStyle, 0, editor.getUndoManager(), "粗体");
        } else {
            TextEditor editView = PUtilities.getActiveEditor();
            if (editView != null) {
                ((TextActionManager) editView.getActionManager()).barBold(editView, bold);
            }
        }
    }

    /**
     * Packs two indexes into one int, with the first in the upper 16 bits: {2, 5} gives (2 << 16)
     * + 5 = 131077. It is sent only when the app type is 2.
     */
    public void sendPackedIndex(int[] indexes) {
        if (MainApp.getInstance().getAppType() == 2) {
            int packed = (indexes[0] << 16) + indexes[1];
            ((SlideMediator) mediator).setPackedIndex(packed);
        }
    }

    /**
     * Value last set by command 629.
     */
    public boolean isSlideChanged() {
        return slideChanged;
    }

    /**
     * 判断动画效果是否只能作用于文本
     */
    public boolean isTextOnlyEffect(int type, int effect, boolean isText) {
        // Tells whether effect of kind type has its EffectTable entry marked with a clear lowest
        // bit. Type 0 reads ENTRANCE, 1 reads EMPHASIS and 2 reads EXIT; any other type gives
        // false. With isText true, kinds 0 and 2 give false at once, and kind 1 reaches the table
        // only for effects 10 and 11.
        short[][] table;
        switch (type) {
            case 0:
                if (isText) {
                    return false;
                }
                table = EffectTable.ENTRANCE;
                break;
            case 1:
                if (isText && effect != 10 && effect != 11) {
                    return false;
                }
                table = EffectTable.EMPHASIS;
                break;
            case 2:
                if (isText) {
                    return false;
                }
                table = EffectTable.EXIT;
                break;
            default:
                return false;
        }
        // The table's rows are numbered as one flat sequence. offset is the total length of the
        // rows before row i, so with rows of 3 and 4 entries, effect 5 falls in row 1 at position
        // 2. A match counts only when that entry's lowest bit is 0.
        for (int i = 0; i < table.length; i++) {
            int length = table[i].length;
            int group = i;
            int offset = 0;
            while (--group >= 0) {
                offset += table[group].length;
            }
            for (int j = 0; j < length; j++) {
                if ((table[i][j] & 1) == 0 && offset + j == effect) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows slide index in view type 0. It clears the object selection, switches view if needed,
     * sets the current index when index is not negative, fires event 105 and refreshes the slides.
     * A negative index keeps the current slide.
     */
    public void gotoSlide(int index) {
        model.getSlideMediator().deSelectAll();
        if (model.getViewType() != 0) {
            host.setViewType(0);
        }
        if (index >= 0) {
            model.setCurrentIndex(index);
        }
        model.fireModelChange(new ModelChangeEvent(model, 105));
        host.refreshSlides();
    }

    /**
     * Resets transitions and records the old values in one compound undo, fired before event 113.
     * Slides are reset through resetTransition. Masters get effect (kept as is when effect is -1),
     * speed 2, sound 0, no loop sound, advance on click and no automatic advance. ApplyScope.All
     * covers every slide and master but needs a selection to proceed. ApplyScope.Master covers the
     * masters of the selection and all their slides. Any other scope returns.
     */
    public void resetTransition(int effect, ApplyScope scope) {
        int count = model.getSlideCount();
        ModelChangeEvent event;
        if (scope == ApplyScope.All) {
            CompoundEdit undo = new CompoundEdit();
            if (model.getSelectedSlides() == null) {
                return;
            }
            model.getSelectedMasters();
            for (int i = 0; i < count; i++) {
                // The five SlideSwitchUndo records, for codes -243, -239, -236, -234 and -241, are
                // built once before the first slide is reset. They carry effect, 2, 0, true and
                // false.
                if (i == 0) {
                    Slide[] slides = model.getAllSlides();
                    undo.addEdit(new SlideSwitchUndo(slides, -243, effect));
                    undo.addEdit(new SlideSwitchUndo(slides, -239, 2));
                    undo.addEdit(new SlideSwitchUndo(slides, -236, 0));
                    undo.addEdit(new SlideSwitchUndo(slides, -234, true));
                    undo.addEdit(new SlideSwitchUndo(slides, -241, false));
                }
                model.getSlide(i).resetTransition();
            }
            int masterCount = model.getMasterCount();
            for (int i = 0; i < masterCount; i++) {
                MasterPage master = model.getMaster(i);
                if (i == 0) {
                    MasterPage[] masters = model.getAllMasters();
                    undo.addEdit(new SlideSwitchUndo(masters, -243, effect));
                    undo.addEdit(new SlideSwitchUndo(masters, -239, 2));
                    undo.addEdit(new SlideSwitchUndo(masters, -236, 0));
                    undo.addEdit(new SlideSwitchUndo(masters, -234, true));
                    undo.addEdit(new SlideSwitchUndo(masters, -241, false));
                }
                // Effect -1 leaves each master's effect unchanged while the other settings are
                // still reset. The undo records -1 all the same.
                if (effect != -1) {
                    master.setTransitionEffect(effect);
                }
                master.setTransitionSpeed(2);
                master.setLoopSound(false);
                master.setTransitionSound(0);
                master.setAdvanceOnClick(true);
                master.setAdvanceAuto(false);
            }
            undo.end();
            model.fireUndoableEditUpdate(undo, "幻灯片切换");
            event = new ModelChangeEvent(model, 113);
        } else {
            if (scope != ApplyScope.Master) {
                return;
            }
            Slide[] slides = model.getSelectedSlides();
            MasterPage[] masters = model.getSelectedMasters();
            CompoundEdit undo = new CompoundEdit();
            Vector<MasterPage> masterList = new Vector<>();
            // Outside view type 5, the masters are taken from the selected slides; in view 5 they
            // are taken from the selected masters. Duplicates are dropped. Every slide that uses
            // one of these masters is then reset.
            if (model.getViewType() != 5) {
                for (int i = 0; i < slides.length; i++) {
                    if (!masterList.contains(slides[i].getMaster())) {
                        masterList.add(slides[i].getMaster());
                    }
                }
            } else {
                for (int i = 0; i < masters.length; i++) {
                    if (!masterList.contains(masters[i])) {
                        masterList.add(masters[i]);
                    }
                }
            }
            Vector<Slide> slideList = null;
            for (int i = 0; i < count; i++) {
                if (masterList.contains(model.getSlide(i).getMaster())) {
                    if (slideList == null) {
                        slideList = new Vector<>();
                    }
                    slideList.add(model.getSlide(i));
                }
            }
            // With no matching slide, slideCount is 0 and the slide loop is skipped.
            int slideCount = slideList == null ? 0 : slideList.size();
            for (int i = 0; i < slideCount; i++) {
                if (i == 0) {
                    Slide[] changed = new Slide[slideCount];
                    slideList.copyInto(changed);
                    undo.addEdit(new SlideSwitchUndo(changed, -243, effect));
                    undo.addEdit(new SlideSwitchUndo(changed, -239, 2));
                    undo.addEdit(new SlideSwitchUndo(changed, -236, 0));
                    undo.addEdit(new SlideSwitchUndo(changed, -234, true));
                    undo.addEdit(new SlideSwitchUndo(changed, -241, false));
                }
                slideList.get(i).resetTransition();
            }
            int size = masterList.size();
            BasePage[] pages = null;
            for (int i = 0; i < size; i++) {
                BasePage page = masterList.get(i);
                if (pages == null) {
                    pages = new BasePage[size];
                    masterList.copyInto(pages);
                    undo.addEdit(new SlideSwitchUndo(pages, -243, effect));
                    undo.addEdit(new SlideSwitchUndo(pages, -239, 2));
                    undo.addEdit(new SlideSwitchUndo(pages, -236, 0));
                    undo.addEdit(new SlideSwitchUndo(pages, -234, true));
                    undo.addEdit(new SlideSwitchUndo(pages, -241, false));
                }
                if (effect != -1) {
                    page.setTransitionEffect(effect);
                }
                page.setTransitionSpeed(2);
                page.setLoopSound(false);
                page.setTransitionSound(0);
                page.setAdvanceOnClick(true);
                page.setAdvanceAuto(false);
            }
            undo.end();
            model.fireUndoableEditUpdate(undo, "幻灯片切换");
            event = new ModelChangeEvent(model, 113);
        }
        model.fireModelChange(event);
    }

    /**
     * Sets the same font name for Asian, Latin and complex text on the whole-object path. The
     * editor path calls barFontName. Both follow setFontSize2's choice of path.
     */
    public void setFontName(String fontName) {
        DrawObject[] textBoxes = mediator.getSelectedObjects();

        if (mediator.getView().getEditMode() == 0 && textBoxes != null) {
            TextEditor editor = EditorFinder.findEditor(textBoxes);
            if (editor == null) {
                return;
            }
            STAttrStyleManager styleManager = editor.getDocument().getAttributeStyleManager();
            SimpleAttrSet paraStyle = new SimpleAttrSet();

            styleManager.setAsiaName(paraStyle, fontName);
            styleManager.setLatinName(paraStyle, fontName);
            styleManager.setComplexTextName(paraStyle, fontName);

            applyTextAttrToObjects(mediator.getView(), textBoxes, paraStyle, 0, editor.getUndoManager(), "字体");
        } else {
            TextEditor editView = PUtilities.getActiveEditor();
            if (editView == null) {
                return;
            }
            ((TextActionManager) editView.getActionManager()).barFontName(editView, fontName);
        }
    }

    /**
     * Sets italic on the same two paths as setBold, using barItalic for the active editor.
     */
    public void setItalic(boolean italic) {
        DrawObject[] textBoxes = mediator.getSelectedObjects();
        if (mediator.getView().getEditMode() == 0 && textBoxes != null) {
            TextEditor editor = EditorFinder.findEditor(textBoxes);
            if (editor == null) {
                return;
            }
            STAttrStyleManager styleManager = editor.getDocument().getAttributeStyleManager();
            SimpleAttrSet paraStyle = new SimpleAttrSet();
            styleManager.setItalic(paraStyle, italic);

            applyTextAttrToObjects(mediator.getView(), textBoxes, paraStyle, 0, editor.getUndoManager(), "斜体");
        } else {
            TextEditor editView = PUtilities.getActiveEditor();
            if (editView != null) {
                ((TextActionManager) editView.getActionManager()).barItalic(editView, italic);
            }
        }
    }

    public PresentationModel getModel() {
        return model;
    }

    /**
     * Sets paragraph alignment. The whole-object path passes type 1, so the value goes into
     * paragraph attributes, and the undo is named 段落对齐方式. On the editor path only values 0 to 4
     * are applied; any other value is ignored.
     */
    public void setAlignment(int alignment) {
        DrawObject[] textBoxes = mediator.getSelectedObjects();
        if (mediator.getView().getEditMode() == 0 && textBoxes != null) {
            TextEditor editor = EditorFinder.findEditor(textBoxes);
            if (editor == null) {
                return;
            }
            STAttrStyleManager styleManager = editor.getDocument().getAttributeStyleManager();
            SimpleAttrSet paraStyle = new SimpleAttrSet();
            styleManager.setParaAlignType(paraStyle, alignment);

            applyTextAttrToObjects(mediator.getView(), textBoxes, paraStyle, 1, editor.getUndoManager(), "段落对齐方式");
        } else {
            TextEditor editView = PUtilities.getActiveEditor();
            if (editView == null) {
                return;
            }
            switch (alignment) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    ((TextActionManager) editView.getActionManager()).barAlignment(editView, alignment);
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Underline type 1 for on and 0 for off. On the whole-object path the underline colour is also
     * set to null. The editor path calls fontUnderLine.
     */
    public void setUnderline(boolean underline) {
        DrawObject[] textBoxes = mediator.getSelectedObjects();
        if (mediator.getView().getEditMode() == 0 && textBoxes != null) {
            TextEditor editor = EditorFinder.findEditor(textBoxes);
            if (editor == null) {
                return;
            }
            STAttrStyleManager styleManager = editor.getDocument().getAttributeStyleManager();

            SimpleAttrSet paraStyle = new SimpleAttrSet();

            styleManager.setUnderlineType(paraStyle, underline ? 1 : 0);

            styleManager.setUnderlineColor(paraStyle, null);
            applyTextAttrToObjects(mediator.getView(), textBoxes, paraStyle, 0, editor.getUndoManager(), "设置下划线类型");
        } else {
            TextEditor editView = PUtilities.getActiveEditor();
            if (editView != null) {
                ((TextActionManager) editView.getActionManager()).fontUnderLine(editView, underline);
            }
        }
    }

    /**
     * Shows a NoteDialog bound to the model for the normal view's note data, then sets the normal
     * view's noteDialogShown flag.
     */
    public void showNoteEditor() {
        NoteDialog dialog = new NoteDialog(MainTool.getContext(), host.getNormalView().getNoteEvn());
        dialog.setModel(model);
        dialog.show();
        host.getNormalView().noteDialogShown = true;
    }

    public void changeViewStyle(int index) {
        host.changeView(index);
    }

    public void refreshNormalView() {
        host.getNormalView().showSlideList();
    }

    /**
     * Creates a new table frame, a SolidObject of type 7, on the current slide and adds it with an
     * undo. It then opens the frame and builds a table with col in the first TableProperty slot,
     * sized to the frame less a small border. Unlike insertTable, it does not use pendingObject
     * and it ends by closing the edit.
     */
    public void insertTableAt(int col) {
        DrawObject object = new SolidObject(model.getSlideSheet(), 7, 1, null, model.getSlideMediator());

        Workbook propertySheetTemp = object.getBook();
        int index = object.getStyleRow();
        // Each SheetUtil call returns the attribute row that is passed to the next. Together they
        // turn aspect lock on, text wrap on and shadow off, and set insets of 1.0 on all four
        // sides.
        object.setAttrs(SheetUtil.setBottomInset(propertySheetTemp, index,
                SheetUtil.setTopInset(propertySheetTemp, index,
                        SheetUtil.setRightInset(propertySheetTemp, index,
                                SheetUtil.setLeftInset(propertySheetTemp, index,
                                        SheetUtil.setShadow(propertySheetTemp, index,
                                                SheetUtil.setWrapText(propertySheetTemp, index,
                                                        SheetUtil.setLockAspect(propertySheetTemp, index, object.getAttrs(), true), true), false),
                                        1.0F), 1.0F), 1.0F), 1.0F));

        EditController v = model.getSlideMediator();
        int currentFocusView = host.getCurrentFocusView();

        // Focus views 0, 1 and 3 bring up the slide pane, restore focus and set the current
        // slide's index again; without a current slide nothing is inserted. View 6 moves to 5.
        if (currentFocusView != 1 && currentFocusView != 3 && currentFocusView != 0) {
            if (currentFocusView == 6) {
                host.setFocusView(5);
            }
        } else {
            Slide slide = model.getCurrentSlide();
            if (slide == null) {
                return;
            }
            host.showSlidePane();

            v.restoreFocus();

            model.setCurrentIndex(model.indexOf(slide));
        }

        // The rectangle is built from fixed fractions of size.a and size.b: 0.05, 0.2335958,
        // 0.9003937 and 0.6603675. For size.a 960, the first value is 48.
        com.android.b.a.j size = model.getSlideSize();
        com.android.b.a.d.p rect = new com.android.b.a.d.p.a_2(size.a * 0.05F, size.b * 0.2335958F,
                size.a * 0.9003937F, size.b * 0.6603675F);

        object.setBounds((float) rect.a(), (float) rect.b(), (float) rect.d(), (float) rect.c());

        object.setNewObject(true);

        v.select(object, true, false, true);

        MasterPage container = null;
        // The add is wrapped in an InsertObjectsEdit and fired before the table is built.
        CompoundEdit group = new InsertObjectsEdit(v, null, new DrawObject[]{object});
        group.addEdit(v.addObject(object));
        group.end();
        v.getView().beginEdit(object);
        model.fireUndoableEditUpdate(group, "插入表格");
        TextEditor editor = (TextEditor) v.getView().getEditor();
        editor.stopViewEvent();
        TextDocument doc = editor.getDocument();
        long editPos = editor.getSelectionStart();

        SlideSwitch page = (SlideSwitch) object.getPage();
        int styleIndex;
        // Style index: a master page uses its own SLIDE1 style; a slide uses its master's SLIDE1
        // style, or 28 when it has no master; any other page uses the SHAPE1 style with no
        // container.
        if (page.isMaster()) {
            MasterPage master = (MasterPage) page;
            styleIndex = model.getStyle().getStyleIndex("SLIDE" + String.valueOf(1), master);
        } else if (page.isSlide()) {
            container = ((Slide) page).getMaster();
            if (container == null) {
                styleIndex = 28;
            } else {
                PStyle style1 = model.getStyle();
                styleIndex = style1.getStyleIndex("SLIDE" + String.valueOf(1), container);
            }
        } else {
            PStyle style1 = model.getStyle();
            styleIndex = style1.getStyleIndex("SHAPE" + String.valueOf(1), container);
        }

        object.setNewObject(true);
        // The table's extents are the rectangle's less twice the pixel size of 1.0.
        TableBuilder.insertTable(editPos, editor, new TableProperty(5, 5, 0, 0.0F, new int[]{col, 2, 2, 2, 2}),
                (float) (rect.d() - UnitConverter.toPixels(1.0F) * 2.0F),
                (float) (rect.c() - UnitConverter.toPixels(1.0F) * 2.0F), styleIndex);

        ((WPDocument) doc).deleteText(doc.getAreaEndOffset(editPos) - 1L, 1L);

        editor.startViewEvent();

        // Editing is closed at the end, after view events have restarted.
        v.getView().stopEdit(object);
    }

    /**
     * Returns effect + 1 of the first entry of kind type on the first selected object. It returns
     * 0 when there is no such entry or nothing is selected; this is the same one-based form that
     * commands 239 and 240 accept. It also reloads shapeGroupHolder and shapeGroup.
     */
    int getAnimationEffect(int type) {
        shapeGroupHolder = model.getCurrentPage().getAnimationHolder();
        shapeGroup = shapeGroupHolder.getAnimations();
        DrawObject[] selectedObjects = mediator.getSelectedObjects();
        if (selectedObjects != null && selectedObjects.length != 0) {
            DrawObject object = selectedObjects[0];
            Vector<ShapeAnimation> shapeAnims = shapeGroup.getAll();
            int objId = object.getId();
            for (ShapeAnimation anim : shapeAnims) {
                if (anim.getObjectId() == objId && anim.getType() == type) {
                    return anim.getEffect() + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Opens the note dialog in place for the normal view's note data, so that OK refreshes the
     * note through model.refreshNote.
     */
    public void showCurrentNote() {
        showNoteDialog(host.getNormalView().getNoteEvn(), true);
    }

    /**
     * Null when index has no slide.
     */
    public List<Comment> getSlideComments(int index) {
        Slide slide = model.getSlide(index);
        if (slide != null) {
            return slide.getComments();
        }
        return null;
    }

    /**
     * Deletes the selected masters, provided not every master is selected and at least one main
     * master would remain. Slides on the removed masters are moved onto kept masters first and
     * title styles are reset where needed. Then the masters are removed, the master index is
     * clamped, event 109 is fired and one undo named 删除母版 is recorded.
     */
    public void deleteMasters() {
        int masterCount = model.getMasterCount();
        MasterPage[] selected = model.getSelectedMasters();
        if (selected != null && selected.length != masterCount) {
            List<MasterPage> list = model.getSelectedMasterList();
            int designCount = model.getDesignCount();
            int size = list.size();
            int mainCount = 0;
            for (int i = 0; i < size; i++) {
                if (list.get(i).isMainMaster()) {
                    mainCount++;
                }
            }
            // 至少保留一个母版
            if (mainCount >= designCount) {
                return;
            }
            model.getSlideMediator().stopAll();
            model.getSlideMediator().deSelectAll();
            int oldMasterIndex = model.getMasterIndex();
            CompoundEdit undo = new CompoundEdit();
            // Each selected main master pulls in its linked layout right after it in the list. i
            // steps past the inserted entry so it is not examined a second time.
            for (int i = 0; i < list.size(); i++) {
                MasterPage master = list.get(i);
                if (master.isMainMaster()) {
                    MasterPage linked = master.getLinkedMaster();
                    if (linked != null && !list.contains(linked)) {
                        i++;
                        list.add(i, linked);
                    }
                }
            }
            MasterPage[] removed = list.toArray(new MasterPage[list.size()]);
            int[] indexes = model.getMasterIndexes(removed);
            int remain = model.getMasterCount() - removed.length;
            // The master index is clamped to the last master that will remain: with 6 masters, 2
            // removed and index 5, it becomes 3.
            int newMasterIndex = model.getMasterIndex();
            if (newMasterIndex >= remain) {
                newMasterIndex = remain - 1;
            }
            MasterPage replacement = null;
            // replacement ends up as the last main master that is not being removed. If there is
            // none, nothing is deleted.
            for (int i = 0; i < model.getMasterCount(); i++) {
                MasterPage master = model.getMaster(i);
                if (master.isMainMaster() && !list.contains(master)) {
                    replacement = master;
                }
            }
            if (replacement == null) {
                return;
            }
            // Slides of a removed main master move to replacement. Slides of a removed layout
            // whose linked master stays move to that linked master.
            for (int i = 0; i < removed.length; i++) {
                if (removed[i].isMainMaster()) {
                    Slide[] slides = removed[i].getSlides(true);
                    if (slides != null) {
                        undo.addEdit(new ChangeMasterUndo(model, slides, replacement));
                        for (int j = 0; j < slides.length; j++) {
                            slides[j].replaceMaster(replacement, true);
                        }
                    }
                } else {
                    MasterPage linked = removed[i].getLinkedMaster();
                    if (!list.contains(linked)) {
                        Slide[] slides = removed[i].getSlides(false);
                        if (slides != null) {
                            undo.addEdit(new ChangeMasterUndo(model, slides, linked));
                            for (int j = 0; j < slides.length; j++) {
                                slides[j].replaceMaster(linked, false);
                            }
                        }
                    }
                }
            }
            // When a title master is removed but its linked master survives, the linked master's
            // title style is reset inside the same undo.
            for (int i = 0; i < removed.length; i++) {
                if (removed[i].isTitleMaster() && removed[i].getLinkedMaster() != null
                        && !list.contains(removed[i].getLinkedMaster())) {
                    undo.addEdit(model.getStyle().resetTitleStyle(removed[i].getLinkedMaster()));
                }
            }
            undo.addEdit(new RemoveMasterUndo(model, removed, indexes, oldMasterIndex, newMasterIndex));
            model.removeMasters(removed);
            model.setMasterIndex(newMasterIndex);
            ModelChangeEvent event = new ModelChangeEvent(model, 109);
            event.setIndexes(indexes);
            event.setMasters(removed);
            model.fireModelChange(event);
            undo.end();
            model.fireUndoableEditUpdate(undo, "删除母版");
        }
    }

    /**
     * Removes the masters that getUnusedMasters reports and returns their RemoveMasterUndo, or
     * null when there are none. The master index is clamped into the shortened list. No event is
     * fired here; applyTemplate adds the returned edit to its own undo.
     */
    public UndoableEdit removeUnusedMasters() {
        MasterPage[] masters = model.getUnusedMasters();
        if (masters == null) {
            return null;
        }
        int[] indexes = model.getMasterIndexes(masters);
        RemoveMasterUndo undo = new RemoveMasterUndo(model, masters, indexes);
        model.removeMasters(masters);
        if (model.getMasterIndex() >= model.getMasterCount()) {
            model.setMasterIndex(model.getMasterCount() - 1);
        }
        return undo;
    }

    /**
     * In view type 9, flips the hidden flag of the current slide only. In other views, one flag is
     * set on all selected slides and event 120 is fired.
     */
    public void toggleHideSlides() {
        int viewType = model.getViewType();
        boolean hide = true;
        if (viewType == 9) {
            Slide slide = model.getCurrentSlide();
            boolean hidden = !slide.isHidden();
            HideSlideUndo undo = new HideSlideUndo(slide, hidden);
            slide.setHidden(hidden);
            model.fireUndoableEditUpdate(undo, "隐藏幻灯片");
        } else {
            Slide[] slides = model.getSelectedSlides();
            if (slides != null && slides.length > 0) {
                // 只要有一张未隐藏就全部隐藏, 否则全部取消隐藏
                int i = 0;
                // The scan stops at the first visible slide, which leaves hide true. Reaching the
                // end means every selected slide is hidden, so hide becomes false.
                while (true) {
                    if (i >= slides.length) {
                        hide = false;
                        break;
                    }
                    if (!slides[i].isHidden()) {
                        break;
                    }
                    i++;
                }
                HideSlideUndo undo = new HideSlideUndo(slides, hide);
                for (int j = 0; j < slides.length; j++) {
                    slides[j].setHidden(hide);
                }
                model.fireUndoableEditUpdate(undo, "隐藏幻灯片");
                ModelChangeEvent event = new ModelChangeEvent(model, 120);
                model.fireModelChange(event);
            }
        }
    }

    /**
     * Created on first use for the host and then reused.
     */
    public PgFindReplace getFindReplace() {
        if (findReplace == null) {
            findReplace = new PgFindReplace(host);
        }
        return findReplace;
    }

    /**
     * When an object is being edited in edit mode 1, clears text in the active editor. Otherwise,
     * with focus view 0, it deletes the selected slides and returns. After that, if objects are
     * selected and the view is not editing, a pending delete flag is handled instead of deleting;
     * otherwise the selection is deleted as one undo named 清除.
     */
    public void clearContent() {
        int currentFocusView = host.getCurrentFocusView();
        SlideEditView view = (SlideEditView) host.getMediator().getView();
        if (view.getEditObject() != null && view.getEditMode() == 1) {
            TextEditor activeEditor = PUtilities.getActiveEditor();
            activeEditor.getActionManager().editClearContent(activeEditor);
        } else if (currentFocusView == 0) {
            deleteSlides(0);
            return;
        }
        if (mediator.getSelectedObjects() != null && !view.isEditing()) {
            if (DeleteFlag.isPending()) {
                DeleteFlag.handle(true);
                return;
            }
            host.getPresentation().fireUndoableEditUpdate(mediator.deleteSelectObjects(), "清除");
        }
    }

    /** The view of the slides' objects: the presentation's. */
    public emo.shape.ObjectView getCurrentView() {
        return model;
    }

    public void changeMode(int mode, boolean flag) {
    }

    /** Shows the slides anew. */
    public void refreshView() {
        host.refreshSlides();
    }

    /**
     * Returns a new SlideController on each call.
     */
    public emo.ss.control.SlideController getSlideController() {
        return new emo.ss.control.SlideController();
    }
}
