package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.helpers.Country
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 * The signup sheet's texts (missing ones fall back to the app's own), the user's country and the
 * event the signup is for.
 */
class ZomalandSignupActionData : Serializable {
    @SerializedName("heading")
    @Expose
    val heading: String? = null

    @SerializedName("subheading")
    @Expose
    val subheading: String? = null

    @SerializedName("cta_text")
    @Expose
    val ctaText: String? = null

    @SerializedName("country")
    @Expose
    val country: Country? = null

    @SerializedName("event_id")
    @Expose
    val eventId: Int? = null
}
