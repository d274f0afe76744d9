/*
 * View submenu whose catalogue and thumbnail toggles open mutually exclusive panels. Checking one
 * toggle unchecks the other and sends its show code to the controller, and unchecking sends the
 * hide code. A search button sends code 11.
 */
package com.syrotro.pdfdesk.submenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.pdfdesk.R;
import com.syrotro.pdfdesk.databinding.YozoUiPdfMenuLookOverBinding;

public class SubMenuPdfLookOver extends PdfSubMenu {
    private YozoUiPdfMenuLookOverBinding binding;
    public SubMenuPdfLookOver() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_pdf_menu_look_over,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // catalogue: 7 shows, 8 hides
        binding.yozoUiSubMenuPdfCatalogue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Before the controller is prepared, the toggle still flips visually but sends no
            // code.
            if (controller().isPrepared()){
                if (isChecked){
                    // If thumbnails were on, unchecking them here fires their own listener
                    // synchronously, which sends 6 before this listener sends 7.
                    binding.yozoUiSubMenuPdfThumbnail.setChecked(false);
                    controller().performAction(7);
                }else {
                    controller().performAction(8);
                }
            }
        });
        // thumbnails: 5 shows, 6 hides
        binding.yozoUiSubMenuPdfThumbnail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (controller().isPrepared()){
                if (isChecked){
                    // The same handoff in reverse: a checked catalogue is unchecked first, which
                    // sends 8 before 5 is sent.
                    binding.yozoUiSubMenuPdfCatalogue.setChecked(false);
                    controller().performAction(5);
                }else {
                    controller().performAction(6);
                }
            }
        });
        // search
        binding.yozoUiSubMenuPdfSearch.setOnClickListener(v->controller().performAction(11));
    }
}
