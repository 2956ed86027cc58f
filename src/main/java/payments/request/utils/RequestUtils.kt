package payments.request.utils

import wa.u

object RequestUtils {
    /** Adds the field to the form; a blank key or a null value is left out. */
    @JvmStatic
    fun addParam(builder: u.a, key: String?, value: String?) {
        if (!key.isNullOrBlank() && value != null) builder.a(key, value)
    }
}
