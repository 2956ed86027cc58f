package app.alert.ui

import androidx.databinding.BaseObservable

/** The view model of one data-bound row holding a [T]; setItem gives it the row's data. */
abstract class BaseItemViewModel<T> : BaseObservable() {
    abstract fun setItem(data: T?)
}
