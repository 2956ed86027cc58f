package app.phoneverification.repository

import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest
import com.zomato.commons.network.Resource

interface OtpRepository {
    /**
     * Checks the entered code. The second and fifth values are flow-specific (request id,
     * package name or reference number); extra keys travel in payload.
     */
    suspend fun verifyCode(
        verificationCode: String,
        requestId: String,
        phoneNumber: String,
        countryId: String,
        otpReferenceNumber: String,
        payload: HashMap<String, Any?>?
    ): Resource<out Any?>?

    /** Sends (or re-sends) the code for the request's phone and channel. */
    suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<out BaseVerificationResponse?>?
}
