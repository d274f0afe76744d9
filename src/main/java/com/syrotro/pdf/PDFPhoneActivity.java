/*
 * Shows a PDF on a phone screen, resolving where the file comes from, loading it into a PDFView
 * and wiring the toolbar, side panel, sharing, printing and password prompt around it. onCreate
 * calls initData, which turns the launching intent into a local filePath and fileName (copying
 * content-URI data into the app cache when no readable path is found) and then calls initView,
 * which shows a loading dialog and starts the load through displayFromUri. The viewer reports back
 * to this activity: loadComplete dismisses the dialog and builds the bookmark tree in catelogues,
 * onError prompts for a password and reloads with it, and page, scroll and tap callbacks drive the
 * page counter and the animated top and bottom bars. The side panel is one container shared by a
 * thumbnail grid and the bookmark tree, with sideMode recording which one is open.
 */
package com.syrotro.pdf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageNumberDismissListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.syrotro.office.phone.Interface.FileShareClickListener;
import com.syrotro.PrintHelper;
import com.syrotro.WriteActionLog;
import com.syrotro.io.model.FileModel;
import com.syrotro.multiprocess.MDIAppFrameHelper;
import com.syrotro.pdf.ui.PdfBottomDialog;
import com.syrotro.pdfium.PdfDocument;
import com.syrotro.pdfium.PdfPasswordException;
import com.syrotro.preview.GridAdapterPhone;
import com.syrotro.preview.PreviewUtils;
import com.syrotro.share.FileSystemShare;
import com.syrotro.tree.TreeAdapter;
import com.syrotro.tree.TreeNodeData;
import com.syrotro.ui.OpenPDFLoadingDialog;
import com.syrotro.ui.widget.FIleInfoBottomDialog;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;
import com.syrotro.weLink.MDMUtils;
import com.syrotro.weLink.WeLinkUtil;

import emo.main.NewPasswordDialog;
import emo.system.AppDirs;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for the viewer callbacks, the share dialog, the thumbnail grid and the
 * bookmark tree, so all of those components call back into the methods of this class.
 */
public class PDFPhoneActivity extends AppCompatActivity implements OnErrorListener, OnLoadCompleteListener,
    OnPageChangeListener, OnTapListener, OnPageScrollListener, OnPageNumberDismissListener,
    FileShareClickListener, GridAdapterPhone.GridEvent, TreeAdapter.TreeEvent {

    /**
     * 微信和QQ提供的contentProvider，当用这个协议打开的时候，需要将设备名替换
     **/
    private final static String FILEPROVIDER_WEIXIN_CONTENT_URI = "com.tencent.mm.external.fileprovider";
    /**
     * When a content URI comes from this authority, initData removes the /external_files segment
     * from the URI path and uses the rest as the file path.
     */
    private final static String FILEPROVIDER_QQ_CONTENT_URI = "com.tencent.mobileqq.fileprovider";
    private static final String TAG = PDFPhoneActivity.class.getSimpleName();
    /**
     * Intent extra key under which instance stores the FileModel and initData reads it back as a
     * Serializable.
     */
    public static final String KEY_FILE_MODEL = "fileModel";
    public Uri fileUri;
    /**
     * Stays false until a password has been submitted, so the retry toast in onError appears only
     * after a wrong password and not on the first prompt.
     */
    public boolean needPasswordToast;
    /**
     * May be null when the activity was started without the extra; initView then builds one from
     * the file on disk.
     */
    FileModel fileModel;
    /**
     * Top-level bookmark nodes, each holding its children as a subset; null until the first
     * loadComplete.
     */
    private List<TreeNodeData> catelogues;
    /**
     * Non-cancelable loading dialog shown from initView until loadComplete or a non-password error
     * dismisses it.
     */
    private OpenPDFLoadingDialog newDialog;
    /**
     * 判断PDF是否从外面打开
     */
    private boolean isOutOpen = true;
    /**
     * Recreated on every password prompt; onError dismisses it when a load fails for any other
     * reason.
     */
    private NewPasswordDialog passwordDialog;
    /**
     * Same object as this, assigned in onCreate before initData runs, because initView builds
     * dialogs with it.
     */
    private Context mContext;
    /**
     * Created only when the share tab is tapped; onDestroy cancels it if it exists.
     */
    private PdfBottomDialog pdfBottomDialog;
    private PDFView pdfView;
    private ImageView thumbnailView;
    /**
     * The bookmark tab icon, not the bookmark list; showCatelogueSide declares a local list with
     * the same name that hides this field inside that method.
     */
    private ImageView catelogueView;
    /**
     * Single container for both side panels; each show method empties it before adding its own
     * view.
     */
    private RelativeLayout sideView;
    /**
     * Bottom tab bar, hidden entirely when readOnly and otherwise toggled by showOrHideBar.
     */
    private LinearLayout mBottom;
    /**
     * Top title bar; its visibility is what onTap and onPageScrolled test to decide whether the
     * bars are showing.
     */
    private View mTop;
    private ImageView backImg;
    /**
     * Last path segment of filePath with a leading primary: or home: removed; shown as the title
     * and passed to the loading dialog and thumbnail grid.
     */
    private String fileName;
    /**
     * Local path of the PDF after initData; also used for the WeLinkUtil checks, the MDI frame
     * helper, sharing and printing.
     */
    private String filePath;
    /**
     * True only when the Start_Type extra equals 0, which instance sends for read-only opens.
     */
    private boolean readOnly;
    private TextView pageNumber;
    /**
     * Set true after load and after a configuration change so that the next scroll callback leaves
     * the bars alone; cleared by that scroll or by showOrHideBar.
     */
    private boolean needShowBar;
    /**
     * Passed to MDIAppFrameHelper as the activity code and printed in the onCreate log line.
     */
    protected int mActivityCode;
    /** 多开管理类 **/
    private MDIAppFrameHelper frameHelper = null;
    /**
     * 用于key-value匹配
     */
    private SharedPreferences sp;

    /**
     * Recursively converts the viewer's bookmark tree into TreeNodeData, appending one node per
     * bookmark to the given list in order. Level starts at 1 from loadComplete and grows by one
     * per depth, so a bookmark nested under a top-level entry gets level 2 and its own children
     * level 3; every node starts collapsed.
     */
    private void bookmarkToCatelogues(List<TreeNodeData> catelogues, List<PdfDocument.Bookmark> bookmarks, int level) {
        for (PdfDocument.Bookmark bookmark : bookmarks) {
            TreeNodeData data = new TreeNodeData();
            data.setName(bookmark.getTitle());
            // The bookmark page index is a long and is narrowed to int for the tree node.
            data.setPageNum((int) bookmark.getPageIdx());
            data.setTreeLevel(level);
            data.setExpanded(false);
            catelogues.add(data);
            // Only bookmarks with at least one child get a subset list; for a null or empty
            // children list no subset is set.
            if (bookmark.getChildren() != null && bookmark.getChildren().size() > 0) {
                // The sub-list is attached to the node before the recursive call fills it, so the
                // node ends up holding the filled children.
                List<TreeNodeData> subCatelogue = new ArrayList<>();
                data.setSubset(subCatelogue);
                bookmarkToCatelogues(subCatelogue, bookmark.getChildren(), level + 1);
            }
        }
    }

    /** 当前是什么侧边栏（大图预览侧边栏或者目录侧边栏） **/
    private int sideMode = -1;

    /**
     * Leaves through onBackPressed so the close broadcast and frame helper disconnect still run
     * before the activity goes away.
     */
    private void closeApp() {
        onBackPressed();
    }

    /**
     * Starts loading the PDF at uri into pdfView with this activity registered for the load,
     * error, scroll, tap, page-change and page-number callbacks. There is no return value: success
     * arrives in loadComplete and failure in onError. initView passes a null password on the first
     * try; the password dialog passes the user's entry on retries.
     */
    private void displayFromUri(Uri uri, String password) {
        pdfView.fromUri(uri)
            .onLoad(this)
            .enableAnnotationRendering(true)
            .scrollHandle(new DefaultScrollHandle(this))
            .spacing(10)
            .password(password)
            .onError(this)
            .onPageScroll(this)
            .onTap(this)
            .onPageChange(this)
            .onPageNumberDismiss(this)
            .load();
    }

    /**
     * Asks the content resolver for the _data column of uri and returns its value, or null when
     * the query gives no cursor, no row or no such column. The cursor is closed on each path that
     * received one.
     */
    private String getRealPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{"_data"},
            null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_data");
                if (columnIndex > -1) {
                    String path = cursor.getString(columnIndex);
                    cursor.close();
                    return path;
                }
            }
            cursor.close();
        }
        return null;
    }

    /**
     * Opens the viewer for a file with the bottom bar shown, by delegating with readOnly false.
     */
    public static void instance(Context context, String fileName, FileModel fileModel) {
        instance(context, fileName, fileModel, false);
    }

    /**
     * Starts the viewer with the path under File_Name and the model under KEY_FILE_MODEL.
     * Read-only opens send Start_Type 0; other opens leave it out, so initData reads the default
     * -1 and sets readOnly to false.
     */
    public static void instance(Context context, String fileName, FileModel fileModel, boolean readOnly) {
        Intent intent = new Intent(context, PDFPhoneActivity.class);
        intent.putExtra("File_Name", fileName);
        intent.putExtra(KEY_FILE_MODEL, fileModel);
        if (readOnly) {
            intent.putExtra("Start_Type", 0);
        }
        context.startActivity(intent);
    }

    /**
     * 回收大图预览
     */
    private void recycleMemory() {
        // Empties the image cache behind the thumbnail grid; the thumbnail tab calls this when it
        // closes its panel.
        PreviewUtils.getInstance().getImageCache().clearCache();
    }

    /**
     * Rebuilds the side panel as a vertical list over the bookmark tree, or as a centred
     * no-bookmarks message when the tree is empty. It reads catelogues, which loadComplete
     * creates, so the document must have finished loading before this runs.
     */
    private void showCatelogueSide() {
        sideView.removeAllViews();
        if (catelogues.size() > 0) {
            // Local list view that hides the catelogueView field here; the field is still the tab
            // icon.
            RecyclerView catelogueView = new RecyclerView(this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            catelogueView.setLayoutManager(manager);
            TreeAdapter adapter = new TreeAdapter(this, catelogues);
            // Taps on tree items come back through onSelectTreeNode.
            adapter.setTreeEvent(this);
            catelogueView.setAdapter(adapter);
            sideView.addView(catelogueView);
        } else {
            TextView noCatelogueText = new TextView(this);
            noCatelogueText.setText(R.string.yozo_pdf_have_no_catelogue);
            noCatelogueText.setGravity(Gravity.CENTER);
            noCatelogueText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            sideView.addView(noCatelogueText);
        }
        sideView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示缩略图预览列表
     */
    private void showPreviewSide() {
        // Builds a one-column thumbnail grid over the viewer's loaded pdfFile, marks the current
        // page and scrolls the grid to it so the visible page's thumbnail is on screen when the
        // panel opens.
        sideView.removeAllViews();
        RecyclerView previewView = new RecyclerView(this);
        GridAdapterPhone adapter = new GridAdapterPhone(this, pdfView.pdfFile, this.fileName);
        // Taps on thumbnails come back through onGridItemClick.
        adapter.setGridEvent(this);
        previewView.setLayoutManager(new GridLayoutManager(this, 1));
        previewView.setAdapter(adapter);
        // The fixed id lets onPageChanged find this grid inside sideView and update its marked
        // page while the user scrolls the document.
        previewView.setId(R.id.pdf_phone_prev);
        adapter.setNowPage(pdfView.getCurrentPage());
        previewView.scrollToPosition(pdfView.getCurrentPage());
        // Both -1 values are MATCH_PARENT, so the grid fills the side panel.
        sideView.addView(previewView, -1, -1);
        sideView.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves filePath and fileName from the launching intent and then calls initView. An in-app
     * launch carries File_Name; without it the file was opened from outside, so the intent data
     * URI is mapped to a local path through known provider authorities, a remembered mapping, the
     * _data column, or by copying the content into the app cache. When File_Name is empty or a
     * single slash, a toast is shown and the method returns without calling initView.
     */
    public void initData() {

        backImg = findViewById(R.id.yozo_ui_toolbar_button_close);
        // initView looks up the same button and sets an equivalent listener again, which replaces
        // this one.
        backImg.setOnClickListener((view) -> this.onBackPressed());

        fileModel = (FileModel) getIntent().getSerializableExtra(KEY_FILE_MODEL);

        //readOnly如果是tent跳转的 0才正确
        readOnly = getIntent().getIntExtra("Start_Type", -1) == 0;
        filePath = getIntent().getStringExtra("File_Name");
        if (filePath == null) { // 从外部打开
            filePath = getIntent().getDataString();
            // Decoding turns percent escapes back into characters, for example %20 into a space,
            // before the prefix checks below.
            filePath = Uri.decode(filePath);
            if (filePath.startsWith("content:")) { // 外部打开时路径
                // 判断SD卡是否挂载
                if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                    // Set only when one of the three provider authorities below matched; it feeds
                    // the existence check that decides whether the fallbacks run.
                    String path1 = "";
                    // Parsed from the raw data string rather than the decoded filePath, so
                    // authority and path come from the URI exactly as received.
                    Uri uri = Uri.parse(getIntent().getDataString());
                    if (FILEPROVIDER_WEIXIN_CONTENT_URI.equalsIgnoreCase(uri
                        .getAuthority())) { // 微信的Uri，如 content://com.tencent.mm.external.fileprovider/external/output.pdf
                        String path = uri.getPath();
                        // Every /external in the URI path is replaced with the external storage
                        // root, so /external/a/b.pdf becomes the storage root followed by
                        // /a/b.pdf.
                        path = path.replace("/external",
                            Environment.getExternalStorageDirectory()
                                .getAbsolutePath());
                        filePath = path;
                        path1 = filePath;
                    } else if (FILEPROVIDER_QQ_CONTENT_URI.equalsIgnoreCase(uri
                        .getAuthority())) {
                        String path = uri.getPath();
                        // For example, a URI path of /external_files/a/b.pdf yields /a/b.pdf.
                        path = path.replace("/external_files", "");
                        filePath = path;
                        path1 = filePath;
                    } else if ("com.syrotro.office.ui.FILE_PROVIDER".equalsIgnoreCase(uri.getAuthority())
                            && getIntent().getStringExtra("username") != null) {
                        // This branch applies only when a username extra is present. MDMUtils is
                        // initialised with the device id and sandbox path and given the user
                        // before decrypt is called on the path WeLinkUtil derives from the URI.
                        String deviceId = getIntent().getStringExtra("deviceID");
                        String huaweiSandboxPath = getIntent().getStringExtra("huawei_sandbox_path");
                        String username = getIntent().getStringExtra("username");
                        MDMUtils.init(this, deviceId, huaweiSandboxPath);
                        MDMUtils.restMDMUser(this, username);
                        String cipherPath = WeLinkUtil.fileProvideUriToPath(this, getIntent().getData());
                        filePath = MDMUtils.decrypt(cipherPath);
                        path1 = filePath;

                        // Registers the plain and cipher paths together with WeLinkUtil.
                        WeLinkUtil.getInstance().setFileInfo(filePath, cipherPath);

                    }
                    // An existing file at the derived path is used as is; the empty branch means
                    // no further work is needed.
                    if (path1 != null && new File(path1).exists()) {
                    } else {
                        // These preferences map a data URI string to the local path saved after an
                        // earlier copy, so reopening the same URI reuses that file instead of
                        // copying again.
                        String contentPath = sp.getString(getIntent()
                            .getDataString(), "");
                        File contentFile = new File(contentPath);
                        if (contentPath != null && contentFile.exists()) {
                            filePath = contentPath;
                        } else {
                            // Next fallback: the provider's _data column through getRealPath.
                            contentPath = getRealPath(uri);
                            if (contentPath != null
                                && new File(contentPath).exists()) {
                                filePath = contentPath;
                            } else {
                                // Last resort when no path exists on disk: read the content
                                // through the resolver and write a copy into the app cache.
                                ParcelFileDescriptor pfd = null;
                                try {
                                    pfd = getContentResolver()
                                        .openFileDescriptor(uri, "r");
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                if (pfd != null) {
                                    FileDescriptor fd = pfd.getFileDescriptor();
                                    InputStream input = new FileInputStream(fd);
                                    // The folder is named from the current time to the second, so
                                    // each open lands in its own folder unless two opens happen
                                    // within the same second.
                                    SimpleDateFormat formatter = new SimpleDateFormat(
                                        "yyyy_MM_dd_HH_mm_ss", Locale.CHINA);
                                    String folderName = AppDirs.cachePath
                                        + File.separator
                                        + formatter
                                        .format(new Date());
                                    File file = new File(folderName);
                                    File file2 = null;
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    // The copy's name starts as the last segment of the decoded
                                    // data URI.
                                    String fileName_decode = getIntent()
                                        .getDataString();
                                    fileName_decode = Uri.decode(fileName_decode);
                                    fileName_decode = fileName_decode
                                        .substring(fileName_decode
                                            .lastIndexOf("/") + 1);
                                    // A name without one of the listed office or PDF extensions is
                                    // replaced with the last segment of the _data column; an
                                    // IllegalArgumentException there keeps the URI-based name.
                                    if (!fileName_decode
                                        .toLowerCase()
                                        .matches(
                                            "^.*?\\.(doc|docx|xls|xlsx|ppt|pptx|pdf)$")) {
                                        String[] projection = {"_data"};
                                        Uri uri2 = getIntent().getData();
                                        Cursor cursor = getContentResolver()
                                            .query(uri2, projection, null,
                                                null, null);
                                        if (cursor != null) {
                                            cursor.moveToFirst();
                                            try {
                                                String column_indexString = cursor
                                                    .getString(0);
                                                fileName_decode = column_indexString
                                                    .substring(column_indexString
                                                        .lastIndexOf("/") + 1);
                                            } catch (IllegalArgumentException e) {
                                            } finally {
                                                cursor.close();
                                            }
                                        }
                                    }
                                    file2 = new File(folderName,
                                        fileName_decode);
                                    // fos stays null if the target file cannot be opened, and the
                                    // copy loop tests it, so in that case nothing is read.
                                    FileOutputStream fos = null;
                                    try {
                                        fos = new FileOutputStream(file2);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    int readLen = 0;
                                    // Copies 512 bytes at a time until read returns 0 or -1; a
                                    // failed write is logged and the loop carries on with the next
                                    // chunk.
                                    byte[] buffer = new byte[512];
                                    try {
                                        while (fos != null && (readLen = input.read(buffer)) > 0) {
                                            try {
                                                fos.write(buffer, 0, readLen);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (IOException e) {
                                        readLen = 0;
                                        e.printStackTrace();

                                    }
                                    try {
                                        if (fos != null) {
                                            fos.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        input.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // filePath now names the copy in the time-stamped cache
                                    // folder.
                                    filePath = folderName + File.separator + fileName_decode;
                                } else {
                                    // Without a descriptor, the target name comes from the
                                    // provider's _display_name column and the bytes from
                                    // openInputStream on the intent data.
                                    Cursor cursor = null;

                                    try {
                                        cursor = getContentResolver()
                                            .query(
                                                Uri.parse(filePath),
                                                new String[]{
                                                    "_id",
                                                    "_data",
                                                    "_display_name",
                                                    "_size"},
                                                null, null, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (cursor != null) {
                                        try {
                                            String name2 = "";
                                            int columnIndex3 = cursor
                                                .getColumnIndex("_display_name");
                                            // If several rows come back, the display name of the
                                            // last row is the one kept.
                                            while (cursor.moveToNext()) {
                                                name2 = cursor
                                                    .getString(columnIndex3);
                                            }
                                            // 只取文件名，避免显示名中的路径跳出目录
                                            if (name2 != null) {
                                                name2 = new File(name2).getName();
                                            }
                                            filePath = AppDirs.cachePath
                                                + "/"
                                                + name2;

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // When reading the name throws, a random name from
                                            // Email-0 to Email-9999 in the cache folder is used;
                                            // the same pattern applies below when the query gave
                                            // no cursor.
                                            filePath = AppDirs.cachePath
                                                + "/Email-"
                                                + (int) (Math.random() * 10000);
                                        } finally {
                                            cursor.close();
                                        }
                                    } else {
                                        filePath = AppDirs.cachePath + "/Email-"
                                            + (int) (Math.random() * 10000);
                                    }
                                    InputStream inputStream = null;
                                    FileOutputStream fos = null;
                                    try {
                                        inputStream = getContentResolver()
                                            .openInputStream(
                                                getIntent().getData());
                                        if (inputStream != null) {

                                            File file1 = new File(filePath);
                                            // An existing file with this name is deleted because
                                            // the output stream below appends; when none exists,
                                            // the cache folder is created if it is missing.
                                            if (file1.exists()) {
                                                file1.delete();
                                            } else {
                                                File file2 = new File(
                                                    AppDirs.cachePath);
                                                if (!file2.exists()) {
                                                    file2.mkdirs();
                                                }
                                            }

                                            int len = 0;
                                            // A first read of up to 10 bytes decides whether
                                            // anything is written, so an empty stream creates no
                                            // file; the rest is then copied 4096 bytes at a time
                                            // until read returns -1.
                                            byte[] b = new byte[10];
                                            if ((len = inputStream.read(b)) != -1) {
                                                // Opened in append mode, which is why any old file
                                                // with this name was removed above.
                                                fos = new FileOutputStream(
                                                    filePath, true);
                                                fos.write(b, 0, len);
                                                byte[] buffer = new byte[4096];
                                                while (true) {

                                                    len = inputStream
                                                        .read(buffer);
                                                    if (len != -1) {
                                                        fos.write(buffer, 0,
                                                            len);
                                                    } else {
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Both streams are closed here whether the copy finished
                                        // or threw, each close failure being logged on its own.
                                        if (inputStream != null) {
                                            try {
                                                inputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (fos != null) {
                                            try {
                                                fos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                                // Remembers the local path for this URI so the next open of it
                                // takes the preference lookup above; apply writes the change
                                // asynchronously.
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString(getIntent().getDataString(),
                                    filePath);
                                editor.apply();
                                // Asks the media scanner to index the new file; no completion
                                // callback is passed.
                                MediaScannerConnection
                                    .scanFile(
                                        this,
                                        new String[]{filePath},
                                        null, null);
                            }
                        }

                    }
                }
            } else if (filePath.startsWith("file://")) {
                filePath = filePath.substring(8);
                if (!filePath.startsWith("/")) {
                    StringBuffer buffer = new StringBuffer(filePath);
                    buffer.insert(0, "/");
                    filePath = buffer.toString();
                }
            }
            // The title comes from the last slash-separated segment; primary:a.pdf loses 8
            // characters and home:a.pdf loses 5, both giving a.pdf.
            String[] strings = filePath.split("/");
            fileName = strings[strings.length - 1];
            if (fileName.startsWith("primary:")) {
                fileName = fileName.substring(8);
            } else if (fileName.startsWith("home:")) {
                fileName = fileName.substring(5);
            }
        } else {
            // An empty or root path cannot name a file, so the user is told and initView is never
            // reached.
            if ("".equals(filePath) || "/".equals(filePath)) {
                ToastUtil.showShort(this.getResources().getString(R.string.yozo_ui_file_paht_error));
                return;
            }
            String[] strings = filePath.split("/");
            fileName = strings[strings.length - 1];

            if (fileName.startsWith("primary:")) {
                fileName = fileName.substring(8);
            } else if (fileName.startsWith("home:")) {
                fileName = fileName.substring(5);
            }
            isOutOpen = false;
        }
        // Reached for every outside open and for every in-app path that passed the check above.
        initView();
    }

    /**
     * Shows the loading dialog, binds the toolbar and tab views, starts loading filePath into the
     * viewer and fills in missing FileModel fields from the file on disk. The load is started
     * before sideView and the tab listeners are bound.
     */
    public void initView() {
        newDialog = new OpenPDFLoadingDialog(mContext, fileName);
        newDialog.setCancelable(false);
        newDialog.show();
        // Applies the activity's status bar style to the loading dialog so it matches the screen
        // behind it.
        ActivityStatusBarUtil.setupStatusBarStyle2(newDialog, 0);
        mTop = findViewById(R.id.yozo_ui_app_frame_title_wrap);
        TextView title = findViewById(R.id.tv_pdf_title_name);
        title.setText(fileName);
        mBottom = findViewById(R.id.bottom);
        // Read-only opens hide the bottom tab bar, so sharing, printing, file info and the side
        // panels are not offered.
        mBottom.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        backImg = findViewById(R.id.yozo_ui_toolbar_button_close);
        pageNumber = findViewById(R.id.yozo_pdf_page_number);
        backImg.setOnClickListener((view) -> {
            this.onBackPressed();
        });
        pdfView = findViewById(R.id.yozo_pdf_view);
        fileUri = Uri.parse("file://" + filePath);
        displayFromUri(fileUri, null);
        sideView = findViewById(R.id.yozo_pdf_side_view);
        RelativeLayout infoDetail = findViewById(R.id.tab_info);
        infoDetail.setOnClickListener(v -> {
            // The info dialog is built from fileModel and a File on the current filePath each time
            // the tab is tapped.
            final File file = new File(filePath);
            FIleInfoBottomDialog fIleInfoBottomDialog = new FIleInfoBottomDialog(fileModel,
                file, mContext, R.style.yozo_ui_BottomDialog);
            fIleInfoBottomDialog.setCanceledOnTouchOutside(true);
            fIleInfoBottomDialog.show();

        });
        thumbnailView = findViewById(R.id.tab_thumbnail);
        // With the panel showing thumbnails (sideMode not 1) a tap closes it, unselects the tab
        // and frees the thumbnail cache; with the bookmark panel showing it switches to
        // thumbnails; with the panel hidden it opens thumbnails.
        thumbnailView.setOnClickListener((view) -> {
            if (sideView.getVisibility() != View.GONE) {
                if (sideMode != 1) {
                    sideView.setVisibility(View.GONE);
                    thumbnailView.setSelected(false);
                    recycleMemory();
                    return;
                } else {
                    catelogueView.setSelected(false);
                }
            }
            thumbnailView.setSelected(true);
            sideMode = 0;
            showPreviewSide();
        });
        catelogueView = findViewById(R.id.tab_catelogue);
        // Same pattern as the thumbnail tab: a second tap closes the bookmark panel, and a tap
        // while thumbnails are showing switches to bookmarks.
        catelogueView.setOnClickListener((view) -> {
            if (sideView.getVisibility() != View.GONE) {
                if (sideMode != 0) {
                    sideView.setVisibility(View.GONE);
                    catelogueView.setSelected(false);
                    return;
                } else {
                    thumbnailView.setSelected(false);
                }
            }
            catelogueView.setSelected(true);
            sideMode = 1;
            showCatelogueSide();
        });
        RelativeLayout share = findViewById(R.id.tab_share);
        share.setOnClickListener((view) -> {
            // For files WeLinkUtil recognises, sharing is handed off by a share-ready broadcast
            // and the viewer closes instead of showing the share dialog.
            if (WeLinkUtil.isWeLinkFile(filePath)) {
                WeLinkUtil.sendWeLinkAndEncrypt(PDFPhoneActivity.this, filePath, "cn.wps.moffice.broadcast.ShareReady", false);
                closeApp();
                return;
            }

            // A missing or empty display path is filled with filePath because the share callbacks
            // pass getDisplayPath to the target app.
            if (this.fileModel != null && (this.fileModel.getDisplayPath() == null || this.fileModel.getDisplayPath().isEmpty())) {
                this.fileModel.setDisplayPath(filePath);
            }
            this.pdfBottomDialog = new PdfBottomDialog(this.mContext, this.fileModel, R.style.yozo_ui_BottomDialog);
            // The dialog reports the chosen target through the share callbacks further down.
            this.pdfBottomDialog.setFileShareClickListener((FileShareClickListener) this);
            this.pdfBottomDialog.setCancelable(true);
            this.pdfBottomDialog.show();
        });
        RelativeLayout print = findViewById(R.id.tab_print);
        print.setOnClickListener((view) -> {
            // Recognised files are handed off by a print-ready broadcast and the viewer closes, as
            // with sharing.
            if (WeLinkUtil.isWeLinkFile(filePath)) {
                WeLinkUtil.sendWeLinkAndEncrypt(PDFPhoneActivity.this, filePath, "cn.wps.moffice.broadcast.PrintReady", false);
                closeApp();
                return;
            }
            // Other files go to PrintHelper by local path.
            PrintHelper printHelper = new PrintHelper(mContext);
            printHelper.print(filePath, null);
        });

        // The four animations that showOrHideBar plays on the top and bottom bars.
        mAniViewTopIn = AnimationUtils.loadAnimation(this, R.anim.yozotxt_view_in_top);
        mAniViewTopOut = AnimationUtils.loadAnimation(this, R.anim.yozotxt_view_out_top);
        mAniViewBottomIn = AnimationUtils.loadAnimation(this, R.anim.yozotxt_view_in_bottom);
        mAniViewBottomOut = AnimationUtils.loadAnimation(this, R.anim.yozotxt_view_out_bottom);

        // Without an incoming model one is built from the file on disk; otherwise only a null
        // display path, time or size is filled, from the file's path, lastModified and length as
        // strings, so a 2048-byte file gets size "2048".
        if (this.fileModel == null) {
            this.fileModel = FileUtil.fileModelChangeFromFile(new File(filePath));

        } else {
            File pdfFile = new File(filePath);

            if (fileModel.getDisplayPath() == null) {
                this.fileModel.setDisplayPath(pdfFile.getPath());
            }

            if (fileModel.getTime() == null) {
                this.fileModel.setTime(pdfFile.lastModified() + "");
            }
            if (fileModel.getSize() == null) {
                this.fileModel.setSize(pdfFile.length() + "");
            }
        }
    }

    /**
     * Called once the document has opened. Hides the loading dialog, records a recent-open action
     * when there is a model and a real path, rebuilds the bookmark tree from the table of
     * contents, schedules the page counter to hide and sets needShowBar so the next scroll
     * callback does not hide the bars.
     */
    @Override
    public void loadComplete(int nbPages) {
        if (newDialog != null && newDialog.isShowing()) {
            newDialog.dismiss();
        }

        if (fileModel != null && filePath != null && !"/".equals(filePath)) {
            //添加最近打开文件记录
            fileModel.notifyOpenAction();
        }

        List<PdfDocument.Bookmark> bookmarks = pdfView.getTableOfContents();
        // Cleared and refilled when it already exists, created on the first load.
        if (this.catelogues != null) {
            this.catelogues.clear();
        } else {
            this.catelogues = new ArrayList<>();
        }
        bookmarkToCatelogues(this.catelogues, bookmarks, 1);
        onPageNumberDismiss();
        needShowBar = true;
    }

    /**
     * The close button, closeApp, password cancel and load errors all route here. Files WeLinkUtil
     * recognises get a closed broadcast carrying their close bundle, and the frame helper is
     * disconnected before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (WeLinkUtil.isWeLinkFile(filePath)) {
            Bundle bundle = WeLinkUtil.getCloseBundle(filePath);
            WeLinkUtil.sendBroadCastToWeLink(PDFPhoneActivity.this, "cn.wps.moffice.broadcast.AfterClosed", bundle);
        }

        if (frameHelper != null) {
            frameHelper.disconnect();
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stops the next scroll callback from hiding the bars.
        needShowBar = true;
    }

    /**
     * Sets the layout, opens the contentpath preferences, sets mContext and then runs initData,
     * which needs both. The frame helper is created after initData so it receives the resolved
     * filePath; when it invokes its callback, the task is finished and removed and the callback
     * returns true.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_activity_pdf);
        // Must exist before initData, which reads and writes it when resolving content URIs.
        sp = getSharedPreferences("contentpath", Context.MODE_PRIVATE);
        ActivityStatusBarUtil.setupStatusBarStyle2(PDFPhoneActivity.this, R.id.rl_pdf_title_container, false);

        mContext = this;
        this.initData();
        System.out.println(TAG + mActivityCode + ".onCreate , pid = " + android.os.Process.myPid() + ", task id = " + getTaskId());
        // 创建frame 相关param
        this.frameHelper = new MDIAppFrameHelper(this, mActivityCode, this.getTaskId(), filePath, true, () -> {
            // 如果底层UI关闭 移除当前task
            finishAndRemoveTask();
            return true;
        });

        // 通知UI运行
        this.frameHelper.connect();
    }

    /**
     * Disconnects the frame helper, which onBackPressed may already have done, and cancels the
     * share dialog if one was ever created so it is not left on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (frameHelper != null) {
            frameHelper.disconnect();
        }

        if (pdfBottomDialog != null) {
            pdfBottomDialog.cancel();
        }

        super.onDestroy();
    }

    /**
     * Called by the share dialog: marks the model as local, shows a wait dialog and, when the app
     * with this package is installed, dismisses the dialog and passes the model's display path to
     * it. When the app is missing, the wait dialog is simply dismissed and nothing is shared.
     */
    @Override
    public void onDingShare(FileModel fileModel) {
        fileModel.setCloud(false);
        WaitShowDialog waitDialog = new WaitShowDialog(mContext, mContext.getString(R.string.yozo_ui_in_load));
        waitDialog.show();
        String packageName = "com.alibaba.android.rimet";
        boolean isAppInstalled = FileSystemShare.isAppInstalled(mContext, packageName);
        if (isAppInstalled) {
            if (!fileModel.isCloud()) {
                waitDialog.dismiss();
                FileSystemShare.shareFile(mContext, fileModel.getDisplayPath(), packageName);
            }
        } else {
            waitDialog.dismiss();
        }
    }

    /**
     * Same flow as onDingShare, targeting the email app package named here.
     */
    @Override
    public void onEmailShare(FileModel fileModel) {
        fileModel.setCloud(false);
        WaitShowDialog waitDialog = new WaitShowDialog(mContext, mContext.getString(R.string.yozo_ui_in_load));
        waitDialog.show();
        String packageName = "com.android.email";
        boolean isAppInstalled = FileSystemShare.isAppInstalled(mContext, packageName);
        if (isAppInstalled) {
            if (!fileModel.isCloud()) {
                waitDialog.dismiss();
                FileSystemShare.shareFile(mContext, fileModel.getDisplayPath(), packageName);
            }
        } else {
            waitDialog.dismiss();
        }
    }

    /**
     * A password error hides the loading dialog's contents without dismissing it and opens the
     * password prompt, adding a retry toast once a password has already been tried. Any other
     * error shows a failure toast, closes whichever dialogs are showing and leaves through
     * onBackPressed.
     */
    @Override
    public void onError(Throwable t) {
        if (t instanceof PdfPasswordException) {
            if (needPasswordToast) {
                Toast.makeText(this, this.getString(R.string.yozo_pdf_open_again), Toast.LENGTH_SHORT).show();
            }
            if (newDialog != null) {
                if (newDialog.isShowing()) {
                    newDialog.hideAll();
                }
            }
            showPwdInputDialog();
        } else {
            Toast.makeText(this, this.getString(R.string.yozo_pdf_open_failed), Toast.LENGTH_SHORT).show();
            if (passwordDialog != null) {
                if (passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                }
            }
            if (newDialog != null) {
                if (newDialog.isShowing()) {
                    newDialog.dismiss();
                }
            }
            onBackPressed();
        }
    }

    /**
     * Stops any fling first so scroll momentum does not carry the viewer away from the page the
     * thumbnail asked for.
     */
    @Override
    public void onGridItemClick(int page) {
        pdfView.stopFling();
        pdfView.jumpTo(page);
    }

    /**
     * Shows the counter 1-based, so page index 0 of 12 reads 1/12, and keeps the thumbnail grid's
     * marked page in step while that grid is showing.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        String pageTitle = (page + 1) + "/" + pageCount;
        pageNumber.setText(pageTitle);
        if (pageNumber.getVisibility() != View.VISIBLE) {
            pageNumber.setVisibility(View.VISIBLE);
        }
        if (sideView.getVisibility() == View.VISIBLE) {
            // The id lookup tells the thumbnail grid apart from the bookmark list, which shares
            // the same container.
            if (sideView.findViewById(R.id.pdf_phone_prev) != null) {
                ((GridAdapterPhone) ((RecyclerView) sideView.findViewById(R.id.pdf_phone_prev)).getAdapter()).setNowPage(page);
            }
        }
    }

    /**
     * Hides the page counter 2000 ms after the viewer signals it may go. Each call posts on a new
     * Handler, so earlier posts still run, and a counter shown again within that time is hidden by
     * the earlier post.
     */
    @Override
    public void onPageNumberDismiss() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (pageNumber.getVisibility() != View.GONE) {
                pageNumber.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Updates the counter as onPageChanged does, using the viewer's page count. When needShowBar
     * is set, this call only clears it; each later scroll hides bars that are showing.
     */
    @Override
    public void onPageScrolled(int page, float positionOffset) {
        String pageTitle = (page + 1) + "/" + pdfView.getPageCount();
        pageNumber.setText(pageTitle);
        if (pageNumber.getVisibility() != View.VISIBLE) {
            pageNumber.setVisibility(View.VISIBLE);
        }
        if (!needShowBar && mTop.getVisibility() == View.VISIBLE) {
            showOrHideBar(false);
        }
        needShowBar = false;

    }

    /**
     * Paired with onResume so WriteActionLog sees both ends of each visible period.
     */
    @Override
    protected void onPause() {
        super.onPause();
        WriteActionLog.onPause(this);
    }

    /**
     * Same flow as onDingShare, targeting the app package named here.
     */
    @Override
    public void onQQShare(FileModel fileModel) {
        fileModel.setCloud(false);
        WaitShowDialog waitDialog = new WaitShowDialog(mContext, mContext.getString(R.string.yozo_ui_in_load));
        waitDialog.show();
        String packageName = "com.tencent.mobileqq";
        boolean isAppInstalled = FileSystemShare.isAppInstalled(mContext, packageName);
        if (isAppInstalled) {
            if (!fileModel.isCloud()) {
                waitDialog.dismiss();
                FileSystemShare.shareFile(mContext, fileModel.getDisplayPath(), packageName);
            }
        } else {
            waitDialog.dismiss();
        }
    }

    /**
     * Paired with onPause for WriteActionLog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        WriteActionLog.onResume(this);
    }

    /**
     * Jumps to the page index that bookmarkToCatelogues copied from the bookmark, stopping any
     * fling first.
     */
    @Override
    public void onSelectTreeNode(TreeNodeData data) {
        pdfView.stopFling();
        pdfView.jumpTo(data.getPageNum());
    }

    /**
     * 点击时切换顶部和底部栏的显示
     */
    @Override
    public boolean onTap(MotionEvent e) {
        if (mTop.getVisibility() == View.GONE) {
            showOrHideBar(true);
        } else {
            showOrHideBar(false);
        }
        // Returning true tells the viewer the tap was handled.
        return true;
    }

    /**
     * Same flow as onDingShare, targeting the app package named here.
     */
    @Override
    public void onWechatShare(FileModel fileModel) {
        fileModel.setCloud(false);
        WaitShowDialog waitDialog = new WaitShowDialog(mContext, mContext.getString(R.string.yozo_ui_in_load));
        waitDialog.show();
        String packageName = "com.tencent.mm";
        boolean isAppInstalled = FileSystemShare.isAppInstalled(mContext, packageName);
        if (isAppInstalled) {
            if (!fileModel.isCloud()) {
                waitDialog.dismiss();
                FileSystemShare.shareFile(mContext, fileModel.getDisplayPath(), packageName);
            }
        } else {
            waitDialog.dismiss();
        }
    }

    /**
     * Plays the in or out animation on both bars, sets their visibility and moves them on or off
     * screen by their own height, so a bottom bar 120 pixels tall is shifted down 120 and the top
     * bar up by its height. Every call clears needShowBar.
     */
    public void showOrHideBar(boolean isShow) {
        if (isShow) {
            mBottom.startAnimation(mAniViewBottomIn);
            mBottom.setVisibility(View.VISIBLE);
            mBottom.setTranslationY(0f);
            mTop.startAnimation(mAniViewTopIn);
            mTop.setVisibility(View.VISIBLE);
            mTop.setTranslationY(0f);
        } else {
            mBottom.startAnimation(mAniViewBottomOut);
            mBottom.setVisibility(View.GONE);
            mBottom.setTranslationY(mBottom.getHeight());
            mTop.startAnimation(mAniViewTopOut);
            mTop.setVisibility(View.GONE);
            mTop.setTranslationY(-mTop.getHeight());
        }
        needShowBar = false;
    }

    /**
     * Null until initView loads them; showOrHideBar needs them set.
     */
    private Animation mAniViewTopIn = null;
    private Animation mAniViewTopOut = null;
    private Animation mAniViewBottomIn = null;
    private Animation mAniViewBottomOut = null;

    /**
     * Builds a new password dialog on every call. OK sets needPasswordToast, so a second failure
     * shows the retry toast, and reloads the same fileUri with the entered password; cancel leaves
     * through onBackPressed. The dialog shows the model's display path, so fileModel must have
     * been set by initView.
     */
    public void showPwdInputDialog() {
        passwordDialog = new NewPasswordDialog(PDFPhoneActivity.this, new NewPasswordDialog.InputPasswordListener() {
            @Override
            public void okClicked(String password) {
                needPasswordToast = true;
                displayFromUri(fileUri, password);
            }

            @Override
            public void cancelClicked() {
                onBackPressed();
            }

            @Override
            public void readOnlyClicked() {
            }
        }, 0, fileModel.getDisplayPath());
        passwordDialog.show();
    }
}
