/*
 * Declares what a checkout screen's model must offer, on top of being a CartActionListener and a
 * LocationResultListener. The screen observes its LiveData streams for refresh, login, errors,
 * progress, scrolling, instructions, checkout and action items. It drives the model through calls
 * such as start, saveCart, refreshMenu and finishCheckout.
 */
package app.menucart.offers.snackbar

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Resource2
import app.cart.payment.MenuCartData
import app.location.LocationResultListener
import app.menucart.state.ActivityResult2
import app.order.network.CartActionListener
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope

interface CheckoutView : CartActionListener, LocationResultListener {
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig
    /**
     * A LiveData of Void carries no payload, so observers react only to the fact that it emitted.
     */
    fun getRefreshEvent(): LiveData<Void>
    fun getLoginEvent(): LiveData<Any?>
    /**
     * Unlike the other event getters this returns a MutableLiveData, so callers can post activity
     * results into it as well as observe it.
     */
    fun getActivityResultEvent(): MutableLiveData<Resource2<ActivityResult2>>
    fun getInstructionsEvent(): LiveData<Resource2<List<InstructionData>>>
    fun getExtras(): Bundle

    /**
     * Readers get the status wrapped in Resource2, while setResourceStatus takes the bare
     * Resource.Status.
     */
    fun getResourceStatus(): LiveData<Resource2<Resource.Status>>
    fun setResourceStatus(status: Resource.Status)

    fun getCartData(): MenuCartData

    fun getStatusEvent(): LiveData<Resource2<Any>>

    fun getErrorEvent(): LiveData<Resource2<Any>>
    fun getProgressEvent(): LiveData<Resource2<Any>>
    fun getScrollEvent(): LiveData<Void>
    fun setInstructions(list: List<InstructionData>)
    fun getCoroutineScope(): CoroutineScope
    fun getCheckoutEvent() : LiveData<Resource2<Any?>>
    fun setProgressVisible(visible: Boolean)

    fun isProMemberLoading(): LiveData<Boolean>
    fun getProSaveAmount(): Double

    fun showProBanner()
    fun isProMembershipAdded(): Boolean

    fun getProBannerVisible(): LiveData<Boolean>
    fun isCheckoutReady(): Boolean

    /**
     * The plan result is nullable, so implementations must handle a call that carries no selected
     * plan.
     */
    fun onGoldPlanSelected(planResult: GoldPlanResult?)
    fun onActivityResult(activityResult2: ActivityResult2)

    fun saveCart()
    fun start()
    fun refreshMenu(refreshData: MenuRefreshPageData?)
    fun finishCheckout()
    fun showAlert(title: String?, message: String?)
    fun getActionItemEvent(): LiveData<Resource2<ActionItemData>>
}
