/*
 * Shows the catalogue tree as a flat scrolling list. The roots are flattened depth-first into
 * shown, which drives the row count and binding. Tapping an arrow flips that entry's expanded
 * flag, rebuilds shown and redraws every row. Tapping a row passes its entry to the TreeEvent, if
 * one is set.
 */
package com.syrotro.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue as a list: each entry indented by its level, with its page number; an entry with
 * sub-entries has an arrow that opens or closes them, and a tap on an entry selects it.
 */
public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.NodeHolder> {
    private final Context context;
    private final List<TreeNodeData> roots;
    /**
     * Visible entries in display order. This list is rebuilt only in the constructor and on an
     * arrow tap, so later changes to the roots appear only after one of those.
     */
    private final List<TreeNodeData> shown = new ArrayList<>();
    private TreeEvent treeEvent;

    public TreeAdapter(Context context, List<TreeNodeData> roots) {
        this.context = context;
        this.roots = roots;
        collectShown();
    }

    public void setTreeEvent(TreeEvent treeEvent) {
        this.treeEvent = treeEvent;
    }

    private void collectShown() {
        shown.clear();
        addShown(roots);
    }

    /**
     * Pre-order walk, so a node comes right before its children. A collapsed node, or one with a
     * null subset, hides its whole subtree whatever its descendants' flags say.
     */
    private void addShown(List<TreeNodeData> nodes) {
        for (TreeNodeData node : nodes) {
            shown.add(node);
            if (node.isExpanded() && node.getSubset() != null) {
                addShown(node.getSubset());
            }
        }
    }

    @NonNull
    @Override
    public NodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NodeHolder(LayoutInflater.from(context).inflate(R.layout.yozo_ui_pdf_catalogue_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NodeHolder holder, int position) {
        TreeNodeData node = shown.get(position);
        int indent = context.getResources().getDimensionPixelSize(R.dimen.yozo_ui_pdf_catalogue_indent);
        // Level 1 gets no indent; level 3, for example, is indented by two indent steps.
        holder.itemView.setPaddingRelative(indent * (node.getTreeLevel() - 1), 0, 0, 0);
        holder.name.setText(node.getName());
        // Pages are 0-based in the data, so page 0 shows as 1.
        holder.page.setText(String.valueOf(node.getPageNum() + 1));
        boolean hasSubset = node.getSubset() != null && !node.getSubset().isEmpty();
        // INVISIBLE rather than GONE keeps the arrow's space, so names line up.
        holder.arrow.setVisibility(hasSubset ? View.VISIBLE : View.INVISIBLE);
        holder.arrow.setText(node.isExpanded() ? "\u25BE" : "\u25B8");
        // Listeners are set on every bind because holders are reused for other entries.
        holder.arrow.setOnClickListener(v -> {
            node.setExpanded(!node.isExpanded());
            collectShown();
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            if (treeEvent != null) {
                treeEvent.onSelectTreeNode(node);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class NodeHolder extends RecyclerView.ViewHolder {
        final TextView arrow;
        final TextView name;
        final TextView page;

        NodeHolder(View itemView) {
            super(itemView);
            arrow = itemView.findViewById(R.id.yozo_ui_pdf_catalogue_arrow);
            name = itemView.findViewById(R.id.yozo_ui_pdf_catalogue_name);
            page = itemView.findViewById(R.id.yozo_ui_pdf_catalogue_page);
        }
    }

    public interface TreeEvent {
        void onSelectTreeNode(TreeNodeData data);
    }
}
