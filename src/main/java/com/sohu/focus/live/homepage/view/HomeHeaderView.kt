/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library that shows a progress
 * indicator which grows while the user drags. The layout is inflated once in init and its progress
 * view is kept. onMoving is the only callback that changes anything: while a drag is in progress
 * it scales the indicator with the pull percentage. The other refresh callbacks are left empty,
 * and onFinish returns 0.
 */
package com.sohu.focus.live.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.uiframework.HomeProgressView

class HomeHeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), RefreshHeader {

    /**
     * Assigned in init right after inflation, so it is set before the refresh layout calls
     * onMoving.
     */
    private lateinit var progressView: HomeProgressView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_room_management_header, this)
        progressView = requireViewById(R.id.progressView)
    }

    override fun getView() = this

    /**
     * Translate style makes the header slide in with the content rather than being stretched or
     * kept fixed behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    /**
     * Returning false means this header does not start an automatic open on its own.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false

    override fun isSupportHorizontalDrag(): Boolean {
       return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) {
            // Grow the progress indicator up to 32dp while the header is pulled down
            val percent = if (percent >= 1) 1f else percent
            // Percent can pass 1 when the user pulls beyond the header height, so it is capped:
            // 0.5 gives 16dp and 1.3 gives 32dp, each converted to pixels. When not dragging, the
            // size stays where the last drag left it.
            val layoutParams = progressView.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = DensityUtils.dpToPx(context, 32f * percent)
            layoutParams.width = DensityUtils.dpToPx(context, 32f * percent)
            // Assigning the params back is what triggers a new layout pass with the new size.
            progressView.layoutParams = layoutParams
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, offset: Int, height: Int) {

    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, offset: Int, height: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    /**
     * Returns 0 as the time the refresh layout should wait after finishing.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

}
