/*
 * Holds the verification API service and turns a parsed reply into a Resource. The result is
 * success when isSuccess holds, otherwise error with the server message.
 */
package app.verification.repository

import app.verification.api.PhoneVerificationApiService
import app.verification.model.BaseVerificationResponse
import com.zomato.commons.network.Resource

open class PhoneVerificationRepository2(val phoneVerificationApiService: PhoneVerificationApiService) {

    fun toResource(
        data: BaseVerificationResponse
    ): Resource<BaseVerificationResponse> {

        var resourceNetwork: Resource<BaseVerificationResponse>
        if (data.isSuccess) {
            val logMessage = "Response received successfully from API ! = $data"
            resourceNetwork = Resource.success(data)
        } else {
            // The reply stays attached on error, so callers can still read fields such as attempts
            // left.
            resourceNetwork = Resource.error(data.message, data)
        }

        return resourceNetwork
    }

}
