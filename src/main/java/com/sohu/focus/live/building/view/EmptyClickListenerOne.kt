/*
 * A click listener that does nothing when a view is clicked.
 */
package com.sohu.focus.live.building.view

import android.view.View

internal object EmptyClickListenerOne : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
