package com.syrotro.office.phone.ui.common.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The "Mine" tab of the Chinese version: the page of {@link MyMembersMainFragment} under the name
 * the tab list and the main activity use.
 */
public class MyMainFragment extends MyMembersMainFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setNavigation(new Navigation());
    }

    /** The page's click handlers under this tab's name (see ApapterBindingHelper.mineHeadNavigation). */
    public class Navigation extends MyMembersMainFragment.Navigation {
    }
}
