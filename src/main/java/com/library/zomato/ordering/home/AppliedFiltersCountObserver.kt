package com.library.zomato.ordering.home

import androidx.lifecycle.Observer

/** Hands the number of applied filters to the parent (it shows it on the filter button), with the page's sub-tab type. */
class AppliedFiltersCountObserver(private val fragment: HomeListFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.getFromParent(HomeListFragment.ScheduleButtonClickListener::class.java)
            ?.onAppliedFiltersCountChanged(value, fragment.subTabPageType)
    }
}
