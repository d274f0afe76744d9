package emo.main;

import android.content.Context;

import java.io.File;

/**
 * The password prompt for a protected file: PasswordDialog (type 0 asks for the password, type 1
 * also offers opening read-only) with the name of the file it is for.
 */
public class NewPasswordDialog extends PasswordDialog {

    public NewPasswordDialog(Context context, InputPasswordListener listener, int type, String filePath) {
        super(context, listener, type);
        if (filePath != null) {
            setMessage(new File(filePath).getName());
        }
    }
}
