/*
 * Adapts a no-argument Kotlin lambda to View.OnClickListener, ignoring the clicked view.
 */
package com.sohu.focus.live.building.view

import android.view.View

internal class ClickListenerAdapter(private val listener: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.invoke()
    }
}
