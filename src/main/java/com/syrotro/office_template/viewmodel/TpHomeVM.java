/*
 * Holds the home screen state for one file type: the displayed template list, its categories, the
 * empty-state icon and the online flag. The repository writes results into rvData and categories,
 * which the UI observes. The constructor is package-private, so instances come from
 * TpHomeVmFactory, and the first query runs only when the factory reports a connection.
 */
package com.syrotro.office_template.viewmodel;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.model.TP;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateApp;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.CtFmAdapter;
import com.syrotro.office_template.data.TpRepository;
import com.syrotro.office_template.data.model.CTEntity;
import com.syrotro.office_template.data.model.TPCategory;

import java.util.ArrayList;
import java.util.List;

public class TpHomeVM extends ViewModel {

    public final MutableLiveData<List<CTEntity>> rvData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<TPCategory>> categories = new MutableLiveData<>();
    /**
     * Starts false in the constructor.
     */
    public final ObservableBoolean queryHomeTpsError = new ObservableBoolean();
    public final ObservableField<Drawable> createEmptyIcon = new ObservableField<>();
    public final ObservableBoolean networkConnectState = new ObservableBoolean();
    public final MutableLiveData<TP> tp = new MutableLiveData<>();
    private final int localFileType;
    /**
     * Created in the constructor with the same file type as the queries.
     */
    public CtFmAdapter adapter;
    private final TpRepository repository = TpRepository.newInstance();
    private final TemplateHelper templateHelper = TemplateHelper.getInstance();

    TpHomeVM(int localFileType, boolean netWorkState) {

        this.localFileType = localFileType;
        this.networkConnectState.set(netWorkState);
        queryHomeTpsError.set(false);
        setEmptyImgRes();
        adapter = new CtFmAdapter(localFileType);
        // Offline, nothing is queried; queryHomeTps can be called later to load the data.
        if (netWorkState) {

            queryHomeTps();
        }
    }

    private void setEmptyImgRes() {

        final Application appContext = TemplateApp.INSTANCE;
        // 2 selects the spreadsheet icon, 3 the presentation icon, and any other value, including
        // 1, the word-processing icon.
        switch (localFileType) {

            case 2:
                createEmptyIcon.set(AppCompatResources.
                        getDrawable(appContext, R.drawable.create_ss_empty));
                break;
            case 3:
                createEmptyIcon.set(AppCompatResources.
                        getDrawable(appContext, R.drawable.create_pg_empty));
                break;
            default:
                createEmptyIcon.set(AppCompatResources.
                        getDrawable(appContext, R.drawable.create_wp_empty));
        }
    }

    /**
     * Replaces rvData with the list for templateId, using the query file type that templateHelper
     * maps from localFileType.
     */
    public void exchange(int templateId) {

        repository.queryDisplayTpList(rvData, templateHelper.getQueryFileType(localFileType), templateId);
    }

    public void queryHomeTps() {

        // Fills the list and the categories in one repository call.
        repository.queryHomeTps(rvData, categories,
                templateHelper.getQueryFileType(localFileType));
    }

    public void queryTpCategories() {

        repository.queryTpCategories(categories, templateHelper.getQueryFileType(localFileType));
    }
}
