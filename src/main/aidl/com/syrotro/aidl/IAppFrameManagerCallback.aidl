package com.syrotro.aidl;

/** Called by the window-slot registry in a document window's process. */
interface IAppFrameManagerCallback {
    /** Asks the window to finish; false when it has no listener. */
    boolean schedulingFinish();
}
