/*
 * Moves the scratch card intro image onto its snippet once that snippet is in the list. When
 * invoked, it takes the helper from the blocker queue, finds the snippet's view by the blocker's
 * snippetId, measures the snippet image's window position and stores a target position in the
 * intro view's data. It then scales and moves the intro image there while fading out its
 * background and Lottie layers, or it ends the transition at once. With no intro data, it resets
 * the helper instead.
 */
package com.library.zomato.ordering.crystalrevolutionNew.helper.blocker

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.viewholder.TransitionOutEndAction
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import crystal.blocker.queue.BlockerInteractionBase
import app.ui.rv.data.IdentifiableRvData

class SnippetAddedCallback(
    private val blockerInteraction: BlockerInteractionBase
) : (RecyclerView) -> Unit {

    override operator fun invoke(it: RecyclerView) {
        val blockerViewHolder = blockerInteraction.queue.helper
        // Nothing happens unless a blocker is active.
        blockerViewHolder.blockerData ?: return
        val recyclerView = blockerViewHolder.interaction.getRecyclerView()
        val adapter = blockerViewHolder.interaction.getAdapter()
        blockerViewHolder.introAnimView?.currentData?.also { data ->
            val newItemPosition = adapter?.items?.indexOfFirst {
                it is IdentifiableRvData && it.id == blockerViewHolder.blockerData?.snippetId
            } ?: RecyclerView.NO_POSITION
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(newItemPosition)
            val snippetView = viewHolder?.itemView as? ZV2ImageTextSnippetType44
            val imageView = snippetView?.findViewById<ImageView>(R.id.image)
            val location = IntArray(2).also { arr -> imageView?.getLocationInWindow(arr) }
            val x = location[0]
            val y = location[1]
            // Target position of the scaled-down intro image, aligned with the snippet's image
            data.run {
                val widthDiff = imageLargeWidth - imageSmallWidth
                val heightDiff = imageLargeHeight - imageSmallHeight
                // For example, x of 300, widthDiff of 200, a scale factor of 0.5 and an adjustment
                // of 8 give 300 - 100 - 8 = 192.
                imageSmallX = (
                        x.toFloat() -
                                (imageTransitionScaleFactor * widthDiff) -
                                blockerViewHolder.TRANSITION_ADJUSTMENT).toFloat()
                imageSmallY = (y.toFloat() -
                        (imageTransitionScaleFactor * heightDiff) - blockerViewHolder.TRANSITION_ADJUSTMENT).toFloat()
            }
            val view = blockerViewHolder.introAnimView
            view?.currentData?.let { currentData ->
                val endAction = TransitionOutEndAction(view)
                val toX = currentData.imageSmallX
                // Only the y target is made relative, by subtracting the intro view's own y.
                val toY = currentData.imageSmallY?.minus(view.y)
                // A null or zero target on either axis skips the animation and runs the end action
                // directly.
                if (toX == null || toX == 0f || toY == null || toY == 0f) {
                    endAction.invoke()
                } else {
                    // Only the image animation carries the end action. The two fades share its
                    // start delay and duration, so all three finish together.
                    view.findViewById<ZRoundedImageView>(R.id.imageView)
                        .animate()
                        .scaleX(currentData.imageTransitionScaleFactor)
                        .scaleY(currentData.imageTransitionScaleFactor)
                        .x(toX)
                        .y(toY)
                        .setStartDelay(currentData.transitionStartDelay)
                        .setInterpolator(DecelerateInterpolator())
                        .setDuration(currentData.transitionDuration)
                        .withEndAction(endAction)
                        .start()

                    view.findViewById<View>(R.id.backgroundColorView)
                        .animate()
                        .alpha(0f)
                        .setStartDelay(currentData.transitionStartDelay)
                        .setDuration(currentData.transitionDuration)
                        .start()

                    view.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView)
                        .animate()
                        .alpha(0f)
                        .setStartDelay(currentData.transitionStartDelay)
                        .setDuration(currentData.transitionDuration)
                        .start()
                }
            }
        } ?: blockerViewHolder.reset()
    }
}
