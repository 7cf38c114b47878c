/*
 * Shows a looping frame-by-frame loading animation as the view's background, and sizes the view
 * from that background's proportions. The constructor builds and starts the animation through
 * initAnimation, so the background is in place before any onMeasure call. onMeasure then reads the
 * background's intrinsic width and height to fill in whichever side the parent leaves open. Both
 * drawing and measuring rely on the drawable set as the background, not on the image content.
 */
package com.sohu.focus.live.uiframework

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class HomeProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Frame time in milliseconds; with 30 frames, one loop lasts about 990 ms.
     */
    private val duration = 33

    /**
     * This block runs after duration is initialized only because it sits below it; if duration
     * were moved under this block, it would still be 0 while the frames are added.
     */
    init {
        initAnimation()
    }

    private fun initAnimation() {
        val animation = AnimationDrawable()
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_00, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_01, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_02, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_03, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_04, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_05, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_06, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_07, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_08, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_09, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_10, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_11, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_12, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_13, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_14, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_15, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_16, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_17, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_18, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_19, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_20, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_21, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_22, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_23, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_24, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_25, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_26, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_27, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_28, null), duration)
        animation.addFrame(context.resources.getDrawable(R.drawable.anim_home_top_lodding_29, null), duration)
        // Not one-shot, so after the last frame playback wraps back to the first frame until it is
        // stopped.
        animation.isOneShot = false
        // onMeasure reads background.intrinsicWidth and intrinsicHeight, so replacing the
        // background elsewhere also changes the measured size.
        background = animation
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
        // A size of 0 here, as an UNSPECIFIED spec usually gives, is treated below as the side
        // that has to be derived.
        var widthSize = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        var heightSize = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        // 已知一边,根据图片宽高比计算
        if (widthSize != 0f && heightSize == 0f) {
            // Example: intrinsic 100x50 and width 300 give divide 3 and height 150; since both
            // sizes are then nonzero, the block below runs as well and may replace this result.
            val divide: Float = widthSize / background.intrinsicWidth
            heightSize = divide * background.intrinsicHeight
        }
        if (widthSize == 0f && heightSize != 0f) {
            val divide: Float = heightSize / background.intrinsicHeight
            widthSize = divide * background.intrinsicWidth
        }

        // 确定图片宽高，已知宽高比根据其他参数设定
        if (widthSize != 0f && heightSize != 0f) {
            // The other side is scaled to keep the ratio only when exactly one side is EXACTLY;
            // when both or neither are EXACTLY, the intrinsic size is taken instead.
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
                // If both specs are EXACTLY, resolveSize below still returns the spec sizes, so
                // these intrinsic values only matter for AT_MOST or UNSPECIFIED sides.
                widthSize = background.intrinsicWidth.toFloat()
                heightSize = background.intrinsicHeight.toFloat()
            }
        }
        // resolveSize keeps an EXACTLY size, caps the desired size at an AT_MOST limit, and passes
        // it through when UNSPECIFIED; e.g. width EXACTLY 300, height AT_MOST 100 and intrinsic
        // 100x50 give a height of 150, cut to 100.
        setMeasuredDimension(
            View.resolveSize(widthSize.toInt(), widthMeasureSpec),
            View.resolveSize(heightSize.toInt(), heightMeasureSpec)
        )
    }
}
