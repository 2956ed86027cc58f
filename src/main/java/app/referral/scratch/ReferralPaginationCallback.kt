/*
 * Reports pagination as done whenever the fragment's view model says there are no more items, or
 * when the view model is null.
 */
package app.referral.scratch

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment

class ReferralPaginationCallback(
    val fragment: ReferralScratchCardFragment
) : com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.PaginationCheck {

    fun hasMoreItems(): Boolean = fragment.viewModel?.hasMore ?: false

    override fun isPaginationDone(): Boolean = !hasMoreItems()
}
