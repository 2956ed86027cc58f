package app.referral.scratch

import app.pagination.PaginationListener
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment

class ReferralPaginationCallback(
    val fragment: ReferralScratchCardFragment
) : PaginationListener() {

    /**
     * A missing view model is treated as having no more items.
     */
    override fun hasMoreItems(): Boolean = fragment.viewModel?.hasMore ?: false
}
