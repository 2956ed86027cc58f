package app.payments.sdk.upi.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import org.json.JSONArray

/**
 * Finds the installed apps that can take a UPI payment intent, for the headers the payment
 * server reads to offer UPI apps.
 */
object UpiAppHelper {

    /**
     * Package names of the apps that handle a "upi://pay" intent whose URI carries the given
     * query (empty for a bare intent); none when no app does.
     */
    @JvmStatic
    fun getInstalledApps(query: String, context: Context): List<String> {
        val uri = Uri.parse("upi://pay" + if (query.isEmpty()) "" else "?$query")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return context.packageManager.queryIntentActivities(intent, 0)
            .mapNotNull { it.activityInfo?.packageName }
            .distinct()
    }

    /** The list as a JSON array of strings, Base64-encoded without line breaks. */
    @JvmStatic
    fun encode(apps: List<String>): String {
        val json = JSONArray()
        apps.forEach { json.put(it) }
        return Base64.encodeToString(json.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
