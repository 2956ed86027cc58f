/*
 * Runs when called with a RecyclerView, which it ignores: it queues a BottomSheetHeightRunnable on
 * the observer fragment's root view, and does nothing if that view is gone.
 */
package com.library.zomato.ordering.preferences.view

import androidx.recyclerview.widget.RecyclerView
import app.preferences.ui.BottomSheetHeightRunnable
import app.preferences.ui.ListObserver

class ListObserverPostCallback(private val observer: ListObserver<*>) : (RecyclerView) -> Unit {
    public override operator fun invoke(it: RecyclerView) {
        val fragment = observer.fragment
        val view = fragment.getView()
        if (view != null) {
            view.post(BottomSheetHeightRunnable(fragment, view))
        }
    }
}
