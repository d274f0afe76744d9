/*
 * Runs the system settings screen: onCreate binds the layout to an activity-scoped
 * SystemSettingViewModel and a ClickProxy, then restores the "only Wi‑Fi" switch and the selected
 * home tab from SharedPreferences. The home tab is stored under "tabHome" as a string index, with
 * 0 recent, 1 open, 2 cloud, 3 tools and 4 mine. chooseTab reads that index at startup, and each
 * ClickProxy tab handler writes it back after updating the view model, so both must keep the same
 * mapping. The Wi‑Fi switch writes its boolean to "sp_only_wifi".
 */
package com.syrotro.office.phone.ui.page.system_setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.MobileApplication;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ActivitySysSettingBinding;
import com.syrotro.office.phone.ui.page.about.AboutYozoActivity;
import com.syrotro.office.phone.vm.SystemSettingViewModel;
import com.syrotro.utils.ActivityStatusBarUtil;

public class SysSettingActivity extends BaseActivity {
    private SystemSettingViewModel systemSettingViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySysSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sys_setting);
        // Scoped to this activity, so the same view model instance is returned on later lookups
        // from this activity while it lives.
        systemSettingViewModel = ViewModelProviders.of(this).get(SystemSettingViewModel.class);
        binding.setClick(new ClickProxy());
        binding.setSystemSettingViewModel(systemSettingViewModel);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.cl_top_module_container);
        // The switch starts in the state last saved by onCheckedChanged under the same key.
        binding.wifiSwitch.setChecked(SharedPreferencesUtil.getInstance(this).getBooleanSP("sp_only_wifi"));
        // The saved tab is kept as a string such as "2", which is parsed to an int here and passed
        // to chooseTab.
        chooseTab(Integer.parseInt(SharedPreferencesUtil.getInstance(this).getSP("tabHome")));
    }

    /**
     *  根据key值给tab选中对象赋值
     */
    private void chooseTab(int tab){
        // Indexes follow the values written by the ClickProxy handlers; any other number matches
        // no case, and the view model selection is left unchanged.
        switch (tab){
            case 0:
                systemSettingViewModel.selectRecent();
                break;
            case 1:
                systemSettingViewModel.selectOpen();
                break;
            case 2:
                systemSettingViewModel.selectCloud();
                break;
            case 3:
                systemSettingViewModel.selectTools();
                break;
            case 4:
                systemSettingViewModel.selectMine();
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the layout through binding.setClick; each tab handler both updates the view model
     * and persists the index, so the selection survives reopening the screen.
     */
    public class ClickProxy {

        public void gotoAboutYozoView() {
            if (BlockUtil.isBlocked()) {
                return;
            }
            startActivity(new Intent(getBaseContext(), AboutYozoActivity.class));
        }

        public void onClickRecent() {
            systemSettingViewModel.selectRecent();
            // Index "0" matches case 0 in chooseTab; the other handlers write "1" to "4" in the
            // same order.
            SharedPreferencesUtil.getInstance(MobileApplication.getContext()).putSP("tabHome", "0");
        }

        public void onClickOpen() {
            systemSettingViewModel.selectOpen();
            SharedPreferencesUtil.getInstance(MobileApplication.getContext()).putSP("tabHome", "1");

        }

        public void onClickCloud() {
            systemSettingViewModel.selectCloud();
            SharedPreferencesUtil.getInstance(MobileApplication.getContext()).putSP("tabHome", "2");
        }

        public void onClickTools() {
            systemSettingViewModel.selectTools();
            SharedPreferencesUtil.getInstance(MobileApplication.getContext()).putSP("tabHome", "3");
        }

        public void onClickMine() {
            systemSettingViewModel.selectMine();
            SharedPreferencesUtil.getInstance(MobileApplication.getContext()).putSP("tabHome", "4");
        }

        /**
         * The stored boolean always equals isChecked, so the value read back in onCreate mirrors
         * the switch's last state.
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                SharedPreferencesUtil.getInstance(MobileApplication.getContext()).putBooleanSP("sp_only_wifi", true);
            } else {
                SharedPreferencesUtil.getInstance(MobileApplication.getContext()).putBooleanSP("sp_only_wifi", false);
            }
        }
    }
}
