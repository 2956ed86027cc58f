package paykit.core.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payments API answer that carries its payload under the JSON key "response".
 */
class ApiResponse<T>(
    @SerializedName("response") @Expose val value: T? = null,
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) {
    /** The payload (the name some callers read it by). */
    val getValue: T? get() = value
}
