/*
 * Runnable that reads the current restaurant's id and name and asks the screen to open photo
 * upload, tagged with the PHOTO_UPLOAD source.
 */
package app.restaurant.ui.tasks

import android.os.Bundle

import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource

class PhotoUploadTask (val interaction: RestaurantAdapterInteractionImpl) : Runnable {
    override fun run() {
        // If page data, its metadata or the screen view is missing, run returns without opening
        // anything.
        val resInfo = interaction.getRestaurantPageData()?.metaData ?: return
        val activity = interaction.getActivityView() ?: return
        val photoDetails = Bundle()
        photoDetails.putInt("res_id", resInfo.resId)
        photoDetails.putString("res_name", resInfo.resName)
        photoDetails.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
        activity.openPhotoUpload(photoDetails)
    }
}
