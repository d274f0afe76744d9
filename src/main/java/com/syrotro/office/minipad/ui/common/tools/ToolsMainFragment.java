/*
 * Shows the conversion tools screen as two grids, one of PDF tools and one of image tools, whose
 * column count comes from a shared AppLiveDataManager LiveData that is set from the screen
 * orientation. Tapping a PDF tool takes the ConvertToolsModel stored in the view's tag and checks
 * network, login and today's conversion count before opening the file selection activity for that
 * tool. When login is required, a dialog is shown, and a successful login reruns the same start
 * path with all checks. Tapping an image tool only shows a toast.
 */
package com.syrotro.office.minipad.ui.common.tools;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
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
import com.syrotro.office.desk.databinding.DeskYozoUiConvertToolsFragmentBinding;
import com.syrotro.office.desk.ui.dialog.ToolsLoginDialog;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertSelectActivity;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertSelectActivityMini;
import com.syrotro.office.desk.ui.page.convert_tools.FileConvertToolsAdapterV2;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.minipad.R;
import com.syrotro.tools.NetWorkCheckUtil;

/**
 * 转换工具全局总界面fragment
 *
 */
public class ToolsMainFragment extends Fragment {

    /**
     * Created in onCreateView; the span-count observer and the adapter setup in onViewCreated
     * reach both grids through it.
     */
    private DeskYozoUiConvertToolsFragmentBinding mBinding;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this
     * constructor has to stay.
     */
    public ToolsMainFragment() {
    }

    /**
     * 判断当前能否继续执行转换：需要联网；已登录可直接继续；未登录时，工具类型1至7需要先登录，
     * 其余类型受当天转换次数上限限制。
     *
     * @param convertToolsModel 通过过来的工具类型辨别
     * @return 是否能继续执行下去
     */
    private boolean checkPermissionAndState(ConvertToolsModel convertToolsModel) {
        int toolsType = convertToolsModel.getToolType();
        if (NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
            if (LoginUtil.isLoginState(getActivity())) {
                return true;
            }
            //类型1至7需要登录，其余类型检查当天转换次数
            if (toolsType != 1 && toolsType != 2
                    && toolsType != 3 && toolsType != 4
                    && toolsType != 5 && toolsType != 6
                    && toolsType != 7) {
                // The date string selects the per-day ConvertToolInfo record, so only today's
                // record is read; if there is no record, the check passes.
                String currentDate = TimeUtil.getCurrentDate("yyyy-MM-dd");
                ConvertToolInfo convertToolInfo = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", currentDate);
                // Five is the daily cap. A stored count of 4 lets the conversion continue, while 5
                // or more shows the over-limit toast and stops. This method only reads the count
                // and never increases it.
                if (convertToolInfo != null && convertToolInfo.getConvertCount() >= 5) {
                    ToastUtil.showShort(R.string.yozo_ui_convert_tool_over_max_count);
                    return false;
                }
                return true;
            }
            // The login dialog takes the place of the start: this call returns false, and on
            // success the runnable calls startLocalConvertFileActivity again, which repeats the
            // checks with the user now logged in.
            ToolsLoginDialog toolsLoginDialog = new ToolsLoginDialog();
            toolsLoginDialog.setLoginSuccessRunnable(() -> startLocalConvertFileActivity(convertToolsModel, getContext()));
            toolsLoginDialog.show(getActivity().getSupportFragmentManager(), "");
            return false;
        } else {
            // Without a network connection, every tool type is refused after the user is told to
            // check the connection.
            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
        }
        return false;
    }

    private void startLocalConvertFileActivity(ConvertToolsModel convertToolsModel, Context context) {
        if (!checkPermissionAndState(convertToolsModel)) {
            return;
        }
        // Reached only after the checks pass; the ConvertToolsModel is put in an extra keyed by
        // its class name, so the receiver can look it up under that same name.
        Intent intentConvertSelect = new Intent(context, DeviceInfo.isMiniPad() ? ConvertSelectActivityMini.class : ConvertSelectActivity.class);
        //需要把转换类型传过去
        intentConvertSelect.putExtra(ConvertToolsModel.class.getName(), convertToolsModel);
        startActivity(intentConvertSelect);
    }


    /**
     * 配置发生更改时会接受到通知，配置类型为{@link Configuration}，随后更新刷新recyclerview的GridLayoutManager中的span
     *
     * @param configuration 当前配置
     */
    private void updateConfiguration(Configuration configuration) {
        // Portrait gives 3 columns and landscape gives 4, and any other orientation value leaves
        // the shared span count unchanged. Both grids follow this value through the observer set
        // up in onViewCreated.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AppLiveDataManager.getInstance().spanCountConvertDashBroad.setValue(3);
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AppLiveDataManager.getInstance().spanCountConvertDashBroad.setValue(4);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateConfiguration(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the desk module's resources, while the title string comes from
        // this module's R.
        mBinding = DataBindingUtil.inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_fragment, container, false);
        MainPadActionBarViewModel mainPadActionBarViewModel = ViewModelProviders.of(this).get(MainPadActionBarViewModel.class);
        mBinding.setMainPadActionBarViewModel(mainPadActionBarViewModel);

        mBinding.mainAction.titleMain.setText(R.string.yozo_ui_convert_tools_title);
        // The tools screen keeps the main action bar but hides its search placeholder.
        mBinding.mainAction.mainSearchTextHolder.setVisibility(View.GONE);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new span count builds fresh GridLayoutManagers for both grids. The observer is
        // added before updateConfiguration, so the value set next reaches it once the fragment is
        // started.
        AppLiveDataManager.getInstance().spanCountConvertDashBroad.observe(this, (spanCount) -> {
            mBinding.lvToolsImage.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            mBinding.gvConvertTools.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        });

        // Pushes the span count for the current orientation once at startup; later rotations reach
        // updateConfiguration through onConfigurationChanged, which the platform calls only when
        // the activity handles configuration changes itself.
        updateConfiguration(getResources().getConfiguration());

        FileConvertToolsAdapterV2 adapterPdf = new FileConvertToolsAdapterV2(getContext()).modePdf();
        adapterPdf.setFileConvertToolsListener(view1 -> {
            // BlockUtil.isBlocked decides from the tapped view whether this tap is ignored.
            if (BlockUtil.isBlocked(view1)) {
                return;
            }
            // The tapped view's tag must hold the ConvertToolsModel for that tool; the cast fails
            // for any other tag.
            startLocalConvertFileActivity((ConvertToolsModel) view1.getTag(), view1.getContext());
        });

        mBinding.gvConvertTools.setAdapter(adapterPdf);

        FileConvertToolsAdapterV2 adapterImage = new FileConvertToolsAdapterV2(getContext()).modeImage();
        adapterImage.setFileConvertToolsListener(view12 -> {
            if (BlockUtil.isBlocked(view12)) {
                return;
            }
            // Image tools share the grid and the blocking check but start no conversion; they only
            // show a fixed toast message.
            ToastUtil.showShort("暂不开放此功能");
        });

        mBinding.lvToolsImage.setAdapter(adapterImage);

    }
}
