/*
 * Keyboard handling for presentation editing. With Ctrl held, letter keys go to processEditKey,
 * which either calls the object editor, runs numbered application actions, or, when focus value 0
 * is current, calls the static slide helpers for C, V and X. Without Ctrl, arrow keys go to
 * navigateSlide, which by focus either changes the current slide or nudges the selected objects by
 * moveStep. The presentation model is captured once when the handler is constructed.
 */
package emo.pg.keys;

import android.view.KeyEvent;

import emo.api.shape.DrawObject;
import emo.api.object.EditorView;
import emo.graphics.ObjectMover;
import emo.main.MainApp;
import emo.main.YozoApplication;
import emo.pg.action.PageActions;
import emo.pg.action.PageClipboard;
import emo.pg.model.PresentationModel;
import emo.pg.ptext.PUtilities;
import emo.pg.view.PresentationView;
import emo.wp.control.KeyHelper;

public class PresentationKeyHandler {

    /**
     * Offset applied per arrow press by moveSelectedObjects. It is static, so every instance
     * shares it.
     */
    private static int moveStep = 10;

    /**
     * Runs at construction, so MainApp must already have a presentation view. If the model is
     * null, processEditKey does nothing.
     */
    private PresentationModel presentation = MainApp.getInstance().getPresentationView().getPresentation();


    public void onKeyPressed(int keyCode, KeyEvent event) {
        // Ctrl takes precedence, so Ctrl+arrow goes to processEditKey, which has no arrow case and
        // ignores it.
        if (KeyHelper.isCtrlPressed(event)) {
            processKey(keyCode, event);
            return;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: // 方向键向左键 21
            case KeyEvent.KEYCODE_DPAD_RIGHT: // 方向键向右键 22
            case KeyEvent.KEYCODE_DPAD_UP: // 方向键向上键 19
            case KeyEvent.KEYCODE_DPAD_DOWN: // 方向键向下键 20
                navigateSlide(keyCode);
                break;
        }
    }

    private void processKey(int keyCode, KeyEvent keyEvent) {
        processEditKey(keyCode, keyEvent);
    }

    private void processEditKey(int keycode, KeyEvent keyEvent) {
        if (presentation == null) {
            return;
        }
        PresentationView presentationView = ((MainApp) YozoApplication.getInstance().getMainApp()).getPresentationView();
        // Focus value 0 selects the outline branch for C, V and X and suppresses select-all for A.
        boolean isFocusInOutline = presentationView.getCurrentFocusView() == 0; //焦点在大纲视图
        if (isFocusInOutline) {
            presentation.getView().getNormalView().getOutlineView();
        }
        switch (keycode) {
            case KeyEvent.KEYCODE_A:
                if (!isFocusInOutline) {
                    presentation.getObjectEditor().selectAll();
                }
                break;
            case KeyEvent.KEYCODE_C:
                if (isFocusInOutline) {
                    enterSlideMode(presentationView);
                } else {
                    presentation.getObjectEditor().copy(null);
                }
                break;
            case KeyEvent.KEYCODE_S:
                YozoApplication.getInstance().performActionFromApplication(153, null);
                break;
            case KeyEvent.KEYCODE_Z:
                YozoApplication.getInstance().performActionEvent(34, null);
                break;
            case KeyEvent.KEYCODE_Y:
                YozoApplication.getInstance().performActionEvent(35, null);
                break;
            case KeyEvent.KEYCODE_N:
                YozoApplication.getInstance().performActionFromApplication(8, null);
                break;
            case KeyEvent.KEYCODE_O:
                YozoApplication.getInstance().performActionFromApplication(7, null);
                break;
            case KeyEvent.KEYCODE_V:
                if (isFocusInOutline) {
                    clearSelection(presentationView);
                } else {
                    presentation.getObjectEditor().paste(null);
                }
                break;
            case KeyEvent.KEYCODE_X:
                if (isFocusInOutline) {
                    exitSlideMode(presentationView);
                } else {
                    presentation.getObjectEditor().cut(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deselects every object, pastes the page clipboard into the presentation, then forces a
     * refresh of the normal view.
     */
    public static void clearSelection(PresentationView presentationView) {
        PresentationModel presentation = presentationView.getPresentation();
        presentation.getObjectEditor().deSelectAll();
        PageClipboard.getInstance().paste(presentation);
        presentationView.getNormalView().refresh(true);
    }

    /**
     * Calls transferSlides with 1 and then refreshes the normal view; enterSlideMode passes 0 and
     * does not refresh.
     */
    public static void exitSlideMode(PresentationView presentationView) {
        PageActions.getInstance().transferSlides(1, presentationView);
        presentationView.getNormalView().refresh(true);
    }

    public static void enterSlideMode(PresentationView presentationView) {
        PageActions.getInstance().transferSlides(0, presentationView);
    }

    /**
     * Focus 0 moves the current slide by one and focus 2 nudges the selected objects; other focus
     * values do nothing. The lower bound on currentPageNo keeps a negative index from advancing.
     */
    public static void navigateSlide(int keyCode) {
        int currentFocusView = MainApp.getInstance().getPresentationView().getCurrentFocusView();
        if (currentFocusView == 0) { // 幻灯片列表
            PresentationModel model = MainApp.getInstance().getPresentationView().getPresentation();
            int currentPageNo = model.getCurrentSlideIndex();
            int pageCount = model.getSlideCount();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN: // 方向键向下键
                case KeyEvent.KEYCODE_DPAD_RIGHT: // 方向键向右键
                    // Example: with 5 slides, slide 2 moves to 3, but slide 4 stays because 4 is
                    // not below 4.
                    if (currentPageNo < pageCount - 1 && currentPageNo >= 0) {
                        PUtilities.changeSlideNo(model, currentPageNo + 1);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP: // 方向键向上键
                case KeyEvent.KEYCODE_DPAD_LEFT: // 方向键向左键
                    if (currentPageNo > 0) {
                        PUtilities.changeSlideNo(model, currentPageNo - 1);
                    }
                    break;
            }
        } else if (currentFocusView == 2) { // 幻灯片编辑视图
            moveSelectedObjects(keyCode, false);
        }
    }

    /**
     * Builds an offset from the arrow key, for example left gives (-10, 0), and moves all selected
     * objects by it. Any other key gives (0, 0) and still counts as a move. It returns true only
     * when at least one object is selected.
     */
    public static boolean moveSelectedObjects(int keyCode, boolean formatPainter) {
        EditorView editView = MainApp.getInstance().getActiveMediator().getView();
        int offx = 0;
        int offy = 0;

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: // 方向键向左键
                offx = -moveStep;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: // 方向键向右键
                offx = moveStep;
                break;
            case KeyEvent.KEYCODE_DPAD_UP: // 方向键向上键
                offy = -moveStep;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN: // 方向键向下键
                offy = moveStep;
                break;
        }

        DrawObject[] objs = MainApp.getInstance().getActiveMediator().getSelectedObjects();
        if (objs != null && objs.length > 0) {
            new ObjectMover(editView).moveObjects(objs, offx, offy);
            return true;
        } else {
            return false;
        }
    }
}
