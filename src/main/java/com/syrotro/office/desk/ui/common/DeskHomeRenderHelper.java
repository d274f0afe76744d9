/*
 * Chooses which of two empty-state views to show for a file list.
 */
package com.syrotro.office.desk.ui.common;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 渲染空页面、搜索空页面的辅助类
 *
 */
public class DeskHomeRenderHelper {
    /**
     * An empty source wins and shows the plain empty view whatever isListEmpty says. Otherwise the
     * search-empty view shows only for an empty list, so (false, true) shows search-empty and
     * hides the plain view.
     */
    public static void renderListData(boolean isSourceEmpty, boolean isListEmpty, @NonNull  View emptyView, @NonNull View searchEmptyView) {
        //如果源文件列表为空
        if (isSourceEmpty) {
            //处理空页面
            searchEmptyView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            //处理空搜索结果页面
            emptyView.setVisibility(View.GONE);
            if (isListEmpty) {
                //如果展示为空 则 渲染空搜索结果
                searchEmptyView.setVisibility(View.VISIBLE);
            } else {
                //否则 不渲染
                searchEmptyView.setVisibility(View.GONE);
            }
        }
    }
}
