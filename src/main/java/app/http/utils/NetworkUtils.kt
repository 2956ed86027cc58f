package app.http.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.util.Locale

/**
 * Device and network facts sent as request headers.
 */
object NetworkUtils {
    @Volatile
    private var sourceTag: String? = null

    /** The app language as a language tag (e.g. "en"). */
    @JvmStatic
    fun getLangQuery(): String = Locale.getDefault().language

    /** User-Agent text naming the device and OS version. */
    @JvmStatic
    fun buildDeviceQuery(): String =
        "Android/" + Build.VERSION.SDK_INT + " (" + Build.MANUFACTURER + " " + Build.MODEL + ")"

    /** "WIFI", "CELLULAR", "ETHERNET", "OTHER", or "" with no context or no active network. */
    @JvmStatic
    fun getNetworkName(context: Context?): String {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ""
        val caps = try {
            cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: SecurityException) {
            null
        } ?: return ""
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    @JvmStatic
    fun getSourceTag(): String? = sourceTag

    @JvmStatic
    fun setSourceTag(tag: String?) {
        sourceTag = tag
    }

    /** Same as [getNetworkName]. */
    @JvmStatic
    fun getNetworkTypeName(context: Context?): String = getNetworkName(context)

    /** The mobile operator's name, or "" when unknown. */
    @JvmStatic
    fun getCarrierName(context: Context?): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? android.telephony.TelephonyManager
        return tm?.networkOperatorName ?: ""
    }

    /** Whether the device has a connected active network (false before the app has a context). */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val context = app.analytics2.AnalyticsManager.getInstance().context
            ?: app.analytics2.CoreKit.getInstance().context ?: return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
