package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

/** One page of the after-order flow as the API answers it. */
class PostOrderPageResponse {
    @SerializedName("header") @Expose var header: PostOrderHeaderData? = null
    @SerializedName("show_header") @Expose var showHeader: Boolean? = null
    @SerializedName("items") @Expose var items: List<SnippetResponseData>? = null
    @SerializedName("button") @Expose var button: PostOrderButtonData? = null
}
