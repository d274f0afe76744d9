/*
 * Base for the desk dialog fragments: it sets a window animation, reports page start and end to
 * the analytics agent, and sets cancelability by device type once the view exists. Subclasses that
 * override onViewCreated must call super for the cancelability rule to apply.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.umeng.analytics.MobclickAgent;
import com.syrotro.appres.R;
import com.syrotro.architecture.DeviceInfo;

import java.util.Objects;

public class DeskDialogFragment extends DialogFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation is applied only when the dialog, its window and their attributes are all
        // present; otherwise the default is kept.
        if (getDialog() != null
                && getDialog().getWindow() != null
                && getDialog().getWindow().getAttributes() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.yozo_fragment_dialog_animation;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every subclass reports under the same page name "commonnDialog", so all these dialogs
        // count as one page in the analytics.
        MobclickAgent.onPageEnd("commonnDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("commonnDialog");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDeskDialogFragmentCancelable();
    }

    /**
     * Device info is initialized from the activity's window manager if needed; requireNonNull
     * throws when the fragment has no activity. Type 1 makes the dialog non-cancelable and type 3
     * cancelable; other types keep the current setting.
     */
    protected void setDeskDialogFragmentCancelable(){
        if(DeviceInfo.needInit())
            DeviceInfo.initDeviceType(Objects.requireNonNull(getActivity()).getWindowManager());
        if (DeviceInfo.getCurrentDeviceType() == 1)
        {
            this.setCancelable(false);
        }
        if (DeviceInfo.getCurrentDeviceType() == 3)
        {
            this.setCancelable(true);
        }
    }
}
