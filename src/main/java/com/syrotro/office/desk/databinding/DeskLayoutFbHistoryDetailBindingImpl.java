/*
 * Implements the detail binding by finding the views, tracking changed inputs in a long of dirty
 * bits and copying the view model's data item and reply string into the value views on each
 * binding pass. Setting vm or titleBarListener, or a change reported by either observed field of
 * the view model, sets a bit and requests a rebind. executeBindings then reads the bits once and
 * updates only the views those bits cover. Invalidation, pending checks, the lifecycle owner and
 * every binding pass are forwarded to the included title bar binding.
 */
package com.syrotro.office.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.FbHistoryDetailVM;
import com.syrotro.office.home.vm.TitleBar;

import java.util.List;

public class DeskLayoutFbHistoryDetailBindingImpl extends DeskLayoutFbHistoryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has fourteen slots. Slot 0 is the root and slot 7 is the title bar include
        // inside it. Slots 1 to 6 hold the bound value views, and slots 8 to 13 hold the label
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"desk_layout_yozo_ui_title_bar"}, new int[] {7}, new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.categoryTv, 8);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.contentTv, 9);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.fileTv, 10);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.contactTv, 11);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.dateTv, 12);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.replyTv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskLayoutFbHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeskLayoutFbHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 for vm.replyStr, 1 for vm.data and 2 for the title
        // bar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[7]
            );
        // The value views and the root are not in sViewsWithIds, so mapBindings found them by tag;
        // their tags are reset to null once they are held in fields.
        this.categoryTvVal.setTag(null);
        this.contactTvVal.setTag(null);
        this.contentTvVal.setTag(null);
        this.dateTvVal.setTag(null);
        this.fileTvVal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyTvVal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-inputs bit. Every mask tested in executeBindings (0x2b, 0x29,
                // 0x2a, 0x30) contains it, so the pass that follows rewrites every view.
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included title bar still counts, because executeBindings
        // flushes it through executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not applied.
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.FbHistoryDetailVM) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office.home.vm.FbHistoryDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies in both 0x29 and 0x2a, so a new view model re-registers both observed
            // fields and refreshes every value view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            // Bit 0x10 falls only in mask 0x30, so a new listener updates nothing but the title
            // bar's listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration. A handler returning true makes
        // ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReplyStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmData((androidx.databinding.ObservableField<com.syrotro.io.model.FbHistoryItem>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReplyStr(androidx.databinding.ObservableField<java.lang.String> VmReplyStr, int fieldId) {
        // Only a whole-object notification (BR._all) is acted on, which is how ObservableField.set
        // reports a change; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(androidx.databinding.ObservableField<com.syrotro.io.model.FbHistoryItem> VmData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FbHistoryDetailVM vm = mVm;
        TitleBar titleBarListener = mTitleBarListener;
        ObservableField<String> vmReplyStr = null;
        String vmReplyStrGet = null;
        ObservableField<FbHistoryItem> vmData = null;
        FbHistoryItem vmDataGet = null;
        String vmDataType = null;
        String vmDataContact = null;
        String vmDataTitle = null;
        String vmDataCreateTime = null;
        String vmDataAttachment = null;
        List<FbHistoryItem.Reply> vmDataFeedbacks = null;
        String fileTvValText = null;
        int replyTvValVisibility = 0;
        // 0x2b is replyStr (0x1), data (0x2), vm (0x8) and invalidate (0x20) together. A change
        // only to the title bar (0x4) or listener (0x10) skips all reading.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.replyStr
                    vmReplyStr = vm.replyStr;
                }
                // Registration runs even when vmReplyStr is null, which drops the observer on a
                // previous view model's field; with vm null the reply text becomes null.
                updateRegistration(0, vmReplyStr);

                if (vmReplyStr != null) {
                    // read vm.replyStr.get()
                    vmReplyStrGet = vmReplyStr.get();
                }
            }
            // Example: after only vm.data changes, the flags are 0x2, so 0x2a matches and 0x29
            // does not. The data fields are re-read and the reply text is left as it was.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                }
                updateRegistration(1, vmData);

                if (vmData != null) {
                    // read vm.data.get()
                    vmDataGet = vmData.get();
                }
                // With no view model or no data item every extracted field stays null, so the
                // value texts are cleared and the feedback count is taken as 0.
                if (vmDataGet != null) {
                    vmDataType = vmDataGet.type;
                    vmDataContact = vmDataGet.contact;
                    vmDataTitle = vmDataGet.title;
                    vmDataFeedbacks = vmDataGet.feedbacks;
                    vmDataCreateTime = vmDataGet.createTime;
                    vmDataAttachment = vmDataGet.attachment;
                }

                int vmDataFeedbacksSize = vmDataFeedbacks != null ? vmDataFeedbacks.size() : 0;
                // Any non-null attachment, whatever its contents, selects yozo_ui_has_upload; null
                // selects yozo_ui_none_annex.
                boolean hasAttachment = vmDataAttachment != null;
                if (hasAttachment) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                boolean hasFeedbacks = vmDataFeedbacksSize > 0;
                fileTvValText = fileTvVal.getResources().getString(hasAttachment ? R.string.yozo_ui_has_upload : R.string.yozo_ui_none_annex);
                if (hasFeedbacks) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                // the reply row is only shown once there are replies
                replyTvValVisibility = hasFeedbacks ? View.VISIBLE : View.GONE;
            }
        }
        // TitleBarVmReplyStr keeps only the listener bit (0x10) and the all-inputs bit (0x20).
        long TitleBarVmReplyStr = dirtyFlags & 0x30L;
        // The reply row's visibility is set here from the feedback list, while its text is set
        // below from vm.replyStr. The two can therefore change in separate passes.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.categoryTvVal, vmDataType);
            TextViewBindingAdapter.setText(this.contactTvVal, vmDataContact);
            TextViewBindingAdapter.setText(this.contentTvVal, vmDataTitle);
            TextViewBindingAdapter.setText(this.dateTvVal, vmDataCreateTime);
            TextViewBindingAdapter.setText(this.fileTvVal, fileTvValText);
            this.replyTvVal.setVisibility(replyTvValVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.replyTvVal, vmReplyStrGet);
        }
        if ((TitleBarVmReplyStr) != 0) {
            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // Runs on every pass, so pending changes in the included title bar are applied along with
        // this layout's.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
