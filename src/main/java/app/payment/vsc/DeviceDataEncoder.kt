package app.payment.vsc

import android.util.Base64
import org.json.JSONObject

/**
 * Device data as the request carries it: a JSON object, Base64-encoded without line breaks.
 */
object DeviceDataEncoder {
    @JvmStatic
    fun encode(data: Map<String, String>): String =
        Base64.encodeToString(JSONObject(data).toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
