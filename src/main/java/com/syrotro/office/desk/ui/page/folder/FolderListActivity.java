/*
 * Shows the folder list screen by inflating its data-bound layout and giving the binding a
 * title-bar listener built for this activity; it also reads the "from" intent extra.
 */
package com.syrotro.office.desk.ui.page.folder;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiFolderListActivityBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.TitleBar;

public class FolderListActivity extends BaseActivity {

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // setContentView inflates the layout, sets it as the content view and returns the
                // generated binding, after super.onCreate has set up the base activity.
                DeskYozoUiFolderListActivityBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_folder_list_activity);
                dataBinding.setTitleBarListener(TitleBar.Builder.build(this));

                String from =getIntent().getStringExtra("from");
                if (!"local".equals(from)){
                        "cloud".equals(from);
                }

        }
}
