/*
 * Shows an abstract bottom sheet that lists apps to share to, with subclasses supplying what
 * share(AppInfo) does. The constructor inflates the layout, stretches it to the screen's pixel
 * width, anchors it at the bottom with a slide animation and then calls initView. initView fills a
 * ListView from FileShareListUtil and passes the tapped row's AppInfo to share. The cancel text
 * and the back icon both dismiss; a share tap does not dismiss the sheet.
 */
package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.io.model.AppInfo;
import com.syrotro.office.ui.phone.R;
import com.syrotro.share.FileShareListUtil;

import emo.main.YozoApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectShareTypeDialog extends Dialog {

    public SelectShareTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.yozo_ui_phone_share_dialog, null);
        setContentView(mContentView);
        // Reads the params after setContentView, when the content view has them, and widens the
        // view to the full display width in pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        mContentView.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.yozo_ui_BottomDialog_Animation);

        initView();
    }

    public abstract void share(AppInfo appInfo);

    private List<AppInfo> getShareAppList() {
        List<AppInfo> appInfoList = new ArrayList<>();
        // Both flags are passed as false; the list returned replaces the empty one created above.
        appInfoList = FileShareListUtil.getShareAppList(getContext(),false,false);
        return appInfoList;
    }

    private void initView() {
        ListView shareListView = (ListView) findViewById(R.id.lv_sharelist);
        TextView share_cancel = (TextView)findViewById(R.id.yozo_ui_id_share_cancel);
        // The cancel text takes the application's current file-type colour.
        share_cancel.setTextColor(getContext().getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectShareTypeDialog.this.dismiss();
            }
        });

        ImageView iconShareIM = (ImageView) findViewById(R.id.icon_back_im);
        iconShareIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectShareTypeDialog.this.dismiss();
            }
        });

        List<AppInfo> appInfos = getShareAppList();
        shareListView.setAdapter(new ShareFileAdapter(appInfos));

        shareListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so the row tapped and the
                // AppInfo passed to share always match.
                share(appInfos.get(position));
            }
        });

    }


    /**
     * getItem returns null and getItemId returns 0, so rows are driven only by getCount and
     * getView.
     */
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
            // Inflates a new row on every call and ignores convertView, so no row views are
            // recycled.
            convertView = View.inflate(getContext(), R.layout.yozo_ui_phone_share_item, null);
            ImageView appIco = (ImageView) convertView.findViewById(R.id.iv_share_item_icon);
            TextView appName = (TextView) convertView.findViewById(R.id.tv_share_item_name);
            appIco.setImageDrawable(appInfos.get(position).getAppIcon());
            appName.setText(appInfos.get(position).getAppName());
            return convertView;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
