/*
 * Pad variant of the other-document controller; it only passes the activity to its base
 * constructor.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.DeskViewControllerOther;

public class PadViewControllerOther extends DeskViewControllerOther {

    public PadViewControllerOther(AppDeskFrameActivity activity) {
        super(activity);
    }

}
