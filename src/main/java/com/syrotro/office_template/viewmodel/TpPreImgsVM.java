/*
 * Turns a list of preview image URLs into a paged list for the preview pager. initialLoad sets the
 * URLs, the repository builds a Listing from them, and data switches to that listing's pagedList.
 * The adapter lives in the view model, so it survives with it across view recreation.
 */
package com.syrotro.office_template.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.syrotro.io.model.Listing;
import com.syrotro.office_template.R;
import com.syrotro.office_template.adapter.TpPrevImgsAdapter;
import com.syrotro.office_template.data.TpRepository;

import java.util.List;

public class TpPreImgsVM extends ViewModel {

    private final TpRepository repository = TpRepository.newInstance();
    public final TpPrevImgsAdapter adapter = new TpPrevImgsAdapter(R.layout.item_prev_img);
    private final MutableLiveData<List<String>> imgsLivedata = new MutableLiveData<>();
    /**
     * Each new URL list produces a new Listing, and data follows it through switchMap.
     */
    private final LiveData<Listing<String>> repoResult = Transformations.map(imgsLivedata, repository::getPreImgsListing);
    public final LiveData<PagedList<String>> data = Transformations.switchMap(repoResult, listing -> listing.pagedList);

    public void initialLoad(List<String> params) {
        imgsLivedata.setValue(params);
    }
}
