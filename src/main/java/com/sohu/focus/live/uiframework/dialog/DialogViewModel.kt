/*
 * Stores a DialogClickListener per dialog fragment, keyed by the fragment's id, so two dialogs
 * with the same id share one slot.
 */
package com.sohu.focus.live.uiframework.dialog

import android.util.SparseArray
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

class DialogViewModel : ViewModel() {
    /**
     * SparseArray keyed by DialogFragment.id; a later setListener for the same id replaces the
     * earlier listener.
     */
    private val listeners = SparseArray<DialogClickListener>()

    /**
     * 保存DialogClickListener
     */
    fun setListener(tag: DialogFragment, listener: DialogClickListener) {
        listeners.put(tag.id, listener)
    }

    /**
     * 获取保存的DialogClickListener
     */
    fun getListener(tag: DialogFragment): DialogClickListener? {
        return listeners[tag.id]
    }
}
