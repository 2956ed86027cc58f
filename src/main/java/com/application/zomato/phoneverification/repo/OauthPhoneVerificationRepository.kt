/*
 * Sends and checks phone OTPs by handing the work to a shared login helper on the IO dispatcher,
 * then turns the login kit's result into the app's network Resource. Each suspend method first
 * looks up the helper in AuthListenerHolder and installs a new LoginHelper there if none is set,
 * so whichever method runs first creates it. verifyPhone maps the OTP status payload through
 * buildVerifyResponse, while verifyCode parses the raw JSON with Gson. Any exception is logged and
 * turned into an error Resource with no message.
 */
package com.application.zomato.phoneverification.repo

import app.http.GsonHelper
import app.login.model.OtpStatusResponse
import app.login.model.SendOtpRequest
import app.login2.AuthListenerHolder
import app.phoneverification.repository.OtpRepository
import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.flow.LoginHelper
import com.zomato.loginkit.common.Resource as LoginResource

class OauthPhoneVerificationRepository : OtpRepository {

    override suspend fun verifyCode(
        verificationCode: String,
        dialCode: String,
        phoneNumber: String,
        countryId: String,
        messageUuid: String,
        params: HashMap<String, Any?>?,
    ): Resource<LoginOTPVerificationUserDetailResponse> {
        return try {
            // Only the helper call runs on IO; the result is mapped back on the caller's context.
            val res = withContext(Dispatchers.IO) {
                // The shared login helper is created on first use
                val helper = AuthListenerHolder.listener ?: LoginHelper().also {
                    AuthListenerHolder.listener = it
                }
                helper.verifyPhoneOtpRaw(verificationCode, phoneNumber, countryId)
            }
            // Success needs both a SUCCESS status and a non-null payload; every other case passes
            // on the login kit's message.
            when (res.status) {
                LoginResource.Status.SUCCESS -> {
                    val json = res.data
                    if (json != null) {
                        // The payload is written out as a string and parsed again into the app's
                        // response model.
                        val apiRes = GsonHelper.fromJson(
                            json.toString(),
                            LoginOTPVerificationUserDetailResponse::class.java,
                        )
                        Resource.success(apiRes)
                    } else {
                        Resource.error(res.message)
                    }
                }
                else -> Resource.error(res.message)
            }
        } catch (e: Exception) {
            // A malformed payload that makes Gson throw ends up here as a bare error.
            ZCrashLogger.logException(e)
            Resource.error()
        }
    }

    override suspend fun verifyPhone(
        verifyPhoneRequest: VerifyPhoneRequest,
    ): Resource<out BaseVerificationResponse> {
        return try {
            val res = withContext(Dispatchers.IO) {
                // The shared login helper is created on first use
                val helper = AuthListenerHolder.listener ?: LoginHelper().also {
                    AuthListenerHolder.listener = it
                }
                // countryId.toInt() throws NumberFormatException for non-numeric text such as
                // "IN", which the catch below reports as a bare error.
                helper.verifyPhone(
                    SendOtpRequest(
                        verifyPhoneRequest.phone,
                        verifyPhoneRequest.countryId.toInt(),
                        verifyPhoneRequest.verificationType,
                        verifyPhoneRequest.otpMessageUuid,
                        verifyPhoneRequest.packageName,
                    )
                )
            }
            // With a payload, the built response is attached even to errors, so callers can still
            // read the attempts-left flags after a failure.
            if (null != res.data) {
                val verificationResponse = buildVerifyResponse(res)
                when (res.status) {
                    LoginResource.Status.SUCCESS -> {
                        // A SUCCESS status still becomes an error when the payload's own isSuccess
                        // is false.
                        if (verificationResponse.isSuccess) {
                            Resource.success(verificationResponse)
                        } else {
                            Resource.error(res.message, verificationResponse)
                        }
                    }
                    else -> Resource.error(res.message, verificationResponse)
                }
            } else {
                Resource.error(res.message)
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            Resource.error()
        }
    }

    /**
     * Nullable text fields stay null when data is null, but the three boolean flags fall back to
     * false, so an empty payload reports no attempts left and no call button.
     */
    fun buildVerifyResponse(
        res: LoginResource<out OtpStatusResponse?>,
    ) = BaseVerificationResponse().apply {
        val data = res.data
        message = data?.message
        status = data?.status
        messageUuid = data?.messageUuid
        oauthEnabled = data?.oauthEnabled
        areMessageAttemptsLeft = data?.areMessageAttemptsLeft ?: false
        areCallAttemptsLeft = data?.areCallAttemptsLeft ?: false
        isCallButtonShown = data?.isCallButtonShown ?: false
    }
}
