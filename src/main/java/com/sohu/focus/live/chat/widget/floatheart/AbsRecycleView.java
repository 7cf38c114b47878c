/*
 * Base image view for reusable views: it adds only recycle, which does nothing here and which
 * subclasses can override to return themselves to a pool.
 */
package com.sohu.focus.live.chat.widget.floatheart;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AbsRecycleView extends ImageView {

  public AbsRecycleView(Context context) {
    super(context);
  }

  public AbsRecycleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public AbsRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * HeartView overrides this to put itself back into its static pool.
   */
  public void recycle() {
    // override by subclass
  }
}
