package app.payments.upi.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * Helpers for the headers that tell the payment server which payment apps are installed.
 */
internal object PaymentUtils {

    /**
     * Installed apps that can take a payment hand-off by intent ("upi://pay"), as a JSON array of
     * {"package_name": …} objects.
     */
    @JvmStatic
    fun getThirdPartyApps(context: Context): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        val apps = JSONArray()
        context.packageManager.queryIntentActivities(intent, 0)
            .mapNotNull { it.activityInfo?.packageName }
            .distinct()
            .forEach { apps.put(JSONObject().put("package_name", it)) }
        return apps.toString()
    }

    /** The same list, Base64-encoded without line breaks. */
    @JvmStatic
    fun getB64EncodedNativeIntentAppList(context: Context): String =
        Base64.encodeToString(getThirdPartyApps(context).toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
