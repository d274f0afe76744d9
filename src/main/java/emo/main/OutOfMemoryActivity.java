package emo.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.syrotro.office.base.R;

/**
 * Shown in a fresh process after a document window ran out of memory (UC): says so; back closes it.
 */
public class OutOfMemoryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setPadding(48, 48, 48, 48);
        message.setText(R.string.yozo_ui_out_of_memory);
        setContentView(message);
    }
}
