/*
 * A full-screen dialog that lets the user browse local folders and add chosen ones to the stored
 * list of common folders. The folder list comes from a FolderLocalListViewModel that starts at the
 * root path. Its live list feeds both the adapter and the empty-state view, and tapping a folder
 * opens it through that view model. Saving checks the selection against a cap of ten, writes one
 * record per folder through LocalDataSourceImpl, tells the CommonFoldersViewModel passed in to
 * reload, and closes. Without that view model, as after a system recreation, the dialog closes as
 * soon as its view exists.
 */
package com.syrotro.office.phone.ui.dialog;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.home.vm.CommonFoldersViewModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.AddCommonFileAdapter;
import com.syrotro.office.phone.databinding.YozoUiAddCommonFolderActivityBinding;
import com.syrotro.office.phone.manager.NavigateFolderHelper;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.StatusBarUtil;
import com.syrotro.utils.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * 添加常用文件夹 文件
 */
public class AddCommonFolderDialog extends DialogFragment {
    private FolderLocalListViewModel fileListViewModel;
    /**
     * Cap on stored common folders, counting the ones already saved plus the new selection.
     */
    private static final int MAX_COMMON_FOLDER_COUNT = 10;
    YozoUiAddCommonFolderActivityBinding mBinding;

    private CommonFoldersViewModel commonFoldersViewModel;

    private AddCommonFileAdapter adapter;
    /**
     * Passed to the adapter in onViewCreated; only the constructor with arguments sets it.
     */
    private List<CommonFolderInfo> commonFolderInfo;

    /**
     * The system's constructor when it recreates the dialog; such a dialog closes at once (onViewCreated).
     */
    public AddCommonFolderDialog() {
    }

    /**
     * The constructor to use when showing the dialog; both arguments live only in fields, so a
     * recreation through the no-argument constructor leaves them null.
     */
    public AddCommonFolderDialog(CommonFoldersViewModel commonFoldersViewModel, List<CommonFolderInfo> commonFolderInfo) {
        this.commonFoldersViewModel = commonFoldersViewModel;
        this.commonFolderInfo = commonFolderInfo;
    }

    /**
     * Height in pixels of the host activity window's visible display frame; getActivity() must be
     * non-null, so call this only while attached.
     */
    private int getContextRect() {
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // 应用区域高度
        return frame.height();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.yozo_ui_dialogfragment_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window settings apply only when the fragment has a dialog window: no padding, no dim and
        // a plain background, so the layout fills the screen.
        if(getDialog()!=null){
            Window window = getDialog().getWindow();
            if (null != window) {
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();

                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.gravity = Gravity.CENTER;
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable());
                window.setDimAmount(0f);

                //设置宽高
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(window.getContext());
                // Height is the visible frame plus the status bar, e.g. 1920 + 72 = 1992 pixels; a
                // zero sum falls back to -1, the value of MATCH_PARENT.
                int contextRect = getContextRect() + statusBarHeight;
                if (contextRect == 0) {
                    contextRect = -1;
                }
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRect);
            }
        }
        setCancelable(true);
        // The click handler bound here is replaced by the one set in onViewCreated, which carries
        // the same save logic.
        mBinding = DataBindingUtil.inflate(inflater
                , R.layout.yozo_ui_add_common_folder_activity, container, false);
        ActivityStatusBarUtil.setupStatusBarStyle2(getActivity(), new int[]{R.id.rl_main_top_tab});
        mBinding.setClick(new OnClick() {
            @Override
            public void cancel() {
                AddCommonFolderDialog.this.dismiss();
            }

            @Override
            public void saveFolder() {
                final File[] selectedFiles = adapter.getSelectedFile();
                if (selectedFiles.length == 0) {
                    ToastUtil.showLong(R.string.yozo_ui_common_folder_no_selected);
                    return;
                }
                if (LocalDataSourceImpl.getInstance().getCountLocalFolds() + selectedFiles.length > MAX_COMMON_FOLDER_COUNT) {
                    ToastUtil.showShort(R.string.yozo_ui_add_common_folder_exceed_upper_limit);
                    return;
                }
                int maxLocalFolds = LocalDataSourceImpl.getInstance().getMaxLocalFolds();
                for (File selectedFile : selectedFiles) {
                    final CommonFolderInfo commonFolderInfo = new CommonFolderInfo();
                    commonFolderInfo.setType(-1);
                    commonFolderInfo.setName(selectedFile.getName());
                    commonFolderInfo.setPath(selectedFile.getPath());
                    commonFolderInfo.setFolderId(++maxLocalFolds);
                    LocalDataSourceImpl.getInstance().addLocalFolds(commonFolderInfo);
                }
                ToastUtil.showShort(R.string.yozo_ui_add_success);
                commonFoldersViewModel.loadList();
                AddCommonFolderDialog.this.dismiss();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null view model means the dialog was built by the no-argument constructor, so it
        // closes before anything reads the unset fields.
        if (commonFoldersViewModel == null) {
            dismiss();
            return;
        }
        adapter = new AddCommonFileAdapter(commonFolderInfo, getActivity());
        // Scoped to this dialog fragment, so the browsing position lasts only as long as the
        // dialog does.
        fileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
        NavigateFolderHelper.setDeviceChangedCallback(mBinding.nameLayout, fileListViewModel);
        fileListViewModel.initByRootPath();
        fileListViewModel.observeLocalFolder(this);
        //加载列表
        adapter.registerLiveData(fileListViewModel.listLiveData, this);
        //选择的逻辑
        adapter.setOnItemClickListener(new AddCommonFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int viewType) {
                // Only folders react to a tap, by being opened through the list view model; the
                // other three callbacks are left empty.
                if (fileModel.isFolder()) {
                    fileListViewModel.open(fileModel);
                }
            }

            @Override
            public void onItemCheckedClick(FileModel fileModel, View checkView) {

            }

            @Override
            public void onItemMoreClick(FileModel fileModel, View view, int viewType) {

            }

            @Override
            public void onLongClick(FileModel fileModel, int viewType) {

            }
        });
        // The empty-state view follows the same live list that the adapter shows, visible only
        // when the current folder yields no entries.
        fileListViewModel.listLiveData.observe(this, list -> {
            if (list.isEmpty()) {
                mBinding.rlNofind.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlNofind.setVisibility(View.GONE);
            }
        });
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.list.setAdapter(adapter);
        mBinding.setClick(new OnClick() {
            @Override
            public void cancel() {
                AddCommonFolderDialog.this.dismiss();
            }

            @Override
            public void saveFolder() {
                // The selection comes from the adapter's checked items; an empty array stops with
                // a message and writes nothing.
                final File[] selectedFiles = adapter.getSelectedFile();
                if (selectedFiles.length == 0) {
                    ToastUtil.showLong(R.string.yozo_ui_common_folder_no_selected);
                    return;
                }
                // The cap is checked before any write, so a selection either fits whole or is
                // refused: with 8 saved, 2 more reach 10 and pass, while 3 more make 11 and fail.
                if (LocalDataSourceImpl.getInstance().getCountLocalFolds() + selectedFiles.length > MAX_COMMON_FOLDER_COUNT) {
                    ToastUtil.showShort(R.string.yozo_ui_add_common_folder_exceed_upper_limit);
                    return;
                }
                // New records take ids after the current maximum, one each in selection order:
                // with a maximum of 5, three folders get 6, 7 and 8.
                int maxLocalFolds = LocalDataSourceImpl.getInstance().getMaxLocalFolds();
                for (File selectedFile : selectedFiles) {
                    final CommonFolderInfo commonFolderInfo = new CommonFolderInfo();
                    commonFolderInfo.setType(-1);
                    commonFolderInfo.setName(selectedFile.getName());
                    commonFolderInfo.setPath(selectedFile.getPath());
                    commonFolderInfo.setFolderId(++maxLocalFolds);
                    LocalDataSourceImpl.getInstance().addLocalFolds(commonFolderInfo);
                }
                ToastUtil.showShort(R.string.yozo_ui_add_success);
                // The caller's view model reloads so its list picks up the records just written.
                commonFoldersViewModel.loadList();
                AddCommonFolderDialog.this.dismiss();
            }
        });
    }

    /**
     * Click targets bound into the layout for the cancel and save actions.
     */
    public interface OnClick {
        void cancel();

        void saveFolder();
    }


}
