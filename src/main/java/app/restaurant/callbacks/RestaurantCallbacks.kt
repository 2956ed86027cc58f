/*
 * Contract between the restaurant page and its host. Its accessors return the restaurant ids, page
 * data, fragments, metadata, promo and floating-bar payload. Its commands show loading, items,
 * pages, bottom sheets, cards and the floating bar, and handle sharing, reviews, scrolling and
 * back navigation. Every accessor has a nullable type, so callers must handle a host that has
 * nothing to give; RestaurantCallbacksAdapter returns null for all of them.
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

interface RestaurantCallbacks {

    /**
     * Numeric id, separate from the string restaurantId below; nothing in this contract ties the
     * two together.
     */
    fun getResId(): Int?

    val hostFragment: Fragment?

    fun getRestaurantData(): RestaurantPageView?

    val customizations: RestaurantDataProvider?

    val bookingData: RestaurantActivityView?

    fun openReviewsScreen(triggerPoint: String)

    fun showLoading()
    fun showItems(data: List<UniversalRvData?>)
    fun shareRestaurant(shareData: ShareData?)
    fun onRatingInfoClicked(actionItemData: ActionItemData)
    fun scrollToPosition(num: Int)
    abstract fun onBackPressed2()

    fun showPage(
        pageId: String?,
        pageTitle: String,
        data: List<UniversalRvData?>,
        isSoloSection: Boolean
    )

    fun showBottomSheet(bottomSheetTitle: String?, sheetType: BottomSheetType)

    fun getPromoData(): RestaurantSectionsViewModel?

    fun onItemClicked2(item: ActionItemData)

    val restaurantFragment: RestaurantFragment?

    fun getRestaurantMetaData(): RestaurantMetaData?

    val restaurantId: String?

    val floatingBarData: AccordionPayloads?

    fun updateFloatingBar(zFloatingBarData: AccordionPayloads)
    /**
     * Unlike updateFloatingBar, this needs a parent View as well as the payload.
     */
    fun showFloatingBar(parentView: View, zFloatingBarData: AccordionPayloads)
    fun onItemAction(item: ActionItemData)
    fun showCard(text: String)
}
