package com.sohu.focus.live.uiframework.linechart;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * A smooth curve through points ordered by x: each stretch is a cubic whose control points sit
 * halfway across it at the heights of its ends, so the curve is level at every point and never
 * overshoots.
 */
public class SmoothPathBuilder {

    public static Path build(List<PointF> points) {
        Path path = new Path();
        if (points.isEmpty()) {
            return path;
        }
        PointF previous = points.get(0);
        path.moveTo(previous.x, previous.y);
        for (int i = 1; i < points.size(); i++) {
            PointF point = points.get(i);
            float midX = (previous.x + point.x) / 2;
            path.cubicTo(midX, previous.y, midX, point.y, point.x, point.y);
            previous = point;
        }
        return path;
    }
}
