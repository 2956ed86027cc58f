package com.library.zomato.ordering.referralScratchCard.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.zimageloader.ZImageLoader
import app.referral.scratch2.CardScaleAnimation
import app.referral.scratch2.ScratchRevealListener
import java.io.ByteArrayOutputStream

/**
 * After the overlay image loads, this snapshots the overlay container and uses it as the
 * scratchable layer.
 */
class SetupOverlayContainerListener(
    private val activity: DetailedScratchCardActivity,
    private val dataSource: ActionItemData?
) : ZImageLoader.ImageLoadListener {

    override fun onLoadingStarted(view: View?) {
        // no action
    }

    override fun onLoadingFailed(view: View?, exception: Exception?, throwables: List<Throwable>?) {
        // no action
    }

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        // Ensure the view is laid out before capturing it
        activity.binding.overlayContainer.runWhenLaidOut {

            // 1. Capture the overlay container into a JPEG byte array
            val bitmapData = if (activity.binding.overlayContainer.width <= 0 || activity.binding.overlayContainer.height <= 0) {
                null
            } else {
                val width = activity.binding.overlayContainer.width
                val height = activity.binding.overlayContainer.height
                val cardBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                activity.binding.overlayContainer.draw(Canvas(cardBitmap))

                val stream = ByteArrayOutputStream()
                // JPEG drops the alpha channel, so transparent parts of the container are not kept
                // transparent.
                cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.toByteArray()
            }

            // 2. Convert byte array back to a bitmap of the container's size
            val viewWidth = activity.binding.overlayContainer.width
            val viewHeight = activity.binding.overlayContainer.height
            val scratchBitmap = viewWidth?.let {
                ViewUtils.decodeBitmap(bitmapData, it, viewHeight)
            }

            // 3. Initialize the scratch view
            val w = activity.binding.overlayContainer.width.toFloat()
            val h = activity.binding.overlayContainer.height.toFloat()

            if (scratchBitmap != null) {
                activity.binding.scratchview.apply {
                    // Sizes come from the container, so the scratch layer matches the card beneath
                    // it.
                    overlayHeight = h
                    overlayWidth = w
                    setScratchBitmap(scratchBitmap)

                    // Shown at once, without a fade, so the snapshot covers the card before the
                    // container is hidden.
                    activity.setViewsVisibility(true, false, activity.binding.scratchview)

                    // Run the card animation after a short delay
                    postDelayed(CardScaleAnimation(activity), 150L)

                    // Set completion listener
                    revealListener = ScratchRevealListener(scratchBitmap, activity, h, w, dataSource)

                    // Only allow scratching if there is an action data
                    isScratchAllowed = dataSource != null
                }
            } else {
                // With no bitmap, the scratch view is faded out instead.
                activity.setViewsVisibility(false, true, activity.binding.scratchview)
            }

            // 4. Reset nitro overlay
            activity.binding.nitroOverlay.setOverlayType(0)

            // 5. Hide the overlay container after a delay
            Handler(Looper.getMainLooper()).postDelayed({
                // The hide may run after the page has started closing. In that case it is skipped,
                // so a finished activity's views are not touched.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.binding.overlayContainer.visibility = View.GONE
                }
            }, 500)
        }
    }
}
