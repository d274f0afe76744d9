/*
 * Full-screen loading dialog shown while a document opens, with a file-type icon, an "opening"
 * title built from the file name, and a cancel button. The three-argument constructor sets the
 * icon, the title and the cancel handling itself through initView. The one-argument constructor
 * only binds the views, and callers such as ProgressDialogUtil then set the title and icon through
 * the getters. Cancelling dismisses the dialog and clears MainApp's open-dialog flag.
 */
package emo.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrotro.office.base.R;

import java.io.File;

public class OpenFileLoadingDialog extends Dialog {
    private ImageView fileTypeIcon;
    private TextView title;
    private ImageView cancel;
    private Context context;
    private String fileName;
    private String filePath;

    /**
     * Binds the views but sets no text, icon or cancel listener. context stays null here, and
     * initView, its only reader, is not called from this constructor.
     */
    public OpenFileLoadingDialog(Context context) {
	super(context, R.style.full_screen_base_dialog_style);

	setContentView(R.layout.yozo_ui_layout_open_file_loading);

	YozoApplication.getInstance().performActionFromApplication(613, new Object[] { this, Integer.valueOf(-1) });

	fileTypeIcon = (ImageView) findViewById(R.id.yozo_ui_file_icon);
	title = (TextView) findViewById(R.id.yozo_id_title);
	cancel = (ImageView) findViewById(R.id.yozo_id_cancel);
    }

    /**
     * context must be stored before initView runs, because initView reads it to build the title.
     */
    public OpenFileLoadingDialog(Context context, String fileName, String filePath) {
	super(context, R.style.full_screen_base_dialog_style);
	setContentView(R.layout.yozo_ui_layout_open_file_loading);
	YozoApplication.getInstance().performActionFromApplication(613, new Object[] { this, Integer.valueOf(-1) });
	this.fileName = fileName;
	this.filePath = filePath;
	this.context = context;
	initView();

    }

    private void initView() {

	fileTypeIcon = (ImageView) findViewById(R.id.yozo_ui_file_icon);
	title = (TextView) findViewById(R.id.yozo_id_title);
	cancel = (ImageView) findViewById(R.id.yozo_id_cancel);
	// With a null fileName neither the icon nor the title is touched, so both keep the layout's
	// defaults. filePath is consulted only when a non-null name matches no known type.
	if (fileName != null) {
	    // Matching uses lowercased suffixes only, with no check for a dot. For example,
	    // "Report.DOCX" becomes "report.docx" and gets the word-processing icon. Groups are tried
	    // in this order: spreadsheet, presentation, word processing, then text.
	    String fname = fileName.toLowerCase();
	    if (fname.endsWith("xls") || fname.endsWith("xlsx") || fname.endsWith("et") || fname.endsWith("ett")
		    || fname.endsWith("xlt") || fname.endsWith("xltx")) {
		fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_ss1);
	    } else if (fname.endsWith("ppt") || fname.endsWith("pptx") || fname.endsWith("dps") || fname.endsWith("dpt")
		    || fname.endsWith("pot") || fname.endsWith("potx")) {
		fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_pg1);
	    } else if (fname.endsWith("doc") || fname.endsWith("docx") || fname.endsWith("wpt") || fname.endsWith("wps")
		    | fname.endsWith("dot") || fname.endsWith("dotx")) {
		fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_wp1);
	    } else if (fname.endsWith("txt")) {
		fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_txt1);
	    } else {
		// The name gives no known type, so fall back to the path's extension
		if (filePath != null) {
		    fname = filePath.toLowerCase();
		    if (fname.endsWith("xls") || fname.endsWith("xlsx") || (fname.endsWith("xlt"))
			    || (fname.endsWith("xltx")) || (fname.endsWith("et")) || (fname.endsWith("ett"))) {
			fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_ss1);
		    } else if (fname.endsWith("ppt") || fname.endsWith("pptx") || fname.endsWith("pot")
			    || fname.endsWith("potx") || fname.endsWith("dps") || fname.endsWith("dpt")) {
			fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_pg1);
		    } else if (fname.endsWith("doc") || fname.endsWith("docx") || fname.endsWith("dot")
			    || fname.endsWith("dotx") || fname.endsWith("wpt") || fname.endsWith("wps")) {
			fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_wp1);
		    } else if (fname.endsWith("txt")) {
			fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_txt1);

		    }
		}

	    }

	    // File.getName keeps only the part after the last separator, so "/sdcard/docs/a.xls" gives
	    // a title made of the open-file string followed by "a.xls".
	    File file = new File(fileName);
	    title.setText(context.getResources().getString(R.string.a0000_openfile) + file.getName());
	}
	// Dismisses first, then resets MainApp's open-dialog flag, but only when a MainApp instance
	// exists.
	cancel.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		dismiss();
		if (MainApp.getInstance() != null) {
		    MainApp.getInstance().setOpenDialogFlag(false);
		}

	    }
	});

    }

    public ImageView getFileTypeIcon() {
	return fileTypeIcon;
    }

    public TextView getTitle() {
	return title;
    }

    /**
     * The full-screen size and the white background are applied after super.show(), to the window
     * as it is shown.
     */
    @Override
    public void show() {
	super.show();
	WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
	layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
	layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
	this.getWindow().setAttributes(layoutParams);
	getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }
}
