/*
 * Implements CrystalViewContract by forwarding each request to CrystalDataFetcher and turning the
 * replies into LiveData updates that the screen observes. The class also serves as the
 * CrystalCallback and SendInstructionsCallback handed to the fetcher. Page loads, crystal actions
 * and instruction sends therefore come back through onResponse, onError and the onSendInstructions
 * methods. Masked calls, otof claims and delivery marking use anonymous Callback objects instead.
 * claimSuccess is shared: a successful otof claim, a successful delivery mark and an
 * order_status_updated message all set it to true.
 */
package app.crystal.tracking3

import androidx.lifecycle.MutableLiveData
import app.actions.api.CartAnalytics
import app.analytics2.EventTracker
import app.crystal.tracking2.CrystalTracker
import app.crystal.tracking3.data.CrystalDataFetcher
import app.http.Callback
import app.http.GsonHelper
import app.http.NetworkConfig
import app.resources3.PrefsHelper
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalPageInitModel
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessage
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallType
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.google.gson.JsonParseException
import java.io.Serializable

class CrystalViewModel(
    private val dataFetcher: CrystalDataFetcher,
    private val initModel: CrystalPageInitModel
    ) :
    CrystalViewContract,
    CrystalCallback,
    SendInstructionsCallback {


    /**
     * Moves through three states: loadCrystalPage sets loading, onResponse sets success and
     * onError sets error.
     */
    override val crystalResponse = MutableLiveData<Resource<CrystalResponse>>()

    override val crystalActionResponse: MutableLiveData<CrystalActionResponse> = MutableLiveData()

    override val claimSuccess: MutableLiveData<Boolean> = MutableLiveData()

    override val alertData: MutableLiveData<Resource<AlertData>> = MutableLiveData()

    override val callMaskingData: MutableLiveData<CallMaskingData> = MutableLiveData()

    override val trackingPayload: MutableLiveData<MqttCrystalTrackingMessagePayload> = MutableLiveData()

    override val deeplinkParams: HashMap<String, String>?
        get() = initModel.deeplinkParams

    override fun rateDish(tabID: String, resId: Int, orderId: Int, rating: Int) {
        dataFetcher.rateDish(tabID, resId.toString(), orderId.toString(), rating)
    }

    override fun loadCrystalPage(tabID: String, pullToRefresh: Boolean, interactionSource: String) {
        // Read before the next line replaces the held value, so a refresh still sends the postback
        // params of the last loaded page; with no page loaded yet it sends an empty string.
        val postbackParams = crystalResponse.value?.data?.orderDetails?.postbackParams ?: ""
        crystalResponse.value = Resource.loading()
        // The third argument is true only when the saved app_rating_dismiss_version equals the
        // current config id; with nothing saved it reads 0, so a config id of 5 gives false.
        dataFetcher.loadCrystalPage(
            tabID,
            pullToRefresh,
            PrefsHelper.getInt("app_rating_dismiss_version", 0) == NetworkConfig.accessor.configId(),
            interactionSource,
            postbackParams,
            initModel.deeplinkParams,
            this
        )
    }

    /**
     * order_type comes from the deeplink params, so it is null when those params or that key are
     * missing.
     */
    override fun submitDeliveryFeedback(tabID: String, rating: Int, feedbackText: String?, postParams: String?) {
        dataFetcher.submitDeliveryFeedback(
            tabID,
            rating,
            feedbackText,
            initModel.deeplinkParams?.get("order_type"),
            postParams
        )
    }

    override fun maskCallNumber(tabID: String, phoneNumber: String, maskCallType: MaskCallType) {
        dataFetcher.maskCallNumber(tabID, phoneNumber, maskCallType.name, object : Callback<MaskedNumberApiResponse>{
            override fun onFailure(e: Throwable?) {
                // On failure the observer still gets the original number, paired with a null
                // response.
                callMaskingData.value = CallMaskingData(phoneNumber, null, maskCallType)
            }

            override fun onSuccess(response: MaskedNumberApiResponse) {
                callMaskingData.value = CallMaskingData(
                    phoneNumber,
                    response,
                    maskCallType
                )
            }
        })
    }

    override fun submitRating(tabID: String, rating: Int, review: String) {
        dataFetcher.submitRating(tabID, rating, review)
    }

    override fun performCrystalActions(postbackParams: String, getParams: String) {
        dataFetcher.performCrystalActions(postbackParams, getParams, this)
    }

    override fun claimOtof(tabID: String, type: String) {
        dataFetcher.claimOtof(tabID, type, object : Callback<Void> {
            override fun onSuccess(data: Void?) {
                // postValue hands the update to the main thread, so it works from whatever thread
                // the callback runs on.
                claimSuccess.postValue(true)
                EventTracker.track(CartAnalytics.getCleverTapEvent("O2_OTOF_CLAIM_SUCCESSFUL"))
            }

            // A failed claim leaves both claimSuccess and analytics untouched.
            override fun onFailure(e: Throwable?) {
            }
        })
    }

    /**
     * Returns true only when the message was acted on: a parsed tracking update or any order
     * status update. Other types and unreadable payloads give false.
     */
    override fun handleTrackingMessage(type: String, message: String?, tabID: String): Boolean {
        when (type) {
            "order_tracking_updated" -> {
                // The raw text goes to the tracker even when it cannot be parsed, and a null
                // message is sent as an empty string.
                CrystalTracker.getInstance()?.trackRiderTrackingJson(
                    tabID,
                    message ?: ""
                )
                message?.let {
                    val crystalTrackingMessage = try {
                        GsonHelper.getGson().fromJson(it, MqttCrystalTrackingMessage::class.java)
                    } catch (e: JsonParseException) {
                        // Only JsonParseException is caught here; it becomes null and so leads to
                        // a false result.
                        null
                    }
                    crystalTrackingMessage?.let {
                        trackingPayload.postValue(crystalTrackingMessage.mqttCrystalTrackingMessagePayload)
                        // let is inline, so this return leaves handleTrackingMessage itself, not
                        // just the lambda.
                        return true
                    }
                }
                return false
            }

            "order_status_updated" -> {
                claimSuccess.postValue(true)
                return true
            }

            else -> return false
        }
    }

    override fun sendInstruction(tabID: String, instruction: InstructionData) {
        dataFetcher.sendInstruction(tabID, instruction, this)
    }

    override fun sendInstructions(tabID: String, instructionList: List<InstructionData>) {
        dataFetcher.sendInstructions(tabID, instructionList, this)
    }
    override fun performAction(tabID: String, actionType: String) {
        dataFetcher.performAction(tabID, actionType)
    }

    override fun markOrderDelivered(tabID: String, statusCode: Int) {
        dataFetcher.markOrderDelivered(tabID, statusCode, object : Callback<Void>{
            override fun onSuccess(data: Void?) {
                claimSuccess.postValue(true)
            }

            override fun onFailure(e: Throwable?) {
            }
        })
    }

    ///CrystalCallback
    override fun onResponse(tabResponse: Serializable) {
        // Any other Serializable type is ignored without an update.
        if (tabResponse is CrystalResponse) {
            crystalResponse.value = Resource.success(tabResponse)
        } else if (tabResponse is CrystalActionResponse) {
            crystalActionResponse.value = tabResponse
        }
    }

    override fun onError(e: Throwable?) {
        // Every onError call lands here, whichever request passed this object as its callback,
        // including performCrystalActions, so the error shows through crystalResponse. A null
        // throwable gives a null message.
        crystalResponse.value = Resource.error(e?.message)
    }

    override fun onSendInstructionsFail(e: Throwable?) {
        alertData.value = Resource.error(e?.message)
    }

    override fun onSendInstructionsSuccess(alertData: AlertData) {
        // this. is needed because the parameter alertData shadows the LiveData field.
        this.alertData.value = Resource.success(alertData)
    }
}
