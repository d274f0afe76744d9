package com.syrotro.office.phone.ui.common.mine;

/**
 * The "Mine" tab of the Chinese version: the page of {@link MyMembersMainFragment} under the name
 * the tab list and the main activity use.
 */
public class MyMainFragment extends MyMembersMainFragment {

    /** The page's click handlers under this tab's name (see ApapterBindingHelper.mineHeadNavigation). */
    public class Navigation extends MyMembersMainFragment.Navigation {
    }
}
