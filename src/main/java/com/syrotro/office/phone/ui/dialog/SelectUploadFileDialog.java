/*
 * Offers two ways to pick attachments from the hosting activity: an image picker for up to 9
 * pictures with request code 1002, or LocalFileChooseActivity with request code 1001. Both are
 * started from that activity, so results go to its onActivityResult rather than to this fragment.
 * The dialog closes right after either choice.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syrotro.office.home.util.GlideLoadEngine;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.page.feedback.view.LocalFileChooseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class SelectUploadFileDialog extends DialogFragment {

    private Activity activity;

    /**
     * Fragment re-creation uses this constructor, which leaves activity null, so onViewCreated
     * closes the dialog at once.
     */
    public SelectUploadFileDialog() {
    }

    public SelectUploadFileDialog(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_feedback_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (activity == null) {
            dismiss();
            return;
        }
        View photoSec = view.findViewById(R.id.photo_sec);
        View fileSec = view.findViewById(R.id.file_sec);
        photoSec.setOnClickListener(v -> {
            // open the picture picker, up to 9 items, result delivered with request code 1002
            Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .capture(false)
                    .showSingleMediaType(true)
                    .maxSelectable(9)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new GlideLoadEngine())
                    .thumbnailScale(0.8F)
                    .forResult(1002);
            // Closes straight after launching the picker, since the result does not come back
            // here.
            dismiss();
        });
        fileSec.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LocalFileChooseActivity.class);
            // The extra holds the int 1001 under this key, the same value as the request code.
            intent.putExtra("REQUEST_STR_FROM_FEEDBACK", 1001);
            activity.startActivityForResult(intent, 1001);
            dismiss();
        });
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside taps may close this chooser.
        setCancelable(true);
    }
}
