package com.sohu.focus.live.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts dp and sp sizes to pixels with the screen's density (the given context's, or the
 * system's when none is given), and reads the screen's size.
 */
object DensityUtils {

    @JvmStatic
    fun dp2pxValue(context: Context, dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = dp2pxValue(context, dp).roundToInt()

    @JvmStatic
    fun dp2px(dp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPx(dp: Number): Int = dp2px(dp)

    @JvmStatic
    fun toPx(dp: Number): Int = dp2px(dp)

    @JvmStatic
    fun sp2px(sp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).roundToInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

/**
 * dp to pixels with the system's density.
 */
fun dpToPx(dp: Number): Int = DensityUtils.dp2px(dp)
