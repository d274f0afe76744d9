package com.syrotro.office.phone.ui.common.mine;

/**
 * The "Mine" tab of the other language versions: the page of {@link MyMembersMainFragment} under
 * the name the tab list and the main activity use.
 */
public class MyEnMainFragment extends MyMembersMainFragment {
}
