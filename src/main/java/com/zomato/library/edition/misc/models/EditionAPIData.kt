package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An edition API call carried by an action ("edition_generic_sheet"): the URL, its request type
 * (GET or POST), the JSON body to send, and optionally the response already loaded.
 */
open class EditionAPIData : Serializable {
    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("request_type")
    var requestType: String? = null

    @Expose
    @SerializedName("body", alternate = ["post_body"])
    var body: String? = null

    @Expose
    @SerializedName("preloaded_data")
    var preLoadedData: EditionGenericListResponse? = null
}
