/*
 * Gson model of the cancel reply; only status is read, and it is private for message.
 */
package ab.a.j.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CancelResponse(@SerializedName("status") @Expose val status: String?,
                     @SerializedName("message") @Expose private val message: String?)
