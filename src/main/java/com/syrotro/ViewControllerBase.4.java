package com.syrotro;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import com.syrotro.io.model.AppInfo;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.dialog.SelectShareTypeDialog;
import emo.main.ExportLongPictureView;
import emo.main.MainApp;
import emo.main.thumbnail.ImageLoader;
import emo.main.thumbnail.MyAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ViewControllerBase extends ViewControllerAbstract implements
        Handler.Callback, View.OnClickListener,
        View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton
        .OnCheckedChangeListener, OptionView.Callback, SelecetSavePathBaseDialog
        .SaveClickCallback {

    private SparseArray<OptionAbstract> optionCache = new SparseArray<>();
    private SparseIntArray optionResult = new SparseIntArray();

    //长图选择集合
    private List<Integer> selectLongPicList;
    //长图选择临时集合
    private List<Integer> selectLongPicListTmp;

    ExportLongPictureView exportLongPictureView;

    View titleContainer;
    private View longPictureView;
    TextView longPicSelect;
    TextView longPicPreview;
    //选择范围页面全选，取消全选；
    TextView longPicSelectAll;
    TextView longPicUnSelectAll;
    //未选择图片时，点击分享、保存的提示
    private Runnable shareNoPictureRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(activity, R.string.yozo_ui_export_single_pictures_select_share_pictures,
                    Toast.LENGTH_SHORT).show();
        }
    };
    private Runnable saveNoPictureRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(activity, R.string.yozo_ui_export_single_pictures_select_save_pictures,
                    Toast.LENGTH_SHORT).show();
        }
    };
    //缩略图适配器
    private MyAdapter myAdapter = null;
    //判断当前长图item 是否存在操作
    private boolean isChangeLongPicItem = false;
    //未选择完全，确定不可点击
    private boolean isSelectNotAll = false;
    private boolean isExportSingleImg = false;
    private boolean isExportSingleImgSharing = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yozo_ui_toolbar_button_save) {
            save(false);
            WriteActionLog.onEvent(activity, "SAVE");
            WriteActionLog.onEvent(activity, "OFFICE_FILE_SAVE_DIRECT");
        } else if (id == R.id.yozo_ui_toolbar_button_undo) {
            performAction(34, null);
        } else if (id == R.id.yozo_ui_toolbar_button_redo) {
            performAction(35, null);
        } else if (id == R.id.yozo_ui_toolbar_button_close) {
            AppFrameActivityAbstract.closeFlag = true;
            performAction(403, null);
            close(true);
        } else if (id == R.id.rll_export_long_picture_save_layout) {
            // An empty selection never reaches action 597. In single-picture mode a hint is shown;
            // otherwise the tap does nothing.
            if (selectLongPicList.size() == 0) {
                //未选择单张保存提示
                if (isExportSingleImg) {
                    // Cancelling the pending hint before posting it again means rapid taps inside
                    // 500 ms give one toast, not a queue of them.
                    longPictureView.removeCallbacks(saveNoPictureRunnable);
                    longPictureView.postDelayed(saveNoPictureRunnable, 500);
                }

                return;
            }
            // Blocks the range-select button while action 597 runs. The handler turns it back on
            // after 200 ms.
            longPicSelect.setClickable(false);
            performAction(597, null);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    longPicSelect.setClickable(true);
                }
            }, 200);
        } else if (id == R.id.rll_export_long_picture_share_layout) {
            // Same empty-selection guard as for saving, using the share hint instead.
            if (selectLongPicList.size() == 0) {
                //未选择单张分享提示
                if (isExportSingleImg) {
                    longPictureView.removeCallbacks(shareNoPictureRunnable);
                    longPictureView.postDelayed(shareNoPictureRunnable, 500);
                }

                return;
            }
            // Locks every title control that could change the selection while the share view is
            // up. Tapping the title dismisses that view.
            titleContainer.findViewById(R.id.yozo_ui_long_picture_return).setClickable(false);
            longPicSelect.setClickable(false);
            longPicSelectAll.setClickable(false);
            longPicUnSelectAll.setClickable(false);

            titleContainer.findViewById(R.id.yozo_export_long_picture_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeLongPicShareView();
                }
            });
            // Runs action 597 again when the picture has not been saved, when the selection
            // changed, or when exporting single images. Only an unchanged, saved long picture goes
            // straight to the share view.
            if (!exportLongPictureView.isLongPicIsSave() || isChangeLongPicItem || isExportSingleImg) {
                exportLongPictureView.setShareAndUnSave(true);
                // Marks the app-wide share-without-save state only if neither this view nor the
                // app has saved the picture yet.
                if (!exportLongPictureView.isLongPicIsSave() && !MainApp.getInstance().isLongPicIsSave()) {
                    MainApp.getInstance().setShareAndUnSave(true);
                }
                performAction(597, null);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        titleContainer.findViewById(R.id.yozo_export_long_picture_title)
                                .setBackgroundColor(MainApp.getInstance().getResources().getColor(R.color.yozo_export_long_picture_share_background_color));

                    }
                }, 200);
            } else {
                titleContainer.findViewById(R.id.yozo_export_long_picture_title).
                        setBackgroundColor(
                                MainApp.getInstance().getResources()
                                        .getColor(R.color.yozo_export_long_picture_share_background_color));
                MainApp.getInstance().longPicShareViewShow();
            }
        } else if (id == R.id.rll_export_long_picture_sure_layout) {
            selectPictureConfirm();
            // An unsaved generated file is deleted before its path is cleared. Clearing the path
            // first would leave the file with no reference.
            if (!exportLongPictureView.isLongPicIsSave()) {
                MainApp.getInstance().deleteUnSaveLongPicture(MainApp.getInstance().getLongPicFilePath());
            }
            MainApp.getInstance().setLongPicFilePath(null);
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(true);
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(true);
        } else if (id == R.id.yozo_ui_export_long_picture_select) {
            // The range selector is not opened in write mode.
            boolean isWriteMode = (boolean) getActionValue(603);
            if (isWriteMode) {
                return;
            }
            // Share and save stay disabled while the range page is open. Confirming or returning
            // enables them again.
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(false);
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(false);

            setLongPicSelectAreaView();
            setThumbnailVisibleOrNot();


            longPicPreview.setText(MainApp.getResourceString(R.string.yozo_ui_export_long_picture_text_return));
            longPicSelect.setVisibility(View.GONE);
            // Only the slide case (app type 2) checks for a full selection here. Any other type
            // always shows "select all".
            if (MainApp.getInstance().getAppType() == 2 && selectLongPicList.size() == MainApp.getInstance().getSlideCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
                setSelectLongPicCount();
            } else {//空格或者部分选中
                longPicUnSelectAll.setVisibility(View.GONE);
                longPicSelectAll.setVisibility(View.VISIBLE);
            }
            myAdapter.notifyDataSetChanged();
        } else if (id == R.id.yozo_ui_export_long_picture_select_all) {

            // Leaving the "nothing selected" state re-enables confirm before everything is
            // selected.
            if (isSelectNotAll) {
                isSelectNotAll = false;
                setSelectPicConfirmState();
            }
            MainApp.getInstance().selectAllLongPic();
            // A full selection is counted against the slide count for type 2 and against the page
            // count for type 1. Only a full selection swaps in "unselect all".
            if (MainApp.getInstance().getAppType() == 2 && selectLongPicList.size() == MainApp.getInstance().getSlideCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
            }
            if (MainApp.getInstance().getAppType() == 1 && selectLongPicList.size() == MainApp.getInstance().getPageCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
            }


            myAdapter.notifyDataSetChanged();
            setSelectLongPicCount();
        } else if (id == R.id.yozo_ui_export_long_picture_unselect_all) {
            // An empty selection disables confirm through isSelectNotAll.
            isSelectNotAll = true;
            setSelectPicConfirmState();

            selectLongPicList.clear();
            setSelectLongPicCount();

            myAdapter.notifyDataSetChanged();
            longPicUnSelectAll.setVisibility(View.GONE);
            longPicSelectAll.setVisibility(View.VISIBLE);
            // Publishes the now empty list so the app-wide selection matches this view.
            MainApp.getInstance().setSelectLongPicList(selectLongPicList);
        } else if (id == R.id.yozo_ui_long_picture_return) {

            // The return button's action depends on the current text of longPicPreview, which
            // works as a mode marker. Changing those string resources or setText calls changes
            // which branch runs.
            if (longPicPreview.getText().equals(MainApp.getResourceString(R.string
                    .yozo_ui_export_long_picture_preview))) {
                isExportSingleImg = false;

                ImageLoader.getInstance().clearCache();
                MainApp.getInstance().removeLongPictureView();
                ((AppFrameActivity) activity).setLongPictureViewShow(false);
                MainApp.getInstance().setLongPicViewShow(false);
                exportLongPicTitleHide();

            } else if (longPicPreview.getText().equals(MainApp.getResourceString(R.string
                    .yozo_ui_export_single_pictures_text_return))) {
                isExportSingleImg = false;

                ImageLoader.getInstance().clearCache();
                MainApp.getInstance().removeLongPictureView();
                ((AppFrameActivity) activity).setLongPictureViewShow(false);
                MainApp.getInstance().setLongPicViewShow(false);
                exportLongPicTitleHide();
            } else if (longPicPreview.getText().equals(MainApp.getResourceString(R.string
                    .yozo_ui_export_long_picture_text_return))) {
                // From the range page, single-picture mode closes the picture view. Long-picture
                // mode goes back to the preview title instead.
                if (isExportSingleImg) {
                    //如果是单张图片进入多图预览
                    isExportSingleImg = false;
                    MainApp.getInstance().removeLongPictureView();
                    exportLongPicTitleHide();


                } else {//保存为长图图片
                    // Restores the selection from the temporary copy, so changes made on the range
                    // page are dropped. An empty copy leaves the current selection as it is.
                    if (selectLongPicListTmp.size() != 0) {
                        selectLongPicList.clear();
                        selectLongPicList.addAll(selectLongPicListTmp);
                        if (isSelectNotAll) {
                            // The preview is reloaded only when the range page had been left
                            // empty, then the confirm state is reset.
                            setPreViewAdapterData(selectLongPicList);
                            isSelectNotAll = false;
                            setSelectPicConfirmState();
                        }
                    }
                    exportLongPicTitleShow();
                }
                longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(true);
                longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(true);
            }
        } else if (id == R.id.yozo_ui_ss_select_range_title_lay_back) {
            //关闭选区状态
            hideSelectRangeView();
        } else if (id == R.id.rl_longPic_share_wechat) {
            // For 1500 ms after a single-picture share starts, isExportSingleImgSharing stays
            // true, then the handler clears it. The same pattern repeats for each share target
            // below.
            if (isExportSingleImg) {
                isExportSingleImgSharing = true;
                shareSinglePictures("com.tencent.mm", exportLongPictureView.getSingleImgPathList());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExportSingleImgSharing = false;
                    }
                }, 1500);
                return;
            }
            // The string is the target app's package name. The long picture is shared through the
            // stored file path.
            shareLongPicture("com.tencent.mm", MainApp.getInstance().getLongPicFilePath());
        } else if (id == R.id.rl_longPic_share_qq) {
            if (isExportSingleImg) {
                isExportSingleImgSharing = true;
                shareSinglePictures("com.tencent.mobileqq", exportLongPictureView.getSingleImgPathList());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExportSingleImgSharing = false;
                    }
                }, 1500);
                return;
            }
            shareLongPicture("com.tencent.mobileqq", MainApp.getInstance().getLongPicFilePath());
        } else if (id == R.id.rl_longPic_share_dingding) {
            if (isExportSingleImg) {
                isExportSingleImgSharing = true;
                shareSinglePictures("com.alibaba.android.rimet", exportLongPictureView.getSingleImgPathList());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExportSingleImgSharing = false;
                    }
                }, 1500);
                return;
            }
            shareLongPicture("com.alibaba.android.rimet", MainApp.getInstance().getLongPicFilePath());
        } else if (id == R.id.rl_longPic_share_email) {
            if (isExportSingleImg) {
                isExportSingleImgSharing = true;
                shareSinglePictures("com.android.email", exportLongPictureView.getSingleImgPathList());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExportSingleImgSharing = false;
                    }
                }, 1500);
                return;
            }
            shareLongPicture("com.android.email", MainApp.getInstance().getLongPicFilePath());
        } else if (id == R.id.rl_longPic_share_more) {
            SelectShareTypeDialog dialog = new SelectShareTypeDialog(activity, R.style.yozo_ui_BottomDialog) {
                @Override
                public void share(AppInfo appInfo) {
                    if (isExportSingleImg) {
                        isExportSingleImgSharing = true;
                        sharePictures(appInfo, exportLongPictureView.getSingleImgPathList());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isExportSingleImgSharing = false;
                            }
                        }, 1500);
                        return;
                    }

                    // The share dialog takes a list, so the single long-picture path is wrapped in
                    // one.
                    ArrayList<String> pictureUrillist = new ArrayList<String>();
                    pictureUrillist.add(MainApp.getInstance().getLongPicFilePath());
                    sharePictures(appInfo, pictureUrillist);


                }
            };
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public void onExpandAnimator(boolean expanded) {
        // The shader is hidden while the option panel is expanded and shown while it is collapsed.
        activity.findViewById(R.id.yozo_ui_app_frame_shader).setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public void onExpandChanged(boolean expanded) {
        if (expanded) {
            if (activity.isKeyboardVisible()) {
                activity.hideSoftInput();
            }

        }
        // An untagged option view has no current option, so nothing below can apply.
        if (optionView.getTag() == null) {
            return;
        }
        // Collapsing the sound-input option switches back to the edit option for the application
        // type: 0, 1 or 2. Other types are left as they are.
        if ((int) optionView.getTag() == R.id.yozo_ui_main_option_id_sound_input) {
            if (!expanded) {
                switch (activity.getApplicationType()) {
                    case 0:
                        showOption(R.id.yozo_ui_main_option_id_ss_edit);
                        break;
                    case 1:
                        showOption(R.id.yozo_ui_main_option_id_wp_edit);
                        break;
                    case 2:
                        showOption(R.id.yozo_ui_main_option_id_pg_edit);
                        break;
                    default:
                        break;
                }
                if (isDefaultFile()) {
                    WriteActionLog.onEvent(activity, "HOME_EDIT_DEFAULTFILE");
                }
            }
        }

    }

    @Override
    public void onMainOptionSelected(int optionId, String hintText) {
        // Choosing a main option drops every pending result route, so old sub-options no longer
        // receive results.
        optionResult.clear();
    }

    @Override
    public void onOptionBack(OptionView.OptionInterface optionInterface) {
        final OptionAbstract option = (OptionAbstract) optionInterface;
        // optionResult maps a result id to the id of the option waiting for it. A missing entry
        // gives -1, and the lookup then returns no sub-option.
        final int id = optionResult.get(option.resultId, -1);
        final OptionAbstract subOption = optionCache.get(id);
        if (subOption != null) {
            subOption.onResult(option.resultId, option.result);
        }
        // Clearing the result and its route after delivery means a later back cannot deliver the
        // same result twice.
        option.result = null;
        optionResult.delete(option.resultId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (myAdapter == null) {
            return;
        }
        // Positions are stored at most once, since contains() is checked before every add. The
        // loop removes by index, because i is an int.
        if (selectLongPicList.contains(position)) {//当前已经选择
            for (int i = 0; i < selectLongPicList.size(); i++) {
                if (selectLongPicList.get(i) == position) {

                    selectLongPicList.remove(i);
                }
            }
        } else {
            selectLongPicList.add(position);
        }

        isChangeLongPicItem = true;
        // Keeps the selected positions in ascending order, in the order pages or slides appear.
        Collections.sort(selectLongPicList);
        MainApp.getInstance().setChangeLongPicItem(isChangeLongPicItem);
        MainApp.getInstance().setSelectLongPicList(selectLongPicList);
        myAdapter.notifyDataSetChanged();
        // Any selection change re-enables confirm. The check further down disables it again when
        // the list ends up empty.
        if (isSelectNotAll) {
            isSelectNotAll = false;
            setSelectPicConfirmState();
        }

        if (MainApp.getInstance().getAppType() == 2) {
            if (selectLongPicList.size() == MainApp.getInstance().getSlideCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
            } else {
                longPicUnSelectAll.setVisibility(View.GONE);
                longPicSelectAll.setVisibility(View.VISIBLE);
            }
        }
        if (MainApp.getInstance().getAppType() == 1) {
            if (selectLongPicList.size() == MainApp.getInstance().getPageCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
            } else {
                longPicUnSelectAll.setVisibility(View.GONE);
                longPicSelectAll.setVisibility(View.VISIBLE);
            }
        }
        // Deselecting the last item disables confirm, just as "unselect all" does.
        if (selectLongPicList.size() == 0) {
            isSelectNotAll = true;
            setSelectPicConfirmState();
        }
        setSelectLongPicCount();

    }

    private boolean isDefaultFile;

    private boolean optionViewExpandedWhenKeyboardShow;

    @Override
    protected void onKeyboardChanged(boolean shown, int keyboardHeight) {

        // 软键盘弹起/收起时,收起/弹起功能区.
        Log.d("ViewControllerBase", "dispatchKeyboardChanged:" + shown + "|" + keyboardHeight);
        super.onKeyboardChanged(shown, keyboardHeight);

        // Showing the keyboard collapses the panel without animation. Hiding it re-expands the
        // panel only when the flag was set, then resets the flag so this happens once.
        if (shown) {
            if (optionView != null) {
                if (optionView.isExpanded()) {
                    optionView.setExpanded(false, false);
                }
            }
        } else {
            optionView.hideOptionTypePopup();
            if (optionViewExpandedWhenKeyboardShow) {
                if (!optionView.isExpanded()) {
                    optionView.setExpanded(true);
                }
                optionViewExpandedWhenKeyboardShow = false;
            }
        }
    }

    OptionView optionView;
}
