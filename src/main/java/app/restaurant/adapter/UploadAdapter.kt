package app.restaurant.adapter

import com.application.zomato.newRestaurant.models.UploadProgressData

/**
 * The restaurant page's photo-upload row: its position, its upload and who hears its three buttons,
 * each told the upload state's type and the row's position.
 */
class UploadAdapter {
    @JvmField var listener: UploadListener? = null
    @JvmField var position: Int = 0
    @JvmField var uploadData: UploadProgressData? = null

    interface UploadListener {
        fun onPrimaryClick(type: String?, position: Int)
        fun onSecondaryClick(type: String?, position: Int)
        fun onTertiaryClick(type: String?, position: Int)
    }
}
