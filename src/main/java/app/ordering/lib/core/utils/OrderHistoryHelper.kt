package app.ordering.lib.core.utils

import android.content.Context
import app.resources3.PrefsHelper

/** Remembers the order the user has running, so pages that show the active order can find it. */
object OrderHistoryHelper {
    const val ACTIVE_ORDER_KEY = "active_order_tab_id"

    fun saveActiveOrder(context: Context?, tabId: String?) {
        if (tabId.isNullOrEmpty()) return
        PrefsHelper.putString(ACTIVE_ORDER_KEY, tabId)
    }
}
