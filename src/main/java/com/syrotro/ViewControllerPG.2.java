package com.syrotro;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.StatusBarUtil;
import emo.main.YozoApplication;
import emo.simpletext.a.v;

public class ViewControllerPG extends ViewControllerBase {
    private int editMode = 0;

    @Override
    protected void onAppSelectionChanged(int type, int rectPosition) {
        // Read before any setMainOptions call, so case 4/6 tests the option that was showing
        // before this event.
        int position = optionView.currentMainOption();
        Object objTag = optionView.getTag();
        int optTag = -1;
        if (objTag != null) {
            // A non-null tag must be an Integer for this unboxing; -1 stands for no tag.
            optTag = (int) objTag;
        }
        switch (type) {
            case 2: {
                // the kind of the selected object picks the option menu
                int selectionType = (int) getActionValue(533);
                // Type 0 leaves both editMode and the menus as they were.
                if (selectionType == 0) {
                    return;
                }
                // Recorded before the menu swap; case 4/6 reads it to decide whether to step back.
                editMode = 1;
                if (selectionType == 3) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_table2, R.id
                            .yozo_ui_main_option_id_pg_select_table);
                } else if (selectionType == 4) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_chart,
                            R.id.yozo_ui_main_option_id_pg_chart);
                } else if (selectionType == 8) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_picture,
                            R.id.yozo_ui_main_option_id_pg_picture);
                } else if (selectionType == 10) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_shape_no_edit,
                            R.id.yozo_ui_main_option_id_pg_shape);
                } else {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_shape_can_edit,
                            R.id.yozo_ui_main_option_id_pg_shape);
                }
                break;
            }
            case 4:
            case 6: {
                // Must be read before editMode is reset on the next line; otherwise optionBack
                // below could never run.
                boolean wasEditing = editMode != 0;
                editMode = 0;
                // When false, the zero menu is shown and the method returns. editMode has already
                // been cleared.
                if (!(boolean) getActionValue(406)) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_zero, R.id
                            .yozo_ui_main_option_id_pg_file);
                    return;
                }
                // The sign option keeps its place: the menu is reset with no target option and no
                // step back.
                if (position == R.id.yozo_ui_main_option_id_pg_sign) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg);
                } else {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg, R.id
                            .yozo_ui_main_option_id_pg_edit);
                    // Steps back only when leaving an object selection or text edit (editMode 1 or
                    // 2). A plain deselect from editMode 0 stays put.
                    if (wasEditing) {
                        optionView.optionBack();
                    }
                }
                break;
            }
            // Case 5 changes nothing, including editMode.
            case 5:
                return;
            default: {
                // Set before the type checks, so every early return below still leaves editMode at
                // 2.
                editMode = 2;
                int selectionType = (int) getActionValue(533);
                if (selectionType == 9) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg,
                            R.id.yozo_ui_main_option_id_pg_edit);
                    return;
                }
                if (selectionType == 3) {
                    optionView.setMainOptions(R.array.yozo_ui_main_option_pg_table2, R.id
                            .yozo_ui_main_option_id_pg_select_table);
                    return;
                }
                if (selectionType == 2) {
                    // Keeps the edit option if it is already showing; otherwise jumps to the table
                    // option.
                    if (optionView.currentMainOption() == R.id.yozo_ui_main_option_id_pg_edit) {
                        optionView.setMainOptions(R.array.yozo_ui_main_option_pg_table, R.id
                                .yozo_ui_main_option_id_pg_edit);
                    } else {
                        optionView.setMainOptions(R.array.yozo_ui_main_option_pg_table, R.id
                                .yozo_ui_main_option_id_pg_table);
                    }
                    return;
                }
                // Captured before setMainOptions replaces the menu, for the animation check below.
                int oldMainRes = optionView.currentMainOptionRes();
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg);
                // Coming from sound input, the switch to edit is never animated.
                if(optTag == R.id.yozo_ui_main_option_id_sound_input) {
                    optionView.switchMainOption(R.id.yozo_ui_main_option_id_pg_edit, false);
                    return;
                }
                // oldMainRes was read before setMainOptions, so the switch animates only when the
                // menu set actually changed. If the pg menu was already shown, the switch is
                // instant.
                boolean animate = (oldMainRes != optionView.currentMainOptionRes());
                optionView.switchMainOption(R.id.yozo_ui_main_option_id_pg_edit, animate);
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onKeyboardChanged(boolean visible, int height) {
        super.onKeyboardChanged(visible, height);
        boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        showOrHideOutline(visible, portrait);
        // In landscape nothing is subtracted. In portrait the status bar and option bar heights
        // come off, e.g. keyboard 800, status 60, options 200 gives 540.
        int customH = 0;
        if (portrait) {
            int statusH = StatusBarUtil.getStatusBarHeight(activity);
            customH = statusH + optionView.getHeight();
        }
        performAction(614, height - customH);
    }

    @Override
    public void onMainOptionSelected(int id, String title) {
        showOption(id);

        // Type 0 skips all actions. The sign option wins over type 2, and type 2 runs 402 before
        // 445.
        int selectedType = (int) getActionValue(477);

        int actionId = -1;
        if (selectedType != 0) {
            if (id == R.id.yozo_ui_main_option_id_pg_sign) {
                ((AppFrameActivity) activity).hideFindLayout();
                WriteActionLog.onEvent(activity,"SIGN_MODE");
                actionId = 443;
            } else if (selectedType == 2) {
                performAction(402, null);
                actionId = 445;
            }
            if (actionId != -1) {
                performAction(actionId, null);
            }
        }
    }

    @Override
    protected void onSwitchMode(boolean readMode) {
        super.onSwitchMode(readMode);
        // A null value is treated like false and picks the zero menu.
        Object val = getActionValue(406);
        if (readMode) {
            if (val != null && (boolean) val) {
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg_read_mode, R.id.yozo_ui_main_option_id_pg_file);
            } else {
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg_zero, R.id.yozo_ui_main_option_id_pg_file);
            }
            activity.hideSoftInput();
        } else {
            if (val != null && (boolean) val) {
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg, R.id.yozo_ui_main_option_id_pg_edit);
            } else {
                optionView.setMainOptions(R.array.yozo_ui_main_option_pg_zero, R.id.yozo_ui_main_option_id_pg_file);
            }
        }

        // Runs after the menu swap in both read and edit mode.
        YozoApplication.getInstance().performActionFromApplication(431,
                new Object[]{4, v.g, null});
    }

    class PGFormatOption extends OptionAbstract {

        private RecyclerView detailView;
        private FormatAdapter formatAdapter;

        PGFormatOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_edit_format));
            detailView = (RecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_edit_format,
                    null);
            formatAdapter = new FormatAdapter(activity);
            detailView.setLayoutManager(new GridLayoutManager(activity, 2));
            detailView.setAdapter(formatAdapter);
        }

        @Override
        void setViewState(Object state) {
            // The value is used directly as the adapter position, so the format group array order
            // must match these type values.
            int type = (int) getActionValue(64);
            formatAdapter.setCheckedPosition(type);
        }

        @Override
        public View getView() {
            return detailView;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout itemLL;
            private ImageView imageView;
            private TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemLL = itemView.findViewById(R.id.yozo_ui_option_item_view);
                imageView = itemView.findViewById(R.id.yozo_ui_option_item_icon);
                textView = itemView.findViewById(R.id.yozo_ui_option_item_text);
            }
        }

        private class FormatAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
            private Context context;
            private SparseIntArray iconResources;
            private SparseIntArray textResources;
            private int checkedPosition;

            public FormatAdapter(Context context) {
                this.context = context;
                iconResources = new SparseIntArray();
                textResources = new SparseIntArray();
                checkedPosition = -1;

                // Each entry is itself an array: index 0 is the text, index 1 the icon, and 0 if
                // absent. Keys run 0..length-1, so getItemCount equals the array length.
                TypedArray typedArray = activity.getResources().obtainTypedArray(R.array
                        .yozo_ui_option_group_pg_format_group);
                int length = typedArray.length();
                for (int i = 0; i < length; i++) {
                    int resId = typedArray.getResourceId(i, 0);
                    TypedArray typedArray2 = context.getResources().obtainTypedArray(resId);
                    int textResId = typedArray2.getResourceId(0, 0);
                    int iconResId = typedArray2.getResourceId(1, 0);
                    // Each inner array is recycled inside the loop; the outer one is recycled
                    // after all entries are read.
                    typedArray2.recycle();
                    textResources.put(i, textResId);
                    iconResources.put(i, iconResId);
                }
                typedArray.recycle();
            }

            @Override
            public int getItemCount() {
                return iconResources.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The position stored as tag is read back in onClick.
                holder.itemLL.setOnClickListener(this);
                holder.itemLL.setTag(position);
                holder.imageView.setImageResource(iconResources.get(position));
                holder.textView.setText(textResources.get(position));
                if (checkedPosition == position) {
                    holder.itemLL.setBackgroundResource(R.drawable.yozo_ui_option_item_background_checked);
                } else {
                    holder.itemLL.setBackgroundResource(R.drawable.yozo_ui_option_item_background_normal);
                }
            }

            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (position != -1) {
                    int oldType = (int) getActionValue(64);
                    // The action is skipped when the chosen type is already current.
                    if (oldType != position) {
                        performAction(64, position);
                    }
                }
                // Stored without a notify call. Item backgrounds follow it on the next bind or
                // setCheckedPosition.
                checkedPosition = position;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout
                        .yozo_ui_option_page_layout_icon_text_format_item, null);
                return new ViewHolder(view);
            }

            public void setCheckedPosition(int checkedPosition) {
                this.checkedPosition = checkedPosition;
                // Rebinds every item so exactly the checked position gets the checked background;
                // -1 checks none.
                notifyDataSetChanged();
            }
        }
    }

    class PGTempleteOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private View detailView;
        private OptionGroupRecyclerView recyclerView;

        PGTempleteOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_edit_templet));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_edit_templete, null);
            recyclerView = detailView.findViewById(R.id.yozo_ui_pg_option_id_templete_rv);
            recyclerView.setCallback(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object state) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView rv, int rankType) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView rv, int type, int groupId) {
            TypedArray ta = activity.getResources().obtainTypedArray(R.array
                    .yozo_ui_pg_option_array_templete_path);
            // -1 means the group id has no matching template, and no action runs. The typed array
            // is recycled either way.
            int index = getMenuIdOrIndexByType(R.array.yozo_ui_option_group_pg_templete_group, 0, groupId);
            if (index != -1) {
                activity.performAction(236, new String[]{"0", ta.getString(index)});
            }
            ta.recycle();
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView rv, int type, boolean isChecked) {

        }
    }

    private class PgEditFontNameOption extends CommonEditFontNameOption {
        private PgEditFontNameOption() {
            super();
        }

        @Override
        String getDefaultFont() {
            // Index 1 of the attribute array holds the font name. With no attributes, null is
            // returned.
            Object[] objectAttrs = (Object[]) getActionValue(52);
            if (objectAttrs != null) {
                return (String) objectAttrs[1];
            } else {
                return null;
            }
        }
    }

    private class PgLineSpaceOption extends OptionAbstract implements View.OnClickListener, HorizontalNumberPicker.Callback {

        private LinearLayout detailView;

        PgLineSpaceOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_line_space));
            detailView = (LinearLayout) View.inflate(activity, R.layout.yozo_ui_option_page_layout_pg_line_space,
                    null);
            detailView.findViewById(R.id.linespace_single).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_singles).setOnClickListener(this);
            detailView.findViewById(R.id.linespace_double).setOnClickListener(this);
            ((HorizontalNumberPicker) detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_line_space)).setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View v) {
            // Each preset button also moves the picker, keeping the two controls in sync.
            HorizontalNumberPicker np = detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_line_space);
            int id = v.getId();
            if (id == R.id.linespace_single) {
                float singleSpace = 1.0f;
                performAction(75, singleSpace);
                setButtonState(R.id.linespace_single);
                np.setSelectedValue(singleSpace);
            } else if (id == R.id.linespace_singles) {
                float singleSpace = 1.5f;
                performAction(75, singleSpace);
                setButtonState(R.id.linespace_singles);
                np.setSelectedValue(singleSpace);
            } else if (id == R.id.linespace_double) {
                float singleSpace = 2.0f;
                performAction(75, singleSpace);
                setButtonState(R.id.linespace_double);
                np.setSelectedValue(singleSpace);
            }
        }

        /**
         * At most one button is selected; any other id, such as -1, clears all three.
         */
        private void setButtonState(final int id) {
            View singleView = detailView.findViewById(R.id.linespace_single);
            View singlesView = detailView.findViewById(R.id.linespace_singles);
            View doubleView = detailView.findViewById(R.id.linespace_double);
            if (id == R.id.linespace_single) {
                singleView.setSelected(true);
                singlesView.setSelected(false);
                doubleView.setSelected(false);
            } else if (id == R.id.linespace_singles) {
                singleView.setSelected(false);
                singlesView.setSelected(true);
                doubleView.setSelected(false);
            } else if (id == R.id.linespace_double) {
                singleView.setSelected(false);
                singlesView.setSelected(false);
                doubleView.setSelected(true);
            } else {
                singleView.setSelected(false);
                singlesView.setSelected(false);
                doubleView.setSelected(false);
            }
        }

        @Override
        public void onValueChanged(HorizontalNumberPicker view, float value) {
            int id = view.getId();
            if (id == R.id.yozo_ui_pg_option_id_edit_line_space) {
                // Only the line-space picker sends the action, but button state follows any
                // picker's value.
                performAction(75, value);
            }
            // Exact float comparisons work because 1, 1.5 and 2 are exactly representable. A value
            // like 1.2 matches none and clears all buttons.
            if (value == 1) {
                setButtonState(R.id.linespace_single);
            } else if (value == 1.5) {
                setButtonState(R.id.linespace_singles);
            } else if (value == 2) {
                setButtonState(R.id.linespace_double);
            } else {
                setButtonState(-1);
            }
        }

        @Override
        void setViewState(Object state) {
            float space;
            HorizontalNumberPicker np = detailView.findViewById(R.id.yozo_ui_pg_option_id_edit_line_space);
            Object[] objectAttrs = (Object[]) getActionValue(52);
            // With no attributes, the picker and buttons keep their previous state.
            if (objectAttrs != null) {
                // index 10 holds the paragraph line spacing; 0 or -1 means no single value
                space = (float) objectAttrs[10];
                if (space == 0 || space == -1) {
                    np.clearSelectedValue();
                } else {
                    np.setSelectedValue(space);
                }
                // 0 and -1 reach the final branch and clear all buttons.
                if (space == 1) {
                    setButtonState(R.id.linespace_single);
                } else if (space == 1.5) {
                    setButtonState(R.id.linespace_singles);
                } else if (space == 2) {
                    setButtonState(R.id.linespace_double);
                } else {
                    setButtonState(-1);
                }
            }
        }
    }
}
