/*
 * Desk home fragment that supplies local file type 2 to its base class.
 */
package com.syrotro.office_template.view_desk;

public class TpDeskHomeFragmentSS extends AbstractTpDeskHomeFragment {


    @Override
    public int getLocalFileType() {
        return 2;
    }

}
