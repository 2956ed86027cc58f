package app.lib.ordering.utils

import app.resources3.PrefsHelper

/** When the login screen, skipped from the splash, must first fetch a guest login config. */
object LoginConfigUtils {

    /** A guest config (its access uuid) is fetched only while none is stored. */
    @JvmStatic
    fun shouldFetchLoginConfig(): Boolean = PrefsHelper.getString("access_uuid", "").isNullOrEmpty()
}
