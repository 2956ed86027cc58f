/*
 * Reports a restaurant card click along with its card data, action item and click event, any of
 * which may be null.
 */
package app.snippet.callbacks

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

interface RestaurantClickCallback : BaseCallback {
    fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?, clickEvent: ActionItemData?)
}
