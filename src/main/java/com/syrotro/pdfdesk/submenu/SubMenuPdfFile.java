/*
 * File submenu that inflates its layout through data binding and wires the share,
 * document-properties and print buttons to numbered controller actions. Each action is sent only
 * while the controller reports it is prepared.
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
import com.syrotro.pdfdesk.databinding.YozoUiPdfMenuFileBinding;

public class SubMenuPdfFile extends PdfSubMenu {
    private YozoUiPdfMenuFileBinding binding;
    public SubMenuPdfFile() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated runs after this method and reads
        // its button views to attach listeners.
        binding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_pdf_menu_file,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.yozoUiSubMenuPdfShare.setOnClickListener(v->{
            // A tap made before the controller is prepared is dropped silently, with nothing
            // queued for later.
            if (controller().isPrepared()){
                // share
                controller().performAction(2);
            }
        });
        binding.yozoUiSubMenuPdfInfo.setOnClickListener(v->{
            if (controller().isPrepared()){
                // document properties
                controller().performAction(4,v);
            }
        });
        binding.yozoUiSubMenuPdfPrint.setOnClickListener(v->{
            if (controller().isPrepared()){
                // print
                controller().performAction(3);
            }
        });
    }
}
