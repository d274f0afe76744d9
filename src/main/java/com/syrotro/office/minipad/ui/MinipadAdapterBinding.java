/*
 * Binding adapter for the mineHead and navigation layout attributes, applied only when both are
 * set. It loads the head image through the inherited loadHeadImage and picks a click action at
 * bind time: with a login response it calls navigation.showModifyHeadImageDialog, with null it
 * calls navigation.gotoLoginView.
 */
package com.syrotro.office.minipad.ui;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.office.home.ui.HomeBinding;
import com.syrotro.office.minipad.ui.mine.MineInfoActivity;

public class MinipadAdapterBinding extends HomeBinding {

    @BindingAdapter(value = {"mineHead", "navigation"}, requireAll = true)
    public static void mineHeadNavigation(ImageView imageView, LoginResp loginResp, MineInfoActivity.Navigation navigation) {
        loadHeadImage(imageView, loginResp);
        imageView.setOnClickListener(loginResp != null ?
                view -> navigation.showModifyHeadImageDialog()
                : view -> navigation.gotoLoginView());
    }
}
