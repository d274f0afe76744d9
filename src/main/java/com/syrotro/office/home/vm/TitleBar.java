/*
 * Describes what a title bar needs: back handling, title text and optional action buttons. Builder
 * creates an anonymous implementation bound to an Activity. Back presses are forwarded to
 * Activity.onBackPressed, and the title is fixed when the bar is built.
 */
package com.syrotro.office.home.vm;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;

/*
 *    描述：titleBar 界面
 */
public interface TitleBar {

    void onTitleBackPressed();

    String getTitle();

    LiveData<ActionView> getActionViews();


    class ActionView {
        public String name;
        public View.OnClickListener onClickListener;
    }


    class Builder {
        public static TitleBar build(Activity activity) {
            // Reads the activity's title once, at build time, so later title changes are not
            // reflected.
            return build(activity, activity.getTitle().toString());
        }

        public static TitleBar build(Activity activity, String titleName) {
            // Passes null action views, so getActionViews on a bar from either public build
            // returns null and callers must handle that.
            return build(activity, titleName, null);
        }

        //拓展 按钮 pair键名 处理(回调函数) 添加到actionViews livedata
        private static TitleBar build(Activity activity, String titleName, LiveData<ActionView> actionViews) {

            return new TitleBar() {
                @Override
                public void onTitleBackPressed() {
                    activity.onBackPressed();
                }

                @Override
                public String getTitle() {
                    return titleName;
                }

                @Override
                public LiveData<ActionView> getActionViews() {
                    return actionViews;
                }
            };
        }


    }


}
