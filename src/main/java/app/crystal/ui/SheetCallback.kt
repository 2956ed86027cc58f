/*
 * Reacts to the bottom sheet's drags and state changes on the crystal fragment. While the sheet
 * slides, it feeds the slide offset to the view model's scroll fraction, but only when the current
 * response carries bottom gradient data. Near full expansion it refreshes an expanded timeline
 * snippet and re-lays out the child sheet's list. On each state change it passes the new state to
 * the view model and toggles the top separator. On settling or collapse, and only while
 * fragment.animating is false, it hides the shimmer or updates progress.
 */
package app.crystal.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.separators.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import app.crystal.page.view.CrystalPageView

class SheetCallback constructor(
    val behavior: BottomSheetBehavior<*>,
    fragment: CrystalFragmentV2
) : BottomSheetBehavior.BottomSheetCallback() {

    val fragment: CrystalFragmentV2

    init {
        this.fragment = fragment
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val pageData : CrystalPageView? = fragment.viewModel
        if (pageData != null) {
            // Any link in the response, map data and gradient chain may be null, and any null
            // leaves the scroll fraction unchanged.
            val viewData = pageData.observeResponse()
            val pageResponse: CrystalResponseV2? = if (viewData != null) viewData.value else null
            if (pageResponse != null) {
                val mapData = pageResponse.getMapData()
                if (mapData != null) {
                    val gradientData = mapData.getBottomGradientData()
                    if (gradientData != null) {
                        val pageData : CrystalPageView? = fragment.viewModel
                        if (pageData != null) {
                            val data = pageData.observeScrollFraction()
                            data?.setValue(slideOffset)
                        }
                    }
                }
            }
        }
        // Offsets run from -1 when hidden, through 0 when collapsed, to 1 when expanded, so 0.97
        // enters this block and 0.9 does not.
        if (slideOffset >= 0.95) {
            if (fragment.isAdded) {
                val parentActivity: Activity? = fragment.activity
                // The lookups below touch child fragments and views, so they run only while the
                // fragment is attached and its activity is alive.
                if (parentActivity != null && !parentActivity.isFinishing && !parentActivity.isDestroyed) {
                    val timelineAdapter = fragment.timelineAdapter
                    val snippets : List<Any>? = timelineAdapter?.items
                    // Only the first TimelineDataType1 in the adapter is considered; a missing
                    // adapter gives null and no match gives -1, and either one skips the refresh.
                    val index = snippets?.indexOfFirst { it is TimelineDataType1 }
                    if (index != null && index != -1) {
                        val data = fragment.timelineAdapter?.getItem(index)
                        val timelineData = data as? TimelineDataType1
                        if (timelineData?.isExpanded() == true) {
                            val timelineAdapter = fragment.timelineAdapter
                            // Passing the Payload object requests a partial rebind of that row
                            // instead of a full one.
                            timelineAdapter?.notifyItemChanged(index, TimelineDataType1.Payload)
                        }
                    }
                    // This local name shadows the fragment property, so from here on fragment
                    // means the child found by tag.
                    val fragment: Fragment? = fragment.childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment")
                    val bottomSheetFragment: CrystalBottomSheetFragmentV2? = fragment as? CrystalBottomSheetFragmentV2
                    if (bottomSheetFragment != null) {
                        val recyclerView: ZTouchInterceptRecyclerView? = bottomSheetFragment.view?.findViewById(R.id.recyclerView)
                        recyclerView?.requestLayout()
                    }
                }
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val pageState: CrystalPageView? = fragment.viewModel
        if (pageState != null) {
            pageState.scrollToSnippet(newState)
        }
        val separator = fragment.view?.findViewById<ZSeparator>(R.id.bottomsheet_top_separator)

        if (separator != null) {
            // The separator shows only when the sheet is collapsed and the response has no bottom
            // gradient data; every other state hides it.
            separator.visibility =  if(newState == BottomSheetBehavior.STATE_COLLAPSED) {
                val viewData = fragment.viewModel?.observeResponse()
                val statusModel: CrystalResponseV2? = if (viewData != null) viewData.value else null
                val gradientData = statusModel?.getMapData()?.getBottomGradientData()
                if (gradientData == null) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        }
        if (newState == BottomSheetBehavior.STATE_SETTLING && !fragment.animating) {
            fragment.viewModel?.hideShimmer()
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED && !fragment.animating) {
            fragment.viewModel?.setProgress(behavior.H())
        }
    }
}
