/*
 * Holds search tracking data read from JSON: a common payload kept as text, plus tap and
 * impression action sets. Deserialization goes through SearchTrackingDataTypeAdapter; the nested
 * classes get their fields from the annotated keys, since their setters are private.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SearchTrackingDataTypeAdapter::class)
class SearchTrackingData(
    @Expose @SerializedName("common_payload") private val commonPayload: String? = null,
    @Expose @SerializedName("on_tap") internal val onTap: TapActionSet? = null,
    @Expose @SerializedName("on_impression") internal val onImpression: BaseActionSet? = null
) : Serializable {

    /**
     * Strips every backslash, then unquotes braces. A payload stored as "{\"b\":1}", quotes
     * included, loses its backslashes to give "{"b":1}", then "{ becomes { and }" becomes },
     * leaving {"b":1}. Backslashes inside the payload's own values are removed as well.
     */
    fun getCommonPayload() : String? {
        return commonPayload?.replace("\\", "")?.replace("\"{", "{")?.replace("}\"", "}")
    }

    /**
     * Values are set by Gson reflection, and the private setters keep other code from changing
     * them.
     */
    open class BaseActionSet : Serializable {
        @Expose
        @SerializedName("generic")
        var genericAction: Action? = null
            private set

        @Expose
        @SerializedName("table")
        var table: String? = null
            private set
    }

    /**
     * Adds one action per tapped element on top of the generic action and table it inherits.
     */
    class TapActionSet : BaseActionSet(), Serializable {
        @Expose
        @SerializedName("order_now_tap")
        var order: Action? = null
            private set

        @Expose
        @SerializedName("book_a_table_tap")
        var book: Action? = null
            private set

        @Expose
        @SerializedName("text_menu_tap")
        var textMenu: Action? = null
            private set

        @Expose
        @SerializedName("daily_menu_tap")
        var dailyMenu: Action? = null
            private set

        @Expose
        @SerializedName("photo_tap")
        var photo: Action? = null
            private set

        @Expose
        @SerializedName("more_photos_tap")
        var morePhotos: Action? = null
            private set

        @Expose
        @SerializedName("view_all_outlets_tap")
        var viewAllOutlets: Action? = null
            private set
    }

    class Action : Serializable {
        @Expose
        @SerializedName("action")
        var action: String? = null
            private set
    }
}
