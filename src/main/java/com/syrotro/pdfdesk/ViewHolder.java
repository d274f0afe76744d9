/*
 * Minimal RecyclerView holder that only wraps the row view; MainMenuAdapter reads itemView
 * directly.
 */
package com.syrotro.pdfdesk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ViewHolder extends RecyclerView.ViewHolder {
    ViewHolder(View itemView) {
        super(itemView);
    }
}
