/*
 * Sets the contract between the crystal order page's screen and its view model. The screen
 * observes the LiveData values and calls the methods. The methods start requests and later publish
 * their results to those LiveData values instead of returning them. crystalResponse and alertData
 * carry a Resource, so observers can tell loading, success and error apart, while the other
 * streams carry plain values. handleTrackingMessage is the one method with a return value, telling
 * the caller whether a pushed message was used.
 */
package app.crystal.tracking3

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallType
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData

interface CrystalViewContract {

    //LiveData to observe
    val crystalResponse: LiveData<Resource<CrystalResponse>>
    val alertData: LiveData<Resource<AlertData>>

    val callMaskingData: LiveData<CallMaskingData>
    val claimSuccess: LiveData<Boolean>
    val trackingPayload: LiveData<MqttCrystalTrackingMessagePayload>
    val crystalActionResponse: LiveData<CrystalActionResponse>
    /**
     * May be null, so callers must check it before reading a key.
     */
    val deeplinkParams: HashMap<String, String>?

    //Fetch page
    fun loadCrystalPage(tabID: String, pullToRefresh: Boolean, interactionSource: String)

    //User interactions
    fun rateDish(tabID: String, resId: Int, orderId: Int, rating: Int)

    fun submitDeliveryFeedback(tabID: String, rating: Int, feedbackText: String?, postParams: String?)

    fun maskCallNumber(tabID: String, phoneNumber: String, maskCallType: MaskCallType)

    fun submitRating(tabID: String, rating: Int, review: String)

    fun performCrystalActions(postbackParams: String, getParams: String)

    fun claimOtof(tabID: String, type: String)

    fun markOrderDelivered(tabID: String, statusCode: Int)

    fun handleTrackingMessage(type: String, message: String?, tabID: String): Boolean

    //Instructions
    fun sendInstruction(tabID: String, instruction: InstructionData)
    fun sendInstructions(tabID: String, instructionList: List<InstructionData>)
    fun performAction(tabID: String, actionType: String)
}
