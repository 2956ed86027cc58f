/*
 * Fetches referral scratch-card data through the API on the IO dispatcher and turns each response
 * into a Resource that is a success only when the payload's status equals "success".
 * fetchScratchCardByCode posts a map built from the optional postback params plus the common
 * params. fetchScratchCards sends a query naming the service type. Both catch any exception from
 * the call and return an error carrying the generic string resource.
 */
package com.library.zomato.ordering.referralScratchCard

import app.auth.token.NetworkUtils
import app.resources3.ResourceUtils
import app.referral.scratch.ReferralScratchCardApi
import app.referral.scratch.ReferralScratchCardRepository
import com.library.zomato.ordering.R
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReferralScratchCardRepoImpl(val referralPageService: ReferralScratchCardApi) : ReferralScratchCardRepository {
    companion object {
        /**
         * Sent as the service_type query value by fetchScratchCards.
         */
        private const val SERVICE_TYPE_SCFE = "loyalty"
    }

    override suspend fun fetchScratchCardByCode(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val requestBodyMap = HashMap<String, Any>()
        // When postbackParams is null the key is left out entirely rather than sent as null.
        postbackParams?.let {
            requestBodyMap["postback_params"] = postbackParams
        }
        // putAll runs after postback_params is set, so a common param with that same key would
        // replace it; the common params also go to the call again as its second argument.
        requestBodyMap.putAll(NetworkUtils.getCommonParams())

        val result = try {
            withContext(Dispatchers.IO) {
                referralPageService.postGamificationRewards(
                        requestBodyMap, NetworkUtils.getCommonParams()
                )
            }
        } catch (e: Exception) {
            return Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
        }

        // body() can be null here, for example on a non-2xx response, which is why the check below
        // guards it.
        val body = result.body()
        // A null body or any other status gives an error with no message. Exceptions from the call
        // give an error with a generic message.
        return if (body != null && body.status == "success") {
            Resource.success(body)
        } else {
            Resource.error()
        }
    }

    override suspend fun fetchScratchCards(): Resource<ReferralScratchCardDataWrapper> {
        val queryMap = HashMap<String, String>()
        queryMap["service_type"] = SERVICE_TYPE_SCFE
        try {
            val result = withContext(Dispatchers.IO) {
                referralPageService.fetchAllScratchCards(queryMap)
            }

            // This call yields the wrapper itself rather than a response wrapper, so its status is
            // read with no null check.
            if (result.status == "success") {
                return Resource.success(result)
            } else {
                return Resource.error()
            }
        } catch (e: Exception) {
            return Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
        }
    }
}
