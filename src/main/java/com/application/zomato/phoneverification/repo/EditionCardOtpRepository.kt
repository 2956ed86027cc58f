/*
 * Holds the OTP network logic shared by the card-edition flows; each subclass supplies only its
 * two paths as lambdas, and these are called on each request rather than once. Both calls run on
 * the IO dispatcher, and an exception inside them is logged and turned into an error Resource with
 * the generic message. The one piece of state, resendCount, is written only by a successful
 * generate call and read by the next one, so one instance is meant to last for a whole OTP
 * session.
 */
package com.application.zomato.phoneverification.repo

import app.phoneverification.network.EditionApi
import app.phoneverification.repository.OtpRepository
import app.resources3.ResourceUtils
import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest
import com.application.zomato.R
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * OTP check of one card-edition flow: the entered code (with the flow's payload) goes to
 * [validateUrl], a new code is asked for at [generateUrl]. The resend count of the last
 * successful generate call is sent back with the next one.
 */
open class EditionCardOtpRepository(
    private val service: EditionApi,
    private val validateUrl: () -> String,
    private val generateUrl: () -> String,
) : OtpRepository {

    /**
     * Null until the first successful generate; a later success whose answer carries no count sets
     * it back to null.
     */
    private var resendCount: Int? = null

    override suspend fun verifyCode(
        verificationCode: String,
        requestId: String,
        phoneNumber: String,
        countryId: String,
        otpReferenceNumber: String,
        payload: HashMap<String, Any?>?
    ): Resource<out Any?>? = withContext(Dispatchers.IO) {
        // The caller's payload map is filled in place, so otp and otp_ref_number overwrite any
        // keys of the same name and remain in the caller's map afterwards.
        val json = payload ?: HashMap()
        json["otp"] = verificationCode
        json["otp_ref_number"] = otpReferenceNumber
        try {
            // Example: payload {card_id: 7} with code 1234 and reference R1 gives the body
            // {"card_id":7,"otp":"1234","otp_ref_number":"R1"}, though the key order is not fixed.
            val body = JSONObject(json as Map<*, *>).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = service.postEditionRequest(validateUrl(), body)
            val data = response.body()
            // Success needs a 2xx and a parsed body; unlike verifyPhone, the body's own status is
            // not checked here.
            if (response.isSuccessful && data != null) {
                Resource.success(data)
            } else {
                // An empty HTTP reason phrase falls back to the generic message.
                Resource.error(response.message().ifEmpty { ResourceUtils.getString(R.string.something_wrong) })
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            Resource.error(ResourceUtils.getString(R.string.something_wrong))
        }
    }

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<out BaseVerificationResponse?>? =
        withContext(Dispatchers.IO) {
            try {
                val response = service.resendEditionOtp(
                    generateUrl(),
                    EditionOTPRequestModel(resendCount, verifyPhoneRequest.phone.ifEmpty { null })
                )
                val data = response.body()
                // The body's own success flag must hold as well, so a 2xx with a failing body
                // becomes an error.
                if (response.isSuccessful && data?.isSuccess == true) {
                    resendCount = data.model?.resendCount
                    Resource.success(data)
                } else {
                    // The body's message takes precedence over the HTTP reason phrase, and the
                    // body is passed along so the caller can still read it.
                    Resource.error(data?.message ?: response.message(), data)
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                Resource.error(ResourceUtils.getString(R.string.something_wrong))
            }
        }
}
