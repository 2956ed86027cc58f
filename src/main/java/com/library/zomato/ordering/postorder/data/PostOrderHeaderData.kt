package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A title with the line under it: the page's header, and the texts of its button. */
class PostOrderHeaderData : Serializable {
    @SerializedName("title") @Expose var title: TextItemData? = null
    @SerializedName("subtitle") @Expose var subtitle: TextItemData? = null
}
