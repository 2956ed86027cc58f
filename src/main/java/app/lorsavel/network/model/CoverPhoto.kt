package app.lorsavel.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One cover photo the user can pick for the profile; [selected] is 1 for the one in use. */
class CoverPhoto : Serializable {
    @SerializedName("photo_id")
    @Expose
    var photoId: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("selected")
    @Expose
    var selected: Int = 0
}
