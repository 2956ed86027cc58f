package app.device

import app.resources3.PrefsHelper
import java.util.UUID

/** The install's device id: made once, kept in preferences under "device_id". */
object DeviceIdProvider {
    @JvmStatic
    var deviceId: String = ""
        private set

    @JvmStatic
    fun load() {
        var id = PrefsHelper.getString("device_id", "")
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            PrefsHelper.putString("device_id", id)
        }
        deviceId = id
    }
}
