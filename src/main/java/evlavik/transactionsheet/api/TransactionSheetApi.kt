package evlavik.transactionsheet.api

import com.application.zomato.zomatoWallet.transactionBottomSheet.data.EvlaVikTransactionBottomSheetResponseWrapper
import eb.Response
import eb.f0.Body
import eb.f0.HeaderMap
import eb.f0.POST
import eb.f0.Url
import f.k.d.r

interface TransactionSheetApi {
    @POST
    suspend fun postTransactionSheet(
        @Body body: r,
        @Url url: String ,
        @HeaderMap headers: Map<String, String>
    ): Response<EvlaVikTransactionBottomSheetResponseWrapper>

}
