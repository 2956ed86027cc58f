/*
 * Gives the span-configuring grid layout manager the fragment's adapter item at a position, or
 * null when the fragment has no adapter.
 */
package app.referral.scratch

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ReferralItemProvider(
    val referralScratchCardFragment: ReferralScratchCardFragment
) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {


    override fun getItemAtPosition(position: Int): Any? {
        return referralScratchCardFragment.contentAdapter?.getItemAt(position) as UniversalRvData?
    }

}
