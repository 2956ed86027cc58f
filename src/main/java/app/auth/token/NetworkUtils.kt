package app.auth.token

import android.os.Build
import app.resources3.PrefsHelper
import com.application.zomato.app.ZomatoApp
import java.util.Locale

/** Network helpers shared by the app's API calls. */
object NetworkUtils {

    /**
     * The version parameters every API call carries: app version, Android version, and the
     * selected language (the device language until one is chosen).
     */
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["app_version"] = appVersion()
        map["android_version"] = Build.VERSION.SDK_INT.toString()
        map["lang"] = PrefsHelper.getString("selected_language", Locale.getDefault().language) ?: Locale.getDefault().language
        return map
    }

    private fun appVersion(): String = try {
        val app = ZomatoApp.instance
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
