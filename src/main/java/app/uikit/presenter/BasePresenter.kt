package app.uikit.presenter

/** Presenter-side callbacks of a screen-independent data source. */
interface BasePresenter {

    /** Told when a fetch of the data starts (the old answer is cleared) and when its answer is in. */
    interface BookingSummaryListener {
        fun onStartCleared()
        fun onStartLoaded()
    }
}
