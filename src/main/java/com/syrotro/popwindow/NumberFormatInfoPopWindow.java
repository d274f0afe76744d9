/*
 * Presents the format styles of one number-format category as a single-choice list. The category
 * is numerical, currency, date, time, fraction, accounting or currency symbol. The constructor
 * inflates the views, preselects the row matching the current values read through getActionValue,
 * and only then installs listeners. Checking a row sends a category-specific action carrying a
 * digit count or row index, followed in every case by application action 431 with {3, -1, null}.
 * Numerical adds a thousands-separator toggle that rebuilds the list. Currency adds a link to a
 * nested instance in currency-symbol mode, which keeps this window as lastPopWindow and returns to
 * it through its back button.
 */
package com.syrotro.popwindow;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.NumberFormatHelper;

import emo.main.YozoApplication;

public class NumberFormatInfoPopWindow extends BasePopupWindow implements CompoundButton.OnCheckedChangeListener {
    /**
     * Category codes passed to the constructor; they pick the visible sections, the title, the
     * list content and the action sent on selection.
     */
    static final int FORMAT_TYPE_NUMERICAL = 1;
    static final int FORMAT_TYPE_CURRENCY = 2;
    static final int FORMAT_TYPE_DATE = 3;
    static final int FORMAT_TYPE_TIME = 4;
    static final int FORMAT_TYPE_FRACTION = 5;
    static final int FORMAT_TYPE_ACCOUNTING = 6;
    public static final int FORMAT_TYPE_CURRENCY_SYMBOL = 7;

    private int formatType;
    private View mContentView;

    private CheckBox separatorCheckBox;
    private RecyclerView numberFormatInfoList;
    private View thousandsSeparatorView;
    private View currencySymbolView;

    private NumberFormatInfoAdapter adapter;
    private NumberFormatHelper numberFormatHelper;
    /**
     * Window to return to on back; when it is null, no back button is shown and a back click does
     * nothing.
     */
    private BasePopupWindow lastPopWindow;

    public NumberFormatInfoPopWindow(AppFrameActivityAbstract app, int formatType) {
        this(app, formatType, null);
    }

    public NumberFormatInfoPopWindow(AppFrameActivityAbstract app, int formatType, BasePopupWindow lastPopWindow) {
        super(app);
        this.formatType = formatType;
        this.lastPopWindow = lastPopWindow;

        mContentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_number_format_info, null);

        // initView must run before initData, which fills the check box and the list. initListener
        // runs last so the setChecked call in initData does not fire onCheckedChanged and send
        // action 193.
        init();
        initView();
        initData();
        initListener();
    }

    private void initData() {
        numberFormatHelper = new NumberFormatHelper();

        adapter = new NumberFormatInfoAdapter();

        // Stays empty for an unknown formatType, giving an empty list; selected stays -1 when no
        // current value is available, so no row is checked.
        String[] array = new String[0];
        int selected = -1;
        // 304: thousands separator, 305: digits, 306: currency sign, 294: format string
        switch (formatType) {
            case FORMAT_TYPE_NUMERICAL:
                boolean b = false;
                // getActionValue is called once to test and again to read, and the Boolean result
                // is unboxed.
                if (getActionValue(304) != null) {
                    b = (boolean) getActionValue(304);
                }
                separatorCheckBox.setChecked(b);
                array = numberFormatHelper.getNumberFormatArray(b);
                if (getActionValue(305) != null) {
                    int digits = (Integer) getActionValue(305);
                    // Rows run from most to fewest decimal digits. With five rows, 0 digits
                    // selects index 4 and 4 digits selects index 0; onItemChecked inverts this
                    // mapping.
                    selected = array.length - 1 - digits;
                }
                break;
            case FORMAT_TYPE_CURRENCY:
                boolean isThousandsSeparator = false;
                if (getActionValue(304) != null) {
                    isThousandsSeparator = (boolean) getActionValue(304);
                }

                int currencySymbol = 0;
                if (getActionValue(306) != null) {
                    currencySymbol = (int) getActionValue(306);
                }
                // Both the symbol and the separator flag shape the currency strings; the symbol
                // defaults to 0 when unset.
                array = numberFormatHelper.getCurrencyNumberFormatArray(currencySymbol, isThousandsSeparator);
                if (getActionValue(305) != null) {
                    int digits = (Integer) getActionValue(305);
                    selected = array.length - 1 - digits;
                }
                break;
            case FORMAT_TYPE_DATE:
                Object value = getActionValue(294);
                if (value != null) {
                    String dateStyle = value.toString();
                    // Date, time and fraction look up the current format string in the helper's
                    // list to find the row index.
                    selected = numberFormatHelper.getDateFormatIndex(dateStyle);
                }
                array = numberFormatHelper.getDateFormatArray();
                break;
            case FORMAT_TYPE_TIME:
                Object timeValue = getActionValue(294);
                if (timeValue != null) {
                    String timeStyle = timeValue.toString();
                    selected = numberFormatHelper.getTimeFormatIndex(timeStyle);
                }
                array = numberFormatHelper.getTimeFormatArray();
                break;
            case FORMAT_TYPE_FRACTION:
                Object fractionValue = getActionValue(294);
                if (fractionValue != null) {
                    String fractionStyle = fractionValue.toString();
                    selected = numberFormatHelper.getFractionFormatIndex(fractionStyle);
                }
                array = numberFormatHelper.getFractionFormatArray();
                break;
            case FORMAT_TYPE_ACCOUNTING:
                array = numberFormatHelper.getCurrencyFormatArray();
                // Like the other cases, this reads 306 only when a value is present.
                Object accountingValue = getActionValue(306);
                if (accountingValue != null) {
                    selected = (int) accountingValue;
                }
                break;
            case FORMAT_TYPE_CURRENCY_SYMBOL:
                array = numberFormatHelper.getCurrencyFormatArray();
                Object currencyValue = getActionValue(306);
                if (currencyValue != null) {
                    // The stored symbol value is used directly as the row index.
                    selected = (int) currencyValue;
                }
                break;
        }

        // setData does not notify. Here the adapter is attached afterwards, and when onClick
        // reruns initData a new adapter replaces the old one.
        adapter.setData(array);
        adapter.setSelectedItem(selected);
        numberFormatInfoList.setAdapter(adapter);
        // Brings the preselected row into view.
        numberFormatInfoList.scrollToPosition(selected);
    }

    private void initListener() {
        separatorCheckBox.setOnCheckedChangeListener(this);
        thousandsSeparatorView.setOnClickListener(this);
        currencySymbolView.setOnClickListener(this);
    }

    private void initView() {
        separatorCheckBox = mContentView.findViewById(R.id.yozo_ui_popup_id_number_format_info_separator_check);
        View headerView = mContentView.findViewById(R.id.yozo_ui_popup_id_number_format_info_header);
        numberFormatInfoList = mContentView.findViewById(R.id.yozo_ui_popup_id_number_format_info_list);
        View bottomView = mContentView.findViewById(R.id.yozo_ui_popup_id_number_format_info_bottom);
        thousandsSeparatorView = mContentView.findViewById(R.id.yozo_ui_popup_id_number_format_info_thousands_separator);
        currencySymbolView = mContentView.findViewById(R.id.yozo_ui_popup_id_number_format_info_currency_symbol);

        numberFormatInfoList.setLayoutManager(new LinearLayoutManager(mContext));
        // Only numerical and currency show the header and bottom sections: numerical shows the
        // separator row, currency shows the symbol row.
        switch (formatType) {
            case FORMAT_TYPE_NUMERICAL:
                headerView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                thousandsSeparatorView.setVisibility(View.VISIBLE);
                currencySymbolView.setVisibility(View.GONE);
                break;
            case FORMAT_TYPE_CURRENCY:
                headerView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                thousandsSeparatorView.setVisibility(View.GONE);
                currencySymbolView.setVisibility(View.VISIBLE);
                break;
            case FORMAT_TYPE_DATE:
            case FORMAT_TYPE_TIME:
            case FORMAT_TYPE_FRACTION:
            case FORMAT_TYPE_ACCOUNTING:
            case FORMAT_TYPE_CURRENCY_SYMBOL:
                headerView.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        // Returns null for a formatType outside the seven codes.
        String title = null;
        switch (formatType) {
            case FORMAT_TYPE_NUMERICAL:
                title = mContext.getString(R.string.yozo_ui_desk_popwindow_number_format_numerical_value);
                break;
            case FORMAT_TYPE_CURRENCY:
                title = mContext.getString(R.string.yozo_ui_desk_popwindow_number_format_currency);
                break;
            case FORMAT_TYPE_DATE:
                title = mContext.getString(R.string.yozo_ui_desk_popwindow_number_format_date);
                break;
            case FORMAT_TYPE_TIME:
                title = mContext.getString(R.string.yozo_ui_desk_popwindow_number_format_time);
                break;
            case FORMAT_TYPE_FRACTION:
                title = mContext.getString(R.string.yozo_ui_desk_popwindow_number_format_fraction);
                break;
            case FORMAT_TYPE_ACCOUNTING:
                title = mContext.getString(R.string.yozo_ui_desk_popwindow_number_format_accounting);
                break;
            case FORMAT_TYPE_CURRENCY_SYMBOL:
                title = mContext.getString(R.string.yozo_ui_desk_popwindow_number_format_currency_symbol);
                break;
        }
        return title;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return lastPopWindow != null;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Rebuilds the numerical strings with or without separators. selectedItem is kept, so the
        // same digit row stays checked.
        String[] array = numberFormatHelper.getNumberFormatArray(isChecked);
        adapter.setData(array);
        adapter.notifyDataSetChanged();
        // Runs for any change of the check box, including the toggle from the separator row.
        performAction(193, isChecked);
        YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            // Coming back from the symbol chooser, the parent reruns initData so its currency
            // strings and selection reflect the symbol just picked.
            if (lastPopWindow instanceof NumberFormatInfoPopWindow) {
                if (formatType == FORMAT_TYPE_CURRENCY_SYMBOL) {
                    ((NumberFormatInfoPopWindow) lastPopWindow).initData();
                }
            }
            if (lastPopWindow != null) {
                // This window is dismissed before the parent drops down from the same anchor.
                dismiss();
                lastPopWindow.showAsDropDown(anchor);
            }
        } else if (id == R.id.yozo_ui_popup_id_number_format_info_thousands_separator) {
            // toggle fires onCheckedChanged, so tapping the row acts like tapping the check box.
            separatorCheckBox.toggle();
        } else if (id == R.id.yozo_ui_popup_id_number_format_info_currency_symbol) {
            // Passes this window as lastPopWindow, which enables the back button in the child.
            NumberFormatInfoPopWindow popWindow = new NumberFormatInfoPopWindow(app, FORMAT_TYPE_CURRENCY_SYMBOL, NumberFormatInfoPopWindow.this);
            dismiss();
            popWindow.showAsDropDown(anchor);
        }
    }

    private void onItemChecked(int position) {
        switch (formatType) {
            case FORMAT_TYPE_NUMERICAL:
                // Inverse of the mapping in initData: with five rows, position 0 gives 4 digits.
                int digits = adapter.getItemCount() - 1 - position;
                // Numerical sends action 192 with 2 before action 194 with the digit count.
                performAction(192, 2);
                performAction(194, digits);
                YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
                break;
            case FORMAT_TYPE_CURRENCY:
                int currencyDigits = adapter.getItemCount() - 1 - position;
                performAction(203, currencyDigits);
                YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
                break;
            case FORMAT_TYPE_DATE:
                // Date, time, fraction, accounting and symbol send the row position itself.
                performAction(213, position);
                YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
                break;
            case FORMAT_TYPE_TIME:
                performAction(215, position);
                YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
                break;
            case FORMAT_TYPE_FRACTION:
                performAction(198, position);
                YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
                break;
            case FORMAT_TYPE_ACCOUNTING:
                performAction(207, position);
                YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
                break;
            case FORMAT_TYPE_CURRENCY_SYMBOL:
                performAction(202, position);
                YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
                break;
            default:
                // Even an unknown type sends application action 431.
                YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1,null});
                break;
        }
    }

    private class NumberFormatInfoAdapter extends RecyclerView.Adapter {
        private String[] formatArray;
        /**
         * Cleared while onBindViewHolder restores a row's checked state, so that change is not
         * treated as a user selection.
         */
        private boolean listenerOn = true;
        /**
         * Row index shown checked; -1 checks none.
         */
        private int selectedItem;

        /**
         * Callers must notify or attach the adapter afterwards for the new strings to appear.
         */
        void setData(String[] formatArray) {
            this.formatArray = formatArray;
        }

        void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_number_format_info_item, viewGroup, false);
            return new NumberFormatInfoHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            NumberFormatInfoHolder holder = (NumberFormatInfoHolder) viewHolder;
            holder.formatStyleView.setText(formatArray[position]);
            // Even rows of numerical and currency lists are drawn in red; all other rows use the
            // normal sub-menu color.
            if ((formatType == FORMAT_TYPE_NUMERICAL || formatType == FORMAT_TYPE_CURRENCY) && position % 2 == 0) {
                holder.formatStyleView.setTextColor(Color.RED);
            } else {
                holder.formatStyleView.setTextColor(mContext.getResources().getColor(R.color.yozo_ui_sub_menu_text_color_normal));
            }

            // suppress the check listener while restoring the checked state
            listenerOn = false;
            // A recycled holder still carries the listener from its previous bind, so this
            // setChecked would otherwise call onItemChecked.
            if (position == selectedItem) {
                holder.formatStyleView.setChecked(true);
            } else {
                holder.formatStyleView.setChecked(false);
            }
            listenerOn = true;

            // Reinstalled on every bind so the lambda captures this holder.
            holder.formatStyleView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listenerOn) {
                    // The position is read at click time, since the position from binding may be
                    // stale.
                    int itemPosition = holder.getAdapterPosition();
                    onItemChecked(itemPosition);
                    selectedItem = itemPosition;
                    // Rows hold independent RadioButtons rather than a RadioGroup, so this full
                    // rebind is what unchecks the previously selected row. listenerOn keeps the
                    // rebind from sending actions.
                    NumberFormatInfoAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Relies on setData having been called; initData does so before attaching the adapter.
            return formatArray.length;
        }

    }

    private class NumberFormatInfoHolder extends RecyclerView.ViewHolder {
        /**
         * One radio button per row, serving as both the label and the selection mark.
         */
        RadioButton formatStyleView;

        NumberFormatInfoHolder(@NonNull View itemView) {
            super(itemView);
            formatStyleView = itemView.findViewById(R.id.yozo_ui_popup_id_number_format_style);
        }


    }
}
