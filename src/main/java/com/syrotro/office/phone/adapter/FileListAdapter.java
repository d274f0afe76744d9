/*
 * Shows FileModel entries wrapped as FileListAdapterItem rows and handles opening, the per-row
 * "more" menu and multi-selection. Behaviour is set through chained mode methods, such as cloud,
 * search, recycle bin or save-path picking, which must be called before rows are created and
 * bound. registerLiveData feeds each emitted list into setList, which rebuilds the rows and clears
 * the selection, and also installs a proxy so later onAdd, onChanged and onDelete calls edit the
 * LiveData list and re-emit it rather than touching the rows directly. Selected models are kept in
 * selectedSet, which every bind reads to draw the check state.
 */
package com.syrotro.office.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.FileListAdapterItem;
import com.syrotro.office.phone.Interface.FileItemCallBack;
import com.syrotro.office.phone.Interface.OnItemClickListener;
import com.syrotro.office.phone.R;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.MyViewHolder> {

    private Context mContext;
    private List<FileListAdapterItem> mList;
    private OnItemClickListener mOnItemClickListener;
    private boolean recycleBinList = false;
    private boolean isCheckState = false;
    private boolean convertSelectListMode = false;
    private boolean noWorkFolderMode = false;
    private boolean localFolderMode = false;// 本地文件模式

    public FileListAdapter(@NonNull Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root path helper is initialised on every holder creation with the current cloud
        // flag, so cloudMode() has to be called before the first row is created.
        rootPath.init(cloudMode);
        View inflate;
        inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_yozo_ui_file_item_file, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final FileListAdapterItem data = mList.get(position);
        final boolean isCloud = data.isCloud();

        holder.mFromTV.setText(rootPath.getResourceFromPath(data));

        if (!data.isFolder() || !isCloud) {
            holder.mSizeTV.setVisibility(View.VISIBLE);
        } else {
            holder.mSizeTV.setVisibility(View.GONE);
        }

        holder.mImageView.setImageDrawable(data.getImgTypeDrawable());

        if (isSelectPathState && !data.isFolder()) {
            // 0.382 + 0.236 gives 0.618; while a save path is being picked, files are shown at
            // that opacity and disabled so that only folders can be chosen.
            holder.itemView.setAlpha(0.382f + 0.236f);
            holder.mFileItemView.setEnabled(false);
        } else {
            holder.itemView.setAlpha(1);
            holder.mFileItemView.setEnabled(true);
        }

        holder.mTitleTv.setText(data.getName());
        if (data.isStar()) {
            holder.mStarIv.setVisibility(View.VISIBLE);
        } else {
            holder.mStarIv.setVisibility(View.GONE);
        }
        if (data.tvTimeContent != null) {
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(data.tvTimeContent);
        } else {
            holder.mTimeTv.setVisibility(View.GONE);
        }

        if (data.getSize() != null) {
            holder.mSizeTV.setText(data.tvSizeContent);
        }

        holder.mSizeTV.setVisibility(View.GONE);
        //是否显示更多的点

        if (data.isBack() || data.isRoaming()) {
            holder.mFileMore.setVisibility(View.GONE);
        } else {
            holder.mFileMore.setVisibility(View.VISIBLE);
        }

        if (isCheckState) {
            //选择模式需要处理
            if (data.isBack() || data.isRoaming() || (convertSelectListMode && data.isFolder()) || localFolderMode && data.isFolder()) {
                holder.mFileCheck.setVisibility(View.GONE);
            } else {
                holder.mFileCheck.setVisibility(View.VISIBLE);
            }

            holder.mFileMore.setVisibility(View.GONE);


            // selectedSet is a List of FileModel, so membership is decided by equals on the model,
            // not by row position.
            if (selectedSet.contains(data.fileModel)) {
                holder.mCheckBox.setBackgroundResource(R.drawable.yozo_ui_file_list_item_check_checked_forfile);
            } else {
                holder.mCheckBox.setBackgroundResource(R.drawable.yozo_ui_file_list_item_check_unchecked_forfile);
            }
        } else {           //非选择模式，没有点击选择的那个选择框
            holder.mFileCheck.setVisibility(View.GONE);
            if (data.isCloud() && (data.isBack() || data.isRoaming())) {
                holder.mFileMore.setVisibility(View.GONE);
            } else {
                holder.mFileMore.setVisibility(View.VISIBLE);
            }

        }

        // The save-path, search and no-work-folder checks below run last, so they hide the "more"
        // button whatever the branches above decided.
        if (isSelectPathState) {
            holder.mFileMore.setVisibility(View.GONE);
        }

        if (searchMode) {
            holder.mFileMore.setVisibility(View.GONE);
        }

        if (data.isFolder()) {
            if (noWorkFolderMode) {
                holder.mFileMore.setVisibility(View.GONE);
            }
            holder.mFileItemInfo.setVisibility(View.GONE);
        } else {
            holder.mFileItemInfo.setVisibility(View.VISIBLE);
        }

        if (mOnItemClickListener != null) {
            // Both pos and the callback's position are fixed when the row is bound; if rows shift
            // before a click without a rebind, they refer to the old place.
            final int pos = holder.getLayoutPosition();
            if (recycleBinList) {
                // In recycle-bin mode the info area opens the row and folders only show a message,
                // and the check area toggles selection; the row and "more" handlers below are not
                // attached.
                holder.mFileinfo.setOnClickListener(v -> {
                    if (data.isFolder()) {
                        ToastUtil.showShort(R.string.yozo_ui_recycle_can_not_open);
                    } else {
                        mOnItemClickListener.onItemClick(data.fileModel, pos);
                    }
                });

                holder.mFileCheck.setOnClickListener(v -> {
                    toggleSelect(data.fileModel);
                });
            } else {
                holder.mFileItemView.setOnClickListener(v -> {

                    // In check state a tap selects instead of opening, except that local folders
                    // are ignored with a warning, back and roaming entries do nothing, and folders
                    // in convert-select mode fall through to open.
                    if (isCheckState) {
                        //选择模式需要处理
                        if (localFolderMode && data.isFolder()) {
                            Loger.w("本地文件不支持多选");
                            return;
                        } else if (convertSelectListMode && data.isFolder()) {
                            //文件夹直接打开

                        } else if (data.isBack() || data.isRoaming()) {
                            return;
                        } else {
                            toggleSelect(data.fileModel);
                            return;
                        }
                    }
                    mOnItemClickListener.onItemClick(data.fileModel, pos);
                });

                holder.mFileMore.setOnClickListener(v -> {
                    mOnItemClickListener.onItemMoreClick(data.fileModel, holder.mFileMore, pos, new FileItemCallBack() {
                        @Override
                        public void onItemChanged(FileModel fileModel) {

                            // With removeWhenUnStar, an unstarred result is removed at the bound
                            // position; otherwise the entry is replaced in place.
                            if (removeWhenUnStar) {
                                if (fileModel.isIsstar()) {
                                    onChanged(position, fileModel);
                                } else {
                                    onDelete(position);
                                }
                            } else {
                                onChanged(position, fileModel);
                            }
                        }

                        @Override
                        public void onItemDelete(FileModel fileModel) {
                            // Deletion uses the bound position, which goes through the proxy to
                            // the LiveData list when one is registered.
                            onDelete(position);
                        }
                    });
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Each call, including every LiveData emission caused by the proxy, clears the selection and
     * rebuilds the row wrappers one per model, keeping indexes equal to those in the source list.
     */
    private void setList(@NonNull List<FileModel> list) {
        selectedSet.clear();
        mList.clear();
        for (FileModel fileModel : list) {
            mList.add(FileListAdapterItem.create(fileModel, mContext));
        }
        notifyDataSetChanged();
    }

    private void setList2(List<FileModel> list, @NonNull FileListAdapter.ScrollResumeCallback scrollResumeCallback) {
        selectedSet.clear();
        mList.clear();
        for (FileModel fileModel : list) {
            mList.add(FileListAdapterItem.create(fileModel, mContext));
        }
        notifyDataSetChanged();
        // The scroll callback runs only after notifyDataSetChanged, so the caller can restore its
        // scroll position on the rebuilt rows.
        scrollResumeCallback.onScrollResume();
    }

    /**
     * A List used as a set: toggleSelect checks contains before adding, so it holds no duplicates,
     * and lookups are linear.
     */
    private List<FileModel> selectedSet = new ArrayList<>();

    /**
     * Any toggle rebinds every row so all checkboxes are redrawn from the set.
     */
    private void toggleSelect(FileModel fileModel) {
        if (selectedSet.contains(fileModel)) {
            selectedSet.remove(fileModel);
        } else {
            selectedSet.add(fileModel);
        }
        notifyDataSetChanged();
    }

    public void cancelAllSelect() {
        selectedSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Roaming entries, and local folders while local-folder mode is on, are skipped; everything
     * else is selected.
     */
    public void performAllSelect() {
        selectedSet.clear();
        for (FileListAdapterItem data : mList) {
            if (data.isRoaming()) {
                continue;
            }
            if (data.isFolder() && !data.isCloud() && localFolderMode) {
                continue;
            }
            selectedSet.add(data.getModel());
        }
        notifyDataSetChanged();
    }

    public void toCheckState() {
        isCheckState = true;
        selectedSet.clear();
        notifyDataSetChanged();
    }

    public void outCheckState() {
        isCheckState = false;
        selectedSet.clear();
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list, so later toggles and list reloads change what the caller
     * holds.
     */
    public List<FileModel> getSelected() {
        return selectedSet;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Nullable
    private DataProxyCallback proxyCallback = null;

    /**
     * Each operation takes the current LiveData list, edits it in place and calls setValue, so
     * observers, including setList, receive it again. onDelete skips an index past the end but
     * still re-posts the list.
     */
    private void initProxyCallback(MutableLiveData<List<FileModel>> data) {
        proxyCallback = new DataProxyCallback() {
            @Override
            public void onAdd(int index, FileModel item) {
                List<FileModel> fileModelList = data.getValue();
                if (fileModelList != null) {
                    fileModelList.add(index, item);
                }
                data.setValue(fileModelList);
            }

            @Override
            public void onChanged(int index, FileModel item) {
                List<FileModel> fileModelList = data.getValue();
                if (fileModelList != null) {
                    fileModelList.set(index, item);
                }
                data.setValue(fileModelList);
            }

            @Override
            public void onDelete(int index) {
                List<FileModel> fileModelList = data.getValue();
                if (fileModelList != null && fileModelList.size() > index) {
                    fileModelList.remove(index);
                }
                data.setValue(fileModelList);
            }
        };
    }

    /**
     * Without a proxy the row is inserted directly; notifyDataSetChanged after notifyItemInserted
     * rebinds all rows so positions captured at bind time are refreshed.
     */
    final void onAdd(int index, FileModel item) {
        if (proxyCallback != null) {
            proxyCallback.onAdd(index, item);
        } else {
            mList.add(index, FileListAdapterItem.create(item, mContext));
            notifyItemInserted(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Without a proxy the row wrapper is rebuilt from the new model and only that position is
     * rebound.
     */
    final void onChanged(int index, FileModel item) {
        if (proxyCallback != null) {
            proxyCallback.onChanged(index, item);
        } else {
            mList.set(index, FileListAdapterItem.create(item, mContext));
            notifyItemChanged(index);
        }
    }

    final void onDelete(int index) {
        if (proxyCallback != null) {
            proxyCallback.onDelete(index);
        } else {
            mList.remove(index);
            notifyItemRemoved(index);
            notifyDataSetChanged();
        }
    }


    private boolean cloudMode = false;
    private boolean isSelectPathState = false;
    private boolean searchMode = false;

    /**
     * The mode methods return this so they can be chained after the constructor; this one must
     * come before holders are created because onCreateViewHolder reads it.
     */
    public FileListAdapter cloudMode() {
        cloudMode = true;
        return this;
    }

    public FileListAdapter localFolderMode() {
        localFolderMode = true;
        return this;
    }

    private FileListAdapterItem.RootPath rootPath = new FileListAdapterItem.RootPath();

    public FileListAdapter searchMode() {
        searchMode = true;
        return this;
    }

    /**
     * Also turns check state on, so rows show checkboxes from the first bind.
     */
    public FileListAdapter convertSelectListMode() {
        isCheckState = true;
        convertSelectListMode = true;
        return this;
    }

    /**
     * Unlike the other mode setters this returns nothing and cannot be chained.
     */
    public void initNoWorkFolderMode() {
        noWorkFolderMode = true;
    }

    /**
     * Picking a save path dims files, disables them and hides the "more" button, leaving folders
     * to open.
     */
    public FileListAdapter convertSelectSavePathListMode() {
        isSelectPathState = true;
        return this;
    }

    /**
     * Returns the adapter unchanged; no flag is set.
     */
    public FileListAdapter convertHistoryListMode() {
        return this;
    }

    /**
     * Turns check state on and switches rows to the recycle-bin click handling in
     * onBindViewHolder.
     */
    public FileListAdapter recycleBinMode() {
        isCheckState = true;
        recycleBinList = true;
        return this;
    }

    public FileListAdapter mutiSelectMode() {
        isCheckState = true;
        // A no-op listener is installed because click handlers are only bound while a listener
        // exists; a later setOnItemClickListener call replaces it.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
            }

            @Override
            public void onItemMoreClick(FileModel fileModel, View anchorView, int position, FileItemCallBack callBack) {

            }

            @Override
            public void setEnable(boolean isEnable) {

            }
        });
        return this;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTitleTv;
        TextView mTimeTv;
        ViewGroup mFileItemView;
        RelativeLayout mFileItemInfo;
        RelativeLayout mFileinfo;
        ImageView mStarIv;
        RelativeLayout mFileMore;
        TextView mFromTV;
        TextView mSizeTV;

        ImageView mCheckBox;
        RelativeLayout mFileCheck;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.img_type);
            mTitleTv = itemView.findViewById(R.id.tv_title);
            mTimeTv = itemView.findViewById(R.id.tv_time);
            mFileItemView = itemView.findViewById(R.id.file_item);
            mFileItemInfo = itemView.findViewById(R.id.rl_item_file_info);
            mFileinfo = itemView.findViewById(R.id.file_info);
            mStarIv = itemView.findViewById(R.id.iv_star);
            mFileMore = itemView.findViewById(R.id.lay_more);
            mFromTV = itemView.findViewById(R.id.tv_from);
            mSizeTV = itemView.findViewById(R.id.tv_size);

            mCheckBox = itemView.findViewById(R.id.yozo_ui_file_list_item_check);
            mFileCheck = itemView.findViewById(R.id.lay_check);

        }
    }

    /**
     * The observer is attached before the proxy is created; from then on onAdd, onChanged and
     * onDelete go through the LiveData list instead of the rows.
     */
    public void registerLiveData(MutableLiveData<List<FileModel>> data, LifecycleOwner owner) {
        data.observe(owner, fileModels -> setList(fileModels));
        initProxyCallback(data);
    }

    public void registerLiveData2(MutableLiveData<List<FileModel>> data, LifecycleOwner owner, @NonNull ScrollResumeCallback callback) {
        data.observe(owner, fileModels -> setList2(fileModels, callback));
        initProxyCallback(data);
    }

    public void clearList() {
        setList(new ArrayList<>());
    }

    public void setOnItemClickListener(OnItemClickListener onSimpleClickListener) {
        mOnItemClickListener = onSimpleClickListener;
    }

    /**
     * No-op implementation, so callers can extend it and override only the callbacks they need.
     */
    public static class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(FileModel fileModel, int position) {

        }

        @Override
        public void onItemMoreClick(FileModel fileModel, @NonNull View anchorView, int position, FileItemCallBack callBack) {

        }

        @Override
        public void setEnable(boolean isEnable) {

        }
    }

    /**
     * Implemented only in initProxyCallback, where each method edits the observed list by index
     * and re-posts it.
     */
    interface DataProxyCallback {
        void onAdd(int index, FileModel item);

        void onChanged(int index, FileModel item);

        void onDelete(int index);
    }

    public interface ScrollResumeCallback {
        void onScrollResume();
    }

    /**
     * When set, a row whose "more" action leaves it unstarred is deleted instead of updated, which
     * suits a list of starred files.
     */
    boolean removeWhenUnStar = false;

    public FileListAdapter removeWhenUnStar() {
        removeWhenUnStar = true;
        return this;
    }

}
