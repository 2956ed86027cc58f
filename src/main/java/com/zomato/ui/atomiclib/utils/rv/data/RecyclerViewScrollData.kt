/*
 * Mutable RecyclerView scroll record holding an optional target position, a saved Parcelable
 * state, and flags to save or reset it.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import android.os.Parcelable
import java.io.Serializable

data class RecyclerViewScrollData(
    var scrollToPos: Int? = null,
    var shouldSaveScrollState: Boolean = true,
    var scrollState: Parcelable? = null,
    var shouldResetScroll: Boolean = false
) : Serializable
