/*
 * Desk home fragment that supplies local file type 3 to its base class.
 */
package com.syrotro.office_template.view_desk;

public class TpDeskHomeFragmentPG extends AbstractTpDeskHomeFragment {
    @Override
    int getLocalFileType() {
        return 3;
    }
}
