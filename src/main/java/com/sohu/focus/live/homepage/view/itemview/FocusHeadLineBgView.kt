/*
 * Paints the whole view with a horizontal four-stop gradient that runs left to right.
 */
package com.sohu.focus.live.homepage.view.itemview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 横向渐变背景
 */
class FocusHeadLineBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val colors = intArrayOf(
            Color.parseColor("#17FE9377"),
            Color.parseColor("#17FFE7AC"),
            Color.parseColor("#17FFFDFA"),
            Color.parseColor("#17FFFFFF")
        )

        // With null positions, the four colors sit evenly at 0, 1/3, 2/3 and the full width. CLAMP
        // holds the end colors beyond those points, and the paint and shader are rebuilt on every
        // draw.
        val paint = Paint().apply { shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP) }
        canvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
