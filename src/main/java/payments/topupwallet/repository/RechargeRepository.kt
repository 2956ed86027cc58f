/*
 * Holds the shared state of the two recharge requests: the view model sets each MutableLiveData to
 * loading before enqueueing a call, the matching callback overwrites it with success or error, and
 * observers read it through the LiveData views.
 */
package payments.topupwallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payment.api.PaymentApi
import payments.topupwallet.model.RechargeResponse
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject

class RechargeRepository(val service: PaymentApi) {
    val rechargeIdState = MutableLiveData<Resource<RechargeResponse>>()
    val rechargeIdLiveData : LiveData<Resource<RechargeResponse>> = rechargeIdState
    val completeRechargeState = MutableLiveData<Resource<GSONGenericResponseObject>>()
    val completeRechargeLiveData : LiveData<Resource<GSONGenericResponseObject>> = completeRechargeState
}
