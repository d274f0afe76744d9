/*
 * Builds a clickable breadcrumb bar in an AutoLinefeedLayout from a NavigateFolder's folder list.
 * Each public entry point chooses a root label, an optional root path and an optional leading
 * label, and the private setter draws the bar once. It then registers a list callback that redraws
 * the whole bar on any change to the list. A redraw clears the layout, puts a made-up root entry
 * before the real folders and wires each label to navigateFolder with its index; the leading label
 * uses -1. Each call adds another callback, and none is removed here.
 */
package com.syrotro.office.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.FileUtil;
import com.syrotro.office.home.R;
import com.syrotro.office.home.vm.NavigateFolder;
import com.syrotro.office.home.widget.AutoLinefeedLayout;

import java.util.ArrayList;
import java.util.List;

public class NavigateFolderHelper {
    public static void setCommonFolderChangedCallback(AutoLinefeedLayout autoLinefeedLayout,
                                                      NavigateFolder navigateFolder, CommonFolderInfo commonFolderInfo) {
        // The root label and path come from the CommonFolderInfo, and the leading label is the
        // "common" string.
        setFolderDirChangedCallback(autoLinefeedLayout, navigateFolder, commonFolderInfo.getName(), commonFolderInfo.getPath(),
                autoLinefeedLayout.getContext(), autoLinefeedLayout.getContext().getString(R.string.yozo_ui_openinfo_common));
    }

    public static void setCouldChangedCallback(AutoLinefeedLayout autoLinefeedLayout, NavigateFolder navigateFolder) {
        // Only a root label is given: no root path and no leading label.
        setFolderDirChangedCallback(autoLinefeedLayout, navigateFolder, autoLinefeedLayout.getContext().getString(R.string.yozo_ui_cloudfile), null,
                autoLinefeedLayout.getContext(), null);
    }

    public static void setDeviceChangedCallback(AutoLinefeedLayout autoLinefeedLayout, NavigateFolder navigateFolder) {
        setFolderDirChangedCallback(autoLinefeedLayout, navigateFolder, autoLinefeedLayout.getContext().getString(R.string.yozo_ui_path_device_pre), null,
                autoLinefeedLayout.getContext(), null);
    }

    /**
     * Draws right away so the bar matches the current list before any change event. The callback
     * captures these arguments for every later redraw.
     */
    private static void setFolderDirChangedCallback(AutoLinefeedLayout autoLinefeedLayout, NavigateFolder navigateFolder,
                                                    String name, @Nullable String path, Context context, @Nullable String sror) {
        updateAutoLinefeedLayout(autoLinefeedLayout, navigateFolder, name, path, context, sror);
        // All five change kinds rebuild the whole bar, ignoring the positions and counts they
        // report.
        navigateFolder.getFolderDir().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<FileModel>>() {
            @Override
            public void onChanged(ObservableList<FileModel> sender) {
                updateAutoLinefeedLayout(autoLinefeedLayout, navigateFolder, name, path, context, sror);
            }

            @Override
            public void onItemRangeChanged(ObservableList<FileModel> sender, int positionStart, int itemCount) {
                updateAutoLinefeedLayout(autoLinefeedLayout, navigateFolder, name, path, context, sror);
            }

            @Override
            public void onItemRangeInserted(ObservableList<FileModel> sender, int positionStart, int itemCount) {
                updateAutoLinefeedLayout(autoLinefeedLayout, navigateFolder, name, path, context, sror);
            }

            @Override
            public void onItemRangeMoved(ObservableList<FileModel> sender, int fromPosition, int toPosition, int itemCount) {
                updateAutoLinefeedLayout(autoLinefeedLayout, navigateFolder, name, path, context, sror);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<FileModel> sender, int positionStart, int itemCount) {
                updateAutoLinefeedLayout(autoLinefeedLayout, navigateFolder, name, path, context, sror);
            }
        });
    }

    public static void setMainCouldChangedCallback(AutoLinefeedLayout autoLinefeedLayout, NavigateFolder navigateFolder) {
        Context context = autoLinefeedLayout.getContext();
        // Same as setCouldChangedCallback, plus a leading "browse" label that navigates to -1.
        setFolderDirChangedCallback(autoLinefeedLayout, navigateFolder, autoLinefeedLayout.getContext().getString(R.string.yozo_ui_cloudfile), null,
                autoLinefeedLayout.getContext(), context.getString(R.string.yozo_ui_path_browse));
    }

    public static void setMainDeviceChangedCallback(AutoLinefeedLayout autoLinefeedLayout, NavigateFolder navigateFolder) {
        Context context = autoLinefeedLayout.getContext();
        setFolderDirChangedCallback(autoLinefeedLayout, navigateFolder, context.getString(R.string.yozo_ui_path_device), null,
                context, context.getString(R.string.yozo_ui_path_browse));
    }

    public static void setRootFolderChangedCallback(AutoLinefeedLayout autoLinefeedLayout, NavigateFolder navigateFolder) {
        // A literal label is used here instead of a string resource.
        setFolderDirChangedCallback(autoLinefeedLayout, navigateFolder, "Storage > Phone", null,
                autoLinefeedLayout.getContext(), null);
    }

    private static void updateAutoLinefeedLayout(AutoLinefeedLayout autoLinefeedLayout,
                                                 NavigateFolder navigateFolder, String name, @Nullable String path, Context context, @Nullable String sror) {
        // Clearing first keeps repeated redraws from stacking labels.
        autoLinefeedLayout.removeAllFolders();

        List<FileModel> folders = new ArrayList<>();
        // The made-up root entry takes index 0, so the real folder at list position n is clicked
        // as n+1. For example, folders [A, B] become [root, A, B], showing "root > ", "A > ", "B",
        // and tapping A calls navigateFolder(1).
        FileModel rootModel = new FileModel();
        rootModel.setName(name);
        // The path is set only when it is non-empty; otherwise the root model keeps its default
        // display path, which feeds the content description below.
        if (!TextUtils.isEmpty(path)) {
            rootModel.setDisplayPath(path);
        }
        folders.add(rootModel);
        folders.addAll(navigateFolder.getFolderDir());

        // The leading label gets a trailing " > ", comes before the root entry and navigates to
        // -1.
        if (!TextUtils.isEmpty(sror)) {
            TextView srorTv = new TextView(context);
            srorTv.setText(sror + " > ");
            autoLinefeedLayout.addDeskFolder(srorTv, v -> navigateFolder.navigateFolder(-1));
        }

        int deskFolderCount = folders.size();
        for (int i = 0; i < deskFolderCount; i++) {
            boolean isLast = i == deskFolderCount - 1;
            FileModel fileTreeDTO = folders.get(i);
            TextView textView = new TextView(context);
            // Only the last label, the current folder, has no " > " separator after it.
            textView.setText(isLast ? fileTreeDTO.getName() : fileTreeDTO.getName() + " > ");
            textView.setContentDescription(FileUtil.getFilePathText(fileTreeDTO, textView.getContext()
                    .getString(R.string.yozo_ui_home_cloud)));
            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            autoLinefeedLayout.addDeskFolder(textView, v -> navigateFolder.navigateFolder(finalI));
        }

        autoLinefeedLayout.invalidate();
        // Scrolling to the end keeps the current, last folder in view when the bar wraps or
        // overflows.
        autoLinefeedLayout.scrollToEnd();
    }
}
