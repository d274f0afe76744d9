/*
 * Shows the first deletion step, six checkbox conditions the user must confirm before moving on.
 * Each label and checkbox pair is wired so that any toggle recomputes whether all six are checked,
 * and that result sets the confirm button's alpha and enabled state. The confirm click checks
 * again and replaces this fragment with the second step.
 */
package com.syrotro.office.phone.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiDeleteAccountStep1FragmentBinding;

public class DeleteAccountStep1Fragment extends Fragment {


    private YozoUiDeleteAccountStep1FragmentBinding mBinding;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_delete_account_step1_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Ignores the click when BlockUtil.isBlocked reports the view as blocked, and proceeds
        // only if all six boxes are still checked at click time.
        mBinding.sure.setOnClickListener(v -> {
            if (BlockUtil.isBlocked(v)) {
                return;
            }
            if (allChecked()) {
                next();
            }
        });
        CheckItem[] checkItems = {
                new CheckItem(mBinding.tv1, mBinding.cb1),
                new CheckItem(mBinding.tv2, mBinding.cb2),
                new CheckItem(mBinding.tv3, mBinding.cb3),
                new CheckItem(mBinding.tv4, mBinding.cb4),
                new CheckItem(mBinding.tv5, mBinding.cb5),
                new CheckItem(mBinding.tv6, mBinding.cb6)
        };
        for (CheckItem item : checkItems) {
            item.init();
        }
        // Checked-change listeners fire only on later toggles, so this sets the button's starting
        // state from the boxes as they are now.
        onCheckedChanged();
    }

    private void next() {
        if (getFragmentManager() != null) {
            DeleteAccountStep2Fragment fragment = new DeleteAccountStep2Fragment();
            // Uses replace without addToBackStack, so this step is not kept on the back stack.
            getFragmentManager().beginTransaction()
                    .replace(R.id.host_delete_account_fragment_layout, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    /**
     * Returns false at the first unchecked box; with five of six checked the result is false, so
     * the button stays disabled at 0.7 alpha.
     */
    private boolean allChecked() {
        Checkable[] checkables = {mBinding.cb1, mBinding.cb2, mBinding.cb3, mBinding.cb4, mBinding.cb5, mBinding.cb6};
        for (Checkable checkable : checkables) {
            if (!checkable.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private void onCheckedChanged() {
        boolean allChecked = allChecked();
        mBinding.sure.setAlpha(allChecked ? 1f : 0.7f);
        mBinding.sure.setEnabled(allChecked);
    }

    /**
     * Links a label to its checkbox so that tapping either one toggles the box and refreshes the
     * button state.
     */
    private class CheckItem {
        private TextView itemTv;
        private CheckBox itemCb;

        private CheckItem(TextView tv, CheckBox cb) {
            this.itemTv = tv;
            this.itemCb = cb;
        }

        private void init() {
            // performClick toggles the box the same way a direct tap does, which in turn fires the
            // listener below.
            itemTv.setOnClickListener(v -> itemCb.performClick());
            itemCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                DeleteAccountStep1Fragment.this.onCheckedChanged();
                // A checked item's label dims to 0.7, and unchecking restores full opacity.
                itemTv.setAlpha(isChecked ? 0.7f : 1f);
            });
        }
    }
}
