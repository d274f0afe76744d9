/*
 * Lists the PDF and image conversion tools in two four-column grids and opens the conversion
 * screen for a chosen PDF tool. A tap is checked for a network connection and then for login. Tool
 * types 1 to 7 need login, and other types are limited per day while logged out. A successful
 * login from the dialog retries the same tool, so the checks run again before
 * ConvertSelectActivity starts.
 */
package com.syrotro.office.phone.ui.common.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.convent.ConvertToolInfo;
import com.syrotro.io.model.convent.ConvertToolsModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneHomeToolsFragmentBinding;
import com.syrotro.office.phone.ui.dialog.ToolsLoginDialog;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertSelectActivity;
import com.syrotro.office.phone.ui.page.convert_tools.FileConvertToolsAdapter;
import com.syrotro.tools.NetWorkCheckUtil;

public class ToolsMainFragment extends Fragment {
    private PhoneHomeToolsFragmentBinding mBinding;

    /**
     * 检验权限
     */
    private boolean checkPermissionAndState(ConvertToolsModel convertToolsModel) {
        int toolType = convertToolsModel.getToolType();
        //判断网络是否连接，否提示用户网路连接
        if (!NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
            return false;
        }
        //判断用户是否登陆
        if (!LoginUtil.isLoginState(getActivity())) {
            //这些工具类型需要登录后使用
            if (toolType == 1
                    || toolType == 2
                    || toolType == 3
                    || toolType == 4
                    || toolType == 5
                    || toolType == 6
                    || toolType == 7) {
                //需要去登陆
                ToolsLoginDialog toolsLoginDialog = new ToolsLoginDialog();
                // After login, the whole gate runs again through startLocalConvertFileActivity.
                // The logged-in user then passes, as long as the network is still up.
                toolsLoginDialog.setLoginSuccessRunnable(() -> {
                    startLocalConvertFileActivity(convertToolsModel);
                });
                toolsLoginDialog.show(getActivity().getSupportFragmentManager(), "");
                return false;
            }
            //未登录时每天最多转换5次
            String date = TimeUtil.getCurrentDate("yyyy-MM-dd");
            ConvertToolInfo convertToolInfo = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", date);
            if (null == convertToolInfo || convertToolInfo.getConvertCount() < 5) {
                //可以继续使用
                return true;
            } else {
                //不可继续使用
                ToastUtil.showShort(R.string.yozo_ui_convert_tool_over_max_count);
                return false;
            }
        }
        // Logged-in users skip the daily limit entirely.
        return true;
    }

    /**
     * Every start goes through the gate, including the retry after login.
     */
    private void startLocalConvertFileActivity(ConvertToolsModel convertToolsModel) {
        if (!checkPermissionAndState(convertToolsModel)) {
            return;
        }
        Intent intent = new Intent(getActivity(), ConvertSelectActivity.class);
        // The chosen tool model travels as an extra keyed by its class name.
        intent.putExtra(ConvertToolsModel.class.getName(), convertToolsModel);
        startActivity(intent);
    }

    private void updateList() {
        FileConvertToolsAdapter adapter = new FileConvertToolsAdapter(getActivity()).modePdf();
        adapter.setFileConvertToolsListener(v -> {
            // Clicks that BlockUtil reports as blocked are ignored before any check runs.
            if (BlockUtil.isBlocked(v)) {
                return;
            }
            // Each tool cell carries its ConvertToolsModel as the view tag.
            ConvertToolsModel toolsItem = (ConvertToolsModel) v.getTag();
            startLocalConvertFileActivity(toolsItem);
        });
        mBinding.gvConvertTools.setAdapter(adapter);

        FileConvertToolsAdapter imgAdapter = new FileConvertToolsAdapter(getActivity()).modeImage();
        imgAdapter.setFileConvertToolsListener(view -> {
            if (BlockUtil.isBlocked(view)) {
                return;
            }
            // Image tools only show a fixed toast and never start a conversion.
            ToastUtil.showShort("暂不开放此功能");
        });
        mBinding.lvToolsImage.setAdapter(imgAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_home_tools_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //创建布局
        mBinding.lvToolsImage.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.gvConvertTools.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        updateList();
    }
}
