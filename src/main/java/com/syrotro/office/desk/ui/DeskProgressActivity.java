/*
 * Shows a screen made from the desk_yozo_ui_progress layout and adds no behavior beyond what
 * BaseActivity supplies.
 */
package com.syrotro.office.desk.ui;

import android.os.Bundle;

import com.syrotro.office.desk.R;
import com.syrotro.office.home.ui.BaseActivity;

public class DeskProgressActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desk_yozo_ui_progress);
    }
}
