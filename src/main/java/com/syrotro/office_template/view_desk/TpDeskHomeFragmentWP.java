/*
 * Desk home fragment that supplies local file type 1 to its base class.
 */
package com.syrotro.office_template.view_desk;

public class TpDeskHomeFragmentWP extends AbstractTpDeskHomeFragment {
    @Override
    int getLocalFileType() {
        return 1;
    }
}
