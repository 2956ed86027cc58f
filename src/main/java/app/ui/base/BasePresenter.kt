package app.ui.base

import android.os.Bundle

/**
 * Base of the membership feedback presenter: the arguments its screen was opened with
 * ([goldMinOrderValue], read when it fetches) and the screen's loader and message callbacks
 * ([baseListener], cleared when the screen goes).
 */
abstract class BasePresenter {

    @JvmField
    var goldMinOrderValue: Bundle? = null

    @JvmField
    var baseListener: BookingSummaryListener? = null

    /** The screen side of a presenter: a loader while a request runs and a message after it. */
    interface BookingSummaryListener {
        fun showLoader()
        fun showMessage(msg: String?)
        fun hideLoader()
    }
}
