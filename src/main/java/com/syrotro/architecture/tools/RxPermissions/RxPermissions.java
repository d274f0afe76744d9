/*
 * Turns a runtime permission request into an Observable of one Boolean. On subscription, request
 * emits true at once if every permission is granted. Otherwise it asks a retained fragment, found
 * or added under the tag, which forwards the system's combined answer to a PublishSubject and
 * completes it. The fragment holds one pending subject at a time.
 */
package com.syrotro.architecture.tools.RxPermissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permission requests as an Observable: {@link #request(String...)} emits one Boolean,
 * true when every permission is granted, then completes. The system dialog is asked through a
 * fragment without view added to the activity.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // defer runs the check at each subscription, so a late subscriber sees the grants of that
        // moment.
        return Observable.defer(() -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                // One missing permission is enough to ask the system; an empty list emits true.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                return Observable.just(true);
            }
            return requestFragment().request(permissions);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow adds the fragment synchronously, so requestPermissions can be called on it
            // in the same pass.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Asks the system and hands the answer of each request to its subject. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private PublishSubject<Boolean> pending;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained across configuration changes, so the pending subject survives an activity
            // rotation.
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending = subject;
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            // An interrupted request gives empty results and counts as denied; otherwise one
            // denial makes it false, e.g. [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = pending;
            // Cleared before emitting, so a repeated result for this code is ignored.
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
