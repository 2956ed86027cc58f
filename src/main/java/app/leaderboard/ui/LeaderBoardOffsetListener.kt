package app.leaderboard.ui

import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import app.resources3.ResourceUtils
import kotlin.math.abs

/**
 * Listener to handle scroll events for the leaderboard header.
 *
 * This listener dynamically adjusts the height and opacity of various header 
 * components as the user scrolls, creating a smooth parallax or collapsing 
 * effect for the sticky header area.
 */
class LeaderBoardOffsetListener(private val fragment: LeaderBoardFragment) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Adjusts the header layout parameters and alpha based on the vertical offset.
     * Handles visibility and scaling for the bottom header container, the bubble 
     * tooltip, and user information panel.
     *
     * @param appBarLayout The parent AppBarLayout.
     * @param verticalOffset The current vertical offset (scroll position).
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 when fully expanded to -totalRange when collapsed; with
        // totalRange 300 and offset -150, fraction is 0.5.
        val totalRange = appBarLayout.totalScrollRange
        // Calculate the fraction of the header that is currently visible (0.0 to 1.0)
        val fraction = (totalRange - abs(verticalOffset)).toFloat() / totalRange
        val binding = fragment.binding
        // If the live value is not a Resource holding a LeaderBoardAPIResponse, stickyContainer is
        // null and only the two shadows below change.
        val resultData = (fragment.viewModel.data.value as? Resource<*>)
            ?.data as? LeaderBoardAPIResponse
        val stickyContainer = resultData?.data?.headerData?.stickyContainer
        
        // Scale and fade the shadow and other dynamic UI elements
        binding?.llMonthHeader?.let { month ->
            month.ivShadow.layoutParams?.apply {
                // Reassigning layoutParams makes the view request a new layout; editing the object
                // alone would not resize it.
                height = (ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro) * fraction).toInt()
            }?.let { month.ivShadow.layoutParams = it }
            month.ivShadow.alpha = fraction
        }
        binding?.ivShadowTooltip?.let { tooltipShadow ->
            tooltipShadow.layoutParams?.apply {
                // The tooltip shadow grows as the month shadow shrinks; at fraction 0.5 both are
                // half height.
                height = (ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro) * (1.0f - fraction)).toInt()
            }?.let { tooltipShadow.layoutParams = it }
            tooltipShadow.alpha = 1.0f - fraction
        }
        // This container is resized only when checkbox data exists; otherwise it keeps its current
        // size.
        if (stickyContainer?.bottomHeader?.container3?.checkBoxdata != null) {
            binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.let { container ->
                container.layoutParams?.apply {
                    // -1 is MATCH_PARENT.
                    width = -1
                    // Scales the full height stored on the fragment, reaching 0 when the header is
                    // fully collapsed.
                    height = abs(fragment.bottomContainerHeight * fraction).toInt()
                }?.let { container.layoutParams = it }
                container.alpha = fraction
            }
        }
        if (stickyContainer?.bottomHeader?.container1 != null) {
            binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.let { topContainer ->
                topContainer.layoutParams?.apply {
                    width = -1
                    height = abs(fragment.topContainerHeight * fraction).toInt()
                }?.let { topContainer.layoutParams = it }
                topContainer.alpha = fraction
            }
        }
        if (stickyContainer?.bottomHeader?.bubbleData != null) {
            binding?.llToolTip?.parentTooltip?.let { tooltip ->
                tooltip.layoutParams?.apply {
                    width = -1
                    height = abs(fragment.maxTooltipHeight * fraction).toInt()
                }?.let { tooltip.layoutParams = it }
                tooltip.alpha = fraction
            }
        }
    }
}
