/*
 * Recycler-list item holding one local image URI and its selection state.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LocalImageItemData(
    val localImageUri: String,
    val isSelected: Boolean
) : UniversalRvData
