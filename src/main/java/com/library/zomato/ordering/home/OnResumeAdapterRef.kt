/*
 * Gives get/set access to the fragment's adapter field, reading and writing it directly with no
 * caching.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

internal class OnResumeAdapterRef(private val fragment: HomeListFragment) {
    fun get() = fragment.adapter
    fun set(value: UniversalAdapter) { fragment.adapter = value }
}
