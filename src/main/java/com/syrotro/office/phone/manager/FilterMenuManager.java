/*
 * Builds the floating new-document menu on a given layout and sends each item tap to a screen. A
 * caller creates an instance with of, then calls build once. build adds the icons, attaches them
 * to the layout and installs a listener that fades the layout's background in on expand and out on
 * collapse. Item taps log an event and open either the template screen with a file_type extra or,
 * after a camera permission check, the photo screen.
 */
package com.syrotro.office.phone.manager;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.tools.IntentBuilder;
import com.syrotro.camera.TakePhotoActivity;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.views.filtermenu.FilterMenu;
import com.syrotro.office.phone.views.filtermenu.FilterMenuLayout;
import com.syrotro.office_template.view.TemplateHomeActivity;
import com.syrotro.tools.AsrUtil;

public class FilterMenuManager {

    Activity activity;
    FilterMenuLayout filterMenuLayout;

    /**
     * Both fields are set only here, so build must run on an instance made by this factory; with
     * the plain constructor they stay null.
     */
    public static FilterMenuManager of(FilterMenuLayout filterMenuLayout, Activity activity) {
        FilterMenuManager filterMenuManager = new FilterMenuManager();
        filterMenuManager.activity = activity;
        filterMenuManager.filterMenuLayout = filterMenuLayout;
        return filterMenuManager;
    }

    public void build() {
        FilterMenu.Builder builder = new FilterMenu.Builder(activity);
        builder.addItem(R.drawable.yozo_ui_newbutton_wp);
        builder.addItem(R.drawable.yozo_ui_newbutton_pg);
        builder.addItem(R.drawable.yozo_ui_newbutton_ss);
        // The menu has three or four items, and case 3 in onMenuItemClick matches this conditional
        // item's place in the add order.
        if(AsrUtil.isSupportAsr(activity)) {
            builder.addItem(R.drawable.yozo_ui_newbutton_scan);
        }

        builder.attach(filterMenuLayout).withListener(new FilterMenu.OnMenuChangeListener() {
            private void animate(ObjectAnimator animator) {
                animator.setDuration(500);
                animator.setInterpolator(new DecelerateInterpolator());
                // ArgbEvaluator blends the alpha, red, green and blue channels separately; without
                // it ofInt would step through the packed color integer and show unrelated colors
                // between the two ends.
                animator.setEvaluator(new ArgbEvaluator());
                animator.start();
            }

            @Override
            public void onMenuExpand() {
                ObjectAnimator backgroundColorAnim = ObjectAnimator.ofInt(filterMenuLayout, "backgroundColor", activity.getResources().getColor(R.color.yozo_ui_transparent), activity.getResources().getColor(R.color.yozo_ui_main_floatmenu_bg));
                animate(backgroundColorAnim);
            }

            @Override
            public void onMenuCollapse() {
                ObjectAnimator backgroundColorAnim = ObjectAnimator.ofInt(filterMenuLayout, "backgroundColor",activity.getResources().getColor(R.color.yozo_ui_main_floatmenu_bg), activity.getResources().getColor(R.color.yozo_ui_transparent));
                animate(backgroundColorAnim);
            }

            @Override
            public void onMenuItemClick(View view, int position) {
                //跳转到新建文档页面
                Intent intent = null;
                IntentBuilder intentBuilder = IntentBuilder.newInstance(activity, TemplateHomeActivity.class);
                // The cases follow the order of the addItem calls in build: 0, 1 and 2 are the
                // three fixed items and 3 is the conditional one. Any other position leaves intent
                // null, so nothing starts.
                switch (position){
                    case 0:
                        WriteActionLog.onEvent(activity, "HOME_MENU_NEW_WP");
                        intent = intentBuilder.putExtra("file_type", 1).build();
                        break;
                    case 1:
                        WriteActionLog.onEvent(activity, "HOME_MENU_NEW_PG");
                        // The file_type values are not in position order: position 1 sends 3 and
                        // position 2 sends 2.
                        intent = intentBuilder.putExtra("file_type", 3).build();
                        break;
                    case 2:
                        WriteActionLog.onEvent(activity, "HOME_MENU_NEW_SS");
                        intent = intentBuilder.putExtra("file_type", 2).build();
                        break;
                    case 3:
                        WriteActionLog.onEvent(activity, "HOME_MENU_OCR");
                        // Without the camera grant this tap only requests it, with request code 1,
                        // and leaves intent null; the photo screen opens on a later tap once the
                        // grant is in place.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //申请相机权限
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            Intent loadingIntent = new Intent(activity, TakePhotoActivity.class);
                            loadingIntent.putExtra("isShowOcrType", true);
                            intent = loadingIntent;
                        }
                        break;

                }
                if(intent != null) {
                    activity.startActivity(intent);
                }


            }
        }).build();

    }



}
