/*
 * Fragment pager over an ordered list of fragments; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the visible page reaches the resumed state.
 */
package com.syrotro.office_template.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuickFSPAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> mFmList = new ArrayList<>();

    public QuickFSPAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public QuickFSPAdapter(FragmentManager fm, List<T> fmList) {
        this(fm);
        // Copies the list, so later changes to the caller's list do not reach the pager.
        this.mFmList = new ArrayList<>(fmList);
    }

    /**
     * The pager sees an added page only after notifyDataSetChanged is called.
     */
    public void addFragment(T fm, Bundle args) {
        fm.setArguments(args);
        this.mFmList.add(fm);
    }

    @Override
    public int getCount() {
        return mFmList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFmList.get(position);
    }
}
