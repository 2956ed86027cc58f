package com.library.zomato.ordering.instructions.repository

import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The delivery instructions page: address, tab, source and postback params go up as form fields.
 */
interface InstructionsService {
    @FormUrlEncoded
    @POST("order/delivery_instructions")
    suspend fun fetchInstructions(@FieldMap params: HashMap<String, String>): InstructionsFetchResponse
}
