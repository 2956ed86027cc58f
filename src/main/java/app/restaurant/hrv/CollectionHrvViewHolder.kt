/*
 * Binds a ZCollectionItem to a horizontal-list card, forwarding taps to a CollectionClickListener
 * when the supplied provider implements one and null otherwise.
 */
package app.restaurant.hrv

import app.tracking.AnalyticsUtils
import app.ui.hrv.interaction.BaseOfferInterActionProvider
import app.ui.hrv.viewholder.BaseHrvViewHolder
import com.application.zomato.data.ZCollectionItem
import com.application.zomato.nitro.home.listfragment.rv.data.HomeRestaurantHRVData

class CollectionHrvViewHolder(listener: BaseOfferInterActionProvider?) : BaseHrvViewHolder<ZCollectionItem>() {

    var clickListener: CollectionClickListener? = null

    init {
        clickListener = listener as? CollectionClickListener
    }

    override fun onItemClick() {
        clickListener?.onCollectionClick(hrvData?.innerData)
    }

    /**
     * Clicks send the item's ads metadata, then, only when the bound data is a
     * HomeRestaurantHRVData, its own trackClick as well.
     */
    override fun onTrackClick() {
        AnalyticsUtils.trackAdsMetaData(hrvData?.innerData?.adsMetaData)
        (hrvData as? HomeRestaurantHRVData)?.trackClick()
    }

    interface CollectionClickListener {
        fun onCollectionClick(collection: ZCollectionItem?)
    }
}
