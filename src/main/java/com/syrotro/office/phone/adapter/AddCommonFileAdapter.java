/*
 * Lists only the folder entries of a FileModel list so the user can pick folders, dimming and
 * locking any folder whose display path already matches, ignoring case, a path in the
 * CommonFolderInfo list given to the constructor. setData, called directly or through
 * registerLiveData, drops non-folders, builds a per-position Boolean map and clears the selection,
 * then rebinds every row. Tapping a row's check area flips that position's entry in the map and
 * mirrors it into selectedSet through setSelected, while tapping the row body is handed to the
 * OnItemClickListener. getSelectedFile and getSelectedFileModel read selectedSet back in list
 * order.
 */
package com.syrotro.office.phone.adapter;

import android.content.Context;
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.phone.R;
import com.syrotro.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AddCommonFileAdapter extends RecyclerView.Adapter<AddCommonFileAdapter.MyViewHolder> {


    private Context mContext;
    private List<FileModel> mList;
    private HashSet<FileModel> selectedSet;//放置选择的对象
    private List<CommonFolderInfo> mCommonFolderList;//放置之前添加的数据

    /**
     * The list starts empty, so getItemCount is zero until setData runs; the CommonFolderList
     * reference is kept as given and scanned on every bind by hasAdded.
     */
    public AddCommonFileAdapter(List<CommonFolderInfo> CommonFolderList, Context context) {
        mList = new ArrayList<>();
        mContext = context;
        selectedSet = new HashSet<>();
        selectedSet.clear();
        mCommonFolderList = CommonFolderList;
    }

    private void cleanAllSelected() {
        selectedSet.clear();
    }

    /**
     * Row click handlers are attached in onBindViewHolder only while this is non-null, so it has
     * to be set before rows are bound.
     */
    private OnItemClickListener mOnItemClickListener;

    public static interface OnItemClickListener {
        void onItemClick(FileModel model, int position);

        void onItemCheckedClick(FileModel model, View view);

        void onItemMoreClick(FileModel model, View view, int postion);

        void onLongClick(FileModel model, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onSimpleClickListener) {

        mOnItemClickListener = onSimpleClickListener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        ViewGroup mFileItemView;
        TextView mTitleTV;
        TextView mTimeTV;
        RelativeLayout mFileItemInfo;
        ImageView mCheckBox;
        RelativeLayout mFileCheck;

        RelativeLayout mFolderLayout;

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

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //找控件
        View mView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_file_item_add_common_file, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // After setData the list holds only folders, so the icon is only ever set inside the
        // folder branch below.
        final FileModel fileModel = mList.get(position);
        String name = fileModel.getName();
        if (fileModel.isFolder()) {
            // The "go up one level" entry is recognised only by its name matching the localized
            // string, not by any flag on the model.
            if (name.equals(mContext.getResources().getString(R.string.yozo_ui_local_file_back_folder))) {//返回上一级文件目录
                holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yozo_ui_local_file_back_folder));//返回的文件夹
            } else {
                holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_home_adapter_file_folder));//普通文件夹
            }
        }

        holder.mTitleTV.setText(fileModel.getName());
        // The line count is known only after layout, so it is read just before drawing; the
        // listener removes itself so it runs once per bind, hides the info row when the title
        // wraps (lineCount 2 gives 1 > 0, so GONE) and returns false to cancel this draw pass so
        // the next one uses the new visibility.
        holder.mTitleTV.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.mTitleTV.getViewTreeObserver().removeOnPreDrawListener(this);
                //判断是否有多行
                int lineCount = holder.mTitleTV.getLineCount();
                if ((lineCount - 1) > 0) {
                    //有多行
                    holder.mFileItemInfo.setVisibility(View.GONE);
                } else {
                    //只有一行
                    holder.mFileItemInfo.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        if (fileModel.getTime() != null) {
            holder.mTimeTV.setVisibility(View.VISIBLE);
            // The time is kept as a numeric string; Long.valueOf throws NumberFormatException if
            // it is not one.
            holder.mTimeTV.setText(TimeUtil.stampToDate1(Long.valueOf(fileModel.getTime()), UiUtil.isChineseVersion()));
        } else {
            holder.mTimeTV.setVisibility(View.GONE);
        }

        // Passing false only restores the checkbox from the stored map value; it does not change
        // the map or selectedSet.
        showChecked(holder, position, false);

        // This runs after showChecked, so for a folder already in the common list it overrides the
        // restored state: the row is disabled, drawn at half opacity and its checkbox forced to
        // selected; the else branch leaves the checkbox as showChecked set it.
        boolean contain = hasAdded(fileModel);
        if (contain) {
            holder.mFolderLayout.setEnabled(false);
            holder.mFileCheck.setEnabled(false);
            holder.mFileItemView.setAlpha(0.5f);
            holder.mCheckBox.setSelected(true);
        } else {
            holder.mFolderLayout.setEnabled(true);
            holder.mFileCheck.setEnabled(true);
            holder.mFileItemView.setAlpha(1.0f);
        }


        if (mOnItemClickListener != null) {
            holder.mFileCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time with getLayoutPosition rather than taken
                    // from the bind, so it matches the row's current place.
                    showChecked(holder, holder.getLayoutPosition(), true);
                }
            });
            //条目被点击
            holder.mFolderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(fileModel, position);
                }
            });
        }


    }

    /**
     * 判断该文件夹是否重复添加
     */
    private boolean hasAdded(FileModel fileModel) {
        // Linear scan on every bind, comparing lower-cased paths, so "/Docs" and "/docs" count as
        // the same folder.
        for (CommonFolderInfo info : mCommonFolderList
        ) {
            String path = info.getPath().toLowerCase();
            String comparePath = fileModel.getDisplayPath().toLowerCase();
            if (path.equals(comparePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys are decimal strings of folder positions, built in setData.
     */
    private Map<String, Object> map; //记录每个位置的选择状态，初始化的map值为false

    /**
     * @param position 当前的位置
     * @param isclick  是否点击
     */
    private void showChecked(MyViewHolder holder, final int position, final boolean isclick) {

        // Any exception, for example a position with no key (the null Boolean fails when unboxed)
        // or a map not yet built by setData, is caught and printed, leaving the checkbox
        // unchanged.
        try {
            if (map.size() > 0) {
                //取出该位置的选择状态
                Boolean isSelected = (Boolean) map.get(position + "");
                if (isclick) {
                    // Example: stored false, a tap makes it true, which is then written back to
                    // the map and passed to setSelected to add the model.
                    isSelected = !isSelected;//点击状态取反
                }
                //设置选择的状态
                holder.mCheckBox.setSelected(isSelected);

                if (isclick) {
                    //将选择的状态存到map里面
                    map.put(position + "", isSelected);
                    setSelected(position, isSelected);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void registerLiveData(MutableLiveData<List<FileModel>> data, LifecycleOwner owner) {
        data.observe(owner, new Observer<List<FileModel>>() {
            @Override
            public void onChanged(List<FileModel> fileModels) {
                setData(fileModels);
            }
        });
    }

    public void setData(List<FileModel> list) {
        List<FileModel> copyList = new ArrayList<>(list);
        // mList becomes the caller's own list and non-folders are removed from it, while the loop
        // walks a copy so removing does not break the iteration. index counts only folders, so key
        // n matches position n after filtering: [file, folderA, folderB] becomes [folderA,
        // folderB] with keys "0" and "1" set to false.
        mList = list;
        map = new HashMap<>(copyList.size());
        int index = 0;
        for (FileModel f : copyList) {
            if (!f.isFolder()) {
                mList.remove(f);
            } else {
                map.put(index + "", false);
                index++;
            }
        }
        selectedSet.clear();
        cleanAllSelected();
        notifyDataSetChanged();
    }


    public List<FileModel> getData() {
        return mList;
    }


    /**
     * Files come out in list order, not in the order they were picked, each built from the model's
     * display path; with nothing selected the array is empty.
     */
    public File[] getSelectedFile() {
        if (mList != null) {
            List<FileModel> selectList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (selectedSet.contains(mList.get(i))) {
                    selectList.add(mList.get(i));
                }
            }
            File[] fileList = new File[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                fileList[i] = new File(selectList.get(i).getDisplayPath());
            }
            return fileList;
        }
        return null;
    }

    public ArrayList<FileModel> getSelectedFileModel() {
        if (mList != null) {
            ArrayList<FileModel> selectList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (selectedSet.contains(mList.get(i))) {
                    selectList.add(mList.get(i));
                }
            }
            return selectList;
        }
        return null;
    }

    public boolean isSelected(int position) {
        return selectedSet.contains(mList.get(position));
    }

    /**
     * Example with 3 rows: if all 3 are already in the set, setSelected(0, true) returns without
     * change, while setSelected(0, false) falls through to the removal.
     */
    public void setSelected(int position, boolean isSelected) {
        FileModel fileModel = mList.get(position);
        if (selectedSet.size() == mList.size()) {//全部被选中时，只做删除动作
            if (isSelected) {
                return;
            }
        } else {//没有被全部选中
            if (isSelected) {
                selectedSet.add(fileModel);
                return;
            }
        }
        selectedSet.remove(fileModel);
    }

}
