/*
 * Pad variant of the PDF activity: it sets DeviceInfo to 3 before the base onCreate runs and
 * reports itself as a mini pad.
 */
package com.syrotro.pdfdesk;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syrotro.architecture.DeviceInfo;

public class PDFPadActivity extends AbstractPDFActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DeviceInfo.set(3);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isMiniPad() {
        return true;
    }
}
