package app.phoneverification.repository

import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest
import com.zomato.commons.network.Resource

interface OtpRepository {
    /**
     * signupRequestId may be null, so initiation must not depend on an earlier signup request.
     * Extra keys travel in extraPayload.
     */
    suspend fun initiateOtp(
        url: String,
        signupRequestId: String?,
        countryId: String,
        phoneNumber: String,
        verificationType: String,
        extraPayload: HashMap<String, Any?>
    ): Resource<Any?>

    suspend fun verifyOtpRequest(request: VerifyPhoneRequest): Resource<BaseVerificationResponse>
}
