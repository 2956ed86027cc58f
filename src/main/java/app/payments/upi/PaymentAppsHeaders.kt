/*
 * Builds two request headers describing installed payment apps. The first carries the
 * comma-separated package list from PaymentsUtils unchanged; the second splits that list, looks up
 * each package through the PackageManager of the AnalyticsManager context, and sends one JSON
 * object per package with its name and version. A package that is not installed does not stop the
 * loop: its lookup error is logged and it is still listed.
 */
package app.payments.upi

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import app.analytics2.AnalyticsManager
import com.zomato.commons.logging.ZCrashLogger
import org.json.JSONObject

class PaymentAppsHeaders {

    companion object {

        fun buildHeaders(): Map<String, String> {

            val header1 = PaymentsUtils.getUpiAppPackageNames()
            val appsString = PaymentsUtils.getUpiAppPackageNames()
            // Splits on exactly comma plus space; for input "a.b, c.d" this gives "a.b" and "c.d",
            // and an empty input gives one empty entry.
            val appPackageNames = appsString.split(", ".toRegex()).toTypedArray()

            val defaultSdkErrorValue: Long = -1
            val arrayList = ArrayList<String>(appPackageNames.size)
            val context: Context = AnalyticsManager.getInstance().context
            for (packageName in appPackageNames) {
                // Blank entries are skipped, but a kept name goes into the JSON untrimmed.
                if (!packageName.trim { it <= ' ' }.isEmpty()) {
                    val jsonObject = JSONObject()
                    jsonObject.put("package_name", packageName)
                    var packageInfo: PackageInfo? = null
                    // Android 28 and above report the long version code; older versions widen the
                    // int code. When getPackageInfo throws, packageInfo stays null, so the check
                    // below overrides the catch value with 0.
                    var version = try {
                        packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                        if (Build.VERSION.SDK_INT >= 28) {
                            packageInfo.longVersionCode
                        } else {
                            packageInfo.versionCode.toLong()
                        }
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                        defaultSdkErrorValue
                    }

                    // without package info the version is sent as 0
                    if (packageInfo == null) {
                        version = 0
                    }
                    jsonObject.put("app_version", version)
                    arrayList.add(jsonObject.toString())
                }
            }
            // ArrayList.toString wraps the JSON strings in brackets with comma-space separators,
            // for example [{"package_name":"a.b","app_version":3}], or [] when no entry survives.
            val header2 = arrayList.toString()
            return mapOf(
                Pair("X-PAYMENTS-UPI-APPS", header1),
                Pair("X-PAYMENTS-APPS", header2)
            )
        }
    }
}
