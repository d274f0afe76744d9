/*
 * Abstract dialog listing the apps that FileShareListUtil reports as share targets, each row
 * showing the app's icon and name. The constructor loads the layout and the list, so a subclass
 * only supplies share, which receives the tapped AppInfo. The cancel text dismisses the dialog.
 * show fixes the window at 300 by 500 dp.
 */
package com.syrotro.pdfdesk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.io.model.AppInfo;
import com.syrotro.pdfdesk.R;
import com.syrotro.share.FileShareListUtil;

import java.util.List;

public abstract class SelectShareTypeDialog extends Dialog {
    public SelectShareTypeDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.yozo_ui_desk_pdf_share_file_dialog_layout);
        initView();
    }


    /**
     * Called once per dialog from initView. The list it returns is used both for display and for
     * mapping taps back to apps.
     */
    private List<AppInfo> getShareAppList() {

        return FileShareListUtil.getShareAppList(getContext(), false, false);

    }


    private void initView() {
        ListView listView = (ListView) findViewById(R.id.lv_share);
        TextView cancel = (TextView) findViewById(R.id.yozo_ui_id_share_cancel);
        cancel.setOnClickListener(v -> dismiss());
        List<AppInfo> shareAppList = getShareAppList();
        ShareFileAdapter shareFileAdapter = new ShareFileAdapter(shareAppList);
        listView.setAdapter(shareFileAdapter);
        // The tapped position indexes the same list the adapter shows, so the AppInfo always
        // matches the row. The dialog stays open; whether to dismiss is left to share.
        listView.setOnItemClickListener((parent, view, position, id) -> share(shareAppList.get(position)));

    }

    public abstract void share(AppInfo appInfo);


    /**
     * getItem returns null and getItemId returns 0, so the click handler reads apps from its own
     * list, not through the adapter.
     */
    class ShareFileAdapter extends BaseAdapter {
        private List<AppInfo> appInfos;

        ShareFileAdapter(List<AppInfo> appInfos) {
            this.appInfos = appInfos;
        }

        @Override
        public int getCount() {
            return appInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on each call and fills the icon and label from the AppInfo at
            // this position.
            View inflate = View.inflate(getContext(), R.layout.yozo_ui_desk_share_list_item, null);
            ImageView iv = (ImageView) inflate.findViewById(R.id.iv_share_item_icon);
            TextView tv = (TextView) inflate.findViewById(R.id.tv_share_item_name);

            iv.setImageDrawable(appInfos.get(position).getAppIcon());
            tv.setText(appInfos.get(position).getAppName());
            return inflate;
        }
    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The fixed 300 by 500 dp size is converted to pixels with DensityUtil and applied after
        // super.show, replacing the window's default size.
        attributes.width = DensityUtil.dp2px(getContext() , 300.0F);
        attributes.height = DensityUtil.dp2px(getContext() , 500.0F);
        getWindow().setAttributes(attributes);

    }
}
