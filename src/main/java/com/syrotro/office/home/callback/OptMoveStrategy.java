package com.syrotro.office.home.callback;

/**
 * What to do with files whose names already exist in the target folder, picked in the move hint dialog.
 */
public interface OptMoveStrategy {
    /** Replace the files in the target folder. */
    void cover();

    /** Keep both, the moved or copied file under a new name. */
    void hold();

    /** Skip the files that already exist. */
    void jump();
}
