package ab.a.j.request

import f.k.d.z.a
import f.k.d.z.c

/**
 * Both fields are nullable, so a missing status fails the "success" check in CancelPaymentHandler.
 */
class CancelResponse(@c("status") @a val status: String?,
                     @c("message") @a private val message: String?)
