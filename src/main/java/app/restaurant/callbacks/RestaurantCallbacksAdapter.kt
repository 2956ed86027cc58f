/*
 * No-op implementation of RestaurantCallbacks. Every getter and property yields null and every
 * command has an empty body. The class is final, so it serves as a ready-made instance to pass
 * wherever a RestaurantCallbacks is required but nothing should be provided or happen. Callers
 * that get data through it must treat each null as absent.
 */
package app.restaurant.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import app.restaurant.contact.AccordionPayloads
import app.restaurant.data.RestaurantDataProvider
import app.restaurant.sections.RestaurantSectionsViewModel
import app.restaurant.ui.RestaurantActivityView
import app.restaurant.ui.RestaurantPageView
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.library.zomato.ordering.data.RestaurantMetaData
import com.zomato.zdatakit.restaurantModals.ShareData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

class RestaurantCallbacksAdapter : app.restaurant.callbacks.RestaurantCallbacks {
    /**
     * Returns null, so code reading the id through this adapter must fall back to another source
     * or skip the work.
     */
    override fun getResId(): Int? {
        return null
    }

    override val hostFragment: Fragment?
        get() = null

    override fun getRestaurantData(): RestaurantPageView? {
        return null
    }

    override val customizations: RestaurantDataProvider?
        get() = null

    override fun getRestaurantMetaData(): RestaurantMetaData? {
        return null
    }

    override val restaurantFragment: RestaurantFragment?
        get() = null

    override val bookingData: RestaurantActivityView?
        get() = null

    override fun getPromoData(): RestaurantSectionsViewModel? {
        return null
    }

    /**
     * Each command from here on has an empty body. Any call through this adapter, such as a back
     * press, scroll or share, is silently dropped.
     */
    override fun openReviewsScreen(triggerPoint: String) {}
    override fun showLoading() {}
    override fun showItems(data: List<UniversalRvData?>) {}
    override fun shareRestaurant(shareData: ShareData?) {}
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {}
    override fun scrollToPosition(num: Int) {}
    override fun onBackPressed2() {}
    override fun showBottomSheet(bottomSheetTitle: String?, sheetType: BottomSheetType) {}
    override fun showPage(
        pageId: String?,
        pageTitle: String,
        data: List<UniversalRvData?>,
        isSoloSection: Boolean
    ) {
    }

    override fun onItemClicked2(item: ActionItemData) {}
    override fun onItemAction(item: ActionItemData) {}
    /**
     * Custom getters return null on every read rather than holding a stored value.
     */
    override val restaurantId: String?
        get() = null
    override val floatingBarData: AccordionPayloads?
        get() = null

    override fun updateFloatingBar(zFloatingBarData: AccordionPayloads) {}
    override fun showFloatingBar(
        parentView: View,
        zFloatingBarData: AccordionPayloads
    ) {
    }

    override fun showCard(text: String) {}
}
