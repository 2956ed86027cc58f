package app.order.lib.feature.crystal.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.ui.rating.ScratchCardIntroView
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2.CrystalBottomSheetHost
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import crystal.blocker.queue.BlockerItemQueue
import kotlinx.android.synthetic.main.fragment_crystal_bottom_sheet_v2.recyclerView
import java.lang.ref.WeakReference

/**
 * What the order page's blocker queue (scratch cards, click actions shown before the page) does on
 * the bottom sheet: the intro view and snippet rows come from [host] (the page), the list and its
 * adapter from [fragment]. The activity is held weakly.
 */
class CrystalBlockerListener(
    private val fragment: CrystalBottomSheetFragmentV2,
    private val host: CrystalBottomSheetHost?,
    private val activityRef: WeakReference<Activity?>,
) : BlockerItemQueue.BlockerQueueCallback {

    private val queue: BlockerItemQueue get() = fragment.blockerItemsHelper

    override fun getIntroAnimView(): ScratchCardIntroView =
        checkNotNull(host) { "The blocker queue runs only on a page that hosts the sheet" }.getScratchCardIntroView()

    override fun getRecyclerView(): RecyclerView? = fragment.recyclerView

    override fun getScrollPosition(): Int? = fragment.viewModel?.getScrollPosition()

    override fun getAdapter(): UniversalAdapter? = fragment.adapter

    /**
     * Inserts the rows of [snippetData] at [scrollPosition] unless the snippet [transitionType]
     * (its id) is listed already; the blocker completes once the list's animations end.
     */
    override fun addSnippets(
        snippetData: CrystalSnippetItemsData?,
        transitionType: String?,
        scrollPosition: Int,
        enableParallax: Boolean
    ) {
        val recyclerView = fragment.recyclerView
        val adapter = fragment.adapter
        val present = adapter?.items?.any { it is V2ImageTextSnippetDataType44 && it.id == transitionType } ?: true
        if (!present) {
            val rows = host?.getSnippetItems(snippetData)
            if (!rows.isNullOrEmpty()) {
                adapter?.addItems(scrollPosition, rows)
                if (enableParallax) recyclerView?.scrollToPosition(scrollPosition)
            }
        }
        if (recyclerView != null) {
            recyclerView.runAfterAnimations { queue.onBlockerCompleted() }
        } else {
            queue.onBlockerCompleted()
        }
    }

    /** The scratch card shows fully again (alpha 1) and is rebound. */
    override fun updateSnippet(item: V2ImageTextSnippetDataType44?, position: Int) {
        item?.imageAlpha = 1f
        fragment.adapter?.notifyItemChanged(position)
    }

    /**
     * As updateSnippet, then the card's click action (its detail screen) goes to the page while
     * the activity is alive.
     */
    override fun refreshSnippet(item: V2ImageTextSnippetDataType44?, position: Int) {
        activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        item?.imageAlpha = 1f
        fragment.adapter?.notifyItemChanged(position)
        item?.clickAction?.let { fragment.viewModel?.handleActionClick(it, item, null) }
    }

    /** Every blocker is done: the list is redrawn with their final state. */
    override fun onQueueEmpty() {
        refreshPage()
    }

    /**
     * A blocker that is a click action: the page handles it; the screen it opens resumes the queue
     * when it returns (see the sheet's onActivityResult). With no action the blocker completes now.
     */
    override fun onClickAction(actionItem: ActionItemData?) {
        if (actionItem == null) {
            queue.onBlockerCompleted()
            return
        }
        fragment.viewModel?.handleActionClick(actionItem, null, null)
    }

    /** Redraws the sheet's list as it stands (no reload). */
    override fun refreshPage() {
        fragment.adapter?.notifyDataSetChanged()
    }
}
