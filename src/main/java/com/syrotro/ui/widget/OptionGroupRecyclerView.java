package com.syrotro.ui.widget;

/**
 * A group of option items on a phone option page: the views the layout nests in it (or the items
 * given by setData, or a swatch for each colour of its android:entries), laid out in rows that wrap
 * (or one under the other when vertical). A tapped item goes to the callback by its id: as clicked, or, with
 * android:choiceMode multipleChoice, as checked on or off, or, with singleChoice, as the group's
 * checked item. A group nested in a group that has the callback tells it which of its items is
 * checked, with its own id.
 */
public class OptionGroupRecyclerView extends android.widget.LinearLayout {
    private final int choiceMode;
    private final int entries;
    private Callback callback;

    public OptionGroupRecyclerView(android.content.Context context) {
        this(context, null);
    }
    public OptionGroupRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        // (attributes in the order of their ids)
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries, android.R.attr.choiceMode});
        entries = a.getResourceId(0, 0);
        choiceMode = a.getInt(1, 0);
        a.recycle();
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (entries != 0) {
            // the group's colours (android:entries): a swatch each, its position its id, its colour its data
            android.content.res.TypedArray colors = getResources().obtainTypedArray(entries);
            int side = Math.round(32 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < colors.length(); i++) {
                android.view.View swatch = new android.view.View(getContext());
                swatch.setId(i);
                swatch.setTag(colors.getColor(i, 0));
                swatch.setBackgroundColor(colors.getColor(i, 0));
                swatch.setForeground(getContext().getDrawable(com.syrotro.office.ui.phone.R.drawable.phonepages_swatch_frame));
                swatch.setContentDescription(String.format("#%06X", colors.getColor(i, 0) & 0xFFFFFF));
                MarginLayoutParams params = new MarginLayoutParams(side, side);
                params.setMargins(side / 8, side / 8, side / 8, side / 8);
                addView(swatch, new LayoutParams(params));
            }
            colors.recycle();
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof OptionGroupRecyclerView)) {
                getChildAt(i).setOnClickListener(this::onItemTapped);
            }
        }
    }
    /** The group of choices that setData's array names first, or 0: its items are checked as with singleChoice. */
    private int group;
    private void onItemTapped(android.view.View item) {
        if (choiceMode == 1 || group != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(getChildAt(i) == item);
            }
        } else if (choiceMode == 2) {
            item.setSelected(!item.isSelected());
        }
        if (callback == null && getParent() instanceof OptionGroupRecyclerView) {
            OptionGroupRecyclerView outer = (OptionGroupRecyclerView) getParent();
            if (outer.callback != null) {
                outer.callback.onGroupCheckedChanged(outer, getId(), item.getId());
            }
            return;
        }
        if (callback == null) {
            return;
        }
        if (choiceMode == 1 || group != 0) {
            callback.onGroupCheckedChanged(this, group != 0 ? group : getId(), item.getId());
        } else if (choiceMode == 2) {
            callback.onItemCheckedChanged(this, item.getId(), item.isSelected());
        } else {
            callback.onItemClicked(this, item.getId());
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            // it shows no items, so it takes no height from the page it is on
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getOrientation() == VERTICAL || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, heightMeasureSpec, 0);
        }
        int[] size = flow(width, false);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : size[0],
                resolveSize(size[1], heightMeasureSpec));
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getOrientation() == VERTICAL) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        flow(r - l, true);
    }
    /**
     * Lays the items side by side, a new row where the next one does not fit; returns the width
     * and height they take.
     */
    private int[] flow(int width, boolean place) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams m = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + m.leftMargin + m.rightMargin;
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x + m.leftMargin, y + m.topMargin, x + m.leftMargin + child.getMeasuredWidth(),
                        y + m.topMargin + child.getMeasuredHeight());
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + m.topMargin + m.bottomMargin);
        }
        return new int[]{widest + getPaddingRight(), y + rowHeight + getPaddingBottom()};
    }
    /** The group (this one or one nested in it) with the id. */
    private android.view.ViewGroup group(int id) {
        android.view.View group = id == getId() ? this : findViewById(id);
        return group instanceof android.view.ViewGroup ? (android.view.ViewGroup) group : this;
    }
    /** The id of the group's checked item, or -1 when none is. */
    public int getGroupCheckedItem(int groupId) {
        android.view.ViewGroup group = group(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).isSelected()) {
                return group.getChildAt(i).getId();
            }
        }
        return -1;
    }
    /** The data of the item at the position (a swatch's colour), or null. */
    public java.lang.Object getItemData(int position) {
        android.view.View item = findViewById(position);
        return item == null ? null : item.getTag();
    }
    /** The items' layout: one under the other (the page scrolls as a whole). */
    public java.lang.Object getLayoutManager() {
        return new androidx.recyclerview.widget.LinearLayoutManager(getContext());
    }
    public void refresh() {
    }
    public void scrollToPosition(int position) {
    }
    public void setCallback(java.lang.Object listener) {
        callback = listener instanceof Callback ? (Callback) listener : null;
    }
    public void setCanScrollVertically(boolean canScroll) {
    }
    /**
     * Shows the page's items: each one given as {position, group id, drawable} as its drawable, with
     * the position as its id; each one given as {position, group id, name, ...} (the name a text or a
     * string resource) as its name, or {position, group id, bitmap} as its picture, a tap on which
     * checks the position in the group; or, for an
     * array resource of [id, text] arrays, each as its text (where the array starts with a group's
     * id, a tap checks the item in that group).
     */
    public void setData(java.lang.Object source) {
        if (source instanceof java.lang.Integer) {
            removeAllViews();
            android.content.res.TypedArray items = getResources().obtainTypedArray((Integer) source);
            group = items.length() > 0 && "id".equals(getResources().getResourceTypeName(items.getResourceId(0, 0))) ? items.getResourceId(0, 0) : 0;
            for (int i = group != 0 ? 1 : 0; i < items.length(); i++) {
                android.content.res.TypedArray item = getResources().obtainTypedArray(items.getResourceId(i, 0));
                android.widget.TextView view = new android.widget.TextView(getContext());
                view.setId(item.getResourceId(0, 0));
                view.setText(item.getString(1));
                view.setPadding(32, 24, 32, 24);
                view.setOnClickListener(this::onItemTapped);
                addView(view);
                item.recycle();
            }
            items.recycle();
        }
        if (!(source instanceof OptionGroupAdapterAbstract.GetDataCallback)) {
            return;
        }
        OptionGroupAdapterAbstract.GetDataCallback data = (OptionGroupAdapterAbstract.GetDataCallback) source;
        removeAllViews();
        for (int i = 0, count = data.getItemCount(); i < count; i++) {
            java.lang.Object item = data.getItem(i);
            if (item instanceof java.lang.Object[] && ((java.lang.Object[]) item)[2] instanceof android.graphics.drawable.Drawable) {
                android.widget.ImageView view = new android.widget.ImageView(getContext());
                view.setId((Integer) ((java.lang.Object[]) item)[0]);
                view.setImageDrawable((android.graphics.drawable.Drawable) ((java.lang.Object[]) item)[2]);
                view.setOnClickListener(this::onItemTapped);
                addView(view);
            } else if (item instanceof java.lang.Object[] && (((java.lang.Object[]) item)[2] instanceof String
                    || ((java.lang.Object[]) item)[2] instanceof Integer || ((java.lang.Object[]) item)[2] instanceof android.graphics.Bitmap)) {
                java.lang.Object[] row = (java.lang.Object[]) item;
                android.view.View view;
                if (row[2] instanceof android.graphics.Bitmap) {
                    view = new android.widget.ImageView(getContext());
                    ((android.widget.ImageView) view).setImageBitmap((android.graphics.Bitmap) row[2]);
                } else if (row[2] instanceof Integer && "drawable".equals(getResources().getResourceTypeName((Integer) row[2]))) {
                    view = new android.widget.ImageView(getContext());
                    ((android.widget.ImageView) view).setImageResource((Integer) row[2]);
                } else {
                    view = new android.widget.TextView(getContext());
                    ((android.widget.TextView) view).setText(row[2] instanceof String ? (String) row[2] : getResources().getString((Integer) row[2]));
                }
                view.setId((Integer) row[0]);
                view.setPadding(24, 16, 24, 16);
                view.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onGroupCheckedChanged(this, (Integer) row[1], (Integer) row[0]);
                    }
                });
                addView(view);
            }
        }
    }
    /** Checks the item itemId of the group groupId and no other of it. */
    public void setGroupCheckedItem(int groupId, int itemId) {
        android.view.ViewGroup group = group(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setSelected(group.getChildAt(i).getId() == itemId);
        }
    }
    public void setHasFixedSize(boolean hasFixedSize) {
    }
    /** Checks or unchecks the item with the id. */
    public void setItemChecked(int id, boolean checked) {
        android.view.View item = findViewById(id);
        if (item instanceof OptionGroupCheckbox) {
            ((OptionGroupCheckbox) item).setChecked((Object) checked);
        } else if (item instanceof OptionGroupIconText) {
            ((OptionGroupIconText) item).setChecked((Object) checked);
        } else if (item != null) {
            item.setSelected(checked);
        }
    }
    /** Lets the item with the id be tapped, or shows it greyed and takes no taps. */
    public void setItemEnabled(int id, boolean enabled) {
        android.view.View item = findViewById(id);
        if (item != null) {
            item.setEnabled(enabled);
            item.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    public static interface Callback extends com.syrotro.ui.widget.OptionGroupCheckbox.OnCheckedChangeListener {
        default java.lang.Object getItem(int position) {
            return null;
        }
        default int getItemCount() {
            return 0;
        }
        default android.view.View getView() {
            return null;
        }
        default void onCheckedChanged(com.syrotro.ui.widget.OptionGroupCheckbox checkbox, boolean checked) {
        }
        default void onCheckedChanged(com.syrotro.ui.widget.OptionGroupIconText item, boolean checked) {
        }
        default void onGroupCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView group, int groupId, int checkedId) {
        }
        default void onItemCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView group, int itemId, boolean checked) {
        }
        default void onItemClicked(com.syrotro.ui.widget.OptionGroupRecyclerView group, int itemId) {
        }
        default void onValueChanged(com.syrotro.ui.widget.HorizontalNumberPicker picker, float value) {
        }
    }
}
