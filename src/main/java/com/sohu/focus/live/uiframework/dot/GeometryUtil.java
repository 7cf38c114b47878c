package com.sohu.focus.live.uiframework.dot;

import android.graphics.PointF;

/**
 * Plane geometry for the dragged dot's sticky neck.
 */
public class GeometryUtil {

    public static float getDistance(PointF p0, PointF p1) {
        return (float) Math.hypot(p1.x - p0.x, p1.y - p0.y);
    }

    public static PointF getMidPoint(PointF p0, PointF p1) {
        return new PointF((p0.x + p1.x) / 2.0f, (p0.y + p1.y) / 2.0f);
    }

    /**
     * The two points of the circle (center, radius) where the line through its center that is
     * perpendicular to a line of the given slope meets it.
     */
    public static PointF[] getTangents(PointF center, float radius, double slope) {
        double radian = Math.atan(slope);
        float xOffset = (float) (Math.sin(radian) * radius);
        float yOffset = (float) (Math.cos(radian) * radius);
        return new PointF[]{
                new PointF(center.x + xOffset, center.y - yOffset),
                new PointF(center.x - xOffset, center.y + yOffset)
        };
    }
}
