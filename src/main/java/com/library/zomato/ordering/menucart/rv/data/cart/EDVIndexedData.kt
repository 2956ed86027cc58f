package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * A customisation event tagged with the index of the page it belongs to, so that only that page
 * acts on it.
 */
data class EDVIndexedData<T>(val index: Int, val data: T)
