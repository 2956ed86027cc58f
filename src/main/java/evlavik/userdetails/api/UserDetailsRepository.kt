/*
 * The data-access contract for the user details screen. One call loads the details for a wallet,
 * and another submits field values as string pairs. Both return raw Retrofit responses.
 */
package evlavik.userdetails.api

import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsResponseContainer
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponseContainer
import retrofit2.Response

interface UserDetailsRepository {
    suspend fun getUserDetails(wallet: EvlaVikAPIData): Response<EvlaVikUserDetailsResponseContainer>
    suspend fun submitUserDetails(queryMap: Map<String, String>): Response<EvlaVikUserDetailsSubmitResponseContainer>

}
