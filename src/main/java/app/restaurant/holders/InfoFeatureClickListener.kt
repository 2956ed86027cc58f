/*
 * Click listener for an info-section feature. It forwards the feature's deeplink to the basic-info
 * holder's interaction and does nothing while that interaction is null.
 */
package app.restaurant.holders

import android.view.View
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder

class InfoFeatureClickListener(
    private val holder: RestaurantBasicInfoViewHolder,
    private val featureData: RestaurantCoreFeatureItemData,
    view: View
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        holder.interaction?.openInfoCoreFeatures(featureData.deeplink)
    }
}
