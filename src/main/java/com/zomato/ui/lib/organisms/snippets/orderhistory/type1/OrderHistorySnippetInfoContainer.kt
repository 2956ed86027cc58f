/*
 * Holds the list of title containers read from the "text_containers" JSON key; if the key is
 * missing, the list stays null.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderHistorySnippetInfoContainer(
    @Expose
    @SerializedName("text_containers")
    val textContainers: List<OrderHistorySnippetTitleContainer>? = null,
): Serializable
