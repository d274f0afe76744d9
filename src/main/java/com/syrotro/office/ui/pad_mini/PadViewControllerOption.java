/*
 * Pad changes to the option controller: the main menu adapter is allowed to clear its checked
 * item, and the double-tap hook on the main menu returns false.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.DeskViewControllerBase;
import com.syrotro.DeskViewControllerOption;
import com.syrotro.MainMenuAdapter;

public class PadViewControllerOption extends DeskViewControllerOption {

    @Override
    protected MainMenuAdapter createMainMenuAdapter(DeskViewControllerBase deskViewControllerBase) {

        MainMenuAdapter mainMenuAdapter = super.createMainMenuAdapter(deskViewControllerBase);
        mainMenuAdapter.setCanClearCheck(true);
        return mainMenuAdapter;
    }

    @Override
    protected boolean handlerDoubleTapOnMainMenu() {
        return false;
    }
}
