package app.lornevio.cart.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.location.LocationObserver
import app.payments.ReferralCartContract
import app.restaurant.items.payment.data.ZPayData
import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2ToolbarData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import q8.r.q
import q8.r.s
import java.text.DecimalFormat

/**
 * State and event entry points for the cart screen. The view listeners in this package reach it
 * through the fragment's viewModel, and a null viewModel makes their calls no-ops.
 */
interface CartViewModel : ReferralCartContract, LocationObserver {
    val toolbarData: LiveData<ZomatoPayV2ToolbarData>
    val isLoading: Boolean
    val isRefreshing: Boolean
    val toolbarTitle: q<ZTextData>
    val backEvent: SingleLiveEvent<Void>
    val overlayData: s<NitroOverlayData?>
    val retryCount: SingleLiveEvent<Int>
    val snippetItems: SingleLiveEvent<List<Pair<Int, UniversalRvData?>>>
    val cartItems: LiveData<List<UniversalRvData?>>
    val cartButtonData: LiveData<GenericCartButton.CartButtonData>
    val isCartEmpty: Boolean
    val firstTimeVisit: SingleLiveEvent<FirstTimeVisitData>
    val alertData: SingleLiveEvent<AlertActionData>
    val actionEvent: SingleLiveEvent<ActionItemData>
    val primaryAction: SingleLiveEvent<ActionItemData>
    val toastMessage: SingleLiveEvent<String>
    val dialogData: SingleLiveEvent<Bundle>
    val dineActionProgress: SingleLiveEvent<DineActionProgressData?>
    val paymentStatusEvent: SingleLiveEvent<Pair<ZPayData, String>>
    val activityResult: SingleLiveEvent<Pair<Intent, Int>>
    fun onRetryClicked()
    fun onRefresh()
    fun onBackClicked()
    fun onDialogConfirmed()
    /**
     * resId defaults to null, so callers passing only the two actions, such as the cart item
     * handler, send no resource id.
     */
    fun onItemActionSelected(actionItem: ActionItemData?, successAction: ActionItemData?, resId: String? = null)
    fun onCapsuleSelected(snKey: String?, data: ZomatoPayV2CapsuleData?)
    fun onFooterClicked()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * The result is nullable, so callers must handle the case where no filter is supplied.
     */
    fun getAmountInputFilter(maxLength: Int, format: DecimalFormat): InputFilter?
    fun clearState()
    fun onResume()
    fun showPaymentStatus(isSuccess: Boolean, orderId: String?)
    /**
     * The amount input checks this on click, and a true result keeps the input closed.
     */
    fun hasPendingPayment(): Boolean
}
