/*
 * The data-access contract for the transaction bottom sheet. It takes request parameters and
 * optional wallet data and returns the raw Retrofit response.
 */
package evlavik.transactionsheet.api

import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.transactionBottomSheet.data.EvlaVikTransactionBottomSheetResponseWrapper
import retrofit2.Response

interface TransactionSheetRepository {
    suspend fun getTransactionBottomSheet(
        queryMap: HashMap<String, String>,
        wallet: EvlaVikAPIData?
    ): Response<EvlaVikTransactionBottomSheetResponseWrapper>
}
