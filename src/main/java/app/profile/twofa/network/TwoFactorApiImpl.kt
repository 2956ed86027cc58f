/*
 * Implements TwoFactorApi by forwarding each request to TwoFactorService along with the matching
 * absolute URL from its companion, so callers never handle endpoints. No method runs the request:
 * each hands back the unstarted Call, which the caller must execute or enqueue.
 */
package app.profile.twofa.network

import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse

import retrofit2.Call

class TwoFactorApiImpl(
    private val service: TwoFactorService
) : TwoFactorApi {

    override suspend fun initiateVerification(request: Initiate2FARequest): Call<Initiate2FAResponse> =
        service.initiateVerification(TwoFactorService.verificationInitUrl, request)

    override suspend fun verifyVerification(request: Verify2FARequest): Call<Verify2FAResponse> =
        service.verifyVerification(TwoFactorService.verificationVerifyUrl, request)

    /**
     * The e-mail init step sends the verify request type but expects the init response type,
     * matching the service declaration.
     */
    override suspend fun initiateEmailUpdate(request: Verify2FARequest): Call<Initiate2FAResponse> =
        service.initiateEmailUpdate(TwoFactorService.emailUpdateInitUrl, request)

    override suspend fun verifyEmailUpdate(request: Verify2FARequest): Call<Verify2FAResponse> =
        service.verifyEmailUpdate(TwoFactorService.emailUpdateVerifyUrl, request)
}
