/*
 * A sectioned list adapter for the template management screen. Header rows show a group title.
 * Item rows show the template name and a thumbnail sized by TemplateHelper.fitWindow, and the
 * thumbnail is loaded with Glide from the template's shrinkUrl. In edit mode each card loses its
 * elevation and shows a check badge that reflects isSelected. The caller reports taps through
 * addSelectItem and removeSelectItem, which fill selectedTps and remove side by side. Subclasses
 * set wpCount and implement doManageTps to act on those lists.
 */
package com.syrotro.office_template.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.data.model.ManageEntity;
import com.syrotro.office_template.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板管理界面-adapter
* @ClassName:      TpManageAdapter
 */
public abstract class TpManageAdapter
        extends BaseSectionMultiItemQuickAdapter<ManageEntity, BaseViewHolder> {

    /**
     * Shared helper singleton, used only to size thumbnails in convert.
     */
    private TemplateHelper templateHelper;

    /**
     * Changed only through onEditMode, which also resets the selection state.
     */
    private boolean editMode = false;
    /**
     * Holds the TP of each selected entity, kept in step with remove by addSelectItem and
     * removeSelectItem.
     */
    public List<TP> selectedTps = new ArrayList<>();

    public abstract void doManageTps();

    /**
     * Header rows collected by a subclass for removal after their section empties.
     */
    protected List<ManageEntity> headRemove = new ArrayList<>();
    protected List<ManageEntity> remove = new ArrayList<>();
    /**
     * Column count handed to fitWindow; each subclass sets it in its constructor.
     */
    public int wpCount;

    /**
     * No data is passed to the base adapter. Item types 0, 1 and 2 each get their own card layout,
     * and resId goes to the base for header rows.
     */
    TpManageAdapter(int resId) {
        super(resId, null);
        templateHelper = TemplateHelper.getInstance();
        addItemType(0, R.layout.layout_item_template_wp_fm);
        addItemType(1, R.layout.layout_item_template_pg_fm);
        addItemType(2, R.layout.layout_item_template_ss_fm);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, ManageEntity item) {
        holder.setText(R.id.secHead, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManageEntity item) {
        helper.setText(R.id.tpTitle, item.t.name);
        // Item types 0–2 are shifted to 1–3 for fitWindow, and the view it returns is cast to
        // ImageView for Glide.
        View v = templateHelper.fitWindow(
                helper.getView(R.id.tpImg),
                item.getItemType() + 1,
                this.wpCount);
        GlideUtil.loadImg(mContext, (ImageView) v, Uri.parse(item.t.shrinkUrl));
        CardView cardView = helper.getView(R.id.cardV);
        if (editMode) {
            cardView.setCardElevation(0);
            helper.setVisible(R.id.checkV, true);
            helper.setBackgroundRes(R.id.checkV, item.isSelected ? R.drawable.ic_tp_pv_selected : R.drawable.ic_tp_pv_unselected);
        } else {
            cardView.setCardElevation(DensityUtil.dp2px(mContext, 5));
            helper.setVisible(R.id.checkV, false);
        }
    }

    /**
     * selectedTps is cleared on both transitions, but isSelected flags are reset only when leaving
     * edit mode; notifyDataSetChanged rebinds every row so badges appear or disappear.
     */
    public void onEditMode(boolean editMode) {
        this.editMode = editMode;
        selectedTps.clear();
        if (!this.editMode) {
            // all unselected
            for (ManageEntity manageEntity : this.getData()) {
                manageEntity.isSelected = false;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Only the lists change here; the caller must update item.isSelected itself.
     */
    public void removeSelectItem(ManageEntity item) {
        this.selectedTps.remove(item.t);
        remove.remove(item);
        Loger.d("remove: "+remove.size());
    }

    public void addSelectItem(ManageEntity item) {
        this.selectedTps.add(item.t);
        remove.add(item);
        Loger.d("remove: "+remove.size());
    }

    /**
     * True once at least one template is selected.
     */
    public boolean checkSelection() {
        if (this.selectedTps.isEmpty()) {
            return false;
        }
        return true;
    }
}
