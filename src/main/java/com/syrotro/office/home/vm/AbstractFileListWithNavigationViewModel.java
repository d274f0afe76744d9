/*
 * Adds per-folder-depth scroll memory to a file list view model. The scroll listener records the
 * top visible item's position and offset under the current depth, getFolderDir().size().
 * restoreRecyclerViewScroll trims deeper depths and scrolls back to the point saved for the
 * current depth. Saving is turned off by disableSaveFolderDirScroll until the next restore, and
 * the folder observers open a folder when an openLocalFolder or openCloudFolder event carries a
 * FileModel.
 */
package com.syrotro.office.home.vm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.model.FileModel;

import java.util.HashMap;

/**
 * 包含文件夹导航的 ViewModel
 */
public abstract class AbstractFileListWithNavigationViewModel extends AbstractFileListViewModel implements NavigateFolder {
    AbstractFileListWithNavigationViewModel() {
    }

    /**
     * Adapter position of the top visible item and its view top in pixels.
     */
    public class SavedPoint {
        int lastOffset = 0;
        int lastPosition = 0;
    }

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, SavedPoint> hashMap = new HashMap<>();
    private boolean enableSave = true;
    private SavedPoint currentY = new SavedPoint();

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View topView = layoutManager.getChildAt(0);
            if (topView != null) {
                int lastOffset = topView.getTop();
                int lastDataPositon = layoutManager.getPosition(topView);

                // currentY is one shared object that is stored in the map and then mutated. Later
                // scrolls at the same depth update the saved entry in place.
                currentY.lastOffset = lastOffset;
                currentY.lastPosition = lastDataPositon;
            }
            saveFolderDirScrollY(currentY);
        }
    };

    private void enableSaveFolderDirScroll() {
        enableSave = true;
    }

    /**
     * Swaps in a fresh SavedPoint so the entry already stored for the previous depth is no longer
     * mutated by further scrolls.
     */
    void disableSaveFolderDirScroll() {
        enableSave = false;
        currentY = new SavedPoint();
    }

    public RecyclerView.OnScrollListener getScrollHookListener() {
        return scrollListener;
    }

    private SavedPoint getSavedScrollY() {
        int folderDir = getFolderDir().size();
        // Drops entries for depths deeper than the current one, down from 16, so returning to a
        // deeper folder later starts at the top; keys above 16 are not removed.
        for (int i = 16; i > folderDir; i--) {
            hashMap.remove(i);
        }


        SavedPoint targetY = hashMap.get(folderDir);
        return targetY == null ? new SavedPoint() : targetY;
    }

    private void saveFolderDirScrollY(SavedPoint savedPoint) {
        if (!enableSave) {
            return;
        }
        int folderDir = getFolderDir().size();
        hashMap.put(folderDir, savedPoint);
    }

    /**
     * Always reports a non-empty source, whatever the loaded list holds.
     */
    @Override
    public boolean isSourceEmpty() {
        return false;
    }

    public void observeLocalFolder(@NonNull LifecycleOwner owner) {
        super.observe(owner);
        // Adds a second observer on each call alongside observe's, and this one is not removed on
        // repeat calls.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(owner, asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.openLocalFolder) {
                Bundle bundle = asynTaskInfo.getBundle();
                FileModel file = (FileModel) bundle.getSerializable(FileModel.class.getName());
                open(file);
            }
        });
    }

    public void observeRemoteFolder(@NonNull LifecycleOwner owner) {
        super.observe(owner);
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(owner, asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.openCloudFolder) {
                Bundle bundle = asynTaskInfo.getBundle();
                FileModel file = (FileModel) bundle.getSerializable(FileModel.class.getName());
                open(file);
            }
        });

    }

    public void restoreRecyclerViewScroll(RecyclerView recyclerView) {
        // The saved point is read before saving is re-enabled, so the first scroll events from the
        // restore do not overwrite it with another object.
        SavedPoint targetY = getSavedScrollY();
        enableSaveFolderDirScroll();
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(targetY.lastPosition, targetY.lastOffset);
    }
}
