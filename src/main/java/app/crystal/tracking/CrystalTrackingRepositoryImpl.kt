/*
 * Forwards tracking requests to CrystalRepository and turns their replies and socket messages into
 * LiveData that callers observe read-only through the getters. Requests pass either this object or
 * an inline Callback as the receiver, and the callback methods write results into the matching
 * MutableLiveData. Socket messages are parsed here and feed orderStatus and trackingPayload.
 * trackingResponse is shared state: fetchTrackingPage reads its current postback params before
 * overwriting it with a loading state.
 */
package app.crystal.tracking

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.MarkerType
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessage
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.actions.api.CartAnalytics
import app.analytics2.EventTracker
import app.auth.social.ListUtils
import app.auth.token.NetworkUtils
import app.crystal.tracking2.CrystalTracker
import app.crystal.tracking3.CrystalCallback
import app.http.Callback
import app.http.GsonHelper
import app.http.NetworkConfig
import app.order.repository.CrystalRepository
import app.resources3.PrefsHelper
import java.io.Serializable
import java.util.HashMap
import androidx.lifecycle.MutableLiveData

/**
 * Implements CrystalCallback and SendInstructionsCallback so it can hand itself to dataFetcher as
 * the receiver of page, action and instruction results.
 */
class CrystalTrackingRepositoryImpl(
    private val dataFetcher: CrystalRepository
) : CrystalTrackingRepository, CrystalCallback, SendInstructionsCallback {
    private val trackingResponse = MutableLiveData<Resource<CrystalResponseV2>>()
    private val actionResponse = MutableLiveData<CrystalActionResponse>()
    /**
     * Only ever set to true: by an order_status_updated socket message, a successful OTOF claim or
     * a successful delivered mark.
     */
    private val orderStatus = MutableLiveData<Boolean>()
    private val alert = MutableLiveData<Resource<AlertData>>()
    private val trackingPayload = MutableLiveData<MqttCrystalTrackingMessagePayload>()
    private val actionItem = MutableLiveData<ActionItemData>()

    override fun getTrackingResponse(): LiveData<Resource<CrystalResponseV2>> {
        return trackingResponse
    }

    override fun getActionResponse(): LiveData<CrystalActionResponse> {
        return actionResponse
    }

    override fun getAlert(): LiveData<Resource<AlertData>> {
        return alert
    }

    override fun getOrderStatus(): LiveData<Boolean> {
        return orderStatus
    }

    override fun fetchTrackingData(postbackParams: String, getParams: String) {
        dataFetcher.executeCrystalAction(postbackParams, getParams, this)
    }

    override fun claimOtofReward(tabID: String, type: String) {
        dataFetcher.claimOtof(tabID, type, object : Callback<OtofClaimResponse.Container> {
            override fun onSuccess(data: OtofClaimResponse.Container) {
                val response = data as OtofClaimResponse.Container?
                orderStatus.postValue(true)
                // actionItem changes only when the claim response carries actionData; orderStatus
                // is posted first either way.
                response?.response?.actionData?.let {
                    actionItem.value = it
                }
                EventTracker.track(CartAnalytics.buildCleverTapEvent("O2_OTOF_CLAIM_SUCCESSFUL"))
            }

            override fun onFailure(error: Throwable?) {}
        })
    }

    override fun processSocketMessage(
        type: String,
        data: String?,
        tabID: String
    ): Boolean {
        // Returns true for order_status_updated, true for order_tracking_updated only when the
        // body parses, and false for any other type.
        return when (type) {
            "order_status_updated" -> {
                orderStatus.postValue(true)
                true
            }
            "order_tracking_updated" -> {
                // The raw body goes to the tracker before any parsing, so it is passed along even
                // when it will not parse.
                val tracker = CrystalTracker.instance
                tracker?.trackRiderTrackingJson(tabID, data ?: "")
                
                val trackingData = data?.let {
                    val gson = GsonHelper.getGson()
                    val element = gson.fromJson(it, MqttCrystalTrackingMessage::class.java)
                    MqttCrystalTrackingMessage::class.java.cast(element)
                }

                // Reports a received ping for the first RIDER marker that has a pingId, sending
                // missing coordinates as 0.0; an empty or absent marker list skips this.
                trackingData?.mqttCrystalTrackingMessagePayload?.markers?.takeIf { it.isNotEmpty() }?.let { markers ->
                    markers.find { it.type == MarkerType.RIDER }?.let { marker ->
                        marker.trackingData?.pingId?.let { pingId ->
                            CrystalTracker.instance?.trackPing(
                                pingId,
                                marker.latitude ?: 0.0,
                                marker.longitude ?: 0.0,
                                "received"
                            )
                        }
                    }
                }
                if (trackingData != null) {
                    trackingPayload.postValue(trackingData.mqttCrystalTrackingMessagePayload)
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Both instruction calls pass this as the callback, so their outcomes return through the
     * SendInstructionsCallback methods below.
     */
    override fun sendInstruction(tabID: String, instruction: InstructionData) {
        dataFetcher.sendInstruction(tabID, instruction, this)
    }

    override fun sendInstructions(tabID: String, instructionList: List<InstructionData>) {
        dataFetcher.sendInstructionList(tabID, instructionList, this)
    }

    override fun getTrackingPayload(): LiveData<MqttCrystalTrackingMessagePayload> {
        return trackingPayload
    }

    override fun triggerAction(tabID: String, actionType: String) {
        dataFetcher.handlePurchaseWidget(tabID, actionType)
    }

    override fun refreshTabStatus(tabID: String, state: Int) {
        // On success only orderStatus changes; state is forwarded as given and a failure changes
        // nothing.
        dataFetcher.markOrderDelivered(tabID, state, object : Callback<Void?> {
            override fun onSuccess(data: Void?) {
                orderStatus.postValue(true)
            }
            override fun onFailure(error: Throwable?) {}
        })
    }

    override fun getActionItem(): LiveData<ActionItemData> {
        return actionItem
    }

    /**
     * Receives replies for both fetchTrackingData and fetchTrackingPage, since both pass this; it
     * routes by runtime type, and a reply of any other type is dropped.
     */
    override fun onResponse(tabResponse: Serializable) {
        if (tabResponse is CrystalResponseV2) {
            trackingResponse.value = Resource.success(tabResponse)
        } else if (tabResponse is CrystalActionResponse) {
            actionResponse.value = tabResponse
        }
    }

    /**
     * Every error reported through this callback becomes an error Resource on trackingResponse,
     * whichever request failed, replacing any earlier data or loading state.
     */
    override fun onError(error: Throwable?) {
        trackingResponse.value = Resource.error(error?.message)
    }

    override fun fetchTrackingPage(
        tabID: String,
        isFrameJob: Boolean,
        interactionSource: String,
        data: RefreshCrystalPageData?,
        additionalParams: Map<String, String>?,
        blockerData: String?
    ) {
        // Read before the loading state overwrites trackingResponse, so the merge below still sees
        // the last response's postback params.
        val currentPostbackParams = trackingResponse.value?.data?.orderDetails?.postbackParams
        trackingResponse.value = Resource.loading()

        val queryParams = HashMap<String, Any>().apply {
            put("tab_id", tabID)
            put("can_show_app_rating_blocker", if (isFrameJob) 1 else 0)
            // Is 1 only when the stored dismiss version equals the running version code; with
            // nothing stored the default 0 is compared, which gives 0 for any nonzero version
            // code.
            put("has_user_rated_current_version", if (PrefsHelper.getInt("app_rating_dismiss_version", 0) == NetworkConfig.getAppVersionCode()) 1 else 0)
            put("source", interactionSource)
            
            // Example: current {"a":"1","b":"2"} plus incoming {"b":"3"} gives {"a":"1","b":"3"};
            // any parse exception is logged and an empty string is sent instead.
            var postbackString = try {
                val typeToken = StringMapTypeToken().type
                val data = data?.postbackParams
                // A null parse result, as Gson gives for empty input, becomes an empty map.
                val incomingParams = GsonHelper.getGson().fromJson<MutableMap<String, String>>(
                    ListUtils.toSafeString(data), typeToken
                ) ?: mutableMapOf()

                // Params of the refresh request override those of the current order
                val responseParams = currentPostbackParams
                val postbackJson: String = if (responseParams != null) {
                    val existingParams = GsonHelper.getGson().fromJson<MutableMap<String, String>>(
                        responseParams, typeToken
                    ) ?: mutableMapOf()
                    existingParams.putAll(incomingParams)
                    GsonHelper.toJson(existingParams) ?: GsonHelper.toJson(incomingParams)
                } else {
                    GsonHelper.toJson(incomingParams)
                }
                postbackJson
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                ""
            }
            put("postback_params", postbackString)

            val voipToken = PrefsHelper.getString("voip_fcm_token", "")
            // Sends the string "true" or "false" depending on whether a VoIP token is stored.
            put("is_voip_token_registered", (voipToken.isNotEmpty()).toString())
            
            // Common params go in after the fixed keys, so any same-named key among them replaces
            // the value set above.
            putAll(NetworkUtils.getCommonParams())
            blockerData?.let { put("blocker_data", it) }
        }

        // additionalParams are applied last and win over every key above, including tab_id and
        // postback_params.
        additionalParams?.let { queryParams.putAll(it) }

        dataFetcher.fetchCrystalV2(queryParams, this)
    }

    /**
     * Only the error message is kept, so a null error gives an error Resource with a null message.
     */
    override fun onSendInstructionsFail(error: Throwable?) {
        alert.value = Resource.error(error?.message)
    }

    override fun onSendInstructionsSuccess(alertData: AlertData) {
        alert.value = Resource.success(alertData)
    }
}
