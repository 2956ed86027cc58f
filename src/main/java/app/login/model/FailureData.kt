/*
 * Pairs a login failure reason with an optional exception and error strings, exposed to Java as
 * plain fields.
 */
package app.login.model

import com.zomato.loginkit.model.FailureReason

data class FailureData(
    @JvmField val failureReason: FailureReason,
    @JvmField val exception: Exception? = null,
    @JvmField val errorDescription: String? = null,
    @JvmField val error: String? = null
)
