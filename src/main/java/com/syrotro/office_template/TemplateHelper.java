/*
 * Shared helper for the template screens. It sizes thumbnail views to the screen, picks grid span
 * counts and item layouts, converts between the module's integer type codes, and starts creation
 * of a new document through the router. The shared instance from getInstance reads the device type
 * once, and isPhone and isDesk drive most layout choices. Thumbnail entries use the codes 0 word,
 * 1 presentation and 2 spreadsheet. newTemplateFile and getTpListAdapterResId use 1 word, 2
 * spreadsheet and 3 presentation, and getlocalType converts the first scheme into the second.
 */
package com.syrotro.office_template;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.architecture.AppBase;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.TP;
import com.syrotro.office_router.app.MainPhoneRouter;
import com.syrotro.office_template.router.Router;

import java.util.List;
import java.util.Locale;

public class TemplateHelper {

    private static final double WP_WIDTH_SCALE = 0.259;

    private static final double PG_WIDTH_SCALE = 0.416;

    private static final double SS_WIDTH_SCALE = 0.416;

    private static final double WP_SCALE = 1.41;

    private static final double PG_SCALE = 0.56;

    private static final double SS_SCALE = 0.77;

    private int deviceType;


    public TemplateHelper(int deviceType) {
        this.deviceType = deviceType;
    }

    public static TemplateHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * On any non-phone device this inserts a new-empty-document entry at index 0 of the given list
     * and returns that same list; on phones the list is returned untouched. The list must
     * therefore be mutable. The type argument follows the thumbnail code and picks the plus icon.
     */
    public List<TP> assembleDataIfRunOnDesk(List<TP> tpList, int type) {
        if (!isPhone()) {
            //桌面端在列表开头添加一个新建文档图标
            TP tp = new TP();
            tp.name = TemplateApp.INSTANCE.getString(R.string.yozo_ui_new_empty);
            tp.type = type;

            int shrinkUrl;
            if (type == 0) {
                shrinkUrl = R.drawable.ic_new_empty_plus_wp;
            } else if (type == 1) {
                shrinkUrl = R.drawable.ic_new_empty_plus_pg;
            } else {
                shrinkUrl = R.drawable.ic_new_empty_plus_ss;
            }
            // The drawable resource id is stored as a decimal string in the URL field, and
            // TpListAdapter parses it back with Integer.parseInt.
            tp.shrinkUrl = Integer.toString(shrinkUrl);
            tpList.add(0, tp);
        }
        return tpList;
    }

    /**
     * A phone gets 3 columns and any other device gets 4, and portrait takes one away, so a phone
     * in portrait ends up with 2.
     */
    public View fitWindow(View view, int type) {
        int num;
        if (isPhone()) {
            num = 3;
        } else {
            num = 4;
        }
        Configuration config = view.getResources().getConfiguration();
        int orientation = config.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            num -= 1;
        }
        return fitWindow(view, type, num);
    }

    /**
     * Sets the width so that num items fit across the screen width, less the gaps and a fixed 40
     * dp; types 2 and 3 divide by num - 1 instead. The height is then the width times the type's
     * aspect factor. Example for type 1 with num 2, if 10 dp is 30 px and 40 dp is 120 px on a
     * 1080 px screen: width = (1080 - 30 - 120) / 2 = 465 and height = (int)(465 * 1.41) = 655.
     * The view must already have layout params.
     */
    public View fitWindow(View view, int type, int num) {
        final int margin = isPhone() ? 10 : 50;
        int columns = num - 1;
        DisplayMetrics dm = AppBase.INSTANCE.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        double scale;
        switch (type) {
            case 2:
                layoutParams.width = (dm.widthPixels - DensityUtil.dp2px(AppBase.INSTANCE, margin * (columns - 1)) - DensityUtil.dp2px(AppBase.INSTANCE, 40.0F)) / columns;
                scale = PG_SCALE;
                break;
            case 3:
                layoutParams.width = (dm.widthPixels - DensityUtil.dp2px(AppBase.INSTANCE, margin * (columns - 1)) - DensityUtil.dp2px(AppBase.INSTANCE, 40.0F)) / columns;
                scale = SS_SCALE;
                break;
            default:
                layoutParams.width = (dm.widthPixels - DensityUtil.dp2px(AppBase.INSTANCE, margin * columns) - DensityUtil.dp2px(AppBase.INSTANCE, 40.0F)) / num;
                scale = WP_SCALE;
        }
        layoutParams.height = (int) (layoutParams.width * scale);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Maps the local code to a query code: 2 (spreadsheet) gives 2, 3 (presentation) gives 1, and
     * any other value, including 1, gives 0.
     */
    public int getQueryFileType(int type) {
        int queryFileType = 0;
        switch (type) {
            case 2:
                queryFileType = 2;
                break;
            case 3:
                queryFileType = 1;
                break;
        }
        return queryFileType;
    }

    /**
     * The match is case-sensitive, so "PPTX" falls through to 0 like doc, docx and unknown
     * suffixes. A null suffix throws NullPointerException because a switch on a String
     * dereferences it.
     */
    public int getQueryFileType(String suffix) {
        int queryFileType = 0;
        switch (suffix) {
            case "ppt":
            case "pptx":
                queryFileType = 1;
                break;
            case "xls":
            case "xlsx":
                queryFileType = 2;
                break;
            case "doc":
            case "docx":
            default:
                break;
        }
        return queryFileType;
    }

    @Deprecated
    public int getSpanCount(int tpType) {
        int spanCount;
        if (isPhone()) {
            spanCount = tpType == 1 ? 3 : 2;
        } else if (isDesk()) {
            spanCount = tpType == 1 ? 6 : 5;
        } else {
            spanCount = tpType == 1 ? 6 : 5;
        }
        return spanCount;
    }

    /**
     * Only tbType 1 gets the extra column, and numberPerLine is only logged. Phones ignore
     * orientation and return 3 or 2; other devices return 4 or 3 in landscape and 3 or 2
     * otherwise.
     */
    public int getSpanCount(int tbType, int numberPerLine, Configuration config) {
        Loger.d("------ type" + tbType + "w " + numberPerLine);
        int spanCount;
        if (isPhone()) {
            spanCount = tbType == 1 ? 3 : 2;
            return spanCount;
        } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = tbType == 1 ? 4 : 3;
        } else {
            spanCount = tbType == 1 ? 3 : 2;
        }
        return spanCount;
    }

    public int getTpListAdapterResId(int tbType) {
        int resId;
        switch (tbType) {
            case 2:
                resId = R.layout.layout_item_template_ss_fm;
                break;
            case 3:
                resId = R.layout.layout_item_template_pg_fm;
                break;
            default:
                resId = R.layout.layout_item_template_wp_fm;
        }
        return resId;
    }

    /**
     * Converts the thumbnail code to the local code (0 to 1, 1 to 3, 2 to 2). Any other input
     * returns 0, which matches no type in newTemplateFile.
     */
    public int getlocalType(int type) {
        int localType = 0;
        switch (type) {
            case 0:
                localType = 1;
                break;
            case 1:
                localType = 3;
                break;
            case 2:
                localType = 2;
                break;
        }
        return localType;
    }

    public boolean isDesk() {
        return deviceType == 1;
    }

    public boolean isPhone() {
        return deviceType == 2;
    }

    public void newTemplateFile(Context context, int type, @Nullable FileModel fm) {
        newTemplateFile(context, type, fm, null);
    }

    /**
     * The type (1, 2 or 3) picks a creation action and a bundled blank template, and an unknown
     * type leaves both empty. A given fm replaces the template path and default name, but the
     * action still comes from type. The action is logged with action type -1 before the office
     * screen starts.
     */
    public void newTemplateFile(Context context, int type, @Nullable FileModel fm, String templateId) {
        Loger.d("type:" + type);

        String typeAction = "";
        String sourcePath = "";

        String fileName = context.getString(R.string.yozo_ui_new_empty);
        if (type == 1) {
            typeAction = "CREATE_WP";
            sourcePath = "template/word/dot_null.dot";
        } else if (type == 2) {
            typeAction = "CREATE_SS";
            if (Locale.getDefault().getLanguage().contains("zh")) {
                sourcePath = "template/excel/xls_null.xlt";
            } else {
                sourcePath = "template/excel/xls_null_en.xlt";
            }
        } else if (type == 3) {
            typeAction = "CREATE_PG";
            sourcePath = "template/ppt/pg_null.pot";
        }

        if (fm != null) {
            sourcePath = fm.getDisplayPath();
            fileName = fm.getName();
        }

        Loger.d("name: " + fileName + " path: " + sourcePath + " typeAction: " + typeAction);
        writeActionLog(context, typeAction, -1, fileName);

        Router.rOfficeRouter.startOfficeActivity(context, fm, fileName, sourcePath, typeAction, templateId, false);
    }

    /**
     * Works only when the main router is a MainPhoneRouter; otherwise the cast throws, the
     * exception is logged and nothing else happens.
     */
    public void setImmersiveStatusBar(FragmentActivity activity, int type) {
        try {
            MainPhoneRouter mainPhoneRouter = (MainPhoneRouter) Router.rMainRouter;
            mainPhoneRouter.setImmersiveStatusBar(activity, type);
        } catch (Exception e) {
            Loger.d(e.getLocalizedMessage());
        }
    }

    public void writeActionLog(Context context, String actionLabel, int actionType, String extra) {
        Router.rMainRouter.writeActionLog(context, actionLabel, actionType, extra);
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the shared instance
     * is created lazily, once, with the device type current at that moment.
     */
    private static class InstanceHolder {

        private static final TemplateHelper INSTANCE = new TemplateHelper(DeviceInfo.getCurrentDeviceType());

    }

}
