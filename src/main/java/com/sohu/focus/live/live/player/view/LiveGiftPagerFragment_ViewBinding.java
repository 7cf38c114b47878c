/*
 * Binds the RecyclerView with ID fragment_live_gift_page_recycler into the fragment's
 * mRecyclerView, throwing if it is absent. unbind clears that field and refuses a second call.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LiveGiftPagerFragment_ViewBinding implements Unbinder {
  private LiveGiftPagerFragment target;

  public LiveGiftPagerFragment_ViewBinding(LiveGiftPagerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_live_gift_page_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveGiftPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
