package com.syrotro.office.minipad.ui.common.recents;

import com.syrotro.office.minipad.ui.common.recent.FileRecentMainFragment;

/**
 * description ：平板最近列表
 */
public class FileRecentTabFragment extends FileRecentMainFragment {
}
