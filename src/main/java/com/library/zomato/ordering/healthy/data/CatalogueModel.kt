package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenuItem
import java.io.Serializable

/** The item details answer of a healthy meal's catalogue item (CatalogueApi.fetchItemDetails). */
class CatalogueModel : Serializable {
    /** The fetched item; it replaces the meal's first item. */
    @SerializedName("menu_item")
    @Expose
    var menuItem: ZMenuItem? = null
}
