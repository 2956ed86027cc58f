/*
 * Groups interactive children under one mutable visibility flag that covers the whole list.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaInteractiveChildOptions(
    var visibility: Boolean,
    val childs: List<ZiaInteractiveChildData>
) : Serializable
