package com.sohu.focus.live.building.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.R
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * The last cell of a detail section's list that was cut short: "查看更多", a click opens the whole list.
 */
class LoadMoreFooter(private val context: Context, private val onMore: () -> Unit) :
    RecyclerArrayAdapter.HeaderAdapterCallback {

    override fun onCreateView(parent: ViewGroup): View = TextView(context).apply {
        setText(R.string.look_more)
        gravity = Gravity.CENTER
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onBindView(headerView: View) {
        headerView.setOnClickListener { onMore() }
    }
}
