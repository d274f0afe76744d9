package com.syrotro;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

/**
 * WP view controller
 */
public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    public boolean selectObject;
    private CardView continueLayout;
    private TextView pageNumber;
    private int pageCount;
    private boolean isFullScreenMode;
    private View quitFullScreenButton;

    @Override
    public void init() {
        super.init();
        optionView.setMainOptions(
                R.array.yozo_ui_main_option_wp_edit,
                R.id.yozo_ui_main_option_id_wp_edit);
    }


    @Override
    public void preInit() {
        super.preInit();
        // The flag is set or cleared on every init, so the stored preference always wins over an
        // earlier window state.
        if (SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse("screen_stay_on")) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        continueLayout = activity.findViewById(R.id.yozo_ui_continue_from_last_position);
        // The continue bar is offered only when this file path was opened before.
        if (((AppFrameActivity) activity).isFileAlreadyOpened(activity.yozoApplication.getFilePath())) {
            continueLayout.setVisibility(View.VISIBLE);
        } else {
            continueLayout.setVisibility(View.GONE);
        }
        continueLayout.findViewById(R.id.continue_button).setOnClickListener(new WpViewClickListener());
    }

    @Override
    protected void onSwitchMode(boolean isReadMode) {
        super.onSwitchMode(isReadMode);
        if (isReadMode) {
            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_read_mode, R.id.yozo_ui_main_option_id_wp_file);
            // Read mode has no text input, so the soft keyboard is closed.
            activity.hideSoftInput();
        } else {
            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_edit, R.id.yozo_ui_main_option_id_wp_edit);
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
                // A value of 9 from action 577 is treated as being in full screen, so this message
                // toggles. Every 20001 flips the current state.
                if (((Integer) getActionValue(577)).intValue() == 9) {
                    performAction(576, 0);
                    ActivityStatusBarUtil.clearStatusBarShowOrHide(activity);
                    setFullScreen(false);
                    setFullScreenMode(false);
                    if (quitFullScreenButton != null) {
                        rootContainer.setOnInterceptTouchListener(null);
                        rootContainer.removeView(quitFullScreenButton);
                        quitFullScreenButton = null;
                    }
                } else {
                    performAction(576, 28);
                    ActivityStatusBarUtil.setStatusBarShowOrHide(activity, false);
                    continueLayout.setVisibility(View.GONE);
                    setFullScreen(true);
                    View quitButton = View.inflate(activity, R.layout.yozo_ui_wp_quit_full_screen_button, null);
                    quitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The quit button posts the same toggle message, which takes the exit
                            // branch because full screen is now active.
                            handler.sendEmptyMessage(20001);
                        }
                    });
                    quitButton.setAlpha(0.7F);
                    showFullScreenIcon(quitButton);
                    quitFullScreenButton = quitButton;
                    // Touches are intercepted only while full screen is active. The listener is
                    // cleared again when the quit button is removed on exit.
                    rootContainer.setOnInterceptTouchListener(onTouchListener);
                    // hide the quit button after a short delay
                    handler.sendEmptyMessageDelayed(20002, 2000L);
                }
                return true;
            case 20002:
                if (quitFullScreenButton != null && quitFullScreenButton.getVisibility() == View.VISIBLE) {
                    quitFullScreenButton.setVisibility(View.GONE);
                }
                return true;
            case 20003:
                // show the page info above the option view
                try {
                    continueLayout.setVisibility(View.GONE);
                    String pageInfo = (String) msg.obj;
                    // No page label is shown while in full screen.
                    if (((Integer) getActionValue(577)).intValue() != 9) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pageNumber.getLayoutParams();
                        pageNumber.setVisibility(View.VISIBLE);
                        // Sit the label above the option view. For example, an option view 150 px
                        // high gives a bottom margin of 210.
                        layoutParams.bottomMargin = optionView.getHeight() + 60;
                        pageNumber.setLayoutParams(layoutParams);
                        pageNumber.setText(pageInfo);
                        // Restart the 1 s hide timer, so rapid page changes keep the label visible
                        // until 1 s after the last one.
                        handler.removeMessages(20004);
                        handler.sendEmptyMessageDelayed(20004, 1000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case 20004:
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
                try {
                    ((Integer) getActionValue(577)).intValue();

                    if (!isFullScreenMode()) {
                        // Page number and count are read on the worker thread. pageCount is cached
                        // for the fast path in onAppActionPerformed, and the text is posted back
                        // to the UI handler.
                        int pageNo = (Integer) getActionValue(589);
                        pageCount = (Integer) getActionValue(590);

                        String pageInfo = activity.getString(R.string.yozo_ui_wp_page_info, pageNo, pageCount);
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
                int scrollY = (int) sources[0];
                OpenWordFileInfo wordFileInfo = new OpenWordFileInfo();

                wordFileInfo.setScrollY(scrollY);
                wordFileInfo.setFileName((String) sources[1]);
                wordFileInfo.setOpened((Boolean) sources[2]);

                // Only a scroll offset above 200 is kept. Deleting by fileName first leaves at
                // most one row per file, and a smaller offset just drops the stored row, so
                // nothing is offered to continue from.
                if (scrollY > 200) {
                    LitePal.deleteAll(OpenWordFileInfo.class, "fileName = ?", (String) sources[1]);
                    wordFileInfo.save();
                } else {
                    LitePal.deleteAll(OpenWordFileInfo.class, "fileName = ?", (String) sources[1]);
                }

                List<OpenWordFileInfo> infoList = LitePal.findAll(OpenWordFileInfo.class);
                // The table is capped at 5000 rows. Above that, every row whose fileName matches
                // the first row returned is deleted, so one call can remove more than one row.
                if (infoList != null && infoList.size() > 5000) {
                    OpenWordFileInfo first = infoList.get(0);
                    if (null != first) {
                        LitePal.deleteAll(OpenWordFileInfo.class, "fileName = ?", first.getFileName());
                    }
                }
                return true;
        }
        return super.handleThreadMessage(msg);
    }

    @Override
    protected void onAppActionPerformed(int actionId, Object arg) {
        switch (actionId) {
            case 593:
                ((Integer) getActionValue(577)).intValue();
                Handler threadHandler = getThreadHandler();
                if (!isFullScreenMode()) {
                    if (pageNumber == null) {
                        pageNumber = activity.findViewById(R.id.yozo_ui_page_number);
                    }

                    // While pageCount is cached (above zero), the label shows at once with the
                    // cached count. Any queued thread lookup is dropped, and one fresh lookup is
                    // always queued below to refresh the count.
                    if (pageCount > 0) {
                        int pageNo = (Integer) getActionValue(589);
                        String pageInfo = activity.getString(R.string.yozo_ui_wp_page_info, pageNo, pageCount);
                        threadHandler.removeMessages(20003);
                        handler.obtainMessage(20003, pageInfo).sendToTarget();
                    }
                }
                threadHandler.sendEmptyMessage(20003);
                break;
            case 638:
                // A null arg is passed through unchanged; any other value must be a ClipContent or
                // the cast fails.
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
        showOption(optionId);

        // The sign and edit actions run only when action 477 reports a nonzero value.
        if (((Integer) getActionValue(477)).intValue() != 0) {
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
        switch (selectionType) {
            case 2:
                selectObject = true;
                int type = (Integer) getActionValue(533);
                // Type 4 shows the chart options and type 8 the picture options. Any other type
                // shows shape options only when it is 10 or 421 reports false; otherwise the
                // options stay as they are.
                switch (type) {
                    case 4:
                        optionView.setMainOptions(R.array.yozo_ui_main_option_wp_chart, R.id.yozo_ui_main_option_id_wp_chart);
                        break;
                    case 8:
                        optionView.setMainOptions(R.array.yozo_ui_main_option_wp_picture, R.id.yozo_ui_main_option_id_wp_picture);
                        break;
                    default:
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
                // or textbox edit options are restored.
                if (((Integer) getActionValue(533)).intValue() != 2) {
                    Boolean selected = (Boolean) getActionValue(422);
                    if (null == selected || !selected) {
                        int currentRes = optionView.currentMainOptionRes();
                        if ((Boolean) getActionValue(421)) {
                            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_textbox_edit);
                        } else {
                            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_edit);
                        }
                        if (optionView.currentMainOption() != R.id.yozo_ui_main_option_id_wp_sign) {
                            // Pass whether the option resource actually changed, so the switch can
                            // tell a real change from a reselection.
                            boolean result = currentRes != optionView.currentMainOptionRes();
                            optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_edit, result);
                        }
                    } else {
                        currentId = optionView.currentMainOption();
                        optionView.setMainOptions(R.array.yozo_ui_main_option_wp_table);
                        if (currentId != R.id.yozo_ui_main_option_id_wp_edit && currentId != R.id.yozo_ui_main_option_id_wp_table) {
                            optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_table);
                        }
                        // When editing inside a table, the table text-edit options replace the
                        // table options and the edit tab stays selected.
                        if (currentId == R.id.yozo_ui_main_option_id_wp_edit) {
                            optionView.setMainOptions(R.array.yozo_ui_main_option_wp_table_text_edit);
                            optionView.switchMainOption(R.id.yozo_ui_main_option_id_wp_edit);
                        }
                    }
                } else {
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
        return isFullScreenMode;
    }

    public void setFullScreenMode(boolean fullScreenMode) {
        isFullScreenMode = fullScreenMode;
    }

    /**
     * Restores the stored scroll offset for the current file path, using the first match. The bar
     * is hidden whether or not a stored offset exists.
     */
    private class WpViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.continue_button) {
                List<OpenWordFileInfo> infoList = LitePal.where("fileName = ?", activity.yozoApplication.getFilePath()).find(OpenWordFileInfo.class);
                if (infoList != null && infoList.size() != 0) {
                    OpenWordFileInfo info = infoList.get(0);
                    performAction(336, info.getScrollY());
                }
                continueLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewModeChanged(boolean isReadMode) {
        if (isReadMode) {
            setViewReadMode();
        }
    }

    public void setViewReadMode() {
        if (SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse("fit_screen_on")) {
            ((AppFrameActivity) activity).hideFindLayout();
            // This sends the toggle message, so it enters full screen only when full screen is not
            // already active.
            handler.sendEmptyMessage(20001);
        }
    }


    /**
     * Option page showing the document structure as a tree. Clicking a node sends that node's
     * stored value through action 484.
     */
    private class WpStructTreeOption extends OptionAbstract implements View.OnClickListener, TreeAdapter2.OnExpandOrCollapseListener {

        private View detailView;
        private List<MainApp.WPDocumentStructureParam> listText;
        private TreeAdapter2<MainApp.WPDocumentStructureParam> mDocumentStructureTreeAdapter;

        WpStructTreeOption() {
            super(activity.getString(R.string.yozo_ui_wp_option_text_view_catalog));


            listText = MainApp.getInstance().getWpDocumentStructureNodeList();
            // With an empty or null structure list, a placeholder view is used and no adapter is
            // created. setViewState then does nothing.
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
                mDocumentStructureTreeAdapter = new TreeAdapter2<>(activity, lv, mdl, 1);
                mDocumentStructureTreeAdapter.setData(listText);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            lv.setAdapter(mDocumentStructureTreeAdapter);


            mDocumentStructureTreeAdapter.setOnExpandOrCollapseListener(this);

            mDocumentStructureTreeAdapter.setOnNodeClickListener(new TreeListeners.OnNodeClickListener() {
                @Override
                public void onClick(HashMap<Integer, Long> nodeValues, TreeNode node, int position) {

                    long pos = nodeValues.get(node.getId());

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


}
