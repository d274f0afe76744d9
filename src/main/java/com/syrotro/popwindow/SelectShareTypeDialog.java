/*
 * Shows a fixed-size dialog that lists the apps returned by FileShareListUtil, each with its icon
 * and name, along with a cancel button that closes it. Tapping a row passes that app's AppInfo to
 * share(), which each subclass must implement. The dialog itself does not dismiss after a share.
 */
package com.syrotro.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.io.model.AppInfo;
import com.syrotro.office.ui.desk.R;
import com.syrotro.share.FileShareListUtil;

import emo.main.YozoApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectShareTypeDialog extends Dialog {
    public SelectShareTypeDialog(@NonNull Context context) {
        super(context);
        // The content view has to be set before initView, because initView finds its views inside
        // this layout.
        setContentView(R.layout.yozo_ui_desk_share_file_dialog_layout);
        initView();
    }

    private List<AppInfo> getShareAppList() {
        List<AppInfo> appInfos = new ArrayList<>();
        PackageManager packageManager = getContext().getPackageManager();
        return FileShareListUtil.getShareAppList(getContext(), false, false);
    }

    private void initView() {
        ListView listView = findViewById(R.id.lv_share);
        TextView cancelView = (TextView) findViewById(R.id.yozo_ui_id_share_cancel);
        cancelView.setTextColor(getContext().getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Declared final so the anonymous click listener can index into the same list the adapter
        // shows; row positions in both match.
        final List<AppInfo> appInfos = getShareAppList();
        ShareFileAdapter shareFileAdapter = new ShareFileAdapter(appInfos);
        listView.setAdapter(shareFileAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener reads appInfos directly, since the adapter's getItem always returns
                // null.
                AppInfo shareInfo = appInfos.get(position);
                share(shareInfo);
            }
        });

    }

    public abstract void share(AppInfo shareInfo);

    @Override
    public void show() {
        super.show();
        // The window size is written after super.show() as 300 by 500 dp, which DensityUtil
        // converts to pixels for the current screen density.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DensityUtil.dp2px(getContext(), 300);
        params.height = DensityUtil.dp2px(getContext(), 500);
        getWindow().setAttributes(params);

    }

    class ShareFileAdapter extends BaseAdapter {
        private List<AppInfo> appInfos = new ArrayList<>();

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
            // A new row is inflated on every call and convertView is not reused, so each row
            // always reflects the app at its position.
            View view = View.inflate(getContext(), R.layout.yozo_ui_desk_share_list_item, null);
            ImageView ivIcon = view.findViewById(R.id.iv_share_item_icon);
            TextView tvName = view.findViewById(R.id.tv_share_item_name);
            ivIcon.setImageDrawable(appInfos.get(position).getAppIcon());
            tvName.setText(appInfos.get(position).getAppName());
            return view;
        }
    }
}
