/*
 * RecyclerView holder that only wraps an item view.
 */
package com.syrotro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(View itemView) {
        super(itemView);
    }
}
