package app.lorsavel.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to setting a cover photo (user_cover_photo/set): status "success" when it was set. */
class CoverPhotoUpdateResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
