/*
 * Each emitted value goes to the list utility to update the fragment's adapter items, with the
 * view model's shouldUpdateItem passed along.
 */
package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import app.auth.social.ListUtils

class ItemUpdateObserver<T>(private val fragment: SearchV14Fragment) : Observer<Any> {
    override fun onChanged(t: Any) {
        ListUtils.updateAdapterItems(fragment.adapter, t, fragment.viewModel::shouldUpdateItem)
    }
}
