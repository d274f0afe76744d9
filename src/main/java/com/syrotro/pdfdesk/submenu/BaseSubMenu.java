/*
 * Base fragment for the submenus that stores a menu id set from outside and passes a view to
 * TooltipCompatHandler.setShowContentDescription.
 */
package com.syrotro.pdfdesk.submenu;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.syrotro.ui.widget.TooltipCompatHandler;

public abstract class BaseSubMenu extends Fragment {
    private int menuId = 0;
    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

     void setShowContentDescription(View view) {
        TooltipCompatHandler.setShowContentDescription(view);
    }
    
}
