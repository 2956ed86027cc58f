/*
 * Posts the phone-verification form to the repository's verificationUrl through its apiService and
 * wraps the reply in a Resource.
 */
package com.zomato.library.edition.misc.repositories

import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionFormVerificationPostRequest
import com.zomato.library.edition.misc.models.EditionFormVerificationResponse

suspend fun EditionVerificationRepository.postPhoneVerificationData(
    postVerificationModel: EditionFormVerificationPostRequest
): Resource<EditionFormVerificationResponse> {
    val response = apiService.postFormVerification(verificationUrl, postVerificationModel)
    val body = response.body()
    // Success needs a 2xx HTTP reply, a parsed body and status "success"; a 2xx reply with any
    // other status still becomes an error.
    return if (response.isSuccessful && body != null && body.status == "success") {
        Resource.success(body)
    } else {
        // The body's message is preferred, and the HTTP status message is used only when the body
        // or its message is null.
        Resource.error(body?.message ?: response.message())
    }
}
