package app.login.model

import com.zomato.loginkit.model.FailureReason

/**
 * Only failureReason is required. The other fields are optional detail and default to null.
 */
data class FailureData(
    val failureReason: FailureReason,
    val exception: Exception? = null,
    val errorDescription: String? = null,
    val error: String? = null
)
