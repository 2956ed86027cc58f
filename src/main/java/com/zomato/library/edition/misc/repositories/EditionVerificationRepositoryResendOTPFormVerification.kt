/*
 * Asks the server to resend the OTP, sending the repository's current resendCount and saving the
 * count the server returns, so the counter carries over between calls on the same repository.
 */
package com.zomato.library.edition.misc.repositories

import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionResendRequestModel
import com.zomato.library.edition.misc.models.EditionResendResponseModel

suspend fun EditionVerificationRepository.resendOTPFormVerification(
    resendRequestModel: EditionResendRequestModel
): Resource<EditionResendResponseModel> {
    resendRequestModel.resendCount = resendCount
    val response = apiService.resendOtp(resendUrl, resendRequestModel)
    val body = response.body()
    body?.let {
        // The stored count is updated from any parsed body that carries one, even when the reply
        // is later returned as an error.
        it.resendCount?.let {
            resendCount = it.toInt()
        }
    }
    return if (response.isSuccessful && body != null && body.status == "success") {
        Resource.success(body)
    } else {
        Resource.error(body?.message ?: response.message())
    }
}
