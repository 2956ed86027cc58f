/*
 * Holds a screen header as described by the server: title and subtitle text, three display flags,
 * a search bar and a filter button. Every field is nullable and filled by Gson from its snake_case
 * key. clone() makes an independent copy by writing the object to JSON and parsing it back into a
 * new HeaderData.
 */
package com.library.zomato.ordering.data

import app.http.GsonHelper as BaseGsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.tab.SearchBarData
import java.io.Serializable

class HeaderData : Serializable, Cloneable {

    @Expose
    @SerializedName("title")
    val title: TextData? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null

    @Expose
    @SerializedName("should_show_images")
    val shouldShowImages: Boolean? = null

    @Expose
    @SerializedName("should_hide_menu_tabs")
    val shouldHideMenuTabs: Boolean? = null

    @Expose
    @SerializedName("should_show_category_rail")
    val shouldShowCategoryRail: Boolean? = null

    @Expose
    @SerializedName("search_bar")
    val searchBar: SearchBarData? = null

    @Expose
    @SerializedName("filter_button")
    val filterButton: IconData? = null

    // Deep copy through a JSON round trip
    override fun clone(): Any {
        return try {
            // Both directions use the same shared Gson instance, so nested TextData, SearchBarData
            // and IconData come back as fresh objects rather than shared references.
            BaseGsonParser.getGson().fromJson(BaseGsonParser.getGson().toJson(this), HeaderData::class.java)
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
            // If parsing fails, the error is sent to the crash logger and a bare Any() is returned
            // instead of a HeaderData.
            Any()
        }
    }
}
