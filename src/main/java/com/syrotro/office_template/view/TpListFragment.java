/*
 * Shows one category's templates for a single file type in a grid that pulls to refresh. onCreate
 * reads the category and file type from the arguments, onCreateView inflates the layout, and
 * onViewCreated builds the adapter and grid, gets TpListVM and starts the first load. The view
 * model's list goes to the adapter, and its refresh state drives the refresh spinner. The grid's
 * column count follows the width of the lineRule view. Item clicks pass their Bundle to the host's
 * Callback.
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

import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.desk.view.SpaceItemDecoration;
import com.syrotro.io.model.NetworkState;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.TpListAdapter;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.data.model.TpListRequest;
import com.syrotro.office_template.databinding.FragmentTpListBinding;
import com.syrotro.office_template.viewmodel.TpListVM;

public class TpListFragment extends Fragment {
    /**
     * Shared helper that supplies the item layout, span count and query file type for the current
     * local file type.
     */
    private final TemplateHelper templateHelper = TemplateHelper.getInstance();
    private TpListAdapter adapter;
    /**
     * Read in onCreate and needed by initListConfig, because both the adapter and the span count
     * depend on it.
     */
    private int localFileType;
    private TpListVM vm;
    private TPCategory category;
    private FragmentTpListBinding binding;
    /**
     * The host must set this before any item is clicked, because the click handler calls it
     * directly.
     */
    public Callback callback;

    private void initListConfig() {
        adapter = new TpListAdapter(templateHelper.getTpListAdapterResId(localFileType), localFileType);

        adapter.onItemClickListener = (Bundle bundle) -> {
            // Clicks that BlockUtil reports as blocked for this adapter are dropped before
            // routing.
            if (BlockUtil.isBlocked(adapter)) return;
            callback.routeTo(bundle);
        };

        // Recompute the grid's span count whenever the measured width changes
        binding.lineRule.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Last width seen. It starts at 0, so the first layout with a nonzero width always
            // computes a span count.
            private int w = 0;
            private SpaceItemDecoration spaceItemDecoration = null;
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This local shadows the field and is compared against this.w.
                int w = right - left;
                if (w != this.w) {
                    this.w = w;

                    if (spaceItemDecoration != null) {
                        binding.rv.removeItemDecoration(spaceItemDecoration);
                    }
                    // Example: the first layout with left 0 and right 1080 gives w 1080, which
                    // differs from 0, so spans are computed; later layouts at 1080 skip this
                    // block.
                    int spanCount = templateHelper.getSpanCount(localFileType, this.w, getResources().getConfiguration());

                    // A new GridLayoutManager replaces the old one on each width change, so the
                    // grid has no layout manager until the first layout pass.
                    binding.rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                }
            }
        });

        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold "template_category", because category is read again in
        // onViewCreated to build the request.
        category = getArguments().getParcelable("template_category");
        localFileType = getArguments().getInt("file_type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tp_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Loger.d("onViewCreated");
        // The adapter is created before the observers are attached, so it exists when the first
        // list arrives.
        initListConfig();
        vm = ViewModelProviders.of(this).get(TpListVM.class);
        binding.srl.setOnRefreshListener(() -> {
            vm.refresh();
        });
        // Both observers use the view lifecycle, so they stop when the view is destroyed even if
        // the fragment stays.
        vm.data.observe(getViewLifecycleOwner(), templateModels -> adapter.submitList(templateModels));
        vm.refreshState.observe(getViewLifecycleOwner(), networkState -> {
            // The spinner shows only while the state is LOADING, and any other state hides it.
            binding.srl.setRefreshing(networkState == NetworkState.LOADING);
        });

        // The request takes the helper's query file type, the category name, 0, and the category
        // label id.
        vm.initialLoad(new TpListRequest(templateHelper.getQueryFileType(localFileType), category.name, 0, category.labelid));
    }

    /**
     * Implemented by the host to handle the Bundle the adapter builds for a clicked template.
     */
    public interface Callback {
        void routeTo(Bundle bundle);
    }
}
