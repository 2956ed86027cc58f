package app.notifications.data.store

import app.resources3.PrefsHelper

/** Keeps the source under which the device last queued its push registration. */
object DeviceSourceStore {
    const val KEY = "device_source"

    @JvmStatic
    fun saveSource(source: String?) {
        PrefsHelper.putString(KEY, source ?: "")
    }
}
