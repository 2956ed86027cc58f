/*
 * Implements the OTP repository contract for card-control verification. verifyPhone asks the
 * server to send an OTP, and verifyCode submits the code the user entered. Both switch to the IO
 * dispatcher, get their target path from EditionDeeplinkRouter and wrap the outcome in a Resource.
 * The resendCount from one successful verifyPhone call is kept on the instance and sent with the
 * next call, so repeated resend requests should use the same instance.
 */
package com.application.zomato.phoneverification.repo

import app.edition.deeplink.EditionDeeplinkRouter
import app.phoneverification.network.EditionApi
import app.phoneverification.repository.OtpRepository
import app.resources3.ResourceUtils
import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest
import com.application.zomato.R
import com.application.zomato.phoneverification.network.EditionOTPResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class EditionCardSettingsVerificationRepository(private val service: EditionApi) : OtpRepository {

    /**
     * Starts as null, so the first OTP request sends no count. It is replaced only after a send
     * that reports isSuccess true, and becomes null if that response has no model.
     */
    private var resendCount: Int? = null

    companion object {

        const val DEFAULT_INT = 0
    }

    override suspend fun verifyCode(verificationCode: String, packageName: String, phoneNumber: String, countryId: String, otpReferenceNumber: String, payload: HashMap<String, Any?>?): Resource<out Any> {
        return withContext(Dispatchers.IO) {
            // When a payload is given, the otp and otp_ref_number keys are written into the
            // caller's own map. A null payload gets a fresh map instead.
            val json = payload ?: HashMap()
            json["otp"] = verificationCode
            json["otp_ref_number"] = otpReferenceNumber
            try {
                val data = JSONObject(json)
                val body = (
                    data?.toString() ?: "{}"
                ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val url = EditionDeeplinkRouter.getCardControlsOtpValidatePath()
                val response = service.postEditionRequest(url, body)
                // A successful status with a null body falls through to the error below, which
                // uses the raw HTTP status message.
                if (response.isSuccessful) {
                    response.body()?.let {
                        return@withContext Resource.success(it)
                    }
                }
                return@withContext Resource.error(
                    response.raw().message ?: ResourceUtils.getString(R.string.something_wrong)
                )
            } catch (e: NullPointerException) {
                ZCrashLogger.logException(e)
                return@withContext Resource.error(ResourceUtils.getString(R.string.something_wrong))
            } catch (e: IOException) {
                ZCrashLogger.logException(e)
                return@withContext Resource.error(ResourceUtils.getString(R.string.something_wrong))
            }

        }

    }


    override suspend fun verifyPhone(request: VerifyPhoneRequest): Resource<out BaseVerificationResponse> {

        return withContext(Dispatchers.IO) {
            try {
            val url =
                EditionDeeplinkRouter.getCardControlsOtpGeneratePath()
            // Sends the count stored by the previous successful call, or null before there is one.
            // The second argument is always null here.
            val resendOtpData = EditionOTPRequestModel(resendCount, null)
            val response = service.resendEditionOtp(url, resendOtpData)
            if (response.isSuccessful) {
                // An HTTP success is not enough on its own: the body must also report isSuccess
                // true. Otherwise the raw status message becomes the error.
                if ((response.body() as EditionOTPResponse?)?.isSuccess == true) {
                    resendCount = (response.body() as EditionOTPResponse?)?.model?.resendCount
                    return@withContext Resource.success(response.body()!!)
                }
            }
            return@withContext Resource.error(
                response.raw().message
            )
            } catch (e: IOException) {
                ZCrashLogger.logException(e)
                return@withContext Resource.error(ResourceUtils.getString(R.string.something_wrong))
            }
        }

    }


}
