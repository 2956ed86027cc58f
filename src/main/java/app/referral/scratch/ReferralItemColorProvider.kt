/*
 * Supplies a decoration colour for each list position by reading the adapter item there and
 * converting its bgColor through the fragment's context.
 */
package app.referral.scratch

import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ReferralItemColorProvider(
    val referralScratchCardFragment: ReferralScratchCardFragment
) : RectColorDecoration.ColorProvider {

    override fun getColorForPosition(position: Int): Int? {
        val rvData: UniversalRvData? =
            (referralScratchCardFragment.contentAdapter?.getItemAt(position) as UniversalRvData?)
        // Yields null when the item holds no background colour, the adapter is absent, or the
        // fragment has no context.
        return referralScratchCardFragment.context?.getColorFromData((rvData as? BackgroundColorHolder)?.bgColor)
    }

}
