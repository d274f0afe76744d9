/*
 * Adds nothing to PGPlayActivity; AppFrameActivity_WP1 returns it as its player class.
 */
package com.syrotro.multiprocess;

import emo.pg.animatic.PGPlayActivity;

public class PGPlayActivity1 extends PGPlayActivity {

}
