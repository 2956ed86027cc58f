package app.order.lib.core.utils

import app.auth.social.ListUtils

/**
 * Tracking of the order tracking page's in-app update flow: the result the update screen came
 * back with, and the moment a flexible update finished downloading. Each event names the order
 * (tab id) and its restaurant.
 */
object OrderTrackingUtils {

    /** result is one of RESULT_OK, RESULT_CANCELED, RESULT_IN_APP_UPDATE_FAILED. */
    fun trackInAppUpdateResult(result: String, resId: String, tabId: String) {
        ListUtils.trackEvent("O2CrystalInAppUpdateResult", tabId, resId, result)
    }

    fun trackInAppUpdateDownloaded(resId: String, tabId: String) {
        ListUtils.trackEvent("O2CrystalInAppUpdateDownloaded", tabId, resId)
    }
}
