package app.client.main.upload

import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * The answer to one photo upload: its [status] ("success", "exists" or "failed"), the photo as
 * stored ([pict]), the new photo counts, and whether the photo made the user a new contributor of
 * a collection (its title and id).
 */
class UploadResponse : Serializable {
    @JvmField @SerializedName("status") var status: String? = null
    @JvmField @SerializedName("message") var message: String? = null
    @JvmField @SerializedName("photo") var pict: ZPhotoDetails? = null
    @JvmField @SerializedName("user_photos_count") var userPhotosCount: Int = 0
    @JvmField @SerializedName("res_zomato_photos_count") var restZomatoPhotosCount: Int = 0
    @JvmField @SerializedName("res_user_photos_count") var restUserPhotosCount: Int = 0
    @JvmField @SerializedName("is_new_contributor") var isNewContributor: Boolean = false
    @JvmField @SerializedName("new_contributor_title") var userNewcontributorTitle: String? = null
    @JvmField @SerializedName("new_contributor_collection_id") var userNewcontributorCollectionId: Int = 0
}
