/*
 * Positional paging over a fixed list of preview image URLs given at construction. Each create
 * posts its new source to sourceLiveData. loadInitial and loadRange both slice the list, with the
 * end index clamped to its size by checkSide.
 */
package com.syrotro.office_template.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import com.syrotro.architecture.tools.Loger;

import java.util.List;

/**
 * 模板预览界面-旁边item加载-factory-data
* @ClassName:      TpPrevImgDataSourceFactory
 */
public class TpPrevImgDataSourceFactory extends DataSource.Factory<Integer, String> {

    /**
     * Read on every load; its size is reported as the total count.
     */
    private final List<String> imgUrls;

    public TpPrevImgDataSourceFactory(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    @NonNull
    @Override
    public DataSource<Integer, String> create() {
        PrevImgDataSource dataSource = new PrevImgDataSource();
        sourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<PrevImgDataSource> sourceLiveData= new MutableLiveData<>();

    class PrevImgDataSource extends PositionalDataSource<String>{

        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<String> callback) {
            try {
                // The end index is the start plus requestedLoadSize, capped at the list size: with
                // 10 URLs, start 0 and a load size of 30, this gives subList(0, 10) and a total of
                // 10. Exceptions are logged and the callback is not called.
                callback.onResult(
                        imgUrls.subList(params.requestedStartPosition, checkSide(params.requestedStartPosition + params.requestedLoadSize)),
                        params.requestedStartPosition,
                        imgUrls.size()
                );
            } catch (Exception e) {
                Loger.e(e.getLocalizedMessage());
            }
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<String> callback) {
            // Both ends are clamped. Example: with 10 URLs, start 8 and loadSize 5, this gives
            // subList(8, 10), two items. A start at or past the end gives an empty list.
            Loger.d("position: " + params.startPosition + "loadSize: " + params.loadSize);
            callback.onResult(imgUrls.subList(
                    checkSide(params.startPosition),
                    checkSide(params.startPosition + params.loadSize)));
        }

        /**
         * Returns the smaller of the value and the list size; it sets no lower bound.
         */
        private int checkSide(int size) {
            return size < imgUrls.size() ?
                    size : imgUrls.size();
        }
    }
}
