/*
 * Shared state for the template management activity and its pages: collected and downloaded lists,
 * update flags, edit mode and the current management type. The constructor seeds every LiveData,
 * so observers never get null from the start.
 */
package com.syrotro.office_template.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.birdge.callback.UnPeekLiveData;
import com.syrotro.office_template.data.model.ManageEntity;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class TpManageAcVM extends ViewModel {

    /**
     * Create clicks are sent as Bundles; a PublishSubject only delivers to subscribers present
     * when an item is emitted and replays nothing.
     */
    public final PublishSubject<Bundle> createClicks = PublishSubject.create();

    public final MutableLiveData<List<ManageEntity>> phoneCollectTps = new MutableLiveData<>();

    public final MutableLiveData<List<ManageEntity>> phoneDownloadTps = new MutableLiveData<>();

    public final UnPeekLiveData<Boolean> collectUpdate = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> downloadUpdate = new UnPeekLiveData<>();

    public final UnPeekLiveData<Integer> curManageType = new UnPeekLiveData<>();

    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>();

    public TpManageAcVM() {

        collectUpdate.setValue(false);
        downloadUpdate.setValue(false);
        editMode.setValue(false);
        // The management type starts at 2.
        curManageType.setValue(2);
        // Empty lists rather than null, so consumers can read them without null checks.
        phoneCollectTps.setValue(new ArrayList<>());
        phoneDownloadTps.setValue(new ArrayList<>());
    }
}
