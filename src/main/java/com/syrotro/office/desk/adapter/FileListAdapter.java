/*
 * Feeds a RecyclerView with file entries built from FileModel lists, drawing each one as a list
 * row or a grid cell and handling selection, star, share and "more" actions. Callers pick a mode
 * with the chained builder methods and then register a LiveData. Each emitted list is wrapped into
 * FileListAdapterItem objects and replaces the shown data, which also clears the selection. Once a
 * LiveData is registered, add, change and delete requests from item callbacks edit the LiveData's
 * list and re-emit it, so the observer rebuilds every row instead of the adapter editing its own
 * list. Selection lives in selectedSet, and both bind methods read the mode flags to decide which
 * check boxes, action bars and click handlers each row gets.
 */
package com.syrotro.office.desk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiFileItemFileBinding;
import com.syrotro.office.desk.databinding.DeskYozoUiFileItemFileGridBinding;
import com.syrotro.office.home.ui.FileListAdapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses two view types: 1 for list rows and 0 for grid cells, chosen by gridMode for every
 * position.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    /**
     * No-op listener installed by mutiSelectMode. Both bind methods attach row tap handlers only
     * when a listener is present, so this one still lets a tap toggle the selection.
     */
    public static class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(FileModel item, int position) {

        }

        @Override
        public void onItemMoreClick(FileModel item, @NonNull View view, int position, FileItemCallBack itemListener) {

        }

        @Override
        public void onStar(FileModel item, FileItemCallBack itemListener) {

        }

        @Override
        public void onShare(FileModel item) {

        }

        @Override
        public void setEnable(boolean enable) {

        }
    }

    /**
     * Called by setList2 right after the new list has been posted with notifyDataSetChanged.
     */
    public interface ScrollResumeCallback {
        void onScrollResume();
    }


    /**
     * Holds exactly one of the two bindings, and the other stays null. Only the bind path that
     * matches the view type may read its field: listBinding when onCreateViewHolder got type 1,
     * gridBinding otherwise.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private DeskYozoUiFileItemFileBinding listBinding;
        private DeskYozoUiFileItemFileGridBinding gridBinding;

        ViewHolder(DeskYozoUiFileItemFileBinding itemBinding) {
            super(itemBinding.getRoot());
            this.listBinding = itemBinding;
        }

        ViewHolder(DeskYozoUiFileItemFileGridBinding itemBinding) {
            super(itemBinding.getRoot());
            this.gridBinding = itemBinding;
        }
    }

    private Context mContext;
    /**
     * The wrapped rows actually shown. Positions passed to onAdd, onChanged and onDelete index
     * this list, or the LiveData list once a proxy is set.
     */
    private List<FileListAdapterItem> mList;
    /**
     * When true, a star change that leaves the item unstarred removes its row instead of updating
     * it.
     */
    boolean removeWhenUnStar = false;

    public FileListAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    private boolean recycleBinList = false;   //回收站列表模式
    /**
     * Shows check boxes and hides action bars. It is turned on by recycleBinMode,
     * convertSelectListMode, mutiSelectMode and toCheckState, and turned off by outCheckState.
     */
    private boolean isCheckState = false;
    private boolean convertSelectListMode = false;
    private boolean localFolderMode = false;
    private boolean searchMode = false;
    private boolean cloudMode = false;
    private boolean isSelectPathState = false;
    /**
     * Fixed when the adapter is built. In this mode the star badge is hidden, and inline star and
     * share buttons are shown and wired instead.
     */
    private boolean miniMode = DeviceInfo.getCurrentDeviceType() == 3;
    private boolean gridMode = false;
    /**
     * A List used as a set. Membership is decided by contains and remove, so FileModel equality
     * decides duplicates. It is cleared whenever a new list is loaded.
     */
    private List<FileModel> selectedSet = new ArrayList<>();
    /**
     * Re-initialised with cloudMode in every onCreateViewHolder call, so cloudMode must be set
     * before the first view is created. Used to build each row's origin text.
     */
    private FileListAdapterItem.RootPath rootPath = new FileListAdapterItem.RootPath();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until registerLiveData or registerLiveData2 is called. While null, onAdd,
     * onChanged and onDelete edit mList directly.
     */
    @Nullable
    private DataProxyCallback proxyCallback = null;

    /**
     * 垃圾回收模式
     */
    public FileListAdapter recycleBinMode() {
        // The recycle bin starts in check state, so check boxes show and action bars hide from the
        // very first bind.
        this.isCheckState = true;
        this.recycleBinList = true;
        return this;
    }

    /**
     * 本地模式
     */
    public FileListAdapter localFolderMode() {
        localFolderMode = true;
        return this;
    }


    /**
     * 远端模式
     */
    public FileListAdapter cloudMode() {
        this.cloudMode = true;
        return this;
    }

    /**
     * 选择列表模式
     */
    public FileListAdapter convertSelectListMode() {
        // Check state with folders exempt: folders get no check box, and a tap on one goes to
        // onItemClick instead of selecting it.
        this.isCheckState = true;
        this.convertSelectListMode = true;
        return this;
    }

    /**
     * 历史列表模式，不改变任何状态
     */
    public FileListAdapter convertHistoryListMode() {
        return this;
    }

    /**
     * 选择保存路径模式
     */
    public FileListAdapter convertSelectSavePathListMode() {
        // Only changes how rows look: non-folder rows are drawn at 0.618 alpha and actions are
        // hidden, while folders stay at full alpha.
        isSelectPathState = true;
        return this;
    }

    /**
     * 搜索模式
     */
    public FileListAdapter searchMode() {
        this.searchMode = true;
        return this;
    }

    /**
     * 多选模式
     */
    public FileListAdapter mutiSelectMode() {
        this.isCheckState = true;
        // Replaces any listener set earlier, so a real listener has to be set after this call to
        // receive clicks.
        setOnItemClickListener(new SimpleOnItemClickListener());
        return this;
    }

    /**
     * 取消星标时从列表中移除
     */
    public FileListAdapter removeWhenUnStar() {
        this.removeWhenUnStar = true;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs on every holder creation and reads cloudMode again each time.
        rootPath.init(cloudMode);
        // viewType comes from getItemViewType. Type 1 inflates the list row, and any other value
        // inflates the grid cell.
        if (viewType == 1) {
            DeskYozoUiFileItemFileBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.desk_yozo_ui_file_item_file, parent, false));
            return new ViewHolder(binding);
        } else {
            DeskYozoUiFileItemFileGridBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.desk_yozo_ui_file_item_file_grid, parent, false));
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Grid holders only have gridBinding, so grid mode must branch off before listBinding is
        // touched.
        if (gridMode) {
            onBindViewHolderGridMode(holder, position);
            return;
        }
        FileListAdapterItem item = mList.get(position);
        boolean isFolder = item.isFolder();
        boolean cloud = item.isCloud();
        String name = item.getName();

        // Folders hide the origin line. Files show the text that rootPath derives from the item.
        if (isFolder) {
            holder.listBinding.tvFrom.setVisibility(View.GONE);
        } else {
            holder.listBinding.tvFrom.setVisibility(View.VISIBLE);
            holder.listBinding.tvFrom.setText(rootPath.getResourceFromPath(item));
        }

        holder.listBinding.tvSize.setVisibility((isFolder || cloud) ? View.GONE : View.VISIBLE);
        holder.listBinding.imgType.setImageDrawable(item.getImgTypeDrawable());

        // In save-path selection, files are dimmed. Every other case resets alpha to 1, because
        // recycled holders keep the alpha from their last bind.
        if (isSelectPathState && !isFolder) {
            holder.itemView.setAlpha(0.618f);
        } else {
            holder.itemView.setAlpha(1f);
        }

        holder.listBinding.tvTitle.setText(name);
        // The star badge shows only outside mini mode. In mini mode the star state is shown on the
        // layStar button icon instead.
        if (!miniMode && item.isStar()) {
            holder.listBinding.ivStar.setVisibility(View.VISIBLE);
        } else {
            holder.listBinding.ivStar.setVisibility(View.GONE);
        }


        // A null time string hides the time line. Any other value is shown.
        if (item.tvTimeContent != null) {
            holder.listBinding.tvTime.setVisibility(View.VISIBLE);
            holder.listBinding.tvTime.setText(item.tvTimeContent);
        } else {
            holder.listBinding.tvTime.setVisibility(View.GONE);
        }

        holder.listBinding.tvSize.setText(item.tvSizeContent);
        holder.listBinding.tvSize.setVisibility(View.GONE);

        // Back and roaming entries get no actions in this first pass. The check-state branch below
        // then sets the final visibility.
        if (item.isBack() || item.isRoaming()) {
            holder.listBinding.layActions.setVisibility(View.GONE);
        } else {
            holder.listBinding.layActions.setVisibility(View.VISIBLE);
        }

        // Check boxes appear only on ordinary entries: not back, not roaming, and not a folder in
        // select-list or local-folder mode. For example, in localFolderMode a folder gets no check
        // box, while a file in the same list does.
        if (isCheckState) {
            if (!item.isBack() && !item.isRoaming() && !(convertSelectListMode && item.isFolder()) && !(localFolderMode && item.isFolder())) {
                holder.listBinding.layCheck.setVisibility(View.VISIBLE);
            } else {
                holder.listBinding.layCheck.setVisibility(View.GONE);
            }

            holder.listBinding.layActions.setVisibility(View.GONE);
            // The icon reflects whether the row's FileModel is in selectedSet. toggleSelect
            // redraws all rows, so this bind is where every icon gets refreshed.
            if (selectedSet.contains(item.fileModel)) {
                holder.listBinding.yozoUiFileListItemCheck.setBackgroundResource(R.drawable.desk_yozo_ic_icon_file_select_true);
            } else {
                holder.listBinding.yozoUiFileListItemCheck.setBackgroundResource(R.drawable.desk_yozo_ic_icon_file_select_false);
            }
        } else {
            // Outside check state, actions are hidden only for cloud back or roaming entries. This
            // overrides the earlier pass, so a non-cloud back entry ends up with actions visible.
            holder.listBinding.layCheck.setVisibility(View.GONE);
            if (item.isCloud() && (item.isBack() || item.isRoaming())) {
                holder.listBinding.layActions.setVisibility(View.GONE);
            } else {
                holder.listBinding.layActions.setVisibility(View.VISIBLE);
            }
        }
        // Save-path and search modes hide actions last, overriding every branch above.
        if (isSelectPathState || searchMode) {
            holder.listBinding.layActions.setVisibility(View.GONE);
        }

        // Layout position read at bind time. It is captured by the onItemClick and onItemMoreClick
        // lambdas, while the star and delete callbacks use the bind parameter position.
        int mPosition = holder.getLayoutPosition();
        // Without a listener, no click handlers are set in this bind.
        if (mOnItemClickListener != null) {
            final FileListAdapter adapter = FileListAdapter.this;
            // The recycle bin splits the row: the check area toggles selection and the info area
            // goes to onItemClick. For folders the info area is disabled.
            if (recycleBinList) {
                holder.listBinding.llFileInfo.setEnabled(!item.isFolder());
                holder.listBinding.layCheck.setOnClickListener(view -> adapter.toggleSelect(item.getModel()));
                holder.listBinding.llFileInfo.setOnClickListener(view -> adapter.mOnItemClickListener.onItemClick(item.getModel(), mPosition));
            } else {
                // Reads the adapter flags at click time, so switching check state later changes
                // what a tap does even without a rebind. In check state, local folders only log,
                // select-list folders go to onItemClick, and other non-back, non-roaming entries
                // toggle selection. Outside check state, every tap goes to onItemClick.
                holder.listBinding.fileItem.setOnClickListener(view -> {
                    if (adapter.isCheckState) {
                        if (adapter.localFolderMode && item.isFolder()) {
                            Loger.w("本地文件不支持多选");
                        } else if (adapter.convertSelectListMode && item.isFolder()) {
                            adapter.mOnItemClickListener.onItemClick(item.getModel(), mPosition);
                        } else if (!item.isBack() && !item.isRoaming()) {
                            adapter.toggleSelect(item.getModel());
                        }
                    } else {
                        adapter.mOnItemClickListener.onItemClick(item.getModel(), mPosition);
                    }
                });
                // Mini mode shows inline share and star buttons. The star button is hidden for
                // cloud items and folders.
                if (miniMode) {
                    holder.listBinding.layShare.setVisibility(item.showSingleShare() ? View.VISIBLE : View.GONE);
                    holder.listBinding.layStar.setVisibility(item.isCloud() || item.isFolder() ? View.GONE : View.VISIBLE);
                    holder.listBinding.ivStarMini.setImageResource(item.isStar() ? R.drawable.ic_home_file_opt_star_on_minipad : R.drawable.ic_home_file_opt_star_off_minipad);

                    holder.listBinding.layShare.setOnClickListener(view -> adapter.mOnItemClickListener.onShare(item.getModel()));
                    // With removeWhenUnStar set, a starred result is inserted at position through
                    // onAdd and an unstarred result removes the row. Otherwise the row at position
                    // is replaced in place.
                    holder.listBinding.layStar.setOnClickListener(view -> adapter.mOnItemClickListener.onStar(item.getModel(), new FileItemCallBack() {
                        @Override
                        public void onItemChanged(FileModel newItem) {
                            if (adapter.removeWhenUnStar) {
                                if (newItem.isIsstar()) {
                                    adapter.onAdd(position, newItem);
                                } else {
                                    adapter.onDelete(position);
                                }
                            } else {
                                adapter.onChanged(position, newItem);
                            }
                        }

                        @Override
                        public void onItemDelete(FileModel target) {
                            adapter.onDelete(position);
                        }
                    }));
                }
                // Passes layMore as the anchor view. With removeWhenUnStar set, a starred result
                // replaces the row and an unstarred one removes it. Otherwise the row is always
                // replaced. onItemDelete always removes the row at position.
                holder.listBinding.layMore.setOnClickListener(view -> adapter.mOnItemClickListener.onItemMoreClick(item.getModel(), holder.listBinding.layMore, mPosition, new FileItemCallBack() {
                    @Override
                    public void onItemChanged(FileModel newItem) {
                        if (adapter.removeWhenUnStar) {
                            if (newItem.isIsstar()) {
                                adapter.onChanged(position, newItem);
                            } else {
                                adapter.onDelete(position);
                            }
                        } else {
                            adapter.onChanged(position, newItem);
                        }
                    }

                    @Override
                    public void onItemDelete(FileModel target) {
                        adapter.onDelete(position);
                    }
                }));
            }
        }
    }

    /**
     * Grid counterpart of the list bind, using the same check and action rules. It differs in
     * three ways: the origin text is always set, the size line follows item.getSize(), and titles
     * longer than one line hide the info row.
     */
    private void onBindViewHolderGridMode(@NonNull ViewHolder holder, int position) {
        FileListAdapterItem item = mList.get(position);
        boolean isFolder = item.isFolder();
        boolean cloud = item.isCloud();
        String name = item.getName();

        holder.gridBinding.tvFrom.setText(rootPath.getResourceFromPath(item));

        holder.gridBinding.tvSize.setVisibility((isFolder || cloud) ? View.GONE : View.VISIBLE);
        holder.gridBinding.imgType.setImageDrawable(item.getImgTypeDrawable());

        if (isSelectPathState && !isFolder) {
            holder.itemView.setAlpha(0.618f);
        } else {
            holder.itemView.setAlpha(1f);
        }

        holder.gridBinding.tvTitle.setText(name);
        // 标题多于一行时隐藏文件信息行
        holder.gridBinding.tvTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so it runs only once per bind, since the line count is known only
                // after layout. Example: getLineCount() of 2 gives 2 - 1 > 0, so the info row is
                // hidden; a count of 1 keeps it visible.
                holder.gridBinding.tvTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                if (holder.gridBinding.tvTitle.getLineCount() - 1 > 0) {
                    holder.gridBinding.rlItemFileInfo.setVisibility(View.GONE);
                } else {
                    holder.gridBinding.rlItemFileInfo.setVisibility(View.VISIBLE);
                }
                // Returning false cancels the current drawing pass, so the frame is not drawn with
                // the old info-row visibility.
                return false;
            }
        });


        if (!miniMode && item.isStar()) {
            holder.gridBinding.ivStar.setVisibility(View.VISIBLE);
        } else {
            holder.gridBinding.ivStar.setVisibility(View.GONE);
        }


        if (item.tvTimeContent != null) {
            holder.gridBinding.tvTime.setVisibility(View.VISIBLE);
            holder.gridBinding.tvTime.setText(item.tvTimeContent);
        } else {
            holder.gridBinding.tvTime.setVisibility(View.GONE);
        }

        // Shows the size whenever the item reports one, even for folders or cloud items. This
        // overrides the visibility set earlier in this method.
        if (item.getSize() != null) {
            holder.gridBinding.tvSize.setText(item.tvSizeContent);
            holder.gridBinding.tvSize.setVisibility(View.VISIBLE);
        } else {
            holder.gridBinding.tvSize.setVisibility(View.GONE);
        }

        if (item.isBack() || item.isRoaming()) {
            holder.gridBinding.layActions.setVisibility(View.GONE);
        } else {
            holder.gridBinding.layActions.setVisibility(View.VISIBLE);
        }

        if (isCheckState) {
            if (!item.isBack() && !item.isRoaming() && !(convertSelectListMode && item.isFolder()) && !(localFolderMode && item.isFolder())) {
                holder.gridBinding.layCheck.setVisibility(View.VISIBLE);
            } else {
                holder.gridBinding.layCheck.setVisibility(View.GONE);
            }

            holder.gridBinding.layActions.setVisibility(View.GONE);
            if (selectedSet.contains(item.fileModel)) {
                holder.gridBinding.yozoUiFileListItemCheck.setBackgroundResource(R.drawable.desk_yozo_ic_icon_file_select_true);
            } else {
                holder.gridBinding.yozoUiFileListItemCheck.setBackgroundResource(R.drawable.desk_yozo_ic_icon_file_select_false);
            }
        } else {
            holder.gridBinding.layCheck.setVisibility(View.GONE);
            if (item.isCloud() && (item.isBack() || item.isRoaming())) {
                holder.gridBinding.layActions.setVisibility(View.GONE);
            } else {
                holder.gridBinding.layActions.setVisibility(View.VISIBLE);
            }
        }
        if (isSelectPathState || searchMode) {
            holder.gridBinding.layActions.setVisibility(View.GONE);
        }

        // Recycle bin cells toggle selection on tap. When a listener is set, the handler below
        // replaces this one.
        if (recycleBinList) {
            final FileListAdapter adapter = FileListAdapter.this;
            holder.gridBinding.fileItem.setOnClickListener(view -> adapter.toggleSelect(item.getModel()));
        }

        int mPosition = holder.getLayoutPosition();
        if (mOnItemClickListener != null) {
            final FileListAdapter adapter = FileListAdapter.this;
            holder.gridBinding.fileItem.setOnClickListener(view -> {
                if (adapter.isCheckState) {
                    if (adapter.localFolderMode && item.isFolder()) {
                        Loger.w("本地文件不支持多选");
                    } else if (adapter.convertSelectListMode && item.isFolder()) {
                        adapter.mOnItemClickListener.onItemClick(item.getModel(), mPosition);
                    } else if (!item.isBack() && !item.isRoaming()) {
                        adapter.toggleSelect(item.getModel());
                    }
                } else {
                    adapter.mOnItemClickListener.onItemClick(item.getModel(), mPosition);
                }
            });
            // Same mini-mode share and star wiring as the list row, with the same star callback
            // rules.
            if (miniMode) {
                holder.gridBinding.layShare.setVisibility(item.showSingleShare() ? View.VISIBLE : View.GONE);
                holder.gridBinding.layStar.setVisibility(item.isCloud() || item.isFolder() ? View.GONE : View.VISIBLE);
                holder.gridBinding.ivStarMini.setImageResource(item.isStar() ? R.drawable.yozo_ui_file_work_unstar1 : R.drawable.yozo_ui_file_work_star1);

                holder.gridBinding.layShare.setOnClickListener(view -> adapter.mOnItemClickListener.onShare(item.getModel()));
                holder.gridBinding.layStar.setOnClickListener(view -> adapter.mOnItemClickListener.onStar(item.getModel(), new FileItemCallBack() {
                    @Override
                    public void onItemChanged(FileModel newItem) {
                        if (adapter.removeWhenUnStar) {
                            if (newItem.isIsstar()) {
                                adapter.onAdd(position, newItem);
                            } else {
                                adapter.onDelete(position);
                            }
                        } else {
                            adapter.onChanged(position, newItem);
                        }
                    }

                    @Override
                    public void onItemDelete(FileModel target) {
                        adapter.onDelete(position);
                    }
                }));
            }
            // Same more-menu callback rules as the list row: an unstarred result removes the row
            // only when removeWhenUnStar is set.
            holder.gridBinding.layMore.setOnClickListener(view -> adapter.mOnItemClickListener.onItemMoreClick(item.getModel(), holder.gridBinding.layMore, mPosition, new FileItemCallBack() {
                @Override
                public void onItemChanged(FileModel newItem) {
                    if (adapter.removeWhenUnStar) {
                        if (newItem.isIsstar()) {
                            adapter.onChanged(position, newItem);
                        } else {
                            adapter.onDelete(position);
                        }
                    } else {
                        adapter.onChanged(position, newItem);
                    }
                }

                @Override
                public void onItemDelete(FileModel target) {
                    adapter.onDelete(position);
                }
            }));
        }
    }

    /**
     * With a registered LiveData, the insert goes into its list and is re-emitted. setList then
     * rebuilds every row and clears the selection. Without one, the model is wrapped and inserted
     * into mList at position.
     */
    final void onAdd(int position, FileModel item) {
        if (proxyCallback != null) {
            proxyCallback.onAdd(position, item);
            return;
        }
        mList.add(position, FileListAdapterItem.create(item, mContext));
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry at position. The LiveData path re-emits the whole list, while the direct
     * path rewraps the model and refreshes only that row.
     */
    final void onChanged(int position, FileModel target) {
        if (proxyCallback != null) {
            proxyCallback.onChanged(position, target);
            return;
        }
        mList.set(position, FileListAdapterItem.create(target, mContext));
        notifyItemChanged(position);
    }

    /**
     * Removes the entry at index, either through the LiveData proxy or directly from mList. Either
     * way, the positions of later rows shift down by one.
     */
    final void onDelete(int index) {
        if (proxyCallback != null) {
            proxyCallback.onDelete(index);
            return;
        }
        mList.remove(index);
        notifyItemRemoved(index);
        notifyDataSetChanged();
    }

    /**
     * Same replacement as setList, then calls the callback synchronously. That happens after
     * notifyDataSetChanged has been requested but before RecyclerView lays out the new rows.
     */
    private void setList2(List<FileModel> list, @NonNull ScrollResumeCallback callback) {
        selectedSet.clear();
        mList.clear();
        for (FileModel item : list) {
            mList.add(FileListAdapterItem.create(item, mContext));
        }
        notifyDataSetChanged();
        callback.onScrollResume();
    }

    /**
     * Replaces all rows with wrappers of the list, in order, and clears the selection. The list
     * must not be null, because list.size() is read first.
     */
    private void setList(@NonNull List<FileModel> list) {
        Loger.i("setList:" + list.size());
        selectedSet.clear();
        mList.clear();
        for (FileModel item : list) {
            mList.add(FileListAdapterItem.create(item, mContext));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so a change to gridMode only takes effect through the
        // full refresh in gridJoin and gridQuit.
        return gridMode ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Setting null means later binds attach no click handlers.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Observes liveData for the owner's lifecycle and replaces the rows on each emission. It then
     * routes row edits back into the same LiveData. Registering again adds another observer and
     * replaces the proxy.
     */
    public void registerLiveData(MutableLiveData<List<FileModel>> liveData, LifecycleOwner owner) {
        final FileListAdapter adapter = FileListAdapter.this;
        liveData.observe(owner, (list) -> {
            adapter.setList(list);
        });
        initProxyCallback(liveData);
    }

    /**
     * Same as registerLiveData, but every emission also calls the callback through setList2.
     */
    public void registerLiveData2(MutableLiveData<List<FileModel>> liveData, LifecycleOwner owner, @NonNull ScrollResumeCallback callback) {
        final FileListAdapter adapter = FileListAdapter.this;
        liveData.observe(owner, (list) -> {
            adapter.setList2(list, callback);
        });
        initProxyCallback(liveData);
    }

    /**
     * The proxy edits the list held by the LiveData in place and sets it again so observers fire.
     * Example: onDelete(2) on a list of 3 removes its third entry and re-emits the list, while
     * onDelete(5) re-emits it unchanged. onAdd and onChanged do no bounds check, so their index
     * must be valid. setValue has to run on the main thread, as the click callbacks do.
     */
    private void initProxyCallback(MutableLiveData<List<FileModel>> liveData) {
        this.proxyCallback = new DataProxyCallback() {
            @Override
            public void onDelete(int index) {
                List<FileModel> model = liveData.getValue();
                if (model != null && model.size() > index) {
                    model.remove(index);
                }
                liveData.setValue(model);
            }

            @Override
            public void onAdd(int index, FileModel target) {
                List<FileModel> model = liveData.getValue();
                if (model != null) {
                    model.add(index, target);
                }
                liveData.setValue(model);
            }

            @Override
            public void onChanged(int index, FileModel target) {
                List<FileModel> model = liveData.getValue();
                if (model != null) {
                    model.set(index, target);
                }
                liveData.setValue(model);
            }
        };
    }

    /**
     * Redirects item edits away from mList. Its only implementation is the one created in
     * initProxyCallback.
     */
    interface DataProxyCallback {
        void onChanged(int index, FileModel target);

        void onDelete(int index);

        void onAdd(int index, FileModel target);
    }

    /**
     * Adds or removes one model, matched by equals, then redraws every row so all check icons
     * refresh.
     */
    private void toggleSelect(FileModel item) {
        if (selectedSet.contains(item)) {
            selectedSet.remove(item);
        } else {
            selectedSet.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the selection and redraws, keeping the current check state.
     */
    public void cancelAllSelect() {
        selectedSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Selects every row except roaming entries and, in localFolderMode, non-cloud folders.
     * Example: a list with one roaming file, one local folder and two files in localFolderMode
     * ends with the two files selected.
     */
    public void performAllSelect() {
        selectedSet.clear();
        boolean shouldSkip;
        for (FileListAdapterItem item : mList) {
            shouldSkip = item.isRoaming();
            if (item.isFolder() && !item.isCloud() && localFolderMode) {
                shouldSkip = true;
            }
            if (!shouldSkip) {
                selectedSet.add(item.getModel());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Goes through setList, so the selection is cleared too. The proxy and any registered LiveData
     * are left as they are.
     */
    public void clearList() {
        setList(new ArrayList<>());
    }

    /**
     * Leaving check state drops the selection and redraws the rows with check boxes hidden.
     */
    public void outCheckState() {
        this.isCheckState = false;
        selectedSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Entering check state always starts with an empty selection.
     */
    public void toCheckState() {
        this.isCheckState = true;
        selectedSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy. It changes with later toggles and is emptied
     * on each new data set.
     */
    public List<FileModel> getSelected() {
        return selectedSet;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Every position now reports type 0, so RecyclerView binds grid holders after this refresh.
     */
    public void gridJoin() {
        this.gridMode = true;
        notifyDataSetChanged();
    }

    /**
     * Back to type 1, so rows are bound as list rows again.
     */
    public void gridQuit() {
        this.gridMode = false;
        notifyDataSetChanged();
    }
}
