/*
 * Opens a file described by an Intent in one of this app's numbered viewer activities, with the
 * help of a bound IAppFrameManager service. open() stores the Intent and either starts the bind,
 * with the file then opened from onServiceConnected, or opens it straight away if the service is
 * already connected. openFile turns the Intent's data or extras into a local path and asks the
 * service whether an activity already holds that path; if one does, its task is brought forward,
 * otherwise openFile0 picks a PDF, TXT, WP, SS or PG launcher by extension. Each launcher gets a
 * slot index from the service, builds a class name from the device type and that index, and starts
 * that class in its own task. Results reach the optional MDIStarterListener as an activity code, a
 * slot index or -1.
 */
package com.syrotro.multiprocess;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.syrotro.aidl.IAppFrameManager;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.office.home.ui.R;
import com.syrotro.utils.FileUtil;

import java.io.File;

/**
 * MDIStarterHelper内部使用IAppFrameManager aidl接口进行打开文件操作
 * 包装Context关联IAppFrameManager服务与设置打开文件的Intent
 * connect()绑定IAppFrameManager服务
 * disconnect()解除服务绑定
 * open(Intent)对Intent里的文件进行处理 如打开相关文件 或文件不存在提示
 *
 */
public class MDIStarterHelper extends ContextWrapper{
    /**
     * Keys passed to getCls: only TYPE_PDF and TYPE_TXT get their own names, and every other
     * value, including TYPE_WP, TYPE_SS and TYPE_PG, maps to the frame activity name.
     */
    public static final int TYPE_WP = 1;
    public static final int TYPE_SS = 0;
    public static final int TYPE_PG = 2;
    public static final int TYPE_PDF = 3;
    public static final int TYPE_TXT = 4;
    private static final String TAG = "MDIStarterHelper";

    /**
     * Set to this wrapper in the constructor, so binding, starting activities and system-service
     * lookups all go through the wrapped base Context.
     */
    private Context mContext;
    /**
     * Latest Intent given to open(); the connection callback opens it once the bind completes, so
     * a second open() before then replaces the first.
     */
    private Intent mIntent;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The file is opened here on the first bind, because open() only starts the bind and
            // returns.
            mFrameService = IAppFrameManager.Stub.asInterface(service);
            if(mFrameService != null) {
                openFile(mIntent);
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the service cleared, open() skips openFile until onServiceConnected runs again.
            mFrameService = null;
        }
    };

    private MDIStarterListener mListener = null;
    public static final String MIME_TYPE_TEXT = "text/plain";
    public static final String MIME_TYPE_PDF = "application/pdf";

    /**
     * Holds bindService's result, so a failed bind stays false and the next open() tries to bind
     * again.
     */
    private boolean mIsBind = false;
    private IAppFrameManager mFrameService = null;

    private String mAction = null;
    /**
     * Path resolved by openFile and read later by openFile0; each open overwrites it.
     */
    private String mFilePath = null;

    public MDIStarterHelper(Context context) {
        super(context);
        mContext = this;
    }

    /**
     * 绑定IAppFrameManager服务
     */
    private boolean connect() {
        // Binds by action inside this app's own package; BIND_AUTO_CREATE creates the service if
        // it is not running.
        if(!mIsBind) {
            Intent intent = new Intent();
            intent.setAction("com.aidl.IAppFrameManager");
            intent.setPackage(mContext.getPackageName());
            mIsBind = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
        return mIsBind;
    }

    //解除绑定IAppFrameManager服务
    public void disconnect() {
        // Unbinds only after a bind was made, since unbindService throws for a connection that was
        // never registered.
        if(mIsBind) {
            mContext.unbindService(mConnection);
        }
    }

    //打开文件 未绑定时先连接服务
    public void open(Intent intent) {
        // Stored first because the connection callback reads it when the asynchronous bind
        // finishes.
        mIntent = intent;
        if(!mIsBind) {
            connect();
        } else {
            // Bound but not connected yet: nothing happens now, and onServiceConnected opens
            // mIntent when the connection arrives.
            if(mFrameService != null){
                openFile(intent);
            }
        }
    }

    //打开文件结束后的回调接口
    public static interface MDIStarterListener {
        /**
         * Gets an activity code, a slot index, or -1 when the file could not be opened.
         */
        void openFileEnd(int code);
    }

    //设置监听
    public void setMDIStarterListener(MDIStarterListener listener) {
        mListener = listener;
    }

    /**
     * Device type 1 and device type 3 each have their own set of class names, and every other
     * value uses the third set; launchers then add a suffix and a slot index, so TYPE_TXT with any
     * type other than 1 or 3 gives com.syrotro.multiprocess.TxtPhoneActivity.
     */
    private String getCls(int type) {
        int type_phone = DeviceInfo.getCurrentDeviceType();
        String pdf, txt, frame;
        if(type_phone == 1) {
            pdf = "com.syrotro.pdfdesk.multiprocess.PDFDeskActivity";
            txt = "com.syrotro.multiprocess.TxtDeskActivity";
            frame = "com.syrotro.multiprocess.AppDeskFrameActivity";
        } else if(type_phone == 3) {
            pdf = "com.syrotro.pdfdesk.multiprocess.PDFPadActivity";
            txt = "com.syrotro.office.ui.pad_mini.multiprocess.TxtPadActivity";
            frame = "com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity";
        } else {
            pdf = "com.syrotro.pdf.multiprocess.PDFPhoneActivity";
            txt = "com.syrotro.multiprocess.TxtPhoneActivity";
            frame = "com.syrotro.multiprocess.AppFrameActivity";
        }

        if(type == TYPE_PDF) {
            return pdf;
        } else if(type == TYPE_TXT) {
            return txt;
        }

        return frame;
    }

    /**
     * @param activityCode 点击文件对应的activity的确定的code
     */
    private void moveTaskToFront(int activityCode) {
        // id stays -1 if the service call fails, and then no task is moved.
        int id = -1;
        ActivityManager am = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
        if(am != null) {
            try {
                id = mFrameService.getActivityTaskId(activityCode);
            } catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(id >= 0) {
            am.moveTaskToFront(id, ActivityManager.MOVE_TASK_WITH_HOME);
        }
        // The listener gets the activity code even when no task was moved.
        if(mListener != null) {
            mListener.openFileEnd(activityCode);
        }
    }

    private void openFile(Intent intent) {
        try {
            String[] params = new String[2];
            // Types 4, 5 and 6 from getCreateType start a WP, SS or PG window directly and skip
            // path resolution and the lookup for an open activity.
            int type = FileUtil.getCreateType(this, intent, intent.getAction(), params);
            if (type == 4) {
                startWpActivity(intent);
                return;
            } else if (type == 5) {
                startSsActivity(intent);
                return;
            } else if (type == 6) {
                startPgActivity(intent);
                return;
            }
            // Null data becomes an empty path so the string checks below cannot throw.
            mFilePath = Uri.decode(intent.getDataString());
            mFilePath = mFilePath == null ? "" : mFilePath;
            int index = 0;
            Bundle extras = intent.getExtras();
            index = mFilePath.indexOf("file:");
            if (index >= 0) {
                mFilePath = mFilePath.substring(index + 7);
            }
            // Content URIs are resolved through FileUtil with the private "contentpath"
            // preferences, and http URIs through ParseHttpPath.
            if (mFilePath.startsWith("content:")) {
                SharedPreferences sp = getSharedPreferences("contentpath", Context.MODE_PRIVATE);
                mFilePath = FileUtil.ParseContentPath(this, intent, sp, mFilePath, null);
            } else if (mFilePath.startsWith("http:")) {
                mFilePath = FileUtil.ParseHttpPath(this, intent, mFilePath);
            } else {
                // Only for paths without a file: prefix: the File_Path extra replaces the path,
                // and an isNew extra of Boolean true or the string "true" in any case, with type
                // 1, 0 or 2, starts a WP, SS or PG window using entry 1 of the matching template
                // array.
                if (index == -1) {
                    if (intent.getExtras() != null) {
                        mFilePath = extras.getString("File_Path", "");
                        Object isNewExtra = extras.get("isNew");
                        if (isNewExtra != null) {
                            boolean isNew = isNewExtra instanceof Boolean ? (Boolean) isNewExtra : isNewExtra.toString().equalsIgnoreCase("true");
                            if (isNew) {
                                if (type == 1) {
                                    mFilePath = this.getResources().getStringArray(R.array.yozo_ui_default_template_wp)[1];
                                    startWpActivity(intent);
                                    return;
                                } else if (type == 0) {
                                    mFilePath = this.getResources().getStringArray(R.array.yozo_ui_default_template_ss)[1];
                                    startSsActivity(intent);
                                    return;
                                } else if (type == 2) {
                                    mFilePath = this.getResources().getStringArray(R.array.yozo_ui_default_template_pg)[1];
                                    startPgActivity(intent);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            // A code of 0 or more means an activity already has this path, so its task is brought
            // to the front instead of a second window being started.
            int code = mFrameService.getActivityCode(mFilePath);
            Log.d(TAG, "++++++++++++++++++++++++++" + mFilePath + " ; code : " + code);
            if(code >= 0) {
                moveTaskToFront(code);
            } else {
                // The existence check applies only to new opens; a missing file shows a toast and
                // reports -1.
                if(new File(mFilePath).exists()) {
                    openFile0(intent);
                } else {
                    ToastUtil.showShort(R.string.yozo_ui_file_not_exist);
                    if(mListener != null) {
                        mListener.openFileEnd(-1);
                    }
                }
            }
        } catch(RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies the Intent, targets the named class in this package, and drops NO_HISTORY so the
     * activity stays in history; MULTIPLE_TASK with NEW_DOCUMENT makes each launch its own task.
     */
    private Intent packageIntent(Intent intent, String calzzzName) {
        Intent _intent = new Intent(intent);
        ComponentName cn = new ComponentName(mContext.getPackageName(), calzzzName);
        _intent.setComponent(cn);
        int flags = _intent.getFlags();
        if((Intent.FLAG_ACTIVITY_NO_HISTORY & flags) != 0) {
            flags &= ~Intent.FLAG_ACTIVITY_NO_HISTORY;
            _intent.setFlags(flags);
        }
        _intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return _intent;
    }

    /**
     * Slot index from the service; a failed call gives -1, and startOfficeActivity then starts
     * nothing but still reports it.
     */
    private void startWpActivity(Intent intent) {
        int index = 0;
        try {
            index = mFrameService.getActivityIndexForWp();
        } catch(RemoteException e) {
            e.printStackTrace();
            index = -1;
        }
        // With index 3 on a phone this gives "com.syrotro.multiprocess.AppFrameActivity_WP3".
        String calzzzName = getCls(TYPE_WP) + "_WP" + index;
        startOfficeActivity(intent, calzzzName, index);
    }

    private void startSsActivity(Intent intent) {
        int index = 0;
        try {
            index = mFrameService.getActivityIndexForSs();
        } catch(RemoteException e) {
            e.printStackTrace();
            index = -1;
        }
        // SS and PG names add "_SS" or "_PG" to the frame name, so slot 0 under the third
        // device-type set gives com.syrotro.multiprocess.AppFrameActivity_SS0.
        String calzzzName = getCls(TYPE_SS) + "_SS" + index;
        startOfficeActivity(intent, calzzzName, index);
    }

    private void startPgActivity(Intent intent) {
        int index = 0;
        try {
            index = mFrameService.getActivityIndexForPg();
        } catch(RemoteException e) {
            e.printStackTrace();
            index = -1;
        }
        String calzzzName = getCls(TYPE_PG) + "_PG" + index;
        startOfficeActivity(intent, calzzzName, index);
    }

    private void startPdfActivity(Intent intent) {
        int index = 0;
        try {
            index = mFrameService.getActivityIndexForPdf();
        } catch(RemoteException e) {
            e.printStackTrace();
            index = -1;
        }
        String cls = getCls(TYPE_PDF);
        // PDF and TXT names have no type suffix, e.g.
        // "com.syrotro.pdf.multiprocess.PDFPhoneActivity2".
        String calzzzName = cls + index;
        startOfficeActivity(intent, calzzzName, index);
    }

    private void startTxtActivity(Intent intent) {
        int index = 0;
        try {
            index = mFrameService.getActivityIndexForTxt();
        } catch(RemoteException e) {
            e.printStackTrace();
            index = -1;
        }
        // TXT names join the base name and index directly, so TxtPhoneActivity with index 5 gives
        // TxtPhoneActivity5, the class that sets mActivityCode 16389.
        String calzzzName = getCls(TYPE_TXT) + index;
        startOfficeActivity(intent, calzzzName, index);
    }

    private void startOfficeActivity(Intent intent, String calzzzName, int index) {
        // A negative index starts nothing; the listener receives the index either way.
        if(index >= 0) {
            Intent _intent = packageIntent(intent, calzzzName);
            mContext.startActivity(_intent);
        }
        if(mListener != null) {
            mListener.openFileEnd(index);
        }
    }

    /**
     * Routing uses the lower-cased path: .pdf, then .txt, then the word, sheet and presentation
     * extension groups; a path matching none of these goes on only if the Intent has a MIME type.
     */
    private void openFile0(Intent intent) {
        if (mFilePath != null) {
            if (mFilePath.toLowerCase().endsWith(".pdf")) {
                startPdfActivity(intent);
            } else if (mFilePath.toLowerCase().endsWith(".txt")) {
                startTxtActivity(intent);
            } else if (mFilePath.toLowerCase().matches("^.*?\\.(doc|docx|dot|dotx|wps|wpt|rtf|htm|html)$")) {
                startWpActivity(intent);
            } else if (mFilePath.toLowerCase().matches("^.*?\\.(xlsx|xls|xlt|xltx|et|ett)$")) {
                startSsActivity(intent);
            } else if (mFilePath.toLowerCase().matches("^.*?\\.(pptx|ppt|pot|potx|dps|dpt)$")) {
                startPgActivity(intent);
            } else if(intent.getType() != null){
                //处理没有文件名/后缀的文件
                //拷贝当前文件到cache/file目录，根据intent类型设置后缀名
                String newCachePath = BaseFileConfig.FILE_CACHE_PATH+File.separator+new File(mFilePath).getName()
                        +new MimeTypeHelper().getHashMap().get(intent.getType());
                Loger.d("没有文件名后缀,newCachePath:"+newCachePath);
                // After the copy succeeds, the media scanner is told about it and the Intent data
                // points at the copy; a .pdf or .txt copy goes to those viewers and any other
                // extension goes to the WP window.
                if(FileUtil.copyFile(mFilePath,newCachePath)&&new File(newCachePath).exists()){
                    FileDataSouceImpl.getInstance().refreshMediaStoreScanner(mContext,newCachePath);
                    intent.setData(Uri.fromFile(new File(newCachePath)));
                    if(newCachePath.toLowerCase().endsWith(".pdf")){
                        startPdfActivity(intent);
                    }else if(newCachePath.toLowerCase().endsWith(".txt")){
                        startTxtActivity(intent);
                    }else {
                        startWpActivity(intent);
                    }
                }else {
                    if (mListener != null) {
                        mListener.openFileEnd(-1);
                    }
                }
            }else {
                // No extension matched and the Intent has no MIME type, so -1 is reported.
                if (mListener != null) {
                    mListener.openFileEnd(-1);
                }
            }
        } else {
            if (mListener != null) {
                mListener.openFileEnd(-1);
            }
        }
    }

}
