/*
 * Hosts the account deletion flow: it sets the activity layout and, on first creation, places the
 * first step fragment in the host container, which the later steps then replace in turn.
 */
package com.syrotro.office.phone.ui.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.R;

public class DeleteAccountActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.yozo_ui_delete_account_activity);
        // Skipped on recreation because the fragment manager restores the fragment that was
        // already shown; adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            DeleteAccountStep1Fragment fragment = new DeleteAccountStep1Fragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host_delete_account_fragment_layout, fragment, fragment.getClass().getName())
                    .commit();
        }
    }
}
