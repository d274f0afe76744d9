/*
 * RecyclerView adapter that lists folders so the user can pick new common folders. setData strips
 * non-folders from the list and resets a per-position boolean map and the selected set.
 * onBindViewHolder draws each row, dims and disables folders whose path already matches a common
 * folder, and wires the check area to showChecked and the row to the listener. showChecked keeps
 * the map and selectedSet in step through setSelected. getSelectedFile and getSelectedFileModel
 * read the selection back in list order, and registerLiveData feeds LiveData updates into setData.
 */
package com.syrotro.office.desk.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AddCommonFileAdapter extends RecyclerView.Adapter<AddCommonFileAdapter.MyViewHolder> {
    private List<FileModel> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Existing common folders. hasAdded compares every bound row's display path against this list.
     */
    private List<CommonFolderInfo> mCommonFolderList;

    /**
     * 用于保存勾选情况
     */
    private Map<String, Object> map;
    private HashSet<FileModel> selectedSet = new HashSet<>();

    public AddCommonFileAdapter(List<CommonFolderInfo> commonFolderList, Context context) {
        mContext = context;
        selectedSet.clear();
        mCommonFolderList = commonFolderList;
    }

    public interface OnItemClickListener {
        void onItemClick(FileModel fileModel, int position);

        void onItemCheckedClick(FileModel fileModel, View view);

        void onItemMoreClick(FileModel fileModel, View view, int position);

        void onLongClick(FileModel fileModel, int position);
    }

    /**
     * 清空已选择列表
     */
    private void cleanAllSelected() {
        selectedSet.clear();
    }

    /**
     * 判断该文件夹是否已添加为常用文件夹
     */
    private boolean hasAdded(FileModel fileModel) {
        // Paths are compared after lower-casing both sides, so "/Docs" matches "/docs".
        String path = fileModel.getDisplayPath();
        for (CommonFolderInfo info : mCommonFolderList) {
            if (info.getPath().toLowerCase().equals(path.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 显示勾选样式
     */
    private void showChecked(MyViewHolder holder, int index, boolean checked) {
        try {
            // An empty map draws nothing. An exception, such as the one from a missing key or from
            // a call before setData, is only printed.
            if (map.size() > 0) {
                boolean isChecked = (boolean) map.get(index + "");
                // The parameter named checked means "toggle", not "checked state": when it is true
                // the stored value is flipped, saved and mirrored into selectedSet, and when it is
                // false the stored state is only drawn.
                if (checked) {
                    isChecked = !isChecked;
                }
                holder.mCheckBox.setSelected(isChecked);
                if (checked) {
                    map.put(index + "", isChecked);
                    setSelected(index, isChecked);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleTV, mTimeTV;
        ImageView mImageView,mCheckBox;
        RelativeLayout mFileCheck,mFileItemInfo,mFolderLayout;
        ViewGroup mFileItemView;

        MyViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.img_type);
            mTitleTV = itemView.findViewById(R.id.tv_title);
            mTimeTV = itemView.findViewById(R.id.tv_time);
            mFileItemView = itemView.findViewById(R.id.file_item);
            mFileItemInfo = itemView.findViewById(R.id.rl_item_file_info);
            mCheckBox = itemView.findViewById(R.id.yozo_ui_file_list_item_check);
            mFileCheck = itemView.findViewById(R.id.lay_check);
            mFolderLayout = itemView.findViewById(R.id.rl_folder);
        }
    }

    /**
     * The passed list itself is kept and filtered in place, so the caller's list also loses its
     * non-folder entries.
     */
    public void setData(List<FileModel> list) {
        this.mList = list;
        List<FileModel> list2 = new ArrayList<>(mList);
        map = new HashMap<>(list2.size());
        // index counts only the folders that are kept, so map keys match positions in the filtered
        // list. For example, [folderA, fileB, folderC] becomes [folderA, folderC] with keys "0"
        // and "1".
        int index = 0;
        for (FileModel fileModel : list2) {
            if (!fileModel.isFolder()) { //只显示文件夹
                mList.remove(fileModel);
            } else {
                map.put(index + "", false);
                index++;
            }
        }

        // A new list drops all previous selections.
        selectedSet.clear();
        cleanAllSelected();
        notifyDataSetChanged();
    }

    public File[] getSelectedFile() {
        if (mList != null) {
            ArrayList<FileModel> selectedArrayList = new ArrayList<>();
            // Walks mList rather than the set, so the result follows list order, not the order of
            // selection.
            for (int i = 0; i < mList.size(); i++) {
                if (selectedSet.contains(mList.get(i))) {
                    selectedArrayList.add(mList.get(i));
                }
            }
            File[] selectedFile = new File[selectedArrayList.size()];
            for (int i = 0; i < selectedArrayList.size(); i++) {
                // Each File is built from the model's display path; nothing here checks that the
                // path exists.
                selectedFile[i] = new File(selectedArrayList.get(i).getDisplayPath());
            }
            return selectedFile;

        } else {
            return null;
        }
    }

    public ArrayList<FileModel> getSelectedFileModel() {
        if (mList != null) {
            ArrayList<FileModel> selectedArrayList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (selectedSet.contains(mList.get(i))) {
                    selectedArrayList.add(mList.get(i));
                }
            }
            return selectedArrayList;
        } else {
            return null;
        }
    }

    public boolean isSelected(int position) {
        return selectedSet.contains(mList.get(position));
    }

    public void setSelected(int position, boolean checked) {
        FileModel info = mList.get(position);
        // When every item is already selected, a check request does nothing and an uncheck removes
        // the item. Otherwise a check adds the item and an uncheck removes it.
        if (selectedSet.size() == mList.size()) {
            if (checked) {
                return;
            }
        } else {
            if (checked) {
                selectedSet.add(info);
                return;
            }
        }
        selectedSet.remove(info);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.desk_layout_file_item_add_common_file, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final FileModel fileModel = mList.get(position);
        String fileName = fileModel.getName();

        if (fileModel.isFolder()) {
            if (fileName.equals(mContext.getResources().getString(R.string.yozo_ui_local_file_back_folder))) {
                holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yozo_ui_local_file_back_folder));
            } else {
                holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_home_adapter_file_folder));
            }
        }

        holder.mTitleTV.setText(fileModel.getName());
        // Line count is known only after layout, so it is read in a one-shot pre-draw listener
        // that removes itself on first run.
        holder.mTitleTV.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.mTitleTV.getViewTreeObserver().removeOnPreDrawListener(this);
                int LineCount = holder.mTitleTV.getLineCount() - 1;
                /**
                 * //防止字过长时布局变形
                 */
                if (LineCount > 0) {
                    holder.mFileItemInfo.setVisibility(View.GONE);
                } else {
                    holder.mFileItemInfo.setVisibility(View.VISIBLE);
                }
                // Returning false cancels this draw pass, so the next frame is drawn with the
                // updated visibility.
                return false;
            }
        });
        if (fileModel.getTime() != null) {
            holder.mTimeTV.setVisibility(View.VISIBLE);
            // The time string is parsed as a long timestamp and formatted according to whether the
            // UI is Chinese.
            holder.mTimeTV.setText(TimeUtil.stampToDate1(Long.valueOf(fileModel.getTime()),UiUtil.isChineseVersion()));
        } else {
            holder.mTimeTV.setVisibility(View.GONE);
        }

        //checked
        showChecked(holder, position, false);

        //有添加过的则不可选
        if (hasAdded(fileModel)) {
            holder.mFolderLayout.setEnabled(false);
            holder.mFileCheck.setEnabled(false);
            holder.mFileItemView.setAlpha(0.5F);
            holder.mCheckBox.setSelected(true);
        } else {
            // Recycled holders may come from a disabled row, so enabled state and alpha are
            // restored here.
            holder.mFolderLayout.setEnabled(true);
            holder.mFileCheck.setEnabled(true);
            holder.mFileItemView.setAlpha(1F);
        }

        // Click handlers are attached only when a listener is already set at bind time. Setting
        // the listener later leaves rows that are already bound without check or navigation
        // clicks.
        if (mOnItemClickListener != null) {
            //checked click
            holder.mFileCheck.setOnClickListener(v -> showChecked(holder,holder.getLayoutPosition(),true));
            //item click ：目录跳转
            holder.mFolderLayout.setOnClickListener(view -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(fileModel, pos);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public List<FileModel> getData() {
        return mList;
    }

    public void registerLiveData(MutableLiveData<List<FileModel>> data, LifecycleOwner activity) {
        // Each value emitted while the owner is active replaces the list through setData, which
        // also clears the selection.
        data.observe(activity, fileModels -> setData(fileModels));
    }
}
