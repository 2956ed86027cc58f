/*
 * GenericDialogData holds the snippets a dialog shows and whether tapping outside dismisses it;
 * the flag defaults to false.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class GenericDialogData(
    @SerializedName("snippets")
    @Expose
    val items: List<SnippetResponseData>? = null,

    @SerializedName("should_dismiss_on_tap")
    @Expose
    val cancellableOnOutsideTouch: Boolean? = false
) : Serializable
