package app.alert.ui

import com.zomato.ui.atomiclib.utils.rv.ViewModel

/**
 * Base of the bound view models that show one item: [setItem] takes the item (a row's data) and
 * copies what the view shows, then notifies the bound views.
 */
abstract class MapModel<T> : ViewModel() {
    abstract fun setItem(item: T)
}
