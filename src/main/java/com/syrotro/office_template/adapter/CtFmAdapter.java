/*
 * Binds a category home list in which each row is one CTEntity and its view type chooses the
 * layout. Type 0 is a header with nine category tiles, a search field, a create-empty button and a
 * banner. Types 1 to 3 are template sections with six thumbnails each, and BOTTOM is a footer with
 * nothing to bind. convert dispatches by view type, and the two config methods read fixed indices
 * from the row's data list, so each list must hold enough items of the right element type. Clicks
 * on registered child views go through the base adapter's child-click mechanism.
 */
package com.syrotro.office_template.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.data.model.CTEntity;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.utils.GlideUtil;

import java.util.List;

public class CtFmAdapter extends BaseMultiItemQuickAdapter<CTEntity, BaseViewHolder> {

    private final int localFileType;
    private final TemplateHelper tpHelper = TemplateHelper.getInstance();

    public CtFmAdapter(int localFileType) {
        super(null);
        this.localFileType = localFileType;
        addItemType(0, R.layout.layout_ct_item_top);
        addItemType(1, R.layout.layout_ct_wp_item_templates);
        addItemType(2, R.layout.layout_ct_pg_item_templates);
        addItemType(3, R.layout.layout_ct_ss_item_templates);
        addItemType(CTEntity.BOTTOM, R.layout.layout_ct_item_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                configTop(helper, (CTEntity<TPCategory>) item);
                break;
            case 3:
            case 2:
            case 1:
                configContent(helper, (CTEntity<TP>) item);
                break;
        }
    }

    /**
     * Binds only when the section holds at least six templates; shorter lists leave the row as it
     * was inflated or recycled. The section title is chosen by adapter position: 1 gives
     * recommended, 2 latest and 3 hot.
     */
    private void configContent(BaseViewHolder helper, CTEntity<TP> item) {
        List<TP> tplist = item.data;
        if (tplist.size() != 0 && tplist.size() >= 6) {
            int secTitle = -1;
            switch (helper.getAdapterPosition()) {
                case 1:
                    secTitle = R.string.yozo_ui_ct_recommend;
                    break;
                case 2:
                    secTitle = R.string.yozo_ui_ct_latest;
                    break;
                case 3:
                    secTitle = R.string.yozo_ui_ct_hot;
                    break;
            }
            helper.setText(R.id.secTitleTv, secTitle)
                    .setText(R.id.tpTitle1, tplist.get(0).name)
                    .setText(R.id.tpTitle2, tplist.get(1).name)
                    .setText(R.id.tpTitle3, tplist.get(2).name)
                    .setText(R.id.tpTitle4, tplist.get(3).name)
                    .setText(R.id.tpTitle5, tplist.get(4).name)
                    .setText(R.id.tpTitle6, tplist.get(5).name);
            // Each shrinkUrl is parsed as a Uri and loaded into a fixed slot, so item i goes to
            // image i + 1, and items after the sixth are not shown.
            GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.tpImg1), Uri.parse(tplist.get(0).shrinkUrl));
            GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.tpImg2), Uri.parse(tplist.get(1).shrinkUrl));
            GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.tpImg3), Uri.parse(tplist.get(2).shrinkUrl));
            GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.tpImg4), Uri.parse(tplist.get(3).shrinkUrl));
            GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.tpImg5), Uri.parse(tplist.get(4).shrinkUrl));
            GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.tpImg6), Uri.parse(tplist.get(5).shrinkUrl));

            // The change button and the six images become child-click targets, and the host
            // decides what each click does.
            helper.addOnClickListener(R.id.changeTv)
                    .addOnClickListener(R.id.tpImg1)
                    .addOnClickListener(R.id.tpImg2)
                    .addOnClickListener(R.id.tpImg3)
                    .addOnClickListener(R.id.tpImg4)
                    .addOnClickListener(R.id.tpImg5)
                    .addOnClickListener(R.id.tpImg6);
        }
    }

    /**
     * With fewer than nine categories it shows a toast and returns without binding, so the header
     * keeps its inflated or recycled content.
     */
    private void configTop(BaseViewHolder helper, CTEntity<TPCategory> item) {
        List<TPCategory> categoryList = item.data;
        // nine categories are read below
        if (categoryList.size() < 9) {
            ToastUtil.showShort("http error");
            return;
        }
        int bgResId;
        int createEmptyResId;
        View adView = helper.getView(R.id.ad);
        // localFileType picks the header artwork: 1 gives the word images, 2 the spreadsheet ones,
        // and any other value the presentation ones.
        switch (localFileType) {
            case 1:
                createEmptyResId = R.drawable.create_wp_empty;
                bgResId = R.drawable.yomoer_ad_wp;
                break;
            case 2:
                createEmptyResId = R.drawable.create_ss_empty;
                bgResId = R.drawable.yomoer_ad_ss;
                break;
            default:
                createEmptyResId = R.drawable.create_pg_empty;
                bgResId = R.drawable.yomoer_ad_pg;
                break;
        }
        adView.setBackgroundResource(bgResId);
        helper.setImageResource(R.id.createEmpty, createEmptyResId);

        // Category i (0 to 8) fills tile i + 1, and the "all" tile gets a bundled icon and a fixed
        // label.
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category1Ic), Uri.parse(categoryList.get(0).imgUrl));
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category2Ic), Uri.parse(categoryList.get(1).imgUrl));
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category3Ic), Uri.parse(categoryList.get(2).imgUrl));
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category4Ic), Uri.parse(categoryList.get(3).imgUrl));
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category5Ic), Uri.parse(categoryList.get(4).imgUrl));
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category6Ic), Uri.parse(categoryList.get(5).imgUrl));
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category7Ic), Uri.parse(categoryList.get(6).imgUrl));
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category8Ic), Uri.parse(categoryList.get(7).imgUrl));
        GlideUtil.loadImg(mContext, (ImageView) helper.getView(R.id.category9Ic), Uri.parse(categoryList.get(8).imgUrl));
        helper.setBackgroundRes(R.id.category_all_ic, R.drawable.ic_ct_all);

        helper.setText(R.id.category1Tv, categoryList.get(0).name)
                .setText(R.id.category2Tv, categoryList.get(1).name)
                .setText(R.id.category3Tv, categoryList.get(2).name)
                .setText(R.id.category4Tv, categoryList.get(3).name)
                .setText(R.id.category5Tv, categoryList.get(4).name)
                .setText(R.id.category6Tv, categoryList.get(5).name)
                .setText(R.id.category7Tv, categoryList.get(6).name)
                .setText(R.id.category8Tv, categoryList.get(7).name)
                .setText(R.id.category9Tv, categoryList.get(8).name)
                .setText(R.id.category_all_tv, R.string.yozo_ui_cg_all);

        // Registers thirteen click targets: the search field, the create-empty button, the banner
        // and ten category tiles.
        helper
                .addOnClickListener(R.id.searchTv)
                .addOnClickListener(R.id.createEmpty)
                .addOnClickListener(R.id.ad)
                .addOnClickListener(R.id.category1)
                .addOnClickListener(R.id.category2)
                .addOnClickListener(R.id.category3)
                .addOnClickListener(R.id.category4)
                .addOnClickListener(R.id.category5)
                .addOnClickListener(R.id.category6)
                .addOnClickListener(R.id.category7)
                .addOnClickListener(R.id.category8)
                .addOnClickListener(R.id.category9)
                .addOnClickListener(R.id.category10);
    }

}
