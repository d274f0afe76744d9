/*
 * Bottom sheet that offers two ways to pick attachments: an image gallery picker through Matisse,
 * or the app's local file chooser screen. Both launch from the Activity passed to the constructor,
 * so results arrive in that Activity's onActivityResult under request code 1002 for images and
 * 1001 for files. The sheet dismisses itself right after launching either one.
 */
package com.syrotro.office.desk.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.page.feedback.LocalFileChooseActivity;
import com.syrotro.office.home.util.GlideLoadEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class SelectUploadFileDialog extends DialogFragment {
    /**
     * Null when the no-argument constructor was used. onViewCreated checks it before any listener
     * can use it.
     */
    private Activity activity;

    /**
     * The system's constructor when it recreates the dialog; such a dialog closes at once (onViewCreated).
     */
    public SelectUploadFileDialog() {
    }

    public SelectUploadFileDialog(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.desk_layout_feedback_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (activity == null) {
            dismiss();
            return;
        }
        View photo_sec = view.findViewById(R.id.photo_sec);
        View file_sec = view.findViewById(R.id.file_sec);
        photo_sec.setOnClickListener(v -> {
            // Allows up to 9 images, with numbered selection, images only and no camera entry.
            int maxNum = 9;
            Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .capture(false)
                    .showSingleMediaType(true)
                    .maxSelectable(maxNum)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new GlideLoadEngine())
                    .thumbnailScale(0.8f)
                    .forResult(1002);
            dismiss();
        });
        file_sec.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LocalFileChooseActivity.class);
            intent.putExtra("REQUEST_STR_FROM_FEEDBACK", 1001);
            activity.startActivityForResult(intent, 1001);
            dismiss();

        });
        // The superclass call runs after the null check and listener setup. The sheet can be
        // closed by back or an outside touch.
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);
    }
}
