/*
 * Lets the user search templates of one file type, either by typing a query or by tapping a tag.
 * Either way, searchVm.srlVisible is set to true and TpListVM.initialLoad is started with the
 * keyword, and a typed query is also added to the tag flow. Paged results go to a TpListAdapter,
 * and a tap on a result hands the adapter's bundle to callback.routeTo. The refresh state drives
 * the spinner and the empty view, and clearing the text hides the results again.
 */
package com.syrotro.office_template.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.NetworkState;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.TpListAdapter;
import com.syrotro.office_template.data.model.TpListRequest;
import com.syrotro.office_template.databinding.FragmentTemplateSearchBinding;
import com.syrotro.office_template.viewmodel.TpListVM;
import com.syrotro.office_template.viewmodel.TpSearchVM;
import com.syrotro.office_template.widget.TpTagFlow;

import java.util.Objects;

public class TemplateSearchFragment extends Fragment {
    /**
     * Package-private and assigned from outside; result taps call it with no null check, so it
     * must be set before results can be tapped.
     */
    Callback callback;
    private FragmentTemplateSearchBinding binding;
    private TpSearchVM searchVm;
    private int localFileType;
    private TpListVM listVm;
    private TpTagFlow tagFlow;
    private final TemplateHelper templateHelper = TemplateHelper.getInstance();

    public interface Callback {
        void routeTo(Bundle bundle);
    }

    private void initListConfig() {
        listVm.listAdapter = new TpListAdapter(templateHelper.
                getTpListAdapterResId(localFileType), localFileType);
        listVm.listAdapter.onItemClickListener = bundle -> {
            if (BlockUtil.isBlocked(listVm.listAdapter)) {
                return;
            }
            callback.routeTo(bundle);
        };
        // Type 1 lays results out three per row; every other type uses two per row.
        int spansCount = localFileType == 1 ? 3 : 2;
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), spansCount));
        binding.rv.setAdapter(listVm.listAdapter);
    }

    private TpTagFlow initTagFlowConfig() {
        TpTagFlow tagFlow = new TpTagFlow(localFileType, getContext());
        // Registered as a lifecycle observer, so the tag flow follows this fragment's lifecycle.
        getLifecycle().addObserver(tagFlow);
        tagFlow.setTagItemClickListener(position -> {
            // A tag tap fills the search box, shows the result list and starts a fresh load for
            // that tag, just as a typed search does.
            searchVm.input.set(tagFlow.getTag(position));
            searchVm.srlVisible.setValue(true);
            listVm.initialLoad(new TpListRequest(templateHelper.getQueryFileType(localFileType), searchVm.input.get(), 0, null));
        });
        return tagFlow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search-entry action is logged each time the fragment is created.
        TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_SEARCH", -1, null);
        localFileType = Objects.requireNonNull(getArguments()).getInt("file_type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_search, container, false);
        binding.setListVm(listVm = ViewModelProviders.of(this).get(TpListVM.class));
        // searchVm must be assigned before initTagFlowConfig, whose click listener reads it.
        binding.setSearchVm(searchVm = ViewModelProviders.of(this).get(TpSearchVM.class));
        binding.setTagFlow(tagFlow = initTagFlowConfig());
        binding.setProxy(new Proxy());
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        templateHelper.setImmersiveStatusBar(getActivity(), R.id.cl_top_search_container);
        initListConfig();
        listVm.data.observe(this, listPagedList -> listVm.listAdapter.submitList(listPagedList));
        // The spinner shows only for LOADING and the empty view only for EMPTY; any other state
        // hides both.
        listVm.refreshState.observe(this, networkState -> {
            Loger.d("networkState: " + networkState.status);
            binding.srl.setRefreshing(networkState == NetworkState.LOADING);
            binding.emptyView.setVisibility(networkState == NetworkState.EMPTY ? View.VISIBLE : View.GONE);
        });
        binding.srl.setOnRefreshListener(() -> listVm.refresh());
    }

    public class Proxy implements View.OnFocusChangeListener {
        public void onBackClick() {
            InputUtil.hideInput(Objects.requireNonNull(getContext()), getView());
            Objects.requireNonNull(getActivity()).finish();
        }

        public void search() {
            // Focus and the keyboard come first, so an empty query leaves the keyboard open for
            // typing and starts no search.
            binding.et.requestFocus();
            InputUtil.showInput(Objects.requireNonNull(getActivity()), binding.et);
            // Throws if the input field holds null rather than an empty string.
            if (Objects.requireNonNull(searchVm.input.get()).isEmpty()) {
                return;
            }
            searchVm.srlVisible.setValue(true);
            InputUtil.hideInput(Objects.requireNonNull(getContext()), binding.srl);
            listVm.initialLoad(new TpListRequest(templateHelper.getQueryFileType(localFileType), searchVm.input.get(), 0, null));
            tagFlow.addData(searchVm.input.get());
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The keyboard is hidden whenever the field loses focus.
            if (!hasFocus) {
                InputUtil.hideInput(Objects.requireNonNull(getContext()), v);
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only an empty field reacts: it hides the empty view and the result list. Typing does
            // not start a search.
            if (s.length() == 0) {
                binding.emptyView.setVisibility(View.GONE);
                searchVm.srlVisible.setValue(false);
            }
        }
    }
}
