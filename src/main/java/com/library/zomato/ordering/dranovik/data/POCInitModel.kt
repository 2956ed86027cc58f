/*
 * Plain Serializable bundle of ids and postback params, with no Gson annotations.
 */
package com.library.zomato.ordering.dranovik.data

import java.io.Serializable

/**
 * The address id types differ: currentAddressId is an Int, but newAddressId is a String.
 */
data class POCInitModel(
        val tabId: String? = null,
        val resId: String? = null,
        val currentAddressId: Int? = null,
        val newAddressId: String? = null,
        val postBackParams: String? = null
) : Serializable
