package app.payment.vsc

import android.content.Context
import android.os.Build

/**
 * The device facts the payment server takes for one-click (device-bound) payments.
 */
object DeviceDataCollector {
    @JvmStatic
    fun collect(context: Context): Map<String, String> = linkedMapOf(
        "package_name" to context.applicationContext.packageName,
        "os" to "android",
        "os_version" to Build.VERSION.RELEASE.orEmpty(),
        "sdk_int" to Build.VERSION.SDK_INT.toString(),
        "manufacturer" to Build.MANUFACTURER.orEmpty(),
        "model" to Build.MODEL.orEmpty()
    )
}
