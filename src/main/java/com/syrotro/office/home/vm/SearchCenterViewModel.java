/*
 * Holds the search page's file list and a list of TP items as LiveData; both start as empty lists,
 * so the first value observers see is not null.
 */
package com.syrotro.office.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.TP;

import java.util.ArrayList;
import java.util.List;

public class SearchCenterViewModel extends UIViewModel {
    //搜索中心页面文件列表
    public final MutableLiveData<List<FileModel>> fileList = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<TP>> tpList = new MutableLiveData<>(new ArrayList<>());

}
