/*
 * Keeps a search history of up to eight string tags, one list per document format, stored as JSON
 * in shared preferences. The constructor loads the saved list for the format; addData puts new
 * tags first, the list is saved when the lifecycle owner is destroyed, and clearFlow empties both
 * list and stored value.
 */
package com.syrotro.office_template.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateApp;

import java.util.List;

public class TpTagFlow extends TagFlow<String> {
    private static final int MAX_TAGS_SIZE = 8;

    private String spKeyTag;

    private final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(TemplateApp.INSTANCE);

    public TpTagFlow(int format, Context context) {
        mAdapter = new TagAdapter(R.layout.layout_tag_tv);
        manager = new FlexboxLayoutManager(context);
        setNewData(tagHistory(format));
    }

    private List<String> tagHistory(int format) {
        // Formats 2 and 3 have their own keys; every other value shares the default key.
        switch (format) {
            case 2:
                spKeyTag = "sp_search_history_tag_ss";
                break;
            case 3:
                spKeyTag = "sp_search_history_tag_pg";
                break;
            default:
                spKeyTag = "sp_search_history_tag_wp";
        }
        String spTags = sp.getSP(spKeyTag);
        return new Gson().fromJson(spTags, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public void addData(String tag) {
        // A tag already present is ignored, so duplicates are never added and an existing tag
        // keeps its position.
        for (String sTag : getData()) {
            if (tag.equals(sTag)) {
                return;
            }
        }
        // At the limit the last, oldest tag goes before inserting at index 0; with 8 tags, index 7
        // is removed and the new tag becomes index 0, keeping the size at 8.
        if (getData().size() == MAX_TAGS_SIZE) {
            mAdapter.remove(MAX_TAGS_SIZE - 1);
        }
        mAdapter.addData(0, tag);
    }

    @Override
    public void clearFlow() {
        super.clearFlow();
        // Stores an empty string rather than a JSON empty list for the cleared history.
        sp.putSP(spKeyTag, "");
    }

    @Override
    protected void onFlowDestroy() {
        sp.putSP(spKeyTag, new Gson().toJson(getData()));
        super.onFlowDestroy();
    }

    public void setTagItemClickListener(TagItemClick tagItemClick) {
        mAdapter.setOnItemClickListener((adapter, view, position) -> tagItemClick.onTagItemClick(position));
    }

    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        TagAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tagTv, item);
        }
    }

}
