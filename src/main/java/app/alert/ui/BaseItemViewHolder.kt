package app.alert.ui

import androidx.databinding.BaseObservable

/**
 * The view model of one data-bound list row: the adapter hands it the row's item, it keeps what
 * it shows and tells its binding to refresh (notifyChange).
 */
abstract class BaseItemViewHolder : BaseObservable() {
    abstract fun setItem(item: Any?)
}
