/*
 * Turns main action-bar events into app-wide signals. Sort, clear and add-folder post the integer
 * codes 1, 2 and 3 to the shared ActionLiveDataManager action LiveData, and the head-image press
 * posts a to_mine AsynTaskInfo request. Search is handled here, opening SearchFileActivity through
 * the held Context.
 */
package com.syrotro.office.phone.provider;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.office.phone.manager.ActionLiveDataManager;
import com.syrotro.office.phone.ui.common.SearchFileActivity;
import com.syrotro.office.phone.ui.common.cloud.FileCloudMainFragment;

public class MainActionBarListenerProvider {

    /**
     * Used only by onSearch to start the search activity.
     */
    private Context context;

    public  MainActionBarListenerProvider(Context context) {
        this.context = context;
    }
    public static MainActionBarListenerProvider of(Context context){
        return new MainActionBarListenerProvider(context);
    }

    public void onShowSortDialog(){
        Log.d("yanggan", "MainActionBarListenerProvider:onShowSortDialog");
        // postValue may be called from any thread; if several codes are posted before dispatch,
        // observers receive only the last one.
        ActionLiveDataManager.getInstance().actionLiveData.postValue(1);
    }
    public void onClear(){
        Log.d("yanggan", "MainActionBarListenerProvider:onClear");
        ActionLiveDataManager.getInstance().actionLiveData.postValue(2);
    }
    public void onHeadImgPressed(){
        Log.d("yanggan", "MainActionBarListenerProvider:onHeadImgPressed");
        AppLiveDataManager.getInstance().asynTaskLiveData
                .postValue(new AsynTaskInfo(AsynTaskInfo.Type.to_mine));
    }
    public void onSearch(){
        Log.d("yanggan", "MainActionBarListenerProvider:onSearch");
        // The selected page is tracked as a fragment class name, so search is cloud-scoped only
        // when that name equals FileCloudMainFragment's; onPageSelected must already hold a value,
        // because it is dereferenced directly.
        if(AppLiveDataManager.getInstance().onPageSelected.getValue().equals(FileCloudMainFragment.class.getName())){
            // The boolean isCloud extra is the only difference between the two branches.
            context.startActivity(new Intent(context, SearchFileActivity.class).putExtra("isCloud", true));
        }else {
            context.startActivity(new Intent(context, SearchFileActivity.class).putExtra("isCloud", false));
        }
    }

    public void onAddFolder(){
        Log.d("yanggan", "MainActionBarListenerProvider:onAddFolder");
        ActionLiveDataManager.getInstance().actionLiveData.postValue(3);
    }
}
