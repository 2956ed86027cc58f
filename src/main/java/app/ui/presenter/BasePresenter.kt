package app.ui.presenter

import android.os.Bundle

/**
 * Base of the older screen presenters: keeps the screen's listener and the arguments the screen was
 * opened with ([goldMinOrderValue]), which the presenter reads when it fetches.
 */
abstract class BasePresenter<T : BasePresenter.BookingSummaryListener> {

    @JvmField
    var logTag: String? = null

    @JvmField
    var listener: T? = null

    @JvmField
    var goldMinOrderValue: Bundle = Bundle()

    constructor()

    constructor(logTag: String?, listener: T?, data: Bundle?) {
        this.logTag = logTag
        this.listener = listener
        this.goldMinOrderValue = data ?: Bundle()
    }

    /** The screen side of a presenter: shows its progress while a fetch runs. */
    interface BookingSummaryListener {
        fun showProgress()
    }
}
