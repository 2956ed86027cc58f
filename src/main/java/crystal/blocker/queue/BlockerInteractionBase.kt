/*
 * Connects the blocker queue to a bottom sheet: the host supplies the intro animation view and the
 * selected index, and the fragment's adapter receives new or changed scratch-card snippets. Each
 * adapter method casts this to CrystalBottomSheetInteraction to reach the fragment, so a subclass
 * must also implement that type or the cast throws. Both paths through addSnippets end by calling
 * getQueue().onBlockerCompleted(), which advances the queue.
 */
package crystal.blocker.queue

import android.app.Activity
import app.crystal.ui.CrystalBottomSheetInteraction
import app.referral.scratch.ScratchCardLauncher
import app.ui.imagetext.snippets.ImageAlphaPayload
import app.ui.imagetext.snippets.ImageRefreshPayload
import app.ui.rating.ScratchCardIntroView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2.CrystalBottomSheetHost
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import java.lang.ref.WeakReference

abstract class BlockerInteractionBase(
    val host: CrystalBottomSheetHost?,
    val activityRef: WeakReference<Activity?>,
) : BlockerItemQueue.BlockerQueueCallback {

    /**
     * Null when there is no host; the processing task then skips the intro animation and adds the
     * snippet directly.
     */
    override fun getIntroAnimView(): ScratchCardIntroView? =
        host?.bottomSheetCallbacks

    /**
     * The processing task shows the intro animation only when this equals 4, and a null host
     * yields null, which rules it out.
     */
    override fun getScrollPosition(): Int? =
        host?.selectedIndex

    override fun addSnippets(
        data: CrystalSnippetItemsData?,
        snippetId: String?,
        scrollPosition: Int,
        scrollToCurrentPosition: Boolean
    ) {
        with(this as CrystalBottomSheetInteraction) {
            val recyclerView = fragment.view?.findViewById<ZTouchInterceptRecyclerView?>(R.id.recyclerView)
            val adapter = fragment.adapter

            // snippet already present (or no adapter): only send the callback
            if (adapter?.items?.indexOfFirst {
                    // Matches on both type and id; for example, a matching item at index 2 gives
                    // 2, which is not -1, so nothing is added.
                    it is V2ImageTextSnippetDataType44 && it.id == snippetId
                } != -1) {
                // The queue advances only after pending item animations finish; if the layout has
                // no recycler view, the lambda is not run.
                recyclerView?.runAfterAnimations { getQueue().onBlockerCompleted() }
                return
            }

            // If there is no host or the build returns null, nothing is inserted, but completion
            // is still reported below.
            val snippetData = host?.buildRvData(data)
            if (snippetData != null) {
                adapter?.addItems(snippetData, scrollPosition)
                if (scrollToCurrentPosition) {
                    // Only the intro-animation path asks for this scroll; the direct path passes
                    // false with position 0.
                    recyclerView?.scrollToPosition(scrollPosition)
                }
            }

            recyclerView?.runAfterAnimations { getQueue().onBlockerCompleted() }
        }
    }

    override fun updateSnippet(
        data: V2ImageTextSnippetDataType44?,
        position: Int
    ) = with(this as CrystalBottomSheetInteraction) {
        val adapter = fragment.adapter

        // The shared data object is changed before notifying, so the payload rebinds below read
        // full opacity.
        data?.imageAlpha = 1f
        adapter?.notifyItemChanged(position, ImageAlphaPayload)
        adapter?.notifyItemChanged(position, ImageRefreshPayload)
    }

    override fun refreshSnippet(
        data: V2ImageTextSnippetDataType44?,
        position: Int
    ) {
        with(this as CrystalBottomSheetInteraction) {
            val adapter = fragment.adapter
            // Returns before changing the data if the activity has been collected, is finishing or
            // is destroyed, so no card opens on a screen that is going away.
            val activity: Activity = activityRef.get()?.takeUnless {
                it.isFinishing || it.isDestroyed
            } ?: return

            data?.imageAlpha = 1f
            adapter?.notifyItemChanged(position, ImageAlphaPayload)

            // Opens the detailed card from the snippet's click action and tags the source as
            // "Crystal".
            ScratchCardLauncher.openDetailedScratchCard(
                activity,
                data?.clickAction,
                "Crystal"
            )
        }
    }

    /**
     * addSnippets calls onBlockerCompleted on this queue to move on to the next blocker.
     */
    abstract fun getQueue(): BlockerItemQueue
}
