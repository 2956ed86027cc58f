/*
 * Builds the scratch card snippet view from the view model's snippet emission and shows or hides
 * the overlay that covers it. Only V2ImageTextSnippetDataType40 data is handled. The overlay
 * image, title and color are read from the data first. The data's overlay container is then
 * cleared, the snippet is bound without it, and the overlay is drawn by the activity's own views
 * instead. The new snippet view gets the activity's touch handling and is added to the container,
 * and a posted runnable resizes the Lottie view to match.
 */
package app.referral.scratch2

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.data.ScratchSnippetData
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.library.zomato.ordering.referralScratchCard.view.SetupOverlayContainerListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

class OverlaySnippetObserver(private val activity: DetailedScratchCardActivity) :
    Observer<Pair<ScratchSnippetData?, ActionItemData?>> {
    override fun onChanged(t: Pair<ScratchSnippetData?, ActionItemData?>) {
        val scratchSnippetData = t.first

        val clickAction = t.second

        // A null snippet, or any other snippet type, causes nothing at all to happen.
        scratchSnippetData?.takeIf { it.snippetData is V2ImageTextSnippetDataType40 }?.apply {
            activity.apply {

                // All overlay values must be read here, because the overlay container is set to
                // null further down before the snippet is bound.
                val overlayImageData =
                    (snippetData as V2ImageTextSnippetDataType40).overlayContainer?.imageData
                val overlayTitleData =
                    ZTextData.create(
                        21,
                        (snippetData as V2ImageTextSnippetDataType40).overlayContainer?.bottomContainer?.titleData,
                        color = R.color.sushi_white
                    )

                val overlayBgColor =
                    (snippetData as V2ImageTextSnippetDataType40).overlayContainer?.bottomContainer?.bgColor

                // A new snippet view is created for every emission that gets this far.
                val snippetType = ZV2ImageTextSnippetType40(this@OverlaySnippetObserver.activity)

                when (overlayImageData) {

                    // Without an overlay image, the screen is marked not busy, the overlay views
                    // are hidden and the nitro overlay is set to type 0.
                    null -> {
                        isBusy = false
                        binding.overlayContainer.visibility = View.GONE
                        binding.nitroOverlay.setOverlayType(0)
                    }

                    else -> {
                        // With an image, the screen stays busy only when a click action came with
                        // the data. The same action is given to SetupOverlayContainerListener,
                        // which receives the image load callbacks.
                        isBusy = clickAction != null
                        binding.overlayContainer.visibility = View.VISIBLE

                        binding.overlayImage.setImageData(
                            overlayImageData,
                            listener = SetupOverlayContainerListener(
                                this@OverlaySnippetObserver.activity,
                                clickAction
                            )
                        )
                        binding.overlayTitle.setMarkdownOrTextData(overlayTitleData)
                        val color = getColorFromData(overlayBgColor)
                        // The activity's dark purple is used when the background color is missing
                        // or cannot be resolved.
                        binding.overlayTitle.setBackgroundColor(color ?: DetailedScratchCardActivity.darkPurpleColor)
                    }
                }

                (snippetData as V2ImageTextSnippetDataType40).apply {
                    // Clearing the container keeps setData from rendering the overlay inside the
                    // snippet. Because the emitted object is mutated, a repeated emission of the
                    // same object finds no image and takes the hidden-overlay branch.
                    overlayContainer = null
                }
                snippetType.setData(snippetData as V2ImageTextSnippetDataType40)

                (snippetData as V2ImageTextSnippetDataType40).overlayContainer?.imageData

                val dimen = R.dimen.sushi_spacing_femto
                snippetType.setCardElevation(dimen)
                snippetType.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                ).also {
                    // The left, top and right margins use femto spacing, and the bottom margin
                    // uses macro spacing.
                    it.setMargins(
                        ResourceUtils.getDimensionPixelOffset(dimen),
                        ResourceUtils.getDimensionPixelOffset(dimen),
                        ResourceUtils.getDimensionPixelOffset(dimen),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    )
                }

                // Touches on the snippet go to the activity's gesture detector first, and any
                // touch it does not consume falls through to the activity's own touch handling.
                snippetType.setOnTouchListener(ScratchCardTouchListener(this))
                binding.scratchCardSnippet.addView(snippetType)
                // Posted so the size sync runs once the newly added child has been laid out and
                // the container has its final size.
                binding.scratchCardSnippet.post(
                    LottieSizeSyncRunnable(this)
                )
            }
        }
    }
}
