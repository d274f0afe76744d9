package com.syrotro.office_template.sq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.syrotro.office_template.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Screen sequence helpers of the template module: fragments pushed one after the other into the
 * container of a {@link com.syrotro.office_template.sq.activity.SqActivity}, and activities started
 * for a result that comes back as a stream of {@link ActivityResult}.
 * <p>
 * The bundle given to {@link #startActivityForResult} reaches the started activity as the extra
 * "__key_request_context_data" and comes back inside the result (ActivityResult.getRequestContextData).
 */
public class Sq {
    private static final String RESULT_FRAGMENT_TAG = "com.syrotro.office_template.sq.Sq.result";
    static final String KEY_REQUEST_CONTEXT_DATA = "__key_request_context_data";

    private Sq() {
    }

    /** The fragment with the tag, or a new instance of the class when there is none. */
    public static <T extends Fragment> T findOrCreateFragment(@NonNull Class<T> fragmentClass, @NonNull FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragmentClass.isInstance(fragment)) {
            return fragmentClass.cast(fragment);
        }
        try {
            return fragmentClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException("cannot create " + fragmentClass.getName(), e);
        }
    }

    /**
     * Shows the fragment in the sequence container. The first fragment starts the sequence; each later
     * one goes on the back stack, so back returns to the screen before it.
     */
    public static void push(@NonNull FragmentActivity activity, @NonNull Fragment nextFragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        boolean first = fm.findFragmentById(R.id.fragment_container) == null;
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction()
                .replace(R.id.fragment_container, nextFragment, nextFragment.getClass().getCanonicalName());
        if (!first) {
            transaction.addToBackStack(nextFragment.getClass().getCanonicalName());
        }
        transaction.commit();
    }

    /** Starts the activity for a result; requestData travels with the intent and back with the result. */
    public static void startActivityForResult(@NonNull FragmentActivity activity, @NonNull Intent intent, int requestCode, @Nullable Bundle requestData) {
        ResultFragment fragment = resultFragment(activity);
        if (requestData != null) {
            intent.putExtra(KEY_REQUEST_CONTEXT_DATA, requestData);
        }
        fragment.requests.put(requestCode, requestData);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Results of the activities this activity started through {@link #startActivityForResult}. */
    public static Observable<ActivityResult> obtainActivityResult(@NonNull FragmentActivity activity) {
        return resultFragment(activity).results;
    }

    /** Sets the result the activity returns to the one that started it. */
    public static void setResult(Activity activity, int resultCode, Intent data) {
        if (activity != null) {
            activity.setResult(resultCode, data);
        }
    }

    private static ResultFragment resultFragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(RESULT_FRAGMENT_TAG);
        if (fragment instanceof ResultFragment) {
            return (ResultFragment) fragment;
        }
        ResultFragment resultFragment = new ResultFragment();
        fm.beginTransaction().add(resultFragment, RESULT_FRAGMENT_TAG).commitNowAllowingStateLoss();
        return resultFragment;
    }

    /** Headless fragment that receives the results and keeps the request data per request code. */
    public static class ResultFragment extends Fragment {
        final PublishSubject<ActivityResult> results = PublishSubject.create();
        final Map<Integer, Bundle> requests = new HashMap<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            results.onNext(new ActivityResult(requestCode, resultCode, data, null, requests.remove(requestCode)));
        }
    }
}
