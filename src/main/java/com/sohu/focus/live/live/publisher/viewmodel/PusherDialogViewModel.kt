/*
 * Keeps one Boolean LiveData per pusher-screen dialog, where true means shown. Observers show or
 * hide their dialog from it. The two dismiss methods reset a registered set of flags, named by
 * string key, so that one dialog can stay open while the others close.
 */
package com.sohu.focus.live.live.publisher.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PusherDialogViewModel: ViewModel() {

    val accountInfoDialog = MutableLiveData<Boolean>(false)
    val pusherToolboxDialog = MutableLiveData<Boolean>(false)
    val anchorRecommendationDialog = MutableLiveData<Boolean>(false)
    val joinAnchorDialog = MutableLiveData<Boolean>(false)
    val roomManagementDialog = MutableLiveData<Boolean>(false)
    val lotteryCountdownDialog = MutableLiveData<Boolean>(false)
    val lotteryNoWinDialog = MutableLiveData<Boolean>(false)

    /**
     * roomManagementDialog is not in this map, so neither dismiss method changes it; the string
     * keys must match exactly what callers pass to dismissOtherAll.
     */
    private val dialogMap: Map<String, MutableLiveData<Boolean>> = mapOf(
        "accountInfoDialog" to accountInfoDialog,
        "pusherToolboxDialog" to pusherToolboxDialog,
        "anchorRecommendationDialog" to anchorRecommendationDialog,
        "joinAnchorDialog" to joinAnchorDialog,
        "lotteryCountdownDialog" to lotteryCountdownDialog,
        "lotteryNoWinDialog" to lotteryNoWinDialog
    )

    /**
     * 关闭所有其他弹窗
     */
    fun dismissOtherAll(dialogName: String) {
        // A name that matches no key closes every registered dialog, the same as dismissAll.
        dialogMap.forEach { entry ->
            if (entry.key != dialogName) {
                // LiveData.setValue must run on the main thread, so both dismiss methods must be
                // called from it.
                entry.value.value = false
            }
        }
    }

    /**
     * 关闭所有弹窗
     */
    fun dismissAll() {
        dialogMap.forEach { entry ->
            entry.value.value = false
        }
    }
}
