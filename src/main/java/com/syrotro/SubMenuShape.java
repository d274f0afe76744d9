/*
 * Drives a shape-editing submenu: inserting shapes and text boxes, choosing one of up to five
 * preset styles, setting fill and border colors, resizing, and opening popups for wrap, order,
 * effect, rotation and multi-select. setupState pulls current values from numbered actions into
 * the controls, and the handlers push user choices back through performAction. Fill and border
 * colors live in two fields shared by onAttached, setupState and the color popups. In those fields
 * null means no color, which is 0xFFFFFF on the action side. Preset style thumbnails are built
 * once per item id and cached.
 */
package com.syrotro;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.SparseArray;
import android.view.View;

import com.android.b.a.e.e;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.InsertShapePopupWindow;
import com.syrotro.popwindow.ObjectPresetStylePopWindow;
import com.syrotro.popwindow.SelectMultiObjectPopupWindow;
import com.syrotro.popwindow.ShapeBorderPopwindow;
import com.syrotro.popwindow.ShapeFillPopwindow;
import com.syrotro.popwindow.TableInsertPopWindow;
import com.syrotro.widget.MenuGroupItemAdapterIconText;

import emo.commonkit.DimensionUtil;

import java.util.ArrayList;

public class SubMenuShape extends SubMenuAbstract {

    /**
     * Shape type pairs indexed by position in the type group, so clicking position 2 sends {2, 7}
     * to action 38. Double-brace initialization makes this an anonymous ArrayList subclass.
     */
    protected ArrayList<int[]> baseShapeTypeList = new ArrayList<int[]>() {{
        add(new int[]{1, 1});
        add(new int[]{2, 9});
        add(new int[]{2, 7});
        add(new int[]{2, 2});
        add(new int[]{2, 1});
    }};

    /**
     * The white fill and black border defaults hold until setupState reads the real colors.
     */
    private Integer selectedFillColor = Color.WHITE;
    private Integer selectedBorderColor = Color.BLACK;

    /**
     * Style callbacks cached by the item id from action 599, so the thumbnails for each id are
     * converted only once.
     */
    private SparseArray<GetDataCallbackShapeStyle> dataCallbacks = new SparseArray<>();
    /**
     * The callback currently installed in the preset style group; it is compared by identity to
     * avoid resetting the group's data.
     */
    protected GetDataCallbackShapeStyle currentDataCallback;

    /**
     * Adapter data for the preset style group: icons only, because getItemText returns null.
     */
    public static class GetDataCallbackShapeStyle extends MenuGroupItemAdapterIconText.GetDataCallbackIconText {

        private ArrayList<Drawable> drawableList;
        private ArrayList<e> imageList;

        protected GetDataCallbackShapeStyle() {
        }

        public ArrayList<e> getImageList() {
            return imageList;
        }

        @Override
        public int getItemCount() {
            // Caps the count at five and reports zero until a drawable list is set, so an unset
            // list shows no items.
            return Math.min(5, drawableList != null ? drawableList.size() : 0);
        }

        @Override
        public Drawable getItemIcon(int position) {
            return drawableList.get(position);
        }

        @Override
        public String getItemText(int position) {
            return null;
        }
    }

    /**
     * Builds at most five icons. Each bitmap is scaled by 1.5 with filtering and wrapped in a 4 dp
     * inset on every side, so a 40 by 40 pixel image becomes a 60 by 60 bitmap inside that margin.
     */
    private ArrayList<Drawable> convertToDrawable(ArrayList<e> imageList) {
        ArrayList<Drawable> boxDrawables = new ArrayList<>();
        Matrix matrix = new Matrix();

        int ds5 = DimensionUtil.dpToPx(getContext(), 4.0F);

        int count = Math.min(5, imageList.size());
        for (int i = 0; i < count; i++) {
            Bitmap source = imageList.get(i).c();
            // The matrix is shared across iterations and reset each time, so the 1.5 scale does
            // not compound.
            matrix.reset();
            matrix.postScale(1.5f, 1.5f);

            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            Drawable s = new BitmapDrawable(getResources(), source);

            s = new InsetDrawable(s, ds5);
            boxDrawables.add(s);
        }

        return boxDrawables;
    }

    private void setupStyleList() {
        Integer itemId = (Integer) getActionValue(599);
        if (itemId != null) {
            GetDataCallbackShapeStyle getDataCallBack = dataCallbacks.get(itemId);
            if (getDataCallBack == null) {
                // Only a cache miss reads the image list from action 598 and converts it.
                ArrayList<e> imageList = (ArrayList<e>) getActionValue(598);
                ArrayList<Drawable> drawableList = convertToDrawable(imageList);

                getDataCallBack = new GetDataCallbackShapeStyle();
                getDataCallBack.imageList = imageList;
                getDataCallBack.drawableList = drawableList;

                dataCallbacks.put(itemId, getDataCallBack);
            }

            // Group data is reinstalled only when the cached callback differs from the one already
            // shown.
            if (currentDataCallback != getDataCallBack) {
                currentDataCallback = getDataCallBack;
                setGroupMenuItemData(R.id.yozo_ui_sub_menu_shape_preset_style_group, currentDataCallback);
            }
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_shape;
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        // 0xFFFFFF stands for "no color"
        if (selectedFillColor != null && selectedFillColor == 0xFFFFFF) {
            setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_fill, null);
        } else {
            setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_fill, selectedFillColor);
        }
        if (selectedBorderColor != null && selectedBorderColor == 0xFFFFFF) {
            setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_border, null);
        } else {
            setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_border, selectedBorderColor);
        }
        setMenuItemVisible(R.id.yozo_ui_sub_menu_shape_multi_select, true);
    }

    @Override
    protected void onMenuGroupItemChecked(View menuGroup, int checkedId) {
        int id = menuGroup.getId();
        if (id == R.id.yozo_ui_sub_menu_shape_preset_style_group) {
            // Chooses action 605 when action 533 returns 10 and 604 otherwise, and passes the
            // checked position as the style index.
            int applicationType = (int) getActionValue(533);
            int apply = applicationType == 10 ? 605 : 604;
            performAction(apply, checkedId);
        }
    }

    @Override
    protected void onMenuGroupItemClicked(View menuGroup, int clickedId) {
        int id = menuGroup.getId();
        if (id == R.id.yozo_ui_sub_menu_shape_type_group) {
            // The clicked position indexes baseShapeTypeList, so positions beyond the fifth fall
            // outside this list.
            performAction(38, baseShapeTypeList.get(clickedId));
        }
    }

    @Override
    protected void onMenuItemClicked(View menuItem) {
        int id = menuItem.getId();
        if (id == R.id.yozo_ui_sub_menu_shape_text_box) {
            // Action 39 runs before the controller records the text box insertion with argument 6.
            performAction(39, null);
            viewController.saveInsertTextBox(6);
        } else if (id == R.id.yozo_ui_sub_menu_shape_fill) {
            showObjectFillPopwindow(menuItem);
        } else if (id == R.id.yozo_ui_sub_menu_shape_border) {
            showObjectBorderPopwindow(menuItem);
        } else {
            // The surround and order popups take only a mode, while effect and rotate also receive
            // the anchor item. Any other id returns early, so showAsDropDown below runs only when
            // a popup was assigned.
            TableInsertPopWindow popupWindow;
            if (id == R.id.yozo_ui_sub_menu_shape_surround) {
                popupWindow = new TableInsertPopWindow(viewController.activity, 2);
            } else if (id == R.id.yozo_ui_sub_menu_shape_order) {
                popupWindow = new TableInsertPopWindow(viewController.activity, 3);
            } else if (id == R.id.yozo_ui_sub_menu_shape_effect) {
                popupWindow = new TableInsertPopWindow(viewController.activity, menuItem, 4);
            } else if (id == R.id.yozo_ui_sub_menu_shape_rotate) {
                popupWindow = new TableInsertPopWindow(viewController.activity, menuItem, 5);
            } else {
                if (id == R.id.yozo_ui_sub_menu_shape_multi_select) {
                    // Multi-select opens its popup only when the device type is 1; on other
                    // devices the click does nothing.
                    if (1 == DeviceInfo.getCurrentDeviceType()) {
                        new SelectMultiObjectPopupWindow(viewController.activity).showAsDropDown(menuItem);
                    }
                }
                return;
            }

            popupWindow.showAsDropDown(menuItem);
        }
    }

    @Override
    protected void onMenuItemDropDown(View menuItem) {
        int id = menuItem.getId();
        if (id == R.id.yozo_ui_sub_menu_shape_type_group) {
            new InsertShapePopupWindow(viewController.activity).showAsDropDown(menuItem);
        } else if (id == R.id.yozo_ui_sub_menu_shape_preset_style_group) {
            if (currentDataCallback != null) {
                new ObjectPresetStylePopWindow(viewController.activity, currentDataCallback.getImageList()).showAsDropDown(menuItem);
            }
        } else if (id == R.id.yozo_ui_sub_menu_shape_fill) {
            showObjectFillPopwindow(menuItem);
        } else if (id == R.id.yozo_ui_sub_menu_shape_border) {
            showObjectBorderPopwindow(menuItem);
        }
    }

    @Override
    protected void onMenuItemValueChanged(View menuItem, float value) {
        int id = menuItem.getId();
        float[] size;
        if (id == R.id.yozo_ui_sub_menu_shape_width) {
            // -1 marks the dimension left unchanged, and the entered value is multiplied by
            // DimensionUtil.unitFactor. A width of 2 becomes {2 * unitFactor, -1} for action 502.
            size = new float[]{value * DimensionUtil.unitFactor, -1};
        } else if (id == R.id.yozo_ui_sub_menu_shape_height) {
            size = new float[]{-1, value * DimensionUtil.unitFactor};
        } else {
            return;
        }
        performAction(502, size);
    }

    @Override
    protected void setupState() {
        setupStyleList();
        boolean isVerticalScreen = (boolean) getActionValue(111);

        // The boolean from action 111 picks 605 when false and 604 when true, the same pair used
        // when a style is applied.
        int apply = !isVerticalScreen ? 605 : 604;

        int current = (int) getActionValue(apply);
        // Only positions 0 to 4 exist in the group, so any higher style index clears the check
        // with -1.
        if (current < 5) {
            setMenuGroupItemChecked(R.id.yozo_ui_sub_menu_shape_preset_style_group, current);
        } else {
            setMenuGroupItemChecked(R.id.yozo_ui_sub_menu_shape_preset_style_group, -1);
        }

        int fillColor = (int) getActionValue(84);
        // A value of 0xFFFFFF from the action is stored as null, so the menu swatch shows no
        // color.
        selectedFillColor = fillColor == 0xFFFFFF ? null : fillColor;
        setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_fill, selectedFillColor);

        int borderColor = (int) getActionValue(92);
        selectedBorderColor = borderColor == 0xFFFFFF ? null : borderColor;
        setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_border, selectedBorderColor);

        String width = (String) getActionValue(505);
        String height = (String) getActionValue(506);
        // Width and height arrive as strings and are parsed with Float.valueOf before display.
        setMenuItemNumber(R.id.yozo_ui_sub_menu_shape_width, Float.valueOf(width), null);
        setMenuItemNumber(R.id.yozo_ui_sub_menu_shape_height, Float.valueOf(height), null);
        // Both size fields are enabled or disabled together by the boolean from action 507.
        boolean resize = (boolean) getActionValue(507);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_shape_width, resize);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_shape_height, resize);

        Object graphicsWrap = getActionValue(185);
        // A null from action 185 hides the surround item, the same as false.
        if (graphicsWrap == null) {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_shape_surround, false);
        } else {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_shape_surround, (boolean) graphicsWrap);
        }
    }

    /**
     * The popup reads the current color through getColor and reports choices through onBack.
     * onBack updates the field and the menu swatch before sending the action.
     */
    private void showObjectFillPopwindow(View anchor) {
        ShapeFillPopwindow shapeFillPopWindow = new ShapeFillPopwindow(viewController.activity);
        shapeFillPopWindow.show(anchor);
        shapeFillPopWindow.setCallBack(new ShapeFillPopwindow.CallBack() {
            @Override
            public Integer getColor() {
                return selectedFillColor;
            }

            @Override
            public void onBack(Integer color) {
                selectedFillColor = color;
                setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_fill, selectedFillColor);
                // Null, meaning no color, is sent as 0xFFFFFF; any other color is sent as chosen.
                if (selectedFillColor == null) {
                    color = 0xFFFFFF;
                }
                performAction(84, color);
            }

            @Override
            public void onBack(Integer color, float alpha) {
                selectedFillColor = color;
                setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_fill, selectedFillColor);
                if (selectedFillColor == null) {
                    color = 0xFFFFFF;
                }
                int color1 = color;
                // An alpha from 0 to 1 becomes a whole percentage, so 0.25 sends 25 alongside the
                // color to action 85.
                int opacity = Math.round(alpha * 100f);
                performAction(85, new int[]{color1, opacity});
            }
        });
    }

    /**
     * Follows the same flow as the fill popup, but with a single onBack form and action 92, and a
     * null color is sent as 0xFFFFFF.
     */
    private void showObjectBorderPopwindow(View anchor) {
        ShapeBorderPopwindow shapeBorderPopwindow = new ShapeBorderPopwindow(viewController.activity);
        shapeBorderPopwindow.show(anchor);
        shapeBorderPopwindow.setCallBack(new ShapeBorderPopwindow.CallBack() {
            @Override
            public Integer getColor() {
                return selectedBorderColor;
            }

            @Override
            public void onBack(Integer color) {
                selectedBorderColor = color;
                setMenuItemColorAttr(R.id.yozo_ui_sub_menu_shape_border, selectedBorderColor);
                if (selectedBorderColor == null) {
                    color = 0xFFFFFF;
                }
                performAction(92, color);
            }
        });
    }
}
