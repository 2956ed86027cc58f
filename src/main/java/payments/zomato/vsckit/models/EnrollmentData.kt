package payments.zomato.vsckit.models

import java.io.Serializable

/**
 * What a finished one-click enrollment gives back for later repeat payments.
 */
data class EnrollmentData(
    val signedDeviceId: String,
    val encryptedToken: String?
) : Serializable
