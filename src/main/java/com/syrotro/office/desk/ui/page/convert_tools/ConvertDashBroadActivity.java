/*
 * Main screen for file conversion tools, showing two grids of tools that share one column count.
 * The column count lives in a LiveData on the AppLiveDataManager singleton: updateConfiguration
 * writes 5 for portrait or 9 for landscape, and the observer rebuilds both grids' layout managers.
 * Tapping a tool in the first grid runs checkPermission and, if it passes, opens the
 * source-selection screen with the tool's model as an extra. Tapping a tool in the second grid
 * only shows a toast, and the title bar's submit text opens the conversion history.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.convent.ConvertToolInfo;
import com.syrotro.io.model.convent.ConvertToolsModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertToolsActivityBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.TitleBar;

/**
 * 文件转换工具主页面
 */
public class ConvertDashBroadActivity extends BaseActivity {


    /**
     * Logged-in users always pass. Otherwise tool types 2, 3 and 4 are refused with a login toast,
     * and any other type passes only while today's stored conversion count is below 5, so a count
     * of 4 allows it and 5 refuses it.
     */
    private boolean checkPermission(int toolType){
        boolean isLogin = LoginUtil.isLoginState(this);
        if(isLogin){
            return true;
        }
        // 这些工具类型需要登录
        if(2 ==  toolType
                || 3 == toolType
                || 4 == toolType ){
            ToastUtil.showShort(R.string.yozo_ui_convert_tool_login);
            return false;
        }
        String currentDate = TimeUtil.getCurrentDate("yyyy-MM-dd");
        ConvertToolInfo convertToolInfo = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", currentDate);
        if(convertToolInfo == null){
            //可以转换
            return true;
        }else{
            if(convertToolInfo.getConvertCount() >= 5){
                ToastUtil.showShort(R.string.yozo_ui_convert_tool_over_max_count);
                return false;
            }else{
                return true;
            }
        }
    }


    private void startLocalConvertFileActivity(ConvertToolsModel convertToolsModel) {
        if(!checkPermission(convertToolsModel.getToolType())){
            return;
        }

        // The model goes in under the class's name as the key, which is what
        // AbstractConvertSelectSourceActivity reads back in its onCreate.
        Intent intent = new Intent(ConvertDashBroadActivity.this, DeviceInfo.isMiniPad()? ConvertSelectActivityMini.class : ConvertSelectActivity.class);
        intent.putExtra(ConvertToolsModel.class.getName(), convertToolsModel);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeskYozoUiConvertToolsActivityBinding bd = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_convert_tools_activity);
        bd.setTitleBarListener(TitleBar.Builder.build(this));

        // The observer is registered before updateConfiguration stores the first value, and
        // LiveData delivers that value once this activity is started, so both grids get a layout
        // manager on the first pass.
        AppLiveDataManager.getInstance().spanCountConvertDashBroad.observe(this, spanCount ->{
            // A new GridLayoutManager is built for every change because the span count is passed
            // to its constructor here.
            bd.lvToolsImage.setLayoutManager(new GridLayoutManager(ConvertDashBroadActivity.this, spanCount));
            bd.gvConvertTools.setLayoutManager(new GridLayoutManager(ConvertDashBroadActivity.this, spanCount));
        });
        updateConfiguration(getResources().getConfiguration());
        FileConvertToolsAdapter mPdfAdapter = new FileConvertToolsAdapter(getBaseContext()).modePdf();
        mPdfAdapter.setFileConvertToolsListener(v -> {
            if (BlockUtil.isBlocked(v)) {
                return;
            }
            // Relies on the adapter having set the clicked view's tag to its ConvertToolsModel.
            startLocalConvertFileActivity((ConvertToolsModel) v.getTag());
        });
        bd.gvConvertTools.setAdapter(mPdfAdapter);

        FileConvertToolsAdapter mImageAdapter = new FileConvertToolsAdapter(getBaseContext()).modeImage();
        mImageAdapter.setFileConvertToolsListener(v -> {
            if (BlockUtil.isBlocked(v)) {
                return;
            }
            //暂不开放图片
            ToastUtil.showShort("暂不开放此功能");
        });
        bd.lvToolsImage.setAdapter(mImageAdapter);
        bd.titleBar.submitTv.setTextColor(getResources().getColor(R.color.yozo_ui_main_text_color));
        bd.titleBar.submitTv.setVisibility(View.VISIBLE);
        bd.titleBar.submitTv.setText(R.string.yozo_ui_convert_history);
        bd.titleBar.submitTv.setOnClickListener(v ->{
            if (BlockUtil.isBlocked(v)) {
                return;
            }
            // Opens the Mini history screen when DeviceInfo.isMiniPad() is true, otherwise the
            // regular one.
            Intent intent = new Intent(this, DeviceInfo.isMiniPad()? ConvertHistoryActivityMini.class : ConvertHistoryActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Orientations other than portrait and landscape leave the stored span count unchanged.
     */
    private void updateConfiguration(Configuration configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AppLiveDataManager.getInstance().spanCountConvertDashBroad.setValue(5);
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AppLiveDataManager.getInstance().spanCountConvertDashBroad.setValue(9);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new value reaches both grids through the observer set up in onCreate.
        updateConfiguration(newConfig);
    }
}
