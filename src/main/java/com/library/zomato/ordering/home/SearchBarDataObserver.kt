package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.tab.SearchBarData

/** Hands each search bar state of the page to the parent that shows the bar, with the page's sub-tab type. */
class SearchBarDataObserver(private val fragment: HomeListFragment) : Observer<Resource<SearchBarData?>> {
    override fun onChanged(value: Resource<SearchBarData?>) {
        @Suppress("UNCHECKED_CAST")
        fragment.getFromParent(HomeListFragment.ScheduleButtonClickListener::class.java)
            ?.onSearchBarDataChanged(value as Resource<SearchBarData>, fragment.subTabPageType)
    }
}
