/*
 * Acts as an entry point that works out which file an incoming intent refers to, then forwards a
 * copy of that intent to a viewer activity in this package. The path comes from the data URI (a
 * file:, content: or http: form) or from extras, which can also ask for a new document built from
 * a default template. The file extension picks the PDF, text or office viewer, and DeviceInfo's
 * device type picks the phone, pad or desk variant. Office files are opened for a result that is
 * passed back before this activity finishes; PDF and text viewers are started and this activity
 * finishes at once.
 */
package com.syrotro;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.utils.FileUtil;

import java.io.File;

public class OaYozoOfficeActivity extends Activity {
    /**
     * Only TYPE_PDF and TYPE_TXT change getCls's choice; every other type gets the frame activity.
     */
    public final int TYPE_SS = 0;
    public final int TYPE_WP = 1;
    public final int TYPE_PG = 2;
    public final int TYPE_PDF = 3;
    public final int TYPE_TXT = 4;
    /**
     * Lets onActivityResult recognise the office viewer's result.
     */
    public final int REQUEST_CODE_OFFICE = 0x3E8;
    private String mFilePath = null;

    private String getCls(int type) {
        // phone activities are the default for unknown device types
        String cls = "com.syrotro.AppFrameActivity";
        if (type == TYPE_PDF)
            cls = "com.syrotro.pdf.multiprocess.PDFPhoneActivity";
        else if (type == TYPE_TXT)
            cls = "com.syrotro.multiprocess.TxtPhoneActivity";

        switch (DeviceInfo.getCurrentDeviceType()) {
            case 2: { // phone
                cls = "com.syrotro.AppFrameActivity";
                if (type == TYPE_PDF)
                    cls = "com.syrotro.pdf.multiprocess.PDFPhoneActivity";
                else if (type == TYPE_TXT)
                    cls = "com.syrotro.multiprocess.TxtPhoneActivity";
            }
            break;
            case 3: { // pad
                cls = "com.syrotro.office.ui.pad_mini.AppPadFrameActivity";
                if (type == TYPE_PDF)
                    cls = "com.syrotro.pdfdesk.multiprocess.PDFDeskActivity";
                else if (type == TYPE_TXT) {
                    cls = "com.syrotro.multiprocess.TxtDeskActivity";
                }
            }
            break;
            case 1: { // desk
                cls = "com.syrotro.AppDeskFrameActivity";
                if (type == TYPE_PDF)
                    cls = "com.syrotro.pdfdesk.multiprocess.PDFDeskActivity";
                else if (type == TYPE_TXT)
                    cls = "com.syrotro.multiprocess.TxtDeskActivity";
            }
            break;
            default:
                break;
        }
        return cls;
    }

    private void openFile(Intent intent) {
        try {
            String[] newParam = new String[2];
            // getCreateType also fills newParam. Results 4, 5 and 6 skip path parsing and open the
            // office viewer with the intent as received.
            int createType = FileUtil.getCreateType(this, intent, intent.getAction(), newParam);
            if (createType == 4) {
                startOfficeActivity(intent);
                return;
            } else if (createType == 5) {
                startOfficeActivity(intent);
                return;
            } else if (createType == 6) {
                startOfficeActivity(intent);
                return;
            }

            mFilePath = Uri.decode(intent.getDataString());
            if (mFilePath == null) {
                // A missing data URI becomes an empty path, so the string checks below cannot
                // throw.
                mFilePath = "";
            }

            Bundle extras = intent.getExtras();
            int tag = mFilePath.indexOf("file:");
            if (tag >= 0)
                mFilePath = mFilePath.substring(tag + 7);
            if (mFilePath.startsWith("content:")) {
                String strContentPath = mFilePath;
                // Content URIs are resolved by FileUtil, which is given the private "contentpath"
                // preferences.
                mFilePath = FileUtil.ParseContentPath(this ,intent, getSharedPreferences(
                        "contentpath", MODE_PRIVATE), strContentPath, null);
            } else if(mFilePath.startsWith("http:")){
                mFilePath = FileUtil.ParseHttpPath(this ,intent, mFilePath);
            } else {
                // Only when the data had no file: prefix are the extras used. If they hold no
                // "File_Path", the path is null, the File constructor below throws, and the catch
                // finishes the activity.
                if (tag == -1 && intent.getExtras() != null) {
                    mFilePath = extras.getString("File_Path");

                    // isNew is accepted as a Boolean or as the string "true" in any letter case.
                    Object o = extras.get("isNew");
                    if (o != null ) {
                        boolean isNew = false;
                        if(o instanceof  Boolean) {
                            isNew =(boolean)o;
                        } else if(o.toString().equalsIgnoreCase("true")) {
                            isNew =true;
                        }

                        if (isNew) {
                            // File_Type 1, 0 and 2 take element 1 of the word-processor,
                            // spreadsheet or presentation template array. Any other value falls
                            // through to the existence check.
                            int file_type = extras.getInt("File_Type");
                            if (file_type == 1) {
                                mFilePath = getResources().getStringArray(com.syrotro.office.home.ui.R.array.yozo_ui_default_template_wp)[1];
                                startOfficeActivity(intent);
                                return;
                            } else if (file_type == 0) {
                                mFilePath = getResources().getStringArray(com.syrotro.office.home.ui.R.array.yozo_ui_default_template_ss)[1];
                                startOfficeActivity(intent);
                                return;
                            } else if (file_type == 2) {
                                mFilePath = getResources().getStringArray(com.syrotro.office.home.ui.R.array.yozo_ui_default_template_pg)[1];
                                startOfficeActivity(intent);
                                return;
                            }
                        }
                    }
                }
            }

            File file = new File(mFilePath);
            // The user sees a message only for a missing file. Any extension not matched below
            // finishes silently.
            if (!file.exists()) {
                ToastUtil.showShort(com.syrotro.office.home.ui.R.string.yozo_ui_file_not_exist);
                finish();
            } else if (mFilePath != null && mFilePath.toLowerCase().endsWith(".pdf")) {
                startPDFActivity(intent);
            } else if (mFilePath != null && mFilePath.toLowerCase().endsWith(".txt")) {
                startTxtActivity(intent);
            } else if (mFilePath != null
                    && mFilePath.toLowerCase().matches("^.*?\\.(doc|docx|dot|dotx|wps|wpt|rtf|htm|html)$")) {
                startOfficeActivity(intent);
            } else if (mFilePath != null
                    && mFilePath.toLowerCase().matches("^.*?\\.(xlsx|xls|xlt|xltx|et|ett)$")) {
                startOfficeActivity(intent);
            } else if (mFilePath != null
                    && mFilePath.toLowerCase().matches("^.*?\\.(pptx|ppt|pot|potx|dps|dpt)$")) {
                startOfficeActivity(intent);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private Intent packageIntent(Intent intent, String cls) {
        // Copying keeps the action, data and extras; only the target component is replaced.
        Intent intentSS = new Intent(intent);
        intentSS.setComponent(new ComponentName(this.getPackageName(), cls));
        return intentSS;
    }

    private void startOfficeActivity(Intent intent) {
        // TYPE_PG resolves to the same class as any other non-PDF, non-text type.
        String t = getCls(TYPE_PG);
        Intent intentSS = packageIntent(intent, t);
        // Unlike the PDF and text paths, this activity stays open until the office viewer returns.
        startActivityForResult(intentSS, REQUEST_CODE_OFFICE);
    }

    private void startPDFActivity(Intent intent) {
        String cls = getCls(TYPE_PDF);
        Intent intentPDF = packageIntent(intent, cls);
        startActivity(intentPDF);
        finish();
    }

    private void startTxtActivity(Intent intent) {
        String cls = getCls(TYPE_TXT);
        Intent intentTxt = packageIntent(intent, cls);
        startActivity(intentTxt);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OFFICE) {
            // Only the office viewer's result is passed on; for any request code the activity
            // finishes.
            setResult(resultCode, data);
        }
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Must run before openFile, because getCls reads the device type it sets.
        DeviceInfo.initDeviceType((WindowManager) getSystemService(Context.WINDOW_SERVICE));

        Intent intent = getIntent();
        openFile(intent);
    }
}
