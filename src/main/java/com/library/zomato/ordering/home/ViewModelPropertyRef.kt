/*
 * A mutable property reference bound to one HomeListFragment, whose get and set read and write
 * that fragment's viewModel directly.
 */
package com.library.zomato.ordering.home

import kotlin.jvm.internal.MutablePropertyReference0Impl

class ViewModelPropertyRef(fragment: HomeListFragment) :
    MutablePropertyReference0Impl(
        fragment,
        HomeListFragment::class.java,
        "viewModel",
        "getViewModel()Lcom/library/zomato/ordering/home/HomeListViewModel;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as HomeListFragment).viewModel
    }

    override fun set(value: Any?) {
        (receiver as HomeListFragment).viewModel = value as HomeListViewModel
    }
}
