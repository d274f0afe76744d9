/*
 * Drives the file list's multi-select mode. enter() puts the adapter into check state, raises
 * isMultiState and registers a property callback through PhoneMainActivity. Each later change of
 * the static MainPhoneActionBarViewModel.action is dispatched to a select-all toggle or a batch
 * operation on the selected files, and most operations end in quit(). quit() leaves check state,
 * unregisters the callback and lowers the mode flags. setMultiSize keeps the selected count and
 * select-all flags in step with the adapter.
 */
package com.syrotro.office.phone.provider;

import androidx.databinding.Observable;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

public class MultiClickListenerProvider {
    MainPhoneActionBarViewModel mainPhoneActionBarViewModel;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    private FileListAdapter adapter;

    /**
     * With this constructor every field stays null, so enter() and quit() return at once and
     * setMultiSize does nothing.
     */
    public MultiClickListenerProvider(){

    }
    public MultiClickListenerProvider(FileListAdapter adapter, MultipleFilesSelectViewModel multiFileSelectViewModel,
                                       MainPhoneActionBarViewModel mainPhoneActionBarViewModel){
        this.adapter = adapter;
        this.multiFileSelectViewModel = multiFileSelectViewModel;
        this.mainPhoneActionBarViewModel=mainPhoneActionBarViewModel;
    }

    /**
     * The parameter order differs from the constructor (view model before adapter), and this
     * method reorders the arguments when it forwards them.
     */
    public static MultiClickListenerProvider of(MultipleFilesSelectViewModel multiFileSelectViewModel,
                                                 FileListAdapter adapter,
                                                 MainPhoneActionBarViewModel mainPhoneActionBarViewModel){
        return new MultiClickListenerProvider(adapter,multiFileSelectViewModel,mainPhoneActionBarViewModel);
    }

    /**
     * 进入多选编辑状态
     */
    public void enter() {
        if(adapter == null){
            return;
        }
        if(multiFileSelectViewModel == null){
            return;
        }
        adapter.toCheckState();

        // mainPhoneActionBarViewModel is not null-checked, so it must be set whenever adapter and
        // multiFileSelectViewModel are.
        mainPhoneActionBarViewModel.isMultiState.setValue(true);
        // init() is called here, after a select-all toggle and after an empty-selection rejection,
        // which are the cases where the mode stays active.
        MainPhoneActionBarViewModel.init();
        // Registration is undone only by PhoneMainActivity.removeOnProperty() in quit().
        PhoneMainActivity.addOnProperty(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // 1全选 2删除 3复制 4移动 5分享 6上传 7下载 8取消
                switch (MainPhoneActionBarViewModel.action.get()){
                    case 1:
                        // Select-all acts as a toggle driven by selectAllFlag. If every file is
                        // already selected, the press clears the selection and isMultiAllState
                        // becomes false; otherwise all files are selected.
                        if (multiFileSelectViewModel.selectAllFlag.get()) {
                            mainPhoneActionBarViewModel.isMultiAllState.setValue(false);
                            adapter.cancelAllSelect();
                        } else {
                            mainPhoneActionBarViewModel.isMultiAllState.setValue(true);
                            adapter.performAllSelect();
                        }
                        MainPhoneActionBarViewModel.init();
                        break;
                    case 2:
                        // This is return, not break, so quit() is skipped and the user stays in
                        // multi-select mode to pick files.
                        if(isSelectNull())
                            return;
                        multiFileSelectViewModel.delete();
                        quit();
                        break;
                    case 3:
                        if(isSelectNull())
                            return;
                        multiFileSelectViewModel.copy();
                        quit();
                        break;
                    case 4:
                        if(isSelectNull())
                            return;
                        multiFileSelectViewModel.move();
                        quit();
                        break;
                    case 5:
                        if(isSelectNull())
                            return;

                        if (multiFileSelectViewModel != null) {
                            multiFileSelectViewModel.share();
                        }
                        quit();
                        break;
                    case 6:
                        if(isSelectNull())
                            return;
                        // Up to 20 files upload; with 21 the limit toast is shown and the mode is
                        // quit without uploading.
                        if(multiFileSelectViewModel.selectFileList.getValue().size()<=20){
                            multiFileSelectViewModel.upload();
                        }else {
                            ToastUtil.showShort(R.string.yozo_ui_select_max_20);
                            quit();
                            return;
                        }
                        quit();
                        break;
                    case 7:
                        if(isSelectNull())
                            return;
                        multiFileSelectViewModel.downLoad();
                        quit();
                        break;
                    case 8:
                        quit();
                        break;

                }

            }
        });
    }
    /**
     * selectFileList must hold a non-null list, because its size is read directly. An empty list
     * shows a toast and resets the action.
     */
    public boolean isSelectNull(){
        boolean isSelectNull=multiFileSelectViewModel.selectFileList.getValue().size()==0;
        if(isSelectNull){
            ToastUtil.showShort(R.string.yozo_ui_pls_choose_file_first);
            MainPhoneActionBarViewModel.init();
            return true;
        }else {
            return false;
        }
    }

    /**
     * Quitting is a no-op if the adapter or view model is missing; otherwise it undoes what
     * enter() set up, including unregistering the callback.
     */
    public void quit(){
        if(adapter == null){
            return;
        }
        if(multiFileSelectViewModel == null){
            return;
        }
        adapter.outCheckState();
        PhoneMainActivity.removeOnProperty();
        multiFileSelectViewModel.selectStateFlag.set(false);
        mainPhoneActionBarViewModel.isMultiState.setValue(false);
    }

    /**
     * The same all value is mirrored into both the view model's selectAllFlag and the action bar's
     * isMultiAllState, keeping the action-1 toggle consistent with what the bar shows.
     */
    public void setMultiSize(int size, boolean all) {
        if(multiFileSelectViewModel == null){
            return;
        }
        mainPhoneActionBarViewModel.multiSelectedSize.setValue(size);
        multiFileSelectViewModel.selectAllFlag.set(all);
        mainPhoneActionBarViewModel.isMultiAllState.setValue(all);
    }
}
