package com.syrotro.ui.widget;

/**
 * The items of a phone option page's group that the code gives at run time (shape styles,
 * gradients, colour schemes, pen widths): a GetDataCallback tells their number and each item, which
 * OptionGroupRecyclerView.setData shows.
 */
public class OptionGroupAdapterAbstract {
    public OptionGroupAdapterAbstract() {
    }

    public static interface GetDataCallback {
        default java.lang.Object getItem(int position) {
            return null;
        }
        default int getItemCount() {
            return 0;
        }
    }
}
