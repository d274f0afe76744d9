/*
 * Holds the export screen's state: picsLiveData receives the images rendered by OfficePicsRepo,
 * and selectedPicsLiveData holds the chosen subset that save and share pass to their use cases.
 * Both LiveData objects and both use cases are created on first use. getPicsLiveData must run
 * before loadPics, because loadPics passes the field itself rather than the getter's result.
 */
package com.syrotro.export_picture.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.usecase.UseCase;
import com.syrotro.architecture.usecase.UseCaseHandler;
import com.syrotro.export_picture.PicItem;
import com.syrotro.export_picture.data.OfficePicsRepo;
import com.syrotro.export_picture.usecase.SaveUseCase;
import com.syrotro.export_picture.usecase.ShareUseCase;
import com.syrotro.io.model.AppInfo;
import com.syrotro.utils.ToastUtil;

import emo.main.OfficeBaseApplication;

import java.util.List;

public class ExportPictureViewModel extends ViewModel {

    private OfficePicsRepo repo;

    private MutableLiveData<List<PicItem>> picsLiveData;
    private MutableLiveData<List<PicItem>> selectedPicsLiveData;

    private SaveUseCase saveUseCase;
    private ShareUseCase shareUseCase;


    public ExportPictureViewModel() {
        repo = new OfficePicsRepo();
    }

    private SaveUseCase getSaveUseCase() {
        if (saveUseCase == null) {
            saveUseCase = new SaveUseCase();
        }
        return saveUseCase;
    }

    private ShareUseCase getShareUseCase() {
        if (shareUseCase == null) {
            shareUseCase = new ShareUseCase();
        }
        return shareUseCase;
    }

    public MutableLiveData<List<PicItem>> getPicsLiveData() {
        if (picsLiveData == null) {
            picsLiveData = new MutableLiveData<>();
        }

        return picsLiveData;
    }

    public MutableLiveData<List<PicItem>> getSelectedPicsLiveData() {

        if (selectedPicsLiveData == null) {
            selectedPicsLiveData = new MutableLiveData<>();
        }

        return selectedPicsLiveData;
    }

    public void loadPics(boolean isSaveCurrentSheet) {
        // 调用数据层
        repo.getPics(picsLiveData, isSaveCurrentSheet);
    }


    /**
     * Passes the current selected list to SaveUseCase through UseCaseHandler; the list is null if
     * nothing was ever set. On success a toast shows a string resource followed by the saved path;
     * onError does nothing.
     */
    public void save() {
        UseCaseHandler.getInstance().execute(getSaveUseCase(),
                new SaveUseCase.RequestValues(getSelectedPicsLiveData().getValue()), new UseCase.UseCaseCallback<SaveUseCase.ResponseValue>() {
                    @Override
                    public void onSuccess(SaveUseCase.ResponseValue response) {
                        ToastUtil.showShort(OfficeBaseApplication.getInstance()
                                .getString(com.syrotro.office.home.ui.R.string.yozo_long_picture_save_image_success) + response.getPath());
                    }


                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Takes the same selected list plus the chosen app; with a null callback, neither a result nor
     * an error comes back to this class.
     */
    public void share(AppInfo appInfo) {
        UseCaseHandler.getInstance().execute(getShareUseCase(),
                new ShareUseCase.RequestValues(getSelectedPicsLiveData().getValue(), appInfo), null);
    }
}
