/*
 * Star list page for the pad. Its onCreateView passes straight through to FileStarFragment with
 * the same arguments, so view creation is unchanged from the parent.
 */
package com.syrotro.office.minipad.ui.common.recents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.minipad.ui.common.star.FileStarFragment;

/**
 * description ：平板收藏列表
 */
public class FileStarSubFragment extends FileStarFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
