package app.resources3

/** Reads of the app's preferences store (PrefsHelper's shared preferences). */
object BasePreferencesManager {
    /** The stored string, or [default] when the key is absent or the store isn't set up. */
    @JvmStatic
    fun getString(key: String, default: String): String =
        PrefsHelper.prefs?.getString(key, default) ?: default

    /** The stored flag, or [default] when the key is absent or the store isn't set up. */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean =
        PrefsHelper.prefs?.getBoolean(key, default) ?: default

    /** The app's preferences store itself (set up at app start), e.g. to listen for changes. */
    @JvmStatic
    val sharedPreferences: android.content.SharedPreferences
        get() = PrefsHelper.prefs

    /** The stored number, or [default] when the key is absent. */
    @JvmStatic
    fun getInt(key: String, default: Int): Int = PrefsHelper.getInt(key, default)

    /** Stores [value] under [key]. */
    @JvmStatic
    fun putString(key: String, value: String?) = PrefsHelper.putString(key, value)
}
