package com.syrotro;
import android.net.Uri;
import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;

public class ViewControllerPG extends ViewControllerBase {
    private int editMode = 0;

    /*===== Options Classes */

    private class PgInsertOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

        private SharePrefsHelper sharePrefsHelper;
        private View detailView;
        /**
         * 插入的Shape索引记录列表
         */
        private ArrayList<Integer> currentShapeIndexList;

        PgInsertOption() {
            super(true);
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_insert, null);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_slide).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_slide_note).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_picture).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_take_photo).setOnClickListener(this);

            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_shape)).setCallback(this);
            ((OptionGroupRecyclerView) detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_table)).setCallback(this);

            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_chart).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_hyperlink).setOnClickListener(this);
        }

        /**
         * 处理当前Shape 添加入当前Shape列表记录及shared中
         * @param shape 当前Shape的类型
         */
        private void processCurrentShape(int shape){
            // Requires setViewState to have run first, since that is where currentShapeIndexList
            // is created; before that this line throws a NullPointerException.
            if(!currentShapeIndexList.contains(shape)){
                currentShapeIndexList.add(shape);
            }
            // Only one item is added per call, so removing one keeps the list at six or fewer,
            // provided it started that way. Adding a seventh distinct shape drops index 0, the
            // earliest one added.
            if(currentShapeIndexList.size()>6){
                // The int literal selects remove(int index), not remove(Object), so this drops the
                // first element rather than a shape value of 0.
                currentShapeIndexList.remove(0);
            }
            // The whole list is saved on every call, so the stored copy matches memory after each
            // shape insert.
            sharePrefsHelper.saveObject("CurrentShape",currentShapeIndexList);
        }


        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View view) {
            int viewID = view.getId();
            if (viewID == R.id.yozo_ui_pg_option_id_insert_slide) {
                performAction(531, null);
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_slide_note) {
                performAction(549, null);
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_picture) {
                pickImage(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        // Nothing is inserted when no image Uri comes back.
                        if (uri != null) {
                            insertPicture(uri);
                        }
                    }
                });
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_take_photo) {
                takePhoto(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri != null) {
                            insertPicture(uri);
                        }
                    }
                });
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_chart) {
                showOption(R.id.yozo_ui_pg_option_id_insert_chart, 0);
            } else if (viewID == R.id.yozo_ui_pg_option_id_insert_hyperlink) {
                performAction(640, null);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, int i1) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int i, boolean b) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int itemID) {
            int groupID = optionGroupRecyclerView.getId();

            if (groupID == R.id.yozo_ui_pg_option_id_insert_shape) {
                // Each preset shape both performs its insert action and records an index for it
                // with processCurrentShape. The "more" entry records nothing.
                if (itemID == R.id.yozo_ui_pg_option_id_insert_shape_01) {
                    performAction(39,null);
                    processCurrentShape(6);
                }else if(itemID == R.id.yozo_ui_pg_option_id_insert_shape_02){
                    performAction(38,new int[]{1,1});
                    processCurrentShape(0);
                }else if(itemID == R.id.yozo_ui_pg_option_id_insert_shape_03){
                    performAction(38,new int[]{2,1});
                    processCurrentShape(13);
                }else if(itemID == R.id.yozo_ui_pg_option_id_insert_shape_04){
                    performAction(38,new int[]{2,9});
                    processCurrentShape(7);
                }else if(itemID == R.id.yozo_ui_pg_option_id_insert_shape_05){
                    performAction(38,new int[]{2,7});
                    processCurrentShape(8);
                }
                else if (itemID == R.id.yozo_ui_pg_option_id_insert_shape_more) {
                    showOption(R.id.yozo_ui_pg_option_id_insert_shape_more);
                }
            } else if (groupID == R.id.yozo_ui_pg_option_id_insert_table) {
                // The values passed for the five table styles go up in steps of 7: 18, 25, 32, 39,
                // 46.
                if (itemID == R.id.yozo_ui_pg_option_id_table_style_01) {
                    activity.performAction(40, new Integer(18));
                } else if (itemID == R.id.yozo_ui_pg_option_id_table_style_02) {
                    activity.performAction(40, new Integer(25));
                } else if (itemID == R.id.yozo_ui_pg_option_id_table_style_03) {
                    activity.performAction(40, new Integer(32));
                } else if (itemID == R.id.yozo_ui_pg_option_id_table_style_04) {
                    activity.performAction(40, new Integer(39));
                } else if (itemID == R.id.yozo_ui_pg_option_id_table_style_05) {
                    activity.performAction(40, new Integer(46));
                } else if (itemID == R.id.yozo_ui_pg_option_id_insert_table_style_more) {
                    showOption(R.id.yozo_ui_pg_option_id_insert_table_style_more);
                }
            }

        }


        @Override
        void setViewState(Object obj) {

            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
            // The list is reloaded each time the view state is set. This picks up any saved list
            // and replaces the one held in memory.
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
            // getObject gives null when nothing has been saved yet, so the list starts out empty.
            if(currentShapeIndexList == null){
                currentShapeIndexList = new ArrayList();
            }
            // The hyperlink entry is shown only when editMode is 2 and hidden in every other mode.
            if (editMode == 2) {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_hyperlink).setVisibility(View.VISIBLE);
            } else {
                detailView.findViewById(R.id.yozo_ui_pg_option_id_insert_hyperlink).setVisibility(View.GONE);
            }
        }
    }
}
