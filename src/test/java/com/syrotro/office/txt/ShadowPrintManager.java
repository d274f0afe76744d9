package com.syrotro.office.txt;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's print service, which Robolectric lacks: it takes the print jobs the app hands to
 * PrintManager and, as the print spooler does, lays each out and has it write what goes to the
 * printer.
 */
@Implements(PrintManager.class)
public class ShadowPrintManager {

    /** A job as the printer got it. */
    public static class Job {
        public String name;
        public PrintDocumentInfo info;
        public byte[] printed;
    }

    public static final List<Job> jobs = new ArrayList<>();

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        Job job = new Job();
        job.name = name;
        jobs.add(job);
        adapter.onStart();
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                job.info = info;
            }
        }, new Bundle());
        try {
            File out = File.createTempFile("printer", ".pdf");
            // the adapter closes what it writes to
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE);
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                    });
            job.printed = Files.readAllBytes(out.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        adapter.onFinish();
        return null;
    }
}
