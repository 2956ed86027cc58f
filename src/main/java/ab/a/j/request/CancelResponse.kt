package ab.a.j.request

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Both fields are nullable, so a missing status fails the "success" check in CancelPaymentHandler.
 */
class CancelResponse(@c("status") @a val status: String?,
                     @c("message") @a private val message: String?)
