/*
 * Turns key events on the main screen into actions posted to keyAltAction, and shows or hides the
 * Alt hint. Two Shift presses within 500 ms, or the Search key, post a search action. While Alt is
 * held, pressing Alt shows the hint, and any other key is posted as its own action. Releasing Alt
 * hides the hint.
 */
package com.syrotro.office.home.vm;

import android.os.Handler;
import android.view.KeyEvent;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.tools.Loger;

/**
 * 主页键盘快捷键
 */
public class DeskMainKeyViewModel extends ViewModel {

    /**
     * altDown keeps the hint handling to one run per hold when Alt key-down events repeat.
     * searchIntentTimes counts Shift presses toward the double-press search.
     */
    boolean altDown = false;
    int searchIntentTimes = 0;

    /**
     * 是否显示alt快捷键的提示
     */
    public ObservableField<Boolean> showAltHint = new ObservableField<>(false);

    /**
     * alt快捷键事件
     */
    public MutableLiveData<KeyAction> keyAltAction = new MutableLiveData<>();

    public KeyEvent.Callback mainKeyCall = new KeyEvent.Callback() {
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            Loger.w("key " + KeyEvent.keyCodeToString(keyCode));
            switch (keyCode) {
                // 连按两次shift触发搜索
                case KeyEvent.KEYCODE_SHIFT_LEFT:
                case KeyEvent.KEYCODE_SHIFT_RIGHT:
                    // Example: the first Shift sets the count to 1 and schedules a reset in 500
                    // ms. A second Shift before then makes it 2, which is above 1, so it resets
                    // and posts the search. If the reset runs first, the next Shift counts as 1
                    // again.
                    searchIntentTimes++;
                    if (searchIntentTimes > 1) {
                        searchIntentTimes = 0;
                        keyAltAction.postValue(new KeyAction(KeyEvent.KEYCODE_SEARCH));
                        return true;
                    }
                    if(1 == searchIntentTimes){
                        // new Handler() uses the looper of the calling thread, so onKeyDown must
                        // run on a thread that has one.
                        new Handler().postDelayed(() -> searchIntentTimes = 0, 500);
                    }
                    return false;
                case KeyEvent.KEYCODE_SEARCH:
                    searchIntentTimes = 0;
                    keyAltAction.postValue(new KeyAction(KeyEvent.KEYCODE_SEARCH));
                    return true;
                default:
                    // Any other key breaks a Shift double press, so Shift, A, Shift does not start
                    // a search.
                    searchIntentTimes = 0;
                    if (event.isAltPressed()) {
                        if (KeyEvent.KEYCODE_ALT_LEFT == keyCode || KeyEvent.KEYCODE_ALT_RIGHT == keyCode) {
                            if (!altDown) {
                                showAltHint.set(true);
                                altDown = true;
                                Loger.w("打开alt");
                            }
                        } else {
                            // Alt plus another key is posted with that key's code. Whoever
                            // observes keyAltAction decides what it does.
                            keyAltAction.postValue(new KeyAction(keyCode));
                        }
                        // Any key pressed while Alt is down is consumed, including Alt itself.
                        return true;
                    }
                    return false;
            }


        }

        @Override
        public boolean onKeyLongPress(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
            return false;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            // Only the release of Alt clears the hint. Releasing other keys changes nothing and is
            // never consumed.
            if (KeyEvent.KEYCODE_ALT_LEFT == keyCode || KeyEvent.KEYCODE_ALT_RIGHT == keyCode) {
                showAltHint.set(false);
                altDown = false;
                Loger.w("关闭alt");
            }
            return false;
        }
    };

    public class KeyAction {
        public int keyCode;
        /**
         * Records when the action was created.
         */
        long time;

        KeyAction(int keyCode) {
            this.keyCode = keyCode;
            time = System.currentTimeMillis();
        }
    }
}
