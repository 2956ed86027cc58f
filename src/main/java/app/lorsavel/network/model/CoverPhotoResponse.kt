package app.lorsavel.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cover photos the user can choose from (user_cover_photo/get). */
class CoverPhotoResponse : Serializable {
    @SerializedName("photos")
    @Expose
    var photos: ArrayList<CoverPhoto>? = null
}
