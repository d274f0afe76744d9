/*
 * Hosts the template search, all-categories and preview fragments for a caller that launches it
 * through newTemplate and gets back the data Intent of a successful result. onCreate reads the
 * launch bundle, picks the first fragment from its route value and pushes it only on a fresh
 * start. The all and search fragments report a chosen template through callbacks that route to the
 * preview, and every routed fragment gets the launch file type in its arguments.
 */
package com.syrotro.office_template.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office_template.sq.ActivityResult;
import com.syrotro.office_template.sq.Sq;
import com.syrotro.office_template.sq.activity.SqActivity;
import com.syrotro.office_template.widget.KeyDownListener;

import io.reactivex.ObservableTransformer;

import java.util.Collections;
import java.util.List;

/**
 * 模板操作的入口
 * 模板首页 {@link TemplateHomeActivity}
 * 模板全部 {@link TemplateAllFragment}
 * 模板预览 {@link TemplatePreviewFragment}
 * 模板搜索 {@link TemplateSearchFragment}
 */
public class CreateTemplateActivity extends SqActivity {
    private TemplatePreviewFragment previewFm;
    private TemplateSearchFragment searchFm;
    private TemplateAllFragment allFm;
    //文件类型
    private int localFileType;

    /**
     * The upstream is subscribed when the transformer is applied, not when the result is
     * subscribed; each bundle launches this activity with request code 1003, and only RESULT_OK
     * results pass, mapped to their data Intent.
     */
    public static ObservableTransformer<Bundle, Intent> newTemplate(FragmentActivity activity) {
        return upstream -> {
            Loger.d("newTemplate");
            upstream.subscribe(bundle -> {
                Sq.startActivityForResult(activity, new Intent(activity, CreateTemplateActivity.class), 1003, bundle);
            });
            return Sq.obtainActivityResult(activity).filter(activityResult -> activityResult.getResultCode() == Activity.RESULT_OK).map(ActivityResult::getData);
        };
    }

    private void routeTo(Fragment fragment, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);

        // The instanceof checks only pick the class; the pushed instance comes from
        // findOrCreateFragment, and the all and search fragments get their callback set again so a
        // choice goes on to the preview.
        if (fragment instanceof TemplateAllFragment) {
            fragment = findOrCreateFragment(TemplateAllFragment.class);
            ((TemplateAllFragment) fragment).callback = b -> {
                routeTo(previewFm, b);
            };
        }

        if (fragment instanceof TemplatePreviewFragment) {
            fragment = findOrCreateFragment(TemplatePreviewFragment.class);
        }

        if (fragment instanceof TemplateSearchFragment) {
            fragment = findOrCreateFragment(TemplateSearchFragment.class);
            ((TemplateSearchFragment) fragment).callback = b -> {
                routeTo(previewFm, b);
            };
        }
        bundle.putInt("file_type", localFileType);
        fragment.setArguments(bundle);
        push(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation depends only on the device type code: 3 follows the sensor, 1 is fixed
        // landscape, 2 fixed portrait, and any other value leaves it unchanged.
        if (DeviceInfo.getCurrentDeviceType() == 3) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        if (DeviceInfo.getCurrentDeviceType() == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (DeviceInfo.getCurrentDeviceType() == 2) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Bundle extra = getIntent().getBundleExtra("__key_request_context_data");
        localFileType = extra.getInt("file_type", 1);
        // Route 1 opens the all-categories fragment, 2 the preview, and 0, also the default, the
        // search fragment.
        int route = extra.getInt("TEMPLATE_ROUTE", 0);

        Loger.e("-------");
        previewFm = findOrCreateFragment(TemplatePreviewFragment.class);
        searchFm = findOrCreateFragment(TemplateSearchFragment.class);
        allFm = findOrCreateFragment(TemplateAllFragment.class);
        Loger.d("file type: " + localFileType);

        Fragment init = null;
        switch (route) {
            case 1:
                init = allFm;
                break;
            case 2:
                init = previewFm;
                break;
            case 0:
                init = searchFm;
                break;
        }

        // After recreation the fragment manager restores its own fragments, so the first fragment
        // is pushed only on a fresh start.
        if (savedInstanceState == null) {
            routeTo(init, extra);
        }
        // Callbacks are plain fields that are not saved, so they are set on every onCreate,
        // including after recreation.
        searchFm.callback = b -> {
            routeTo(previewFm, b);
        };
        allFm.callback = b -> {
            routeTo(previewFm, b);
        };
    }

    @Override
    protected void onDestroy() {
        Loger.e("-------");
        super.onDestroy();
    }

    //this is a workaround
    //used for monitor HW back key on material design
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Reversed so the most recently added fragment is asked first; the first KeyDownListener
        // found takes the back press and the event is consumed.
        Collections.reverse(fragments);
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof KeyDownListener) {
                    ((KeyDownListener) fragment).onMaterialKeyDown();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
