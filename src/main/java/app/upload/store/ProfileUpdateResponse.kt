package app.upload.store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to a profile change: status and message, the handle, the photo's urls. */
class ProfileUpdateResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("vanity_url") @Expose var vanityUrl: String? = null
    @SerializedName("thumb_url") @Expose var thumbUrl: String? = null
    @SerializedName("large_url") @Expose var largeUrl: String? = null
}
