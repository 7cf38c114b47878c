/*
 * Pooled image view for one floating heart. obtain reuses an instance from a static pool created
 * with size 30 or makes a new one, recycle puts it back, and clearPool empties it. Its image is
 * either set directly from a BitmapDrawable or built by colorize, which draws a tinted heart over
 * a shadow image into a new ARGB bitmap. colorize uses a static paint, canvas and bitmaps shared
 * by all instances, so calls to it must not overlap.
 */
package com.sohu.focus.live.chat.widget.floatheart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.PoolUtils;

public class HeartView extends AbsRecycleView {
  private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private static final Canvas canvas = new Canvas();

  private static Bitmap heartBitmap;
  private static Bitmap shadowBitmap;

  private int heartResId = R.drawable.heart1;
  private int shadowResId = R.drawable.heart1;

  private static PoolUtils.ObjectPool<HeartView> pool = new PoolUtils.ObjectPool<HeartView>(30);

  private HeartView(Context context) {
    super(context);
  }

  public static HeartView obtain(Context context) {
    HeartView view = pool.acquire();
    // acquire returning null means the pool is empty, so a new view is built.
    return view == null ? new HeartView(context) : view;
  }

  @Override
  public void recycle() {
    pool.release(this);
  }

  public static void clearPool() {
    pool.clear();
  }

  public  void setDrawable(BitmapDrawable drawable) {
    setImageDrawable(drawable);
  }

  public void setColor(int color) {
    Bitmap bitmap = colorize(color);
    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
    setImageDrawable(drawable);
  }

  public Bitmap colorize(int color) {

    // Both source bitmaps are decoded on first use and kept in static fields for all later calls.
    if(heartBitmap == null) {
      heartBitmap = BitmapFactory.decodeResource(getResources(), heartResId);
    }

    if(shadowBitmap == null) {
      shadowBitmap = BitmapFactory.decodeResource(getResources(), shadowResId);
    }

    Bitmap heart = heartBitmap;
    Bitmap shadow = shadowBitmap;

    // The output takes the shadow's size; on OutOfMemoryError createBitmap gives null and colorize
    // returns null.
    Bitmap output = createBitmap(shadow.getWidth(), shadow.getHeight());
    if(output == null) return null;
    canvas.setBitmap(output);

    canvas.drawBitmap(shadow, 0, 0, paint);
    // The filter is set only after the shadow is drawn, so the shadow keeps its colours and
    // SRC_ATOP tints only the heart's opaque pixels.
    paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));

    // Centres the heart: a 100x90 shadow and an 80x70 heart give an offset of (10, 10). With both
    // ids set to heart1 the offset is 0.
    float heartx = (shadow.getWidth() - heart.getWidth()) / 2f;
    float hearty = (shadow.getHeight() - heart.getHeight()) / 2f;
    canvas.drawBitmap(heart, heartx, hearty, paint);

    // The paint is static, so the filter is cleared before the next draw uses it.
    paint.setColorFilter(null);

    // Detaches the output so the shared canvas no longer points at it.
    canvas.setBitmap(null);
    return output;
  }

  private static Bitmap createBitmap(int width, int height) {
    Bitmap bitmap = null;
    try {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }
    return bitmap;
  }
}
