package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class OpenGalleryActionData : Serializable {
    /** The photos the gallery opens with. */
    @Expose
    @SerializedName("images")
    val images: List<ImageData>? = null

    /** Call that loads further photos. */
    @Expose
    @SerializedName("api_call_data")
    val apiCallData: ApiCallActionData? = null
}
