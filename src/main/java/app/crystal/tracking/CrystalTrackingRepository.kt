/*
 * Declares the order-tracking contract: LiveData getters expose page responses, action results,
 * alerts, order status, live socket payloads and action items, while the command methods start
 * network work or consume socket messages whose outcomes are meant to appear through those
 * getters.
 */
package app.crystal.tracking

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CrystalTrackingRepository {

    fun getTrackingResponse(): LiveData<Resource<CrystalResponseV2>>
    fun getActionResponse(): LiveData<CrystalActionResponse>
    fun getAlert(): LiveData<Resource<AlertData>>
    fun getOrderStatus(): LiveData<Boolean>
    fun getTrackingPayload(): LiveData<MqttCrystalTrackingMessagePayload>
    fun getActionItem(): LiveData<ActionItemData>

    fun fetchTrackingData(postbackParams: String, getParams: String)
    /**
     * additionalParams and blockerData are optional extras for a page refresh and may be null.
     */
    fun fetchTrackingPage(tabID: String, isFrameJob: Boolean, interactionSource: String, data: RefreshCrystalPageData?, additionalParams: Map<String, String>?, blockerData: String?)
    fun sendInstruction(tabID: String, instruction: InstructionData)
    fun sendInstructions(tabID: String, instructionList: List<InstructionData>)
    fun claimOtofReward(tabID: String, type: String)
    
    fun refreshTabStatus(tabID: String, state: Int)
    fun triggerAction(tabID: String, actionType: String)
    
    /**
     * Returns whether the message type was recognised and handled; data is the raw message body
     * and may be null.
     */
    fun processSocketMessage(type: String, data: String?, tabID: String): Boolean
}
