/*
 * Shows the system settings screen and keeps its Wi-Fi switch in step with the boolean preference
 * stored under "sp_only_wifi". onCreate reads the stored value into the switch. The ClickProxy,
 * bound through data binding, writes the switch state back on every change.
 */
package com.syrotro.office.desk.ui.page.system_setting;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskActivitySysSettingBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.TitleBar;

public class SysSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeskActivitySysSettingBinding deskActivitySysSettingBinding = DataBindingUtil.setContentView(SysSettingActivity.this, R.layout.desk_activity_sys_setting);
        deskActivitySysSettingBinding.setClick(new ClickProxy());
        deskActivitySysSettingBinding.setTitleBarListener(TitleBar.Builder.build(SysSettingActivity.this));

        // Read before the user can touch the switch, so the screen opens showing the saved choice.
        boolean sp_only_wifi = SharedPreferencesUtil.getInstance(SysSettingActivity.this).getBooleanSP("sp_only_wifi");
        deskActivitySysSettingBinding.wifiSwitch.setChecked(sp_only_wifi);

    }
    public class ClickProxy {
        /**
         * Bound from the layout as the switch's checked-change handler. Either branch stores the
         * new state, so turning it on writes true and turning it off writes false.
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                SharedPreferencesUtil.getInstance(getBaseContext()).putBooleanSP("sp_only_wifi",true);
            }else{
                SharedPreferencesUtil.getInstance(getBaseContext()).putBooleanSP("sp_only_wifi",false);
            }
        }
    }


}
