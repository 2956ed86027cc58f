package app.commons.ui.base.mvp.presenter

import android.os.Bundle

/** Base of the older screen presenters: keeps the arguments the screen was opened with. */
abstract class BasePresenter {
    @JvmField
    var bundle: Bundle? = null

    /** The screen side, told how the presenter's load goes. */
    @JvmField
    var callback: BookingSummaryListener? = null

    /** The screen side of a presenter: told when its data is loading, in, or failed. */
    interface BookingSummaryListener {
        fun onDataLoaded()
        fun onLoading()
        fun onError(message: String?)
    }
}
