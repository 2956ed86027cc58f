/*
 * Passes the call straight to TransactionSheetApi. The query map becomes the JSON body, and the
 * URL and auth headers are read from WalletUiHelper on every call. No response checking happens
 * here, so callers receive the raw Response.
 */
package evlavik.transactionsheet.api

import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.transactionBottomSheet.data.EvlaVikTransactionBottomSheetResponseWrapper
import retrofit2.Response
import wallet.prepaid.ui.WalletUiHelper

class TransactionSheetRepositoryImpl(private val api: TransactionSheetApi) : TransactionSheetRepository {
    override suspend fun getTransactionBottomSheet(queryMap: HashMap<String, String>, wallet: EvlaVikAPIData?): Response<EvlaVikTransactionBottomSheetResponseWrapper> {
        return api.postTransactionSheet(WalletUiHelper.toJsonParams(queryMap), WalletUiHelper.transactionUrl, WalletUiHelper.authHeaders())
    }

}
