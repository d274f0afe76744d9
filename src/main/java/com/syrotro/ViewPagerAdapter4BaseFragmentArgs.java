/*
 * Turns a list of fragment argument records into pager pages: each page's fragment comes from its
 * record's getFragmentInstance, and its title from the record's name string resource. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.syrotro;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.architecture.tools.Loger;

import java.util.List;

public class ViewPagerAdapter4BaseFragmentArgs extends FragmentStatePagerAdapter {

    private List<BaseFragmentArgs> mList;
    private Context context;

    public ViewPagerAdapter4BaseFragmentArgs(FragmentManager fm, @NonNull Context context, List<BaseFragmentArgs>
            mList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Loger.w("-");
        // The list is kept by reference, so getCount always reports its current size.
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public @NonNull
    Fragment getItem(int position) {
        return mList.get(position).getFragmentInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Loger.w("-" + position);
        // name holds a string resource id, resolved with the stored context.
        return context.getString(mList.get(position).name);
    }
}
