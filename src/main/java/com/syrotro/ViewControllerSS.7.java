package com.syrotro;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.main.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ViewControllerSS extends ViewControllerBase {

    private class SsFormulaNameListOption extends OptionAbstract implements AdapterView.OnItemClickListener {
        public static final String TYPE_ALL = "所有";
        public static final String TYPE_RECENT = "最近使用";
        public static final String TYPE_LOGIC = "逻辑";
        public static final String TYPE_TRIGONOMETRIC = "数学与三角函数";
        public static final String TYPE_TEXT = "文本";
        public static final String TYPE_TIME = "日期与时间";
        public static final String TYPE_FINANCE = "财务";
        public static final String TYPE_SEARCH = "查找";
        public static final String TYPE_AUTOSUM = "自动求和";
        public static final String TYPE_STATISTICS = "统计";
        public static final String TYPE_PROJECT = "工程";
        public static final String TYPE_DATABASE = "数据库";
        public static final String TYPE_INFORMATION = "信息";

        /**
         * Seed for the recent list when the file is missing or cannot be read. It holds eleven
         * names, so the first pick saves ten: the new name followed by the first nine others.
         */
        private final String[] DEFAULT_RECENT = new String[]{"SUM", "COUNT", "IF", "AVERAGE", "CHAR", "MAX", "MIN", "DATE", "DB", "TIME", "RANGE",};

        /**
         * In auto-sum mode a tapped row is looked up here by its position, but the rows show the
         * auto_sum string array. Both must keep the same order and length.
         */
        private final String[] AUTO_SUM = new String[]{"SUM", "AVERAGE", "COUNT", "MAX", "MIN"};

        private ListView detailView;
        private GetResource mFunctionResource;
        /**
         * 所有, 最近使用, 逻辑, 数学与三角函数, 文本, 日期与时间, 财务, 查找, 自动求和,统计,工程, 数据库 ,信息
         */
        private String mFormulaType;

        private String[] mFunctionNames;


        SsFormulaNameListOption() {
            int function_ch = R.raw.function_ch;
            String resourceName = activity.getResources().getText(function_ch).toString();
            // Drops everything from the last dot, so "a.b.xml" becomes "a.b". A name with no dot
            // makes lastIndexOf return -1, and substring then throws.
            String filename = resourceName.substring(0, resourceName.lastIndexOf("."));
            mFunctionResource = new GetResource(filename);
            detailView = (ListView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_formula_name_list, null);
            detailView.setOnItemClickListener(this);
        }

        /**
         * Merges every category listed under "FunctionType" and skips categories that return null.
         * A name listed in two categories appears twice. The merged list is sorted in String's
         * natural order.
         */
        private String[] getAllFunctions() {
            String[] types = mFunctionResource.getStringOne("FunctionType");
            List<String> all = new ArrayList<>();
            for (String type : types) {
                String[] functions = getFunctions(type);
                if (functions != null) {
                    all.addAll(Arrays.asList(functions));
                }
            }
            Collections.sort(all);
            String[] list = new String[all.size()];
            all.toArray(list);
            return list;
        }

        /**
         * The key is the type name plus "_Type", so TYPE_LOGIC looks up "逻辑_Type". The result goes
         * straight to the adapter, which shows zero rows when it is null.
         */
        private String[] getFunctions(String type) {
            return mFunctionResource.getStringOne(type + "_Type");
        }

        /**
         * When the file is absent, the defaults are written first and then read back from the
         * file. Blank lines are skipped, so an empty file gives an empty array and an empty list.
         */
        private String[] getRencentFunction() throws IOException {
            File f = new File(activity.getFilesDir(), "functions");
            if (!f.exists()) {
                setRecentFunction(DEFAULT_RECENT);
            }
            BufferedReader reader = null;
            try {
                List<String> items = new ArrayList<>();
                reader = new BufferedReader(new FileReader(f));
                String tmp;
                while ((tmp = reader.readLine()) != null) {
                    if (!TextUtils.isEmpty(tmp)) {
                        items.add(tmp);
                    }
                }

                String[] recents = new String[items.size()];
                items.toArray(recents);
                return recents;
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        }

        /**
         * Overwrites the whole file with one name per line and no trailing newline. An empty array
         * leaves an empty file.
         */
        private void setRecentFunction(String[] list) throws IOException {
            File f = new File(activity.getFilesDir(), "functions");
            f.getParentFile().mkdirs();
            BufferedWriter bw = null;
            try {
                bw = new BufferedWriter(new FileWriter(f));
                for (int i = 0; i < list.length; i++) {
                    if (i > 0) {
                        bw.append('\n');
                    }
                    bw.write(list[i]);
                }
            } finally {
                if (bw != null) {
                    bw.close();
                }
            }
        }

        /**
         * The state is a menu item id boxed as an Integer, and null leaves the page unchanged. An
         * id that matches no branch keeps the previous type and sets an empty title.
         */
        @Override
        void setViewState(final Object state) {
            if (state == null) {
                return;
            }
            int type = (Integer) state;
            String title = "";

            if (type == R.id.yozo_ui_ss_option_id_formula_sum) {
                mFormulaType = TYPE_AUTOSUM;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_sum);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_recent) {
                mFormulaType = TYPE_RECENT;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_recent);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_maths_triangle) {
                mFormulaType = TYPE_TRIGONOMETRIC;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_maths_triangle);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_finance) {
                mFormulaType = TYPE_FINANCE;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_finance);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_logic) {
                mFormulaType = TYPE_LOGIC;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_logic);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_text) {
                mFormulaType = TYPE_TEXT;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_text);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_date_time) {
                mFormulaType = TYPE_TIME;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_date_time);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_lookup_quote) {
                mFormulaType = TYPE_SEARCH;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_lookup_quote);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_statistics) {
                mFormulaType = TYPE_STATISTICS;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_statistics);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_project) {
                mFormulaType = TYPE_PROJECT;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_project);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_database) {
                mFormulaType = TYPE_DATABASE;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_database);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_information) {
                mFormulaType = TYPE_INFORMATION;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_information);
            } else if (type == R.id.yozo_ui_ss_option_id_formula_all) {
                mFormulaType = TYPE_ALL;
                title = detailView.getResources().getString(R.string.yozo_ui_ss_option_text_formula_all);
            }
            setTitle(title);

            // Auto-sum rows come from a string array resource, not from AUTO_SUM or the function
            // file.
            if (TYPE_AUTOSUM.equals(mFormulaType)) {
                mFunctionNames = detailView.getResources().getStringArray(R.array.yozo_ui_option_group_ss_formula_auto_sum_text);
            } else if (TYPE_RECENT.equals(mFormulaType)) {
                try {
                    mFunctionNames = getRencentFunction();
                } catch (IOException e) {
                    // read file error
                    mFunctionNames = DEFAULT_RECENT;
                }
            } else if (TYPE_ALL.equals(mFormulaType)) {
                mFunctionNames = getAllFunctions();
            } else {
                mFunctionNames = getFunctions(mFormulaType);
            }
            // Each call builds a new adapter that carries the type, so the row layout follows the
            // type chosen here.
            FormulaListAdapter adapter = new FormulaListAdapter(mFormulaType, mFunctionNames);
            detailView.setAdapter(adapter);
        }


        @Override
        public View getView() {
            return detailView;
        }

        /**
         * Moves the chosen name to the front of the recent file, drops any earlier copy of it and
         * keeps at most ten names. Example: recents SUM, COUNT, IF and a tap on IF give IF, SUM,
         * COUNT.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String functionName;
            if (TYPE_AUTOSUM.equals(mFormulaType)) {
                functionName = AUTO_SUM[position];
            } else {
                functionName = mFunctionNames[position];
            }
            String[] recents;
            try {
                recents = getRencentFunction();
            } catch (IOException e) {
                recents = DEFAULT_RECENT;
            }
            List<String> list = new ArrayList<>(Arrays.asList(recents));
            int index = list.indexOf(functionName);
            if (index >= 0) {
                list.remove(index);
            }
            list.add(0, functionName);
            // subList returns a view of the list, and it is copied into an array just below.
            if (list.size() > 10) {
                list = list.subList(0, 10);
            }
            String[] array = new String[list.size()];
            list.toArray(array);
            try {
                // A failed write is ignored, and the action below still runs with the chosen name.
                setRecentFunction(array);
            } catch (IOException e) {

            }
            performAction(283, functionName);
        }

        private class FormulaListAdapter extends BaseAdapter {
            private String[] mTexts;
            private String mFormulaType;

            public FormulaListAdapter(String formulaType, String[] texts) {
                this.mTexts = texts;
                this.mFormulaType = formulaType;
            }


            @Override
            public int getCount() {
                if (mTexts != null) {
                    return mTexts.length;
                } else {
                    return 0;
                }

            }

            @Override
            public Object getItem(int position) {
                return mTexts[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            /**
             * Rows are reused across positions, so each bind sets the text, padding and listener
             * again for the current position.
             */
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = View
                            .inflate(parent.getContext(),
                                    R.layout.yozo_ui_option_page_layout_ss_formula_name_item, null);

                    holder = new ViewHolder();
                    holder.icon = convertView
                            .findViewById(R.id.yozo_ui_ss_option_id_formula_info);
                    holder.text = convertView
                            .findViewById(R.id.yozo_ui_ss_option_id_formula_name);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.text.setText(mTexts[position]);
                if (TYPE_AUTOSUM.equals(mFormulaType)) {

                    holder.icon.setVisibility(View.GONE);
                    // Only the first auto-sum row gets the sum icon, with its text 10dp in and
                    // 10dp between icon and text.
                    if (position == 0) {
                        Drawable drawable = activity.getResources().getDrawable(
                                R.drawable.yozo_ui_ss_sub_menu_item_icon_formula_sum);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        holder.text.setCompoundDrawables(drawable, null, null, null);
                        holder.text.setCompoundDrawablePadding(Utils.dip2px(activity, 10.0F));
                        holder.text.setPadding(Utils.dip2px(activity, 10.0F), 0, 0, 0);
                    } else {
                        // Later rows get a 50dp inset in place of the icon.
                        holder.text.setPadding(Utils.dip2px(activity, 50.0F), 0, 0, 0);
                    }
                } else {
                    // The listener is replaced on every bind, so a reused row opens the info page
                    // for its current name.
                    holder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showOption(R.id.yozo_ui_ss_option_id_formula_info, mTexts[position]);
                        }
                    });
                }
                return convertView;
            }


            private class ViewHolder {
                ImageView icon;
                TextView text;
            }
        }

    }

    private class SsFormulaOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView detailView;

        SsFormulaOption() {
            super(true);
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_formula, null);
            detailView.setCallback(this);

            detailView.setData(R.array.yozo_ui_option_group_ss_formula_group);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object state) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int index) {
            // Passes the clicked index as the state of the name-list page.
            showOption(R.id.yozo_ui_ss_option_id_formula_name_list, index);
        }
        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int index, boolean checked) {
        }
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int group, int index) {
        }

        @Override
        public void onQuickOptionClicked(int id) {
            quickClickAction(id);
        }

        @Override
        public int getQuickOptionRes(boolean isHorizontal) {
            return R.array.yozo_ui_quick_option_ss_common;
        }
    }

    /**
     * Shows the three freeze choices as check boxes, only one of which is ever checked.
     */
    private class SsViewSplitOption extends OptionAbstract implements View.OnClickListener {

        private View detailView;
        private CheckBox freezeCurrentCheck;
        private CheckBox freezeRowCheck;
        private CheckBox freezeColumnCheck;

        SsViewSplitOption() {
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_ss_view_freeze, null);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_current).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_row).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_column).setOnClickListener(this);

            freezeCurrentCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_current_check);
            freezeRowCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_row_check);
            freezeColumnCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_freeze_column_check);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object state) {
            setTitle(activity.getResources().getString(R.string.yozo_ui_ss_option_text_view_freeze));

            // All boxes start unchecked each time the page is shown. They only reflect a choice
            // made on this page since then.
            freezeCurrentCheck.setChecked(false);
            freezeRowCheck.setChecked(false);
            freezeColumnCheck.setChecked(false);
        }

        /**
         * After a handled click exactly one box is checked. Clicks from any other view return
         * before the save button is enabled.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_ss_option_id_freeze_current) {
                performAction(341, true);
                freezeCurrentCheck.setChecked(true);
                freezeRowCheck.setChecked(false);
                freezeColumnCheck.setChecked(false);
            } else if (id == R.id.yozo_ui_ss_option_id_freeze_row) {
                performAction(342, true);
                freezeCurrentCheck.setChecked(false);
                freezeRowCheck.setChecked(true);
                freezeColumnCheck.setChecked(false);
            } else if (id == R.id.yozo_ui_ss_option_id_freeze_column) {
                performAction(343, true);
                freezeCurrentCheck.setChecked(false);
                freezeRowCheck.setChecked(false);
                freezeColumnCheck.setChecked(true);
            } else {
                return;
            }
            setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save, true);
        }
    }

}
