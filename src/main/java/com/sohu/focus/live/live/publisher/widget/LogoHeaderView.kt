package com.sohu.focus.live.live.publisher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.scwang.smart.refresh.layout.a.d
import com.scwang.smart.refresh.layout.a.e
import com.scwang.smart.refresh.layout.a.f
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.sohu.focus.live.R

/**
 * This header only shows its inflated layout. Every callback below is empty, so it does not react
 * to drag progress or state changes.
 */
class LogoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), d {

    init {
        // Passing this as parent attaches the layout directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.item_room_management_header, this)
    }

    /**
     * The refresh layout places this view itself as the header.
     */
    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun a(percent: Float, offset: Int, height: Int) {

    }

    override fun a(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun a(refreshLayout: f, height: Int, maxDragHeight: Int) {

    }

    override fun b(refreshLayout: f, refreshHeight: Int, height: Int) {

    }

    override fun a(refreshLayout: f, success: Boolean): Int {
        return 0
    }

    override fun a(): Boolean {
        return false
    }

    override fun a(refreshLayout: f, oldState: RefreshState, newState: RefreshState) {

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun a(kernel: e, height: Int, maxDragHeight: Int) {

    }
}
