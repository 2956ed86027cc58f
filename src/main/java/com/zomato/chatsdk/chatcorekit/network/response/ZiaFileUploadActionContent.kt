/*
 * Holds the server's settings for a file-upload action, which Gson reads from JSON: the upload
 * method, the allowed media types, a note and a count.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZiaFileUploadActionContent(
        @SerializedName("uploadMethod")
        @Expose
        val uploadMethod: String?,
        @SerializedName("mediaTypes")
        @Expose
        val mediaTypes: List<String>?,
        @SerializedName("note")
        @Expose
        val note: String?,
        @SerializedName("uploadCount")
        @Expose
        val uploadCount: Int?) : Serializable {

    companion object {
        /**
         * Constant to compare against uploadMethod. It is the only method value named here.
         */
        const val UPLOAD_METHOD_GALLERY = "gallery"
    }
}
