package com.syrotro;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import androidx.core.widget.NestedScrollView;
import com.google.gson.Gson;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.ToastUtil;
import emo.commonkit.font.FontFileParseKit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Vector;

public abstract class ViewControllerBase extends ViewControllerAbstract implements
        Handler.Callback,
        View.OnClickListener,
        View.OnTouchListener,
        AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener,
        OptionView.Callback, SelecetSavePathBaseDialog.SaveClickCallback {

    abstract static class OptionAbstract implements OptionView.OptionInterface {

        abstract void setViewState(Object params);

        /**
         * called by option when result come here
         *
         * @param optionId
         * @param result
         */
        void onResult(int optionId, Object result) {
        }


        private Object params;
        private boolean isMain;
        private String title;
        private Object result;
        private ViewControllerBase viewController;
        private int id;

        /**
         * Default options are not main and have no title.
         */
        OptionAbstract() {
            this(false);
        }

        OptionAbstract(boolean isMain) {
            this(isMain, null);
        }

        OptionAbstract(String title) {
            this(false, title);
        }

        OptionAbstract(boolean isMain, String title) {
            this.isMain = isMain;
            this.title = title;
        }


        /**
         * Delegates to the owning controller, so viewController must be set before this is called.
         */
        protected void showOptionForResult(int requestCode, Object params) {
            viewController.showOptionForResult(this, requestCode, params);
        }

        public void dispose() {

        }

        @Override
        public int getQuickOptionRes(boolean isDoubleClick) {
            return 0;
        }

        boolean isMainOption() {
            return isMain;
        }

        /**
         * Params stored by setParam are applied only here, when the option is about to show.
         */
        @Override
        public void prepareShow() {
            setViewState(params);
        }

        @Override
        public void setParam(Object params) {
            this.params = params;
        }

        @Override
        public void onQuickOptionClicked(View view) {
            onQuickOptionClicked(view.getId());
        }

        @Override
        public void onQuickOptionClicked(int quickOptionId) {

        }

        protected void setResult(Object result) {
            this.result = result;
        }

        @Override
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * font name
     */
    abstract class CommonEditFontNameOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        private OptionGroupRecyclerView detailView;
        private OptionGroupRecyclerView recentNamesView;

        private View layoutView;
        private String[] fontNames;
        private String[] recentNames = null;

        private final String FONT_NAME_SP_KEY = "font_name";

        CommonEditFontNameOption() {
            super(activity.getString(R.string.yozo_ui_text_wp_font_name));
            filterNames();
            layoutView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list_vertical_scroll_bar, null);
            detailView = layoutView.findViewById(R.id.system_font_names);
            recentNamesView = layoutView.findViewById(R.id.recent_font_names);
            detailView.setCallback(this);
            detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {

                @Override
                public Object getItem(int position) {
                    // Each row is {position, group id, font name, null}. The recent group adds a
                    // fifth flag.
                    return new Object[]{
                            position, R.id.yozo_ui_wp_option_id_font_name_group,
                            fontNames[position],
                            null
                    };
                }

                @Override
                public int getItemCount() {
                    return fontNames != null ? fontNames.length : 0;
                }
            });
        }


        @Override
        public View getView() {
            return layoutView;
        }

        /**
         * Removes duplicate names and keeps the first-seen order, so [A,B,A] becomes [A,B].
         */
        private void filterNames() {
            Vector<String> elements = FontFileParseKit.fontNameList;
            ArrayList<String> currentitem = new ArrayList<>();
            for (String current : elements) {
                if (!currentitem.contains(current)) {
                    currentitem.add(current);
                }
            }
            fontNames = currentitem.toArray(new String[]{});
        }

        /**
         * 返回列表中item位置
         *
         * @param name  item对象的name值
         * @param array 待查找的数组
         * @return
         */
        private int getItemPos(String name, String[] array) {
            for (int i = 0; i < array.length; i++) {
                if (TextUtils.equals(name, array[i])) {
                    return i;
                }
            }

            return -1;
        }
        /**
         * 获取文档默认字体
         * @return
         */
        abstract String getDefaultFont();

        @Override
        void setViewState(Object params) {
            recentNamesView.setNestedScrollingEnabled(false);
            // The font-name content must sit directly inside a NestedScrollView, or this cast
            // throws. Each showing starts scrolled to the top.
            NestedScrollView view = ((NestedScrollView) layoutView.findViewById(R.id.fontname_content_layout).getParent());
            view.scrollTo(0, 0);

            // The document's default font is saved before the recent list is read, so it shows up
            // among the recents and can be checked just below.
            String defaultFontName = getDefaultFont();
            if (defaultFontName != null) {
                saveFontName(defaultFontName);
            }

            Gson gson = new Gson();
            String frecentFontName = SharedPreferencesUtil.getInstance(activity).getSP(FONT_NAME_SP_KEY);
            // The same key is read here as a String array and in saveFontName as a LinkedList, so
            // both expect a plain JSON array of names. When nothing is stored, recentNames keeps
            // its previous value.
            if (gson.fromJson(frecentFontName, String[].class) != null) {
                recentNames = gson.fromJson(frecentFontName, String[].class);
            }

            recentNamesView.setCallback(this);
            recentNamesView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {

                @Override
                public Object getItem(int position) {
                    // The fifth element tells the row whether this recent font is still among the
                    // installed names.
                    if (Arrays.asList(fontNames).contains(recentNames[position])) {
                        return new Object[]{
                                position, R.id.yozo_ui_wp_option_id_recent_used_font_name_group,
                                recentNames[position],
                                null,
                                true
                        };
                    } else {
                        return new Object[]{
                                position, R.id.yozo_ui_wp_option_id_recent_used_font_name_group,
                                recentNames[position],
                                null,
                                false
                        };
                    }

                }

                @Override
                public int getItemCount() {
                    return recentNames != null ? recentNames.length : 0;
                }
            });

            // getItemPos gives -1 when the name is absent, and that value is passed through as the
            // checked position.
            int recentIndex = getItemPos(defaultFontName, recentNames);
            recentNamesView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_recent_used_font_name_group, recentIndex);

            int fontIndex = getItemPos(defaultFontName, fontNames);
            detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_font_name_group, fontIndex);

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView buttonGroup, int id, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView buttonGroup, int id) {
            ToastUtil.showShort(R.string.yozo_ui_option_text_font_hint);
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView buttonGroup, int groupId, int checkedId) {
            if (groupId == R.id.yozo_ui_wp_option_id_font_name_group) {
                ViewControllerBase.this.performAction(60, fontNames[checkedId]);
                // Keeps the recent group's selection in step with the chosen font. The position is
                // -1 when the font is not among the recents.
                recentNamesView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_recent_used_font_name_group, getItemPos(fontNames[checkedId], recentNames));
                saveFontName(fontNames[checkedId]);
            } else if (groupId == R.id.yozo_ui_wp_option_id_recent_used_font_name_group) {
                // A recent font is applied only if it is still installed. Saving it again is a
                // no-op because it is already in the recent list.
                ArrayList<String> currentitem = new ArrayList<>(Arrays.asList(fontNames));
                if (currentitem.contains(recentNames[checkedId])) {
                    ViewControllerBase.this.performAction(60, recentNames[checkedId]);
                    detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_font_name_group, getItemPos(recentNames[checkedId], fontNames));
                }
                saveFontName(recentNames[checkedId]);
            }
        }

        /**
         * Keeps the recent-font list most recent first and at most 5 entries. An unseen name drops
         * the oldest when the list is full, so [E,D,C,B,A] plus F becomes [F,E,D,C,B]. A name
         * already in the list returns early and stays where it is.
         */
        private void saveFontName(String fontName) {
            Gson gson = new Gson();
            LinkedList<String> linkedList = new LinkedList<>();
            String obj = SharedPreferencesUtil.getInstance(activity).getSP(FONT_NAME_SP_KEY);
            // Gson returns null when nothing is stored yet, so the list starts empty and the first
            // save writes a one-element JSON array.
            if (gson.fromJson(obj, LinkedList.class) != null) {
                linkedList = gson.fromJson(obj, LinkedList.class);
            }
            for (String s : linkedList) {
                if (fontName.equals(s)) {
                    return;
                }
            }
            if (linkedList != null) {
                if (linkedList.size() >= 5) {
                    linkedList.pollLast();
                }
                linkedList.push(fontName);
            }
            String s1 = gson.toJson(linkedList);
            SharedPreferencesUtil.getInstance(activity).putSP(FONT_NAME_SP_KEY, s1);
        }

    }

    /**
     * Prints the file at mFilePath as-is. The adapter owns that file and deletes it once printing
     * finishes.
     */
    private class MyPrintPdfAdapter extends PrintDocumentAdapter {
        private String mFilePath = null;
        private Dialog loadingDialog = null;
        public MyPrintPdfAdapter(String filePath, Dialog loadingDialog) {
            mFilePath = filePath;
            this.loadingDialog = loadingDialog;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // The file is removed in onFinish whether the job was written, cancelled or failed, so
            // it is used for one print job only.
            File tempFile = new File(mFilePath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes,
                             PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal,
                             LayoutResultCallback callback,
                             Bundle metadata) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            File toPrintFile = new File(mFilePath);
            // A missing file fails layout with the page-zero message, and no write is requested.
            if (!toPrintFile.exists()) {
                callback.onLayoutFailed(activity.getResources().getString(R.string.yozo_ui_wp_file_page_zero));
                return;
            }
            // The page count is left unknown. Passing true for the changed flag makes the print
            // system ask for a fresh write after each layout.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder("name")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            InputStream input = null;
            OutputStream output = null;
            try {
                input = new FileInputStream(mFilePath);
                output = new FileOutputStream(destination.getFileDescriptor());
                byte[] buf = new byte[1024];
                int bytesRead;
                // read returns -1 at end of file, which ends the copy. The whole file is copied
                // whatever pages were requested.
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
                // Reports all pages because the file was copied in full, not cut to the requested
                // ranges.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (FileNotFoundException ee) {
                ee.printStackTrace();
            } catch (Exception ee) {
                ee.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing one does not leave
                // the other open.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
