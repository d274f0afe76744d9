/*
 * Shows a full-screen progress dialog whose bar callers advance through setProgress. A touch on
 * the dialog reveals a confirmation box, whose cancel button hides it again and whose confirm
 * button notifies the optional CancelListener and then dismisses the dialog.
 */
package com.syrotro.office_template.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syrotro.office_template.R;
import com.syrotro.office_template.databinding.LayoutProgressDialogBinding;

public class DownloadProgressDialog extends DialogFragment {
    private String title;
    /**
     * Assigned in onCreateView, so setProgress and onCancelProgress work only once the view has
     * been created.
     */
    private LayoutProgressDialogBinding binding;
    private CancelListener cancelListener;

    /**
     * The framework re-creates fragments through this no-argument constructor, and such an
     * instance has neither a title nor a listener.
     */
    public DownloadProgressDialog() {
        this(null, null);
    }

    public DownloadProgressDialog(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public DownloadProgressDialog(String title) {
        this(title, null);
    }

    public DownloadProgressDialog(String title, CancelListener cancelListener) {
        this.title = title;
        this.cancelListener = cancelListener;
    }

    public void onCancelProgress() {
        binding.configBox.setVisibility(View.VISIBLE);

    }


    public interface CancelListener {
        void onCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.layout_progress_dialog, container, false);
        binding = LayoutProgressDialogBinding.bind(layout);

        // Hiding the box leaves the dialog open; only the confirm button ends it.
        binding.cancelBtn.setOnClickListener(v -> binding.configBox.setVisibility(View.GONE));
        binding.confirmBtn.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        // Returning true consumes every touch that reaches the root, so a tap there only re-shows
        // the confirmation box.
        layout.setOnTouchListener((v, event) -> {
            onCancelProgress();
            return true;
        });
        return binding.getRoot();
    }

    public void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }
}
