package app.base.commons.network

import app.resources3.PrefsHelper

/** The network settings the app keeps in its preferences. */
class NetworkPreferences {

    /** Stores the access uuid the API hands out (sent with later calls; cleared at logout). */
    fun saveAccessUuid(accessUuid: String) {
        PrefsHelper.putString("access_uuid", accessUuid)
    }
}
