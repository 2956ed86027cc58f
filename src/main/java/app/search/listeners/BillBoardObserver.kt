/*
 * Fills the billboard area from a BillBoardProviderContainer. When billBoardInfo has a non-empty
 * image URL or any media, it hides the type-53 banner and sizes the billboard from the screen
 * width and aspect ratio. It then shows either a video snippet or an image, along with the title
 * and subtitle. Otherwise it hides the whole billboard layout behind a default transition. The
 * video view is kept on the fragment as videoSnippet, so it is inflated once, reused on later
 * updates, and paused and hidden whenever an image takes its place.
 */
package app.search.listeners

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.zimageloader.ZImageLoader
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.lifecycle.Observer

class BillBoardObserver<T>(private val fragment: SearchV14Fragment) : Observer<T> {
    override fun onChanged(t: T) {
        val container = t as SearchViewModel.BillBoardProviderContainer?

        container?.billBoardInfo?.takeIf { !it.image?.url.isNullOrEmpty() || it.media != null }?.apply {
            fragment.requireView().findViewById<ZV2ImageTextSnippetType53>(R.id.bannerSnipppet).visibility =
                View.GONE

            // Clears any gradient or color that the banner observer may have painted on the
            // container.
            fragment.requireView().findViewById<FrameLayout>(R.id.bill_board_container).background = null
            // The ratio is taken from the image first, then from the video data, then defaults to
            // 1.5. For example, a 1080-pixel-wide screen with ratio 1.5 gives a height of 720.
            val imageRatio = image?.aspectRatio ?: (media?.mediaData as? NetworkVideoData)?.aspectRatio ?: 1.5f
            val height = (ViewUtils.getScreenWidth() / imageRatio).toInt()
            TransitionManager.beginDelayedTransition(fragment.requireView().findViewById(R.id.bill_board_container), Fade(Fade.IN))
            fragment.requireView().findViewById<ImageView>(R.id.billboard_image).apply {
                // Edits the existing layout params in place, so the image must already have params
                // from its layout.
                layoutParams.height = height
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.billBoardLayout).visibility =
                View.VISIBLE

            val videoData = media?.mediaData as? NetworkVideoData
            // The video path is taken only when media carries NetworkVideoData; image media and
            // plain URLs go to the else branch.
            if (videoData != null) {
                fragment.requireView().findViewById<ImageView>(R.id.billboard_image).visibility =
                    View.GONE
                // The video view is inflated from its stub only once and then reused
                val videoSnippetView = fragment.videoSnippet ?: fragment.requireView().findViewById<ViewStub>(R.id.billboardVideoStub)
                    .inflate() as? MediaSnippetType1VideoView

                videoSnippetView?.apply {
                    // Keeping the view on the fragment is what allows reuse: after inflation the
                    // stub is removed from the hierarchy and cannot be inflated again.
                    fragment.videoSnippet = this
                    visibility = View.VISIBLE
                    resetPaddingAndRadius()
                    val params = layoutParams
                    params.height = height
                    // Reassigning layoutParams, rather than only mutating them, makes the view
                    // request a new layout with the updated height.
                    layoutParams = params
                    // A fresh data object and view model are built from the network video data on
                    // every update.
                    val newData = MediaSnippetType1VideoData().also { it.setFrom(videoData) }
                    val data = MediaSnippetType1VideoVM(
                        playerView,
                        newData,
                        binding
                    ).also {
                        it.item = newData
                    }
                    binding.viewModel = data

                    // The same view model is placed on both the binding and videoVM; the image
                    // branch later pauses playback through videoVM.
                    videoVM = data
                    // Playback is resumed only after the view model has been bound.
                    fragment.resumeVideo()
                }
            } else {
                fragment.requireView().findViewById<ImageView>(R.id.billboard_image).visibility =
                    View.VISIBLE
                // Pauses and hides a previously shown video; this is a no-op when no video was
                // ever inflated.
                fragment.videoSnippet?.videoVM?.pause()
                fragment.videoSnippet?.visibility = View.GONE
                // The URL comes from image first, otherwise from media when it is ImageData, and
                // is null when neither applies.
                val url = this.image?.url ?: (this.media?.mediaData as? ImageData)?.url
                fragment.requireView().findViewById<AppCompatImageView>(R.id.billboard_image)
                    .apply {
                        // The placeholder drawable is built from the image's placeHolderColor and
                        // shown while the URL loads.
                        ZImageLoader.loadImage(
                            this,
                            null,
                            url,
                            0,
                            image?.placeHolderColor.getPlaceholderDrawable(
                                this)
                        )
                    }
            }

            fragment.requireView().findViewById<ZTextView>(R.id.billBoardTitle).setTextData(
                ZTextData.create(
                    type = 26,
                    data = this.title,
                    colorAttr = android.R.attr.textColorPrimary))

            fragment.requireView().findViewById<ZTextView>(R.id.billBoardSubTitle).setTextData(
                ZTextData.create(
                    type = 13,
                    data = this.subtitle,
                    colorAttr = android.R.attr.textColorSecondary))

            // The title container is shown, on the sushi_grey_050 color, when at least one of the
            // title or subtitle has text.
            if (!this.title?.text.isNullOrEmpty() || !this.subtitle?.text.isNullOrEmpty()) {
                fragment.requireView().findViewById<LinearLayout>(R.id.titleContainer).apply {
                    visibility = View.VISIBLE
                    setBackgroundColor(ResourceUtils.getColor2(R.color.sushi_grey_050))
                }
            } else {
                fragment.requireView().findViewById<LinearLayout>(R.id.titleContainer).visibility = View.GONE
            }
            // Returning here skips the hide path below.
            return
        }
        // Passing a null transition makes TransitionManager animate the hiding with its default
        // transition.
        TransitionManager.beginDelayedTransition(fragment.requireView().findViewById(R.id.bill_board_container), null)
        fragment.requireView().findViewById<LinearLayout>(R.id.billBoardLayout).visibility = View.GONE
    }

}
