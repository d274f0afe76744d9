/*
 * Runs the phone interface for a word-processing document. It decides which option pages the
 * bottom option view offers, turns each page's taps, checks and picker values into numbered
 * performAction calls, and copies getActionValue results back into the controls when a page's
 * setViewState runs. createOptionInstance builds one page object per option id. onSwitchMode and
 * onAppSelectionChanged swap the main option arrays when read mode or the selection changes.
 * handleMessage and handleThreadMessage share the message codes 20001 to 20005 for full screen,
 * the quit button, the page label and the saved scroll position, which LitePal rows keyed by file
 * name hold. selectObject, pageCount and the full-screen flag are shared between these handlers
 * and the inner pages.
 */
package com.syrotro;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.treeview.adapter.TreeAdapter2;
import com.treeview.node.TreeNode;
import com.treeview.node.listener.TreeListeners;
import com.syrotro.io.model.OpenWordFileInfo;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.utils.ActivityStatusBarUtil;
import emo.commonkit.content.ClipContent;
import emo.main.MainApp;
import emo.main.YozoApplication;
import emo.simpletext.define.SimpleTextDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;
import com.syrotro.ui.dialog.ChartTitleDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import android.content.res.Resources;
import com.syrotro.ui.widget.OptionGroupButton;
import emo.chart.control.ChartControl;
import android.annotation.SuppressLint;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.StrokePreviewDrawable;
import android.graphics.Color;
import com.android.b.a.g;
import com.syrotro.ui.dialog.InsertHyperlinkDialog;
import com.syrotro.ui.dialog.SplitCellDialog;
import emo.editor.selection.EditorSelectionState;
import emo.simpletext.editor.TextEditor;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import emo.doc.style.TextStyle;
import emo.wp.style.model.StyleModel;
import androidx.recyclerview.widget.RecyclerView;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import com.syrotro.ui.swipe.OnItemClickListener;
import com.syrotro.ui.swipe.OnItemLongClickListener;
import com.syrotro.ui.swipe.OnItemMenuClickListener;
import com.syrotro.ui.swipe.SwipeMenu;
import com.syrotro.ui.swipe.SwipeMenuBridge;
import com.syrotro.ui.swipe.SwipeMenuCreator;
import com.syrotro.ui.swipe.SwipeMenuItem;
import com.syrotro.ui.swipe.SwipeRecyclerView;
import com.syrotro.ui.swipe.adapter.MainAdapter;
import com.syrotro.ui.swipe.widget.YozoListItemDecoration;
import emo.wp.funcs.bookmark.BookmarkTools;
import java.util.Arrays;
import android.net.Uri;
import com.syrotro.popwindow.ChangeNamePopupWindow;
import com.syrotro.popwindow.WaterMarkPopupWindow;
import com.syrotro.utils.SharePrefsHelper;
import com.syrotro.tools.AsrUtil;
import com.syrotro.ui.widget.FIleInfoBottomDialog;
import com.syrotro.weLink.WeLinkUtil;
import emo.text.util.TextObjectUtil;
import android.widget.Toast;
import com.syrotro.desk.sub.function.insert.mark.BookMarkCreateDialog;
import com.syrotro.desk.sub.function.lookover.page.GoToWpDialog;
import com.syrotro.ui.widget.OptionGroupIconText;

/**
 * WP view controller
 *
 * <pre>
 *     desc   : wp文档页面控制器.
 * </pre>
 *
 * @Description: wp视图controller
 *
 * View controller for word processing documents. It supplies the view options and the
 * continue-reading panel.
 */
public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    /**
     * True while a shape, picture or chart is selected. Selection type 2 sets it, any other
     * selection clears it, and opening the sign page also clears it. WpInsertOption reads it to
     * hide its table block while an object is picked.
     */
    public boolean selectObject;
    /**
     * Continue-reading card, looked up in preInit. preInit shows it only for a file opened before,
     * and its own button, entering full screen and each page label (20003) hide it again.
     */
    private CardView continueLayout;
    /**
     * Page label, looked up on the first action 593. handleMessage 20004 checks it for null. 20003
     * runs inside a try block, so a label that was never looked up only prints a stack trace.
     */
    private TextView pageNumber;
    /**
     * Page total stored by the thread handler from action 590. It stays 0 until the first thread
     * answer, so until then action 593 shows no label at once and only queues the request.
     */
    private int pageCount;
    /**
     * Flag written by setFullScreenMode and read by the page-label paths, which skip the label
     * while it is true. It is separate from the value of action 577 that handleMessage 20001
     * checks to decide which way to toggle.
     */
    private boolean isFullScreenMode;
    /**
     * Floating quit button created when full screen is entered through 20001 and set back to null
     * when it is left. The touch listener and message 20002 both check it for null before using
     * it.
     */
    private View quitFullScreenButton;

    /**
     * While full screen, a touch shows the quit button again until the delayed hide (20002).
     */
    private final View.OnTouchListener onTouchListener = (v, event) -> {
        if (quitFullScreenButton != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            quitFullScreenButton.setVisibility(View.VISIBLE);
            // Each touch-down drops the pending hide and queues a new one, so the button stays up
            // for 2 s after the last touch. For example, touches at 0 s and 1.5 s hide it at 3.5 s
            // rather than at 2 s.
            handler.removeMessages(20002);
            handler.sendEmptyMessageDelayed(20002, 2000L);
        }
        // Returning false means the listener does not consume the event, so the touch is still
        // handled as usual after the button is shown.
        return false;
    };

    ViewControllerWP(AppFrameActivity activity) {
        // Only hands the activity to ViewControllerBase. All views this controller keeps are
        // looked up later, in preInit or on the first page-label update.
        super(activity);
    }

    @Override
    protected int getThemeRes() {
        return R.style.yozo_ui_wp_style_phone;
    }

    /** Opens the hyperlink dialog in its Word mode (1), for the link at the caret or a new one. */
    private void insertHyperlink(ClipContent hyperlink) {
        // Called by action 638 with the ClipContent it received, and by the Insert page's
        // hyperlink button with null. The empty string and null are passed for the dialog's last
        // two arguments in both cases.
        new InsertHyperlinkDialog(activity, 1, hyperlink, "", null).show();
    }

    @Override
    public void init() {
        // The base setup runs first. Then the edit option array is installed with the edit page
        // selected, so a document opens on the Home page.
        super.init();
        optionView.setMainOptions(
                R.array.yozo_ui_main_option_wp_edit,
                R.id.yozo_ui_main_option_id_wp_edit);
    }


    /**
     * The pages of the phone's main options: file, home, insert, view (read mode's with its own quick options), review and sign; Home's font, line spacing and styles; the View page's word count, bookmark list and structure; a selected shape's, picture's or chart's page, and the picture's and shape's wrap and layer pages; Home's highlight More; the Insert page's chart type and subtype pages (41);
     * the caret's table's page, with its insert (rows above and below 362, 363, columns left and right 365, 366), delete (column 367, row 364, table 548) style and border (More) pages, and the Insert page's table styles.
     */
    @Override
    protected OptionAbstract createOptionInstance(int id) {
        // Ids are tested one after another, and the first match builds a new page object. An id
        // that no branch knows falls through to the base class at the end.
        if (id == R.id.yozo_ui_main_option_id_wp_file) {
            return new WpFileOption();
        } else if (id == R.id.yozo_ui_main_option_id_wp_edit) {
            return new WpEditOption();
        } else if (id == R.id.yozo_ui_main_option_id_wp_insert) {
            return new WpInsertOption();
        } else if (id == R.id.yozo_ui_main_option_id_wp_view) {
            return new WpViewOption();
        } else if (id == R.id.yozo_ui_main_option_id_wp_read_view) {
            return new WpViewOptionForReadMode();
        } else if (id == R.id.yozo_ui_main_option_id_wp_sign) {
            return new WpSignOption();
        } else if (id == R.id.yozo_ui_wp_option_id_font_name) {
            return new WpEditFontNameOption();
        } else if (id == R.id.yozo_ui_wp_option_id_para_line_space) {
            return new WpLineSpaceOption();
        } else if (id == R.id.yozo_ui_wp_option_id_text_style) {
            return new WpParaStyleOption();
        } else if (id == R.id.yozo_ui_main_option_id_wp_review) {
            return new WpRevisionOption();
        } else if (id == R.id.yozo_ui_wp_option_id_count) {
            return new WpCountWordsOption();
        } else if (id == R.id.yozo_ui_wp_option_id_bookmark_catalog) {
            return new WpBookMarkOption();
        } else if (id == R.id.yozo_ui_wp_option_id_catalog) {
            return new WpStructTreeOption();
        } else if (id == R.id.yozo_ui_main_option_id_wp_shape) {
            return new WpShapeOption();
        } else if (id == R.id.yozo_ui_main_option_id_wp_picture) {
            return new WpPictureOption();
        } else if (id == R.id.yozo_ui_main_option_id_wp_chart) {
            return new WPChartOption();
        } else if (id == R.id.yozo_ui_wp_option_id_insert_chart) {
            return new ChartTypeOption();
        } else if (id == R.id.yozo_ui_option_id_chart_type_subtype) {
            return new ChartSubTypeOption();
        } else if (id == R.id.yozo_ui_wp_option_id_picture_surround || id == R.id.yozo_ui_wp_option_id_shape_surround) {
            // One anonymous page serves both the picture and the shape wrap pages. Action 186
            // returns the wrap value as the first int of an array, and a null result is passed on
            // as null. Every change is written back through the same action.
            return new ObjectSurroundOption() {
                @Override
                Integer getSurround() {
                    int[] surround = (int[]) getActionValue(186);
                    return surround == null ? null : surround[0];
                }

                @Override
                void onSurroundChanged(int surround) {
                    performAction(186, surround);
                }
            };
        } else if (id == R.id.yozo_ui_wp_option_id_picture_layer || id == R.id.yozo_ui_wp_option_id_shape_layer) {
            // The picture and shape layer pages share one page object built with 0. Each layer
            // change goes straight to action 119, with no read-back in this override.
            return new ObjectLayerOption(0) {
                @Override
                void onLayerChanged(int layer) {
                    performAction(119, layer);
                }
            };
        } else if (id == R.id.yozo_ui_main_option_id_wp_table) {
            return new WpTableOption();
        } else if (id == R.id.yozo_ui_wp_table_option_id_insert_table) {
            return new TableInsertOption() {
                @Override
                void onInsertChanged(int index) {
                    // The page's item index picks the action code by its position in the array,
                    // always with null as the argument. Index 1 sends 363, and an index above 3
                    // throws ArrayIndexOutOfBoundsException.
                    performAction(new int[] {362, 363, 365, 366}[index], null);
                }
            };
        } else if (id == R.id.yozo_ui_wp_table_option_id_delete_table) {
            return new TableDeleteOption() {
                @Override
                void onInsertChanged(int index) {
                    // The delete page uses the same positional lookup, but the array has only
                    // three entries. Index 0 sends 367 and index 2 sends 548.
                    performAction(new int[] {367, 364, 548}[index], null);
                }
            };
        } else if (id == R.id.yozo_ui_wp_option_id_table_style_more) {
            return new WpTableStyleOption() {
                @Override
                int getTableStyle() {
                    int[] style = (int[]) ViewControllerWP.this.getActionValue(126);
                    // A null result from action 126 becomes -1. Otherwise the first int of the
                    // array is the current style number.
                    return style == null ? -1 : style[0];
                }

                @Override
                void onTableStyleChanged(int value) {
                    // A picked style is written through the same action 126 that getTableStyle
                    // reads, so the next read shows it.
                    ViewControllerWP.this.performAction(126, value);
                }
            };
        } else if (id == R.id.yozo_ui_wp_option_id_insert_table_style_more) {
            return new WpInsertTableOption();
        } else if (id == R.id.yozo_ui_wp_option_id_table_border_more) {
            return new WpTableBorderOption();
        } else if (id == R.id.yozo_ui_wp_option_id_highlight_color_more) {
            return new WpEditHighlightColorOption();
        }
        return super.createOptionInstance(id);
    }

    @Override
    public void preInit() {
        super.preInit();
        // The keep-screen-on window flag follows the key that the View page's light switch writes.
        // The choice therefore holds on every later opening, and it is applied before any page is
        // shown.
        if (SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse("screen_stay_on")) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The continue card is looked up here. Every later use of continueLayout, in handleMessage
        // 20001 and 20003 and in WpViewClickListener, needs preInit to have run first.
        continueLayout = activity.findViewById(R.id.yozo_ui_continue_from_last_position);
        // The card appears only when isFileAlreadyOpened accepts the current file path. Otherwise
        // it is gone from the start.
        if (((AppFrameActivity) activity).isFileAlreadyOpened(activity.yozoApplication.getFilePath())) {
            continueLayout.setVisibility(View.VISIBLE);
        } else {
            continueLayout.setVisibility(View.GONE);
        }
        // A new WpViewClickListener is attached to the continue button only, and the listener
        // checks the id again before acting.
        continueLayout.findViewById(R.id.continue_button).setOnClickListener(new WpViewClickListener());
    }

    @Override
    protected void onSwitchMode(boolean isReadMode) {
        super.onSwitchMode(isReadMode);
        if (isReadMode) {
            // Read mode opens on the file page of the read-mode array instead of the edit page,
            // and the soft keyboard is hidden.
            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_read_mode, R.id.yozo_ui_main_option_id_wp_file);
            activity.hideSoftInput();
        } else {
            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_edit, R.id.yozo_ui_main_option_id_wp_edit);
            // Action 566 is the same call the soft-input quick options make, so returning to edit
            // mode acts as if that option had been tapped. After it, action 431 is run through the
            // application with 1, the default option and null.
            performAction(566, null);
            YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, SimpleTextDefine.DEFAULT_OPTION, null});
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20001:
                // toggle full screen mode
                handler.removeMessages(20002);
                // Action 577 must return a non-null Integer, since it is unboxed here. When it
                // reads 9 the branch leaves full screen: action 576 gets 0, the status bar comes
                // back, and both full-screen settings are cleared.
                if (((Integer) getActionValue(577)).intValue() == 9) {
                    performAction(576, 0);
                    ActivityStatusBarUtil.clearStatusBarShowOrHide(activity);
                    setFullScreen(false);
                    // The flag is cleared only on this exit path. The entry path leaves it to the
                    // quick-option callers, which set it right after queueing 20001.
                    // setViewReadMode sends 20001 without setting it.
                    setFullScreenMode(false);
                    // The intercept listener is removed together with the button, so later touches
                    // no longer try to show a button that has been taken off the container.
                    if (quitFullScreenButton != null) {
                        rootContainer.setOnInterceptTouchListener(null);
                        rootContainer.removeView(quitFullScreenButton);
                        quitFullScreenButton = null;
                    }
                } else {
                    // Entering full screen: action 576 gets 28 and the status bar is hidden. The
                    // continue card is hidden as well, so it cannot stay over the page.
                    performAction(576, 28);
                    ActivityStatusBarUtil.setStatusBarShowOrHide(activity, false);
                    continueLayout.setVisibility(View.GONE);
                    setFullScreen(true);
                    // The quit button is inflated with no parent and handed to showFullScreenIcon.
                    // Its click sends 20001 again, and because 577 now differs the other branch
                    // runs and full screen is left.
                    View quitButton = View.inflate(activity, R.layout.yozo_ui_wp_quit_full_screen_button, null);
                    quitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handler.sendEmptyMessage(20001);
                        }
                    });
                    // With alpha 0.7 the button is drawn partly transparent over the document.
                    quitButton.setAlpha(0.7F);
                    showFullScreenIcon(quitButton);
                    quitFullScreenButton = quitButton;
                    // From now on every touch-down on the root container shows the button again
                    // through onTouchListener, which also restarts the hide timer.
                    rootContainer.setOnInterceptTouchListener(onTouchListener);
                    // hide the quit button after a short delay
                    handler.sendEmptyMessageDelayed(20002, 2000L);
                }
                // Returning true tells the caller that the message was handled here, so the base
                // handler never sees 20001.
                return true;
            case 20002:
                // Only a button that is still visible is hidden. A null button means full screen
                // was already left, and the late message then does nothing.
                if (quitFullScreenButton != null && quitFullScreenButton.getVisibility() == View.VISIBLE) {
                    quitFullScreenButton.setVisibility(View.GONE);
                }
                return true;
            case 20003:
                // show the page info above the option view
                try {
                    // The continue card gives way to the page label, so the first scroll after
                    // opening also removes the card.
                    continueLayout.setVisibility(View.GONE);
                    String pageInfo = (String) msg.obj;
                    // No label is drawn while action 577 reads 9, the same value that 20001 treats
                    // as full screen.
                    if (((Integer) getActionValue(577)).intValue() != 9) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pageNumber.getLayoutParams();
                        pageNumber.setVisibility(View.VISIBLE);
                        // The label's bottom margin is the option view's current height plus 60
                        // px. For example, a 400 px option view puts the label 460 px above the
                        // bottom.
                        layoutParams.bottomMargin = optionView.getHeight() + 60;
                        pageNumber.setLayoutParams(layoutParams);
                        pageNumber.setText(pageInfo);
                        // Each new page text restarts the 1 s timer, so the label hides one second
                        // after the last update rather than after the first one.
                        handler.removeMessages(20004);
                        handler.sendEmptyMessageDelayed(20004, 1000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case 20004:
                // INVISIBLE rather than GONE keeps the label's layout space while it is hidden.
                if (pageNumber != null) {
                    pageNumber.setVisibility(View.INVISIBLE);
                }
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    @Override
    protected boolean handleThreadMessage(Message msg) {

        switch (msg.what) {
            case 20003:
                // Page data is computed here and handed to handleMessage 20003, which changes the
                // views.
                try {
                    ((Integer) getActionValue(577)).intValue();

                    // Skipped while the full-screen flag is set. Otherwise the current page (589)
                    // and the total (590) are read, and the total is stored in pageCount for the
                    // quick path of action 593.
                    if (!isFullScreenMode()) {
                        int pageNo = (Integer) getActionValue(589);
                        pageCount = (Integer) getActionValue(590);

                        // The string resource takes the page number first and the total second.
                        // For example, page 3 of 12 is formatted with (3, 12).
                        String pageInfo = activity.getString(R.string.yozo_ui_wp_page_info, pageNo, pageCount);
                        // The text travels in the message's obj, which handleMessage 20003 casts
                        // back to String.
                        Message m = handler.obtainMessage(20003, pageInfo);
                        m.sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case 20005:
                // remember the scroll position of the file
                Object[] sources = (Object[]) msg.obj;
                // msg.obj must be an Object[] holding the scroll offset as an Integer, the file
                // name as a String and the opened flag as a Boolean, in that order. Any other
                // layout throws ClassCastException.
                int scrollY = (int) sources[0];
                OpenWordFileInfo wordFileInfo = new OpenWordFileInfo();

                wordFileInfo.setScrollY(scrollY);
                wordFileInfo.setFileName((String) sources[1]);
                wordFileInfo.setOpened((Boolean) sources[2]);

                // An offset above 200 replaces the file's row: delete, then save, so each name
                // keeps one row. An offset of 200 or less only deletes the row. For example, 150
                // leaves no row, while 350 stores 350.
                if (scrollY > 200) {
                    LitePal.deleteAll(OpenWordFileInfo.class, "fileName = ?", (String) sources[1]);
                    wordFileInfo.save();
                } else {
                    LitePal.deleteAll(OpenWordFileInfo.class, "fileName = ?", (String) sources[1]);
                }

                // Every call loads all rows. Once there are more than 5000, the rows sharing the
                // first returned row's name are deleted. Since each name keeps one row through
                // this path, that normally removes a single row.
                List<OpenWordFileInfo> infoList = LitePal.findAll(OpenWordFileInfo.class);
                if (infoList != null && infoList.size() > 5000) {
                    OpenWordFileInfo first = infoList.get(0);
                    if (null != first) {
                        LitePal.deleteAll(OpenWordFileInfo.class, "fileName = ?", first.getFileName());
                    }
                }
                return true;
        }
        // Codes other than 20003 and 20005 go to the base class.
        return super.handleThreadMessage(msg);
    }

    @Override
    protected void onAppActionPerformed(int actionId, Object arg) {
        switch (actionId) {
            case 593:
                ((Integer) getActionValue(577)).intValue();
                // The thread handler is fetched before the full-screen check, because the request
                // at the end of this case is sent in every mode.
                Handler threadHandler = getThreadHandler();
                if (!isFullScreenMode()) {
                    // The page label is looked up on first use here. No code shown sends 20003
                    // before this lookup has run.
                    if (pageNumber == null) {
                        pageNumber = activity.findViewById(R.id.yozo_ui_page_number);
                    }

                    // With a stored total, a label is posted at once using the current page. The
                    // thread request below still runs, so the total is refreshed as well.
                    if (pageCount > 0) {
                        int pageNo = (Integer) getActionValue(589);
                        String pageInfo = activity.getString(R.string.yozo_ui_wp_page_info, pageNo, pageCount);
                        // A queued thread 20003 is removed before the immediate post, and a new
                        // one is queued right after. At most one request is therefore waiting.
                        threadHandler.removeMessages(20003);
                        handler.obtainMessage(20003, pageInfo).sendToTarget();
                    }
                }
                // Sent even in full screen. The thread side checks the flag itself and then sends
                // nothing back.
                threadHandler.sendEmptyMessage(20003);
                break;
            case 638:
                // The argument is a ClipContent, or null for a new link. Any other type throws
                // ClassCastException when cast for insertHyperlink.
                Object rectObject = arg;
                if (arg != null) {
                    rectObject = (ClipContent) arg;
                }
                insertHyperlink((ClipContent) rectObject);
                break;
            default:
                super.onAppActionPerformed(actionId, arg);
                break;
        }
    }

    @Override
    public void onMainOptionSelected(int optionId, String itemText) {
        // The chosen page is always shown first. The extra steps below run only while action 477
        // reads non-zero, the same value the View page uses to title its find button. That value
        // must be non-null to unbox.
        showOption(optionId);

        if (((Integer) getActionValue(477)).intValue() != 0) {
            // Opening the sign page hides the find bar, sends 443 and clears selectObject. Any
            // other page sends 402 and then 333, both with no argument.
            if (optionId == R.id.yozo_ui_main_option_id_wp_sign) {
                ((AppFrameActivity) activity).hideFindLayout();
                performAction(443, null);
                selectObject = false;
            } else {
                performAction(402, null);
                performAction(333, null);
            }
        }
    }

    @Override
    protected void onAppSelectionChanged(int selectionType, int param) {
        // Only selection type 2 is handled as an object selection. Every other type resets
        // selectObject and restores text, textbox or table options.
        switch (selectionType) {
            case 2:
                selectObject = true;
                // Action 533 gives the object kind. A value of 4 installs the chart options and 8
                // the picture options, each with its own page selected.
                int type = (Integer) getActionValue(533);
                switch (type) {
                    case 4:
                        optionView.setMainOptions(R.array.yozo_ui_main_option_wp_chart, R.id.yozo_ui_main_option_id_wp_chart);
                        break;
                    case 8:
                        optionView.setMainOptions(R.array.yozo_ui_main_option_wp_picture, R.id.yozo_ui_main_option_id_wp_picture);
                        break;
                    default:
                        // Kind 10, or any other kind while action 421 reads false, gets the shape
                        // options. Another kind while 421 reads true leaves the current options
                        // unchanged, for example kind 3 with 421 true.
                        if (type == 10 || !(Boolean) getActionValue(421)) {
                            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_shape, R.id.yozo_ui_main_option_id_wp_shape);
                        }
                        break;
                }
                break;
            default:
                selectObject = false;
                int currentId;
                // Table options are used when 533 reports 2 or 422 reports true; otherwise plain
                // or textbox edit options are restored, on the Home page unless a tap only moved
                // the caret (99, as on the desk), which keeps the page shown.
                if (((Integer) getActionValue(533)).intValue() != 2) {
                    Boolean selected = (Boolean) getActionValue(422);
                    if (null == selected || !selected) {
                        // The option array resource before the swap is remembered. Comparing it
                        // afterwards tells whether the swap changed the set, and that result goes
                        // to switchMainOption.
                        int currentRes = optionView.currentMainOptionRes();
                        if ((Boolean) getActionValue(421)) {
                            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_textbox_edit);
                        } else {
                            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_edit);
                        }
                        // The sign page keeps itself selected across caret moves, just as a param
                        // of 99 does.
                        if (param != 99 && optionView.currentMainOption() != R.id.yozo_ui_main_option_id_wp_sign) {
                            // For example, returning from the table array to the edit array gives
                            // true, while staying on the edit array gives false.
                            boolean result = currentRes != optionView.currentMainOptionRes();
                            optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_edit, result);
                        }
                    } else {
                        // The page shown before the swap decides where the table options land.
                        // From any page other than edit or table, the table page is selected.
                        currentId = optionView.currentMainOption();
                        optionView.setMainOptions(R.array.yozo_ui_main_option_wp_table);
                        if (currentId != R.id.yozo_ui_main_option_id_wp_edit && currentId != R.id.yozo_ui_main_option_id_wp_table) {
                            optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_table);
                        }
                        // With the edit page showing, the table text-edit array replaces the table
                        // array just installed, and the edit page stays selected.
                        if (currentId == R.id.yozo_ui_main_option_id_wp_edit) {
                            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_table_text_edit);
                            optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_edit);
                        }
                    }
                } else {
                    // When 533 reads 2 the same table switch runs, without the text-edit variant.
                    // An edit page therefore stays selected under the plain table array.
                    currentId = optionView.currentMainOption();
                    optionView.setMainOptions(R.array.yozo_ui_main_option_wp_table);
                    if (currentId != R.id.yozo_ui_main_option_id_wp_edit && currentId != R.id.yozo_ui_main_option_id_wp_table) {
                        optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_table);
                    }
                }
                break;
        }
    }

    public boolean isFullScreenMode() {
        // Reports only the flag. It can differ from the actual full-screen state after
        // setViewReadMode, which enters without setting it.
        return isFullScreenMode;
    }

    public void setFullScreenMode(boolean fullScreenMode) {
        // Only writes the flag. Entering or leaving full screen is done by handleMessage 20001.
        isFullScreenMode = fullScreenMode;
    }

    /**
     * Restores the stored scroll offset for the current file path, using the first match. The bar
     * is hidden whether or not a stored offset exists.
     *
     * Handles the continue-reading panel by restoring the scroll position stored for the open
     * file.
     */
    private class WpViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.continue_button) {
                // Rows are matched on the current file path. When several match, only the first is
                // used, and 20005 normally keeps just one row per name.
                List<OpenWordFileInfo> tasks = LitePal.where("fileName = ?", activity.yozoApplication.getFilePath()).find(OpenWordFileInfo.class);
                if (tasks != null && tasks.size() != 0) {
                    OpenWordFileInfo task = tasks.get(0);

                    // restore the last reading position
                    performAction(336, task.getScrollY());
                }

                // Hidden whether or not a row was found, so the card cannot be tapped twice.
                continueLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewModeChanged(boolean isReadMode) {
        // Only the switch into read mode is handled. Leaving read mode does nothing here.
        if (isReadMode) {
            setViewReadMode();
        }
    }

    public void setViewReadMode() {
        // With the fit-screen preference on, entering read mode hides the find bar and sends
        // 20001. Since 20001 toggles, an action 577 that already reads 9 makes it leave full
        // screen instead. The full-screen flag is not set on this path.
        if (SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse("fit_screen_on")) {
            ((AppFrameActivity) activity).hideFindLayout();
            handler.sendEmptyMessage(20001);
        }
    }


    /**
     * Structure page: a tree list built from MainApp's document structure nodes. Tapping a node
     * sends action 484 with the position stored for that node.
     */
    private class WpStructTreeOption extends OptionAbstract implements View.OnClickListener, TreeAdapter2.OnExpandOrCollapseListener {

        private View detailView;
        private List<MainApp.WPDocumentStructureParam> listText;
        private TreeAdapter2<MainApp.WPDocumentStructureParam> mDocumentStructureTreeAdapter;

        WpStructTreeOption() {
            super(activity.getString(R.string.yozo_ui_wp_option_text_view_catalog));


            // The node list is read once here. A null or empty list inflates the placeholder
            // layout and no adapter is created, so setViewState never rebuilds the page, even
            // after headings appear.
            listText = MainApp.getInstance().getWpDocumentStructureNodeList();
            if (listText == null || listText.size() == 0) {
                detailView = View.inflate(activity, R.layout.wp_structure_view_none, null);
            } else {

                detailView = View.inflate(activity, R.layout.wp_structure_view, null);

                setDocumentStructureTreeData(detailView);
            }
        }


        private void setDocumentStructureTreeData(View wpStructureView) {

            ListView lv = wpStructureView.findViewById(R.id.document_structure_listview);
            List<TreeNode> mdl = new ArrayList<>();
            try {
                // The adapter starts from an empty TreeNode list and 1, and setData fills it from
                // the structure params. If setData throws, the trace is printed and the adapter is
                // attached anyway, possibly without data.
                mDocumentStructureTreeAdapter = new TreeAdapter2<>(activity, lv, mdl, 1);
                mDocumentStructureTreeAdapter.setData(listText);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            lv.setAdapter(mDocumentStructureTreeAdapter);


            // The page itself is the expand/collapse listener, and its callback does nothing.
            mDocumentStructureTreeAdapter.setOnExpandOrCollapseListener(this);

            mDocumentStructureTreeAdapter.setOnNodeClickListener(new TreeListeners.OnNodeClickListener() {
                @Override
                public void onClick(HashMap<Integer, Long> nodeValues, TreeNode node, int position) {

                    // nodeValues maps node ids to positions. A node with no entry gives null, and
                    // unboxing it to long throws.
                    long pos = nodeValues.get(node.getId());

                    // The position goes to MainApp's actionEvent as action 484, not through this
                    // controller's performAction.
                    MainApp.getInstance().actionEvent(484, pos);

                }
            });
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object data) {
            // Each showing re-reads the node list and rebinds it, so the structure follows edits
            // made since the page was built. Placeholder pages have no adapter and stay as they
            // were built.
            if (mDocumentStructureTreeAdapter != null) {
                listText = MainApp.getInstance().getWpDocumentStructureNodeList();
                mDocumentStructureTreeAdapter.setData(listText);
                mDocumentStructureTreeAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onExpandOrCollapse() {

        }
    }
    /*
     * Chart element option page: its views, the listeners that react to user changes,
     * and the code that pushes stored chart settings back into the controls.
     */
    private class WPChartElemOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;
        private OptionGroupCheckbox chartTitleCheck;
        private TextView chartTitleText;
        /**
         * Cover shown while the chart title is off. It is visible exactly when chartTitleText is
         * not clickable.
         */
        private View disableCheckTitle;
        private OptionGroupCheckbox chartLegendCheck;
        private OptionGroupRecyclerView chartLegendRecyclerView;
        private OptionGroupRecyclerView locationRV;
        private OptionGroupCheckbox chartDataLebelCheck;
        private View disableCheckLegend;
        private View disableXAxis;
        private View disableYAxis;
        /**
         * Only the axis rows, the title text and the two lists get listeners here. The three
         * checkboxes get theirs in setViewState, so they send nothing before the page is first
         * shown.
         */
        WPChartElemOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_elem));
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_wp_chart_elem, null);
            chartTitleCheck = (OptionGroupCheckbox) detailView
                    .findViewById(R.id.yozo_ui_wp_option_id_chart_elem_title_check);
            chartTitleText = (TextView) detailView
                    .findViewById(R.id.yozo_ui_wp_option_id_chart_elem_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_title_unchecked);
            chartLegendCheck = (OptionGroupCheckbox) detailView
                    .findViewById(R.id.yozo_ui_wp_option_id_chart_elem_legend_check);
            chartLegendRecyclerView = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_legend_list);
            chartDataLebelCheck = (OptionGroupCheckbox) detailView
                    .findViewById(R.id.yozo_ui_wp_option_id_chart_elem_label_check);
            disableCheckLegend = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_legend_list_unchecked);

            // The axis rows open their own option pages, which are looked up by the same ids.
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_xaxis)
                    .setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_yaxis)
                    .setOnClickListener(this);
            disableXAxis = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_xaxis_unchecked);
            disableYAxis = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_yaxis_unchecked);

            chartTitleText.setOnClickListener(this);
            chartLegendRecyclerView.setCallback(this);
            locationRV = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_title_location_list);
            locationRV.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object v) {
            Boolean isTitleChecked = (Boolean) getActionValue(157);
            // Each checkbox listener is removed while the stored value is applied, so restoring
            // the state does not send the action back as if the user had changed it.
            chartTitleCheck.setOnCheckedChangeListener(null);
            chartTitleCheck.setChecked(isTitleChecked);
            chartTitleCheck.setOnCheckedChangeListener(this);
            // The shown text is the stored title followed by the tip string. A null title is
            // concatenated as the text null followed by the tip.
            String titleContent = (String) getActionValue(158) +
                    activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            chartTitleText.setText(titleContent);
            if (isTitleChecked){
                disableCheckTitle.setVisibility(View.GONE);
                chartTitleText.setClickable(true);
            }else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                chartTitleText.setClickable(false);
            }
            int checkedIdTitle = -1;
            // Title location 0 checks the top item and 1 the cover item. Any other value leaves
            // the list's current choice as it is.
            int i = (Integer) activity.getActionValue(159);
            switch (i) {
                case 0:
                    checkedIdTitle = R.id.yozo_ui_option_id_chart_title_top;
                    break;
                case 1:
                    checkedIdTitle = R.id.yozo_ui_option_id_chart_title_cover;
                    break;
            }
            if (checkedIdTitle != -1) {
                locationRV.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group, checkedIdTitle);
            }
            Boolean isLegendChecked = (Boolean) getActionValue(160);
            chartLegendCheck.setOnCheckedChangeListener(null);
            chartLegendCheck.setChecked(isLegendChecked);
            chartLegendCheck.setOnCheckedChangeListener(this);
            if (isLegendChecked){
                disableCheckLegend.setVisibility(View.GONE);
            }else {
                disableCheckLegend.setVisibility(View.VISIBLE);
            }

            int checkedIdLegend = -1;
            // Legend positions 1, 2, 3 and 5 check bottom, right-top, top and left. Every other
            // value shows right, including the 4 that onGroupCheckedChanged sends for right.
            switch ((Integer) getActionValue(161)) {
                case 1:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_bottom;
                    break;
                case 2:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_righttop;
                    break;
                case 3:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_top;
                    break;
                case 5:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_left;
                    break;
                default:
                    checkedIdLegend = R.id.yozo_ui_option_id_chart_legend_right;
                    break;
            }
            if (checkedIdLegend != -1) {
                chartLegendRecyclerView.setGroupCheckedItem(R.id.yozo_ui_option_id_chart_legend_group, checkedIdLegend);
            }

            // The data-label box follows action 163 the same way, with its listener detached while
            // it is set.
            Boolean isDateLableChecked = (Boolean) getActionValue(163);
            chartDataLebelCheck.setOnCheckedChangeListener(null);
            chartDataLebelCheck.setChecked(isDateLableChecked);
            chartDataLebelCheck.setOnCheckedChangeListener(this);

            // Both axis covers start hidden. Chart type 3 or 6 shows the Y cover and then falls
            // through to show the X cover too, while type 7 shows only the X cover. The missing
            // breaks are what make 3 and 6 cover both axes.
            disableXAxis.setVisibility(View.GONE);
            disableYAxis.setVisibility(View.GONE);
            // Action 156 must return an int array with at least one element, and its first int is
            // the chart type.
            int[] wpChartTypes = (int[]) getActionValue(156);
            switch (wpChartTypes[0]) {
                case 3:
                case 6:
                    disableYAxis.setVisibility(View.VISIBLE);
                case 7:
                    disableXAxis.setVisibility(View.VISIBLE);
                default:
                    break;
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox checkbox, boolean checked) {
            int id = checkbox.getId();
            if (id == R.id.yozo_ui_wp_option_id_chart_elem_title_check) {
                // Turning the title on also re-sends the checked location, 0 for top and 1 for
                // cover, so the chart gets a position with the title. Turning it off shows only
                // the tip and sends nothing more.
                performAction(157, checked);
                if (checked){
                    String titleContent = (String) getActionValue(158) +
                            activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(titleContent);
                    disableCheckTitle.setVisibility(View.GONE);
                    chartTitleText.setClickable(true);
                    int checkedItem = locationRV.getGroupCheckedItem(R.id.yozo_ui_option_id_chart_title_group);
                    if (checkedItem == R.id.yozo_ui_option_id_chart_title_top){
                        activity.performAction(159, 0);
                    }else if (checkedItem == R.id.yozo_ui_option_id_chart_title_cover){
                        activity.performAction(159, 1);
                    }
                }else {
                    String titleContent = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    chartTitleText.setText(titleContent);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    chartTitleText.setClickable(false);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem_legend_check) {
                // Only the legend cover follows this box. Unlike the title, the legend position is
                // not re-sent here.
                performAction(160, checked);
                if (checked){
                    disableCheckLegend.setVisibility(View.GONE);
                }else {
                    disableCheckLegend.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem_label_check) {
                // The data-label box sends its state as action 163, with no other UI change.
                performAction(163, checked);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_option_id_chart_elem_title) {
                // The dialog's callback only updates this page's views. An empty or null title
                // turns the box off with its listener detached, so no action 157 is sent from
                // here.
                final ChartTitleDialog dialog = new ChartTitleDialog(activity, 0);
                dialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {
                        // A null title ends up as the text null plus the tip, while an empty one
                        // shows only the tip.
                        if (title == null || title.length() == 0){
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            chartTitleText.setClickable(false);
                            chartTitleCheck.setOnCheckedChangeListener(null);
                            chartTitleCheck.setChecked(false);
                            chartTitleCheck.setOnCheckedChangeListener(WPChartElemOption.this);
                        }else {
                            disableCheckTitle.setVisibility(View.GONE);
                            chartTitleText.setClickable(true);
                        }
                        title +=  activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        chartTitleText.setText(title);
                    }
                });
                dialog.show();

                // The keyboard request is posted 100 ms later instead of being made at once, so it
                // runs after show() has returned.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showKeyboard();
                    }
                }, 100);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem_xaxis) {
                showOption(R.id.yozo_ui_wp_option_id_chart_elem_xaxis);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem_yaxis) {
                showOption(R.id.yozo_ui_wp_option_id_chart_elem_yaxis);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView,  int optionID, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView,  int optionID) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView,  int groupID, int checkedID) {
            // One callback serves both lists. Title items send 159 through the activity, and
            // legend items send 161 with 1 bottom, 2 right-top, 3 top, 4 right and 5 left.
            if (checkedID == R.id.yozo_ui_option_id_chart_title_top){
                activity.performAction(159, 0);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_title_cover){
                activity.performAction(159, 1);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_bottom){
                performAction(161, 1);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_righttop){
                performAction(161, 2);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_top){
                performAction(161, 3);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_right){
                performAction(161, 4);
            }else if (checkedID == R.id.yozo_ui_option_id_chart_legend_left){
                performAction(161, 5);
            }
        }
    }

    /**
     * Chart page: data source and row/column switching, type, style, color scheme and elements,
     * layer and wrap, the four border and background entries, and a background color row.
     */
    private class WPChartOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        private View detailView;

        private OptionGroupButton dataSource;
        private OptionGroupButton changeRowColum;
        private OptionGroupButton chartType;

        private OptionGroupButton chartStyle;

        private OptionGroupButton chartColor;

        private OptionGroupButton chartElem;

        /**
         * Each separator belongs to the button above it. setViewState hides the two data buttons
         * together with their separators.
         */
        private View dataSourceSLine;
        private View changeRowColumSLine;
        private View chartTypeSLine;
        private View chartStyleSLine;
        private View chartColorSLine;
        private View chartElemSLine;

        /**
         * Background color row. The chosen color is sent as action 184, and setViewState checks
         * the matching item.
         */
        private TextView chartBGText;
        private OptionGroupRecyclerView chartBG;
        private View chartBGSLine;

        WPChartOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_chart, null);
            dataSource = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_datasource);
            changeRowColum = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_changerowcloum);
            chartType = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_type);
            chartStyle = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_style);
            chartColor = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_color_scheme);
            chartElem = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem);
            dataSource.setOnClickListener(this);
            changeRowColum.setOnClickListener(this);
            chartType.setOnClickListener(this);
            chartStyle.setOnClickListener(this);
            chartColor.setOnClickListener(this);
            chartElem.setOnClickListener(this);

            dataSourceSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_datasource_separate);
            changeRowColumSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_changerowcloum_separate);
            chartTypeSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_type_separate);
            chartStyleSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_style_separate);
            chartColorSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_color_scheme_separate);
            chartElemSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_elem_separate);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_layer).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_surround).setOnClickListener(this);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_area_border).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_area_background).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_border).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_background).setOnClickListener(this);

            chartBGText = (TextView) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_background_color_text);
            chartBG = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_background_color);
            chartBG.setCallback(this);
            chartBGSLine = detailView.findViewById(R.id.yozo_ui_wp_option_id_chart_background_color_line);

        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Data source sends 543 and the row/column switch sends 541. The layer and type pages
            // are opened with 1 as their argument.
            if (id == R.id.yozo_ui_wp_option_id_chart_datasource) {
                performAction(543, null);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_changerowcloum) {
                performAction(541, null);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_layer) {
                showOption(R.id.yozo_ui_wp_option_id_chart_layer, Integer.valueOf(1));
            } else if (id == R.id.yozo_ui_wp_option_id_chart_type) {
                showOption(R.id.yozo_ui_wp_option_id_chart_type, Integer.valueOf(1));
            } else if (id == R.id.yozo_ui_wp_option_id_chart_style) {
                showOption(R.id.yozo_ui_wp_option_id_chart_style);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_color_scheme) {
                showOption(R.id.yozo_ui_wp_option_id_chart_color_scheme);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_elem) {
                showOption(R.id.yozo_ui_wp_option_id_chart_elem);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_surround) {
                showOption(R.id.yozo_ui_wp_option_id_chart_surround);
            } else if (id == R.id.yozo_ui_wp_option_id_chart_area_border ||
                    id == R.id.yozo_ui_wp_option_id_chart_area_background ||
                    id == R.id.yozo_ui_wp_option_id_chart_border ||
                    id == R.id.yozo_ui_wp_option_id_chart_background) {
                // All four border and background entries send the same action 162 with no
                // argument.
                performAction(162, null);
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView hvScrollGroup, int id) {
            if (hvScrollGroup.getId() == R.id.yozo_ui_wp_option_id_chart_background_color) {
                if (id == R.id.yozo_ui_option_id_chart_bg_color_more) {
                    // The More item opens the color page with the current background color from
                    // action 184, which must be non-null to unbox.
                    int selectedColor = (int) getActionValue(184);
                    showOption(R.id.yozo_ui_option_id_chart_bg_color_more, Integer.valueOf(selectedColor));
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView hvScrollGroup, int id, boolean checked) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView hvScrollGroup, int groupId, int id) {
            if (hvScrollGroup.getId() == R.id.yozo_ui_wp_option_id_chart_background_color) {
                int color;
                // The five named items send their palette colors. Any other id in the group sends
                // white.
                if (id == R.id.yozo_ui_option_id_chart_bg_color_black) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (id == R.id.yozo_ui_option_id_chart_bg_color_blue) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (id == R.id.yozo_ui_option_id_chart_bg_color_green) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (id == R.id.yozo_ui_option_id_chart_bg_color_yellow) {
                    color = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else if (id == R.id.yozo_ui_option_id_chart_bg_color_red){
                    color = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else  {
                    color = activity.getResources().getColor(R.color.white);
                }
                performAction(184, color);
            }
        }

        @Override
        void setViewState(Object o) {
            // When ChartControl reports no source sheet (it is passed null), the data source and
            // row/column buttons are hidden together with their separators.
            if (ChartControl.isChartSourceSheetNull(null)) {
                dataSource.setVisibility(View.GONE);
                changeRowColum.setVisibility(View.GONE);
                dataSourceSLine.setVisibility(View.GONE);
                changeRowColumSLine.setVisibility(View.GONE);

            } else {
                dataSource.setVisibility(View.VISIBLE);
                changeRowColum.setVisibility(View.VISIBLE);
                dataSourceSLine.setVisibility(View.VISIBLE);
                changeRowColumSLine.setVisibility(View.VISIBLE);
            }

            Resources resources = activity.getResources();
            // The current color is compared with black, blue, green, yellow and red in turn, and
            // no match checks nothing (-1). White, which the last branch of onGroupCheckedChanged
            // sends, therefore leaves the row unchecked.
            int currentColor = (int) getActionValue(184);
            int color;
            int id;
            color = resources.getColor(R.color.yozo_ui_color_black);
            if (currentColor == color) {
                id = R.id.yozo_ui_option_id_chart_bg_color_black;
            } else {
                color = resources.getColor(R.color.yozo_ui_color_blue);
                if (currentColor == color) {
                    id = R.id.yozo_ui_option_id_chart_bg_color_blue;
                } else {
                    color = resources.getColor(R.color.yozo_ui_color_green);
                    if (currentColor == color) {
                        id = R.id.yozo_ui_option_id_chart_bg_color_green;
                    } else {
                        color = resources.getColor(R.color.yozo_ui_color_yellow);
                        if (currentColor == color) {
                            id = R.id.yozo_ui_option_id_chart_bg_color_yellow;
                        } else {
                            color = resources.getColor(R.color.yozo_ui_color_red);
                            if (currentColor == color) {
                                id = R.id.yozo_ui_option_id_chart_bg_color_red;
                            } else {
                                id = -1;
                            }
                        }
                    }
                }
            }
            chartBG.setGroupCheckedItem( R.id.yozo_ui_option_id_chart_bg_color_group, id);
        }
    }

    /**
     * Signing page: pen type (pen, highlighter, eraser), ink color, stroke width and a
     * finger-drawing switch. The width row's previews are drawn for the cached type and color.
     */
    private class WpSignOption extends OptionAbstract implements View.OnClickListener, OptionGroupAdapterAbstract.GetDataCallback, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        /**
         * Preview stroke widths by row position: PEN_SIZE_MAP_2 for type 1 and PEN_SIZE_MAP_1 for
         * anything else. Both hold six entries, which matches the 0 to 5 range that
         * refreshStrokePreview accepts from action 437.
         */
        private float[] PEN_SIZE_MAP_1 = new float[]{2.25F, 3.0F, 4.5F, 9.0F, 13.5F, 18.0F};
        private float[] PEN_SIZE_MAP_2 = new float[]{9.0F, 13.5F, 18.0F, 22.5F, 27.0F, 31.5F};
        /**
         * The type and color the width previews were last drawn with. refreshStrokePreview
         * compares against them to decide whether to rebuild the row.
         */
        private int signType = 0;
        private int signColor = 0xff000000;
        private View detailView;
        private OptionGroupRecyclerView signWidthView;

        @SuppressLint("InflateParams")
        WpSignOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_sign, null);
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_use_finger)).setOnCheckedChangeListener(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_color)).setCallback(this);
            signWidthView = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_size);
            signWidthView.setCallback(this);
            // Type 0 equals the initial signType, while the grey differs from the initial black.
            // The first call therefore stores the grey and builds the row once, then checks the
            // width item from 437.
            refreshStrokePreview(0, 0xff444444, false);
        }

        /**
         * With a reset, unchecks the color row and returns -1. Otherwise it reads action 436,
         * checks the palette item that equals it, or none, and returns the raw color even when it
         * matched nothing.
         */
        private int initSignColorGroupItemState(boolean needToReset) {
            OptionGroupRecyclerView colorGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_color);
            int color = -1;
            if (needToReset) {
                colorGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_color_group, color);
                return color;
            }
            color = (Integer) activity.getActionValue(436);
            int colorItemId = -1;
            if (color == activity.getResources().getColor(R.color.yozo_ui_color_black)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_black;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_red)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_red;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_blue)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_blue;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_green)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_green;
            } else if (color == activity.getResources().getColor(R.color.yozo_ui_color_yellow)) {
                colorItemId = R.id.yozo_ui_wp_option_id_sign_color_yellow;
            }
            colorGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_color_group, colorItemId);
            return color;
        }

        /**
         * Without a reset, when action 440 reads 0, returns -1 and leaves the row alone. Otherwise
         * it checks pen for 434 = 0 or highlighter for 1 and returns that type. Other values
         * return -1 with the row untouched.
         */
        private int initSignTypeGroupItemState(boolean needToReset) {
            OptionGroupRecyclerView signTypeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type);
            int penType = (Integer) activity.getActionValue(440);
            if (!needToReset && (penType == 0)) {
                return -1;
            }
            penType = (Integer) activity.getActionValue(434);
            if (penType == 0) {//表示签字笔选中
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_pen);
                return 0;
            } else if (penType == 1) {//荧光笔
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_fluorescent);
                return 1;
            }
            return -1;
        }

        /**
         * A reset only unchecks the width row. Otherwise the row is rebuilt when a non-null type
         * or color differs from the cached one, then it is re-checked from action 437.
         */
        private void refreshStrokePreview(Integer signType, Integer signColor, boolean needToResetWidthPreviewState) {
            if (needToResetWidthPreviewState) {
                signWidthView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_width_group, -1);
            } else {
                // A null argument keeps the cached value, so a caller can change only the color or
                // only the type.
                if ((signType != null && (signType != this.signType)) || (signColor != null && signColor != this.signColor)) {
                    //重新渲染签字笔宽度预览
                    if (signType != null) {
                        this.signType = signType;
                    }
                    if (signColor != null) {
                        this.signColor = signColor;
                    }
                    // setData(this) makes the row pull its items again from getItem and
                    // getItemCount, which now use the new type and color.
                    signWidthView.setData(this);
                }
                int checkItem = (Integer) activity.getActionValue(437);
                // Widths outside 0 to 5 clear the selection. For example, 437 reading 7 leaves
                // every width unchecked.
                if (checkItem <0||checkItem>5) {
                    checkItem = -1;
                    signWidthView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_width_group, checkItem);
                } else {
                    signWidthView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_width_group, checkItem);
                }
            }

        }

        @Override
        void setViewState(Object viewState) {
            // -1 from action 444 means no choice yet. It is seeded from activity.isSplitControl
            // and written back, so later showings read the stored value.
            int touchEventSplitControl = (Integer) getActionValue(444);
            if (touchEventSplitControl == -1) {
                touchEventSplitControl = activity.isSplitControl();
                performAction(444, touchEventSplitControl);
            }
            ((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_use_finger)).setChecked(touchEventSplitControl != 1);
            // The type row is always re-read (reset true), even when 440 reads 0. A stored color
            // whose int is -1, which is opaque white, counts as no color and skips the refresh.
            int singType = initSignTypeGroupItemState(true);
            int signColor = initSignColorGroupItemState(false);
            /**如果色号和类型上次选中则更新状态**/
            if (signColor != -1 && singType != -1) {
                refreshStrokePreview(singType, signColor, false);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean isCollapsed) {
            // true gives 0, meaning no quick options, and false gives the sign quick options. This
            // matches the other pages, where true means expanded.
            return isCollapsed ? 0 : R.array.yozo_ui_quick_option_wp_sign_collapsed;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox variable, boolean newValue) {
            int id = variable.getId();
            if (id == R.id.yozo_ui_wp_option_id_sign_use_finger) {
                // Checked means finger drawing and is stored as 0. Unchecked stores 1, the value
                // setViewState shows as the box off.
                performAction(444, newValue ? 0 : 1);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView group, int position, boolean newValue) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView group, int position, int checkedItem) {
            int id = group.getId();
            // Pen sends 434 with 0 and highlighter with 1, then the previews are rebuilt for that
            // type with the stored color. Eraser sends 438 and clears the color and width
            // selections without changing the cached preview type.
            if (id == R.id.yozo_ui_wp_option_id_sign_pen_type) {
                int signType = -1;
                if (checkedItem == R.id.yozo_ui_wp_option_id_sign_pen) {
                    performAction(434, 0);
                    signType = 0;
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_fluorescent) {
                    performAction(434, 1);
                    signType = 1;
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_rubber) {
                    performAction(438, null);
                    refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
                }
                if (signType != -1) {
                    refreshStrokePreview(signType, initSignColorGroupItemState(false), false);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_sign_pen_color) {
                // A color tap first re-syncs the type row, unless action 440 reads 0. Ids outside
                // the five palette items return before anything is sent.
                initSignTypeGroupItemState(false);
                int signColor;
                if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_black) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_black);
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_red) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_red);
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_blue) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_blue);
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_green) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_green);
                } else if (checkedItem == R.id.yozo_ui_wp_option_id_sign_color_yellow) {
                    signColor = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
                } else {
                    return;
                }
                // The previews use the cached type with the new color. The color is then stored as
                // action 436.
                refreshStrokePreview(signType, signColor, false);
                performAction(436, signColor);


            } else if (id == R.id.yozo_ui_wp_option_id_sign_pen_size) {
                // Width taps re-sync the type and color rows, then send the checked item. getItem
                // gives each width its position as id, so 437 receives 0 to 5.
                initSignTypeGroupItemState(false);
                initSignColorGroupItemState(false);
                performAction(437, checkedItem);
            }
        }

        @Override
        public Object getItem(int position) {
            // Each width item is a stroke preview at the title-button size. For example, position
            // 2 draws 4.5 for the pen (type 0) and 18.0 for the highlighter (type 1).
            int previewDrawableSize = activity.getResources().getDimensionPixelSize(R.dimen.yozo_ui_title_button_size);
            float signWidth;
            if (signType == 1) {
                signWidth = PEN_SIZE_MAP_2[position];
            } else {
                signWidth = PEN_SIZE_MAP_1[position];
            }
            StrokePreviewDrawable drawable = new StrokePreviewDrawable(signType, signColor, signWidth, previewDrawableSize);
            return new Object[]{position, R.id.yozo_ui_wp_option_id_sign_width_group, drawable};
        }

        @Override
        public int getItemCount() {
            // Both tables have six entries, so the row always lists six widths whatever the type.
            return signType == 1 ? PEN_SIZE_MAP_2.length : PEN_SIZE_MAP_1.length;
        }

        @Override
        public void onQuickOptionClicked(int optionId) {
            // Pen and highlighter set 434 and the type row, then fall through to the preview
            // refresh at the end. Eraser, stroke size, color More and unknown ids return before
            // it.
            int type = 0;
            if (optionId == R.id.yozo_ui_quick_option_sign_pen) {
                performAction(434, type);
                OptionGroupRecyclerView signTypeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type);
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_pen);
            } else if (optionId == R.id.yozo_ui_quick_option_sign_fluorescent) {
                type = 1;
                performAction(434, type);
                OptionGroupRecyclerView signTypeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type);
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_fluorescent);

                //选中橡皮擦要取消其它选项状态
            } else if (optionId == R.id.yozo_ui_quick_option_sign_rubber) {
                performAction(438, null);
                OptionGroupRecyclerView signTypeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_sign_pen_type);
                signTypeGroup.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_sign_type_group, R.id.yozo_ui_wp_option_id_sign_rubber);
                // The same eraser handling as in the type row: 438 is sent, and the color and
                // width selections are cleared.
                refreshStrokePreview(-1, initSignColorGroupItemState(true), true);
                return;
            } else if (optionId == R.id.yozo_ui_quick_option_sign_stroke_size) {
                // Stroke size only expands the option view and scrolls to the width row. Nothing
                // is sent.
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_sign_pen_size);
                return;
            } else if (optionId == R.id.yozo_ui_quick_option_sign_color_more) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_wp_option_id_sign_color_more);
                return;
            } else {
                return;
            }
            refreshStrokePreview(type, initSignColorGroupItemState(false), false);
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView group, int position) {
            // Any item click re-syncs the type row. Only the color row's More item opens another
            // page.
            initSignTypeGroupItemState(false);
            if (group.getId() == R.id.yozo_ui_wp_option_id_sign_pen_color && position == R.id.yozo_ui_wp_option_id_sign_color_more) {
                showOption(R.id.yozo_ui_wp_option_id_sign_color_more);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Table page: table style row, cell fill colors, five border presets, and buttons for the
     * insert and delete pages, merge and split.
     */
    class WpTableOption extends OptionAbstract implements  View.OnClickListener,
            OptionGroupRecyclerView.Callback {
        
        /**
         * Rows of {color, item id}. The none color comes first, so a null back color in a cell
         * selection is shown as none.
         */
        private final int[][] FILL_COLOR_MAP = { { activity.getResources().getColor(R.color.yozo_ui_color_none),
                R.id.yozo_ui_wp_option_id_cell_fill_color_none },
                { activity.getResources().getColor(R.color.yozo_ui_color_blue),
                        R.id.yozo_ui_wp_option_id_cell_fill_color_blue },
                { activity.getResources().getColor(R.color.yozo_ui_color_green),
                        R.id.yozo_ui_wp_option_id_cell_fill_color_green },
                { activity.getResources().getColor(R.color.yozo_ui_color_yellow),
                        R.id.yozo_ui_wp_option_id_cell_fill_color_yellow },
                { activity.getResources().getColor(R.color.yozo_ui_color_red),
                        R.id.yozo_ui_wp_option_id_cell_fill_color_red }
        };

        /**
         * Table style codes paired with their row items. These are the same five codes the Insert
         * page sends for action 40 and that action 126 reports back.
         */
        private final int[][] TABLE_STYLE = {
                { 18, R.id.yozo_ui_wp_option_id_table_style_01 },
                { 25, R.id.yozo_ui_wp_option_id_table_style_02 },
                { 32, R.id.yozo_ui_wp_option_id_table_style_03 },
                { 39, R.id.yozo_ui_wp_option_id_table_style_04 },
                { 46, R.id.yozo_ui_wp_option_id_table_style_05 }
        };

        /**
         * Border codes by position. Presets 0 to 4 use the first five entries: 0, 3, 13, 10 and 4.
         * WpTableBorderOption's copy uses all twelve.
         */
        private final int[] TABLE_Border_INDEX = { 0, 3, 13, 10, 4, 6, 7, 9, 5, 8, 11, 12 };

        /**
         * value is read from action 142 once, while the page object is being built. Border taps
         * copy its second element into borderColor, and it is never read again.
         */
        int borderColor = Color.BLACK;
        Object value = getActionValue(142);
        private View detailView;

        WpTableOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_table, null);

            /*
              隐藏以下组件：插入表格，删除表格，合并单元格，拆分单元格
            */
            detailView.findViewById(R.id.yozo_ui_pg_table_option_id_insert_table)
            .setVisibility(View.GONE);
            detailView.findViewById(R.id.yozo_ui_pg_table_option_id_delete_table)
            .setVisibility(View.GONE);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_merge_cell_textview)
                    .setVisibility(View.GONE);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_split_cell_textview)
                  .setVisibility(View.GONE);

            // Listeners go on the wp insert and delete ids, which differ from the pg ids hidden
            // above.
            detailView.findViewById(R.id.yozo_ui_wp_table_option_id_insert_table).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_table_option_id_delete_table).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_split_cell).setOnClickListener(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_table_style)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_cells_fill_color)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_table_border)).setCallback(this);
        }

        @Override
        public int getQuickOptionRes(boolean isExpand) {
            return isExpand ? R.array.yozo_ui_quick_option_wp_edit_expanded
                    : R.array.yozo_ui_quick_option_wp_table;
        }

        @Override
        public View getView(){
            return detailView;
        }

        @Override
        public void onClick(View v){
            // The editor is fetched first. Merge sends 546 only when the selection type is not 0,
            // and split opens its dialog only for a non-null editor.
            TextEditor te = MainApp.getInstance().getWordProcessor().getTextEditor();
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_table_option_id_insert_table) {
                showOption(R.id.yozo_ui_wp_table_option_id_insert_table);
            } else if (id == R.id.yozo_ui_wp_table_option_id_delete_table) {
                showOption(R.id.yozo_ui_wp_table_option_id_delete_table);
            } else if (id == R.id.yozo_ui_wp_option_id_merge_cell) {
                if (EditorSelectionState.getSelectionType(te, (byte) 0) == 0) {
                    return;
                }
                performAction(546, null);
            } else if (id == R.id.yozo_ui_wp_option_id_split_cell) {
                if (te == null) {
                    return;
                }
                new SplitCellDialog(activity).show();
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupView, int groupId, int index){
            int id = groupView.getId();
            if(id == R.id.yozo_ui_wp_option_id_table_border){
                // The second element of the construction-time value must be an Integer.
                if(value != null) {
                    borderColor = (int)((Object[])value)[1];
                }
            }

            if (id == R.id.yozo_ui_wp_option_id_table_style) {
                if (index == R.id.yozo_ui_wp_option_id_table_style_01) {
                    // Style items send the code from TABLE_STYLE's order, so the third item sends
                    // 32. The call goes through the activity, not this controller.
                    activity.performAction(126, new Integer(18));
                } else if (index == R.id.yozo_ui_wp_option_id_table_style_02) {
                    activity.performAction(126, new Integer(25));
                } else if (index == R.id.yozo_ui_wp_option_id_table_style_03) {
                    activity.performAction(126, new Integer(32));
                } else if (index == R.id.yozo_ui_wp_option_id_table_style_04) {
                    activity.performAction(126, new Integer(39));
                } else if (index == R.id.yozo_ui_wp_option_id_table_style_05) {
                    activity.performAction(126, new Integer(46));
                }
            } else if (id == R.id.yozo_ui_wp_option_id_cells_fill_color) {
                // A fill item that matches no row sends -1. A match stops at the first row.
                Integer color = -1;
                for (int i = 0; i < FILL_COLOR_MAP.length; i++) {
                    if (index == FILL_COLOR_MAP[i][1]) {
                        color = FILL_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(144, color);

            } else if (id == R.id.yozo_ui_wp_option_id_table_border) {
                int[] borderParaArr = new int[4];
                int borderType;
                // Only the five preset ids are mapped. Any other id keeps position 0 and sends
                // code 0.
                borderType = 0;

                if (index == R.id.yozo_ui_wp_option_id_table_border_01) {
                    borderType = 0;
                } else if (index == R.id.yozo_ui_wp_option_id_table_border_02) {
                    borderType = 1;
                } else if (index == R.id.yozo_ui_wp_option_id_table_border_03) {
                    borderType = 2;
                } else if (index == R.id.yozo_ui_wp_option_id_table_border_04) {
                    borderType = 3;
                } else if (index == R.id.yozo_ui_wp_option_id_table_border_05) {
                    borderType = 4;
                }

                // The array sent is {code, color, 1, 0.5f}. For example, preset 03 sends code 13.
                borderParaArr[0] = TABLE_Border_INDEX[borderType]; // index
                borderParaArr[1] = g.j.d(); // color
                borderParaArr[2] = 1;
                // The width is a float, 0.5, while the other three values are ints boxed into the
                // same Object[] for action 142.
                float size = 0.5f;

                performAction(142,
                        new Object[] {borderParaArr[0], borderParaArr[1], borderParaArr[2], size});
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupView, int itemId, boolean isChecked){}
        
        @Override
        public void onItemClicked(OptionGroupRecyclerView groupView, int itemId){
            System.out.println("onItemClicked(OptionGroupItemView groupItemView, int itemId):"+itemId);
            int id = groupView.getId();
            // Each group's More item opens its own page. Other clicks are handled by
            // onGroupCheckedChanged.
            if (id == R.id.yozo_ui_wp_option_id_table_style) { // 表格样式
                if (itemId == R.id.yozo_ui_wp_option_id_table_style_more) {
                    showOption(R.id.yozo_ui_wp_option_id_table_style_more);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_cells_fill_color) { // 填充颜色
                if (itemId == R.id.yozo_ui_wp_option_id_cell_fill_color_more) {
                    showOption(R.id.yozo_ui_wp_option_id_cell_fill_color_more);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_table_border) { // 表格边框
                if (itemId == R.id.yozo_ui_wp_option_id_table_border_more) {
                    showOption(R.id.yozo_ui_wp_option_id_table_border_more);
                }
            }
        }
        
        @Override
        public void onQuickOptionClicked(int itemId){
            if (itemId == R.id.yozo_ui_quick_option_wp_soft_input) {
                // The same soft-input action 566 as on the edit page.
                performAction(566, null);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_insert_table) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_table_option_id_insert_table);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_delete_table) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_table_option_id_delete_table);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_table_style) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_table_style);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_table_font_attr) {
                // The font and paragraph quick options switch to the edit page first, then scroll
                // to the font name or the bullets row.
                optionView.setExpanded(true);
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_edit);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_font_name);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_table_para_attr) {
                optionView.setExpanded(true);
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_edit);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_item_bullets_numbers);
            }
        }


        
        @Override
        void setViewState(Object o) {
            TextEditor te = MainApp.getInstance().getWordProcessor().getTextEditor();
            // The editor's selection state sets the default fill and the merge button. A null fill
            // with a state other than 0 checks the none item.
            int state = EditorSelectionState.getSelectionType(te, (byte) 0);
            OptionGroupRecyclerView cellsFillColor
                    = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_cells_fill_color);
            Integer backColor = (Integer) getActionValue(144);
            if (backColor == null && state != 0) {
                backColor = activity.getResources().getColor(R.color.yozo_ui_color_none);
            }
            int checkId = -1;
            if (backColor != null) {
                for (int i = 0; i < FILL_COLOR_MAP.length; i++) {
                    if (backColor == FILL_COLOR_MAP[i][0]) {
                        checkId = FILL_COLOR_MAP[i][1];
                        break;
                    }
                }
            }
            cellsFillColor.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_cell_fill_color_group, checkId);
            OptionGroupRecyclerView styleAttr = (OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_table_style);
            int[] style = (int[]) getActionValue(126);
            int index = -1;
            if (style != null) {
                int i = 0;
                for (i = 0; i < TABLE_STYLE.length; i++) {
                    if (style[0] == TABLE_STYLE[i][0]) {
                        index = TABLE_STYLE[i][1];
                        break;
                    }
                }
            }
            styleAttr.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_table_style_group, index);
            // columntNum comes from 14 and rowNum from 19, and both must be non-null.
            int columntNum = (Integer) getActionValue(14);
            int rowNum = (Integer) getActionValue(19);
            // Merge is disabled for states 8, 0, 1 and 5, and for states 3 or 2 when rowNum is at
            // most 2 and columntNum at most 1. For example, state 3 with 3 rows stays enabled,
            // while state 2 with 2 rows and 1 column is disabled.
            if (state == 8
                    || state == 0
                    || state == 1
                    || state == 5
                    || (state == 3 && rowNum <= 2 && columntNum <= 1)
                    || (state == 2 && columntNum <= 1 && rowNum <= 2)){ // 行选中数 <=2, 列选中数<=1
                detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell).setEnabled(false);
            } else {
                detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell).setEnabled(true);
            }
        }
        

    }

    /**
     * 单元格边框
     */
    private class WpTableBorderOption extends OptionAbstract implements View.OnClickListener,
            OptionGroupRecyclerView.Callback {
        /**
         * The same border-code table as the table page, indexed here by all twelve border items.
         */
        private final int[] TABLE_Border_INDEX = {0, 3, 13, 10, 4, 6, 7, 9, 5, 8, 11, 12};
        private View detailView;
        private OptionGroupRecyclerView itemTableStyleView;/*单元格边框 all outside inside*/
        private OptionGroupButton cellBorderColor;/*颜色*/
        private OptionGroupButton cellBorderStyle;/*边框样式*/
        int borderColor = Color.BLACK;
        /**
         * value is read from action 142 once, when the page is built. Each click copies its second
         * element into borderColor, which stays black while value is null.
         */
        Object value = getActionValue(142);

        WpTableBorderOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_title_cell_border));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_table_border_item, null);
            itemTableStyleView = detailView.findViewById(R.id.yozo_ui_wp_option_id_item_table_border);
            // The border items come from a string-array resource, and each tap arrives in
            // onItemClicked.
            itemTableStyleView.setData(R.array.yozo_ui_option_group_ss_cell_border_group_all);
            itemTableStyleView.setCallback(this);
            cellBorderColor = detailView.findViewById(R.id.yozo_ui_pg_option_id_cell_border_color);
            cellBorderStyle = detailView.findViewById(R.id.yozo_ui_pg_option_id_cell_border_style);
            cellBorderColor.setOnClickListener(this);
            cellBorderStyle.setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object value) {

        }

        @Override
        public void onClick(View view) {
            final int i = view.getId();
            if (i == R.id.yozo_ui_pg_option_id_cell_border_color) {
                showOption(R.id.yozo_ui_pg_option_id_cell_border_color);
            } else if (i == R.id.yozo_ui_pg_option_id_cell_border_style) {
                showOption(R.id.yozo_ui_pg_option_id_cell_border_style);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int checkedIndex, int childIndex) {
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int checkedIndexId, boolean isChecked) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupRecyclerView, int clickedIndexId) {
            // index starts at 0, so an unknown item id sends the same code as the all-border item.
            int index = 0;
            if (groupRecyclerView.getId() == R.id.yozo_ui_wp_option_id_item_table_border) {

                if(value!=null) {
                    Object[] curValue = (Object[]) value;
                    borderColor=(Integer) curValue[1];
                }
                // For example, the left-oblique item is index 11 and sends code 12, and the top
                // item is index 4 and sends code 4.
                if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_all_border) {
                    index = 0;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_outside_border) {
                    index = 1;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_inside_border) {
                    index = 2;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_border_none) {
                    index = 3;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_top_border) {
                    index = 4;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_bottom_border) {
                    index = 5;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_left_border) {
                    index = 6;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_right_border) {
                    index = 7;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_horizontal_border) {
                    index = 8;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_vertical_border) {
                    index = 9;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_right_oblique_border) {
                    index = 10;
                } else if (clickedIndexId == R.id.yozo_ui_ss_option_id_cell_border_left_oblique_border) {
                    index = 11;
                }

                // The action value is the border code from the table, the colour as an Integer, 1
                // and the width 0.5, as the table page's borders send it.
                activity.performAction(142, new Object[]{TABLE_Border_INDEX[index], borderColor, 1, 0.5f});
            }
        }
    }

    /**
     * 文档编辑、突出显示颜色选项。
     */
    private class WpEditHighlightColorOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        /**
         * The inflated layout root is itself the color row, so it doubles as the page's view.
         */
        private OptionGroupRecyclerView detailView;

        WpEditHighlightColorOption() {
            super(activity.getString(R.string.yozo_ui_text_wp_highlight_color));
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_edit_highlight_color, null);
            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }


        @Override
        public void onItemClicked(OptionGroupRecyclerView gview, int id) {
        }


        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView gview, int id, int childIndex) {
            if (gview == detailView) {
                // Item data is the color as an Integer. A null item sends nothing but is still
                // checked, and the item is re-checked by position after the action.
                Integer color = (Integer) gview.getItemData(childIndex);
                if (color != null) {
                    performAction(493, color);
                    System.out.println("颜色：" + Integer.toHexString(color));
                }
                detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_square_color_group, childIndex);
            }
        }


        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView gview, int id, boolean isChecked) {

        }


        @Override
        void setViewState(Object value) {
            // Action 493 must be non-null to unbox. The none color unchecks the row and returns
            // early, and the TypedArray is recycled on both paths.
            int color = ((Integer) getActionValue(493)).intValue();

            TypedArray ta =
                    activity.getResources().obtainTypedArray(R.array.yozo_ui_option_group_wp_highlight_color_group_all);
            if (color == activity.getResources().getColor(R.color.yozo_ui_color_none)) {
                detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_square_color_group, -1);
                ta.recycle();
                return;
            }
            // Every match checks its index, so when two entries share a color the last one stays
            // checked.
            for (int i = 0; i < ta.length(); i++) {
                int c = ta.getColor(i, -1);
                if (color == c) {
                    detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_square_color_group, i);
                }
            }
            ta.recycle();
        }
    }

    /**
     * 文本样式选项
     */
    private class WpParaStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private OptionGroupRecyclerView detailView;

        /**
         * The model, the map and the names are replaced on every setViewState. validNames orders
         * both the list items and the names sent as action 61.
         */
        private StyleModel styleModel;
        private HashMap<String, TextStyle> styleMap;
        private String[] validNames;

        WpParaStyleOption() {
            super(activity.getResources().getString(R.string.yozo_ui_text_wp_text_style));
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_edit_para_style,
                    null);
        }

        // returns the last matching position, or -1
        private int getItemPos(String name) {
            // TextUtils.equals treats two nulls as equal, so a null current name matches a null
            // entry.
            int res = -1;
            for (int i = 0; i < validNames.length; i++) {
                if (TextUtils.equals(name, validNames[i])) {
                    res = i;
                }
            }
            return res;
        }

        @Override
        public View getView() {
            return detailView;
        }


        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int styleIndex) {
            if (groupId == R.id.yozo_ui_wp_option_id_text_style) {
                // Every item carries the text style id as its group, and styleIndex is the item's
                // position in validNames.
                performAction(61, validNames[styleIndex]);
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupRecyclerView, int checkedIndexId, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupRecyclerView, int clickedIndexId) {

        }

        @Override
        void setViewState(Object value) {
            // Action 42 must return a StyleModel. Its names array sets the item count and order,
            // and a null array gives no items.
            styleModel = (StyleModel) activity.getActionValue(42);
            styleMap = styleModel.getStyleMap();
            validNames = styleModel.getStyleNames();
            String styleName = (String) getActionValue(61);
            // The callback is attached here rather than in the constructor, so no style is sent
            // before the page first shows.
            detailView.setCallback(this);
            detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                @Override
                public Object getItem(int i) {
                    // Each item is {position, group id, name, null, TextStyle from the map}. A
                    // name missing from the map gives a null style.
                    return new Object[]{i, R.id.yozo_ui_wp_option_id_text_style,
                            validNames[i], null, styleMap.get(validNames[i])};
                }

                @Override
                public int getItemCount() {
                    return validNames != null ? validNames.length : 0;
                }
            });
            int itemPos = getItemPos(styleName);
            if (itemPos != -1) {
                detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_text_style, itemPos);
                // Scrolling by position and then by offset 0 puts the current style at the top of
                // the list, not just somewhere in view.
                detailView.scrollToPosition(itemPos);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) detailView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(itemPos, 0);
            }


        }
    }

    /**
     * 文档编辑、行距选项。
     */
    private class WpLineSpaceOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback {
        private LinearLayout detailView;

        WpLineSpaceOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_line_space));
            detailView = (LinearLayout) View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_edit_line_space, null);
            detailView.findViewById(R.id.linespace_single).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_singles).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_double).setOnClickListener(this);


            HorizontalNumberPicker picker = (HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_wp_edit_number_picker);
            picker.setCallback(this);
        }

        /**
         * Selects at most one of the three preset buttons. Any other id, -1 included, clears all
         * three.
         */
        private void setButtonState(int ben) {
            View s = detailView.findViewById(R.id.linespace_single);
            View ps = detailView.findViewById(R.id.linespace_singles);
            View db = detailView.findViewById(R.id.linespace_double);

            if (ben == R.id.linespace_single) {
                s.setSelected(true);
                ps.setSelected(false);
            } else if (ben == R.id.linespace_singles) {
                s.setSelected(false);
                ps.setSelected(true);
            } else if (ben == R.id.linespace_double) {
                s.setSelected(false);
                ps.setSelected(false);
                db.setSelected(true);
                // The double branch returns early because it has already set db. The other
                // branches fall through to clear it.
                return;
            } else {
                s.setSelected(false);
                ps.setSelected(false);
            }
            db.setSelected(false);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View view) {
            HorizontalNumberPicker picker = (HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_wp_edit_number_picker);

            // The presets send 75 with 1.0, 1.5 or 2.0. The picker then shows the same value.
            float value = 0.0f;
            final int v = view.getId();
            int ben = -1;
            if (v == R.id.linespace_single) {
                value = 1.0f;
                performAction(75, value);
                ben = R.id.linespace_single;
            } else if (v == R.id.linespace_singles) {
                value = 1.5f;
                performAction(75, value);
                ben = R.id.linespace_singles;
            } else if (v == R.id.linespace_double) {
                value = 2.0f;
                performAction(75, value);
                ben = R.id.linespace_double;
            } else {
                return;
            }
            setButtonState(ben);
            picker.setSelectedValue(value);
        }

        @Override
        void setViewState(Object value) {
            HorizontalNumberPicker indentNumber = detailView.findViewById(R.id.yozo_ui_wp_edit_number_picker);
            Object[] objs = (Object[]) getActionValue(52);
            if (objs == null) {
                return;
            }
            // Index 10 of action 52 holds the spacing as a float, as WpEditOption also reads it.
            // Both 0 and -1 clear the picker.
            float space = (float) objs[10];
            if (space != 0 && space != -1) {
                indentNumber.setSelectedValue(space);
            } else {
                indentNumber.clearSelectedValue();
            }
            // The float compares are exact. 1.0, 1.5 and 2.0 are exactly representable, so a
            // stored 1.5 highlights its button, while 1.15 highlights none.
            if (space == 1.0) {
                setButtonState(R.id.linespace_single);
            } else if (space == 1.5) {
                setButtonState(R.id.linespace_singles);

            } else if (space == 2.0) {
                setButtonState(R.id.linespace_double);
            } else {
                setButtonState(-1);
            }
        }

        @Override
        public void onValueChanged(HorizontalNumberPicker selector, float value) {
            // The picker value is sent first, then any preset with the same value is highlighted.
            performAction(75, value);
            int ben = -1;
            if (value == 1.0) {
                ben = R.id.linespace_single;
            } else if (value == 1.5) {
                ben = R.id.linespace_singles;
            } else if (value == 2.0) {
                ben = R.id.linespace_double;
            }
            setButtonState(ben);
        }
    }


    /**
     * 字数统计选项
     */
    private class WpCountWordsOption extends OptionAbstract implements CompoundButton.OnCheckedChangeListener {
        /**
         * One row per label in the word-count string array, rebuilt in place by initData.
         */
        private ArrayList<CountModel> arrayList;
        private CountWordsAdapter adapter;
        private View detailView;
        private CheckBox checkBox;
        private ListView listView;

        WpCountWordsOption() {
            super(activity.getResources().getString(R.string.yozo_ui_wp_option_text_view_count));
            arrayList = new ArrayList<>();
            detailView = LayoutInflater.from(activity).inflate(R.layout.yozo_ui_count_words_layout, null);
            listView = detailView.findViewById(R.id.yozo_ui_count_words_listView);
            checkBox = detailView.findViewById(R.id.count_words_check_box);
            Drawable checkDrawable = activity.getResources().getDrawable(R.drawable.yozo_ui_check_box_wp_selector);
            int count = activity.getResources().getDimensionPixelSize(R.dimen.yozo_ui_count_words_button_width);
            checkDrawable.setBounds(0, 0, count, count);
            checkBox.setCompoundDrawables(checkDrawable, null, null, null);
            checkBox.setOnCheckedChangeListener(this);

        }


        @Override
        public View getView() {
            return detailView;
        }


        @Override
        void setViewState(Object value) {
            // A new adapter over the same list is created every time the page shows.
            initData();
            adapter = new CountWordsAdapter(arrayList, activity);
            listView.setAdapter(adapter);
        }


        // the check box selects which of the two count lists is queried
        private List initCaculateList() {
            List list;
            if (checkBox.isChecked()) {
                list = (List) getActionValue(587);
            } else {
                list = (List) getActionValue(588);
            }
            return list;
        }


        private void initData() {
            // Action 587 is used while the box is checked and 588 otherwise. Both are read as
            // plain Lists.
            List list = initCaculateList();
            TypedArray ta =
                    activity.getResources().obtainTypedArray(R.array.yozo_ui_option_wp_view_count_words);
            arrayList.clear();
            for (int i = 0; i < ta.length(); i++) {
                CountModel model = new CountModel();
                model.setType(ta.getString(i));
                // Counts are taken from list index i + 1, so label 0 shows element 1, and the list
                // needs one element more than there are labels. A null list leaves the count text
                // empty.
                if (null != list)
                    model.setText(Integer.toString((Integer) list.get(i + 1)));

                arrayList.add(model);
            }
            ta.recycle();
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The rows are rebuilt in place and the existing adapter is refreshed. setViewState
            // must have run first, or adapter is still null.
            initData();
            adapter.notifyDataSetChanged();
        }

        class CountModel {
            private String type;
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }


            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }


        class ViewHolder {
            private TextView type;
            private TextView text;
        }

        private class CountWordsAdapter extends BaseAdapter {
            private ArrayList<CountModel> arrayList;
            private Context context;

            public CountWordsAdapter(ArrayList<CountModel> arrayList, Context context) {
                this.arrayList = arrayList;
                this.context = context;
            }

            @Override
            public int getCount() {
                return arrayList == null ? 0 : arrayList.size();
            }

            @Override
            public Object getItem(int i) {
                // A null list returns 0 rather than a CountModel.
                return arrayList == null ? 0 : arrayList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup viewGroup) {
                ViewHolder holder;
                // Standard view-holder reuse: a row is inflated only when no view can be recycled.
                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.yozo_ui_count_words_layout_item, null);
                    holder = new ViewHolder();
                    holder.type = convertView.findViewById(R.id.yozo_ui_count_words_type);
                    holder.text = convertView.findViewById(R.id.yozo_ui_count_words_text);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (null != arrayList) {
                    CountModel model = arrayList.get(i);
                    holder.type.setText(model.getType());
                    holder.text.setText(model.getText());
                }
                return convertView;
            }
        }
    }


	private class WpBookMarkOption extends OptionAbstract implements OnItemClickListener, OnItemLongClickListener {

		/**
		 * Built in field initializers, which run before the constructor body that uses
		 * swipeRecyclerView.
		 */
		private View detailView = View.inflate(activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_book_mark_layout, null);
		private SwipeRecyclerView swipeRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.book_mark_recyclerview);

		private OnItemMenuClickListener mMenuItemClickListener;
		private MainAdapter adapter;

		private String[] bookMarkNameList;
		private SwipeMenuCreator swipeMenuCreator;

		/**
		 * The layout manager and decoration come from the overridable factory methods during field
		 * initialization.
		 */
		private RecyclerView.LayoutManager mLayoutManager = createLayoutManager();
		private RecyclerView.ItemDecoration mItemDecoration = createItemDecoration();

		private TextView noBookMarkTextView;
		WpBookMarkOption() {
			super(activity.getString(com.syrotro.office.ui.phone.R.string.yozo_ui_pg_option_book_mark_list));

			swipeRecyclerView.setLayoutManager(mLayoutManager);
			swipeRecyclerView.addItemDecoration(mItemDecoration);

			noBookMarkTextView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.no_book_bark_text_view);
			// initView creates the menu creator and menu listener, so it must run before they are
			// attached below.
			initView();
			swipeRecyclerView.setOnItemClickListener(this);
			swipeRecyclerView.setOnItemLongClickListener(this);
			swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
			swipeRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);


			// The constructor only sets visibility from a fresh name list. bookMarkNameList and
			// the adapter are filled by setViewState, which must run before any tap.
			String[] bookmarkName = BookmarkTools.getBookmarkName();
			if (bookmarkName == null || bookmarkName.length == 0) {
				swipeRecyclerView.setVisibility(View.GONE);
				noBookMarkTextView.setVisibility(View.VISIBLE);
			} else {
				swipeRecyclerView.setVisibility(View.VISIBLE);
				noBookMarkTextView.setVisibility(View.GONE);
			}
		}

		private void initView() {

			swipeMenuCreator = new SwipeMenuCreator() {
				@Override
				public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
					// Each row gets one right-side delete item, as wide as the dimension and as
					// tall as the row.
					int width = activity.getResources().getDimensionPixelSize(com.syrotro.office.ui.phone.R.dimen.yozo_ui_delete_button_width);

					SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
							.setImage(com.syrotro.office.ui.phone.R.drawable.yozo_ui_icon_pg_note_delete)
							.setWidth(width)
							.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
					rightMenu.addMenuItem(deleteItem);

				}
			};
			mMenuItemClickListener = new OnItemMenuClickListener() {
				@Override
				public void onItemClick(SwipeMenuBridge menuBridge, int position) {

					menuBridge.closeMenu();

					int direction = menuBridge.getDirection();
					menuBridge.getPosition();

					String mText = activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_wp_option_delete_book_mark);

					// -1: the menu on the right side was used
					if (direction == -1) {

						// The toast is the delete string followed by the bookmark's name, taken
						// before the bookmark is removed.
						ToastUtil.showShort(mText + bookMarkNameList[position]);
						// The bookmark is deleted by name, then the names are read again so list
						// positions match the document.
						BookmarkTools.deleteBookMark(bookMarkNameList[position]);

						bookMarkNameList = BookmarkTools.getBookmarkName();

						if (bookMarkNameList == null || bookMarkNameList.length == 0) {
							swipeRecyclerView.setVisibility(View.GONE);
							noBookMarkTextView.setVisibility(View.VISIBLE);
						} else {
							swipeRecyclerView.setVisibility(View.VISIBLE);
							noBookMarkTextView.setVisibility(View.GONE);
						}

						// The existing adapter receives the new list, or null when no bookmarks
						// remain.
						adapter.notifyDataSetChanged(bookMarkNameList == null ? null : Arrays.asList(bookMarkNameList));

					}

				}
			};
		}

		protected RecyclerView.ItemDecoration createItemDecoration() {
			return new YozoListItemDecoration(activity);
		}


		protected RecyclerView.LayoutManager createLayoutManager() {
			return new LinearLayoutManager(activity);
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		public void onItemClick(View view, int position) {
			activity.setScrollFlag(false);
			// The value is passed to gotoPate plus one, so 0 goes as 1. A negative value stops
			// here with no jump.
			int pageNumber = BookmarkTools.getBookMarkScrollY(bookMarkNameList[position]);
			if (pageNumber < 0) {
				return;
			}

			activity.gotoPate(pageNumber + 1);

		}

		@Override
		public void onItemLongClick(View view, int position) {

		}

		@Override
		void setViewState(Object state) {
			bookMarkNameList = BookmarkTools.getBookmarkName();

			if (bookMarkNameList == null || bookMarkNameList.length == 0) {
				swipeRecyclerView.setVisibility(View.GONE);
				noBookMarkTextView.setVisibility(View.VISIBLE);
			} else {
				swipeRecyclerView.setVisibility(View.VISIBLE);
				noBookMarkTextView.setVisibility(View.GONE);
			}
			// A new MainAdapter is built on each showing and given the list before it is attached.
			adapter = new MainAdapter(activity);
			adapter.notifyDataSetChanged(bookMarkNameList == null ? null :  Arrays.asList(bookMarkNameList));
			swipeRecyclerView.setAdapter(adapter);
		}
	}


	private class WpEditFontNameOption extends CommonEditFontNameOption {
		private WpEditFontNameOption() {
			super();
		}

		@Override
		String getDefaultFont() {
			// 52: current font; the name is the second value
			Object[] args = (Object[]) getActionValue(52);
			String curFontName = null;
			// A null result from action 52 gives null as the default font.
			if (args != null) curFontName = (String) args[1];
			return curFontName;
		}
	}

	/**
	 * WP图片
	 *
     * Picture page. Its border and effect sections are shown or hidden from the picked object's
     * current values.
     */
	private class WpPictureOption extends OptionAbstract implements View.OnClickListener,OptionGroupRecyclerView.Callback {

		/**
		 * View
		 */
		private View detailView = View.inflate(activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_wp_picture, null);
		/**
		 * The four groups whose visibility and checked items setViewState updates.
		 */
		private OptionGroupRecyclerView pictureEffectView, borderColorView, borderTypeView, borderWidthView;

		/**
		 * 效果:阴影
		 */
		private final int[][] SHAPE_EFFECT_SHADOW_MAP = {
				{0, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_08},
				{1, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_01},
				{3, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_02},
				{9, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_03},
				{7, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_04}
		};

		/**
		 * 边框：类型
		 */
		private final int[][] SHAPE_BORDER_TYPE_MAP = {
				{0, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_01},
				{1, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_02},
				{2, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_03},
				{4, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_04},
				{3, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_05}
		};

		/**
		 * 边框：宽度
		 */
		private final int[][] SHAPE_BORDER_WIDTH_MAP = {
				{1, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_01},
				{2, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_02},
				{3, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_03},
				{4, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_04},
				{5, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_05}
		};

		/**
		 * 边框：颜色映射
		 */
		private final int[][] BORDER_COLOR_MAP = {
				{com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_none,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_none)},
				{com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_black,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_black)},
				{com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_green,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_green)},
				{
						com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_yellow,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_yellow)
				},
				{com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_red,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_red)}
		};

		{
			// This initializer block runs after the field initializers have inflated detailView
			// and filled the maps, and before the constructor body, so the views are wired as soon
			// as the page exists.
			OptionGroupRecyclerView picEditView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_edit);
			picEditView.setCallback(this);
			pictureEffectView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect);
			pictureEffectView.setCallback(this);
			borderColorView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_broad);
			borderColorView.setCallback(this);
			borderTypeView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type);
			borderTypeView.setCallback(this);
			borderWidthView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width);
			borderWidthView.setCallback(this);

			detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_surround).setOnClickListener(this);
			detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_layer).setOnClickListener(this);
		}

		WpPictureOption() {
			super(true);
		}

		@Override
		public int getQuickOptionRes(boolean isShape) {
			// true gives no quick options, and false gives the collapsed picture options.
			return isShape ? 0 : com.syrotro.office.ui.phone.R.array.yozo_ui_quick_option_wp_picture_collapsed;
		}

		@Override
		public View getView() {
			return detailView;
		}

		/************************************* click *************************************/

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_layer) {
				showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_layer);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_surround) {
				showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_surround);
			}
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroup, int groupId, int checkedId) {

			int id = optionGroup.getId();
			if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect) {
				// An unmatched shadow item sends 0. For example, shade_03 sends 9 and shade_08
				// sends 0.
				int pictureEffectShadow = 0;
				for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
					if (checkedId == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
						pictureEffectShadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
						break;
					}
				}

				// 96: shadow effect
				performAction(96, pictureEffectShadow);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_broad) {
				// Unlike the other three maps, this one stores {item id, color}. A match sends the
				// palette color, and no match sends nothing.
				for (int i = 0; i < BORDER_COLOR_MAP.length; i++) {
					if (checkedId == BORDER_COLOR_MAP[i][0]) {
						// 92: border color
						performAction(92, BORDER_COLOR_MAP[i][1]);
						break;
					}
				}
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type) {
				// The types are not in item order: item 04 sends 4 and item 05 sends 3. No match
				// sends 0.
				int shapeBorderType = 0;
				for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
					if (checkedId == SHAPE_BORDER_TYPE_MAP[i][1]) {
						shapeBorderType = SHAPE_BORDER_TYPE_MAP[i][0];
						break;
					}
				}

				// 94: border type
				performAction(94, shapeBorderType);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width) {
				// Width item n sends n as a float, so item 03 sends 3.0f. No match sends 0.0f.
				int shapeBorderWidth = 0;
				for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
					if (checkedId == SHAPE_BORDER_WIDTH_MAP[i][1]) {
						shapeBorderWidth = SHAPE_BORDER_WIDTH_MAP[i][0];
						break;
					}
				}

				// 93: border width
				performAction(93, (float) shapeBorderWidth);
			}
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView optionGroup, int groupId, boolean isChecked) {

		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView optionGroup, int itemId) {
			int id = optionGroup.getId();
			if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_edit) {
				// 524: rotate (true = right), 525: flip (true = horizontal)
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_rotate_right) {
					performAction(524, true);
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_rotate_left) {
					performAction(524, false);
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_flip_horizontal) {
					performAction(525, true);
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_flip_vertical) {
					performAction(525, false);
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_resize) {
					// 503: the selected object, if any
					if (getActionValue(503) == null) {
						ToastUtil.showShort(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_text_select_object_hint);
					} else {
						new ShapeSizeAndMarginSettingDialog(activity, com.syrotro.office.ui.phone.R.string.yozo_ui_shape_option_size_text).show();
					}
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_clip) {
					// 569: clip picture
					performAction(569, null);
				}
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect) {
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect_more)
					showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect_more);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_broad) {
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_more)
					showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_more);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type) {
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_more)
					showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_more);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width) {
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_more)
					showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_more);
			}
		}

        @Override
        public void onQuickOptionClicked(int itemId) {
            // Border expands the view and scrolls to the border label. Effect, wrap and layer
            // expand it and open their own pages.
            if (itemId == R.id.yozo_ui_quick_option_wp_picture_border) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_option_label_wp_picture_border_color);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_picture_effect) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_wp_option_id_picture_effect_more);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_picture_surround) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_wp_option_id_picture_surround);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_picture_layer) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_wp_option_id_picture_layer);
            }
        }

        @Override
        void setViewState(Object valueState) {
            // 113, 115 and 114 decide whether border color, type and width apply. With none of
            // them the whole border block is hidden. Otherwise the label stays and each row shows
            // on its own.
            boolean broderColorShow = (boolean) getActionValue(113);
            boolean broderTypeShow = (boolean) getActionValue(115);
            boolean broderWidthShow = (boolean) getActionValue(114);

            if (!broderColorShow && !broderTypeShow && !broderWidthShow) {
                detailView.findViewById(R.id.yozo_ui_option_label_wp_picture_border_color).setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_border_div).setVisibility(View.GONE);
            } else {
                detailView.findViewById(R.id.yozo_ui_option_label_wp_picture_border_color).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_border_div).setVisibility(View.VISIBLE);

                if (broderColorShow) {
                    borderColorView.setVisibility(View.VISIBLE);
                    // Because of the map's reversed layout, the color is compared with column 1
                    // and the item id is taken from column 0.
                    int broadColor = (int) getActionValue(92);
                    int broadColorIndex = -1;
                    for (int i = 0; i < BORDER_COLOR_MAP.length; i++) {
                        if (broadColor == BORDER_COLOR_MAP[i][1]) {
                            broadColorIndex = BORDER_COLOR_MAP[i][0];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_broad)).setGroupCheckedItem(
                            R.id.yozo_ui_wp_option_id_picture_border_color_group, broadColorIndex);
                } else {
                    borderColorView.setVisibility(View.GONE);
                }

                if (broderTypeShow) {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int broadType = (int) getActionValue(94);
                    int broadTypeIndex = -1;
                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                        if (broadType == SHAPE_BORDER_TYPE_MAP[i][0]) {
                            broadTypeIndex = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_border_type)).setGroupCheckedItem(
                            R.id.yozo_ui_wp_option_id_picture_border_type_group, broadTypeIndex);
                } else {
                    borderTypeView.setVisibility(View.GONE);
                }

                if (broderWidthShow) {
                    borderWidthView.setVisibility(View.VISIBLE);
                    // The float width is compared with int entries, so 2.0 checks item 02 and 2.5
                    // checks none.
                    float broadWidth = (float) getActionValue(93);
                    int broadWidthIndex = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                        if (broadWidth == SHAPE_BORDER_WIDTH_MAP[i][0]) {
                            broadWidthIndex = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_border_width)).setGroupCheckedItem(
                            R.id.yozo_ui_wp_option_id_picture_border_width_group, broadWidthIndex);
                } else {
                    borderWidthView.setVisibility(View.GONE);
                }
            }

            // -1 from 116 hides the effect block. Otherwise the shadow from 96 is checked, or
            // nothing when it is not in the map.
            int effectValue = (int) getActionValue(116);
            if (effectValue == -1) {
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect_type_tv).setVisibility(View.GONE);
                pictureEffectView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect_type_div).setVisibility(View.GONE);
            } else {
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect_type_tv).setVisibility(View.VISIBLE);
                pictureEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect_type_div).setVisibility(View.VISIBLE);

                int i = 0;
                int value = (int) getActionValue(96);
                int checkedItem = -1;
                for (i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (value == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
                        checkedItem = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect)).setGroupCheckedItem(
                        R.id.yozo_ui_wp_option_id_picture_effect_group, checkedItem);
            }
        }
	}

    private class WpInsertOption extends OptionAbstract implements View.OnClickListener, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;
        /**
         * The recent-shapes list and its helper are loaded in setViewState. processCurrentShape
         * uses both, so the page must have been shown first.
         */
        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;

        WpInsertOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_insert, null);
            View insertPhoto = detailView.findViewById(R.id.yozo_ui_wp_option_id_pick_image);
            insertPhoto.setOnClickListener(this);
            View takePhoto = detailView.findViewById(R.id.yozo_ui_wp_option_id_take_photo);
            takePhoto.setOnClickListener(this);
            OptionGroupRecyclerView wpInsertShapeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_shape);
            wpInsertShapeGroup.setCallback(this);
            View insertWatermark = detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_watermark);
            insertWatermark.setOnClickListener(this);
            OptionGroupRecyclerView wpInsertTableGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_table);
            wpInsertTableGroup.setCallback(this);
            View insertChart = detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_chart);
            insertChart.setOnClickListener(this);
            View insertHyperLink = detailView.findViewById(R.id.yozo_ui_wp_option_id_hyper_link);
            insertHyperLink.setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox group, boolean checked) {

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_option_id_pick_image) {
                // Both image paths ignore a null uri and insert the picture otherwise.
                pickImage(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri == null) {
                            return;
                        }
                        insertPicture(uri);
                    }
                });
            } else if (id == R.id.yozo_ui_wp_option_id_take_photo) {
                takePhoto(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri == null) {
                            return;
                        }
                        insertPicture(uri);
                    }
                });
            } else if (id == R.id.yozo_ui_wp_option_id_insert_watermark) {
                // The pop-up reads the current watermark (action 498) itself; it drops down below
                // the title bar, over the page.
                WaterMarkPopupWindow waterMark = new WaterMarkPopupWindow(activity);
                // the desk's pop-up, as wide as the phone's screen
                waterMark.setContainerWidthAndHeight(activity.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The pop-up is anchored below the title bar wrapper.
                waterMark.showAsDropDown(activity.findViewById(R.id.yozo_ui_app_frame_title_wrap));
            } else if (id == R.id.yozo_ui_wp_option_id_insert_chart) {
                // The insert-chart page opens with 0, while the chart page's own type button
                // passes 1.
                showOption(R.id.yozo_ui_wp_option_id_insert_chart, 0);
            } else if (id == R.id.yozo_ui_wp_option_id_hyper_link) {
                // null opens the hyperlink dialog for a new link.
                insertHyperlink(null);
            }

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int itemId) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean selected) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            int id = optionGroupRecyclerView.getId();
            if (id == R.id.yozo_ui_wp_option_id_insert_shape) {
                // Each preset sends its insert action and then records its index. Item 01 uses
                // action 39 and index 6. The others use action 38 with two ints; for example, item
                // 03 sends {2, 1} and records 13.
                int shapeIndex = -1;
                if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_01) {
                    performAction(39, null);
                    shapeIndex = 6;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_02) {
                    performAction(38, new int[]{1, 1});
                    shapeIndex = 0;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_03) {
                    performAction(38, new int[]{2, 1});
                    shapeIndex = 13;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_04) {
                    performAction(38, new int[]{2, 9});
                    shapeIndex = 7;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_05) {
                    performAction(38, new int[]{2, 7});
                    shapeIndex = 8;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_more) {
                    showOption(R.id.yozo_ui_wp_option_id_insert_shape_more);
                }
                if (shapeIndex != -1) {
                    processCurrentShape(shapeIndex);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_insert_table) {
                // Table items send action 40 through the activity with the style codes 18 to 46,
                // in steps of 7.
                if (itemId == R.id.yozo_ui_wp_option_id_table_style_01) {
                    activity.performAction(40, 18);
                } else if (itemId == R.id.yozo_ui_wp_option_id_table_style_02) {
                    activity.performAction(40, 25);
                } else if (itemId == R.id.yozo_ui_wp_option_id_table_style_03) {
                    activity.performAction(40, 32);
                } else if (itemId == R.id.yozo_ui_wp_option_id_table_style_04) {
                    activity.performAction(40, 39);
                } else if (itemId == R.id.yozo_ui_wp_option_id_table_style_05) {
                    activity.performAction(40, 46);
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_table_style_more) {
                    showOption(R.id.yozo_ui_wp_option_id_insert_table_style_more);
                }
            }
        }

        /**
         * 记录最近 6 次插入的形状。
         */
        private void processCurrentShape(int shapeIndex) {
            // An index already present keeps its place. Past six entries the first one is dropped;
            // for example, [6,0,13,7,8,1] plus 2 becomes [0,13,7,8,1,2].
            if (!currentShapeIndexList.contains(shapeIndex)) {
                currentShapeIndexList.add(shapeIndex);
            }
            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            // The list is saved under the same file and key that WpShapeOption uses, so both pages
            // share one recent list.
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        @Override
        void setViewState(Object valueState) {
            // Read again on every showing. A missing entry starts an empty list.
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper
                    .getObject("CurrentShape");
            if (currentShapeIndexList == null) {
                currentShapeIndexList = new ArrayList<>();
            }
            int visible;
            // The table block is hidden while an object is selected.
            if (selectObject) {
                visible = View.GONE;
            } else {
                visible = View.VISIBLE;
            }
            detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_table_tv).setVisibility(visible);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_table).setVisibility(visible);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_table_div).setVisibility(visible);
        }
    }

    private class WpRevisionOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;

        private View mRevisionLayout;
        private OptionGroupCheckbox mRevisionModel;

        WpRevisionOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_revision, null);
            mRevisionLayout = detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_layout);
            mRevisionModel = detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_model);
            mRevisionModel.setOnCheckedChangeListener(this);
            // The switch and panel are set from action 470 only here. setViewState does not
            // refresh them.
            Boolean revisionOpen = (Boolean) getActionValue(470);
            mRevisionModel.setChecked(revisionOpen);
            mRevisionLayout.setVisibility(revisionOpen ? View.VISIBLE : View.GONE);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_accept).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_reject).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_word_count).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_change_name).setOnClickListener(this);

        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object valueState) {

        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox group, boolean checked) {
            int groupId = group.getId();
            if (groupId == R.id.yozo_ui_wp_option_id_revision_model) {
                if (mRevisionLayout == null) {
                    return;
                }
                // Actions are sent only on a real change: 466 with 0 when turning on while 470
                // reads off, and 467 with 0 when turning off while it reads on. The panel and the
                // revision display follow the box in both cases.
                Boolean revisionOpen = (Boolean) getActionValue(470);
                if (checked) {
                    mRevisionLayout.setVisibility(View.VISIBLE);
                    showRevision();
                    if (!revisionOpen) {
                        performAction(466, 0);
                    }

                    WriteActionLog.onEvent(activity, "REVISE_MODE");
                } else {
                    mRevisionLayout.setVisibility(View.GONE);
                    hideRevision();
                    if (revisionOpen) {
                        performAction(467, 0);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_option_id_revision_accept) {
                // 全部接受
                performAction(463, null);
            } else if (id == R.id.yozo_ui_wp_option_id_revision_reject) {
                // 全部拒绝
                performAction(464, null);
            } else if (id == R.id.yozo_ui_wp_option_id_revision_change_name) {
                // 更改昵称
                new ChangeNamePopupWindow(activity).showAsDropDown(activity.findViewById(R.id.yozo_ui_app_frame_title_wrap));
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int itemId, boolean selected) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int groupId, int itemId) {

        }

    }

    /**
     * Shape option page. Group selections are turned into performAction calls, and some buttons
     * open sub-pages. The map fields call activity.getResources() during construction, so the
     * outer activity must be set before an instance is created.
     *
	 * Shape option page of the word-processing view: it dispatches clicks from the option groups
	 * and quick options, and setViewState syncs visibility and checked items with the current
	 * action values.
	 */
    private class WpShapeOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        /**
         * Recent shapes, shared with the Insert page through the same preferences key. The list is
         * null until setViewState has run.
         */
        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;

        // Each row pairs an action value with the option id that selects it
        private final int[][] SHAPE_FILL_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_wp_option_id_shape_fill_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_wp_option_id_shape_fill_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_wp_option_id_shape_fill_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_wp_option_id_shape_fill_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_wp_option_id_shape_fill_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_wp_option_id_shape_fill_color_none},
        };

        /**
         * Same {color, item id} layout as the fill map, with none last.
         */
        private final int[][] SHAPE_BORDER_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_wp_option_id_shape_border_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_wp_option_id_shape_border_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_wp_option_id_shape_border_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_wp_option_id_shape_border_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_wp_option_id_shape_border_color_red},
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_wp_option_id_shape_border_color_none},
        };

        /**
         * Not in item order: item 04 is type 4 and item 05 is type 3, as on the picture page.
         */
        private final int[][] SHAPE_BORDER_TYPE_MAP = {
                {0, R.id.yozo_ui_wp_option_id_shape_border_type_01},
                {1, R.id.yozo_ui_wp_option_id_shape_border_type_02},
                {2, R.id.yozo_ui_wp_option_id_shape_border_type_03},
                {4, R.id.yozo_ui_wp_option_id_shape_border_type_04},
                {3, R.id.yozo_ui_wp_option_id_shape_border_type_05},
        };

        private final int[][] SHAPE_BORDER_WIDTH_MAP = {
                {1, R.id.yozo_ui_wp_option_id_shape_border_width_01},
                {2, R.id.yozo_ui_wp_option_id_shape_border_width_02},
                {3, R.id.yozo_ui_wp_option_id_shape_border_width_03},
                {4, R.id.yozo_ui_wp_option_id_shape_border_width_04},
                {5, R.id.yozo_ui_wp_option_id_shape_border_width_05},
        };

        /**
         * Shadow codes 0, 1, 3, 9 and 7 for items 01 to 05.
         */
        private final int[][] SHAPE_EFFECT_SHADOW_MAP = {
                {0, R.id.yozo_ui_wp_option_id_shape_effect_01},
                {1, R.id.yozo_ui_wp_option_id_shape_effect_02},
                {3, R.id.yozo_ui_wp_option_id_shape_effect_03},
                {9, R.id.yozo_ui_wp_option_id_shape_effect_04},
                {7, R.id.yozo_ui_wp_option_id_shape_effect_05},
        };

        /**
         * Horizontal and vertical alignment items share one group view. onGroupCheckedChanged
         * tells them apart by which map holds the id.
         */
        private final int[][] SHAPE_PARA_HOR_ALIGN_MAP = {
                {0, R.id.yozo_ui_wp_option_id_shape_para_hor_align_left},
                {1, R.id.yozo_ui_wp_option_id_shape_para_hor_align_center},
                {2, R.id.yozo_ui_wp_option_id_shape_para_hor_align_right}
        };

        private final int[][] SHAPE_PARA_VER_ALIGN_MAP = {
                {0, R.id.yozo_ui_wp_option_id_shape_para_ver_align_top},
                {1, R.id.yozo_ui_wp_option_id_shape_para_ver_align_middle},
                {2, R.id.yozo_ui_wp_option_id_shape_para_ver_align_bottom}
        };

        private View detailView;
        private OptionGroupRecyclerView quickFunView;
        private OptionGroupRecyclerView fillColorView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;
        private OptionGroupRecyclerView shapeEffectView;
        private OptionGroupRecyclerView textAlignView;

        @SuppressWarnings("unchecked")
        private void processCurrentShape(int type) {
            // Same rule as the Insert page: duplicates keep their place and at most six entries
            // are kept.
            if (!currentShapeIndexList.contains(type)) {
                currentShapeIndexList.add(type);
            }

            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        WpShapeOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_shape, null);

            quickFunView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_quick_function);
            quickFunView.setCallback(this);

            OptionGroupRecyclerView insertView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_insert);
            insertView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_preset_style).setOnClickListener(this);

            fillColorView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color);
            fillColorView.setCallback(this);

            borderColorView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_color);
            borderColorView.setCallback(this);

            borderTypeView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_type);
            borderTypeView.setCallback(this);

            borderWidthView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_width);
            borderWidthView.setCallback(this);

            shapeEffectView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type);
            shapeEffectView.setCallback(this);

            textAlignView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align);
            textAlignView.setCallback(this);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_layer).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_surround).setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean bAdded) {
            // Action 533 reading 10 selects the no-edit collapsed set. true (expanded) gives no
            // quick options.
            int bNoEdit = (int) getActionValue(533) == 10 ? 1 : 0;
            if (!bAdded) {
                return bNoEdit == 1 ? R.array.yozo_ui_quick_option_wp_shape_no_edit_collapsed : R.array.yozo_ui_quick_option_wp_shape_collapsed;
            } else {
                return 0;
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.yozo_ui_wp_option_id_shape_layer) {
                showOption(R.id.yozo_ui_wp_option_id_shape_layer);
            } else if (v.getId() == R.id.yozo_ui_wp_option_id_shape_surround) {
                showOption(R.id.yozo_ui_wp_option_id_shape_surround);
            } else if (v.getId() == R.id.yozo_ui_wp_option_id_shape_preset_style) {
                showOption(R.id.yozo_ui_wp_option_id_shape_preset_style);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int position, int id) {
            if (view.getId() == R.id.yozo_ui_wp_option_id_shape_fill_color) {
                // An unmatched fill or border color id sends -1.
                int color = -1;
                for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; i++) {
                    if (id == SHAPE_FILL_COLOR_MAP[i][1]) {
                        color = SHAPE_FILL_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(84, color);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_border_color) {
                int color = -1;
                for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
                    if (id == SHAPE_BORDER_COLOR_MAP[i][1]) {
                        color = SHAPE_BORDER_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(92, color);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_border_type) {
                // Unmatched type, width and shadow ids send 0.
                int type = 0;
                for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                    if (id == SHAPE_BORDER_TYPE_MAP[i][1]) {
                        type = SHAPE_BORDER_TYPE_MAP[i][0];
                        break;
                    }
                }
                performAction(94, type);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_border_width) {
                int width = 0;
                for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                    if (id == SHAPE_BORDER_WIDTH_MAP[i][1]) {
                        width = SHAPE_BORDER_WIDTH_MAP[i][0];
                        break;
                    }
                }
                performAction(93, (float) width);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_effect_type) {
                int shadow = 0;
                for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (id == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
                        shadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
                performAction(96, shadow);
            } else if (view.getId() == R.id.yozo_ui_wp_option_id_shape_text_align) {
                int horAlign = -1;
                for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; i++) {
                    if (id == SHAPE_PARA_HOR_ALIGN_MAP[i][1]) {
                        horAlign = SHAPE_PARA_HOR_ALIGN_MAP[i][0];
                        break;
                    }
                }

                // Not a horizontal alignment option, so look it up as a vertical one
                int verAlign = -1;
                // A vertical id sends 571 with 0 top, 1 middle or 2 bottom. An id in neither map
                // still sends 571, with -1.
                if (horAlign == -1) {
                    for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; i++) {
                        if (id == SHAPE_PARA_VER_ALIGN_MAP[i][1]) {
                            verAlign = SHAPE_PARA_VER_ALIGN_MAP[i][0];
                            break;
                        }
                    }
                    performAction(571, verAlign);
                } else {
                    performAction(570, horAlign);
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int position, boolean isChecked) {

        }


		@Override
		public void onItemClicked(OptionGroupRecyclerView groupRecyclerView, int itemId) {
			int viewId = groupRecyclerView.getId();
			if (viewId == R.id.yozo_ui_wp_option_id_shape_quick_function) {
				// Rotating left sends false and right sends true. The flips send true for
				// horizontal and false for vertical, the same values as the picture page.
				if (itemId == R.id.yozo_ui_wp_option_id_shape_rotate_left) {
					performAction(524, false);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_rotate_right) {
					performAction(524, true);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_flip_horizontal) {
					performAction(525, true);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_flip_vertical) {
					performAction(525, false);

				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_size) {
					// Size needs action 503 to be non-null and margin needs 242. Otherwise a
					// select-object hint is shown.
					if (getActionValue(503) != null) {
						ShapeSizeAndMarginSettingDialog dialog = new ShapeSizeAndMarginSettingDialog(activity,
								R.string.yozo_ui_shape_option_size_text);
						dialog.show();
					} else {
						ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
					}
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_margin) {
					if (activity.getActionValue(242) != null) {
						ShapeSizeAndMarginSettingDialog dialog = new ShapeSizeAndMarginSettingDialog(activity,
								R.string.yozo_ui_shape_option_magin_text);
						dialog.show();
					} else {
						ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);

					}
				}

			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_insert) {
				// The same insert actions and recent indexes as the Insert page's shape row.
				if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_01) {
					performAction(39, null);
					processCurrentShape(6);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_02) {
					performAction(38, new int[] { 1, 1 });
					processCurrentShape(0);

				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_03) {

					performAction(38, new int[] { 2, 1 });
					processCurrentShape(13);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_04) {
					performAction(38, new int[] { 2, 9 });
					processCurrentShape(7);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_05) {
					performAction(38, new int[] { 2, 7 });
					processCurrentShape(8);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_insert_more);
				}
			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_fill_color) {
				if (itemId == R.id.yozo_ui_wp_option_id_shape_fill_color_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_fill_color_more);
				}

			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_border_color) {
				if (itemId == R.id.yozo_ui_wp_option_id_shape_border_color_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_border_color_more);
				}
			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_border_type) {

				if (itemId == R.id.yozo_ui_wp_option_id_shape_border_type_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_border_type_more);
				}
			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_border_width) {

				if (itemId == R.id.yozo_ui_wp_option_id_shape_border_width_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_border_width_more);
				}
			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_effect_type) {

				if (itemId == R.id.yozo_ui_wp_option_id_shape_effect_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_effect_more);
				}
			}
		}

		@Override
		public void onQuickOptionClicked(int itemId) {
			if (itemId == R.id.yozo_ui_quick_option_wp_shape_style) {
				// The style quick option has no action here.
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_fill) {
				optionView.setExpanded(true);
				optionView.makeOptionItemVisible(R.id.yozo_ui_option_label_wp_shape_fill_color);
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_border) {
				optionView.setExpanded(true);
				optionView.makeOptionItemVisible(R.id.yozo_ui_option_label_wp_shape_border_color);
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_surround) {
				optionView.setExpanded(true);
				showOption(R.id.yozo_ui_wp_option_id_shape_surround);
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_align) {
				optionView.setExpanded(true);
				optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_shape_text_align);
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_layer) {
				optionView.setExpanded(true);
				showOption(R.id.yozo_ui_wp_option_id_shape_layer);
			}

		}

		@Override
		void setViewState(Object value) {

			// The recent list is loaded before any insert can be tapped on this page.
			sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
			currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
			if (currentShapeIndexList == null) {
				currentShapeIndexList = new ArrayList<>();
			}

			// Action 386 picks the quick-function set: text mode gets the full set, lines (526)
			// get the line set, and other shapes get the no-rotate set. 386 also decides the
			// alignment block at the end.
			boolean isTextMode = (boolean) getActionValue(386);
			if (isTextMode) {
				quickFunView.setData(
						R.array.yozo_ui_option_group_wp_shape_quick_function_group);
			} else {
				boolean isLineType=(boolean)  getActionValue(526);
				if (isLineType){
					quickFunView.setData(
							R.array.yozo_ui_option_group_wp_shape_quick_function_group_for_line);
				}else{
					quickFunView.setData(
							R.array.yozo_ui_option_group_wp_shape_quick_function_group_for_no_rotate);
				}

			}

			// 111 decides the fill block. The fill from 84 checks the matching item, or none.
			boolean isFillColorSupported = (boolean) getActionValue(111);
			if (isFillColorSupported) {
				detailView.findViewById(R.id.yozo_ui_option_label_wp_shape_fill_color).setVisibility(View.VISIBLE);
				fillColorView.setVisibility(View.VISIBLE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color_div).setVisibility(View.VISIBLE);
				int fillStyle = (int) getActionValue(84);
				int currentIndex = -1;
				for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; i++) {
					if (fillStyle == SHAPE_FILL_COLOR_MAP[i][0]) {
						currentIndex = SHAPE_FILL_COLOR_MAP[i][1];
						break;
					}
				}
				fillColorView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_fill_color_group, currentIndex);
			} else {
				detailView.findViewById(R.id.yozo_ui_option_label_wp_shape_fill_color).setVisibility(View.GONE);
				fillColorView.setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color_div).setVisibility(View.GONE);
			}

			// Border rows follow the same rules as on the picture page.
			boolean isLineColorSupported = (boolean) getActionValue(113);
			boolean isLineTypeSupported = (boolean) getActionValue(115);
			boolean isLineWidthSupported = (boolean) getActionValue(114);
			if (!isLineColorSupported && !isLineTypeSupported && !isLineWidthSupported) {
				detailView.findViewById(R.id.yozo_ui_option_label_wp_shape_border_color).setVisibility(View.GONE);
				borderColorView.setVisibility(View.GONE);
				borderTypeView.setVisibility(View.GONE);
				borderWidthView.setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_div).setVisibility(View.GONE);
			} else {
				detailView.findViewById(R.id.yozo_ui_option_label_wp_shape_border_color).setVisibility(View.VISIBLE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_div).setVisibility(View.VISIBLE);
				if (isLineColorSupported) {
					borderColorView.setVisibility(View.VISIBLE);
					int style = (int) getActionValue(92);
					int currentIndex = -1;
					for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
						if (style == SHAPE_BORDER_COLOR_MAP[i][0]) {
							currentIndex = SHAPE_BORDER_COLOR_MAP[i][1];
							break;
						}
					}
					OptionGroupRecyclerView optionGroupRecyclerView = detailView
							.findViewById(R.id.yozo_ui_wp_option_id_shape_border_color);
					optionGroupRecyclerView
							.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_border_color_group, currentIndex);
				} else {
					borderColorView.setVisibility(View.GONE);
				}
				if (isLineTypeSupported) {
					borderTypeView.setVisibility(View.VISIBLE);
					int style = (int) getActionValue(94);
					int currentIndex = -1;
					for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
						if (style == SHAPE_BORDER_TYPE_MAP[i][0]) {
							currentIndex = SHAPE_BORDER_TYPE_MAP[i][1];
							break;
						}
					}
					OptionGroupRecyclerView optionGroupRecyclerView = detailView
							.findViewById(R.id.yozo_ui_wp_option_id_shape_border_type);
					optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_border_type_group,
							currentIndex);
				} else {
					borderTypeView.setVisibility(View.GONE);
				}
				if (isLineWidthSupported) {
					borderWidthView.setVisibility(View.VISIBLE);
					// The width is compared as a float against the int entries, so only whole
					// widths 1 to 5 check an item.
					float width = (float) getActionValue(93);
					int currentIndex = -1;
					for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
						if (width == SHAPE_BORDER_WIDTH_MAP[i][0]) {
							currentIndex = SHAPE_BORDER_WIDTH_MAP[i][1];
							break;
						}
					}
					OptionGroupRecyclerView optionGroupRecyclerView = detailView
							.findViewById(R.id.yozo_ui_wp_option_id_shape_border_width);
					optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_border_width_group,
							currentIndex);
				} else {
					borderWidthView.setVisibility(View.GONE);
				}
			}

			// -1 from 116 hides the effect block. Otherwise the shadow from 96 is checked.
			int shadowType = (int) getActionValue(116);
			if (shadowType != -1) {
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type_tv).setVisibility(View.VISIBLE);
				shapeEffectView.setVisibility(View.VISIBLE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type_div).setVisibility(View.VISIBLE);
				int shadowID = (int) getActionValue(96);
				int currentIndex = -1;
				for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
					if (shadowID == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
						currentIndex = SHAPE_EFFECT_SHADOW_MAP[i][1];
						break;
					}
				}
				OptionGroupRecyclerView optionGroupRecyclerView = detailView
						.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type);
				optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_effect_group, currentIndex);
			} else {
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type_tv).setVisibility(View.GONE);
				shapeEffectView.setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type_div).setVisibility(View.GONE);
			}

			boolean wordTextBox = isTextMode;
			if (wordTextBox) {
				textAlignView.setVisibility(View.VISIBLE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align_div).setVisibility(View.VISIBLE);
				// Alignment comes from index 7 (horizontal) and index 12 (vertical) of action 52.
				// WpEditOption also reads index 7. A null result leaves both groups as they were.
				Object[] paraAttributes = (Object[]) getActionValue(52);
				if (paraAttributes != null) {
					int horValue = (int) paraAttributes[7];
					int currentHorIndex = -1;
					for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; i++) {
						if (horValue == SHAPE_PARA_HOR_ALIGN_MAP[i][0]) {
							currentHorIndex = SHAPE_PARA_HOR_ALIGN_MAP[i][1];
							break;
						}
					}
					OptionGroupRecyclerView optionGroupRecyclerView = detailView
							.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align);
					optionGroupRecyclerView
							.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_para_hor_group, currentHorIndex);
					int verValue = (int) paraAttributes[12];
					int currentVerIndex = -1;
					for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; i++) {
						if (verValue == SHAPE_PARA_VER_ALIGN_MAP[i][0]) {
							currentVerIndex = SHAPE_PARA_VER_ALIGN_MAP[i][1];
							break;
						}
					}
					// Both groups live in the same view. Each setGroupCheckedItem targets its own
					// group id.
					optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align);
					optionGroupRecyclerView
							.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_para_ver_group, currentVerIndex);
				}
			} else {
				textAlignView.setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align_div).setVisibility(View.GONE);
			}
		}

    }

/*
 * Shape option handling of the word-processing view controller: click handling for shape
 * tools and the setup of the shape option panel from the current action values.
 */

    /**
     * Option page for editing a text document. It wires the inflated controls to this object and
     * turns their events into performAction or showOption calls.
     *
     * Edit option page. setViewState copies the current selection's text and paragraph properties
     * onto the page's pickers and groups. It only reads state; it sends no edit back.
     */
    private class WpEditOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback, OptionGroupRecyclerView.Callback {

        /**
         * This map has no none entry, so an unmatched font color id sends black (0xFF000000).
         */
        private final int[][] FONT_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_black), R.id.yozo_ui_wp_option_id_font_color_black},
                {activity.getResources().getColor(R.color.yozo_ui_color_blue), R.id.yozo_ui_wp_option_id_font_color_blue},
                {activity.getResources().getColor(R.color.yozo_ui_color_green), R.id.yozo_ui_wp_option_id_font_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_yellow), R.id.yozo_ui_wp_option_id_font_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_red), R.id.yozo_ui_wp_option_id_font_color_red},
        };

        /**
         * Highlight colors start with none. An unmatched id sends -1.
         */
        private final int[][] HIGHLIGHT_COLOR_MAP = {
                {activity.getResources().getColor(R.color.yozo_ui_color_none), R.id.yozo_ui_wp_option_id_highlight_color_none},
                {activity.getResources().getColor(R.color.yozo_ui_color_highlight_cyan), R.id.yozo_ui_wp_option_id_highlight_color_cyan},
                {activity.getResources().getColor(R.color.yozo_ui_color_highlight_green), R.id.yozo_ui_wp_option_id_highlight_color_green},
                {activity.getResources().getColor(R.color.yozo_ui_color_highlight_yellow), R.id.yozo_ui_wp_option_id_highlight_color_yellow},
                {activity.getResources().getColor(R.color.yozo_ui_color_highlight_magenta), R.id.yozo_ui_wp_option_id_highlight_color_magenta},
        };

        /**
         * The column counts sent as action 51.
         */
        private final int COLUMUN_1 = 1;
        private final int COLUMUN_2 = 2;
        private final int COLUMUN_3 = 3;
        private final int COLUMUN_4 = 4;

        private TextView fontSizeText;
        private View detailView;

        WpEditOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_edit, null);
            // Font size is clickable and also a picker. Clicks on it match no branch in onClick,
            // so only the picker callback acts.
            detailView.findViewById(R.id.yozo_ui_wp_option_id_font_name).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_font_size).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_para_line_space).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_text_style).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_para_line_space).setOnClickListener(this);

            ((HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_wp_option_id_font_size)).setCallback(this);
            fontSizeText = (TextView) detailView.findViewById(R.id.current_font_size);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_font_style)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_font_color)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_highlight_color)).setCallback(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_item_bullets_numbers)).setCallback(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_para_hor_align)).setCallback(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_para_indent)).setCallback(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_columns)).setCallback(this);
        }

        /**
         * Bullets 01 to 06 map to 1 to 6 and numbers 01 to 07 to 7 to 13; for example, numbers_03
         * gives 9. Any other id gives 0, which is sent to action 59 as it is.
         */
        private int getBulletIndex(int buttonRid) {

            int bulletIndex = 0;

            if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_01) {
                bulletIndex = 1;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_02) {
                bulletIndex = 2;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_03) {
                bulletIndex = 3;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_04) {
                bulletIndex = 4;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_05) {
                bulletIndex = 5;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_bullets_06) {
                bulletIndex = 6;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_01) {
                bulletIndex = 7;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_02) {
                bulletIndex = 8;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_03) {
                bulletIndex = 9;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_04) {
                bulletIndex = 10;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_05) {
                bulletIndex = 11;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_06) {
                bulletIndex = 12;
            } else if (buttonRid == R.id.yozo_ui_wp_option_id_item_numbers_07) {
                bulletIndex = 13;
            }
            return bulletIndex;
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {
            // Expanded uses the expanded set. Collapsed uses the textbox-edit set when the view is
            // editing or 422 is true, and the plain edit set otherwise. Each has a variant used
            // when AsrUtil.isSupportAsr is true. 422 must be non-null.
            boolean editing = MainApp.getInstance().getActiveMediator().getView().isEditing();

            boolean isTextBoxEditState = (Boolean) getActionValue(422);
            boolean isSupportAsr = AsrUtil.isSupportAsr(activity);

            if (expanded) {
                return isSupportAsr ? R.array.yozo_ui_quick_option_wp_edit_expanded_hiai :
                        R.array.yozo_ui_quick_option_wp_edit_expanded;
            }

            if (!editing && !isTextBoxEditState) {
                return isSupportAsr ? R.array.yozo_ui_quick_option_wp_edit_collapsed_hiai :
                        R.array.yozo_ui_quick_option_wp_edit_collapsed;
            } else {
                return isSupportAsr ? R.array.yozo_ui_quick_option_wp_textbox_edit_collapsed_hiai :
                        R.array.yozo_ui_quick_option_wp_textbox_edit_collapsed;
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View v) {
            System.out.println("onClick(View v):" + v);
            final int rid = v.getId();
            if (rid == R.id.yozo_ui_wp_option_id_font_name) {
                showOption(R.id.yozo_ui_wp_option_id_font_name);

            } else if (rid == R.id.yozo_ui_wp_option_id_para_line_space) {
                showOption(R.id.yozo_ui_wp_option_id_para_line_space);

            } else if (rid == R.id.yozo_ui_wp_option_id_text_style) {
                showOption(R.id.yozo_ui_wp_option_id_text_style);

            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView groupItemView, int groupId, int itemId) {
            System.out.println("onGroupCheckedChanged(OptionGroupItemView groupItemView, int groupId, int itemId):" + groupId + "," + itemId);
            final int groupRid = groupItemView.getId();

            if (groupRid == R.id.yozo_ui_wp_option_id_font_color) {
                // An unmatched font color id sends black.
                int colorValue = 0xFF000000;
                for (int i = 0; i < FONT_COLOR_MAP.length; i++) {
                    if (itemId == FONT_COLOR_MAP[i][1]) {
                        colorValue = FONT_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(58, colorValue);

            } else if (groupRid == R.id.yozo_ui_wp_option_id_highlight_color) {
                int colorValue = -1;
                for (int i = 0; i < HIGHLIGHT_COLOR_MAP.length; i++) {
                    if (itemId == HIGHLIGHT_COLOR_MAP[i][1]) {
                        colorValue = HIGHLIGHT_COLOR_MAP[i][0];
                        break;
                    }
                }
                performAction(493, colorValue);

            } else if (groupRid == R.id.yozo_ui_wp_option_id_item_bullets_numbers) {
                performAction(59, getBulletIndex(itemId));

            } else if (groupRid == R.id.yozo_ui_wp_option_id_para_hor_align) {
                // each alignment has its own action, switched on with 1
                if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_left) {
                    // Left sends 46, center 45, right 47, justify 48 and distribute 562, each with
                    // 1.
                    performAction(46, 1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_center) {
                    performAction(45, 1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_right) {
                    performAction(47, 1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_both) {
                    performAction(48, 1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_para_hor_align_disperse) {
                    performAction(562, 1);
                }
            } else if (groupRid == R.id.yozo_ui_wp_option_id_columns) {
                if (itemId == R.id.yozo_ui_wp_option_id_columns_1) {
                    performAction(51, COLUMUN_1);
                } else if (itemId == R.id.yozo_ui_wp_option_id_columns_2) {
                    performAction(51, COLUMUN_2);
                } else if (itemId == R.id.yozo_ui_wp_option_id_columns_3) {
                    performAction(51, COLUMUN_3);
                } else if (itemId == R.id.yozo_ui_wp_option_id_columns_4) {
                    performAction(51, COLUMUN_4);
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView groupItemView, int itemId, boolean checked) {
            System.out.println("onItemCheckedChanged(OptionGroupItemView groupItemView, int itemId, boolean checked):" + itemId + "," + checked);
            final int rid = groupItemView.getId();

            if (rid == R.id.yozo_ui_wp_option_id_font_style) {
                if (itemId == R.id.yozo_ui_wp_option_id_font_bold) {
                    // Bold sends 53, italic 54, underline 57 and strikethrough 56, each with the
                    // checked state.
                    performAction(53, checked);

                } else if (itemId == R.id.yozo_ui_wp_option_id_font_italic) {
                    performAction(54, checked);

                } else if (itemId == R.id.yozo_ui_wp_option_id_font_underline) {
                    performAction(57, checked);

                } else if (itemId == R.id.yozo_ui_wp_option_id_font_strickout) {
                    performAction(56, checked);

                }
            }
       }

        @Override
        public void onItemClicked(OptionGroupRecyclerView groupItemView, int itemId) {
            System.out.println("onItemClicked(OptionGroupItemView groupItemView, int itemId):" + itemId);
            final int rid = groupItemView.getId();

            if (rid == R.id.yozo_ui_wp_option_id_font_color) {
                if (itemId == R.id.yozo_ui_wp_option_id_font_color_more) {
                    showOption(R.id.yozo_ui_wp_option_id_font_color_more);
                }
            } else if (rid == R.id.yozo_ui_wp_option_id_highlight_color) {
                if (itemId == R.id.yozo_ui_wp_option_id_highlight_color_more) {
                    showOption(R.id.yozo_ui_wp_option_id_highlight_color_more);
                }
            } else if (rid == R.id.yozo_ui_wp_option_id_item_bullets_numbers) {
                if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_numbers_more) {
                    showOption(R.id.yozo_ui_wp_option_id_item_bullets_numbers_more);
                }
            } else if (rid == R.id.yozo_ui_wp_option_id_para_indent) {
                if (itemId == R.id.yozo_ui_wp_option_id_para_indent_decrease) {
                    // Decrease sends 380 and increase 381, both with no argument.
                    performAction(380, null);

                } else if (itemId == R.id.yozo_ui_wp_option_id_para_indent_increase) {
                    performAction(381, null);

                }
            }
        }

        @Override
        public void onQuickOptionClicked(int quickOptionId) {
            if (quickOptionId == R.id.yozo_ui_quick_option_wp_soft_input) {
                performAction(566, null);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_wp_font_attr) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_font_name);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_wp_para_attr) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_item_bullets_numbers);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_wp_insert) {
                optionView.setExpanded(true);
                // The insert and sign quick options switch the main page instead of scrolling
                // within this one.
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_insert);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_wp_sign) {
                optionView.setExpanded(true);
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_sign);
            } else if (quickOptionId == R.id.yozo_ui_quick_option_id_sound_input) {
                //语音输入
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_main_option_id_sound_input);
            }
        }

        @Override
        public void onValueChanged(HorizontalNumberPicker picker, float value) {
            final int rid = picker.getId();
            if (rid == R.id.yozo_ui_wp_option_id_font_size) {
                // The label shows the size cut to an int, so 10.5 shows 10, while the float 10.5
                // is sent as action 124.
                fontSizeText.setText(((int) value) + "");
                performAction(124, value);
            }
        }

        @Override
        void setViewState(Object bundle) {
            // Action 52 is an Object[] read by index: 0 size, 1 font name, 2 color, 3 to 6 bold,
            // italic, underline and strikethrough, 7 alignment, 8 columns, 10 line spacing. A null
            // result skips everything except the bullets.
            Object selectState = ViewControllerWP.this.getActionValue(52);
            Object[] textPropertyStates = (Object[]) selectState;
            if (textPropertyStates != null) {
                String fontName = (String) textPropertyStates[1];

                OptionGroupButton optionGroupButton = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_name);
                optionGroupButton.setText(fontName);

                int textSize = (int) textPropertyStates[0];
                HorizontalNumberPicker textPicker = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_size);
                // A size of 0 clears both the label and the picker.
                if (textSize == 0) {
                    fontSizeText.setText("");
                    textPicker.clearSelectedValue();
                } else {
                    fontSizeText.setText(textSize + "");
                    textPicker.setSelectedValue(textSize);
                }

                OptionGroupRecyclerView groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_style);
                boolean bold = (boolean) textPropertyStates[3];
                boolean italic = (boolean) textPropertyStates[4];
                boolean underline = (boolean) textPropertyStates[5];
                boolean strikethrough = (boolean) textPropertyStates[6];

                groupRecyclerView.setItemChecked(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_bold, bold);
                groupRecyclerView.setItemChecked(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_italic, italic);
                groupRecyclerView.setItemChecked(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_underline, underline);
                groupRecyclerView.setItemChecked(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_strickout, strikethrough);

                Integer textColor = (Integer) textPropertyStates[2];
                groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_color);
                int checkResID = -1;
                // A null color, or one outside the map, leaves the font color row unchecked.
                if (textColor != null) {
                    for (int i = 0; i < FONT_COLOR_MAP.length; i++) {
                        if (textColor == FONT_COLOR_MAP[i][0]) {
                            checkResID = FONT_COLOR_MAP[i][1];
                            break;
                        }
                    }
                }
                groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_font_color_group, checkResID);

                // The highlight is read from 493, not from 52.
                textColor = (Integer) ViewControllerWP.this.getActionValue(493);
                groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_highlight_color);
                checkResID = -1;
                if (textColor != null) {
                    for (int i = 0; i < HIGHLIGHT_COLOR_MAP.length; i++) {
                        if (textColor == HIGHLIGHT_COLOR_MAP[i][0]) {
                            checkResID = HIGHLIGHT_COLOR_MAP[i][1];
                            break;
                        }
                    }
                }
                groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_highlight_color_group,
                        checkResID);

                int position = (int) textPropertyStates[7];
                groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align);
                int alignID = -1;
                // Alignment values 0 to 4 check left, center, right, justify and distribute. Any
                // other value checks nothing.
                switch (position) {
                    case 0:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_left;
                        break;
                    case 1:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_center;
                        break;
                    case 2:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_right;
                        break;
                    case 3:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_both;
                        break;
                    case 4:
                        alignID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_disperse;
                        break;
                    default:
                        break;
                }
                groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_para_hor_align_group, alignID);
                float spaceNum = (float) textPropertyStates[10];
                TextView textView = (TextView) detailView.findViewById(com.syrotro.office.ui.phone.R.id.line_space_size);
                // 0 and -1 hide the spacing label, the same values for which WpLineSpaceOption
                // clears its picker.
                if (spaceNum == 0f || spaceNum == -1f) {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(spaceNum + "");
                    textView.setVisibility(View.VISIBLE);
                }

                View tv_line = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_text_div);
                TextView tv_columns = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_text);
                groupRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns);

                TextEditor textEditor = MainApp.getInstance().getWordProcessor().getTextEditor();
                // Action 421 must be non-null to unbox.
                Boolean isPaintBrushBar = (Boolean) ViewControllerWP.this.getActionValue(421);

                // columns are only offered outside the format brush and when no special object is selected
                if (isPaintBrushBar || TextObjectUtil.getSelectedObjectType(textEditor) != -1) {
                    tv_line.setVisibility(View.GONE);
                    tv_columns.setVisibility(View.GONE);
                    groupRecyclerView.setVisibility(View.GONE);
                } else {
                    tv_line.setVisibility(View.VISIBLE);
                    tv_columns.setVisibility(View.VISIBLE);
                    groupRecyclerView.setVisibility(View.VISIBLE);
                    int columnCount = (int) textPropertyStates[8];
                    checkResID = -1;
                    // Column counts 1 to 4 check their items. Any other count leaves the row
                    // unchecked.
                    switch (columnCount) {
                        case 1:
                            checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_1;
                            break;
                        case 2:
                            checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_2;
                            break;
                        case 3:
                            checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_3;
                            break;
                        case 4:
                            checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_4;
                            break;
                        default:
                            break;
                    }
                    groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_columns_group, checkResID);
                }

            }

            // Bullets are synced even when 52 is null. Only types 1 to 5 are checked, so
            // bullets_06 and every numbered type leave the row unchecked.
            Integer bulletsAndNumbersType = (Integer) ViewControllerWP.this.getActionValue(59);
            OptionGroupRecyclerView groupRecyclerView = (OptionGroupRecyclerView) detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_numbers);
            if (bulletsAndNumbersType != null) {
                int checkResID = -1;
                switch (bulletsAndNumbersType) {
                    case 1:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_01;
                        break;
                    case 2:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_02;
                        break;
                    case 3:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_03;
                        break;
                    case 4:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_04;
                        break;
                    case 5:
                        checkResID = com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_05;
                        break;
                    default:
                        break;
                }
                groupRecyclerView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_item_bullets_numbers_group, checkResID);
            }
        }
    }


    private class WpFileOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener {
        private View detailView;

        WpFileOption() {
            super(true);
            detailView = View.inflate(activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_wp_file, null);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save_as).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_pdf).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_share).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_qq).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_wx).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_mail).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_ding).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_more).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_image).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_page_images).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_info).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_print).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_translate).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container).setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public int getQuickOptionRes(boolean isExpanded) {
            // true (expanded) gives no quick options.
            if (isExpanded) {
                return 0;
            }

            return com.syrotro.office.ui.phone.R.array.yozo_ui_quick_option_wp_file_collapsed;
        }

        @Override
        public void onQuickOptionClicked(int resID) {
            if (resID == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_wp_find) {
                ((AppFrameActivity) activity).showFindLayout(0);
            } else if (resID == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_wp_read_full_screen) {
                ((AppFrameActivity) activity).hideFindLayout();
                // sendEmptyMessage queues 20001, so the flag is set before handleMessage toggles
                // full screen.
                handler.sendEmptyMessage(20001);
                setFullScreenMode(true);
            } else if (resID == com.syrotro.office.ui.phone.R.id.yozo_ui_quick_option_wp_share) {
                // Share expands the view and scrolls to the share block.
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container);
            }
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save) {
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.AfterSaved");
                WriteActionLog.onEvent(activity, "OFFICE_WP_SAVE");
                // Save sets WeLinkUtil's current type and logs the event before saving with false.
                save(false);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save_as) {
                // Save-as and PDF export both go through saveasNew; true selects the PDF path.
                saveasNew(false);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_pdf) {
                saveasNew(true);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_share) {
                return;
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container) {
                // The share block acts only for files that WeLinkUtil.isWeLinkFile accepts. For
                // those it sets the share type and saves with true.
                if (!WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    return;
                }
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.ShareReady");
                save(true);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_qq) {
                // Each share target passes an Android package name to shareFile.
                shareFile("com.tencent.mobileqq");
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_wx) {
                shareFile("com.tencent.mm");
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_mail) {
                shareFile("com.android.email");
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_ding) {
                shareFile("com.alibaba.android.rimet");
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_more) {
                showMoreShareDialog();
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_image) {
                exportImage();
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_page_images) {
                exportSingleImage();
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_info) {
                //文件信息点击
                FIleInfoBottomDialog bottomDialog = new FIleInfoBottomDialog(((AppFrameActivity) activity).getFileModel(), MainApp.getInstance().getOpenFile(), activity, com.syrotro.office.ui.phone.R.style.yozo_ui_BottomDialog);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.show();
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_print) {
                //打印
                if (WeLinkUtil.isWeLinkFile(activity.yozoApplication.getFilePath())) {
                    WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.PrintReady");
                    save(true);
                    return;
                }
                pdfPrint( -1);
            } else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_translate) {
                WeLinkUtil.getInstance().setCurrentType("cn.wps.moffice.broadcast.file.translate");
                // Translate sets its type and saves with true, with no check on the file.
                save(true);
            }
        }

        @Override
        void setViewState(Object bundle) {
            TextView tv = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_id_print_wp_page_count);
            // The page count is formatted into the print string each time the page shows.
            String pageCount = String.format(activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_print_page_count_string), YozoApplication.getInstance().getPageCount());
            tv.setText(pageCount);
            String filePath = activity.yozoApplication.getFilePath();
            //退出全屏阅读模式
            setFullScreenMode(false);


            // Accepted files hide save-as, PDF export, image export and most share targets, and
            // show translate with a clickable share block. Other files get the reverse, except the
            // fourth share target, which stays hidden in both cases.
            if (WeLinkUtil.isWeLinkFile(filePath)) {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save_as).setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_save_as_div).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_mail).setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_ding).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_qq).setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_wx).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_image).setVisibility(View.GONE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_export_image_div).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_pdf).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_translate).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container).setClickable(true);
            } else {
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_save_as).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_save_as_div).setVisibility(View.VISIBLE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_mail).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_ding).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_qq).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_by_wx).setVisibility(View.VISIBLE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_image).setVisibility(View.VISIBLE);
                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_export_image_div).setVisibility(View.VISIBLE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_export_pdf).setVisibility(View.VISIBLE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_file_translate).setVisibility(View.GONE);

                detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_share_container).setClickable(false);
            }
        }
    }

    private class WpViewOption extends OptionAbstract implements
            View.OnClickListener, CompoundButton.OnCheckedChangeListener,
            OptionGroupIconText.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {

        /**
         * Preference keys shared with preInit and setViewReadMode, which read them with false as
         * the default.
         */
        protected final String SCREEN_STAY_ON = "screen_stay_on";
        protected final String FIT_SCREEN_ON = "fit_screen_on";

        private View detailView;
        private RelativeLayout lightLayout, fitScreenLayout;
        protected CheckBox lightCheckBox;
        private CheckBox fitScreenBox;

        WpViewOption() {

            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_view, null);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_bookmark_insert).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_bookmark_catalog).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_find_replace).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_catalog).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_goto).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_count).setOnClickListener(this);
            lightLayout = detailView.findViewById(R.id.yozo_ui_screen_light_layout);
            fitScreenLayout = detailView.findViewById(R.id.yozo_ui_fit_screen_layout);
            lightCheckBox = lightLayout.findViewById(R.id.yozo_ui_option_group_light_switch);
            fitScreenBox = fitScreenLayout.findViewById(R.id.yozo_ui_option_group_fit_screen_switch);

            // Read-only files lose the bookmark buttons.
            if (isReadOnlyFile()) {
                detailView.findViewById(R.id.yozo_ui_bookmark_button_container).setVisibility(View.GONE);
            }

            boolean isChecked = SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse(SCREEN_STAY_ON);
            // The switches are set before their listeners are attached, so restoring them neither
            // shows a toast nor rewrites the preference.
            lightCheckBox.setChecked(isChecked);
            lightCheckBox.setOnCheckedChangeListener(this);

            fitScreenBox.setChecked(SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse(FIT_SCREEN_ON));
            fitScreenBox.setOnCheckedChangeListener(this);
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {

            if (expanded) {
                return 0;
            }
            return R.array.yozo_ui_quick_option_wp_view_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.yozo_ui_wp_option_id_bookmark_insert) {
                final String[] bookMarkNames = BookmarkTools.getBookmarkName();

                // The dialog gets the current names. The chosen name is inserted with a null
                // second argument and confirmed by a toast.
                BookMarkCreateDialog bookMarkNameDialog = new BookMarkCreateDialog(bookMarkNames,
                        new BookMarkCreateDialog.InputNameCallBack() {
                            @Override
                            public void onClicked(String name) {
                                BookmarkTools.insertBookMark(name, null);
                                ToastUtil.showShort(R.string.yozo_ui_pg_option_add_book_mark_name);
                            }
                        });
                // Shown through the support fragment manager with an empty tag, as is the go-to
                // dialog.
                bookMarkNameDialog.show(activity.getSupportFragmentManager(), "");
            } else if (id == R.id.yozo_ui_wp_option_id_bookmark_catalog) {
                showOption(R.id.yozo_ui_wp_option_id_bookmark_catalog);
            } else if (id == R.id.yozo_ui_wp_option_id_find_replace) {
                ((AppFrameActivity) activity).showFindLayout(0);
            } else if (id == R.id.yozo_ui_wp_option_id_catalog) {
                showOption(R.id.yozo_ui_wp_option_id_catalog);
            } else if (id == R.id.yozo_ui_wp_option_id_goto) {
                // The go-to dialog handles the page jump itself.
                new GoToWpDialog(activity).show(activity.getSupportFragmentManager(), "");
            } else if (id == R.id.yozo_ui_wp_option_id_count) {
                showOption(R.id.yozo_ui_wp_option_id_count);
            }
        }

        @Override
        public void onQuickOptionClicked(int id) {

            if (id == R.id.yozo_ui_quick_option_wp_find) {
                ((AppFrameActivity) activity).showFindLayout(0);
            } else if (id == R.id.yozo_ui_quick_option_wp_bookmark) {
                final String[] bookMarkNames = BookmarkTools.getBookmarkName();

                BookMarkCreateDialog bookMarkNameDialog = new BookMarkCreateDialog(bookMarkNames,
                        new BookMarkCreateDialog.InputNameCallBack() {
                            @Override
                            public void onClicked(String name) {
                                BookmarkTools.insertBookMark(name, null);
                                ToastUtil.showShort(R.string.yozo_ui_pg_option_add_book_mark_name);
                            }
                        });
                bookMarkNameDialog.show(activity.getSupportFragmentManager(), "");

            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int itemIndex) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int itemIndex, boolean isChecked) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int groupIndex, int itemIndex) {

        }

        @Override
        void setViewState(Object object) {
            // 477: find status; 0 means plain find, otherwise find and replace
            int findStatus = (Integer) getActionValue(477);

            String findTitle;
            if (findStatus == 0) {
                findTitle = activity.getString(R.string.yozo_ui_wp_option_text_view_find);
            } else {
                findTitle = activity.getString(R.string.yozo_ui_wp_option_text_view_find_replace);
            }

            OptionGroupButton findBtn = detailView.findViewById(R.id.yozo_ui_wp_option_id_find_replace);
            findBtn.setText(findTitle);

            // The keep-screen-on row and its divider show only when action 477 reads 0.
            int visibility = View.VISIBLE;
            if (findStatus == 0) {
                lightLayout.setVisibility(View.VISIBLE);
                visibility = View.VISIBLE;
            } else {
                lightLayout.setVisibility(View.GONE);
                visibility = View.GONE;
            }
            detailView.findViewById(R.id.yozo_ui_screen_stay_on_line)
                    .setVisibility(visibility);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The light switch applies the window flag, shows a toast and stores the choice. The
            // fit switch only stores it, for setViewReadMode to read the next time read mode
            // starts.
            if (buttonView.getId() == R.id.yozo_ui_option_group_light_switch) {
                controlScreenLight(isChecked);
                SharedPreferencesUtil.getInstance(activity)
                        .putBooleanSP(SCREEN_STAY_ON, isChecked);
            } else if (buttonView.getId() == R.id.yozo_ui_option_group_fit_screen_switch) {
                SharedPreferencesUtil.getInstance(activity)
                        .putBooleanSP(FIT_SCREEN_ON, isChecked);
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupIconText optionGroupIconText, boolean isChecked) {

        }

        protected void controlScreenLight(boolean isChecked) {
            // Toggles the window flag and shows a short toast naming the new state.
            int text = R.string.yozo_ui_screen_stay_on;
            if (isChecked) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                text = R.string.yozo_ui_screen_stay_off;
            }
            Resources resources = activity.getResources();
            Toast.makeText(activity, resources.getString(text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Read-mode View page. It reuses the parent's views and switches but has its own quick
     * options.
     */
    private class WpViewOptionForReadMode extends WpViewOption {

        @Override
        public int getQuickOptionRes(boolean expanded) {

            if (expanded) {
                // Unlike the edit-mode View page, read mode has quick options when expanded too.
                return R.array.yozo_ui_quick_option_wp_view_read_mode_expanded;
            }
            return R.array.yozo_ui_quick_option_wp_view_read_mode_collapsed;
        }

        @Override
        public void onQuickOptionClicked(int id) {

            if (id == R.id.yozo_ui_quick_option_wp_read_full_screen) {
                ((AppFrameActivity) activity).hideFindLayout();
                // 20001: hide the soft keyboard
                handler.sendEmptyMessage(20001);
                // The 20001 sent above is handleMessage's full-screen toggle. The flag is set
                // right after queueing it, as on the file page.
                setFullScreenMode(true);
            } else if (id == R.id.yozo_ui_quick_option_wp_find) {
                ((AppFrameActivity) activity).showFindLayout(0);
            } else if (id == R.id.yozo_ui_quick_option_wp_bookmark) {
                final String[] bookMarkNames = BookmarkTools.getBookmarkName();
                BookMarkCreateDialog bookMarkNameDialog = new BookMarkCreateDialog(bookMarkNames,
                        new BookMarkCreateDialog.InputNameCallBack() {
                            @Override
                            public void onClicked(String name) {
                                BookmarkTools.insertBookMark(name, null);
                                ToastUtil.showShort(R.string.yozo_ui_pg_option_add_book_mark_name);
                            }
                        });
                bookMarkNameDialog.show(activity.getSupportFragmentManager(), "");
            } else if (id == R.id.yozo_ui_quick_option_wp_light) {
                // Flips the stored preference and the inherited switch. setChecked fires the
                // switch listener when the state changes, and that listener applies the window
                // flag, shows the toast and stores the same value again.
                boolean isChecked = SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse(SCREEN_STAY_ON);
                SharedPreferencesUtil.getInstance(activity).putBooleanSP(SCREEN_STAY_ON, !isChecked);
                lightCheckBox.setChecked(!isChecked);
            } else if (id == R.id.yozo_ui_quick_option_wp_share) {
                // sharing does nothing here
            }
        }
    }


}
