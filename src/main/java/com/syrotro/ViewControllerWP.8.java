package com.syrotro;

import android.net.Uri;
import android.view.View;

import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ChangeNameDialog;
import com.syrotro.ui.dialog.WaterMarkDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    /**
     * When true, WpInsertOption hides its table section on its next setViewState.
     */
    public boolean selectObject;

    /**
     * Insert page: image, photo, shape, watermark, table, chart and link. It also keeps up to six
     * recent shape indices in shared preferences.
     */
    private class WpInsertOption extends OptionAbstract implements View.OnClickListener, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;
        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;

        WpInsertOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_insert, null);
            View insertPhoto = detailView.findViewById(R.id.yozo_ui_wp_option_id_pick_image);
            insertPhoto.setOnClickListener(this);
            View takePhoto = detailView.findViewById(R.id.yozo_ui_wp_option_id_take_photo);
            takePhoto.setOnClickListener(this);
            OptionGroupRecyclerView wpInsertShapeGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_shape);
            wpInsertShapeGroup.setCallback(this);
            View insertWatermark = detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_watermark);
            insertWatermark.setOnClickListener(this);
            OptionGroupRecyclerView wpInsertTableGroup = detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_table);
            wpInsertTableGroup.setCallback(this);
            View insertChart = detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_chart);
            insertChart.setOnClickListener(this);
            View insertHyperLink = detailView.findViewById(R.id.yozo_ui_wp_option_id_hyper_link);
            insertHyperLink.setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox group, boolean checked) {

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_option_id_pick_image) {
                pickImage(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        // Nothing is inserted when no Uri comes back.
                        if (uri == null) {
                            return;
                        }
                        insertPicture(uri);
                    }
                });
            } else if (id == R.id.yozo_ui_wp_option_id_take_photo) {
                takePhoto(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri == null) {
                            return;
                        }
                        insertPicture(uri);
                    }
                });
            } else if (id == R.id.yozo_ui_wp_option_id_insert_watermark) {
                WaterMarkDialog waterMarkDialog = new WaterMarkDialog(activity);
                // The current watermarks from action 498 are handed to the dialog as a raw List.
                List watermarks = (List) getActionValue(498);
                waterMarkDialog.show(watermarks);
            } else if (id == R.id.yozo_ui_wp_option_id_insert_chart) {
                showOption(R.id.yozo_ui_wp_option_id_insert_chart, 0);
            } else if (id == R.id.yozo_ui_wp_option_id_hyper_link) {
                // A null argument starts a new link and does not edit one.
                insertHyperlink(null);
            }

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, int i1) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, boolean b) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemId) {
            int id = optionGroupRecyclerView.getId();
            if (id == R.id.yozo_ui_wp_option_id_insert_shape) {
                // -1 means no shape was inserted, so the "more" item opens its page without being
                // recorded as a recent shape.
                int shapeIndex = -1;
                if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_01) {
                    performAction(39, null);
                    shapeIndex = 6;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_02) {
                    performAction(38, new int[]{1, 1});
                    shapeIndex = 0;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_03) {
                    performAction(38, new int[]{2, 1});
                    shapeIndex = 13;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_04) {
                    performAction(38, new int[]{2, 9});
                    shapeIndex = 7;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_05) {
                    performAction(38, new int[]{2, 7});
                    shapeIndex = 8;
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_shape_more) {
                    showOption(R.id.yozo_ui_wp_option_id_insert_shape_more);
                }
                if (shapeIndex != -1) {
                    // currentShapeIndexList is only assigned in setViewState, so that must run
                    // before a shape item is clicked, or this call throws NullPointerException.
                    processCurrentShape(shapeIndex);
                }
            } else if (id == R.id.yozo_ui_wp_option_id_insert_table) {
                // The five table presets pass 18, 25, 32, 39 and 46, which rise in steps of 7.
                if (itemId == R.id.yozo_ui_wp_option_id_table_style_01) {
                    // Table styles go through activity.performAction, but shapes use this option's
                    // performAction.
                    activity.performAction(40, 18);
                } else if (itemId == R.id.yozo_ui_wp_option_id_table_style_02) {
                    activity.performAction(40, 25);
                } else if (itemId == R.id.yozo_ui_wp_option_id_table_style_03) {
                    activity.performAction(40, 32);
                } else if (itemId == R.id.yozo_ui_wp_option_id_table_style_04) {
                    activity.performAction(40, 39);
                } else if (itemId == R.id.yozo_ui_wp_option_id_table_style_05) {
                    activity.performAction(40, 46);
                } else if (itemId == R.id.yozo_ui_wp_option_id_insert_table_style_more) {
                    showOption(R.id.yozo_ui_wp_option_id_insert_table_style_more);
                }
            }
        }

        /**
         * 记录最近 6 次插入的形状。
         */
        private void processCurrentShape(int shapeIndex) {
            // An index already in the list is neither added again nor moved, so the order records
            // first use. Example: with [0, 6, 13], inserting shape 6 leaves the list unchanged.
            if (!currentShapeIndexList.contains(shapeIndex)) {
                currentShapeIndexList.add(shapeIndex);
            }
            if (currentShapeIndexList.size() > 6) {
                // ArrayList<Integer>.remove(int) removes by position, so this drops the oldest
                // entry and not the value 0. A call adds at most one entry, so one removal keeps
                // the list at 6 or fewer.
                currentShapeIndexList.remove(0);
            }
            // The full list is saved under "CurrentShape" after every insert. setViewState reads
            // it back with the same key, so both strings must stay equal.
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        @Override
        void setViewState(Object valueState) {
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            // The stored object is cast back to a list of shape indices. A null result, when
            // nothing has been saved yet, is replaced by an empty list below.
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper
                    .getObject("CurrentShape");
            if (currentShapeIndexList == null) {
                currentShapeIndexList = new ArrayList<>();
            }
            int visible;
            // When selectObject is set, the table label, group and divider are hidden together;
            // otherwise all three are shown.
            if (selectObject) {
                visible = View.GONE;
            } else {
                visible = View.VISIBLE;
            }
            detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_table_tv).setVisibility(visible);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_table).setVisibility(visible);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_insert_table_div).setVisibility(visible);
        }
    }

    /**
     * Picture page. Its border and effect sections are shown or hidden from the picked object's
     * current values.
     */
    private class WpPictureOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {
        private View detailView;
        private OptionGroupRecyclerView pictureEffectView;
        private OptionGroupRecyclerView borderColorView;
        private OptionGroupRecyclerView borderTypeView;
        private OptionGroupRecyclerView borderWidthView;

        WpPictureOption() {
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_picture, null);
        }

        @Override
        public void onQuickOptionClicked(int itemId) {
            // Each quick option expands the panel first, so the item it shows is on screen. The
            // border option scrolls to the colour label and does not open a sub-page.
            if (itemId == R.id.yozo_ui_quick_option_wp_picture_border) {
                optionView.setExpanded(true);
                optionView.makeOptionItemVisible(R.id.yozo_ui_option_label_wp_picture_border_color);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_picture_effect) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_wp_option_id_picture_effect_more);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_picture_surround) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_wp_option_id_picture_surround);
            } else if (itemId == R.id.yozo_ui_quick_option_wp_picture_layer) {
                optionView.setExpanded(true);
                showOption(R.id.yozo_ui_wp_option_id_picture_layer);
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int i) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, boolean b) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, int i1) {

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        void setViewState(Object valueState) {
            // These values are unboxed, so each action must return a non-null Boolean.
            boolean broderColorShow = (boolean) getActionValue(113);
            boolean broderTypeShow = (boolean) getActionValue(115);
            boolean broderWidthShow = (boolean) getActionValue(114);

            // The label and divider are hidden only when all three border parts are hidden.
            // Otherwise they show, and each group follows its own flag.
            if (!broderColorShow && !broderTypeShow && !broderWidthShow) {
                detailView.findViewById(R.id.yozo_ui_option_label_wp_picture_border_color).setVisibility(View.GONE);
                borderColorView.setVisibility(View.GONE);
                borderTypeView.setVisibility(View.GONE);
                borderWidthView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_border_div).setVisibility(View.GONE);
            } else {
                detailView.findViewById(R.id.yozo_ui_option_label_wp_picture_border_color).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_border_div).setVisibility(View.VISIBLE);

                if (broderColorShow) {
                    borderColorView.setVisibility(View.VISIBLE);
                    int broadColor = (int) getActionValue(92);
                    // This stays -1 and is passed on as is when the current colour matches no
                    // entry; the same holds for type, width and shadow.
                    int broadColorIndex = -1;
                    for (int i = 0; i < BORDER_COLOR_MAP.length; i++) {
                        // BORDER_COLOR_MAP is searched on column 1 and gives column 0. The type,
                        // width and shadow maps below are searched on column 0 and give column 1.
                        if (broadColor == BORDER_COLOR_MAP[i][1]) {
                            broadColorIndex = BORDER_COLOR_MAP[i][0];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_broad)).setGroupCheckedItem(
                            R.id.yozo_ui_wp_option_id_picture_border_color_group, broadColorIndex);
                } else {
                    borderColorView.setVisibility(View.GONE);
                }

                if (broderTypeShow) {
                    borderTypeView.setVisibility(View.VISIBLE);
                    int broadType = (int) getActionValue(94);
                    int broadTypeIndex = -1;
                    for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
                        if (broadType == SHAPE_BORDER_TYPE_MAP[i][0]) {
                            broadTypeIndex = SHAPE_BORDER_TYPE_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_border_type)).setGroupCheckedItem(
                            R.id.yozo_ui_wp_option_id_picture_border_type_group, broadTypeIndex);
                } else {
                    borderTypeView.setVisibility(View.GONE);
                }

                if (broderWidthShow) {
                    borderWidthView.setVisibility(View.VISIBLE);
                    float broadWidth = (float) getActionValue(93);
                    int broadWidthIndex = -1;
                    for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
                        // Width is compared with ==, so only a float exactly equal to a table
                        // entry selects an item.
                        if (broadWidth == SHAPE_BORDER_WIDTH_MAP[i][0]) {
                            broadWidthIndex = SHAPE_BORDER_WIDTH_MAP[i][1];
                            break;
                        }
                    }
                    ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_border_width)).setGroupCheckedItem(
                            R.id.yozo_ui_wp_option_id_picture_border_width_group, broadWidthIndex);
                } else {
                    borderWidthView.setVisibility(View.GONE);
                }
            }

            int effectValue = (int) getActionValue(116);
            // An effect value of -1 hides the whole effect section: label, group and divider.
            if (effectValue == -1) {
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect_type_tv).setVisibility(View.GONE);
                pictureEffectView.setVisibility(View.GONE);
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect_type_div).setVisibility(View.GONE);
            } else {
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect_type_tv).setVisibility(View.VISIBLE);
                pictureEffectView.setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect_type_div).setVisibility(View.VISIBLE);

                int i = 0;
                int value = (int) getActionValue(96);
                int checkedItem = -1;
                for (i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
                    if (value == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
                        checkedItem = SHAPE_EFFECT_SHADOW_MAP[i][1];
                        break;
                    }
                }
                ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_wp_option_id_picture_effect)).setGroupCheckedItem(
                        R.id.yozo_ui_wp_option_id_picture_effect_group, checkedItem);
            }
        }
    }

    /**
     * Revision page: the revision-mode switch, accept all, reject all, and the nickname dialog.
     */
    private class WpRevisionOption extends ViewControllerBase.OptionAbstract implements View.OnClickListener, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {
        private View detailView;

        private View mRevisionLayout;
        private OptionGroupCheckbox mRevisionModel;

        WpRevisionOption() {
            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_revision, null);
            mRevisionLayout = detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_layout);
            mRevisionModel = detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_model);
            mRevisionModel.setOnCheckedChangeListener(this);
            // The checkbox and layout take the revision state once, here. setViewState leaves this
            // page unchanged, so later changes come only from the user's toggles.
            Boolean revisionOpen = (Boolean) getActionValue(470);
            mRevisionModel.setChecked(revisionOpen);
            mRevisionLayout.setVisibility(revisionOpen ? View.VISIBLE : View.GONE);

            detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_accept).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_reject).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_word_count).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_revision_change_name).setOnClickListener(this);

        }

        @Override
        public View getView() {
            return detailView;
        }

        /**
         * This page does not refresh from valueState.
         */
        @Override
        void setViewState(Object valueState) {

        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox group, boolean checked) {
            int groupId = group.getId();
            if (groupId == R.id.yozo_ui_wp_option_id_revision_model) {
                // Without the revision layout nothing is changed, so no revision command is sent
                // either.
                if (mRevisionLayout == null) {
                    return;
                }
                // revisionOpen is unboxed in the tests below, so action 470 must return a non-null
                // Boolean.
                Boolean revisionOpen = (Boolean) getActionValue(470);
                if (checked) {
                    mRevisionLayout.setVisibility(View.VISIBLE);
                    showRevision();
                    // 466 is sent only if the document is not already in revision mode, and 467
                    // below only if it is. Checking the box again therefore sends no second
                    // command, while the layout and revision display still follow the box.
                    if (!revisionOpen) {
                        performAction(466, 0);
                    }

                    // The event is logged on every check, even when revision mode was already
                    // open.
                    WriteActionLog.onEvent(activity, "REVISE_MODE");
                } else {
                    mRevisionLayout.setVisibility(View.GONE);
                    hideRevision();
                    if (revisionOpen) {
                        performAction(467, 0);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_wp_option_id_revision_accept) {
                // 全部接受
                performAction(463, null);
            } else if (id == R.id.yozo_ui_wp_option_id_revision_reject) {
                // 全部拒绝
                performAction(464, null);
            } else if (id == R.id.yozo_ui_wp_option_id_revision_change_name) {
                // 更改昵称
                ChangeNameDialog changeNameDialog = new ChangeNameDialog(activity);
                changeNameDialog.show();
            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int i) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, boolean b) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, int i1) {

        }

    }

    private class WpShapeOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        private ArrayList<Integer> currentShapeIndexList;
        private SharePrefsHelper sharePrefsHelper;

    }
}
