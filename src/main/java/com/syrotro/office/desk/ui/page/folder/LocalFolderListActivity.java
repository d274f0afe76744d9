/*
 * Opens a screen that inflates the empty-activity layout and binds a title-bar listener built for
 * this activity; no list data is loaded here.
 */
package com.syrotro.office.desk.ui.page.folder;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiEmptyActivityBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.TitleBar;

public class LocalFolderListActivity extends BaseActivity {

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The binding stays a local variable because nothing after onCreate uses it again.
                DeskYozoUiEmptyActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_empty_activity);
                binding.setTitleBarListener(TitleBar.Builder.build(this));
        }
}
