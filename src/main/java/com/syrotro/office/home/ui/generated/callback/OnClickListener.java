/*
 * Forwards each click to one shared Listener, tagged with the source id fixed when this object was
 * built.
 */
package com.syrotro.office.home.ui.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
  final Listener mListener;

  final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    // The stored id lets a single listener tell which of its several bound views was clicked.
    mListener._internalCallbackOnClick(mSourceId, view);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
