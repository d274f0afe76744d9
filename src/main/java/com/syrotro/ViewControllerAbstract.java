/*
 * Supplies the shared plumbing for a document screen's controller. It covers closing with an
 * optional save prompt, logging whether a closed file was saved, one-shot callbacks for a hidden
 * keyboard and for a photographed or picked image, media playback through a view intent, and a
 * side panel of revision balloons. The balloon views are looked up in init. showRevision builds
 * the adapter on first use and wires initRevise's listeners on the word control, and
 * getReviseListData refills the list on every document layout. Subclasses fill in the empty on…
 * hooks, which the package-level dispatch methods call.
 */
package com.syrotro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office.IYozoApplication;
import com.syrotro.office.home.ui.R;
import com.syrotro.ui.balloon.Balloon;
import com.syrotro.ui.balloon.BalloonAdapter;
import com.syrotro.ui.balloon.BalloonListView;
import com.syrotro.ui.balloon.BalloonPage;

import emo.doc.model.text.TextDocument;
import emo.wp.control.MouseManager;
import emo.wp.control.WordControl;
import emo.wp.view.DocumentView;
import emo.wp.view.PageView;
import emo.wp.view.RevisionView;
import emo.wp.view.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base controller that forwards actions and value requests to the host activity. It serves as
 * Handler.Callback for the main-thread handler and owns a background HandlerThread whose messages
 * go to handleThreadMessage until the activity is destroyed.
 */
public abstract class ViewControllerAbstract implements Handler.Callback {
    /**
     * Created with this object as its callback on the looper of the thread that builds the
     * controller; hideSoftInputThen posts to it when no keyboard is showing.
     */
    protected Handler handler;

    /**
     * Receives an image Uri; the stored callback is cleared before it is called, so each takePhoto
     * or pickImage request fires it at most once.
     */
    public interface GetImageCallback {
        void onGotImage(Uri path);
    }

    /**
     * Records a close event whose name depends on the path's ending and on isSave; a null path, or
     * one matching none of the three groups, logs nothing. Example: "a/b.xlsx" with isSave false
     * fails the ".doc", "docx" and ".xls" checks, matches "xlsx" and logs the NOT_SAVE_SS event.
     */
    protected void setWriteActionLog(String filePath, boolean isSave) {
        if (filePath == null) {
            return;
        }
        if (filePath.endsWith(".doc") || filePath.endsWith("docx")) {
            if (isSave) {
                WriteActionLog.onEvent(activity, "OFFICE_FILE_CLOSE_SAVE_WP");
            } else {
                WriteActionLog.onEvent(activity, "OFFICE_FILE_CLOSE_NOT_SAVE_WP");
            }
        } else if (filePath.endsWith(".xls") || filePath.endsWith("xlsx")) {
            if (isSave) {
                WriteActionLog.onEvent(activity, "OFFICE_FILE_CLOSE_SAVE_SS");
            } else {
                WriteActionLog.onEvent(activity, "OFFICE_FILE_CLOSE_NOT_SAVE_SS");
            }
        } else if (filePath.endsWith("ppt") || filePath.endsWith("pptx")) {
            if (isSave) {
                WriteActionLog.onEvent(activity, "OFFICE_FILE_CLOSE_SAVE_PG");
            } else {
                WriteActionLog.onEvent(activity, "OFFICE_FILE_CLOSE_NOT_SAVE_PG");
            }
        }
    }


    private static final String TAG = ViewControllerAbstract.class.getSimpleName();
    protected AppFrameActivityAbstract activity;
    /**
     * While true, the close-after-save listener ignores completed saves, so the activity stays
     * open and the listener stays registered.
     */
    protected boolean saveToCloud;
    /**
     * Pending one-shot callbacks, set by takePhoto and pickImage and taken back by onTookPhoto and
     * onPickedImage.
     */
    private GetImageCallback takePhotoCallback;
    private GetImageCallback pickImageCallback;

    /**
     * Must run on a thread with a looper, because handler is bound to the current thread's looper,
     * and the activity's lifecycle must accept an observer here; each controller starts one worker
     * thread of its own.
     */
    protected ViewControllerAbstract(AppFrameActivityAbstract activity) {
        this.activity = activity;
        handler = new Handler(this);

        handlerThread = new HandlerThread("view_controller_thread");
        handlerThread.start();
        // Messages sent through getThreadHandler are handled by handleThreadMessage on the worker
        // thread, not on the thread that built the controller.
        threadHandler = new Handler(handlerThread.getLooper(), this::handleThreadMessage);
        // The thread ends when the activity holding this controller is destroyed.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Quitting the looper drops any messages still queued for the worker thread.
                handlerThread.quit();
            }
        });

    }

    public void preInit() {
    }

    /**
     * Only application type 1 looks up the balloon list, its layout and the adjust button; for
     * other types the fields stay null, so showRevision and hideRevision return at once.
     */
    public void init() {
        if (activity != null && activity.getApplicationType() == 1) {
            mBalloonListView = (BalloonListView) activity.findViewById(R.id.wp_balloon_list_view);
            mBalloonLayout = activity.findViewById(R.id.wp_revision_layout);
            mAdjust = (Button) activity.findViewById(R.id.wp_revision_adjust);
        }
    }

    /**
     * With unsaved changes, a dialog asks what to do: Save starts a save that closes the activity
     * once it completes; Don't save performs action 282, logs a not-saved close, disposes the file
     * and finishes; Cancel does nothing. Without unsaved changes it performs 282 and finishes
     * directly, and no close event is logged.
     */
    public void close() {
        if (activity.yozoApplication.needAlertSave()) {
            String mFilePath = activity.yozoApplication.getFilePath();
            // Keeps the text after the last separator; a path with no separator is used whole,
            // since lastIndexOf gives -1 and the substring starts at 0.
            String fileName = mFilePath.substring(mFilePath.lastIndexOf(File.separator) + 1);
            String msg = activity.getString(R.string.a0000_w60231_1) + fileName
                    + activity.getString(R.string.a0000_w60231_2);

            DialogInterface.OnClickListener btnClick = (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        save(true);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        performAction(282, null);
                        setWriteActionLog(activity.getOpenFilePath(), false);
                        activity.disposeFile();
                        activity.finish();
                        break;

                    default:
                        break;
                }
            };

            // Types 0, 1 and 2 each have a style color; any other type falls back to the type 1
            // color.
            int resId;
            switch (activity.getApplicationType()) {
                case 0:
                    resId = R.color.yozo_ui_ss_style_color;
                    break;
                case 1:
                    resId = R.color.yozo_ui_wp_style_color;
                    break;
                case 2:
                    resId = R.color.yozo_ui_pg_style_color;
                    break;
                default:
                    resId = R.color.yozo_ui_wp_style_color;
                    break;
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.yozo_ui_hint)
                    .setMessage(msg)
                    .setPositiveButton(R.string.yozo_ui_save, btnClick)
                    .setNegativeButton(R.string.yozo_ui_not_save, btnClick)
                    .setNeutralButton(R.string.yozo_ui_cancel, btnClick)
                    .create();

            dialog.show();
            // 对话框按钮文字颜色与当前应用类型的工具栏颜色一致
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(resId));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(resId));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(activity.getResources().getColor(resId));
        } else {
            performAction(282, null);
            activity.disposeFile();
            activity.finish();
        }

    }

    /**
     * Actions 307 and 427 first make the activity set its return data; every action then reaches
     * the onAppActionPerformed hook.
     */
    void dispatchAppActionPerformed(int actionID, Object message) {
        if (actionID == 307 || actionID == 427) {
            activity.setReturnData();
        }
        onAppActionPerformed(actionID, message);

    }

    /**
     * A null result means the subclass gives no value for this id.
     */
    Object dispatchAppRequestValue(int actionId) {
        return onAppRequestValue(actionId);
    }

    public final void dispatchConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    /**
     * A stored hide callback runs on the first report of a hidden keyboard and is cleared once it
     * returns; if it throws, the exception is printed, the callback stays stored, and
     * onKeyboardChanged still runs.
     */
    public final void dispatchKeyboardChanged(boolean isShow, int keyBoardHeight) {
        try {
            if (!isShow && keyboardHideCallback != null) {
                keyboardHideCallback.run();
                keyboardHideCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onKeyboardChanged(isShow, keyBoardHeight);
    }

    /**
     * Both helpers go straight to the host activity, which serves the numeric ids.
     */
    protected Object getActionValue(int actionId, Object... objects) {
        return activity.getActionValue(actionId, objects);
    }

    protected void performAction(int actionId, Object message) {
        activity.performAction(actionId, message);
    }

    /**
     * handler 处理事件
     *
     * @param actionId 事件标识
     * @param message  事件数据
     */
    protected void onAppActionPerformed(int actionId, Object message) {
    }

    /**
     * 从AppFrameActivity 中拿到某些值
     *
     * @param actionId 事件标识
     * @return 返回事件标识对应的事件数据，如果没有对应事件，则返回null，
     * <p>
     * 外部需要判断返回值是否为空。
     */
    protected Object onAppRequestValue(int actionId) {
        return null;
    }

    /**
     * 方向切换，或者系统语言改变时调用
     *
     * @param newConfig 最新的设置
     */
    protected void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * 键盘状态改变时调用该方法
     *
     * @param keyboardShow   键盘是否显示
     * @param keyboardHeight 键盘高度
     */
    protected void onKeyboardChanged(boolean keyboardShow, int keyboardHeight) {

    }

    /**
     * Work sent here runs on the worker thread; once the activity is destroyed its looper has quit
     * and new messages are no longer delivered.
     */
    protected Handler getThreadHandler() {
        return threadHandler;
    }

    /**
     * Returning false lets the Handler's own handleMessage run as well, so the base controller
     * consumes no main-handler message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    /**
     * Runs on the worker thread; the default handles nothing.
     */
    protected boolean handleThreadMessage(Message msg) {
        return false;
    }

    private Handler threadHandler;
    private HandlerThread handlerThread;

    /**
     * 隐藏软键盘，键盘隐藏后执行回调
     */
    public void hideSoftInputThen(Runnable callback) {
        // With the keyboard showing, the callback waits for dispatchKeyboardChanged to report it
        // hidden, and a second call before then replaces it. With no keyboard showing, the
        // callback is posted to handler rather than run inline, so it runs after the current
        // message.
        if (activity.isKeyboardVisible()) {
            keyboardHideCallback = callback;
            activity.hideSoftInput();
        } else {
            activity.hideSoftInput();
            if (callback != null) {
                handler.post(callback);
            }
        }
    }

    private Runnable keyboardHideCallback;

    /**
     * 拍摄照片
     */
    public void takePhoto(GetImageCallback takePhotoCallback) {
        // A second request before the result arrives replaces the first callback, which then never
        // fires.
        this.takePhotoCallback = takePhotoCallback;
        activity.takePhoto();
    }

    /**
     * 选取图库
     */
    public void pickImage(GetImageCallback pickCallback) {
        this.pickImageCallback = pickCallback;
        activity.pickImage();
    }

    /**
     * 播放视频、音频
     */
    public void playMedia(File file, boolean audio) {
        Intent mediaIntent = new Intent();
        mediaIntent.setAction(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            data = FileProvider.getUriForFile(activity, "com.syrotro.office.ui.FILE_PROVIDER", file);
        } else {
            data = Uri.fromFile(file);
        }
        String type = audio ? "audio/*" : "video/*";
        mediaIntent.setDataAndType(data, type);
        // The grant flags let whichever player handles the intent open the content Uri.
        mediaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivity(mediaIntent);

    }

    /**
     * Pixels kept free between the adjust button's right edge and its parent's right edge while
     * the button is dragged.
     */
    private static final int MAX_DISTANCE = 418;

    /**
     * 点击后拖动调节该按钮调节listView width的值
     */
    protected Button mAdjust;
    /**
     * Raw x of the previous down or move event, so each move applies only the change since then.
     */
    private int lastX;

    /**
     * 触摸和拖动mAdjust对应的方法，和拖动事件对listView的调整
     */
    View.OnTouchListener mAdjustReviseLayout = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // ACTION_DOWN only records the start x; each case returns false, so the view's own
            // touch handling still runs, and other actions leave lastX unchanged.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Keeps the start margin within 0 and parentWidth - buttonWidth -
                    // MAX_DISTANCE. Example: with parent 1080, button 40, margin 500 and a drag of
                    // +600, 500+40+600=1140 ≥ 1080-418=662, so the margin becomes 1080-40-418=622.
                    // A drag to the left past 0 pins it at 0.
                    int distance = (int) motionEvent.getRawX() - lastX;
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

                    if (lp.getMarginStart() + distance <= 0) {
                        if (lp.getMarginStart() <= 0) {
                            lp.setMarginStart(0);
                        } else {
                            lp.setMarginStart(0);
                        }
                    } else if (lp.getMarginStart() + view.getWidth() + distance >= ((View) view.getParent()).getWidth() -
                    MAX_DISTANCE) {
                        lp.setMarginStart(((View) view.getParent()).getWidth() - view.getWidth() - MAX_DISTANCE);
                    } else {
                        lp.setMarginStart(lp.getMarginStart() + distance);
                    }
                    view.setLayoutParams(lp);
                    // The list is laid out at once, from the button's current right edge plus the
                    // drag to its parent's right edge, instead of waiting for the layout pass that
                    // setLayoutParams requests.
                    int viewRight = view.getRight() + distance;
                    mBalloonListView.layout(viewRight, mBalloonListView.getTop(),
                            ((View) mBalloonListView.getParent()).getWidth(), mBalloonListView.getBottom());
                    break;

                default:
                    return false;
            }
            lastX = (int) motionEvent.getRawX();
            return false;
        }
    };
    protected BalloonListView mBalloonListView;
    /**
     * Created by the first showRevision, so a non-null adapter also means initRevise has already
     * been called.
     */
    protected BalloonAdapter mBalloonAdapter;
    protected View mBalloonLayout;
    protected ArrayList<BalloonPage> mBalloonList;

    /**
     * Ties the balloon list to the word control given for value 558. Document scrolls scroll the
     * list while the panel is visible, each document layout refills the adapter, and zoom changes
     * rescale the adapter's pages and the divider before scrolling by the zoom offset. Without a
     * word control nothing is wired; mBalloonAdapter must already exist, as showRevision ensures.
     */
    protected void initRevise() {
        WordControl wordControl = (WordControl) getActionValue(558);
        if (wordControl == null) {
            return;
        }

        mBalloonAdapter.setWord(wordControl);

        MouseManager mouseManager = wordControl.getMouseManager();
        mouseManager.setWordScrollListener(new MouseManager.WordScrollListener() {
            @Override
            public void onWordScroll(float dx, float dy) {
                if (mBalloonListView != null) {
                    if (mBalloonLayout != null && mBalloonLayout.getVisibility() == View.VISIBLE) {
                        // Only the vertical scroll distance moves the list, so balloons track the
                        // pages as they scroll.
                        mBalloonListView.scrollListBy((int) dy);
                    }
                }
            }

            @Override
            public void onFling(int speedY) {
                if (mBalloonListView != null) {
                    if (mBalloonLayout != null && mBalloonLayout.getVisibility() == View.VISIBLE) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        }
                    }
                }
            }
        });

        DocumentView documentView = (DocumentView) wordControl.getUI().getRootView().getChildView();
        documentView.setOnLayoutListener(() -> {
            if (this.mBalloonAdapter != null) {
                mBalloonAdapter.setData(getReviseListData());
            }
        });

        wordControl.getWordProcessor().setZoomChangeListener((zoom, offset) -> {
            if (mBalloonAdapter != null) {
                mBalloonAdapter.setPageZoom(zoom);
            }

            if (mBalloonListView != null) {
                mBalloonListView.setDividerHeight((int) (mBalloonListView.getDividerHeight() * zoom));
            }
            // The scroll by offset is posted 2 ms later on the calling thread's looper, so it runs
            // after the current message rather than inline.
            new Handler().postDelayed(() -> {
                mBalloonListView.scrollListBy(offset);
            }, 2);
        });
    }

    /**
     * Builds one BalloonPage for each of the page count's steps, walking the page chain from the
     * document view's first child through getNextView. Each revision becomes a Balloon holding its
     * text, its start and end offsets, and its top as a fraction of the zoomed page height.
     * Returns null when the document view is missing.
     */
    protected ArrayList<BalloonPage> getReviseListData() {
        WordControl wordControl = (WordControl) getActionValue(558);
        DocumentView documentView = (DocumentView) wordControl.getUI().getRootView().getChildView();
        if (documentView == null) {
            return null;
        }
        ArrayList<BalloonPage> dataList = new ArrayList<>();
        int pageCount = ViewUtils.getPageCount(wordControl);
        PageView pageView = (PageView) documentView.getChildView();
        for (int i = 0; i < pageCount; i++) {
            if (pageView != null) {
                BalloonPage balloonPage = new BalloonPage();
                ArrayList<Balloon> balloonList = new ArrayList<>();
                List<RevisionView> taskList = pageView.getRevisionViews();
                float pageHeight = pageView.getHeight() * wordControl.getZoom();
                for (int j = 0; j < taskList.size(); j++) {
                    TextDocument textDocument = taskList.get(j).getDocument();
                    long revisionStartOffset = taskList.get(j).getStartOffset(textDocument);
                    long revisionEndOffset = taskList.get(j).getEndOffset(textDocument);
                    // The second argument is end minus start, the revision's length.
                    String revisionText =
                            wordControl.getText(revisionStartOffset, revisionEndOffset - revisionStartOffset);
                    float startY = taskList.get(j).getStartY() * wordControl.getZoom();
                    // Zoom cancels out of the fraction: at zoom 2, a page 800 high is 1600 zoomed,
                    // and a revision starting at y 200 gives 400 / 1600 = 0.25.
                    startY = startY / pageHeight;
                    balloonList.add(new Balloon(revisionText, startY, revisionStartOffset, revisionEndOffset));
                }

                balloonPage.setPageHeight(pageHeight);
                balloonPage.setList(balloonList);
                dataList.add(balloonPage);
            }
            pageView = (PageView) pageView.getNextView();
        }
        return dataList;
    }

    /**
     * Entering read mode reads value 477 and performs 402 and 332 for every type, then 426 for
     * type 1, or 446 for type 2 when that value is nonzero. Leaving read mode performs 425, 445 or
     * 333 for types 1, 2 and 0; other types get nothing.
     */
    protected void switchReadEditMode(final boolean toReadMode) {
        if (toReadMode) {
            // The cast unboxes the value, so it must be a non-null Integer.
            int keyboardState = (int) getActionValue(477);
            performAction(402, null);
            performAction(332, null);
            if (activity.getApplicationType() == 1) {
                performAction(426, null);
            } else if (activity.getApplicationType() == 2) {
                if (keyboardState != 0) {
                    performAction(446, null);
                }
            } else {
                return;
            }
        } else {
            if (activity.getApplicationType() == 1) {
                performAction(425, null);
            } else if (activity.getApplicationType() == 2) {
                performAction(445, null);
            } else if (activity.getApplicationType() == 0) {
                performAction(333, null);
            } else {
                return;
            }
        }
    }

    protected boolean isReadOnlyFile() {
        Boolean readonly = (Boolean) getActionValue(583);
        // A missing value counts as false, here and in isNewFile.
        return readonly != null && readonly;
    }

    protected boolean isNewFile() {
        Boolean isNewFile = (Boolean) getActionValue(582);
        return isNewFile != null && isNewFile;
    }


    protected void hideRevision() {
        if (mBalloonLayout == null) {
            return;
        }

        mBalloonLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the revision balloons beside the pages: the first time, the list gets its adapter, the
     * adjust button its drag and the list its ties to the document (initRevise).
     */
    protected void showRevision() {
        // Returns when the balloon layout was not found, which is the case for every type but 1.
        if (mBalloonLayout == null) {
            return;
        }
        if (mBalloonAdapter == null) {
            mBalloonAdapter = new BalloonAdapter(activity);
            mBalloonListView.setAdapter(mBalloonAdapter);
            mAdjust.setOnTouchListener(mAdjustReviseLayout);
            initRevise();
        }
        // Data is rebuilt on every show, not only the first, so the panel reflects the document as
        // it is now.
        mBalloonAdapter.setData(getReviseListData());
        mBalloonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Registers a listener for completed saves. Unless saveToCloud is set, it logs a saved close
     * for the saved path, unregisters itself, disposes the file and finishes the activity; while
     * saveToCloud is set it ignores the save and stays registered.
     */
    protected void setCloseAfterSave() {

        activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
            @Override
            public void saveCompleted(String filePath) {
                if (saveToCloud) {
                    return;
                }
                setWriteActionLog(filePath, true);
                if (activity != null && activity.yozoApplication != null) {
                    activity.yozoApplication.removeSaveListener(this);
                    activity.disposeFile();
                    activity.finish();
                }

            }


        });
    }

    public void save(boolean closeAfterSave) {
        if (closeAfterSave) {
            this.setCloseAfterSave();
        }
        // The close listener is registered before action 153 is performed, so it is in place
        // however soon the save completes; closeAfterSave also goes along as the action's message.
        performAction(153, closeAfterSave);
    }

    protected void onPickedImage(Uri path) {
        // The field is cleared before the callback runs, so a callback that starts a new pick can
        // register its successor without it being wiped; onTookPhoto does the same.
        GetImageCallback callback = pickImageCallback;
        pickImageCallback = null;
        if (callback != null) {
            callback.onGotImage(path);
        }
    }

    protected void onTookPhoto(Uri uri) {
        GetImageCallback callback = takePhotoCallback;
        takePhotoCallback = null;
        if (callback != null) {
            callback.onGotImage(uri);
        }
    }

}
