/*
 * Holds one template's preview state, with the repository writing results into the LiveData fields
 * passed to it. queryTp fills tp, download, collection and onLine; downloadTp, createTp and
 * deleteTp update tp, download and downloadProgress. creatingTp tells the observer whether a tp
 * update should create a document. fitScreen derives the layout widths from the screen width.
 */
package com.syrotro.office_template.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.birdge.callback.UnPeekLiveData;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.data.TpRepository;

public class TpPreviewVM extends ViewModel {

    private final TpRepository repo = TpRepository.newInstance();
    public final MutableLiveData<Boolean> onLine = new MutableLiveData<>();
    private final String tpId;
    public final MutableLiveData<TP> tp = new MutableLiveData<>();
    /**
     * True only from applyTemplate until cancelDownload; the constructor seeds it false so it can
     * be read without a null check.
     */
    public final MutableLiveData<Boolean> creatingTp = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> collection = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> download = new UnPeekLiveData<>();
    /**
     * Not seeded, so it has no value until the repository reports progress.
     */
    public final UnPeekLiveData<Integer> downloadProgress = new UnPeekLiveData<>();
    public final ObservableField<Drawable> downloadDrawable = new ObservableField<>();
    public final MutableLiveData<Integer> tpContentWidth = new MutableLiveData<>();
    public final ObservableInt tpCtrlTabWidth = new ObservableInt();
    public final int localFileType;

    public TpPreviewVM(String tpId, int localFileType) {

        collection.setValue(false);
        onLine.setValue(true);
        this.tpId = tpId;
        this.localFileType = localFileType;
        creatingTp.setValue(false);
    }

    public void applyTemplate() {

        // Set before the repository call so that the tp update it produces is already treated as
        // part of creation.
        creatingTp.setValue(true);
        repo.createTp(tp, downloadProgress, download);
    }

    public void cancelDownload() {

        creatingTp.setValue(false);
        repo.cancelDownload();
    }

    public void collect() {

        repo.collectTp(collection, tpId);
    }


    public void deleteTp() {

        repo.deleteTp(download, tp.getValue());
    }

    public void downloadTp() {

        repo.downloadTp(tp, downloadProgress, download);
    }

    public void fitScreen(int screenWidth) {

        // Both widths scale from a 1280-pixel reference; a 1920 screen gives 1920 * 540 / 1280 =
        // 810 for the content and 1920 * 275 / 1280 = 412 for the tab (412.5 truncated).
        // Multiplying before dividing keeps the integer result exact to the pixel.
        tpContentWidth.setValue((screenWidth * 540) / 1280);
        tpCtrlTabWidth.set((screenWidth * 275) / 1280);
    }

    public void queryTp() {

        repo.queryTp(tp, download, collection, tpId, onLine);
    }
}
