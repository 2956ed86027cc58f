package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.savedcart.store.SavedCartActions
import app.savedcart.store.SavedCartStore
import app.ui.action.ActionClickEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenValdaLorPageAction
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * Besides navigation, anything implementing this also takes on the saved-cart actions and store
 * through its supertypes.
 */
interface ActivityNavigator : SavedCartActions, SavedCartStore {
    val columnCount: Int

    fun getView(activity: Activity): View

    fun isAttached(): Boolean

    fun getIntentFromUrl(url: String, context: Context): Intent

    /**
     * fireBookmarkImage may be null, so implementations must handle a missing photo list.
     */
    fun generateGalleryIntent(
        context: Context,
        fireBookmarkImage: List<ZPhotoDetails>?,
        position: Int,
        showDetails: Boolean,
        showActions: Boolean
    ): Intent

    val isVisible: Boolean
    val isClickable: Boolean
    val isEnabled: Boolean

    fun openUrl(activity: Activity, url: String)

    fun openListing(activity: Activity, data: OpenValdaLorPageAction)

    fun openAction(
        activity: Activity,
        entitytype: String,
        entityId: String,
        activeAction: ActionItemData,
        requestFromRestaurant: Int
    )

    fun handleAction(context: Context, data: ActionItemData, actionClickEvent: ActionClickEvent?)

    /**
     * Must be called from a coroutine; it may suspend the caller.
     */
    suspend fun fetchCount(): Int

    /** Opens a restaurant's menu; [bundle] carries "res_id" and what the menu page reads. */
    fun openMenuCart(context: Context, bundle: Bundle)

    /** Shows the info page of the open item (the customisation sheet's info icon). */
    fun showInfo(activity: Activity, isPopup: Boolean, source: String)
}
