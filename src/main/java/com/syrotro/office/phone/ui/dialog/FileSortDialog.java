/*
 * Sort-options dialog. Picking a field (name, size, time, type) updates a dialog-scoped
 * SortInfoViewModel. Picking ascending or descending copies the chosen field into the
 * activity-scoped SortTypeViewModel and triggers the sort there. observerOn must be called before
 * showing: it fetches the shared SortTypeViewModel and attaches the caller's observer, and without
 * it onViewCreated closes the dialog. On dismiss the observer and every observer owned by the
 * activity are removed from that LiveData.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.office.home.vm.SortBy;
import com.syrotro.office.home.vm.SortParam;
import com.syrotro.office.home.vm.SortTypeViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiDialogSortNewBinding;
import com.syrotro.office.phone.vm.SortInfoViewModel;

import java.util.Objects;

public class FileSortDialog extends DialogFragment {

    private FragmentActivity fragmentActivity;
    private SortTypeViewModel sortTypeViewModel;
    private SortInfoViewModel sortInfoViewModel;
    private SortBy sortType;
    private Observer<SortParam> sortParamObserver = null;

    public FileSortDialog() {
    }

    /**
     * The activity is cast to FragmentActivity because ViewModelProviders.of and LiveData
     * observation need that type.
     */
    public FileSortDialog(Activity activity, SortBy sortType) {
        fragmentActivity = (FragmentActivity) activity;
        this.sortType = sortType;
    }

    /**
     * The fragment must already be attached, otherwise getActivity() gives null and observerOn has
     * no activity to scope the ViewModel to.
     */
    public FileSortDialog(Fragment fragment, SortBy sortType) {
        fragmentActivity = fragment.getActivity();
        this.sortType = sortType;
    }

    public FileSortDialog  observerOn(Observer<SortParam> sortParamObserver) {
        sortTypeViewModel = ViewModelProviders.of(fragmentActivity).get(SortTypeViewModel.class);
        // The observer's lifecycle is the activity's, not this dialog's, so it would outlive the
        // dialog without the explicit removal on dismiss.
        sortTypeViewModel.data.observe(fragmentActivity, sortParamObserver);
        this.sortParamObserver=sortParamObserver;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Scoped to this dialog, so the field selection is created fresh here and preset from
        // sortType below.
        sortInfoViewModel = ViewModelProviders.of(this).get(SortInfoViewModel.class);

        setCancelable(true);
        YozoUiDialogSortNewBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.yozo_ui_dialog_sort_new, container, false);

        binding.setClick(new ClickProxy());
        binding.setViewModel(sortInfoViewModel);
        sortInfoViewModel.selectDefultSort(sortType);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // sortTypeViewModel is only set by observerOn, so a dialog shown without it closes
        // immediately.
        if (sortTypeViewModel == null) {
            dismiss();
            return;
        }

        Objects.requireNonNull(getDialog()).setOnDismissListener(dialog -> {
            if (sortParamObserver != null) {
                sortTypeViewModel.data.removeObserver(sortParamObserver);
            }
            // removeObservers with the activity as owner removes every observer registered under
            // that activity on this LiveData, not only the one added here.
            sortTypeViewModel.data.removeObservers(fragmentActivity);
        });
    }

    public class ClickProxy {


        /**
         * The selected field is copied into the shared ViewModel before ascSort or descSort, so
         * the sort sees the current choice.
         */
        public void onSelectAsc() {
            sortTypeViewModel.selectIndex.set(sortInfoViewModel.type.get());
            sortTypeViewModel.ascSort();
        }

        public void onSelectDesc() {
            sortTypeViewModel.selectIndex.set(sortInfoViewModel.type.get());
            sortTypeViewModel.descSort();
        }

        /**
         * Field buttons only log an event and change the dialog's selection; nothing is sorted
         * until ascending or descending is picked.
         */
        public void onSelectName() {
            WriteActionLog.onEvent(getActivity(), "HOME_FILE_SORT_BY_NAME");
            sortInfoViewModel.selectName();
        }

        public void onSelectSize() {
            WriteActionLog.onEvent(getActivity(), "HOME_FILE_SORT_BY_SIZE");
            sortInfoViewModel.selectSize();
        }

        public void onSelectTime() {
            WriteActionLog.onEvent(getActivity(), "HOME_FILE_SORT_BY_TIME");
            sortInfoViewModel.selectTime();
        }

        public void onSelectType() {
            WriteActionLog.onEvent(getActivity(), "HOME_FILE_SORT_BY_TYPE");
            sortInfoViewModel.selectType();
        }
    }
}
