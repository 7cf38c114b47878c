package com.sohu.focus.live.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.a.d
import com.scwang.smart.refresh.layout.a.e
import com.scwang.smart.refresh.layout.a.f
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.b
import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.uiframework.HomeProgressView

/**
 * Header shown above the refresh content. Only the drag callback changes anything; the other
 * overrides leave state untouched.
 */
class HomeHeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), d {

    private lateinit var progressView: HomeProgressView

    init {
        // Inflating with this as root attaches the layout here, so progressView must be looked up
        // after it and before any drag callback reads it.
        LayoutInflater.from(context).inflate(R.layout.item_room_management_header, this)
        progressView = findViewById(R.id.progressView)
    }

    override fun getView() = this

    override fun getSpinnerStyle(): b = b.a

    override fun a(): Boolean {
       return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun a(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) {
            // Grow the progress indicator up to 32dp while the header is pulled down
            val percent = if (percent >= 1) 1f else percent
            // Assumes progressView sits directly in a FrameLayout in the inflated layout;
            // otherwise this cast throws.
            val layoutParams = progressView.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = DensityUtils.dpToPx(context, 32f * percent)
            layoutParams.width = DensityUtils.dpToPx(context, 32f * percent)
            // Reassigning the params, rather than only changing the fields, requests a new layout
            // so the size change is drawn.
            progressView.layoutParams = layoutParams
        }
    }

    override fun a(refreshLayout: f, offset: Int, height: Int) {

    }

    override fun a(percent: Float, offset: Int, height: Int) {

    }

    override fun b(refreshLayout: f, offset: Int, height: Int) {
    }

    override fun a(kernel: e, height: Int, maxDragHeight: Int) {
    }

    override fun a(refreshLayout: f, success: Boolean): Int {
        return 0
    }

    override fun a(refreshLayout: f, oldState: RefreshState, newState: RefreshState) {
    }

}
