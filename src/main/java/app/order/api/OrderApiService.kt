package app.order.api

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseWrapperV2
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

import retrofit2.Call as d
import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u

interface OrderApiService {
    @e
    @o("get_masked_number.json")
    fun getMaskedNumber(
        @c("order_id") orderId: String,
        @c("phone_str") phoneStr: String?,
        @c("entity_type") entityType: String?,
        @u params: Map<String, String>
    ): d<MaskedNumberApiResponse>

    @e
    @o("order/crystal/actions")
    fun getCrystalActions(
        @c("postback_params") getParamsString: String,
        @u params: Map<String, String>
    ): d<CrystalActionResponseWrapper>

    /**
     * params may be null, and its values are not limited to strings, unlike the Map<String,
     * String> of the other endpoints.
     */
    @f_2("order/crystal_v2")
    fun getCrystalV2(
        @u params: HashMap<String, Any>?
    ): d<CrystalResponseWrapperV2>

    @e
    @o("red/purchase_widget_handler")
    fun purchaseWidget(
        @c("order_id") orderId: String,
        @c("action_type") actionType: String,
        @u params: Map<String, String>
    ): d<Any>

    /**
     * Both instruction endpoints key the order id as "tab_id". "instructions" carries a JSON
     * string that the repository serializes.
     */
    @e
    @o("order/add_cooking_instructions.json")
    fun addCookingInstructions(
        @c("tab_id") orderId: String,
        @c("instructions") instructionData: String,
        @u params: Map<String, String>
    ): d<InstructionCommonResponse>

    @e
    @o("order/add_delivery_instructions.json")
    fun addDeliveryInstructions(
        @c("tab_id") orderId: String,
        @c("instructions") instructionData: String?,
        @u params: Map<String, String>
    ): d<InstructionCommonResponse>

    /**
     * "status" is sent twice, under c as a string and under t as an Int. CrystalRepositoryImpl
     * passes the same value to both, so status 2 goes out as "2" and 2.
     */
    @e
    @o("order/mark_order_delivered.json")
    fun markOrderDelivered(
        @t("tab_id") orderId: String,
        @c("status") action: String,
        @t("status") actionType: Int,
        @u params: Map<String, String>
    ): d<Any>

    @e
    @o("order/otof_claim")
    fun claimOtof(
        @c("tab_id") orderId: String,
        @c("method") method: String,
        @u params: Map<String, String>
    ): d<OtofClaimResponse.Container>

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
