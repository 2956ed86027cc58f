package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A guest login's answer: its status and the guest uuid. */
class GsonGenericAccessUuidResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("uuid") @Expose var uuid: String? = null

    /** The JSON's wrapper object. */
    class GsonGenericAccessUuidResponseContainer {
        @SerializedName("response") @Expose var accessUuidResponse: GsonGenericAccessUuidResponse? = null
    }
}
