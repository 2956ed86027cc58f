/*
 * Defines asynchronous order tracking operations that hide the HTTP layer from callers: every
 * method returns Unit, so results arrive only through the callback passed in. handlePurchaseWidget
 * has no callback parameter, so callers get no result from it at all.
 */
package app.order.repository

import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData

import app.http.Callback
import app.crystal.tracking3.CrystalCallback

interface CrystalRepository {
    fun handlePurchaseWidget(orderId: String, actionType: String)
    fun sendInstruction(orderId: String, instructionData: InstructionData, callback: SendInstructionsCallback)
    fun sendInstructionList(orderId: String, instructionData: List<InstructionData>, callback: SendInstructionsCallback)
    fun claimOtof(orderId: String, method: String, callback: Callback<OtofClaimResponse.Container>)
    /**
     * status is an Int here; the implementation sends it both as a string field and as an integer
     * query parameter.
     */
    fun markOrderDelivered(orderId: String, status: Int, callback: Callback<Void?>)
    fun executeCrystalAction(postbackParams: String, getParams: String, callback: CrystalCallback)
    fun fetchCrystalV2(params: HashMap<String, Any>?, callback: CrystalCallback)
}
