package com.syrotro;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The desk window's main menu: the adapter that fills the menu row and hands its clicks to the
 * view controller, and whether a double tap on the menu rows shows or hides the sub menu. The
 * minipad's PadViewControllerOption changes both.
 */
public class DeskViewControllerOption {

    protected MainMenuAdapter createMainMenuAdapter(DeskViewControllerBase deskViewControllerBase) {
        MainMenuAdapter mainMenuAdapter = new MainMenuAdapter(new MainMenuAdapter.Callback() {
            @Override
            public Context getContext() {
                return deskViewControllerBase.activity;
            }

            @Override
            public boolean onItemClicked(int menuItemId, boolean checked, boolean byUser) {
                // An item the user unchecks leaves no main item selected (-1).
                return deskViewControllerBase.onMainMenuItemClicked(checked ? menuItemId : MainMenuAdapter.NO_ID, byUser);
            }
        });
        deskViewControllerBase.mainMenuContainer.setLayoutManager(
                new LinearLayoutManager(deskViewControllerBase.activity, LinearLayoutManager.HORIZONTAL, false));
        deskViewControllerBase.mainMenuContainer.setAdapter(mainMenuAdapter);
        return mainMenuAdapter;
    }

    protected boolean handlerDoubleTapOnMainMenu() {
        return true;
    }
}
