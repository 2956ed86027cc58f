/*
 * Retrofit definition of the two-factor endpoints. Every method is a bare @POST whose target comes
 * from the @Url argument, so the paths live in the companion constants rather than in annotations,
 * and the request object is sent as the body. The companion builds those URLs by appending gateway
 * paths to the server address without an API version.
 */
package app.profile.twofa.network

import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse

import app.http.NetworkConfig

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface TwoFactorService {
    @POST
    fun initiateVerification(@Url url: String, @Body request: Initiate2FARequest): Call<Initiate2FAResponse>

    @POST
    fun verifyVerification(@Url url: String, @Body request: Verify2FARequest): Call<Verify2FAResponse>

    @POST
    fun initiateEmailUpdate(@Url url: String, @Body request: Verify2FARequest): Call<Initiate2FAResponse>

    @POST
    fun verifyEmailUpdate(@Url url: String, @Body request: Verify2FARequest): Call<Verify2FAResponse>

    companion object {
        // Read once, when the companion is first initialized, so a server changed later in
        // NetworkConfig does not reach these URLs.
        val baseUrl = NetworkConfig.getServerWithoutVersion()

        // The paths have no leading slash, so baseUrl must end with one for the joined URL to be
        // valid.
        val verificationInitUrl = baseUrl + "gw/user/auth/verification/init"
        val verificationVerifyUrl = baseUrl + "gw/user/auth/verification/verify"
        val emailUpdateInitUrl = baseUrl + "gw/user/email/update/init"
        val emailUpdateVerifyUrl = baseUrl + "gw/user/email/update/verify"
    }
}
