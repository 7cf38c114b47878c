package com.sohu.focus.live.kernel.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a view's corners (radius in dp) by clipping it to a rounded outline. For one side
 * the outline reaches past the other edge by the radius, so only that side's corners show
 * round; a single corner works the same on both of its edges.
 */
public class CornerUtils {

    public static void setCorner(View view, final CornerType type, float radiusDp) {
        final int radius = ScreenUtil.dpToPx(view.getContext(), radiusDp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int left = 0;
                int top = 0;
                int right = v.getWidth();
                int bottom = v.getHeight();
                switch (type) {
                    case TOP:
                        bottom += radius;
                        break;
                    case BOTTOM:
                        top -= radius;
                        break;
                    case LEFT:
                        right += radius;
                        break;
                    case RIGHT:
                        left -= radius;
                        break;
                    case TOP_LEFT:
                        right += radius;
                        bottom += radius;
                        break;
                    case TOP_RIGHT:
                        left -= radius;
                        bottom += radius;
                        break;
                    case BOTTOM_LEFT:
                        right += radius;
                        top -= radius;
                        break;
                    case BOTTOM_RIGHT:
                        left -= radius;
                        top -= radius;
                        break;
                    default:
                        break;
                }
                outline.setRoundRect(left, top, right, bottom, radius);
            }
        });
        view.setClipToOutline(true);
    }
}
