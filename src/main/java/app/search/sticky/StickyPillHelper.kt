/*
 * Drives a pinned header: a container holding a snippet view and a horizontal pill view that
 * mirror the adapter's sticky items. updateStickyPill finds the first item flagged to stick on top
 * and picks either that item or, once it has animated, the first entry of its sticky snippet list.
 * It binds a copy of that data to the snippet view. It then binds the pill item found by
 * PillItemLocator and writes any lead or trail button text from textDataMap into both the list row
 * and the pinned pill, then empties the map. The container's visibility follows from whether
 * either part had data.
 */
package app.search.sticky

import android.view.View
import androidx.core.view.isVisible
import app.recycler.decor.LoadAnimationState
import app.recycler.decor.StickOnTopProvider
import app.recycler.decor.StickyViewDataProvider
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.LeadTrailFilterData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import app.ui.utils.safeGet

class StickyPillHelper {

    // True when no item is marked to stick on top with sticky content to show.
    fun hasNoStickyItem(data: List<UniversalRvData>) =
        data.none {
            it is StickOnTopProvider && it.shouldStickOnTop == true &&
                (it is V2ImageTextSnippetDataType59 || (it as? StickyViewDataProvider)?.stickyViewData?.snippetData != null)
        }

    fun updateStickyPill(
        container: View?,
        adapter: UniversalAdapter,
        pillView: View?,
        snippetView: View?,
        postAfterLayout: Boolean,
        textDataMap: HashMap<String, TextData>?
    ) {
        val snippet59 = snippetView as? ZV2ImageTextSnippetType59
        // Uses the same stick-on-top test as hasNoStickyItem, and a missing match becomes null
        // instead of -1.
        val indexOfSticky: () -> Int? = {
            adapter.items.indexOfFirst {
                it is StickOnTopProvider && it.shouldStickOnTop == true && (it is V2ImageTextSnippetDataType59 || (it as? StickyViewDataProvider)?.stickyViewData?.snippetData != null)
            }.takeIf { position -> position != -1 }
        }

        // Once the sticky item has animated, its sticky snippet list supplies the data to show.
        val pair : Pair<Int?, V2ImageTextSnippetDataType59?> = indexOfSticky().let { position ->
            val snippetData = (adapter.items.safeGet(position ?: -1) as? StickyViewDataProvider)?.stickyViewData?.snippetData
            // Items that don't track load animation count as already animated, so they switch
            // straight to their sticky snippet list when one exists.
            val isAlreadyAnimated = (adapter.items.safeGet(position ?: -1) as? LoadAnimationState)?.isAlreadyAnimated ?: true

            if (snippetData == null || !isAlreadyAnimated) {
                // The sticky item itself is used here, but only if it is a type-59 snippet;
                // otherwise the second value is null and the snippet view gets hidden.
                Pair(position, (adapter.items.safeGet(position ?: -1) as? StickyViewDataProvider) as? V2ImageTextSnippetDataType59)
            } else {
                Pair(position,
                    (snippetData as? SnippetItemListResponse<*>)?.itemList?.
                    safeGet(0) as? V2ImageTextSnippetDataType59)
            }
        }

        // shouldShowMargin is set on the result of copy(), not on the adapter's item.
        val copiedData = pair.second?.copy()?.apply {
            shouldShowMargin = true
        }

        copiedData?.let {
            snippet59?.setData(it)
        }

        val shouldShowSnippet = if (copiedData != null) {
            container?.isVisible = true
            snippetView?.isVisible = true
            true
        } else {
            snippetView?.isVisible = false
            false
        }

        // The result is true only when pillView is a HorizontalPillView and the locator returned a
        // pill item; the also block runs whenever the view type matches, even if no item was
        // found.
        val shouldShowSticky: Boolean = (pillView as? HorizontalPillView)?.let { horizontalPillView ->

            (PillItemLocator.locate(adapter.items).second.let { item ->
                item?.run {
                    horizontalPillView.setData(this as? HorizontalPillRvData)
                    // Any exception thrown while posting the runnable is caught and dropped.
                    runCatching {
                        if(postAfterLayout) {
                            horizontalPillView.post(PillPostRunnable(horizontalPillView))
                        }
                    }
                    true
                }
            } ?: false).also {
                PillItemLocator.locate(adapter.items).let { located ->
                    val leadTrail = located.second as? LeadTrailFilterData
                    leadTrail.let {
                        val leadTextData = leadTrail?.leadFilterButtonState?.modalKey?.let { textDataMap?.get(it) }
                        if (leadTextData != null) {
                            leadTrail.leadFilterButtonState?.textData = leadTextData
                            // The list row is refreshed with notifyItemChanged and the pinned pill
                            // is rebound, so both show the replacement text.
                            located.first?.let { position -> adapter.notifyItemChanged(position) }
                            horizontalPillView.setData(leadTrail as? HorizontalPillRvData)
                        }

                        if(leadTrail?.trailFilterButtonState != null) {
                            val trailModalKeyTextData = leadTrail.trailFilterButtonState?.modalKey?.let { textDataMap?.get(it) }
                            if(trailModalKeyTextData != null) {
                                leadTrail.trailFilterButtonState?.textData = trailModalKeyTextData
                                located.first?.let { position -> adapter.notifyItemChanged(position) }
                                horizontalPillView.setData(leadTrail as? HorizontalPillRvData)
                            }
                        }
                        // The map is emptied even when no key matched, so each call's text
                        // mappings are applied at most once.
                        textDataMap?.clear()
                    }
                }
            }
        } ?: false

        if (shouldShowSticky) {
            container?.isVisible = true
            pillView?.isVisible = true
        } else {
            // The container stays visible while the snippet is showing; it is hidden only when
            // both parts are empty.
            pillView?.isVisible = false
            if(!shouldShowSnippet) {
                container?.isVisible = false
            }
        }
    }
}
