/*
 * A Retrofit endpoint that POSTs a JSON body to a URL and headers the caller supplies. It returns
 * the raw Response, so the caller must check HTTP error statuses itself.
 */
package evlavik.transactionsheet.api

import com.application.zomato.zomatoWallet.transactionBottomSheet.data.EvlaVikTransactionBottomSheetResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import com.google.gson.JsonObject

interface TransactionSheetApi {
    @POST
    suspend fun postTransactionSheet(
        @Body body: JsonObject,
        @Url url: String ,
        @HeaderMap headers: Map<String, String>
    ): Response<EvlaVikTransactionBottomSheetResponseWrapper>

}
