/*
 * Declares the callbacks that restaurant page content uses to reach its host. They cover phone and
 * booking contact, review like-status and tag updates, alert actions, header timings and video
 * playback. Through ErrorCallback, implementers also receive error callbacks.
 */
package app.restaurant.ui

import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.zdatakit.restaurantModals.ReviewTag
import app.restaurant.events.ErrorCallback

interface RestaurantPageView : ErrorCallback {
    fun showPhoneNumber (phoneNumber: String)
    /**
     * nextPage may be null, while the booking request and fallbackUrl are always supplied.
     */
    fun showContactBooking (resId: Int, nextPage: RestaurantContactNextPageData?, request: BookingItemModelData, fallbackUrl: String)
    fun showMessage(message: String)
    fun isPhotoUploadAllowed(): Boolean
    /**
     * position tells the implementer which review's like-status to replace.
     */
    fun updateReviewStatus(position: Int, likeStatus: String)
    fun addReviewTag(position: Int, reviewTag: ReviewTag)
    fun showAlertAction(actionData: AlertActionData)
    fun showHeaderTimings(data: RestaurantHeaderTimingsData)
    /**
     * playbackInfo is nullable, so playback may start without saved playback state.
     */
    fun playVideo(videoData: BaseVideoData, playbackInfo: PlaybackInfo?)
}
