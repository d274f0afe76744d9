/*
 * Opens a document for display, either by sending an open request to a FileReaderService through
 * Messengers or, for new files and empty type 27/28/29 files, by building a temp file on a
 * background thread. Both paths report back as numbered messages to one ViewHandler, which drives
 * the progress dialog, password prompts, error dialogs and FileReadCallback. Service requests
 * carry the path's hashCode as arg1 and the file type as arg2. readFile must run before any
 * message arrives, and dispose clears the handler, service and callback so that late replies are
 * ignored.
 */
package emo.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.syrotro.office.base.R;

import emo.doors.DocumentBinder;
import emo.doc.io.load.LoadParams;
import emo.simpletext.sheet.SheetManager;
import emo.system.PromptDialog;

import java.io.File;

/**
 * Holds the state of one open request; readFile overwrites every field, so one instance follows
 * one file at a time.
 */
public class FileReaderHandler {

    /**
     * Wraps mUIHandler and is set as replyTo on every service message, so the service's answers
     * reach ViewHandler; it stays null on the temp-file path.
     */
    private Messenger mReceiveReplyMsger;
    /**
     * The service's own Messenger, taken after onBind; all requests go through it in
     * sendServiceMsg.
     */
    private Messenger mServiceMsger;
    private FileReaderService mFileReaderService;
    private Context mContext;
    private FileReadCallback mFileReadCallback;
    private Handler mUIHandler;
    private String mFilePath;
    /**
     * Starts as the caller's type, but cases 256 and 264 replace it with the type the open result
     * reports, so later checks use the detected type.
     */
    private int msFileType;
    private boolean mIsReadOnly;
    /**
     * 用来标记是否为新建文件
     */
    private boolean mIsNewFile;

    /**
     * 设置打开文件后的回调函数接口
     */
    public interface FileReadCallback {
        /**
         * 当加载文件结束时的回调
         */
        void onFileEnd(int typeCode);

        /**
         * total is -1 unless the file type is 27 and the update message carries an Integer.
         */
        void onModelUpdate(int total);

        /**
         * loadParams is null when the file came from the temp-file path (case 256) and is the
         * service's result.obj in case 264; a null pane in case 264 is treated as a failed open.
         */
        ApplicationPane onCreateView(DocumentBinder binder, LoadParams loadParams);

        void onRefreshLayout();

        void onFileClose();

        /**
         * Checked only in case 282: true reopens the file read-only at once without showing the
         * password dialog.
         */
        boolean isReadOnlyStartType();

        /**
         * Called only in case 264, before the view is created.
         */
        void setFileType(int fileType);
    }

    public FileReaderHandler(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Sets up per-request state, then picks a path. An existing type 28 file of 0 or 1 bytes goes
     * to the background thread and is opened from the template. A 5000-byte type 28 file, or any
     * other existing type, is sent to the service instead.
     */
    public void readFile(String fileName, final String filePath, boolean isNewFile,
                         final int sFileType, String markText, int markColor,
                         int markSize, boolean isTiled, FileReadCallback fileReadCallback) {
        File file = new File(filePath);
        msFileType = sFileType;
        mFilePath = filePath;
        mIsNewFile = isNewFile;
        // A new file is never read-only; an existing one is read-only when FileHelper.canWrite
        // reports it cannot be written.
        mIsReadOnly = !mIsNewFile && !FileHelper.canWrite(file);
        mFileReadCallback = fileReadCallback;
        YozoApplication.getInstance().setOpenFilePath(filePath);
        // A fresh handler per call carries the mark settings given here; Handler's no-argument
        // constructor binds it to the calling thread's Looper, so replies are handled on that
        // thread.
        mUIHandler = new ViewHandler(markText, markColor, markSize, isTiled);

        if (!(mIsNewFile || ((msFileType == 28 || msFileType == 29 || msFileType == 27) && file.length() <= 1))) {
            mReceiveReplyMsger = new Messenger(mUIHandler);
            String title = TextUtils.isEmpty(fileName) ? filePath : fileName;
            // Uses the path as the dialog title when no display name is given.
            ProgressDialogUtil.Instance().showNewDialog(mContext, title);
            mFileReaderService = new FileReaderService();
            // onBind must come before reading mMessenger, since the Messenger is taken from the
            // service right after binding.
            mFileReaderService.onBind(filePath);
            mServiceMsger = mFileReaderService.mMessenger;

            // 根据文件类型选择发送给服务的打开请求
            int what;
            // File types 4, 5, 6 and 24 share request code 277; type 37 uses 286, the
            // template-like types 27 to 29 use 281, and every other type uses the default 260.
            if (msFileType == 4 ||
                    msFileType == 5 ||
                    msFileType == 6 ||
                    msFileType == 24) {
                what = 277;
            } else if (msFileType == 37) {
                what = 286;
            } else if (msFileType == 28
                    || msFileType == 27
                    || msFileType == 29) {
                what = 281;
            } else {
                what = 260;
            }

            sendServiceMsg(what, mFilePath.hashCode(), msFileType, null);
            System.out.println("-----------onServiceConnected--------- ThreadID: " + Thread.currentThread().getId());
        } else {
            ProgressDialogUtil.Instance().showNewDialog(mContext, fileName, filePath);
            // The temp file is built off the calling thread; the result is handed back as a
            // message so that ViewHandler does the view work on its own thread.
            new Thread() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    // New file: 256 with the result on success, 276 when openTempFile returns
                    // null.
                    if (mIsNewFile) {
                        String filePath1 = FileHelper.getTempFilePath(mContext, fileName, filePath);
                        FileHelper.OpenFileResult result = FileHelper.openTempFile(
                                new File(filePath1), true);
                        message.what = result != null ? 256 : 276;
                        message.obj = result;
                    } else {
                        String md;
                        // Type 28 is opened from the .dot template, type 29 from the .pot
                        // template, and any other type reaching here (27) from the .xlt template.
                        if (msFileType == 28) {
                            md = "template/word/06.dot";
                        } else if (msFileType == 29) {
                            md = "template/ppt/00.pot";
                        } else {
                            md = "template/excel/03.xlt";
                        }
                        String filePath1 = FileHelper.getTempFilePath(mContext, file.getName(), md);
                        FileHelper.OpenFileResult result = FileHelper.openTempFile(
                                new File(filePath1), true);
                        if (result != null && result.binder != null) {
                            // Renames the opened template's binder and points it at the requested
                            // file, so the document shows the requested file's name and File
                            // rather than the template's.
                            result.binder.setFileName(file.getName());
                            result.binder.getFileInfo().setFile(file);
                            message.what = 256;
                            message.obj = result;
                        } else {
                            result = new FileHelper.OpenFileResult();
                            result.result = 3;
                            // message.obj stays null on this branch, so case 285 shows its default
                            // text.
                            message.what = 285;
                        }

                    }
                    // Reads mUIHandler into a local once, so a dispose that nulls the field
                    // between the check and the send cannot cause a null dereference.
                    Handler handler = mUIHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }
            }.start();
        }
    }

    /**
     * Pending messages and the delayed dismiss runnable are removed first, so no case runs after
     * the context and callback are nulled; any exception while tearing down is swallowed.
     */
    public void dispose() {
        System.out.println("-----------unbindService---------");
        try {
            if (mUIHandler != null) {
                mUIHandler.removeCallbacksAndMessages(null);
                mUIHandler = null;
            }
            mContext = null;
            mReceiveReplyMsger = null;
            if (mFileReaderService != null) {
                mFileReaderService.onUnbind();
                mFileReaderService = null;
            }
            mServiceMsger = null;
            mFilePath = null;
            mFileReadCallback = null;
        } catch (Exception e) {
        }
    }

    /**
     * Message-driven state machine for one open request: service replies, background-thread
     * results and its own follow-up messages (259, 278, 282, 285) all pass through handleMessage.
     */
    private class ViewHandler extends Handler {
        String markText;
        int markColor;
        int markSize;
        boolean isTiled;

        public ViewHandler(String markText, int markColor, int markSize, boolean isTiled) {
            this.markText = markText;
            this.markColor = markColor;
            this.markSize = markSize;
            this.isTiled = isTiled;
        }

        @Override
        public void handleMessage(Message msg) {
            ApplicationPane pane;
            // Dialog choices re-enter this switch by sending messages to this handler, for example
            // a wrong password (280) leads back to the prompt (278), so each step runs as its own
            // message.
            switch (msg.what) {
                // 关闭文件
                case 259:
                    ProgressDialogUtil.Instance().dismissDlg();
                    mFileReadCallback.onFileClose();
                    break;
                // 加载结束
                case 261: {
                    ProgressDialogUtil.Instance().dismissNewDlg();
                    if (null != mFileReadCallback) {
                        mFileReadCallback.onFileEnd(msg.arg1);
                    }
                }
                break;
                // 模型更新
                case 265:
                    if (null != mFileReadCallback && null != mFilePath) {
                        int total = -1;
                        if (msFileType == 27 && msg.obj instanceof Integer)
                            total = (Integer) msg.obj;
                        mFileReadCallback.onModelUpdate(total);

                        // For types other than 4, 28 and 32, each model update sends another 263
                        // request, so updates keep arriving until the service stops replying with
                        // 265.
                        if (msFileType != 4 && msFileType != 28 &&
                        msFileType != 32
                        ) {
                            sendServiceMsg(263, mFilePath.hashCode(), msFileType, null);
                        }
                    }
                    break;
                // 新建文件或模板文件打开完成
                case 256: {
                    // On the temp-file path arg1 is never set, so onFileEnd receives 0 here.
                    FileHelper.OpenFileResult result = (FileHelper.OpenFileResult) msg.obj;
                    msFileType = result.fileType;
                    // Types 4, 28 and 32 keep the sheet table; every other type disposes it before
                    // the new view is built.
                    if (msFileType != 4 && msFileType != 28 &&
                            msFileType != 32) {
                        SheetManager.getInstance().disposeSheetTable();
                    }
                    if (result.binder != null) {
                        result.binder.setReadOnly(mIsReadOnly);
                    }
                    mFileReadCallback.onCreateView(result.binder, null);
                    mFileReadCallback.onRefreshLayout();
                    ProgressDialogUtil.Instance().dismissNewDlg();
                    ProgressDialogUtil.Instance().dismissDlg();
                    mFileReadCallback.onFileEnd(msg.arg1);
                }
                break;

                // 服务端打开文件完成
                case 264: {
                    FileHelper.OpenFileResult result = (FileHelper.OpenFileResult) msg.obj;
                    msFileType = result.fileType;
                    mFileReadCallback.setFileType(msFileType);

                    if (msFileType != 4 && msFileType != 28 &&
                            msFileType != 32) {
                        SheetManager.getInstance().disposeSheetTable();
                    }
                    // When openDialogFlag has been cleared the view is not built; message 259
                    // closes the file instead.
                    if (!MainApp.getInstance().openDialogFlag) {
                        sendEmptyMessage(259);
                        break;
                    }
                    result.binder.setReadOnly(mIsReadOnly);
                    pane = mFileReadCallback.onCreateView(result.binder, (LoadParams) result.obj);
                    if (null != pane) {

                        // Types 4, 28 and 32 send the pane's view along with the 263 request;
                        // other types send no object.
                        if (msFileType != 4 && msFileType != 28 &&
                                msFileType != 32) {
                            sendServiceMsg(263, mFilePath.hashCode(), msFileType, null);
                        } else {
                            sendServiceMsg(263, mFilePath.hashCode(), msFileType, pane.getView());
                        }
                        // The progress dialog is dismissed 200 ms later, not at once; dispose
                        // drops this runnable if it is still pending.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogUtil.Instance().dismissNewDlg();
                            }
                        }, 200);
                    } else {
                        sendEmptyMessage(285);
                    }
                }
                break;
                // 输入密码
                case 278: {
                    ProgressDialogUtil.Instance().dismissNewDlg();
                    // Mode 0 dialog with no read-only choice: OK resends the password as 279,
                    // cancel closes the file through 259.
                    NewPasswordDialog dialog = new NewPasswordDialog(mContext, new NewPasswordDialog.InputPasswordListener() {
                        @Override
                        public void readOnlyClicked() {

                        }

                        @Override
                        public void okClicked(String password) {
                            sendServiceMsg(279, mFilePath.hashCode(), msFileType, password);
                        }

                        @Override
                        public void cancelClicked() {
                            sendEmptyMessage(259);
                        }
                    }, 0, mFilePath);
                    dialog.show();
                }
                break;
                // 密码错误提示后重新输入
                case 280:
                case 284: {
                    // Copies msg.what into a final local because the Message is recycled after
                    // handleMessage returns, while the prompt's listener runs later. 280 leads
                    // back to the password prompt 278, and 284 leads back to 282.
                    final int what = msg.what;
                    PromptDialog.show(mContext, "e10053", new PromptDialog.ChoiceListener() {
                        @Override
                        public void onChoose(int code) {
                            sendEmptyMessage(what == 280 ? 278 : 282);
                        }
                    });
                }
                break;
                // 输入密码或以只读方式打开
                case 282: {
                    if (mFileReadCallback.isReadOnlyStartType()) {
                        mIsReadOnly = true;
                        sendServiceMsg(260, mFilePath.hashCode(), msFileType, null);
                    } else {
                        // Mode 1 dialog that also offers read-only: read-only reopens with the
                        // default request 260 and sets mIsReadOnly; OK sends the password as 283;
                        // cancel closes through 259.
                        NewPasswordDialog dlg = new NewPasswordDialog(mContext,
                                new NewPasswordDialog.InputPasswordListener() {
                                    @Override
                                    public void readOnlyClicked() {
                                        mIsReadOnly = true;
                                        sendServiceMsg(260,
                                                mFilePath.hashCode(), msFileType, null);
                                    }

                                    @Override
                                    public void okClicked(String password) {
                                        sendServiceMsg(283, mFilePath.hashCode(), msFileType, password);
                                    }

                                    @Override
                                    public void cancelClicked() {
                                        sendEmptyMessage(259);
                                    }
                                },
                                1,
                                mFilePath);
                        dlg.show();
                    }
                }
                break;
                // 新建文件打开失败
                case 276: {
                    ProgressDialogUtil.Instance().dismissNewDlg();
                    PromptDialog.show(mContext, "w10630", new PromptDialog.ChoiceListener() {
                        @Override
                        public void onChoose(int code) {
                            sendEmptyMessage(259);
                        }
                    });
                }
                break;
                // 打开失败提示
                case 285: {
                    ProgressDialogUtil.Instance().dismissNewDlg();

                    // An obj of any other type ends handling with no dialog; a null obj shows the
                    // default message.
                    if (msg.obj != null && !(msg.obj instanceof FileHelper.OpenFileResult)) {
                        return;
                    }

                    String msgStr = mContext.getResources().getString(R.string.a0000_w10272);
                    if (null != msg.obj) {
                        FileHelper.OpenFileResult err = (FileHelper.OpenFileResult) msg.obj;
                        // Maps the open result code to a message; for example result 4 or -110
                        // builds the text around err.fileName, and any unlisted code falls back to
                        // the default string.
                        switch (err.result) {
                            case 5:
                                msgStr = mContext.getResources().getString(R.string.file_too_large);
                                break;
                            case 1:
                                msgStr = mContext.getResources().getString(R.string.a0000_c10270);
                                break;
                            case -2:
                                msgStr = mContext.getResources().getString(R.string.a0000_c10990_1) +
                                        err.fileName +
                                        mContext.getResources().getString(R.string.a0000_c10990_2);
                                break;
                            case -1:
                            case 2:
                                msgStr = mContext.getResources().getString(R.string.a0000_w10419);
                                break;
                            case 4:
                            case -110:
                                msgStr = mContext.getResources().getString(R.string.a0000_w10177_1)
                                        + err.fileName + mContext.getResources().getString(R.string.a0000_w10177_2);
                                break;
                            default:
                                msgStr = mContext.getResources().getString(R.string.a0000_w10272);

                        }
                    }

                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setTitle(mContext.getResources().getString(R.string.a0000_prompt))
                            .setMessage(msgStr)
                            .setPositiveButton(mContext.getResources()
                                            .getString(R.string.a0000_ok)
                                    , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            sendEmptyMessage(259);
                                        }
                                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {

                                // Every key release sends 259, and returning false leaves the key
                                // for normal handling.
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if (event.getAction() == KeyEvent.ACTION_UP) {
                                        sendEmptyMessage(259);
                                    }
                                    return false;
                                }
                            })
                            .create();
                    // With cancel disabled, the OK button and the key listener are the only ways
                    // out, and both close the file through 259.
                    dialog.setCancelable(false);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                    dialog.show();
                    // The button exists only after show, so its color is set last.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));
                }

                break;

            }
        }
    }

    /**
     * Fills arg1 with the request id, arg2 with the file type and replyTo with the reply
     * Messenger; any failure while sending is printed and dropped, so the caller learns nothing of
     * it.
     */
    private void sendServiceMsg(int type, int id, int sFileType, Object obj) {
        Message msg = Message.obtain(null, type);
        msg.arg1 = id;
        msg.arg2 = sFileType;
        msg.obj = obj;
        msg.replyTo = mReceiveReplyMsger;
        try {
            mServiceMsger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
