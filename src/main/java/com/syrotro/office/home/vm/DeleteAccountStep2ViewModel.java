/*
 * Runs the remote check that comes before account deletion and exposes its outcome through
 * bindable fields. loading is true between onBegin and onRelease. Each response is stamped with
 * the time it arrived and stored in checkResponse. checkPassed gets a new Date only when the
 * response reports API success.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.remote.bean.response.DeleteAccountCheckResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;

import java.util.Date;

public class DeleteAccountStep2ViewModel extends ViewModel {

    public ObservableField<DeleteAccountCheckResponse> checkResponse = new ObservableField<>();
    /**
     * A fresh Date is set on each passing check, so the value changes and observers are notified
     * even on a repeated pass.
     */
    public ObservableField<Date> checkPassed = new ObservableField<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public void check() {
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().deleteAccountCheck(), new RxSafeObserver<DeleteAccountCheckResponse>() {

            @Override
            public void onBegin() {
                super.onBegin();
                loading.postValue(true);
            }

            @Override
            public void onNext(DeleteAccountCheckResponse response) {
                super.onNext(response);
                // The time is written onto the response object before it is stored, so each stored
                // response carries its receive time.
                response.stmp = System.currentTimeMillis();
                checkResponse.set(response);
                if (response.apiSuccess()) {
                    checkPassed.set(new Date());
                }
            }

            @Override
            public void onRelease() {
                super.onRelease();
                loading.postValue(false);
            }

            @Override
            public void onYozoDeleteAccountCheckResponseChecked(DeleteAccountCheckResponse response) {
                response.stmp = System.currentTimeMillis();
                checkResponse.set(response);
            }
        }.deleteAccountCheck());
    }
}
