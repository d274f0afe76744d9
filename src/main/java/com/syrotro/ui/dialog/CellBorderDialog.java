package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.b.a.g;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.LineDrawable;
import com.syrotro.ui.widget.SSBorderPreview;
import com.syrotro.widget.ColorSpin;

import emo.sheet.border.BorderAttr;

/**
 * The phone's custom borders, behind the More of the border page: the selection's borders (143)
 * in a preview, buttons that draw or take away each edge (outside, inside, none at once) in the
 * line style and colour chosen, as the desk's More borders pop-up offers them; OK draws them on
 * the selection (142).
 */
public class CellBorderDialog extends Dialog implements View.OnClickListener {
    /** The line styles offered, and the thickness of each in points. */
    private static final int[] STYLES = {1, 5, 2, 4, 2, 5, 0, 4, 2, 0, 0, 6};
    private static final float[] THICKNESS = {0.25f, 1.5f, 0.5f, 1.5f, 0.5f, 1.5f, 0.5f, 1.5f, 0.25f, 2.25f, 0.75f, 0.75f};
    /** The edge buttons, in the order of BorderAttr's edges. */
    private static final int[] EDGES = {R.id.yozo_ui_popup_id_border_set_top, R.id.yozo_ui_popup_id_border_set_bottom,
            R.id.yozo_ui_popup_id_border_set_left, R.id.yozo_ui_popup_id_border_set_right, R.id.yozo_ui_popup_id_border_set_mid_hor,
            R.id.yozo_ui_popup_id_border_set_mid_vertical, R.id.yozo_ui_popup_id_border_set_left_slop, R.id.yozo_ui_popup_id_border_set_right_slop};
    private final BorderAttr attr;
    private final SSBorderPreview preview;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> lines;
    /** The line style chosen (a place in STYLES: a thin solid line at first) and its colour. */
    private int line = 10;
    private int color = Color.BLACK;

    public CellBorderDialog(AppFrameActivityAbstract activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yozo_ui_desk_popwindow_cell_bolder_more);
        attr = (BorderAttr) activity.getActionValue(143);
        preview = findViewById(R.id.yozo_ui_popup_id_border_preview);
        preview.setBorderAttr(attr);
        for (int edge = 0; edge < EDGES.length; edge++) {
            findViewById(EDGES[edge]).setSelected(attr.isSelected(edge));
            findViewById(EDGES[edge]).setOnClickListener(this);
        }
        // a single row has no inside horizontal edge, a single column no inside vertical one
        if (attr.isSingleCell() || attr.isSingleRow()) {
            findViewById(R.id.yozo_ui_popup_id_border_set_mid_hor).setVisibility(View.INVISIBLE);
        }
        if (attr.isSingleCell() || attr.isSingleColumn()) {
            findViewById(R.id.yozo_ui_popup_id_border_set_mid_vertical).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.yozo_ui_popup_id_border_set_inside).setVisibility(attr.isSingleCell() ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.yozo_ui_popup_id_border_set_none).setOnClickListener(this);
        findViewById(R.id.yozo_ui_popup_id_border_set_outside).setOnClickListener(this);
        findViewById(R.id.yozo_ui_popup_id_border_set_inside).setOnClickListener(this);
        findViewById(R.id.yozo_ui_popup_id_border_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.yozo_ui_popup_id_border_ok).setOnClickListener(v -> {
            activity.performAction(142, attr);
            dismiss();
        });

        lines = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.yozo_ui_desk_popwindow_cell_border_style_item, parent, false)) {
                };
            }
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView item = (ImageView) holder.itemView;
                item.setImageDrawable(new LineDrawable(activity, color, STYLES[position], THICKNESS[position]));
                item.setBackgroundColor(position == line ? 0xFFE0E0E0 : Color.TRANSPARENT);
                item.setOnClickListener(v -> {
                    line = holder.getAdapterPosition();
                    notifyDataSetChanged();
                });
            }
            @Override
            public int getItemCount() {
                return STYLES.length;
            }
        };
        RecyclerView list = findViewById(R.id.yozo_ui_popup_id_border_style);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(lines);
        ColorSpin spin = findViewById(R.id.yozo_ui_popup_id_border_color);
        spin.setColor(color);
        spin.setListener(() -> new ColorPickerDialog.Builder(activity, color, 0).setTitle(activity.getString(R.string.yozo_ui_sheets_border_color))
                .setOnColorPickedListener((alpha, picked) -> {
                    color = picked;
                    spin.setColor(picked);
                    lines.notifyDataSetChanged();
                }).build(false).show());
    }
    /** An edge's button draws it in the line chosen, or takes it away when it is drawn; none, outside and inside set several. */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        for (int edge = 0; edge < EDGES.length; edge++) {
            boolean outside = id == R.id.yozo_ui_popup_id_border_set_outside && edge < 4;
            boolean inside = id == R.id.yozo_ui_popup_id_border_set_inside && (edge == 4 || edge == 5)
                    && findViewById(EDGES[edge]).getVisibility() == View.VISIBLE;
            if (id == R.id.yozo_ui_popup_id_border_set_none || id == EDGES[edge] && v.isSelected()) {
                setEdge(edge, false);
            } else if (outside || inside || id == EDGES[edge]) {
                setEdge(edge, true);
            }
        }
        preview.invalidate();
    }
    private void setEdge(int edge, boolean on) {
        findViewById(EDGES[edge]).setSelected(on);
        attr.setEdge(edge, on, on ? STYLES[line] : -1, THICKNESS[line], new g(color & 0xFFFFFF));
    }
}
