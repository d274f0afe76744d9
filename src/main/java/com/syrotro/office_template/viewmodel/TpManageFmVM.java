/*
 * Holds the management page data for the three document types and the results of its actions.
 * Every method hands a LiveData to the repository, which writes the result into it, so callers
 * observe the fields instead of getting return values.
 */
package com.syrotro.office_template.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.model.TP;
import com.syrotro.office_template.data.TpRepository;
import com.syrotro.office_template.data.model.ManageEntity;

import java.util.ArrayList;
import java.util.List;

public class TpManageFmVM extends ViewModel {

    private final TpRepository repository = TpRepository.newInstance();
    /**
     * Starts at 1.
     */
    public final MutableLiveData<Integer> fileType = new MutableLiveData<>(1);
    /**
     * 管理界面数据
     */
    public final MutableLiveData<List<ManageEntity>> wpEntities = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<ManageEntity>> ssEntities = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<ManageEntity>> pgEntities = new MutableLiveData<>(new ArrayList<>());
    /**
     * 删除或取消选择操作结果的livedata
     */
    public final MutableLiveData<Boolean> actionLivedata = new MutableLiveData<>(false);
    /**
     * 预览页面是否发生了动作
     */
    public final MutableLiveData<Boolean> doActionInPreview = new MutableLiveData<>(false);

    public void deleteTps(List<TP> tps) {

        repository.deleteTps(actionLivedata, tps);
    }

    public void unSelectTps(String name) {

        repository.notifyServerUnSelectTps(actionLivedata, name);
    }

    public void getDeskManageList(int mode) {

        // One call fills all three entity lists for the given mode.
        repository.getDeskManageList(wpEntities, ssEntities, pgEntities, mode);
    }

    public void getPhoneManageList(MutableLiveData<List<ManageEntity>> data, int mode) {

        // Writes into the list the caller passes in, such as one of the activity's collected or
        // downloaded lists.
        repository.getPhoneManageList(data, mode);
    }
}
