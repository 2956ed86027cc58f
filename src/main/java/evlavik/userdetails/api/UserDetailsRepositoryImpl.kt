/*
 * Implements the user details calls over UserDetailsApi. The URLs, common query parameters and
 * auth headers are all read from WalletUiHelper on each call. Responses are returned unchecked.
 */
package evlavik.userdetails.api

import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsResponseContainer
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponseContainer
import retrofit2.Response
import wallet.prepaid.ui.WalletUiHelper

class UserDetailsRepositoryImpl(private val api: UserDetailsApi) : UserDetailsRepository {


    override suspend fun getUserDetails(wallet: EvlaVikAPIData): Response<EvlaVikUserDetailsResponseContainer> {
        // The common parameters are built with a null argument.
        return api.fetchUserDetails(WalletUiHelper.signupFormUrl, WalletUiHelper.addCommonParams(null), WalletUiHelper.authHeaders())

    }

    override suspend fun submitUserDetails(queryMap: Map<String, String>): Response<EvlaVikUserDetailsSubmitResponseContainer> {
        // Submission posts to addMoneyUrl, which is a different URL from signupFormUrl, the one
        // getUserDetails reads from. The field map is serialized to JSON by toJsonParams.
        val url = WalletUiHelper.addMoneyUrl
        val body = WalletUiHelper.toJsonParams(queryMap)
        val headers = WalletUiHelper.authHeaders()
        return api.submitUserDetails(body, url, headers)
    }

}
