package com.application.zomato.newRestaurant.editorialReview.viewModel

import app.analytics.AnalyticsEvent
import app.client.main.restaurant.editorial.data.EditorialReviewData
import app.client.main.restaurant.editorial.model.args.EditorialReviewArgs
import com.application.zomato.newRestaurant.editorialReview.model.EditorialButtonData
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.application.zomato.newRestaurant.editorialReview.model.data.MerchantSection
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.application.zomato.newRestaurant.editorialReview.model.api.EditorialReviewApi
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The editorial review screen's state, built from the review the screen was opened with (or, opened
 * by a link with only the restaurant's id, the review fetched for that id): its rows (the review's
 * video) and the merchant's accept / reject flow. [lastInteractionTime] is when the user last acted
 * (a payment or booking return updates it).
 */
class EditorialReviewViewModel(val args: EditorialReviewArgs, val view: EditorialReviewView) : ViewModel() {

    /** What the screen asks of its host. */
    interface EditorialReviewView : StickyContainerInfoProvider {
        fun openDeeplink(deeplink: String)
        fun showConfirmDialog(buttonType: EditorialButtonData.EditorialButtonType, dialogData: MerchantSection.DialogData)
        fun shareText(text: String)
        fun showToast(message: String)
        fun setHeaderAlpha(alpha: Float)
        fun setHeaderImageOffset(offset: Int)
        fun translateHeader(offset: Int)
        fun showButtonContainer()
        fun closeScreen()
        fun onPhotoClicked(restaurantId: Int, position: Int, photos: ArrayList<ZPhotoDetails>, type: String)
        fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)
        fun trackFloatingBookClick(restaurantCompact: RestaurantCompact)
        fun trackFloatingOrderClick(restaurantCompact: RestaurantCompact)
        fun openBooking(restaurantCompact: RestaurantCompact)
        fun openMenuCart(resId: Int)
        fun openWebView(url: String)
        fun showButtonContainerAnimated(onAnimationFinished: () -> Unit)
        fun showSnackbar(message: String, action: String)
    }

    var lastInteractionTime: Long = System.currentTimeMillis()

    /** The review shown: the one handed in, or the one fetched for [EditorialReviewArgs.resId]. */
    var review: EditorialReview? = args.review
        private set

    /** Told when the fetched review has arrived (the screen's binding shows it). */
    var onReviewChanged: (() -> Unit)? = null

    /** The screen's rows: the review's video when it has one. */
    var data: EditorialReviewData = EditorialReviewData(review, buildItems())
        private set

    init {
        if (review == null && args.resId > 0) {
            RetrofitHelper.createZomatoService(EditorialReviewApi::class.java).fetchEditorialReview(args.resId)
                .enqueue(object : Callback<EditorialReview> {
                    override fun onResponse(call: Call<EditorialReview>, response: Response<EditorialReview>) {
                        val body = response.body()
                        if (!response.isSuccessful || body == null) {
                            view.showToast(app.resources3.ResourceUtils.getString(com.application.zomato.R.string.error_try_again))
                            return
                        }
                        review = body
                        data = EditorialReviewData(body, buildItems())
                        onReviewChanged?.invoke()
                    }

                    override fun onFailure(call: Call<EditorialReview>, t: Throwable) {
                        view.showToast(app.resources3.ResourceUtils.getString(com.application.zomato.R.string.error_try_again))
                    }
                })
        }
    }

    private fun buildItems(): List<UniversalRvData> {
        val url = review?.videoUrl ?: return emptyList()
        val video = BaseVideoData()
        video.url = url
        return listOf(EditorialReviewVideo(video))
    }

    /** The merchant confirmed the rejection: it is tracked and the screen closes. */
    fun onRejectClicked(buttonType: EditorialButtonData.EditorialButtonType) {
        AnalyticsEvent.builder().apply {
            eventName = "EditorialReviewRejected"
            var1 = args.resId.toString()
            var2 = buttonType.name
        }.send()
        view.closeScreen()
    }
}
