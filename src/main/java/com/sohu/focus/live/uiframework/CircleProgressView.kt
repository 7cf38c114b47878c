/*
 * Shows an endless loading spinner made of 25 drawable frames played as the view's background, and
 * measures itself as a square. init builds and starts the animation once, so it runs as soon as
 * the view is constructed. onMeasure reads that same background to get its size when neither
 * dimension is exact.
 */
package com.sohu.focus.live.uiframework

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        initAnimation()
    }


    private fun initAnimation() {
        // Frames play in the order added: 25 of them at 35 ms each, so one full cycle lasts 875
        // ms.
        val animationDrawable=AnimationDrawable()
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog00,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog01,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog02,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog03,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog04,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog05,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog06,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog07,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog08,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog09,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog10,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog11,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog12,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog13,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog14,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog15,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog16,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog17,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog18,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog19,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog20,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog21,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog22,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog23,null),35)
        animationDrawable.addFrame(context.resources.getDrawable(R.drawable.progress_login_dialog24,null),35)
        // Not one-shot, so after the last frame playback goes back to the first and keeps looping
        // until stopped.
        animationDrawable.isOneShot=false
        // Set as the background rather than the image, so each frame is stretched to the view's
        // bounds and onMeasure can read it back through background.
        background=animationDrawable
        // A freshly built drawable is not running yet, so this check passes and the animation
        // starts here.
        if(!animationDrawable.isRunning){
            animationDrawable.start()
        }
    }



    /**
     * Measures a square. If either dimension is EXACTLY, the side is the smaller spec size, ignoring
     * an UNSPECIFIED one, e.g.
     * 200x120 gives 120. Otherwise the side is the background's intrinsic width. resolveSize then
     * keeps each side within its own spec limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When both modes are UNSPECIFIED the first branch picks the width size, but the check
        // below then replaces it with the intrinsic width.
        var width= when {
            MeasureSpec.getMode(heightMeasureSpec)==MeasureSpec.UNSPECIFIED -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.getMode(widthMeasureSpec)==MeasureSpec.UNSPECIFIED -> MeasureSpec.getSize(heightMeasureSpec)
            else -> min(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.getSize(heightMeasureSpec))
        }
        if(MeasureSpec.getMode(widthMeasureSpec)==MeasureSpec.EXACTLY || MeasureSpec.getMode(heightMeasureSpec)==MeasureSpec.EXACTLY){

        }else{
            // With both specs AT_MOST or UNSPECIFIED, the side comes from the background set in
            // initAnimation, whose intrinsic width comes from its frames; e.g. specs AT_MOST 300
            // and AT_MOST 500 with an 80 px frame give 80 by 80.
            width= background!!.intrinsicWidth
        }
        // The same side is resolved against each spec separately, so the result need not be
        // square: width EXACTLY 200 with height AT_MOST 120 gives side 120, which resolves to 200
        // by 120.
        setMeasuredDimension(resolveSize(width,widthMeasureSpec), resolveSize(width,heightMeasureSpec))
    }
    }
