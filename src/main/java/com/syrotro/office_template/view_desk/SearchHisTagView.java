/*
 * Hosts the search-history tag popup, building its TpTagFlow and inflated layout on the first show
 * and then only toggling its own visibility. As a lifecycle observer it records whether the owner
 * is started, so show does not make it visible while stopped, and it releases the tag flow on
 * destroy. The click listener must be set before the first show, because it is handed to the tag
 * flow only when that flow is created. addData and getSearchTag need show to have run once.
 */
package com.syrotro.office_template.view_desk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateApp;
import com.syrotro.office_template.databinding.LayoutTpTagFlowBinding;
import com.syrotro.office_template.widget.TagFlow;
import com.syrotro.office_template.widget.TpTagFlow;

public class SearchHisTagView extends FrameLayout implements DefaultLifecycleObserver {
    private Context context;
    /**
     * Starts true, so a show before the first onStart still displays.
     */
    private boolean isOwnerVisible = true;
    private static final int POP_OFFSET_X = DensityUtil.dp2px(TemplateApp.INSTANCE,20);
    TagFlow.TagItemClick listener;
    LayoutTpTagFlowBinding binding;
    private TpTagFlow tagFlow;

    public SearchHisTagView(@NonNull Context context) {
        this(context, null);
    }

    public SearchHisTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHisTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void show(int localFileType) {
        if (tagFlow == null) {
            tagFlow = new TpTagFlow(localFileType, context);
            tagFlow.setTagItemClickListener(listener);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_tp_tag_flow, null, false);
            // Elevation of 10dp plus translationZ of 5dp lift the panel above the page behind it,
            // so it casts a shadow.
            binding.contentCL.setElevation(DensityUtil.dp2px(context,10));
            binding.contentCL.setTranslationZ(DensityUtil.dp2px(context,5));
            binding.setTagFlow(tagFlow);
            addView(binding.getRoot());
        }
        // While the owner is stopped the flow is still created, but visibility is left unchanged.
        if (isOwnerVisible)
            setVisibility(View.VISIBLE);
    }

    public void addData(String query) {
        tagFlow.addData(query);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    public void setTagItemClickListener(TagFlow.TagItemClick listener) {
        this.listener = listener;
    }

    public String getSearchTag(int tag) {
        return tagFlow.getTag(tag);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (tagFlow != null) tagFlow.onDestroy(owner);
        // After destroy the flow is gone, so a later show builds a new one; addData and
        // getSearchTag need that show first.
        tagFlow = null;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Loger.d("onStart");
        isOwnerVisible = true;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Loger.d("onStop");
        isOwnerVisible = false;
    }
}
