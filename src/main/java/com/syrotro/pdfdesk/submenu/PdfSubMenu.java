/*
 * Base fragment for the PDF submenus. It holds a PdfControllerViewModel injected through
 * setControllerViewModel and, once its view exists, passes the root view to the inherited tooltip
 * helper.
 */
package com.syrotro.pdfdesk.submenu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.pdfdesk.vm.PdfControllerViewModel;

public class PdfSubMenu extends BaseSubMenu {
    private PdfControllerViewModel pdfControllerViewModel;

    /**
     * Returns null until setControllerViewModel has been called, so it must be set before any
     * button is tapped.
     */
    PdfControllerViewModel controller() {
        return pdfControllerViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setShowContentDescription(view);
    }

    public void setControllerViewModel(@NonNull PdfControllerViewModel pdfControllerViewModel){
        this.pdfControllerViewModel = pdfControllerViewModel;

    }
}
