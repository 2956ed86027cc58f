package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import app.ui.rv.data.AdapterBinder

/** Applies each list update the view model posts (e.g. a tab switch inside a snippet) to the home list's adapter. */
class UniversalListUpdateObserver(private val fragment: HomeListFragment) : Observer<AdapterBinder> {
    override fun onChanged(value: AdapterBinder) {
        value.attach(fragment.adapter)
    }
}
