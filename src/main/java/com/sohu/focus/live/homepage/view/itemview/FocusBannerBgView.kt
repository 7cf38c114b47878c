/*
 * Fills the view with its paint color except for an arched cutout along the bottom edge, forming a
 * wave under a banner. The path runs down the left edge, then curves to the bottom-right corner
 * through a quadratic whose control point is the view's center, then goes up the right edge;
 * filling closes it along the top.
 */
package com.sohu.focus.live.homepage.view.itemview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.sohu.focus.live.R

/**
 * 直播首页 banner下方的波浪背景
 */
class FocusBannerBgView : View {

    private val paint: Paint
    var paintColor: Int = context.resources.getColor(R.color.white)
        set(value) {
            field = value
            // postInvalidate lets the color change from any thread, and onDraw picks up the new
            // value.
            postInvalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        paint = Paint()

        paint.isAntiAlias = true

        //设置线宽
        paint.strokeWidth = 2f

        //设置线的颜色
        paint.color = paintColor

        //填充
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The paint is refreshed here because the setter only invalidates. For width 400 and
        // height 100, the control point is (200, 50), so the curve passes y = 75 at the middle and
        // leaves 25 pixels uncovered.
        paint.color = paintColor

        //创建路径
        val path = Path().apply {
            moveTo(0.toFloat(), 0.toFloat())
            lineTo(0.toFloat(), height.toFloat())
            quadTo(width.toFloat() / 2, height.toFloat() / 2, width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0.toFloat())
        }
        //画出曲线
        canvas?.drawPath(path, paint)
    }
}
