package com.syrotro.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.GetResource;
import com.syrotro.office.ui.desk.R;

import emo.main.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The functions of a group (2 recently used, 3 maths and trigonometry, 4 financial, 5 logical, 6
 * text, 7 date and time, 8 lookup, 9 statistical, 10 engineering, 11 database, 12 information),
 * from the function list the phone's formula pages read; a tap inserts the function over the
 * selected numbers and puts it first among the recently used (the phone's list).
 */
public class FormulaPopWindow extends BasePopupWindow {
    /** The function list's category of each group. */
    static final String[] TYPES = {null, null, null, "数学与三角函数", "财务", "逻辑", "文本", "日期与时间", "查找", "统计", "工程", "数据库", "信息"};
    static final int[] TITLES = {0, 0, R.string.yozo_ui_desk_sub_menu_item_recent, R.string.yozo_ui_desk_sub_menu_item_maths_triangle,
            R.string.yozo_ui_desk_sub_menu_item_finance, R.string.yozo_ui_desk_sub_menu_item_logic, R.string.yozo_ui_desk_sub_menu_item_text,
            R.string.yozo_ui_desk_sub_menu_item_date_time, R.string.yozo_ui_desk_sub_menu_item_lookup_quote,
            R.string.yozo_ui_ss_option_text_formula_statistics, R.string.yozo_ui_ss_option_text_formula_project,
            R.string.yozo_ui_ss_option_text_formula_database, R.string.yozo_ui_ss_option_text_formula_information};
    private static final String[] RECENT = {"SUM", "COUNT", "IF", "AVERAGE", "CHAR", "MAX", "MIN", "DATE", "DB", "TIME"};

    private final ScrollView list;
    private final String title;
    /** What each row inserts. */
    protected final String[] names;

    public FormulaPopWindow(AppFrameActivityAbstract app, int type) {
        this(app, app.getString(TITLES[type]), type == 2 ? recent(app) : functions(app, TYPES[type]), null);
    }

    protected FormulaPopWindow(AppFrameActivityAbstract app, String title, String[] names, String[] rows) {
        super(app);
        this.title = title;
        this.names = names;
        list = new ScrollView(app);
        LinearLayout items = new LinearLayout(app);
        items.setOrientation(LinearLayout.VERTICAL);
        list.addView(items);
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(app);
            item.setText(rows == null ? names[i] : rows[i]);
            item.setTextSize(14);
            item.setTextColor(0xFF212121);
            item.setPadding(Utils.dip2px(app, 16), Utils.dip2px(app, 10), Utils.dip2px(app, 16), Utils.dip2px(app, 10));
            final int position = i;
            item.setOnClickListener(v -> pick(position));
            items.addView(item);
        }
        init();
        setContainerWidthAndHeight(Utils.dip2px(app, 220), Utils.dip2px(app, 300));
    }

    /** The functions of the category in the function list. */
    static String[] functions(AppFrameActivityAbstract app, String type) {
        String path = app.getResources().getText(com.syrotro.office.ui.phone.R.raw.function_ch).toString();
        return new GetResource(path.substring(0, path.lastIndexOf('.'))).getStringOne(type + "_Type");
    }

    /** The phone's list of the functions used last (one a line). */
    private static File recentFile(AppFrameActivityAbstract app) {
        return new File(app.getFilesDir(), "functions");
    }

    static String[] recent(AppFrameActivityAbstract app) {
        try {
            List<String> names = new ArrayList<>(Files.readAllLines(recentFile(app).toPath(), StandardCharsets.UTF_8));
            names.removeIf(String::isEmpty);
            return names.toArray(new String[0]);
        } catch (java.io.IOException e) {
            return RECENT;
        }
    }

    @Override
    protected View getContainerView() {
        return list;
    }

    @Override
    public String getTextString() {
        return title;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    /** The row at the position was tapped. */
    protected void pick(int position) {
        dismiss();
        List<String> used = new ArrayList<>(Arrays.asList(recent(app)));
        used.remove(names[position]);
        used.add(0, names[position]);
        try {
            Files.write(recentFile(app).toPath(), String.join("\n", used.subList(0, Math.min(10, used.size()))).getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // the function is inserted all the same
        }
        performAction(283, names[position]);
    }
}
