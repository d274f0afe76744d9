/*
 * Dashboard listing the conversion tools in two grids: a PDF-mode grid whose tools open
 * ConvertSelectActivity, and an image-mode grid whose taps only show a toast. The column count is
 * shared through the app-wide spanCountConvertDashBroad LiveData. updateConfiguration writes 4
 * columns in portrait and 6 in landscape, and the observer rebuilds both layout managers whenever
 * the value changes. Before a tool opens, checkPermission checks the network, the login state, the
 * tool type and today's conversion count.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.convent.ConvertToolInfo;
import com.syrotro.io.model.convent.ConvertToolsModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiConvertToolsActivityBinding;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.utils.ActivityStatusBarUtil;

public class ConvertDashBroadActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final YozoUiConvertToolsActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_convert_tools_activity);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);


        // Each new span count replaces the layout managers of both grids, so the two grids always
        // show the same number of columns.
        AppLiveDataManager.getInstance().spanCountConvertDashBroad.observe(this, integer ->{
            binding.lvToolsImage.setLayoutManager(new GridLayoutManager(this, integer));
            binding.gvConvertTools.setLayoutManager(new GridLayoutManager(this, integer));
        });
        // Called after the observer is registered, so the current orientation sets the columns on
        // the first layout as well as on later rotations.
        updateConfiguration(getResources().getConfiguration());

        final FileConvertToolsAdapter adapter = new FileConvertToolsAdapter(getBaseContext()).modePdf();
        adapter.setFileConvertToolsListener(view -> {
            if (BlockUtil.isBlocked(view)) {
                return;
            }
            // The tool's ConvertToolsModel is read from the clicked view's tag, so the adapter
            // must have set it there.
            startLocalConvertFileActivity((ConvertToolsModel) view.getTag());
        });
        binding.gvConvertTools.setAdapter(adapter);



        final FileConvertToolsAdapter adapter1 = new FileConvertToolsAdapter(getBaseContext()).modeImage();
        adapter1.setFileConvertToolsListener(view -> {

            if (BlockUtil.isBlocked(view)){
                return;
            }
            // Image tools never open a screen; every tap that is not blocked only shows this fixed
            // toast.
            ToastUtil.showShort("暂不开放此功能");
        });

        binding.lvToolsImage.setAdapter(adapter1);

        binding.ivBack.setOnClickListener(v -> finish());



    }


    private void startLocalConvertFileActivity(ConvertToolsModel model) {
        if (!checkPermission(model.getToolType())) {
            return;
        }
        Intent intent = new Intent(this, ConvertSelectActivity.class);
        intent.putExtra(ConvertToolsModel.class.getName(), model);
        startActivity(intent);
    }


    /**
     * Returns true only when a tool may open; otherwise it shows the reason as a toast. There is
     * no network check bypass: a device without a connection is always refused, even for a
     * logged-in user. A logged-in user may then use every tool. A guest is refused tool types 1
     * through 7, and for other types is refused only after 5 recorded conversions today.
     */
    private boolean checkPermission(int toolType) {

        int msgId = -1;

        if (!NetWorkCheckUtil.isNetWorkConnected(this)) {
            msgId = R.string.yozo_ui_check_connecting;
        } else if (LoginUtil.isLoginState(this)) {
            return true;
        } else if (toolType == 1 ||
                toolType == 2 ||
                toolType == 3 ||
                toolType == 4 ||
                toolType == 5 ||
                toolType == 6 ||
                toolType == 7) {
            // these tool types require a logged-in user
            msgId = R.string.yozo_ui_convert_tool_login;
        } else {
            // If today has no record, the count is treated as zero and the guest is allowed.
            String dateSelected = TimeUtil.getCurrentDate("yyyy-MM-dd");

            ConvertToolInfo info = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", dateSelected);
            if (info != null && info.getConvertCount() >= 5) {
                msgId = R.string.yozo_ui_convert_tool_over_max_count;
            } else {
                return true;
            }
        }

        // Every branch that reaches this point has replaced the initial -1 with a real string id.
        ToastUtil.showShort(msgId);
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateConfiguration(newConfig);
    }

    /**
     * Orientations other than portrait and landscape leave the previous column count unchanged.
     */
    private void updateConfiguration(Configuration config){
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT){
            AppLiveDataManager.getInstance().spanCountConvertDashBroad.setValue(4);
        }
        else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE){
            AppLiveDataManager.getInstance().spanCountConvertDashBroad.setValue(6);
        }
    }
}
