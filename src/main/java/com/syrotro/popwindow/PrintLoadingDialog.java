/*
 * Full-screen white dialog that shows a file-type icon, a title built from the file name, and a
 * cancel icon that closes the dialog and notifies a listener.
 */
package com.syrotro.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.office.ui.desk.R;

public class PrintLoadingDialog extends Dialog {
  private String fileName;
  private ImageView fileTypeIcon;
  private TextView title;
  private onCancelClickedListener cancelClickedListener;

  public interface onCancelClickedListener {
    void onCancelClicked();
  }

  public PrintLoadingDialog(@NonNull Context context) {
    super(context);
    setContentView(R.layout.yozo_ui_desk_dialog_print_loading);
    title = findViewById(R.id.yozo_id_hint_print);
    ImageView cancel = findViewById(R.id.yozo_id_cancel_print);
    fileTypeIcon = findViewById(R.id.yozo_ui_print_icon);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog closes before the listener runs. The listener is called without a null check,
        // so setCancelClickedListener must be called before the cancel icon can be tapped.
        PrintLoadingDialog.this.dismiss();
        cancelClickedListener.onCancelClicked();
      }
    });
  }

  public PrintLoadingDialog(@NonNull Context context, String fileName) {
    this(context);
    this.fileName = fileName;
    // Matching is by case-sensitive suffix. "Report.XLSX" matches none of the branches and keeps
    // the icon the layout sets.
    if (fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
      fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_ss1);
    } else if (fileName.endsWith("ppt") || fileName.endsWith("pptx")) {
      fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_pg1);
    } else if (fileName.endsWith("doc") || fileName.endsWith("docx")) {
      fileTypeIcon.setImageResource(R.drawable.yozo_ui_local_file_wp1);
    }
    // The file name is appended directly to the resource prefix, with no separator added.
    title.setText(context.getResources().getString(R.string.a0000_openfile) + fileName);
  }

  public void setCancelClickedListener(onCancelClickedListener cancelClickedListener) {
    this.cancelClickedListener = cancelClickedListener;
  }

  /**
   * Replaces the whole title, including any file name set by the constructor, with the given
   * string resource.
   */
  public void setHint(int stringId) {
    title.setText(stringId);
  }

  @Override
  public void show() {
    super.show();
    // Layout attributes are applied after super.show(), so each show makes the window fill the
    // screen, anchored to the bottom, with no decor padding and a white background.
    WindowManager.LayoutParams lp = this.getWindow().getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    getWindow().setAttributes(lp);
    getWindow().getDecorView().setBackgroundColor(Color.WHITE);
  }
}
