/*
 * Runs the editorial review screen. It builds an EditorialReviewViewModel from the intent extras
 * and binds it to the layout. The view model then calls back into the activity, as its view, for
 * header scroll effects, button container animations, dialogs, sharing and toasts, and to open the
 * gallery, video player, booking, menu cart and web pages. Analytics calls read restaurantArgs,
 * which createViewModel fills. Results from the menu cart, booking and full-screen video screens
 * return through onActivityResult, which either refreshes the view model's lastInteractionTime or
 * restores video playback state.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventData
import app.binding.EditorialReviewBinding
import app.client.main.restaurant.editorial.data.EditorialReviewData
import app.client.main.restaurant.editorial.model.args.EditorialReviewArgs
import booking.launch.BookingLauncher
import app.resources3.ResourceUtils
import app.utils.ActivityUtils
import app.ui.dialog.AlertDialogBuilder
import app.ui.base.BaseResActivity

import com.application.zomato.R
import com.application.zomato.gallery.ZGallery
import com.application.zomato.newRestaurant.editorialReview.model.EditorialButtonData
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.application.zomato.newRestaurant.editorialReview.model.data.MerchantSection
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

import java.util.ArrayList

class EditorialReviewActivity : BaseResActivity<EditorialReviewBinding, EditorialReviewViewModel>(), EditorialReviewViewModel.EditorialReviewView {

    /**
     * Read once when the activity is built. It sizes the dummy status bar view and is also the top
     * inset reported to the view model.
     */
    val statusBarHeight: Int = ViewUtils.statusBarHeight
    /**
     * Stays null until createViewModel runs. The analytics calls use a safe call, so a null value
     * is sent as the text "null" rather than an id.
     */
    var restaurantArgs: EditorialReviewArgs? = null

    override fun openDeeplink(deeplink: String) {
        ActivityUtils.openDeeplink(this, deeplink, null)
    }

    /**
     * The status bar is made transparent in onCreate and content draws under it, so its height is
     * the inset the view model must leave at the top.
     */
    override fun getTopInset(): Int {
        return statusBarHeight
    }

    /**
     * The positive button acts only for REJECT, which goes to the view model, and for ACCEPT,
     * which closes the screen through the view model's view reference. Any other type just
     * dismisses. setCancelable(false) makes the user pick a button instead of tapping outside or
     * pressing back.
     */
    override fun showConfirmDialog(
        buttonType: EditorialButtonData.EditorialButtonType, dialogData: MerchantSection.DialogData) {
        AlertDialogBuilder.Builder(this).apply {
            title = dialogData.title
            message = dialogData.description
            positiveButtonText = dialogData.positiveButtonText
            negativeButtonText = dialogData.negativeButtonText
            actionListener = object : AlertDialogBuilder.DialogActionListener {
                override fun onPositiveClick(dialog: AlertDialogBuilder) {
                    val viewModel = (mBaseViewModel as EditorialReviewViewModel)
                    if (buttonType == EditorialButtonData.EditorialButtonType.REJECT)
                        viewModel.onRejectClicked(buttonType)
                    else if (buttonType == EditorialButtonData.EditorialButtonType.ACCEPT)
                        viewModel.view.closeScreen()

                    dialog.dismiss()
                }
                override fun onNegativeClick(dialog: AlertDialogBuilder) {
                    dialog.dismiss()
                }
            }
        }.show().setCancelable(false)
    }

    override fun shareText(text: String) {
        // Starting a chooser from an activity that is already finishing is skipped.
        if (isFinishing) {
            return
        }

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.share)))
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setHeaderAlpha(alpha: Float) {
        binding.header.alpha = alpha
    }

    override fun setHeaderImageOffset(offset: Int) {
        // The offset is negated, so the image moves up as content scrolls. For example, offset 40
        // gives translationY -40f.
        binding.headerImage.translationY = -offset.toFloat()
    }

    override fun translateHeader(offset: Int) {
        // Same negation as the header image: a positive offset slides the header upward.
        binding.header.translationY = -offset.toFloat()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar becomes transparent before it is colored, and the dummy status bar view
        // is sized to fill the area the content now draws under.
        ViewUtils.setTransparentStatusBar(window)
        ViewUtils.setStatusBarColor(this, R.color.jungle_green)
        binding.dummyStatusBar.layoutParams.height = statusBarHeight
        // The title is empty. With backgroundAlpha 0f below, the toolbar background starts fully
        // see-through while its icons stay fully opaque.
        setupToolbar(binding.anchorView, "", true, 0)
        getZToolBar()?.apply {
            customBackgroundColor = ResourceUtils.getColor(R.color.jungle_green)
            leftIconAlpha = 1f
            secondActionAlpha = 1f
            firstActionAlpha = 1f
            backgroundAlpha = 0f
            backgroundColor = ResourceUtils.getColor(R.color.jungle_green)
            toolbarTextColor = ResourceUtils.getColor(R.color.sushi_white)
            toolbarIconsColor = ResourceUtils.getColor(R.color.sushi_white)
            isClickable = false
        }

        // The page-load event carries the restaurant id from restaurantArgs as var1.
        AnalyticsTracker.track(AnalyticsEvent.builder().apply {
            eventName = "EditorialReviewPageLoad"
            var1 = restaurantArgs?.resId.toString()
        }.build(), "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the frame cache held by the VideoFrameCache instance when this screen is
        // destroyed.
        VideoFrameCache.getInstance().frameCache.clear()
    }

    override fun showButtonContainer() {
        // Visibility is set before the animation starts, so the slide-up is seen instead of the
        // view appearing at the end.
        val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_with_fade)
        binding.buttonContainer.visibility = View.VISIBLE
        binding.buttonContainer.startAnimation(anim)
    }

    override fun closeScreen() {
        finish()
    }

    override fun onBackPressed() {
        AnalyticsTracker.track(AnalyticsEvent.builder().apply {
            eventName = "EditorialReviewBackButtonPress"
            var1 = restaurantArgs?.resId.toString()
        }.build(), "")

        super.onBackPressed()
    }

    /**
     * Logs the tap with the photo type and position, then opens the gallery with the full photo
     * list. It starts at the tapped position, and total_photo_count equals the list size.
     */
    override fun onPhotoClicked(
        restaurantId: Int, position: Int, photos: ArrayList<ZPhotoDetails>, type: String) {

        AnalyticsTracker.track(AnalyticsEvent.builder().apply {
            eventName = "EditorialReviewPhotoClick"
            var1 = restaurantArgs?.resId.toString()
            var2 = type
            var3 = position.toString()
        }.build(), "")

        val intent = Intent(this, ZGallery::class.java).apply {
            putExtra("source", "restaurant_page")
            putExtra("restaurant_id", restaurantId)
            putExtra("photos", photos)
            putExtra("position", position)
            putExtra("total_photo_count", photos.size)
        }

        startActivity(intent)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // The player is started for a result, so its playback state comes back to onActivityResult
        // under REQUEST_CODE_FULL_SCREEN_VIDEO. The restaurant id falls back to 0 when
        // restaurantArgs is null.
        startActivityForResult(FullScreenVideoPlayer0Activity.newIntent(this,
                data, playbackInfo, 2, restaurantArgs?.resId ?: 0), REQUEST_CODE_FULL_SCREEN_VIDEO)

        AnalyticsTracker.track(AnalyticsEvent.builder().apply {
            eventName = "EditorialReviewVideoFullscreen"
            var1 = restaurantArgs?.resId.toString()
            var2 = data.url
        }.build(), "")
    }

    /**
     * Unlike the other events in this class, these floating button events are sent straight from
     * the builder with send() rather than through AnalyticsTracker.track.
     */
    override fun trackFloatingBookClick(restaurantCompact: RestaurantCompact) {
        AnalyticsEvent.builder().apply {
            eventName = "floatingbookbuttonpress"
            var1 = "${restaurantCompact.id}"
        }.send()
    }

    override fun trackFloatingOrderClick(restaurantCompact: RestaurantCompact) {
        AnalyticsEvent.builder().apply {
            eventName = "floatingorderbuttonpress"
            var1 = "${restaurantCompact.id}"
        }.send()
    }

    /**
     * Inflates the layout without a parent and makes its root the content view in the same step,
     * so the binding's views are the ones on screen.
     */
    override fun inflateBinding(): ViewDataBinding =
        EditorialReviewBinding(null, layoutInflater.inflate(R.layout.activity_editorial_review, null)).also { setContentView(it.root) }

    /**
     * restaurantArgs is assigned just before the !!, so the assertion cannot throw here.
     */
    override fun createViewModel(savedInstanceState: Bundle?): ViewModel? {
        restaurantArgs = EditorialReviewArgs(intent?.extras)
        return EditorialReviewViewModel(restaurantArgs!!, this)
    }

    override fun bindViewModel() {
        binding.setViewModel(mBaseViewModel as EditorialReviewViewModel)
    }

    override fun openBooking(restaurantCompact: RestaurantCompact) {
        BookingLauncher.openCheckAvailability(this, BookingItemModelData().init(
            restaurantCompact), "editorialReview")
    }

    override fun openMenuCart(resId: Int) {
        // The same bundle goes both into newIntent and onto the returned intent as extras. The
        // result comes back under PAYMENT_REQUEST_CODE.
        val bundle = Bundle().apply {
            putInt("res_id", resId)
            putString("trigger_page", "red_search_page")
        }

        val intent = ResMenuCartActivity.newIntent(this, bundle, resId,
                ResMenuInitModel.Flow.DINING, null)
        intent.putExtras(bundle)
        startActivityForResult(intent, PAYMENT_REQUEST_CODE)
    }

    override fun openWebView(url: String) {
        startActivity(WebViewActivity.newIntent(this, url))
    }

    /**
     * Three independent checks follow. The payment code refreshes lastInteractionTime whatever the
     * resultCode is, while booking and video results act only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val viewModel = this.mBaseViewModel as EditorialReviewViewModel
        if (requestCode == PAYMENT_REQUEST_CODE) {
            viewModel.lastInteractionTime = System.currentTimeMillis()
        }

        // A successful booking logs table_booked with the view model's restaurant id and refreshes
        // lastInteractionTime.
        if (requestCode == booking_requestcode && resultCode == Activity.RESULT_OK) {
            val resId = viewModel.args.resId
            AnalyticsEventData.builder().apply {
                eventName = "table_booked"
                var1 = "sneak_peek_detail_page"
                var2 = "tapped_book_table_confirm_button"
                var6 = "restaurant"
                var5 = "$resId"
                var4 = "button_tap"
            }.send()
            viewModel.lastInteractionTime = System.currentTimeMillis()
        }

        if (requestCode == REQUEST_CODE_FULL_SCREEN_VIDEO && resultCode == Activity.RESULT_OK) {
            // Both extras must be present. The returned url is what identifies which list item the
            // player was showing.
            if (data != null && data.hasExtra("url") && data.hasExtra("playbackInfo")) {
                val url = data.getStringExtra("url")
                val playbackInfo = data.getParcelableExtra<Parcelable>("playbackInfo") as? PlaybackInfo
                binding?.videoContainer?.let {
                    // Position of the video item whose url came back from the full screen player
                    val items = (viewModel.data as EditorialReviewData).items
                    // Finds the first item that is an EditorialReviewVideo with a matching url.
                    // For example, with items [text, video A, video B] and url B returned, idx is
                    // 2. When nothing matches, idx is -1.
                    val idx = items.withIndex().firstOrNull {
                        (it.value as? EditorialReviewVideo)?.videoData?.url == url
                    }?.index ?: -1

                    // Playback info is saved only when both extras were read as non-null. It is
                    // stored in two places, the container's saved state and its playbackInfoCache,
                    // under the same idx.
                    if (url != null && playbackInfo != null) {
                        it.savePlaybackInfo(idx, playbackInfo)
                        it.playbackInfoCache?.put(idx, playbackInfo)
                    }
                }
            }
        }
    }

    /**
     * getLocationOnScreen fills [x, y], so index 1 is the container's top edge in screen
     * coordinates.
     */
    override fun getButtonContainerY(): Int {
        val notifPosition = intArrayOf(0, 0)
        binding.buttonContainer.getLocationOnScreen(notifPosition)
        return notifPosition[1]
    }

    override fun getHeaderHeight(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.editorial_screen_header_height)

    /**
     * Masks out the size bits of screenLayout. Both large and xlarge screens count, because the
     * check uses >=.
     */
    override fun isLargeScreen(): Boolean =
        (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    override fun getContainerPosition(): StickyContainerInfoProvider.ContainerPosition =
        StickyContainerInfoProvider.ContainerPosition.BOTTOM

    override fun showButtonContainerAnimated(onAnimationFinished: () -> Unit) {
        val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_zero_y_fade_in)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            // The caller's callback runs only once the animation ends.
            override fun onAnimationEnd(animation: Animation?) = onAnimationFinished()
            override fun onAnimationStart(animation: Animation?) {}
        })
        binding.buttonContainer.visibility = View.VISIBLE
        binding.buttonContainer.startAnimation(anim)
    }

    override fun showSnackbar(
        message: String,
        action: String
    ) {
        // Shown from anchorView with no duration and no auto-dismiss.
        ViewUtils.showSnackbar(this, binding.anchorView, 0L, message, action,
            shownAboveBottomNav = false,
            shouldAutoDismiss = false,
            shouldShowOnTop = false,
            shouldFinishToShow = true,
            eventListener = null)
    }

    companion object {
        private const val PAYMENT_REQUEST_CODE = 34278
        private const val booking_requestcode = 3456
        private const val REQUEST_CODE_FULL_SCREEN_VIDEO = 101

        /**
         * Packs the restaurant id, the optional review object and the from-restaurant-page flag as
         * extras for this activity.
         */
        fun createIntent(activity: Activity, reviewData: EditorialReview?, resId: Int, fromResPage: Boolean): Intent {
            val intent = Intent(activity, EditorialReviewActivity::class.java)
            intent.putExtra("res_id", resId)
            intent.putExtra("editorial_review", reviewData)
            intent.putExtra("FROM_RESTAURANT_PAGE", fromResPage)
            return intent
        }
    }
}
