/*
 * Shows a list of image strings full screen in a pager, starting at a given position, and goes
 * back on the adapter's callback or the bound Proxy click. load packs the file type, position and
 * list into the Intent that onCreate reads back. Orientation is set by device type in onCreate,
 * then replaced in onResume by file type: 3 gives landscape, anything else portrait.
 */
package com.syrotro.office_template.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office_template.R;
import com.syrotro.office_template.adapter.PrevImgPagerAdapter;
import com.syrotro.office_template.databinding.ActivityPrevImgBinding;

import java.util.ArrayList;

public class PrevImgActivity extends AppCompatActivity {
    private int fileType;
    private ActivityPrevImgBinding binding;

    public static void load(Context context, int fileType, int position, ArrayList<String> ImgList) {
        Intent intent = new Intent(context, PrevImgActivity.class);
        intent.putExtra("file_type", fileType);
        // The key is spelled "postion" here and in onCreate; both must stay the same.
        intent.putExtra("postion", position);
        intent.putStringArrayListExtra("img_list", ImgList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceInfo.getCurrentDeviceType() == 3) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        if (DeviceInfo.getCurrentDeviceType() == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Window features must be requested before setContentView, so this comes before the
        // binding call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prev_img);
        supportPostponeEnterTransition();

        // Defaults to 3, which onResume turns into landscape.
        fileType = getIntent().getIntExtra("file_type", 3);
        int postion = getIntent().getIntExtra("postion", 0);
        ArrayList<String> imgList = getIntent().getStringArrayListExtra("img_list");
        PrevImgPagerAdapter adapter = new PrevImgPagerAdapter(imgList);
        adapter.callback = () -> {
            onBackPressed();
        };
        binding.vp.setAdapter(adapter);
        binding.vp.setCurrentItem(postion);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(fileType == 3 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Bound in the layout; a root click acts as back and leaves the preview.
     */
    public class Proxy {
        public void onRootClick(){
            onBackPressed();
        }
    }
}
