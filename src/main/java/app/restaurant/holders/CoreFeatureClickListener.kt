/*
 * Click listener for a core-feature row. Any click forwards the feature's deeplink, which may be
 * null, to the holder's interaction listener.
 */
package app.restaurant.holders

import android.view.View
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData

internal class CoreFeatureClickListener(
    private val viewHolder : CoreFeatureViewHolder,
    private val featureData: RestaurantCoreFeatureItemData
): View.OnClickListener {
    override fun onClick(p0: View?) {
        viewHolder.interactionListener.openCoreFeaturesBottomSheetWrapperOnActivity(featureData.deeplink)
    }
}
