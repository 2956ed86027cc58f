package com.library.zomato.ordering.data.dine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 * For the pay-at-restaurant cart: the form value to send (formKey/formValue), whether it only rides
 * along with the next request (piggyBackRequest == 1), whether the refresh waits a moment
 * (shouldDebounce == 1), and which loader the refresh shows.
 */
data class ZomatoPayRefreshCartActionData(
    @Expose @SerializedName("form_key") val formKey: String? = null,
    @Expose @SerializedName("form_value") val formValue: String? = null,
    @Expose @SerializedName("piggyback_request") val piggyBackRequest: Int? = null,
    @Expose @SerializedName("should_debounce") val shouldDebounce: Int? = null,
    @Expose @SerializedName("loader_type") val loaderType: ZomatoPayLoaderType? = null,
    @Expose @SerializedName("loader_indexes") val loaderIndexes: Set<String>? = null
) : Serializable
