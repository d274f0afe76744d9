package com.syrotro.office.desk.ui.common.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syrotro.office.desk.R;
import com.syrotro.office.home.ui.BackPressable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All-documents tab of the desk home. It hosts FileAllInfoFragment in host_all_fragment_layout; the
 * page's search is added on top of it in the same container, on this host's back stack.
 */
public class FileAllInfoFragmentHost extends Fragment implements BackPressable {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.desk_yozo_ui_fragment_host_all, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child manager keeps the page across view rebuilds and state restores, so it is added
        // only once.
        String tag = FileAllInfoFragment.class.getName();
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.host_all_fragment_layout, new FileAllInfoFragment(), tag)
                    .commit();
        }
    }

    /**
     * Only the tab on screen (the resumed one) answers Back. The pages in this host are asked from
     * the top down, so a search or list opened over the page closes first.
     */
    @Override
    public boolean onBackPressed() {
        if (!isResumed()) {
            return false;
        }
        List<Fragment> fragments = new ArrayList<>(getChildFragmentManager().getFragments());
        Collections.reverse(fragments);
        for (Fragment fragment : fragments) {
            if (fragment instanceof BackPressable && ((BackPressable) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
