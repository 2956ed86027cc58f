package app.payment.network

import okhttp3.FormBody

/**
 * Form helpers of the payment kit's requests.
 */
object FormBodyUtils {
    /** Adds the field only when its value is non-blank, so requests carry no empty fields. */
    @JvmStatic
    fun addParam(builder: FormBody.Builder, key: String, value: String?) {
        if (!value.isNullOrBlank()) builder.add(key, value)
    }
}
