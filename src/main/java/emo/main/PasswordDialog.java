/*
 * Modal password prompt for a protected document, made of one masked text field in a fixed-size
 * window. Button presses are forwarded to an InputPasswordListener, and the dialog itself never
 * checks the password. The type value picks the title and decides whether a read-only choice is
 * offered.
 */
package emo.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrotro.office.base.R;

public class PasswordDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private static int DLG_WIDTH = 480;
    private InputPasswordListener listener;
    private int type;
    private EditText text;
    LinearLayout bodyLayout;
    private Context context;

    /**
     * Callbacks for the three outcomes. okClicked receives the field's raw text, which may be
     * empty.
     */
    public interface InputPasswordListener {
	void okClicked(String password);

	void cancelClicked();

	void readOnlyClicked();
    }

    public PasswordDialog(Context context, InputPasswordListener listener, int type) {
	super(context, R.style._phone_alert_custom);
	this.type = type;
	this.listener = listener;
	this.context = context;
	setCancelable(false);// 设置是否可以退出
	// Type 0 uses the first title string, and every other type, including 1, uses the second.
	setTitle(type == 0 ? R.string.a0000_password_1 : R.string.a0000_password_2);
	bodyLayout = new LinearLayout(context);
	bodyLayout.setOrientation(LinearLayout.VERTICAL);
	setView(bodyLayout);
	text = new EditText(context);
	text.setFocusable(true);
	text.setTextSize(TypedValue.COMPLEX_UNIT_PX, SystemConfig.FONT_SIZE * 2);
	text.setSingleLine(true);
	text.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
	text.setPadding(10, 10, 0, 10);
	LinearLayout layout = new LinearLayout(context);
	layout.setOrientation(LinearLayout.HORIZONTAL);
	layout.addView(text, -1, -2);
	layout.setPadding(25, 35, 25, 15);
	bodyLayout.addView(layout, -1, 115);

	// Type 1 additionally offers opening the document read-only
	if (type != 1) {
	    // The button slots do not match their labels: NEUTRAL carries OK and POSITIVE carries
	    // Cancel. onClick maps presses back by slot, not by label.
	    this.setButton(AlertDialog.BUTTON_NEUTRAL,
		    context.getResources().getString(R.string.a0000_ok), this);
	    this.setButton(AlertDialog.BUTTON_POSITIVE,
		    context.getResources().getString(R.string.a0000_key_cancel), this);
	} else {
	    this.setButton(AlertDialog.BUTTON_NEUTRAL,
		    context.getResources().getString(R.string.a0000_ok), this);
	    this.setButton(AlertDialog.BUTTON_POSITIVE,
		    context.getResources().getString(R.string.a0000_key_cancel), this);
	    this.setButton(AlertDialog.BUTTON_NEGATIVE,
		    context.getResources().getString(R.string.a0000_read_only), this);
	}

	// Fixed pixel size of 480 by 250, whatever the screen density.
	android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
	lp.width = DLG_WIDTH;
	lp.height = 250;
	getWindow().setAttributes(lp);
    }

    public void onClick(View v) {
    }

    /**
     * AlertDialog closes itself after any of these buttons, so the listener only has to react to
     * the choice.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
	switch (which) {
	case BUTTON_NEUTRAL:
	    listener.okClicked(text.getText().toString());
	    break;
	case BUTTON_NEGATIVE:
	    listener.readOnlyClicked();
	    break;
	case BUTTON_POSITIVE:
	    listener.cancelClicked();
	    break;
	}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back is reported to the listener as a cancel, and the key event is then still passed to the
	// superclass.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    onClick(this, BUTTON_POSITIVE);
	}

	return super.onKeyDown(keyCode, event);
    }

}
