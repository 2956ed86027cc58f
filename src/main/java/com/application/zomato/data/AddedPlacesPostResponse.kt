package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to suggesting a new place: its status and message. */
class AddedPlacesPostResponse : ApiResponse() {

    /** The answer wrapped under "response". */
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        private var response: AddedPlacesPostResponse? = null

        /** The status and message of the suggestion; "failed" when there is no answer. */
        fun getAddedPlacesPostResponse(): Array<Any?> = response?.getResponse() ?: arrayOf("failed", null)
    }
}
