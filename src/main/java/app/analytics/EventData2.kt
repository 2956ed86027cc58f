package app.analytics

/**
 * One rider location ping of the order tracking page, as the tracking backend takes it: which ping
 * (its id, from the rider's tracking data), where the rider was, what became of it ("received",
 * ...) and the device and network it was seen on.
 */
class EventData2 private constructor(
    val pingId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val pingStatus: String?,
    val extraInfo: String?,
    val source: String?,
    val deviceName: String?,
    val osVersion: String?,
    val networkType: String?,
    val networkName: String?
) {
    class Builder {
        var pingId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var pingStatus: String? = null
        var extraInfo: String? = null
        var source: String? = null
        var deviceName: String? = null
        var osVersion: String? = null
        var networkType: String? = null
        var networkName: String? = null

        fun build(): EventData2 = EventData2(
            pingId, latitude, longitude, pingStatus, extraInfo, source, deviceName, osVersion, networkType, networkName
        )
    }
}
