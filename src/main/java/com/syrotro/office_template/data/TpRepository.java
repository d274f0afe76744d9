/*
 * Fetches template records and categories from a remote source or a local store and parses raw
 * response bodies with Gson, using the TypeToken subclasses because generic types are erased at
 * runtime. Results go into MutableLiveData objects that callers pass in. Network-backed methods
 * build an RxJava Observable and hand it, together with an RxSafeObserver, to RxSafeHelper, and
 * the observer's callbacks set the LiveData values. Downloads share one downloadObserver field, so
 * a new download disposes the previous one and cancelDownload stops the current one. queryTp
 * stores the locally saved record in tpIndb before its network call, and its callbacks either
 * merge that record into the fetched one or fall back to it.
 */
package com.syrotro.office_template.data;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.PagingHelper;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.RemoteDataSource;
import com.syrotro.io.exception.ServerException;
import com.syrotro.io.model.Listing;
import com.syrotro.io.model.TP;
import com.syrotro.io.remote.bean.response.NetResponse;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.remote.bean.response.YozoListResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateApp;
import com.syrotro.office_template.data.model.CTEntity;
import com.syrotro.office_template.data.model.ManageEntity;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.data.model.TpListRequest;
import com.syrotro.office_template.data.model.TpListResponse;
import com.syrotro.office_template.utils.FileUtil;
import com.syrotro.office_template.utils.NetWorkCheckUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

/**
 * Holds per-instance state (the download observer and tpIndb), and newInstance returns a fresh
 * object on each call, so two instances do not see each other's downloads or queried records.
 */
public class TpRepository {
    private final RemoteDataSource remoteDataSource;
    private final TpLocalDataSourceImpl localDataSource;
    /**
     * Shared by every getListing call on this instance, so the initialLoad, networkState and
     * invalidate action of a Listing all follow the data source this factory most recently
     * published in sourceLiveData.
     */
    private final TpListDataSourceFactory tpSourceFactory = new TpListDataSourceFactory();

    /**
     * Set by queryTp to the stored record for the requested id, which may be null. queryTp's
     * success callback then replaces it with the merged fetched record.
     */
    TP tpIndb;

    /**
     * The observer of the running download, kept so that a later download or cancelDownload can
     * dispose it. It is null until the first download starts.
     */
    private RxSafeObserver<String> downloadObserver;

    private TpRepository(RemoteDataSource remoteDataSource, TpLocalDataSourceImpl localDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    private void deleteTpInDb(TP tp) {
        localDataSource.deleteTp(tp);
    }

    /**
     * Downloads the file at the template's downloadUrl and saves it through FileUtil under the
     * template name plus the URL's extension. isCreation is passed on to FileUtil and also
     * suppresses the success toast. templateData must already hold a template, or reading
     * downloadUrl throws NullPointerException.
     */
    private void doDownloadTp(MutableLiveData<TP> templateData, MutableLiveData<Integer> progressData, MutableLiveData<Boolean> hasDownloadData, boolean isCreation) {
        TP template = templateData.getValue();
        // The suffix is taken from the last dot anywhere in the URL and keeps the dot:
        // "a/b/report.docx" gives ".docx". A URL without a dot makes lastIndexOf return -1, and
        // substring then throws.
        String suffix = template.downloadUrl.substring(template.downloadUrl.lastIndexOf("."));
        // Progress uses postValue, which may be called from any thread, unlike setValue. The
        // request runs on the io scheduler and the file write on computation, and results arrive
        // on the main thread, where the observer's setValue calls belong.
        Observable<String> fileObservable = remoteDataSource.download(template.downloadUrl, ((progress, lengthSum, done) -> progressData.postValue(progress)))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .map(ResponseBody::byteStream)
                .map(stream -> FileUtil.writeFileToYozoCloud(stream, template.name + suffix, isCreation))
                .observeOn(AndroidSchedulers.mainThread());
        // Disposes any earlier download before the field is replaced, so the previous stream stops
        // delivering before the new observer takes its place.
        if (downloadObserver != null) {
            downloadObserver.disposeStream();
        }
        downloadObserver = new RxSafeObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (!isCreation) {
                    ToastUtil.showShort(R.string.yozo_ui_template_file_download_succeed);
                }
                // The saved path is stored in the template and the template is persisted before
                // the LiveData is set, so observers react to a template whose stored row already
                // carries localPath.
                template.localPath = s;
                insertTpInDb(template);
                templateData.setValue(template);
                hasDownloadData.setValue(true);
            }
        };
        RxSafeHelper.bindOnYoZoUI(fileObservable, downloadObserver);
    }

    @NonNull
    private Observable<List<TP>> getManageListObservable(int defaultType) {
        Loger.d("Manage type: " + defaultType);
        if (defaultType == 1) {
            return Observable.just(localDataSource.getTps());
        } else {
            return remoteDataSource.queryTpCollectedList()
                    .map(responseBody -> {
                        Type type = new TpCollectedListTypeToken(TpRepository.this).getType();
                        return new Gson().<YozoListResponse<TP>>fromJson(responseBody.charStream(), type);
                    }).map(tpListResponse -> {
                        // A response whose apiSuccess() is false becomes a ServerException error
                        // carrying its code and msg, so subscribers see onError instead of a list.
                        if (tpListResponse.apiSuccess()) {
                            return tpListResponse.dataList;
                        } else {
                            throw new ServerException(tpListResponse.code, tpListResponse.msg);
                        }
                    });
        }
    }

    private TP getTpInDb(String id) {
        return localDataSource.getTp(id);
    }

    private void insertTpInDb(TP tp) {
        localDataSource.insertTp(tp);
    }

    /**
     * Builds a new repository on each call, taking both data sources from their getInstance
     * methods.
     */
    public static TpRepository newInstance() {
        return new TpRepository(RemoteDataSourceImpl.getInstance(), TpLocalDataSourceImpl.getInstance());
    }

    /**
     * Flattens the templates into one list grouped in the order type 0, type 1, type 2. Each
     * non-empty group is preceded by a header entity whose last argument is that type, and
     * templates of any other type are dropped. For example, types [2, 0, 0] give header 0, two
     * type-0 entries, header 2 and one type-2 entry.
     */
    private List<ManageEntity> preparePhoneManageEntities(List<TP> tps) {
        List<ManageEntity> manageEntities = new ArrayList<>();
        List<TP> wp = new ArrayList<>();
        List<TP> ss = new ArrayList<>();
        List<TP> pg = new ArrayList<>();
        for (TP tp : tps) {
            if (tp.type == 0) {
                wp.add(tp);
            } else if (tp.type == 1) {
                pg.add(tp);
            } else if (tp.type == 2) {
                ss.add(tp);
            }
        }
        if (wp.size() > 0) {
            manageEntities.add(new ManageEntity(true, TemplateApp.INSTANCE.getString(R.string.yozo_ui_title_wp), 0));
        }
        for (TP tp : wp) {
            manageEntities.add(new ManageEntity(tp));
        }
        if (pg.size() > 0) {
            manageEntities.add(new ManageEntity(true, TemplateApp.INSTANCE.getString(R.string.yozo_ui_title_pg), 1));
        }
        for (TP tp : pg) {
            manageEntities.add(new ManageEntity(tp));
        }
        if (ss.size() > 0) {
            manageEntities.add(new ManageEntity(true, TemplateApp.INSTANCE.getString(R.string.yozo_ui_title_ss), 2));
        }
        for (TP tp : ss) {
            manageEntities.add(new ManageEntity(tp));
        }
        return manageEntities;
    }

    /**
     * Disposes the current download but leaves the field set. Before any download has started it
     * does nothing.
     */
    public void cancelDownload() {
        if (downloadObserver != null) {
            downloadObserver.disposeStream();
        }
    }

    /**
     * Sends the opposite of the current collected state for one id. isCollected must hold a
     * non-null value, because unboxing null throws NullPointerException. The flag and toast change
     * only in onNext, so a request that ends in error leaves the LiveData as it was.
     */
    public void collectTp(MutableLiveData<Boolean> isCollected, String id) {
        int currentCollectState = isCollected.getValue() ? 1 : 0;
        // Flips 0 and 1: a current state of 1 gives (1 + 1) % 2 = 0, and 0 gives 1.
        int newCollectState = (currentCollectState + 1) % 2;
        Observable<YozoBaseResponse> result = remoteDataSource.collectTp(id, newCollectState);
        RxSafeHelper.bindOnYoZoUI(result, new RxSafeObserver<YozoBaseResponse>() {
            @Override
            public void onNext(YozoBaseResponse tpBaseResponse) {
                super.onNext(tpBaseResponse);
                isCollected.setValue((newCollectState == 1));
                ToastUtil.showShort((newCollectState == 1) ? R.string.yozo_ui_collect_success : R.string.yozo_ui_cancel_success);
            }
        });
    }

    /**
     * Runs the same download as downloadTp but with isCreation true, which skips the success toast
     * and is passed on to FileUtil.
     */
    public void createTp(MutableLiveData<TP> templateData, MutableLiveData<Integer> progressData, MutableLiveData<Boolean> hasDownloadData) {
        doDownloadTp(templateData, progressData, hasDownloadData, true);
    }

    /**
     * Removes one template from the local store and publishes false, whereas deleteTps publishes
     * true.
     */
    public void deleteTp(MutableLiveData<Boolean> isDeleted, TP template) {
        localDataSource.deleteTp(template);
        isDeleted.setValue(false);
    }

    /**
     * Deletes each template in turn and then publishes true once. An empty list still publishes
     * true.
     */
    public void deleteTps(MutableLiveData<Boolean> isDeleted, List<TP> tps) {
        for (TP tp : tps) {
            localDataSource.deleteTp(tp);
        }
        isDeleted.setValue(true);
    }

    public void downloadTp(MutableLiveData<TP> templateData, MutableLiveData<Integer> progressData, MutableLiveData<Boolean> hasDownloadData) {
        doDownloadTp(templateData, progressData, hasDownloadData, false);
    }

    /**
     * Routes the manage list into three LiveData by type: 0 to wpData, 1 to pgData and 2 to
     * ssData, with other types dropped. All three are set on every non-null emission, even to
     * empty lists. A null list, or an error, which this observer does not override, leaves them
     * untouched.
     */
    public void getDeskManageList(MutableLiveData<List<ManageEntity>> wpData,
                                  MutableLiveData<List<ManageEntity>> ssData,
                                  MutableLiveData<List<ManageEntity>> pgData,
                                  int defaultType) {
        RxSafeObserver<List<TP>> observer = new RxSafeObserver<List<TP>>() {
            @Override
            public void onNext(List<TP> tps) {
                super.onNext(tps);
                if (tps != null) {
                    List<ManageEntity> wps = new ArrayList<>();
                    List<ManageEntity> sss = new ArrayList<>();
                    List<ManageEntity> pgs = new ArrayList<>();
                    for (TP tp : tps) {
                        if (tp.type == 0) {
                            wps.add(new ManageEntity(tp));
                        } else if (tp.type == 1) {
                            pgs.add(new ManageEntity(tp));
                        } else if (tp.type == 2) {
                            sss.add(new ManageEntity(tp));
                        }
                    }
                    wpData.setValue(wps);
                    ssData.setValue(sss);
                    pgData.setValue(pgs);
                }
            }
        };
        Observable<List<TP>> listObservable = getManageListObservable(defaultType);
        RxSafeHelper.bindOnYoZoUI(listObservable, observer);
    }

    /**
     * Passes the shared factory, 10, the request and the IO executor to PagingHelper.toLiveData.
     * The switchMap calls make initialLoad and networkState follow whichever data source the
     * factory publishes next.
     */
    public Listing<TP> getListing(TpListRequest tpListRequest) {
        LiveData liveData = PagingHelper.toLiveData(
                tpSourceFactory, 10, tpListRequest,
                null, ArchTaskExecutor.getIOThreadExecutor()
        );
        LiveData initialLoad = Transformations.switchMap(tpSourceFactory.sourceLiveData, tpDataSourceTemplateDataSource -> tpDataSourceTemplateDataSource.initialLoad);
        LiveData networkState = Transformations.switchMap(tpSourceFactory.sourceLiveData, tpDataSourceTemplateDataSource -> tpDataSourceTemplateDataSource.networkState);

        return new Listing<TP>(
                liveData,
                networkState,
                initialLoad,
                () -> Objects.requireNonNull(tpSourceFactory.sourceLiveData.getValue()).invalidate()
        );
    }

    /**
     * Publishes the grouped list built by preparePhoneManageEntities. On error it publishes an
     * empty list, so observers always get a value after the request ends.
     */
    public void getPhoneManageList(MutableLiveData<List<ManageEntity>> tpsData, int defaultType) {
        RxSafeObserver<List<TP>> observer = new RxSafeObserver<List<TP>>() {
            @Override
            public void onNext(List<TP> tps) {
                super.onNext(tps);
                if (tps != null) {
                    List<ManageEntity> manageEntities = preparePhoneManageEntities(tps);
                    tpsData.setValue(manageEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tpsData.setValue(new ArrayList<>());
            }
        };
        Observable<List<TP>> listObservable = getManageListObservable(defaultType);
        RxSafeHelper.bindOnYoZoUI(listObservable, observer);
    }

    /**
     * Creates a new factory for the given image strings on each call and supplies only the paged
     * data to Listing.
     */
    public Listing<String> getPreImgsListing(List<String> imgs) {
        LiveData liveData = PagingHelper.toLiveData(
                new TpPrevImgDataSourceFactory(imgs), 3, 0,
                null, ArchTaskExecutor.getIOThreadExecutor()
        );
        return new Listing<String>(liveData);
    }

    /**
     * Sends state 0 for desTps through the same collectTp remote call that collectTp uses, then
     * publishes true so the caller can reload. Nothing is published on error.
     */
    public void notifyServerUnSelectTps(MutableLiveData<Boolean> refreshData, String desTps) {
        Observable<YozoBaseResponse> result = remoteDataSource.collectTp(desTps, 0);
        RxSafeHelper.bindOnYoZoUI(
                result,
                new RxSafeObserver<YozoBaseResponse>() {
                    @Override
                    public void onNext(YozoBaseResponse yozoBaseResponse) {
                        super.onNext(yozoBaseResponse);
                        refreshData.setValue(true);
                    }
                }
        );
    }

    /**
     * Replaces the entry at index catalog with the response's single entity only when the response
     * holds exactly 6 templates and the LiveData already holds a list. catalog is used both as the
     * request parameter and as the list index, so it must be a valid index of that list. The same
     * list instance is set again in every case, which notifies observers even when nothing
     * changed.
     */
    public void queryDisplayTpList(MutableLiveData<List<CTEntity>> tpsLivedata, int type, int catalog) {
        Observable<TpListResponse<TP>> result = remoteDataSource.queryDisplayTpList(type, catalog)
                .map(responseBody -> {
                    Type tpDisplayList = new TpDisplayListTypeToken(TpRepository.this).getType();
                    return new Gson().<TpListResponse<TP>>fromJson(Objects.requireNonNull(responseBody).charStream(), tpDisplayList);
                });
        RxSafeHelper.bindWithErrorHandler(
                result,
                new RxSafeObserver<TpListResponse<TP>>() {
                    @Override
                    public void onNext(TpListResponse<TP> ctListResponse) {
                        super.onNext(ctListResponse);
                        List<CTEntity> value = tpsLivedata.getValue();
                        if (ctListResponse.dataList.size() == 6 && value != null) {
                            value.set(catalog, ctListResponse.prepareSingleCtEntity(type));
                        }
                        tpsLivedata.setValue(value);
                    }
                }
        );
    }

    public void queryHomeTps(MutableLiveData<List<CTEntity>> tpsLivedata,
                             MutableLiveData<ArrayList<TPCategory>> categoryDataSet,
                             int type) {
        // Runs the category request and the catalog-0 display request on new threads and merges
        // them. Each map turns one response into one CTEntity, so the merged stream emits two
        // entities in whichever order the requests finish.
        Observable<CTEntity> result = Observable.merge(
                remoteDataSource.queryTpCategoryList(type)
                        .map(responseBody -> {
                            Type tpCategoryList = new TpHomeCategoryTypeToken(TpRepository.this).getType();
                            TpListResponse<TPCategory> tpListResponse = new Gson()
                                    .fromJson(Objects.requireNonNull(responseBody).charStream(), tpCategoryList);
                            // This map runs on the new thread chosen by subscribeOn, hence
                            // postValue. The category list is copied into a new ArrayList.
                            categoryDataSet.postValue(new ArrayList<>(tpListResponse.dataList));
                            return tpListResponse.prepareCtEntities(null);
                        })
                        .subscribeOn(Schedulers.newThread())
                ,
                remoteDataSource.queryDisplayTpList(type, 0)
                        .map(responseBody -> {
                            Type tpHomeList = new TpHomeListTypeToken(TpRepository.this).getType();
                            TpListResponse<TP> tpListResponse = new Gson()
                                    .fromJson(Objects.requireNonNull(responseBody).charStream(), tpHomeList);
                            return tpListResponse.prepareCtEntities(type);
                        })
                        .subscribeOn(Schedulers.newThread())
        );
        RxSafeHelper.bindOnYoZoUI(
                result,
                new RxSafeObserver<CTEntity>() {
                    // Entities are buffered here and assembled only in onComplete, after both
                    // requests have finished.
                    private List<CTEntity> entities = new ArrayList<>();
                    private CTEntity[] data = new CTEntity[5];

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Slots are chosen by itemType rather than arrival order: the entity with
                        // itemType 0 goes to slot 0, and any other entity is cut into slots 1 to
                        // 3. If no entity has itemType 0, slot 0 stays null, and a later entity of
                        // the same kind overwrites an earlier one.
                        for (CTEntity entity : entities) {
                            if (entity.itemType == 0) {
                                data[0] = entity;
                            } else {
                                Loger.d("itemType: " + entity.itemType);
                                // The three slices take items 0-5, 6-11 and 12-17, so the entity
                                // needs at least 18 items, or subList throws
                                // IndexOutOfBoundsException. Items from index 18 on are not shown.
                                // Each slice is a view backed by the entity's list.
                                data[1] = new CTEntity(entity.itemType, entity.data.subList(0, 6));
                                data[2] = new CTEntity(entity.itemType, entity.data.subList(6, 12));
                                data[3] = new CTEntity(entity.itemType, entity.data.subList(12, 18));
                            }
                        }
                        // The result is always five slots, with a bottom marker in the last one.
                        data[4] = new CTEntity(CTEntity.BOTTOM);
                        tpsLivedata.setValue(Arrays.asList(data));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from either request replaces the whole home list with a single
                        // error entity, and the buffered entities are discarded.
                        List<CTEntity> errorEntity = new ArrayList<>();
                        errorEntity.add(new CTEntity(CTEntity.ERROR));
                        tpsLivedata.setValue(errorEntity);
                    }

                    @Override
                    public void onNext(CTEntity entity) {
                        super.onNext(entity);
                        entities.add(entity);
                    }
                }.setTaskType(AsynTaskInfo.Type.get_tps));
    }

    /**
     * 获取模板详情
     *
     * @param isNetworkAvailable 判断网络是否可用
     */
    public void queryTp(MutableLiveData<TP> livedata,
                        MutableLiveData<Boolean> hasDownloadData,
                        MutableLiveData<Boolean> isCollectedData,
                        String id, MutableLiveData<Boolean> isNetworkAvailable) {
        // The stored record is read before the network check, so both the offline path and the
        // error callback can fall back to it.
        tpIndb = getTpInDb(id);
        // When offline, marks the network as unavailable, reports downloaded as true and publishes
        // the stored record, which is null if this id was never saved.
        if (!NetWorkCheckUtil.isNetWorkConnected(IOModule.getContext())) {
            ToastUtil.showShort(R.string.yozo_ui_preview_need_network);
            isNetworkAvailable.setValue(false);
            hasDownloadData.setValue(true);
            livedata.setValue(tpIndb);
            return;
        }
        // Keeps only the data of the detail envelope. Under RxJava 2 a map that returns null
        // produces an error, so a missing data field ends in onError and the stored record is
        // used.
        Observable<TP> result = remoteDataSource.queryTp(id)
                .map(responseBody -> {
                    Type type = new TpDetailTypeToken(TpRepository.this).getType();
                    return ((NetResponse<TP>) new Gson().fromJson(responseBody.charStream(), type)).getData();
                });
        RxSafeHelper.bindOnYoZoUI(result, new RxSafeObserver<TP>() {
            @Override
            public void onNext(TP tpIndb) {
                super.onNext(tpIndb);
                tpIndb.downloadTime = System.currentTimeMillis() + "";
                boolean isFileExist = true;
                // When a stored record exists, the fetched record takes over its localPath and id,
                // and the file is checked on disk. With no stored record, isFileExist stays true
                // but isDownloaded still becomes false.
                if (TpRepository.this.tpIndb != null) {
                    tpIndb.localPath = TpRepository.this.tpIndb.localPath;
                    tpIndb.id = TpRepository.this.tpIndb.id;
                    isFileExist = new File(TpRepository.this.tpIndb.localPath).exists();
                }
                // A stored record whose file is gone is deleted from the store, so the template
                // shows as not downloaded and can be fetched again.
                if (!isFileExist) {
                    deleteTpInDb(tpIndb);
                }
                tpIndb.isDownloaded = TpRepository.this.tpIndb != null && isFileExist;
                // The field now holds the merged fetched record, so later reads of tpIndb see
                // server data with the local path.
                TpRepository.this.tpIndb = tpIndb;
                hasDownloadData.setValue(tpIndb.isDownloaded);
                isCollectedData.setValue(tpIndb.isCollected);
                livedata.setValue(tpIndb);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Falls back to whatever the field holds and reports downloaded whenever a record
                // exists. Unlike onNext, it does not check the file on disk.
                livedata.setValue(TpRepository.this.tpIndb);
                hasDownloadData.setValue(TpRepository.this.tpIndb != null);
            }
        }.setTaskType(AsynTaskInfo.Type.get_single_tp));
    }

    /**
     * Both paths use postValue. On success it posts a copy of dataList. On error it posts a
     * one-item list holding TPCategory(-1), so observers still receive a list.
     */
    public void queryTpCategories(MutableLiveData<ArrayList<TPCategory>> liveData, int type) {
        Observable<TpListResponse<TPCategory>> result = remoteDataSource.queryTpCategoryList(type)
                .map(responseBody -> {
                    Type tpCategoryList = new TpCategoryListTypeToken(TpRepository.this).getType();
                    return (TpListResponse<TPCategory>) new Gson()
                            .fromJson(Objects.requireNonNull(responseBody).charStream(), tpCategoryList);
                });
        RxSafeHelper.bindWithErrorHandler(result, new RxSafeObserver<TpListResponse<TPCategory>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ArrayList<TPCategory> tpCategories = new ArrayList<>();
                tpCategories.add(new TPCategory(-1));
                liveData.postValue(tpCategories);
            }

            @Override
            public void onNext(TpListResponse<TPCategory> tpCategoryTPCategoryTpListResponse) {
                super.onNext(tpCategoryTPCategoryTpListResponse);
                liveData.postValue(new ArrayList<>(tpCategoryTPCategoryTpListResponse.dataList));
            }
        });
    }
}
