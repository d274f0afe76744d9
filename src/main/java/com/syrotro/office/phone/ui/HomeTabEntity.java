/*
 * Turns each fragment description from BaseFragmentArgsManager.create() into an entry for the
 * flyco bottom tab bar. Each entry holds a title and a selected and an unselected drawable.
 * getHomeTabList keeps the list's order, so tab i matches the description at index i.
 */
package com.syrotro.office.phone.ui;

import androidx.annotation.DrawableRes;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.office.phone.MobileApplication;
import com.syrotro.office.phone.manager.BaseFragmentArgsManager;

import java.util.ArrayList;
import java.util.List;

public class HomeTabEntity implements CustomTabEntity {

    private String title;
    private @DrawableRes
    int selectedIcon, unSelectedIcon;

    private HomeTabEntity(String title, @DrawableRes int selectedIcon, @DrawableRes int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /**
     * Resolves the title's string resource through the application context at call time, so the
     * text follows the current locale.
     */
    private static CustomTabEntity apply(BaseFragmentArgs baseFragmentArgs) {
        return new HomeTabEntity(MobileApplication.getContext().getString(baseFragmentArgs.name),
                baseFragmentArgs.drawableSelect, baseFragmentArgs.drawableNormal);
    }

    /**
     * Builds a new list on each call. An empty description list gives an empty tab list.
     */
    static ArrayList<CustomTabEntity> getHomeTabList() {
        final List<BaseFragmentArgs> fragmentArgs = BaseFragmentArgsManager.create();
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (BaseFragmentArgs baseFragmentArgs : fragmentArgs) {
            list.add(apply(baseFragmentArgs));
        }
        return list;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }


    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
