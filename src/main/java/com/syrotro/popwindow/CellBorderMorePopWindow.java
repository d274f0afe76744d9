/*
 * Shows a popup for editing spreadsheet cell borders: a preview, a color bar, a two-column grid of
 * line samples, and one toggle button per edge, inside line and diagonal. On construction it reads
 * a BorderAttr through action value 143. It seeds the grid selection and color from one of that
 * object's edges and mirrors its selected edges onto the buttons. Each edge tap writes the chosen
 * style, thickness and color into that same BorderAttr and redraws the preview. OK hands the
 * object back through action 142; cancel only dismisses. The chosen grid index and color are held
 * in two fields that every edge handler reads at tap time.
 */
package com.syrotro.popwindow;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.b.a.g;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.ui.widget.LineDrawable;
import com.syrotro.ui.widget.SSBorderPreview;
import com.syrotro.widget.ColorSpin;

import emo.sheet.border.BorderAttr;
import emo.main.MainApp;

public class CellBorderMorePopWindow extends BasePopupWindow implements ColorSpin.ColorSpinListener {

    /**
     * Parallel tables: index i pairs a line style id with a thickness, and the grid shows one
     * sample per index. Pairs are not unique: indexes 2 and 4 both hold style 2 at 0.5, so a
     * lookup by pair always lands on the first.
     */
    private final int[] BORDER_LINE_STYLE_IDS = new int[]{1, 5, 2, 4, 2, 5, 0, 4, 2, 0, 0, 6};//样式列表中各项的线型
    /**
     * Must stay the same length as the style table, because both are indexed by currentLineIndex
     * and by adapter position.
     */
    private final float[] BORDER_LINE_THNS = new float[]{0.25f, 1.5f, 0.5f, 1.5f, 0.5f, 1.5f, 0.5f, 1.5f, 0.25f, 2.25f, 0.75f, 0.75f};//样式列表中各项的线宽

    private SSBorderPreview borderPreview;
    private ColorSpin borderColorSpin;
    private RecyclerView borderStyleList;
    private AppCompatImageView borderNoneView;
    private AppCompatImageView borderOutsideView;
    private AppCompatImageView borderInsideView;
    private AppCompatImageView borderBottomView;
    private AppCompatImageView borderHorizontalView;
    private AppCompatImageView borderTopView;
    private AppCompatImageView borderRightSlopView;
    private AppCompatImageView borderLeftView;
    private AppCompatImageView borderVerticalView;
    private AppCompatImageView borderRightView;
    private AppCompatImageView borderLeftSlopView;
    private AppCompatTextView textViewOk;

    private CellBorderStyleAdapter cellBorderStyleAdapter;
    private BorderAttr borderAttr;

    /**
     * Null means the loaded edge had no color; getLineColor and the adapter then fall back to
     * Color.BLACK.
     */
    private Integer currentLineColor;//颜色条选择的颜色,选定颜色后,所有线框的颜色都使用此颜色
    /**
     * Index into both tables, set once on load by updateLineButtonColor and afterwards by taps in
     * the grid; it is 0 until initData runs.
     */
    private int currentLineIndex;//样式列表中选定的样式索引

    /**
     * The order matters: initData uses the views found by initView, and the listeners are attached
     * only once the buttons already show the loaded state.
     */
    CellBorderMorePopWindow(@NonNull AppFrameActivityAbstract activity) {
        super(activity);

        init();
        initView();
        initData();
        initListener();
    }


    @Override
    protected View getContainerView() {
        return mContentView;
    }

    /**
     * This field initializer runs after super(activity) returns and before the constructor body,
     * so the view exists when initView runs; it needs mContext to be set by the superclass
     * constructor.
     */
    private View mContentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_cell_bolder_more, null);

    private void initView() {
        borderPreview = (SSBorderPreview) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_preview);
        borderColorSpin = (ColorSpin) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_color);
        borderStyleList = (RecyclerView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_style);
        borderNoneView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_none);
        borderOutsideView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_outside);
        borderInsideView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_inside);
        borderTopView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_top);
        borderHorizontalView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_mid_hor);
        borderBottomView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_bottom);
        borderRightSlopView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_right_slop);
        borderLeftView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_left);
        borderVerticalView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_mid_vertical);
        borderRightView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_right);
        borderLeftSlopView = (AppCompatImageView) mContentView
                .findViewById(R.id.yozo_ui_popup_id_border_set_left_slop);
        textViewOk = mContentView.findViewById(R.id.yozo_ui_popup_id_border_ok);
        // App type 1 gets a different OK text color; every other type keeps the color from the
        // layout.
        if (MainApp.getInstance().getAppType() == 1) {
            textViewOk.setTextColor(mContext.getResources().getColor(R.color.yozo_ui_wp_style_color));
        }
    }

    private void initData() {
        // This single BorderAttr instance is what every button handler mutates and what OK passes
        // back with action 142.
        borderAttr = (BorderAttr) getActionValue(143);
        borderPreview.setBorderAttr(borderAttr);

        // Has to run before the adapter and color bar are set up, since it fills currentLineIndex
        // and currentLineColor, which both read.
        initLineStyleAndColor();

        // Two columns over the 12 table entries give six rows of line samples.
        borderStyleList.setLayoutManager(new GridLayoutManager(mContext, 2));
        cellBorderStyleAdapter = new CellBorderStyleAdapter();
        cellBorderStyleAdapter.setBorderLineColor(currentLineColor);
        borderStyleList.setAdapter(cellBorderStyleAdapter);

        borderColorSpin.setColor(currentLineColor);


        // Hides buttons for lines the selection cannot have. A single cell has no inside lines, a
        // single column has no inside vertical, and a single row has no inside horizontal. The
        // checks are exclusive, so the first true one wins.
        if (borderAttr.isSingleCell()) {
            borderInsideView.setVisibility(View.INVISIBLE);
            borderHorizontalView.setVisibility(View.INVISIBLE);
            borderVerticalView.setVisibility(View.INVISIBLE);
        } else if (borderAttr.isSingleColumn()) {
            borderVerticalView.setVisibility(View.INVISIBLE);
        } else if (borderAttr.isSingleRow()) {
            borderHorizontalView.setVisibility(View.INVISIBLE);
        }

        // After this the buttons' selected state is the source of truth: each edge handler decides
        // by reading isSelected on its button.
        borderTopView.setSelected(borderAttr.isTopSelected());
        borderBottomView.setSelected(borderAttr.isBottomSelected());
        borderLeftView.setSelected(borderAttr.isLeftSelected());
        borderRightView.setSelected(borderAttr.isRightSelected());

        borderHorizontalView.setSelected(borderAttr.isInsideHorizontalSelected());
        borderVerticalView.setSelected(borderAttr.isInsideVerticalSelected());
        borderLeftSlopView.setSelected(borderAttr.isLeftDiagonalSelected());
        borderRightSlopView.setSelected(borderAttr.isRightDiagonalSelected());

    }

    private void initListener() {
        // Both buttons route to onClick, which dispatches on view id; a view given this listener
        // without a matching branch there just returns.
        mContentView.findViewById(R.id.yozo_ui_popup_id_border_ok).setOnClickListener(this);
        mContentView.findViewById(R.id.yozo_ui_popup_id_border_cancel).setOnClickListener(this);

        borderColorSpin.setListener(this);

        borderNoneView.setOnClickListener(this);
        borderOutsideView.setOnClickListener(this);
        borderInsideView.setOnClickListener(this);
        borderTopView.setOnClickListener(this);
        borderHorizontalView.setOnClickListener(this);

        borderBottomView.setOnClickListener(this);
        borderRightSlopView.setOnClickListener(this);
        borderLeftView.setOnClickListener(this);
        borderVerticalView.setOnClickListener(this);
        borderRightView.setOnClickListener(this);
        borderLeftSlopView.setOnClickListener(this);

    }

    /**
     * Wraps the current color for BorderAttr, so edges set before any color is chosen come out
     * black.
     */
    private g getLineColor() {
        return new g(currentLineColor == null ? Color.BLACK : currentLineColor);
    }

    /**
     * Only edges clicked after this take the new color, because the handlers read currentLineColor
     * at tap time; edges already written to borderAttr keep theirs. The grid is rebound so its
     * samples show the new color.
     */
    private void updateCurrentColor(int colorInt) {
        currentLineColor = colorInt;
        borderColorSpin.setColor(colorInt);

        cellBorderStyleAdapter.setBorderLineColor(colorInt);
        cellBorderStyleAdapter.notifyDataSetChanged();
    }

    /**
     * Picks one edge to seed the grid selection and color bar. Type 0 leaves -1 and null. Type 4
     * takes the first selected edge in the order left, top, bottom, right, inside vertical, inside
     * horizontal, left diagonal, right diagonal; with none selected it behaves like type 0. Any
     * other type reads the left edge.
     */
    private void initLineStyleAndColor() {
        int compoundLineType = borderAttr.getBorderType();
        int styleId = -1;
        float thn = -1f;
        g color = null;
        switch (compoundLineType) {
            case 0:
                //无边框
                break;
            case 4:
                //多个组合线样式
                if (borderAttr.isLeftSelected()) {
                    styleId = borderAttr.getLeftStyle();
                    thn = borderAttr.getLeftThickness();
                    color = borderAttr.getLeftColor();
                } else if (borderAttr.isTopSelected()) {
                    styleId = borderAttr.getTopStyle();
                    thn = borderAttr.getTopThickness();
                    color = borderAttr.getTopColor();
                } else if (borderAttr.isBottomSelected()) {
                    styleId = borderAttr.getBottomStyle();
                    thn = borderAttr.getBottomThickness();
                    color = borderAttr.getBottomColor();
                } else if (borderAttr.isRightSelected()) {
                    styleId = borderAttr.getRightStyle();
                    thn = borderAttr.getRightThickness();
                    color = borderAttr.getRightColor();
                } else if (borderAttr.isInsideVerticalSelected()) {
                    styleId = borderAttr.getInsideVerticalStyle();
                    thn = borderAttr.getInsideVerticalThickness();
                    color = borderAttr.getInsideVerticalColor();
                } else if (borderAttr.isInsideHorizontalSelected()) {
                    styleId = borderAttr.getInsideHorizontalStyle();
                    thn = borderAttr.getInsideHorizontalThickness();
                    color = borderAttr.getInsideHorizontalColor();
                }else if (borderAttr.isLeftDiagonalSelected()) {
                    styleId = borderAttr.getLeftDiagonalStyle();
                    thn = borderAttr.getLeftDiagonalThickness();
                    color = borderAttr.getLeftDiagonalColor();//左斜向
                } else if (borderAttr.isRightDiagonalSelected()) {
                    styleId = borderAttr.getRightDiagonalStyle();
                    thn = borderAttr.getRightDiagonalThickness();
                    color = borderAttr.getRightDiagonalColor();
                }

                break;
            default:
                //单个线样式
                styleId = borderAttr.getLeftStyle();
                thn = borderAttr.getLeftThickness();
                color = borderAttr.getLeftColor();
                break;
        }
        updateLineButtonColor(styleId, thn, color);
    }

    private void updateLineButtonColor(int styleId, float thn, g color) {
        // The match uses exact float equality. Example: style 5 at 1.5 matches index 1, although
        // index 5 holds the same pair, because the loop breaks on the first hit. If nothing
        // matches, currentLineIndex keeps its previous value.
        if (styleId != -1) {
            for (int i = 0; i < BORDER_LINE_STYLE_IDS.length; i++) {
                if (BORDER_LINE_STYLE_IDS[i] == styleId && BORDER_LINE_THNS[i] == thn) {
                    currentLineIndex = i;
                    break;
                }
            }
        } else {
            //没有线样式时使用默认样式
            currentLineIndex = 10;
        }
        // A missing color keeps currentLineColor null, which later reads as black.
        currentLineColor = color == null ? null : color.d();
    }


    private void rePaintPreview() {
        // postInvalidate queues a redraw instead of drawing immediately, so several edits in one
        // tap give one repaint.
        borderPreview.postInvalidate();
    }

    private void toggleViewSelectState(View view) {
        // Flips the button state first, so that the per-edge handler called next reads the new
        // value.
        view.setSelected(!view.isSelected());
    }

    @Override

    public boolean showTitleBar() {
        return false;
    }

    @Override
    public String getTextString() {
        return null;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public void onPullDown() {
        // The window position of the color bar is moved down by its height so that the picker
        // opens just below it.
        int[] location = new int[2];
        borderColorSpin.getLocationInWindow(location);
        location[1] += borderColorSpin.getHeight();
        // The picker shows the standard and automatic sections and hides no-fill and gradient. A
        // swatch click and a custom pick both end in updateCurrentColor, and the picked alpha is
        // ignored.
        new ColorBasePopupwindow(app) {

            @Override
            public boolean showBackButton() {
                return false;
            }

            @Override
            protected boolean isShowStandardLayout() {
                return true;
            }

            @Override
            protected boolean isShowAutoLayout() {
                return true;
            }

            @Override
            protected boolean isShowNofill() {
                return false;
            }

            @Override
            protected boolean isShowGradientLayout() {
                return false;
            }

            @Override
            protected void onColorClicked(Integer color) {
                updateCurrentColor(color);
            }

            @Override
            public void onColorPicked(float alpha, int color) {

                updateCurrentColor(color);
            }

            @Override
            protected Integer getInitColor() {
                // May be null when the loaded edge carried no color.
                return currentLineColor;
            }
        }.show(anchor, location[0], location[1]);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // OK and cancel return early, so they skip the repaint at the end that every edge branch
        // reaches.
        if (id == R.id.yozo_ui_popup_id_border_ok) {
            performAction(142, borderAttr);
            dismiss();
            return;
        } else if (id == R.id.yozo_ui_popup_id_border_cancel) {
            dismiss();
            return;
        } else if (id == R.id.yozo_ui_popup_id_border_set_none) {
            // None clears the lines but leaves the border type as it was.
            initNoneButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_outside) {
            // Outside and Inside force their buttons on instead of toggling them, so tapping again
            // reapplies the current style and color rather than removing the lines.
            borderTopView.setSelected(true);
            borderBottomView.setSelected(true);
            borderLeftView.setSelected(true);
            borderRightView.setSelected(true);
            initTopButtonData();
            initBottomButtonData();
            initLeftButtonData();
            initRightButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_inside) {
            borderHorizontalView.setSelected(true);
            borderVerticalView.setSelected(true);
            initMidHorButtonData();
            initMidVerButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_top) {
            // Each edge button toggles, sets border type 4 (the per-edge case
            // initLineStyleAndColor reads), then writes or clears that edge.
            toggleViewSelectState(v);
            borderAttr.setBorderType(4);
            initTopButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_mid_hor) {
            toggleViewSelectState(v);
            borderAttr.setBorderType(4);
            initMidHorButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_bottom) {
            toggleViewSelectState(v);
            borderAttr.setBorderType(4);
            initBottomButtonData();
        } else if (id ==R.id.yozo_ui_popup_id_border_set_left_slop) {
            toggleViewSelectState(v);
            borderAttr.setBorderType(4);
            initLeftObliqueButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_left) {
            toggleViewSelectState(v);
            borderAttr.setBorderType(4);
            initLeftButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_mid_vertical) {
            toggleViewSelectState(v);
            borderAttr.setBorderType(4);
            initMidVerButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_right) {
            toggleViewSelectState(v);
            borderAttr.setBorderType(4);
            initRightButtonData();
        } else if (id == R.id.yozo_ui_popup_id_border_set_right_slop) {
            toggleViewSelectState(v);
            borderAttr.setBorderType(4);
            initRightObliqueButtonData();
        } else {
            // Unknown ids leave without a repaint.
            return;//其他情况不需要重绘了
        }
        rePaintPreview();
    }

    /**
     * 无:清除所有边框线,并取消所有边框按钮的选中状态
     */
    private void initNoneButtonData() {

        // Inside horizontal is cleared if the selection has inside borders in mode 1, or spans
        // several rows and columns, or is a single column. Inside vertical is cleared for several
        // rows and columns or a single row. The outer edges and diagonals below are cleared in
        // every case.
        if (borderAttr.hasInsideBorders() && borderAttr.getInsideBorderMode() == 1) {
            borderAttr.setInsideHorizontalSelected(false);
            borderAttr.setInsideHorizontalMixed(false);
        }
        if (borderAttr.isMultiRowMultiColumn() || borderAttr.isSingleColumn()) {
            borderAttr.setInsideHorizontalSelected(false);
            borderAttr.setInsideHorizontalMixed(false);
        }
        if (borderAttr.isMultiRowMultiColumn() || borderAttr.isSingleRow()) {
            borderAttr.setInsideVerticalSelected(false);
            borderAttr.setInsideVerticalMixed(false);
        }

        //左斜线和右斜线也一并清除
        borderAttr.setLeftDiagonalSelected(false);
        borderAttr.setLeftDiagonalMixed(false);
        borderAttr.setRightDiagonalSelected(false);
        borderAttr.setRightDiagonalMixed(false);

        borderAttr.setTopSelected(false);
        borderAttr.setTopMixed(false);
        borderAttr.setBottomSelected(false);
        borderAttr.setBottomMixed(false);
        borderAttr.setRightSelected(false);
        borderAttr.setRightMixed(false);

        borderAttr.setLeftSelected(false);
        borderAttr.setLeftMixed(false);

        // The flags are cleared first, then the lines, and last the buttons, so that the UI
        // matches borderAttr. The None, Outside and Inside buttons hold no selected state and are
        // not touched.
        borderAttr.clearAllBorders();

        borderTopView.setSelected(false);
        borderHorizontalView.setSelected(false);
        borderBottomView.setSelected(false);
        borderRightSlopView.setSelected(false);
        borderLeftView.setSelected(false);
        borderVerticalView.setSelected(false);
        borderRightView.setSelected(false);
        borderLeftSlopView.setSelected(false);



    }

    private void initMidVerButtonData() {
        // This pattern is shared by all eight edge handlers. When selected, they write the color,
        // style and thickness from the current grid entry, mark the edge selected, and return
        // early unless it was mixed. When deselected, they set style -1 and unselect. Either way
        // the mixed flag ends false. Example: at index 9 a mixed inside vertical gets style 0,
        // thickness 2.25, and mixed false.
        if (borderVerticalView.isSelected()) {
            //LineAttr只有在点击时,对于select=true的按键,才将borderStyleList选中项的对应属性值赋值给LineAttr,的需要赋select = true
            borderAttr.setInsideVerticalColor(getLineColor());
            borderAttr.setInsideVerticalStyle(BORDER_LINE_STYLE_IDS[currentLineIndex]);
            borderAttr.setInsideVerticalThickness(BORDER_LINE_THNS[currentLineIndex]);
            borderAttr.setInsideVerticalSelected(true);
            if (!borderAttr.isInsideVerticalMixed()) return;
        } else {
            //对于deselect的按钮,只需赋-1和false即可
            borderAttr.setInsideVerticalStyle(-1);
            borderAttr.setInsideVerticalSelected(false);
        }
        borderAttr.setInsideVerticalMixed(false);
    }

    private void initRightButtonData() {
        // The outer edges set their selected flag before the values, while the inside and diagonal
        // handlers set it after; both reach the same final state.
        if (borderRightView.isSelected()) {
            //LineAttr只有在点击时,对于select=true的按键,才将borderStyleList选中项的对应属性值赋值给LineAttr,的需要赋select = true
            borderAttr.setRightSelected(true);
            borderAttr.setRightColor(getLineColor());
            borderAttr.setRightStyle(BORDER_LINE_STYLE_IDS[currentLineIndex]);
            borderAttr.setRightThickness(BORDER_LINE_THNS[currentLineIndex]);
            if (!borderAttr.isRightMixed()) return;
        } else {
            //对于deselect的按钮,只需赋-1和false即可
            borderAttr.setRightStyle(-1);
            borderAttr.setRightSelected(false);
        }
        borderAttr.setRightMixed(false);
    }

    private void initRightObliqueButtonData() {
        // The right diagonal is handled like the inside lines, with values first and the selected
        // flag last.
        if (borderRightSlopView.isSelected()) {
            //LineAttr只有在点击时,对于select=true的按键,才将borderStyleList选中项的对应属性值赋值给LineAttr,的需要赋select = true
            borderAttr.setRightDiagonalColor(getLineColor());
            borderAttr.setRightDiagonalStyle(BORDER_LINE_STYLE_IDS[currentLineIndex]);
            borderAttr.setRightDiagonalThickness(BORDER_LINE_THNS[currentLineIndex]);
            borderAttr.setRightDiagonalSelected(true);
            if (!borderAttr.isRightDiagonalMixed()) return;
        } else {
            //对于deselect的按钮,只需赋-1和false即可
            borderAttr.setRightDiagonalStyle(-1);
            borderAttr.setRightDiagonalSelected(false);
        }
        borderAttr.setRightDiagonalMixed(false);
    }

    private void initLeftButtonData() {
        if (borderLeftView.isSelected()) {
            //LineAttr只有在点击时,对于select=true的按键,才将borderStyleList选中项的对应属性值赋值给LineAttr,的需要赋select = true
            borderAttr.setLeftSelected(true);
            borderAttr.setLeftColor(getLineColor());
            borderAttr.setLeftStyle(BORDER_LINE_STYLE_IDS[currentLineIndex]);
            borderAttr.setLeftThickness(BORDER_LINE_THNS[currentLineIndex]);
            if (!borderAttr.isLeftMixed()) return;
        } else {
            //对于deselect的按钮,只需赋-1和false即可
            borderAttr.setLeftStyle(-1);
            borderAttr.setLeftSelected(false);
        }
        borderAttr.setLeftMixed(false);
    }


    /**
     * The left diagonal uses the same sequence as the right diagonal, reading the left slope
     * button.
     */
    private void initLeftObliqueButtonData() {
        if (borderLeftSlopView.isSelected()) {
            //LineAttr只有在点击时,对于select=true的按键,才将borderStyleList选中项的对应属性值赋值给LineAttr,的需要赋select = true
            borderAttr.setLeftDiagonalColor(getLineColor());
            borderAttr.setLeftDiagonalStyle(BORDER_LINE_STYLE_IDS[currentLineIndex]);
            borderAttr.setLeftDiagonalThickness(BORDER_LINE_THNS[currentLineIndex]);
            borderAttr.setLeftDiagonalSelected(true);
            if (!borderAttr.isLeftDiagonalMixed()) return;
        } else {
            //对于deselect的按钮,只需赋-1和false即可
            borderAttr.setLeftDiagonalStyle(-1);
            borderAttr.setLeftDiagonalSelected(false);
        }
        borderAttr.setLeftDiagonalMixed(false);
    }

    private void initBottomButtonData() {
        if (borderBottomView.isSelected()) {
            //LineAttr只有在点击时,对于select=true的按键,才将borderStyleList选中项的对应属性值赋值给LineAttr,的需要赋select = true
            borderAttr.setBottomSelected(true);
            borderAttr.setBottomColor(getLineColor());
            borderAttr.setBottomStyle(BORDER_LINE_STYLE_IDS[currentLineIndex]);
            borderAttr.setBottomThickness(BORDER_LINE_THNS[currentLineIndex]);
            if (!borderAttr.isBottomMixed()) return;
        } else {
            //对于deselect的按钮,只需赋-1和false即可
            borderAttr.setBottomStyle(-1);
            borderAttr.setBottomSelected(false);
        }
        borderAttr.setBottomMixed(false);
    }

    /**
     * Called by both the mid horizontal toggle and the Inside button, which forces the button on
     * beforehand.
     */
    private void initMidHorButtonData() {
        if (borderHorizontalView.isSelected()) {
            //LineAttr只有在点击时,对于select=true的按键,才将borderStyleList选中项的对应属性值赋值给LineAttr,的需要赋select = true
            borderAttr.setInsideHorizontalColor(getLineColor());
            borderAttr.setInsideHorizontalStyle(BORDER_LINE_STYLE_IDS[currentLineIndex]);
            borderAttr.setInsideHorizontalThickness(BORDER_LINE_THNS[currentLineIndex]);
            borderAttr.setInsideHorizontalSelected(true);
            if (!borderAttr.isInsideHorizontalMixed()) return;
        } else {
            //对于deselect的按钮,只需赋-1和false即可
            borderAttr.setInsideHorizontalStyle(-1);
            borderAttr.setInsideHorizontalSelected(false);
        }
        borderAttr.setInsideHorizontalMixed(false);
    }

    /**
     * Called by both the top toggle and the Outside button.
     */
    private void initTopButtonData() {
        if (borderTopView.isSelected()) {
            //LineAttr只有在点击时,对于select=true的按键,才将borderStyleList选中项的对应属性值赋值给LineAttr,的需要赋select = true
            borderAttr.setTopSelected(true);
            borderAttr.setTopColor(getLineColor());
            borderAttr.setTopStyle(BORDER_LINE_STYLE_IDS[currentLineIndex]);
            borderAttr.setTopThickness(BORDER_LINE_THNS[currentLineIndex]);
            if (!borderAttr.isTopMixed()) return;
        } else {
            //对于deselect的按钮,只需赋-1和false即可
            borderAttr.setTopStyle(-1);
            borderAttr.setTopSelected(false);
        }
        borderAttr.setTopMixed(false);
    }

    /**
     * Renders the 12 line samples and moves the selection; it never touches borderAttr.
     */
    private class CellBorderStyleAdapter extends RecyclerView.Adapter {
        /**
         * Always holds a resolved color, because the setter maps null to black.
         */
        private int borderLineColor;

        @Override
        public int getItemCount() {
            return BORDER_LINE_STYLE_IDS.length;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CellBorderStyleHolder cellBorderStyleHolder = (CellBorderStyleHolder) holder;
            // A new drawable is built on every bind from the adapter color, so a color change
            // shows only after notifyDataSetChanged.
            cellBorderStyleHolder.borderStyleItem.setImageDrawable(new LineDrawable(mContext, borderLineColor, BORDER_LINE_STYLE_IDS[position], BORDER_LINE_THNS[position]));
            // Only the entry at currentLineIndex is shown as selected.
            cellBorderStyleHolder.borderStyleItem.setSelected(position == currentLineIndex);
            cellBorderStyleHolder.borderStyleItem.setOnClickListener(v -> {
                // Reads the holder's position at tap time rather than the bound position; it only
                // changes the selection, and edges pick it up when their buttons are next clicked.
                currentLineIndex = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed with attachToRoot false, so the item gets the parent's layout
            // params while RecyclerView attaches it itself.
            return new CellBorderStyleHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.yozo_ui_desk_popwindow_cell_border_style_item,
                            parent, false));
        }

        void setBorderLineColor(Integer borderLineColor) {
            // The null-to-black fallback matches getLineColor, so the samples and the written
            // edges agree on color.
            this.borderLineColor=  borderLineColor == null ? Color.BLACK : borderLineColor;
        }
    }

    /**
     * Caches the image view so that a bind does not search the item layout again.
     */
    private class CellBorderStyleHolder extends RecyclerView.ViewHolder {
        ImageView borderStyleItem;

        CellBorderStyleHolder(@NonNull View itemView) {
            super(itemView);
            borderStyleItem = itemView
                    .findViewById(R.id.yozo_ui_popup_id_cell_border_style_item);
        }
    }

}
