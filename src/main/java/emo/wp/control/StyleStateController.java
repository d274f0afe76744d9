/*
 * Turns the editor's current selection and edit mode into an integer edit state, then uses that
 * state to refresh action enablement, the status manager and the style list. refreshState is the
 * entry point. It calls getEditState, which runs detectState and computeEditState and may replace
 * some complemented object codes with 110 or 111 from checkSelectionState. It compares the result
 * with lastState to decide whether to reset status and rewrite ActionRegistry.enabledStates, then
 * always calls updateStatus. Negative codes are bitwise complements of object codes, used for
 * layout-type-6 objects or unmapped types in edit mode 1. lastState, pendingReset, zoomType,
 * styleFilter and styleNameMap are not declared here and come from StateController.
 */
package emo.wp.control;

import emo.commonkit.DimensionUtil;
import emo.commonkit.ObjectTextUtil;
import emo.commonkit.ShapeUtil;
import emo.core.shape.DrawObject;
import emo.core.shape.ShapeMediator;
import emo.core.shape.ShapeRegistry;
import emo.core.text.document.LoadParams;
import emo.core.text.input.InputHandler;
import emo.main.MainApp;
import emo.resource.strings.wp.WpStrings;
import emo.simpletext.control.SheetManager;
import emo.simpletext.control.StateController;
import emo.simpletext.control.StatusManager;
import emo.simpletext.control.TextEditor;
import emo.simpletext.model.AttributeHolder;
import emo.simpletext.object.ObjectHelper;
import emo.system.action.ActionRegistry;
import emo.system.link.clip.ClipHelper;
import emo.system.link.clip.LinkItem;
import emo.wp.funcs.list.BNUtility;
import emo.wp.model.StyleConverter;
import emo.wp.model.WpStyleManager;

import java.util.Hashtable;

public class StyleStateController extends StateController {

    private boolean firstRun = true;

    // Maps the selection and edit mode to a state code; objects with layout type 6 give the complemented code.
    private int computeEditState(TextEditor editor, boolean full)
    {
        ShapeMediator mediator = editor.getMediator();

        // Without a mediator no objects can be inspected, so the plain state 106 is returned.
        if (mediator == null)
        {
            return 106;
        }

        int editMode = mediator.getView().getEditMode();
        DrawObject[] objects = ObjectTextUtil.filterObjects(mediator.getSelectedObjectsAndComment(2));

        if (objects != null)
        {
            if (editMode == 0)
            {
                if (objects.length == 1)
                {
                    // The default 7 survives only for a type-1 object whose content is a
                    // TextObject.
                    int state = 7;
                    int type = objects[0].getObjectType();

                    if (type == 22)
                    {
                        // In full mode the selection is flattened and classified like a
                        // multi-selection, giving 107, 108 or 109; without full mode the type 22
                        // itself becomes the state.
                        if (full)
                        {
                            objects = ObjectTextUtil.flattenGroups(objects);
                            int kind = classifyTextObjects(objects);
                            if (kind == 0)
                                return 107;
                            if (kind == 1)
                                return 108;
                            if (kind == 2)
                                return 109;
                        }
                        state = type;
                    }
                    else if (type == 1)
                    {
                        if (!(objects[0].getContent() instanceof TextObject))
                        {
                            if (objects[0].isImage())
                            {
                                state = 105;
                            }
                            else
                            {
                                state = type;
                            }
                        }
                    }
                    else
                    {
                        state = type;
                    }

                    // Example: a type-1 object holding a TextObject keeps 7, and with layout type
                    // 6 it returns ~7 = -8, which refreshState treats as an object state.
                    return objects[0].getLayoutType() == 6 ? ~state : state;
                }
                else
                {
                    // Several objects: 107 when none carry text, 108 when some do, 109 when all
                    // do; any other result falls through to the final 106.
                    objects = ObjectTextUtil.flattenGroups(objects);
                    int kind = classifyTextObjects(objects);
                    if (kind == 0)
                        return 107;
                    if (kind == 1)
                        return 108;
                    if (kind == 2)
                        return 109;
                }
            }
            else if (editMode == 2)
                return 102;
            else if (editMode == 1)
            {
                // In edit mode 1 only the first selected object decides, and unmapped types come
                // back complemented, e.g. type 2 gives -3, which getEditState may then replace.
                int type = objects[0].getObjectType();
                if (type == 7 || type == 1 || type == 22)
                    return 100;
                if (type == 23)
                    return 101;
                if (type == 18)
                    return 103;
                if (type == 28)
                    return 104;
                // 110 needs exactly two selected objects with the first of type 21.
                if (objects.length == 2 && type == 21)
                    return 110;
                return ~type;
            }
            else if (editMode == 5)
                return 113;

            return 106;
        }
        else if (editMode == 5)
        {
            return 113;
        }
        else
        {
            // With nothing selected, only text or caret mode can yield 100, 101 or 112, checked in
            // that order, so shape text wins over a text frame.
            StatusManager statusManager = editor.getStatusManager();

            if (statusManager.isTextMode() || statusManager.isCaretMode())
            {
                if (SheetManager.isInShapeText(editor.getSelectionStart()))
                    return 100;
                if (WpEditUtil.isInTextFrame(editor, editor.getSelectionStart()))
                    return 101;
                if (statusManager.isSpecialMode())
                    return 112;
            }

            return 106;
        }
    }

    /**
     * classifyTextObjects skips plain objects even when their content is a TextObject.
     */
    private boolean isPlainObject(DrawObject object)
    {
        return (ShapeUtil.isSupported(object)) && (!ObjectHelper.isTextContainer(object));
    }

    private void resetState() {}

    /**
     * Buckets zoom types so setZoomType can ignore changes inside a bucket: 5 gives 3, 3 and 4
     * give 2, 1 and 2 give 1, 0 gives 0, anything else -1.
     */
    private int toStyleCode(int zoomType)
    {
        if (zoomType == 5)
            return 3;
        if ((zoomType == 3) || (zoomType == 4))
            return 2;
        if ((zoomType == 1) || (zoomType == 2))
            return 1;
        if (zoomType == 0)
            return 0;
        return -1;
    }

    private void onStatusChanged(TextEditor editor, int state) {}

    private void onCaretChanged(TextEditor editor) {}

    /**
     * Yields a code only in edit mode 1 for first objects outside types 7, 1 and 22: 101 for type
     * 23, otherwise 111 if the object's document position is in a text frame or 110 if it is in
     * shape text, text frame checked first; every other case gives -1.
     */
    private int checkSelectionState(TextEditor editor)
    {
        ShapeMediator mediator = editor.getMediator();
        DrawObject[] selected = mediator.getSelectedObjectsAndComment(2);
        if (selected == null)
            return -1;
        if (mediator.getView().getEditMode() == 1)
        {
            int type = selected[0].getObjectType();
            if ((type != 7) && (type != 1) && (type != 22))
            {
                if (type == 23)
                    return 101;
                long position = WpEditUtil.getObjectPosition(editor.getDocument(), selected);
                if (WpEditUtil.isInTextFrame(editor, position))
                    return 111;
                if (SheetManager.isInShapeText(position))
                    return 110;
            }
        }
        return -1;
    }

    /**
     * Hands the filtered selection to updateObjects with state code 8.
     */
    private void refreshLayoutState(TextEditor editor)
    {
        ShapeMediator mediator = editor.getMediator();
        updateObjects(ObjectTextUtil.filterObjects(mediator.getSelectedObjectsAndComment(2)), editor, 8);
    }

    private void checkLayoutType(TextEditor editor)
    {
        ShapeMediator mediator = editor.getMediator();
        DrawObject[] objects = ObjectTextUtil.filterObjects(mediator.getSelectedObjectsAndComment(2));
        if (objects == null)
            return;
        byte layoutType = objects[0].getLayoutType();
        for (int i = 1; i < objects.length; i++)
        {
            if (objects[1].getLayoutType() == layoutType)
                continue;
            layoutType = -1;
        }
    }

    @SuppressWarnings("unused")
    private void ensureDocument(TextEditor editor)
    {
        LoadParams document = editor.getDocument();
    }

    @Override
    protected int getEditState(TextEditor editor) {
        int result = detectState(editor);
        // The listed codes are complements of object types (-3 is ~2, -9 is ~8); for them
        // checkSelectionState is consulted and only its 110 or 111 replaces the result, so its 101
        // is not used here.
        if(result == -3 || result == -9 || result == -7 || result == -6 || result == -1 || result == -25 || result == -15 || result == -4 || result == -10 || result == -17 || result == -18) {
            int selectionState = checkSelectionState(editor);
            if(selectionState == 111 || selectionState == 110) {
                return selectionState;
            }
        }

        return result;
    }

    /**
     * Counts objects that are not plain and whose content is a TextObject, then reports none (0),
     * all (2) or some (1).
     */
    @Override
    public int classifyTextObjects(DrawObject[] objects)
    {
        int n = 0;

        for (int k = 0; k < objects.length; k++)
        {
            if (isPlainObject(objects[k]))
                continue;
            if ((objects[k].getContent() instanceof TextObject))
                n++;
        }

        // Example: three objects of which one counts give n = 1, so the result is 1; an empty
        // array gives 0.
        if (n == 0)
            return 0; 
        if (n == objects.length)
            return 2;
        if ((n > 0) && (n < objects.length))
            return 1;
        return -1;
    }

    /**
     * Unlike refreshState, this drops the pending flag without resetting the status manager.
     */
    @Override
    protected void clearPendingReset() {
        if(pendingReset) {
            pendingReset = false;
        }
    }

    @Override
    public void setZoomType(int zoomType) {
        // Example: moving from zoom type 3 to 4 keeps the stored 3 because both map to 2; moving
        // from 2 to 5 stores 5.
        if (toStyleCode(this.zoomType) == toStyleCode(zoomType))
            return;
        this.zoomType = zoomType;
    }

    @Override
    public void updateMode(int mode, TextEditor editor) {
    }

    @Override
    protected void updateActionStates(TextEditor editor, int state) {
        // -22, -16 and -2 are the complements of 21, 15 and 1. For these and 1, 15, 21 and 112,
        // actions 20 to 22 are enabled and 956 to 969 disabled in the shared ActionRegistry map,
        // where they stay until another state writes them; every other state leaves the map
        // untouched.
        switch(state) {
            case -23:
                return;
            case -22:
            case -16:
            case -2:
            case 1:
            case 15:
            case 21:
            case 112:
                ActionRegistry.enabledStates.put(22, Boolean.valueOf(true));
                ActionRegistry.enabledStates.put(20, Boolean.valueOf(true));
                ActionRegistry.enabledStates.put(21, Boolean.valueOf(true));
                ActionRegistry.enabledStates.put(956, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(957, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(958, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(959, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(960, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(961, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(962, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(963, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(964, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(965, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(966, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(967, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(968, Boolean.valueOf(false));
                ActionRegistry.enabledStates.put(969, Boolean.valueOf(false));
                break;
            case 0:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 16:
            case 17:
            case 18:
            case 22:
                break;
        }
    }

    @Override
    public void updateStyleList(TextEditor editor, String filter) {
        String[] styleNames = null;
        LoadParams document = editor.getDocument();
        WpStyleManager styleManager = (WpStyleManager)document.getAttributeStyleManager();
        Object listText;
        // A null filter reuses the stored one, defaulting to STYLES_VALID on first use or after
        // dispose; a non-null filter equal to the stored one returns without rebuilding, so only
        // null or a changed filter rebuilds the labels.
        if ((filter == null) && (this.styleFilter == null))
        {
            this.styleFilter = WpStrings.STYLES_VALID;
        }
        else if (filter != null)
        {
            if (!filter.equals(this.styleFilter))
            {
                this.styleFilter = filter;
            }
            else {
                return;
            }
        }

        // A filter matching none of the four constants leaves styleNames null, and the method
        // returns before touching the map.
        if (this.styleFilter.equals(WpStrings.STYLES_IN_USE))
        {
            styleNames = document.getAttributeStyleManager().getUsingStyleNames();
        }
        else if (this.styleFilter.equals(WpStrings.STYLES_VALID))
        {
            styleNames = document.getAttributeStyleManager().getValidStyleNames();
        }
        else if (this.styleFilter.equals(WpStrings.STYLES_ALL))
        {
            styleNames = document.getAttributeStyleManager().getAllStyleNames();
        }
        else if (this.styleFilter.equals(WpStrings.STYLES_CUSTOM))
        {
            styleNames = document.getAttributeStyleManager().getCustomizedStyleNames();
        }

        if (styleNames == null)
            return;
        int count = styleNames.length;
        float[] fontSizes = new float[count];
        String[] labels = new String[count];
        // The map is created lazily and keyed by display label; this method only adds or
        // overwrites entries, so labels built under earlier filters remain.
        styleNameMap = (styleNameMap == null) ? new Hashtable<>() : styleNameMap;
        AttributeHolder attributes = new AttributeHolder();
        for (int j = 0; j < styleNames.length; j++)
        {
            // Null names are skipped, leaving that slot's size at 0 and its label null.
            if (styleNames[j] == null)
                continue;
            attributes.setAttributes(StyleConverter.toAttributes(styleManager.getStyle(styleNames[j])));
            fontSizes[j] = styleManager.getFontSize(attributes);
            // The int cast truncates, so 9.5 becomes " 9" with a leading space and 12.75 becomes
            // "12" before padding.
            String prefix = fontSizes[j]<10?" ":"";
            String label = SheetManager.pad(prefix+(int)fontSizes[j], DimensionUtil.getPadWidth(), " ");
            int styleIndex = styleManager.getStyleIndex(styleNames[j]);
            int bnIndex = styleManager.getBNIndex(attributes);
            byte bnLevel = styleManager.getBNLevel(attributes);
            // Styles with a non-negative bullet-numbering index and level get one space per level,
            // followed by the list text when that text is a String.
            if ((bnIndex >= 0) && (bnLevel >= 0)) {
                for (int i2 = 0; i2 < bnLevel; i2++)
                    label = label.concat(" ");
                listText = BNUtility.getListTextInStyle(document, styleIndex);
                if ((listText instanceof String))
                    label = label.concat((String) listText);
            }
            // The final label is the size part, the optional list part, then the style name with
            // two spaces on each side; the map resolves the label back to the bare name.
            labels[j] = label.concat("  "+styleNames[j]+"  ");
            styleNameMap.put(labels[j], styleNames[j]);
        }
    }

    @Override
    public void applySelectionFlag(boolean flag) {
    }

    @Override
    public void refreshState(boolean force, TextEditor editor) {
        if(editor == null) {
            return;
        }

        // A pending reset is applied once, before the state is computed.
        if(pendingReset) {
            editor.getStatusManager().resetStatus();
            pendingReset = false;
        }

        boolean objectState = false;
        int res = getEditState(editor);
        // These are object codes and their complements (-19 is ~18, -8 is ~7, -29 is ~28) plus
        // 104; they force an action update and status reset on every refresh, even when the state
        // is unchanged.
        if(res == 18 || res == -19 || res == 7 || res == -8 || res == 104 || res == 28 || res == -29) {
            objectState = true;
        }

        if((lastState != res) || force || (objectState)) {
            if(isTextState(lastState)) {
                isTextState(res);
            }
            if(isTextState(res) || (objectState)) {
                editor.getStatusManager().resetStatus();
            }
            lastState = res;
            updateActionStates(editor, res);
        }
        // Status is pushed on every call, whether or not the state changed.
        updateStatus(editor, res);
    }

    @Override
    protected void updateObjects(DrawObject[] objects, TextEditor editor, int state) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void finishInput(TextEditor editor) {
        // Pending input is committed first so the refreshed view shows the committed text.
        InputHandler inputHandler = SheetManager.getInputHandler(editor);
        if(inputHandler != null) {
            inputHandler.commit();
        }

        if(editor instanceof WordControl) {
            ((WordControl)editor).updateView();
        }
    }

    @Override
    protected void updateStatus(TextEditor editor, int state) {
        LoadParams document = editor.getDocument();
        int documentType = SheetManager.getDocumentType(document);
        boolean inTextFrame = WpEditUtil.isInTextFrame(editor, editor.getSelectionStart());
        // Inside a text frame of document type 2 the mode is forced to 0; otherwise lastMode is
        // set to -1 and the document type is passed as the mode.
        if((inTextFrame) && (documentType == 2)) {
            updateMode(0, editor);
            resetState();
        }
        else {
            lastMode = -1;
            updateMode(documentType, editor);
        }

        refreshIfNeeded(editor);
        // State 18 and its complement -19 also refresh the current shape registry.
        if((state == 18) || (state == -19)) {
            MainApp.getInstance().getMainControl().getAutoShapeManager();
            ShapeRegistry.current.refresh();
        }
        updateZoom(editor, editor.getViewTypeForZoom());
        // The zoom type comes from the caret offset; setZoomType keeps the old value when both
        // fall in the same bucket.
        setZoomType(WpEditUtil.getZoomType(editor.getCaret().getOffset()));
        refreshLayoutState(editor);
        checkLayoutType(editor);
        onCaretChanged(editor);
        ensureDocument(editor);
        updateDocument(editor);

        onStateChanged(state);
        boolean isWordControl = editor instanceof WordControl;
        if(isWordControl) {
            boolean paraEditing = editor.getAdjustParaHandler().isParaEditing;
        }
        editor.getMediator().getView().isInkMark();
        applySelectionFlag(SheetManager.getSelectionFlag(editor));
        isFormatEnabled(editor, state);
        if(isWordControl) {
            ((WordControl)editor).updateView();
        }
        boolean primaryEnabled = isPrimaryControlEnabled(editor);
        // Control 0 follows isPrimaryControlEnabled, which returns false, and control 1 is enabled
        // except in view type 23.
        editor.getControlHandler().setControlEnabled(editor, 0, primaryEnabled);

        editor.getControlHandler().setControlEnabled(editor, 1, isNormalView(editor));
        // The old selection is cleared before the current range is set, and font and paragraph
        // status are then refreshed from it.
        editor.getStatusManager().resetSelection();
        editor.getStatusManager().setSelection(editor.getSelectionArray2(), editor.getSelectionStart(), editor.getSelectionEnd());
        editor.getStatusManager().updateFont();
        editor.getStatusManager().updateParagraph();
        onStatusChanged(editor, state);

        // State 102 counts as a text state but gets object status and returns early, skipping the
        // clipboard flag and the style list refresh.
        if(state == 102)
        {
            editor.getStatusManager().updateObjectStatus();
            return;
        }
        else if(!isTextState(state))
        {
            DrawObject[] objects = ObjectTextUtil.filterObjects(editor.getMediator().getSelectedObjects());
            editor.getStatusManager().setSelectedObjects(objects, state);
            // State 110 shows text status while the status manager is in text mode, object status
            // otherwise.
            if((state == 110) && (editor.getStatusManager().isTextMode()))
            {
                editor.getStatusManager().updateTextStatus();
            }
            else
            {
                editor.getStatusManager().updateObjectStatus();
            }
        }
        else
        {
            editor.getStatusManager().updateTextStatus();
        }

        boolean hasItems = false;
        // The clipboard flag is updated only while ClipHelper is active; a null or empty item list
        // sets it to false.
        if(ClipHelper.isActive()) {
            LinkItem[] items = ClipHelper.getItems();
            if((items != null) && (items.length > 0)) {
                hasItems = true;
            }
            ClipHelper.setHasItems(hasItems);
        }

        // A null filter rebuilds the list with the stored filter.
        updateStyleList(editor, null);
    }

    @Override
    public void updateDocument(TextEditor editor) {
        editor.getDocument();
    }

    @Override
    public void updateZoom(TextEditor editor, int viewType) {

    }

    /**
     * Text states are 100 to 104, 106 and 112; 105, 107 to 111, 113 and all object codes and their
     * complements count as object states.
     */
    @Override
    protected boolean isTextState(int state) {
        return (state == 106) || (state == 100) || (state == 101) ||
                (state == 104) || (state == 102) || (state == 103) || (state == 112);
    }

    @Override
    public int detectState(TextEditor editor) {
        // Always uses full mode, so a single type-22 object is classified by its flattened
        // contents.
        return computeEditState(editor, true);
    }

    @Override
    public boolean isFormatEnabled(TextEditor textEditor, int state) {
        // Formatting is off in view type 23, for document types 2, 3, 6 and 7, and in state 102.
        boolean flag = state == 102;

        int k = textEditor.getViewType();

        int i = SheetManager.getDocumentType(textEditor.getDocument());

        return (k != 23) && (i != 2) && (i != 3) && (i != 6) && (!flag) && (i != 7);
    }

    @Override
    public void dispose() {
        // The next updateStyleList with a null filter then recreates the map and falls back to
        // STYLES_VALID.
        styleNameMap = null;
        styleFilter = null;
    }

    @Override
    public boolean isNormalView(TextEditor textEditor) {
        return textEditor.getViewType() != 23;
    }

    @Override
    public boolean isPrimaryControlEnabled(TextEditor editor) {
        boolean result = false;
        return result;
    }

    public void refreshIfNeeded(TextEditor editor)
    {
        if ((editor instanceof WordControl))
            ((WordControl)editor).updateView();
    }

}
