package app.actions.api

import okhttp3.FormBody

/**
 * Request helpers of the ordering screens.
 */
object ZUtil {

    /** A form body builder holding each entry of [params] as one field (null values are left out). */
    @JvmStatic
    fun getFormBuilderFromHashMap(params: Map<String, String?>?): FormBody.Builder {
        val builder = FormBody.Builder()
        params?.forEach { (key, value) -> if (value != null) builder.add(key, value) }
        return builder
    }
}
