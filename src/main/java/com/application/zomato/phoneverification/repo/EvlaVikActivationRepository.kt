/*
 * Implements OtpRepository by posting small string maps through HeaderedApi, using the URLs, JSON
 * conversion and auth headers supplied by WalletUiHelper. Both methods run on Dispatchers.IO and
 * turn the HTTP outcome into a Resource. Any exception is logged and becomes a generic "something
 * went wrong" error. verifyCode sends the phone, the code and the postback_params value.
 * verifyPhone sends only the phone and also needs the body's status to be "success".
 */
package com.application.zomato.phoneverification.repo

import app.resources3.ResourceUtils
import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest
import app.phoneverification.network.HeaderedApi
import app.phoneverification.repository.OtpRepository
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.R
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EvlaVikActivationRepository(private val service: HeaderedApi) : OtpRepository {

    override suspend fun verifyCode(
        verificationCode: String,
        verificationType: String,
        phoneNumber: String,
        countryId: String,
        resId: String,
        payload: HashMap<String, Any?>?
    ): Resource<Any> = withContext(Dispatchers.IO) {
        try {
            val params = HashMap<String, String>().apply {
                put("phone", phoneNumber ?: "")
                put("code", verificationCode)

                // A null payload or a missing key gives an empty string, so postback_params is
                // always sent; for example, a payload value of 42 is sent as "42".
                val postbackParams = payload?.get("postback_params")?.toString().orEmpty()

                put("postback_params", postbackParams)
            }
            val apiResponse = with(WalletUiHelper) {
                service.sendWithHeaders(
                    linkWalletUrl,
                    toJsonParams(params),
                    authHeaders()
                )
            }

            // Success needs a 2xx code and a non-null body; if the body is not a
            // BaseVerificationResponse, the cast throws and the catch below turns it into the
            // generic error.
            if (apiResponse.isSuccessful && apiResponse.body() != null) {
                Resource.success(apiResponse.body() as BaseVerificationResponse)
            } else Resource.error(apiResponse.raw().message?.run {
                this
            } ?: ResourceUtils.getString(R.string.something_went_wrong))
        } catch (e: Exception) {
            // Network and parsing failures are logged, not rethrown, so callers always get a
            // Resource back.
            ZCrashLogger.logException(e)
            Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
        }
    }


    override suspend fun verifyPhone(
        verifyPhoneRequest: VerifyPhoneRequest
    ): Resource<BaseVerificationResponse?> {
        return withContext(Dispatchers.IO) {
            try {
                val params = HashMap<String, String>().apply {
                    put("phone", verifyPhoneRequest.phone)
                }

                val rawResponse = with(WalletUiHelper) {
                    return@with service.submitWithHeaders(
                        resendOtpUrl,
                        toJsonParams(params),
                        authHeaders()
                    )
                }!!

                val body = rawResponse.body()

                // A 200 reply whose status is, say, "failed" is still treated as an error, with
                // the body attached.
                if (rawResponse.isSuccessful && body?.status == "success") {
                    Resource.success(body)
                } else {
                    // Prefer the body's message, then the HTTP status message, then a generic one
                    Resource.error(body?.message ?: rawResponse.raw().message.run {
                        this
                    } ?: ResourceUtils.getString(R.string.something_went_wrong), body)
                }

            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
        }
    }

    companion object
}
