/*
 * Models for a search screen's server response, read by Gson, which maps each snake_case JSON key
 * to its field through @SerializedName. SearchData itself holds only an optional id. Its nested
 * classes stand on their own, describe filters, a billboard, the search box placeholder and a
 * location, and keep no reference to an outer instance. Each nested class implements Serializable,
 * so Java serialization works only while its field types are serializable too.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class SearchData(val id: String? = null) {
    /**
     * Has no Gson annotations and non-null fields, so it is built in code, not parsed; it pairs
     * one filter key with a set of strings, which drops duplicates.
     */
    data class StrippedFilterInfo(
        val filterKey: String,
        val filterSet: Set<String>
    ) : Serializable

    /**
     * The first two parameters have no defaults, so Kotlin callers must pass them, even as null.
     */
    data class FilterInfo(
        @Expose @SerializedName("modal_filters") val filterDialogObject: FilterDialogObject?,
        @Expose @SerializedName("rail_filters") val railFilters: List<FilterObject.FilterItem>?,
        @Expose @SerializedName("filter_list_key") val filterListKey: String? = null,
        @Expose @SerializedName("rail_filters_config") val railFilterColorConfig: FilterObject.RailFilterColorConfig? = null,
        @Expose @SerializedName("should_stick_on") val shouldStickOn: String? = null
    ) : Serializable

    data class BillBoardInfo(
        @Expose @SerializedName("image") val image: ImageData?,
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("subtitle") val subtitle: TextData?,
        @Expose @SerializedName("media_content") val media: Media?
    ) : Serializable

    /**
     * Holds three separate button states of the same type, plus the list of filter containers
     * shown in the modal.
     */
    data class FilterDialogObject(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("filter_button_state") val filterButtonState: FilterObject.FilterButtonState?,
        @Expose @SerializedName("modals") val filterContainerList: List<FilterObject.FilterContainer>?,
        @Expose @SerializedName("leading_filter_button") val leadingFilterButtonState: FilterObject.FilterButtonState?,
        @Expose @SerializedName("trailing_filter_button") val trailingFilterButtonState: FilterObject.FilterButtonState?
    ) : Serializable

    data class SearchItem(@Expose @SerializedName("placeholder") val placeholder: String?) : Serializable

    /**
     * Longitude comes before latitude, so positional calls must keep that order; a missing
     * coordinate stays null, not zero.
     */
    data class LocationInfo(@Expose @SerializedName("location_id") val locationId: String?,
                            @Expose @SerializedName("location_type") val locationType: String?,
                            @Expose @SerializedName("longitude") val longitude: Double?,
                            @Expose @SerializedName("latitude") val latitude: Double?,
                            @Expose @SerializedName("location_name") val locationName: String?
    ) : Serializable
}
