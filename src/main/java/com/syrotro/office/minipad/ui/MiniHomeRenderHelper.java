/*
 * Switches a list screen between a loading state and a content state by setting view visibilities.
 * While loading, the loading view is shown, the line layout is hidden but keeps its space, and the
 * template hint and select action are removed. Otherwise the loading view goes, the layout and
 * select action come back, and the hint shows only when its flag is set.
 */
package com.syrotro.office.minipad.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.syrotro.office.minipad.databinding.MinipadSubActionBinding;

public class MiniHomeRenderHelper {


    public static void renderListData(
            boolean isLoadingEmptyVData,
            boolean isAddTemplateHintsShow,
            @NonNull View lineLayout,
            @NonNull View loadingView,
            @NonNull View templateHint,
            @NonNull MinipadSubActionBinding subAction
    ) {
        if (isLoadingEmptyVData) {
            // INVISIBLE rather than GONE keeps the layout's space, so the screen does not jump
            // when loading ends.
            lineLayout.setVisibility(View.INVISIBLE);
            templateHint.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            subAction.actionSelect.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            lineLayout.setVisibility(View.VISIBLE);
            subAction.actionSelect.setVisibility(View.VISIBLE);
            // The hint flag is only read outside loading; while loading, the hint is always
            // removed.
            if (isAddTemplateHintsShow) {
                templateHint.setVisibility(View.VISIBLE);
            } else {
                templateHint.setVisibility(View.GONE);
            }
        }

    }
}
