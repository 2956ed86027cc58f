package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The page's bottom button: its texts and the API of the page it leads to. */
class PostOrderButtonData : Serializable {
    @SerializedName("title") @Expose var title: PostOrderHeaderData? = null
    @SerializedName("next_page_api") @Expose var nextPageApi: String? = null
}
