/*
 * Keeps a breadcrumb row of clickable folder names in step with a NavigateFolder's folder path
 * list. Each public setter picks a root label and hands off to setFolderDirChangedCallback, which
 * draws the row at once and then redraws it on every kind of change to getFolderDir(). Each redraw
 * clears the layout and rebuilds it from scratch: an optional back entry, the root entry, then one
 * entry per folder in the path. Taps call navigateFolder(index), with -1 for the back entry, 0 for
 * the root and i for the i-th item shown after it.
 */
package com.syrotro.office.phone.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.vm.NavigateFolder;
import com.syrotro.office.home.widget.AutoLinefeedLayout;
import com.syrotro.office.phone.R;

import java.util.ArrayList;
import java.util.List;

public class NavigateFolderHelper {
    /**
     * Only this setter passes a back label, so only the common-folder row starts with an entry
     * that navigates to index -1. Its root label is the folder's own name rather than a resource
     * string.
     */
    public static void setCommonFolderChangedCallback(AutoLinefeedLayout layout, final NavigateFolder navigateFolder, CommonFolderInfo commonFolderInfo) {

        String rootTitle = commonFolderInfo.getName();
        String backTitle = layout.getContext().getString(R.string.yozo_ui_openinfo_common);
        setFolderDirChangedCallback(layout, navigateFolder, rootTitle, layout.getContext(), backTitle);
    }

    public static void setCouldChangedCallback(AutoLinefeedLayout layout, final NavigateFolder navigateFolder) {
        String rootTitle = layout.getContext().getString(R.string.yozo_ui_cloudfile);
        setFolderDirChangedCallback(layout, navigateFolder, rootTitle, layout.getContext(), null);

    }

    /**
     * This method and setRootFolderChangedCallback use the same root string, as do
     * setDeviceChangedWithExtCallback and setMainDeviceChangedCallback; each pair differs only in
     * name.
     */
    public static void setDeviceChangedCallback(AutoLinefeedLayout layout, final NavigateFolder navigateFolder) {
        String rootTitle = layout.getContext().getString(R.string.yozo_ui_path_device_pre);
        setFolderDirChangedCallback(layout, navigateFolder, rootTitle, layout.getContext(), null);
    }

    public static void setDeviceChangedWithExtCallback(AutoLinefeedLayout layout, final NavigateFolder navigateFolder) {
        String rootTitle = layout.getContext().getString(R.string.yozo_ui_path_browse);
        setFolderDirChangedCallback(layout, navigateFolder, rootTitle, layout.getContext(), null);
    }

    private static void setFolderDirChangedCallback(AutoLinefeedLayout layout, final NavigateFolder navigateFolder,
                                                    String rootTitle, Context context, @Nullable String backTitle
    ) {
        // Drawing before registering shows the current path at once, because the callback fires
        // only on later changes. Each call adds a new callback to the list, and none is removed
        // here.
        updateAutoLinefeedLayout(layout, navigateFolder, rootTitle, context, backTitle);
        navigateFolder.getFolderDir().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<FileModel>>() {
            @Override
            public void onChanged(ObservableList<FileModel> fileModels) {
                updateAutoLinefeedLayout(layout, navigateFolder, rootTitle, context, backTitle);
            }

            @Override
            public void onItemRangeChanged(ObservableList<FileModel> fileModels, int positionStart, int itemCount) {
                updateAutoLinefeedLayout(layout, navigateFolder, rootTitle, context, backTitle);
            }

            @Override
            public void onItemRangeInserted(ObservableList<FileModel> fileModels, int positionStart, int itemCount) {
                updateAutoLinefeedLayout(layout, navigateFolder, rootTitle, context, backTitle);
            }

            @Override
            public void onItemRangeMoved(ObservableList<FileModel> fileModels, int fromPosition, int toPosition, int itemCount) {
                updateAutoLinefeedLayout(layout, navigateFolder, rootTitle, context, backTitle);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<FileModel> fileModels, int positionStart, int itemCount) {
                updateAutoLinefeedLayout(layout, navigateFolder, rootTitle, context, backTitle);
            }
        });
    }

    public static void setMainDeviceChangedCallback(AutoLinefeedLayout layout, final NavigateFolder navigateFolder) {
        String rootTitle = layout.getContext().getString(R.string.yozo_ui_path_browse);
        setFolderDirChangedCallback(layout, navigateFolder, rootTitle, layout.getContext(), null);
    }

    public static void setRootFolderChangedCallback(AutoLinefeedLayout layout, final NavigateFolder navigateFolder) {
        String rootTitle = layout.getContext().getString(R.string.yozo_ui_path_device_pre);
        setFolderDirChangedCallback(layout, navigateFolder, rootTitle, layout.getContext(), null);
    }

    public static void setSdcardFolderChangedCallback(AutoLinefeedLayout layout, final NavigateFolder navigateFolder) {
        String rootTitle = layout.getContext().getString(R.string.yozo_ui_path_pre_sdcard);
        setFolderDirChangedCallback(layout, navigateFolder, rootTitle, layout.getContext(), null);
    }




    /**
     * Worked example: folder dir [A, B], root R and back label X give four entries "X > ", "R > ",
     * "A > " and "B", whose taps pass -1, 0, 1 and 2. With an empty dir and no back label the row
     * is just "R", with no separator.
     */
    private static void updateAutoLinefeedLayout(AutoLinefeedLayout layout, final NavigateFolder navigateFolder, String rootTitle, Context context, @Nullable String backTitle) {
        // Clearing first keeps redraws from stacking duplicate entries, since each redraw adds
        // every entry anew.
        layout.removeAllFolders();
        List<FileModel> showModels = new ArrayList<>();
        //根路径
        FileModel rootTitleModel = new FileModel();
        rootTitleModel.setName(rootTitle);
        showModels.add(rootTitleModel);
        showModels.addAll(navigateFolder.getFolderDir());

        Loger.i("showModels:" + showModels.size());
        Loger.i("backTitle:" + backTitle);
        Loger.i("rootTitle:" + rootTitle);


        // TextUtils.isEmpty treats both null and an empty string as absent, so every setter that
        // passes null gets no back entry.
        if (!TextUtils.isEmpty(backTitle)) {
            TextView backTv = new TextView(context);
            backTv.setTextSize(12);
            // The back entry always carries the separator because the root entry always follows
            // it.
            backTv.setText(backTitle + " > ");
            backTv.setTextColor(context.getResources().getColor(R.color.yozo_ui_text_gray_sort));
            backTv.setOnClickListener(v -> {
                navigateFolder.navigateFolder(-1);
            });
            backTv.setPadding(3, 3, 3, 3);
            backTv.setGravity(Gravity.CENTER);
            layout.addFolder(backTv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < showModels.size(); i++) {
            FileModel fileModel = showModels.get(i);
            // Only the final entry omits the " > " separator.
            boolean isLast = i == showModels.size() - 1;

            TextView folderName = new TextView(context);
            folderName.setTextSize(12);
            String title = isLast ? fileModel.getName() : (fileModel.getName() + " > ");
            folderName.setText(title);
            folderName.setTextColor(context.getResources().getColor(R.color.yozo_ui_text_gray_sort));
            // Copied into a final local so each lambda captures its own position; Java does not
            // let a lambda capture the changing loop variable.
            final int index = i;
            folderName.setOnClickListener(v -> {
                navigateFolder.navigateFolder(index);
            });
            folderName.setPadding(3, 3, 3, 3);
            folderName.setGravity(Gravity.CENTER);
            layout.addFolder(folderName, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // scrollToEnd runs after all entries are added, so it acts on the full row.
        layout.invalidate();
        layout.scrollToEnd();
        Loger.i("layout:" + layout.getChildCount());
    }

}
