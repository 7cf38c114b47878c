/*
 * Plays a looping 15-frame logo loading animation as the view's background, and measures the view
 * from that background's aspect ratio. As in HomeProgressView, the animation is built and started
 * in the constructor so that onMeasure can read the background's intrinsic size, and the measuring
 * rules are the same. Unlike there, the first and last frames are held longer than the rest.
 */
package com.sohu.focus.live.uiframework

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class LogoProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Base frame time in milliseconds; the first frame adds 100 and the last adds 500.
     */
    private val duration = 20

    init {
        initAnimation()
    }

    private fun initAnimation() {
        val animation = AnimationDrawable()
        // Holds 120 ms on the first frame; with 13 frames at 20 ms and 520 ms on the last, one
        // loop takes 900 ms.
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_0, null), duration + 100)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_1, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_2, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_3, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_4, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_5, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_6, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_7, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_8, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_9, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_10, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_11, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_12, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_13, null), duration)
        // The 520 ms hold on the final frame acts as a pause before the loop restarts at the first
        // frame.
        animation.addFrame(context.resources.getDrawable(R.drawable.ui_framework_progress_14, null), duration + 500)
        animation.isOneShot = false
        background = animation
        // A freshly built AnimationDrawable is not running, so this start happens on every
        // construction.
        if (!animation.isRunning){
            animation.start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //这里是确定View的宽高
        //MeasureSpec.EXACTLY 模式为精确模式 有精确的值
        //MeasureSpec.AT_MOST 模式为最大模式  确定的
        //MeasureSpec.UNSPECIFIED 模式为未知的模式为未知的  总之不确定的---
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        var heightSize = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        // 已知一边,根据图片宽高比计算
        if (widthSize != 0f && heightSize == 0f) {
            val divide: Float = widthSize / background.intrinsicWidth
            heightSize = divide * background.intrinsicHeight
        }
        if (widthSize == 0f && heightSize != 0f) {
            val divide: Float = heightSize / background.intrinsicHeight
            widthSize = divide * background.intrinsicWidth
        }

        // 确定图片宽高，已知宽高比根据其他参数设定
        if (widthSize != 0f && heightSize != 0f) {
            if (widthMode == MeasureSpec.EXACTLY
                && heightMode != MeasureSpec.EXACTLY
            ) {
                val divide: Float = widthSize / background.intrinsicWidth
                heightSize = divide * background.intrinsicHeight
            } else if (widthMode != MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY
            ) {
                val divide: Float = heightSize / background.intrinsicHeight
                widthSize = divide * background.intrinsicWidth
            } else {
                // Reached when both or neither spec is EXACTLY, even after a side was derived
                // above, so a derived size can be replaced here by the intrinsic one.
                widthSize = background.intrinsicWidth.toFloat()
                heightSize = background.intrinsicHeight.toFloat()
            }
        }
        // An AT_MOST spec can still shrink the ratio-derived side here, so the final view may not
        // keep the image's proportions.
        setMeasuredDimension(
            View.resolveSize(widthSize.toInt(), widthMeasureSpec),
            View.resolveSize(heightSize.toInt(), heightMeasureSpec)
        )
    }
}
