/*
 * Opens the two-paragraph report.docx from the file list, switches the window to edit mode and
 * hides the soft keyboard, then taps the Home page's quick-bar entries one after another on the
 * option panel. Each tap is checked by what it leaves behind: the keyboard's visibility, the
 * page's scroll offset, a text that only the next page shows, and the window's action value.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.syrotro.AppFrameActivity;
import com.syrotro.office.ui.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * Word on the phone: the Home page's quick bar in edit mode shows the keyboard, scrolls the page to
 * the paragraph and font settings, and goes to the Insert and Sign pages (the window then in sign
 * mode).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordEditQuickBarTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void homeQuickBarShowsKeyboardScrollsAndSwitchesPages() throws Exception {
        WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        AppFrameActivity window = (AppFrameActivity) user.top();
        // The option container's child at index 3 is the page whose vertical scroll the Paragraph
        // and Font checks read.
        ViewGroup panel = window.findViewById(R.id.yozo_ui_app_frame_option_container);
        View page = panel.getChildAt(3);
        InputMethodManager input = (InputMethodManager) window.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first, so a visible keyboard afterwards can only come from the
        // Keyboard entry.
        input.hideSoftInputFromWindow(panel.getWindowToken(), 0);
        ShadowInputMethodManager keyboard = shadowOf(input);

        WordReadQuickBarTest.tapQuick(user, panel, "Keyboard");
        assertTrue(keyboard.isSoftInputVisible());
        WordReadQuickBarTest.tapQuick(user, panel, "Paragraph");
        // Paragraph scrolls the page down to its settings (offset above 0), and Font brings it
        // back to the top (offset 0).
        assertTrue(page.getScrollY() > 0);
        WordReadQuickBarTest.tapQuick(user, panel, "Font");
        assertEquals(0, page.getScrollY());

        WordReadQuickBarTest.tapQuick(user, panel, "Insert");
        user.see("Picture");
        // Insert left the Home page, so Home is tapped again to bring back the quick bar that
        // holds Sign.
        user.tap("Home");
        WordReadQuickBarTest.tapQuick(user, panel, "Sign");
        user.see("Draw with the finger");
        assertEquals(2, window.getActionValue(477));
    }
}
