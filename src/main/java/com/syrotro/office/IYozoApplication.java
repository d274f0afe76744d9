package com.syrotro.office;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Callbacks and view mode constants shared with the application environment.
 */
public interface IYozoApplication {

    int VIEW_MODE_READ_ONLY = 0;
    int VIEW_MODE_EDIT = 1;
    int VIEW_MODE_SIGN = 2;
    int VIEW_MODE_RUBBER = 3;
    int VIEW_MODE_CANCEL_SIGN = 4;

    interface AppScrollInterface {
        void scrollTo(int hOffset, int vOffset);
        int getScrollOffset(boolean horizontal);
        int getThumbExtent(boolean horizontal);
        int getScrollRange(boolean horizontal);
        void setCallback(AppScrollCallback callback);
    }

    interface AppScrollCallback {
        void onAppScrollParamChanged(AppScrollInterface scroll, boolean reset,
                                     boolean offsetOnly);
        void onAppScrollOffsetChanged(AppScrollInterface scroll, boolean horizontal, boolean vertical);
    }

    interface AppActionListener {
        /** Request the value identified by the given id.
         * @param id the identification of the request
         * @return the requested value
         */
        Object onAppRequestValue(int id);
        /** Perform the given action.
         * @param action the action
         * @param data the data for the action
         */
        void onAppActionPerformed(int action, Object data);
    }

    /**
     * Define a interface for the open the document operation's
     * callback notification.
     */
    interface OpenCallback {
        void openCompleted(int code);
        void layoutComplete(int right);
        void appViewCreated(int right, int right1);
        void createBitmap(Bitmap right);
        void openInitView(int right);
        void openDownloadFile(String right);
        void closeFile();
        void callBack(int right, Object right1, Object right2);
        void calculateCompleted(RectF right);
        void scrollView();
        void onPGEndPlaying();
    }

    /**
     * Define a interface for save the document operation's
     * callback notification.
     */
    interface SaveCallback {
        void saveCompleted(String path);
    }

}
