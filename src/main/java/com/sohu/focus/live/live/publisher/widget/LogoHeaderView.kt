/*
 * Supplies a static pull-to-refresh header for the SmartRefreshLayout library that only shows an
 * inflated layout. Every drag, release, state and color callback is left empty, so the header
 * never animates or reacts to refresh progress. The refresh layout only places it and moves it
 * with the content.
 */
package com.sohu.focus.live.live.publisher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.sohu.focus.live.R

class LogoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    init {
        // Passing this as the root attaches the inflated layout as the header's child, so getView
        // can return the FrameLayout itself.
        LayoutInflater.from(context).inflate(R.layout.item_room_management_header, this)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move along with the pulled content rather than stay fixed or
        // stretch.
        return SpinnerStyle.Translate
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, refreshHeight: Int, height: Int) {

    }

    /**
     * The returned value is the delay in milliseconds before the header closes after a refresh
     * finishes; zero closes it at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }
}
