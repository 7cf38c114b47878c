// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): the mark drawn under the selected title;
// it is given the titles' positions and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<RectF> titleBounds);
}
