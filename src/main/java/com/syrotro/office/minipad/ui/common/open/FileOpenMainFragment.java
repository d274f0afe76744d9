/*
 * Builds the "open" screen: a list of locations and a list of user-managed common folders, plus an
 * add-folder button and a search entry. Tapping an item in either list pushes a
 * FileOpenListFragment onto openinfo_fragment_layout with a back-stack entry. The bundle carries
 * the item's class name under the String class-name key and the item itself under its own
 * class-name key. Common folders can be reordered by long-press drag (DragManager plus the
 * recorded touch point) or through the more menu (up, down, delete). onCreateView must run first
 * because it creates commonFoldersViewModel, which onViewCreated then fills through loadList.
 */
package com.syrotro.office.minipad.ui.common.open;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.LocationInfo;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FlexFolderAdapter;
import com.syrotro.office.desk.adapter.OpenInfoLocationAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentOpeninfoMainBinding;
import com.syrotro.office.desk.ui.dialog.AddCommonFolderDialog;
import com.syrotro.office.desk.ui.drag.DragManager;
import com.syrotro.office.desk.ui.drag.DragShadowBuilder;
import com.syrotro.office.desk.ui.drag.DragState;
import com.syrotro.office.desk.view.CommonFileOperationView;
import com.syrotro.office.home.vm.CommonFoldersViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;

import java.util.Objects;

public class FileOpenMainFragment extends Fragment {

    private AddCommonFolderDialog addCommonFolderDialog;
    // 最近一次触摸点，用于计算拖拽阴影的偏移
    private final PointF dragTouchPoint = new PointF();

    private CommonFoldersViewModel commonFoldersViewModel;
    private DeskYozoUiFragmentOpeninfoMainBinding mBinding;
    private CommonFileOperationView commonFileOperationView;

    /**
     * Swaps two entries in place in the LiveData's list after asking the data source to move
     * fromInfo relative to toInfo. Both positions must be valid and the list non-null. The
     * LiveData is not re-set, so only the adapter is told, through notifyItemMoved. Example: from
     * 3 to 2 gives list[3] = old list[2] and list[2] = old list[3].
     */
    private void moveCommonFolder(FlexFolderAdapter flexAdapter, int fromPosition, int toPosition) {
        CommonFolderInfo fromInfo = commonFoldersViewModel.commonFolderLiveData.getValue().get(fromPosition);
        CommonFolderInfo toInfo = commonFoldersViewModel.commonFolderLiveData.getValue().get(toPosition);
        LocalDataSourceImpl.getInstance().moveLocalFolder(fromInfo, toInfo);
        commonFoldersViewModel.commonFolderLiveData.getValue().set(fromPosition, toInfo);
        commonFoldersViewModel.commonFolderLiveData.getValue().set(toPosition, fromInfo);
        flexAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    private FlexFolderAdapter setUpFlexFolderAdapter() {
        FlexFolderAdapter flexLocAdapter = new FlexFolderAdapter(getContext());
        // The adapter observes the common-folder LiveData with this fragment as lifecycle owner,
        // so loadList results reach it without further calls.
        flexLocAdapter.registerLiveData(commonFoldersViewModel.commonFolderLiveData, this);
        flexLocAdapter.setClicker(new FlexFolderAdapter.CommonFolderInfoClicker() {
            @Override
            public void onClick(CommonFolderInfo data) {
                // Ignores the tap while BlockUtil reports blocked, so no list fragment is pushed
                // during that time.
                if (BlockUtil.isBlocked()) {
                    return;
                }
                FileOpenListFragment fragment = new FileOpenListFragment();
                Bundle b = new Bundle();
                String clzName = String.class.getName();
                // The receiving fragment reads the String-keyed entry to learn which payload type
                // is stored; the location handler below uses the same two-key layout with
                // LocationInfo.
                b.putString(clzName, CommonFolderInfo.class.getName());
                String srcName = CommonFolderInfo.class.getName();
                b.putSerializable(srcName, data);
                fragment.setArguments(b);
                if (getFragmentManager() != null) {
                    FragmentTransaction trans = getFragmentManager().beginTransaction();
                    // The list fragment is added over this one rather than replacing it, so back
                    // returns here with its state intact.
                    trans.add(R.id.openinfo_fragment_layout, fragment, fragment.getClass().getName());
                    trans.addToBackStack(fragment.getClass().getName());
                    trans.commit();
                }
            }

            @Override
            public void onLongClick(CommonFolderInfo data, View caller, int position) {
                // The dragged item and its start position travel as the drag's local state; the
                // clip data is null, so the drag carries nothing beyond the app.
                DragState dragState = new DragState(data, position);
                // Shadow touch offset is the press point relative to the item. Example: a press at
                // (120, 45) on an item at (100, 30) gives (20, 15), so the shadow stays under the
                // finger where it was grabbed.
                View.DragShadowBuilder dragShadowBuilder = new DragShadowBuilder(caller, new Point((int) (dragTouchPoint.x - caller.getX()), (int) (dragTouchPoint.y - caller.getY())));
                dragShadowBuilder.onProvideShadowMetrics(new Point(), new Point());
                caller.startDrag(null, dragShadowBuilder, dragState, 0);
            }

            @Override
            public void onMoreClick(CommonFolderInfo data, View caller, int position) {
                // Each more-click builds a new operation view and replaces the field; the callback
                // reads the action from whichever view the field holds when it fires.
                commonFileOperationView = CommonFileOperationView.of(caller, FileOpenMainFragment.this).observerOn(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        switch (commonFileOperationView.getCommonFileItemViewModel().action.get()) {
                            case 0:
                                // 上移
                                if (commonFoldersViewModel.commonFolderLiveData.getValue().get(position - 1).getType() == -1) {
                                    moveCommonFolder(flexLocAdapter, position, position - 1);
                                } else {
                                    ToastUtil.showShort(R.string.yozo_ui_common_folder_can_not_move_up);
                                    commonFileOperationView.getCommonFileItemViewModel().init();
                                    // This early return skips dismiss, so the menu stays open
                                    // after a refused move; the down case does the same.
                                    return;
                                }
                                break;
                            case 1:
                                // 下移
                                if (position == commonFoldersViewModel.commonFolderLiveData.getValue().size() - 1) {
                                    ToastUtil.showShort(R.string.yozo_ui_common_folder_can_not_move_down);
                                    commonFileOperationView.getCommonFileItemViewModel().init();
                                    return;
                                } else {
                                    moveCommonFolder(flexLocAdapter, position, position + 1);
                                }
                                break;
                            case 2:
                                // 删除
                                commonFoldersViewModel.removePosData(position);
                                break;
                            default:
                                break;
                        }
                        // Reached only for a completed action (up, down, delete or an unknown
                        // code), which closes the menu.
                        if (commonFileOperationView != null) {
                            commonFileOperationView.dismiss();
                        }
                    }
                }).show();
            }
        });

        return flexLocAdapter;
    }

    private DragManager setUpFlexFolderDragManager(FlexFolderAdapter adapter) {
        // The drag manager works on lvCommonList with the same adapter that the more-menu moves
        // update, so both reorder paths act on one list.
        DragManager localDragManager = new DragManager(mBinding.lvCommonList, adapter);
        localDragManager.setCanDrag(true);
        return localDragManager;
    }

    private OpenInfoLocationAdapter setUpTopLocAdapter() {
        // requireNonNull makes a detached fragment fail here instead of passing a null context to
        // the adapter.
        OpenInfoLocationAdapter adapter = new OpenInfoLocationAdapter(Objects.requireNonNull(getContext()));
        adapter.setOnLocationClickListener((data, position) -> {
            if (BlockUtil.isBlocked()) {
                return;
            }
            FileOpenListFragment fragment = new FileOpenListFragment();
            Bundle b = new Bundle();
            String clzName = String.class.getName();
            b.putString(clzName, LocationInfo.class.getName());
            String srcName = LocationInfo.class.getName();
            b.putSerializable(srcName, data);
            fragment.setArguments(b);
            if (getFragmentManager() != null) {
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.add(R.id.openinfo_fragment_layout, fragment, fragment.getClass().getName());
                trans.addToBackStack(fragment.getClass().getName());
                trans.commit();
            }
        });
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_fragment_openinfo_main,
                        container, false);

        MainPadActionBarViewModel actionBarViewModel =
                ViewModelProviders.of(this).get(MainPadActionBarViewModel.class)
                        .setSearchProxyRunnable(() -> {
                            FileOpenSearchFragment searchFragment = new FileOpenSearchFragment();
                            if (getFragmentManager() != null) {
                                FragmentTransaction trans =
                                        getFragmentManager().beginTransaction();
                                trans.add(R.id.openinfo_fragment_layout, searchFragment,
                                        searchFragment.getClass().getName());
                                trans.addToBackStack(searchFragment.getClass().getName());
                                trans.commit();
                            }
                        });
        mBinding.setMainPadActionBarViewModel(actionBarViewModel);
        mBinding.mainAction.titleMain.setText(R.string.yozo_ui_home_open);

        // A clickable root keeps touches from reaching views beneath this fragment in the shared
        // container.
        mBinding.getRoot().setClickable(true);
        //取出对应viewModel
        commonFoldersViewModel = ViewModelProviders.of(this).get(CommonFoldersViewModel.class);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setClickable(false);
        view.setFocusable(false);

        mBinding.lvLocList.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        OpenInfoLocationAdapter openInfoLocationAdapter = setUpTopLocAdapter();
        mBinding.lvLocList.setAdapter(openInfoLocationAdapter);

        mBinding.lvCommonList.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        FlexFolderAdapter flexFolderAdapter = setUpFlexFolderAdapter();
        mBinding.lvCommonList.setAdapter(flexFolderAdapter);

        DragManager localDragManager = setUpFlexFolderDragManager(flexFolderAdapter);
        mBinding.lvCommonList.setOnDragListener(localDragManager);
        // Only records the touch point; returning false leaves all touch handling to the
        // RecyclerView and its items.
        mBinding.lvCommonList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                dragTouchPoint.set(e.getX(), e.getY());
                return false;
            }
        });

        mBinding.llAddCommon.setText(getString(R.string.yozo_ui_openinfo_add));
        mBinding.llAddCommon.setOnClickListener(click -> {
            // The dialog receives the current folder list and the view model, so whatever it adds
            // goes through the same LiveData the list observes.
            addCommonFolderDialog = new AddCommonFolderDialog(
                    commonFoldersViewModel.commonFolderLiveData.getValue(),commonFoldersViewModel);
            addCommonFolderDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "");
        });

        // Loads last, after the adapters are attached and observing, so the first result is shown.
        commonFoldersViewModel.loadList();
    }
}
