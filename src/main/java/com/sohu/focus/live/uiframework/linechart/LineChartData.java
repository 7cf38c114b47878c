package com.sohu.focus.live.uiframework.linechart;

import java.util.List;

/**
 * What a LineChart draws: the labels under the x axis and beside the y axis (bottom to top), the
 * label in the corner where they meet, and one point per x label.
 */
public class LineChartData {

    public List<String> xLabels;
    public List<String> yLabels;
    public String cornerLabel;
    public List<ChartPoint> points;

    /**
     * A point: its height as a share (0..1) of the y axis, and the two lines of its tooltip.
     */
    public static class ChartPoint {
        public final String topLabel;
        public final String bottomLabel;
        public final float ratio;

        public ChartPoint(String topLabel, String bottomLabel, float ratio) {
            this.topLabel = topLabel;
            this.bottomLabel = bottomLabel;
            this.ratio = ratio;
        }
    }
}
