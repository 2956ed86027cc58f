/*
 * Reads and sets the app's language. The device tag comes from the system configuration, and the
 * input method language comes from the current keyboard subtype. setAppLocale stores the app
 * language in a preference and then reconfigures both the app's resources and the given context's
 * resources. getCurrentLanguageCode reads that same preference, so it reflects the last
 * setAppLocale call and falls back to the default locale's language before any call.
 */
package app.locale

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.inputmethod.InputMethodManager
import app.resources3.PrefsHelper
import com.application.zomato.app.ZomatoApp
import java.util.Locale

object LocaleUtils {
    @JvmStatic
    fun getDeviceLanguageTag(): String {
        var languageCode: String =
            Resources.getSystem().configuration.locale.toLanguageTag()
        // Fallback used when the primary locale's tag is empty. On N and up it takes the first
        // entry of the system locale list. Below N it uses the default locale's toString, which
        // uses underscores (en_US) rather than a hyphenated tag.
        if (languageCode.isNullOrEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locales = Resources.getSystem().configuration.locales
                if (locales.size() > 0) {
                    languageCode = locales.get(0).toLanguageTag()
                }
            } else {
                languageCode = Locale.getDefault().toString()
            }
        }
        return languageCode
    }

    @SuppressLint("NewApi")
    @JvmStatic
    fun getInputMethodLanguage(context: Context): String {
        val imService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        // Returns an empty string, not null, when the service, the subtype or the subtype's locale
        // is missing or empty.
        if (imService != null && imService is InputMethodManager) {
            val imSubtype = imService.currentInputMethodSubtype
            if (imSubtype != null) {
                val locale = imSubtype.locale
                if (!locale.isNullOrEmpty()) {
                    return locale
                }
            }
        }
        return ""
    }

    @Suppress("DEPRECATION")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @JvmStatic
    fun setAppLocale(context: Context?, languageShortCode: String?):Context? {
        var context = context
        // A null code changes nothing and returns the context as it was passed.
        if (languageShortCode != null) {
            // The choice is persisted before any resources change, so getCurrentLanguageCode
            // returns it afterwards.
            PrefsHelper.putString("selected_language", languageShortCode)
            val locale = Locale(languageShortCode)
            Locale.setDefault(locale)
            ZomatoApp.instance?.resources?.let {
                it.configuration?.setLocale(locale)
            }
            // Pushes the edited configuration back into the app's resources so the new locale
            // takes effect there.
            ZomatoApp.instance?.resources?.updateConfiguration(
                ZomatoApp.instance?.resources?.configuration,
                ZomatoApp.instance?.resources?.displayMetrics
            )
            // The check is strictly greater than N. Above N the caller gets a new configuration
            // context, or null if there is no configuration. At N and below, the same context
            // comes back with its resources updated in place.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                val configuration = context?.resources?.configuration
                configuration?.setLocale(locale)
                // Without a configuration no context is returned
                context = if (configuration != null) context?.createConfigurationContext(configuration) else null
            } else {
                val configuration = context?.resources?.configuration
                configuration?.locale = locale
                context?.resources?.updateConfiguration(configuration, context.resources.displayMetrics)
            }
        }
        return context
    }

    /** The app's language: the one the user chose, else the device's. */
    @JvmStatic
    fun getCurrentLanguageCode(): String =
        PrefsHelper.getString("selected_language", Locale.getDefault().language) ?: Locale.getDefault().language

    /** The language the given context's resources are configured for. */
    @JvmStatic
    fun getContextLanguageCode(context: Context): String {
        // Below N this reads the single deprecated locale. From N on it uses the first entry of
        // the locale list. Both fall back to the default locale's language.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            @Suppress("DEPRECATION")
            return context.resources.configuration.locale?.language ?: Locale.getDefault().language
        }
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault().language else locales[0].language
    }
}
