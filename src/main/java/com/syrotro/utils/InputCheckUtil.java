package com.syrotro.utils;

import com.syrotro.R;
import com.syrotro.architecture.ArchCore;
import com.syrotro.io.tools.LoginUtil;

/**
 * Checks of names and passwords typed by the user.
 */
public class InputCheckUtil {

    /** Characters a file or folder name must not contain. */
    private static final String SPECIAL_CHARS = "\\/:*?\"<>|";

    private static final int MAX_NAME_LENGTH = 40;

    /** True when the text contains an emoji (or another pictograph outside the basic plane). */
    public static boolean containEmojiChar(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp < 0x20000) // emoticons, pictographs, transport, flags, supplemental symbols
                || (cp >= 0x2600 && cp <= 0x27BF) // miscellaneous symbols, dingbats
                || cp == 0x200D || cp == 0xFE0F; // joiner, emoji presentation selector
    }

    /** True when the name contains a character that file names may not have: \ / : * ? " < > | */
    public static boolean isSpecialChar(String name) {
        if (name == null) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (SPECIAL_CHARS.indexOf(name.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** True when the name is longer than 40 characters. */
    public static boolean isOverSizeString(String name) {
        return name != null && name.length() > MAX_NAME_LENGTH;
    }

    /**
     * "" for a password that follows the rule of the login screens (6 to 12 letters and digits,
     * both present), else the message that tells the rule.
     */
    public static String checkPwd(String pwd) {
        if (pwd != null && LoginUtil.isLetterDigit(pwd)) {
            return "";
        }
        return ArchCore.getString(R.string.yozo_ui_warning_pls_reenter_pwd_with_pwd_rule);
    }
}
