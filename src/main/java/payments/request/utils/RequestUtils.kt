package payments.request.utils

import okhttp3.FormBody

object RequestUtils {
    /** Adds the field to the form; a blank key or a null value is left out. */
    @JvmStatic
    fun addParam(builder: FormBody.Builder, key: String?, value: String?) {
        if (!key.isNullOrBlank() && value != null) builder.add(key, value)
    }
}
