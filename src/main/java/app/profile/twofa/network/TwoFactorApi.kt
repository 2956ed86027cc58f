/*
 * Declares the four calls of the two-factor flow: starting and checking a verification, then
 * starting and checking an e-mail change.
 */
package app.profile.twofa.network

import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse

import retrofit2.Call

interface TwoFactorApi {
    /**
     * Each method suspends and returns a Retrofit Call.
     */
    suspend fun initiateVerification(request: Initiate2FARequest): Call<Initiate2FAResponse>
    suspend fun verifyVerification(request: Verify2FARequest): Call<Verify2FAResponse>
    /**
     * The e-mail update steps take a Verify2FARequest body.
     */
    suspend fun initiateEmailUpdate(request: Verify2FARequest): Call<Initiate2FAResponse>
    suspend fun verifyEmailUpdate(request: Verify2FARequest): Call<Verify2FAResponse>
}
