package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The app config's "menu_filter_config": which menu filters keep their selection when the user
 * moves on to another restaurant's menu.
 */
class MenuFilterConfig(
    @SerializedName("filters")
    @Expose
    val filters: List<FilterConfig>? = null
) : Serializable {

    class FilterConfig(
        @SerializedName("key")
        @Expose
        val key: String? = null,
        @SerializedName("should_persist_across_menu")
        @Expose
        val shouldPersistAcrossMenu: Boolean? = null
    ) : Serializable
}
