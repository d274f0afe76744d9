/*
 * Runs the home screen's Open page, with a fixed list of storage locations on top and an editable
 * list of common folders below, each of which opens a browsing activity when tapped. onCreateView
 * inflates the binding, and onViewCreated then fills it with both adapters, the
 * CommonFoldersViewModel and the listeners. Taps build an Intent for LocalPhoneActivity,
 * FileSdCardActivity or FileOpenAllActivity, or start the cloud or login flow. A popup menu moves
 * a folder up or down or removes it, and a long press starts a drag handled by DragManager. The
 * last touch point, recorded by an item touch listener, is shared with the long-press handler to
 * place the drag shadow.
 */
package com.syrotro.office.phone.ui.common.open;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.LocationInfo;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.home.vm.CommonFoldersViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.OpenInfoFolderAdapter;
import com.syrotro.office.phone.adapter.OpenInfoLocationAdapter;
import com.syrotro.office.phone.databinding.YozoUiHomeFragmentOpenBinding;
import com.syrotro.office.phone.ui.dialog.AddCommonFolderDialog;
import com.syrotro.office.phone.ui.drag.DragManager;
import com.syrotro.office.phone.ui.drag.DragShadowBuilder;
import com.syrotro.office.phone.ui.drag.DragState;
import com.syrotro.office.phone.ui.view.CommonFileOperationView;
import com.syrotro.office_router.MutiDeviceRouterProvider;

import java.io.File;
import java.util.Objects;

public class FileOpenMainFragment extends Fragment implements OpenInfoLocationAdapter.OnLocationClickListener {


    /**
     * Created in onCreateView and filled in onViewCreated, so it is only usable between those two
     * calls and later.
     */
    YozoUiHomeFragmentOpenBinding mBinding;

    private OpenInfoLocationAdapter topLocAdapter;

    private OpenInfoFolderAdapter flexLocAdapter;

    private DragManager dragManager;
    private CommonFoldersViewModel commonFoldersViewModel;
    private CommonFileOperationView commonFileOperationView;
    /**
     * Holds this fragment so the anonymous listeners below, where this means the listener itself,
     * can still reach the fragment and its activity.
     */
    private Fragment fragment;

    /**
     * Swaps two adjacent common folders by list index; both positions must be valid indices of the
     * current list. Both items are read before either set call, because the first set would
     * otherwise overwrite the item the second one needs.
     */
    private void moveCommonFolder(int pos1, int pos2) {
        CommonFolderInfo item = commonFoldersViewModel.commonFolderLiveData.getValue().get(pos1);
        CommonFolderInfo item2 = commonFoldersViewModel.commonFolderLiveData.getValue().get(pos2);

        // Persists the new order in the local data source before the in-memory list is changed.
        LocalDataSourceImpl.getInstance().moveLocalFolder(item ,item2);

        // The list inside the LiveData is mutated in place without setValue, so LiveData observers
        // are not told; notifyItemMoved is what updates the RecyclerView.
        commonFoldersViewModel.commonFolderLiveData.getValue().set(pos1,item2);
        commonFoldersViewModel.commonFolderLiveData.getValue().set(pos2,item);
        flexLocAdapter.notifyItemMoved(pos1, pos2);

    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_home_fragment_open, container, false);
        // Logs an analytics event each time the page view is created.
        WriteActionLog.onEvent(getActivity(),"HOME_ENTER_OPEN_PAGE");
        return mBinding.getRoot();
    }

    /**
     * Opens the tapped storage location according to its type. Types 1 and 4 build an Intent and
     * fall through to startActivity, type 3 returns after its own action, and any other type does
     * nothing.
     */
    @Override
    public void onItemClick(LocationInfo locationInfo, int position) {

        if (BlockUtil.isBlocked()) {
            return;
        }

        Intent intent = null;
        switch (locationInfo.getLocationType()) {
            case 1:
                intent = new Intent();
                intent.setClass(getActivity(), LocalPhoneActivity.class);
                Bundle bundle = new Bundle();
                // Stores the String class name as the marker, which LocalPhoneActivity does not
                // treat as a CommonFolderInfo payload, so it opens the device root instead of a
                // specific folder.
                bundle.putString(String.class.getName(), String.class.getName());
                intent.putExtra(LocalPhoneActivity.FILE_PATH_KEY, bundle);
                break;
            case 4:
                String locationInfoPath = locationInfo.getLocationInfo();
                // The SD card screen opens only when the location carries a path that exists on
                // disk; otherwise a toast is shown and nothing starts.
                if (locationInfoPath != null && new File(locationInfoPath).exists()) {
                    intent = new Intent(getActivity(), FileSdCardActivity.class);
                } else {
                    ToastUtil.showShort(R.string.yozo_ui_not_find_sdcard);
                    return;
                }
                break;
            case 3:
                // The cloud entry never starts an activity here. When logged in it posts a
                // to_cloud_doc task for another observer of asynTaskLiveData; otherwise it opens
                // the login screen.
                if (LoginUtil.isLoginState(getActivity())) {
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.to_cloud_doc));
                } else {
                    MutiDeviceRouterProvider.getMainRouter().startLoginActivity(getContext());
                }
                return;
            default:
                return;
        }

        // Reached only from cases 1 and 4, so intent is always set at this point.
        startActivity(intent);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setClick(new ClickProxy());
        fragment = this;

        topLocAdapter = new OpenInfoLocationAdapter(Objects.requireNonNull(getContext()));
        topLocAdapter.setOnLocationClickListener(this);

        // Reloads the location list when an upload, recycle-bin delete, cloud copy, login or
        // logout task is posted. It is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(getViewLifecycleOwner(), asynTaskInfo ->{
            Log.d("yanggan", "asynTaskLiveData：" + asynTaskInfo.getType());
            if(asynTaskInfo.getType() ==AsynTaskInfo.Type.work_upload
                    || asynTaskInfo.getType() ==AsynTaskInfo.Type.work_del_bin
                    || asynTaskInfo.getType() ==AsynTaskInfo.Type.cloud_files_copied
                    || asynTaskInfo.getType() ==AsynTaskInfo.Type.work_logout
                    || asynTaskInfo.getType() ==AsynTaskInfo.Type.work_login
                    || asynTaskInfo.getType() ==AsynTaskInfo.Type.login_by_account
                    || asynTaskInfo.getType() ==AsynTaskInfo.Type.login_by_sms
                    || asynTaskInfo.getType() ==AsynTaskInfo.Type.login_by_auth_os ){
                topLocAdapter.setRefreshList();
            }

        });


        mBinding.lvLocList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.lvLocList.setAdapter(topLocAdapter);
        // Scoped to this fragment, so the folder list survives configuration changes; loadList
        // starts filling commonFolderLiveData, which the folder adapter then observes.
        commonFoldersViewModel = ViewModelProviders.of(this).get(CommonFoldersViewModel.class);
        commonFoldersViewModel.loadList();

        flexLocAdapter = new OpenInfoFolderAdapter(getContext());
        flexLocAdapter.registerLiveData(commonFoldersViewModel.commonFolderLiveData, getViewLifecycleOwner());

        // Records every touch coordinate the folder list sees, in the list's coordinate space, and
        // returns false so that scrolling and item clicks still reach the children.
        mBinding.lvFloderList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                dragTouchPoint.set(e.getX(), e.getY());
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        flexLocAdapter.setClicker(new OpenInfoFolderAdapter.CommonFolderInfoClicker() {

            @Override
            public void onClick(CommonFolderInfo commonFolderInfo) {
                if (BlockUtil.isBlocked()) {
                    return;
                }

                // Logs a source-specific analytics event by folder name. "Download" and "download"
                // both log the same event, and names that match no branch log nothing but still
                // open the folder.
                if (commonFolderInfo != null && getResources().getString(R.string.yozo_ui_openinfo_myfolder).equals(commonFolderInfo.getName())) {

                    WriteActionLog.onEvent(getActivity(),"HOME_OPEN_FROM_MY_DOCUMENT");

                }
                if (commonFolderInfo != null && "Download".equals(commonFolderInfo.getName())) {
                    WriteActionLog.onEvent(getActivity(),"HOME_OPEN_FROM_DOWNLOAD");
                }
                if (commonFolderInfo != null && "QQ".equals(commonFolderInfo.getName())) {
                    WriteActionLog.onEvent(getActivity(),"HOME_OPEN_FROM_QQ");
                }

                if (commonFolderInfo != null && "download".equals(commonFolderInfo.getName())) {
                    WriteActionLog.onEvent(getActivity(),"HOME_OPEN_FROM_DOWNLOAD");
                }
                if (commonFolderInfo != null && "TIM".equals(commonFolderInfo.getName())) {
                    WriteActionLog.onEvent(getActivity(),"HOME_OPEN_FROM_TIM");
                }
                if (commonFolderInfo != null && getResources().getString(R.string.yozo_ui_openinfo_wechat).equals(commonFolderInfo.getName())) {
                    WriteActionLog.onEvent(getActivity(),"HOME_OPEN_FROM_WEIXIN");
                }


                Intent intent = new Intent();
                intent.setClass(getActivity(), LocalPhoneActivity.class);
                Bundle bundle = new Bundle();
                // Marks the payload as a CommonFolderInfo and stores the folder under the same
                // key, which is how LocalPhoneActivity tells it apart from the root-path case.
                bundle.putString(String.class.getName(), CommonFolderInfo.class.getName());
                bundle.putSerializable(CommonFolderInfo.class.getName(), commonFolderInfo);
                intent.putExtra(LocalPhoneActivity.FILE_PATH_KEY, bundle);

                startActivity(intent);
            }

            @Override
            public void onLongClick(CommonFolderInfo commonFolderInfo, View view, int position) {
                // Starts a platform drag with no ClipData; the DragState holding the item and its
                // position travels as the drag's local state to the DragManager listening on the
                // list. The shadow's touch point is the last recorded touch minus the item view's
                // offset; for example, a touch at (120, 300) on a view at (0, 250) gives (120,
                // 50).
                DragState state = new DragState(commonFolderInfo, position);
                DragShadowBuilder shadowBuilder = new DragShadowBuilder(view,
                        new Point((int) (dragTouchPoint.x - view.getX()),
                                (int) (dragTouchPoint.y - view.getY())));
                shadowBuilder.onProvideShadowMetrics(new Point(), new Point());
                view.startDrag(null, shadowBuilder, state, 0);
            }


            @Override
            public void onMoreClick(CommonFolderInfo commonFolderInfo, View view, int position) {
                // Shows the item's operation popup and reacts when its view model's action
                // changes. A refused move resets the action and returns without dismissing the
                // popup; every other outcome dismisses it.
                commonFileOperationView = CommonFileOperationView.of(view, fragment).observerOn(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // 0: move up, 1: move down, 2: remove from common folders
                        switch (commonFileOperationView.getCommonFileItemViewModel().action.get()) {
                            case 0:
                                // Moving up is allowed only when the folder above has type -1;
                                // otherwise a toast is shown.
                                if (commonFoldersViewModel.commonFolderLiveData.getValue().get(position - 1).getType() == -1) {
                                    moveCommonFolder(position, position -1);
                                } else {
                                    ToastUtil.showShort(R.string.yozo_ui_common_folder_can_not_move_up);
                                    commonFileOperationView.getCommonFileItemViewModel().init();
                                    return;
                                }
                                break;
                            case 1:
                                // The last item cannot move down; for example, with 5 folders,
                                // position 4 is refused and position 3 swaps with 4.
                                if (position == commonFoldersViewModel.commonFolderLiveData.getValue().size() - 1) {
                                    ToastUtil.showShort(R.string.yozo_ui_common_folder_can_not_move_down);
                                    commonFileOperationView.getCommonFileItemViewModel().init();
                                    return;
                                } else {
                                    moveCommonFolder(position, position + 1);
                                }
                                break;
                            case 2:
                                // Removal goes through the view model instead of through
                                // moveCommonFolder, and no local-data-source call is made here.
                                commonFoldersViewModel.removePosData(position);
                                break;
                            default:
                                break;
                        }
                        if (commonFileOperationView != null) {
                            commonFileOperationView.dismiss();
                        }
                    }
                }).show();
            }
        });
        mBinding.lvFloderList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.lvFloderList.setAdapter(flexLocAdapter);

        // DragManager receives the list and its adapter and is installed as the list's drag
        // listener, so it gets the drags started in onLongClick.
        dragManager = new DragManager(mBinding.lvFloderList, this.flexLocAdapter);
        dragManager.setCanDrag(true);

        mBinding.lvFloderList.setOnDragListener(dragManager);

        mBinding.llAddCommon.setOnClickListener(v ->{
            WriteActionLog.onEvent(fragment.getActivity(),"HOME_OPEN_ADD");
            // The dialog gets the view model together with the list as it currently stands, so it
            // works against the same list instance that the adapter observes.
            AddCommonFolderDialog addCommonFolderDialog = new AddCommonFolderDialog(commonFoldersViewModel, commonFoldersViewModel.commonFolderLiveData.getValue());
            addCommonFolderDialog.show(Objects.requireNonNull(fragment.getActivity()).getSupportFragmentManager(),"");}
        );

    }

    /**
     * Set as the layout's click variable, so the layout calls these methods through data binding.
     */
    public class ClickProxy {
        public void showAllFile(int type) {

            if (BlockUtil.isBlocked()) {
                return;
            }
            Intent intent = new Intent();
            // Passes the layout's type argument unchanged as the "type" extra for
            // FileOpenAllActivity.
            intent.putExtra( "type" , type);
            intent.setClass(getActivity(), FileOpenAllActivity.class);
            startActivity(intent);
        }
    }


    /**
     * The most recent touch position on the folder list, written by the item touch listener and
     * read when a long press starts a drag.
     */
    private final PointF dragTouchPoint = new PointF();



}
