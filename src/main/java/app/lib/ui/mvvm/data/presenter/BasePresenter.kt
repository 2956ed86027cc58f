package app.lib.ui.mvvm.data.presenter

/** Holds the listener a list screen's data source tells of its changes. */
abstract class BasePresenter {

    /** The screen side of a list that loads, retries and searches. */
    interface BookingSummaryListener {
        fun onDataChanged()
        fun onRetry()
        fun onSearchSubmitted(queryString: String)
    }
}
