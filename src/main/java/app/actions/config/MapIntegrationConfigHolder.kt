package app.actions.config

/** Whether the map integration is on, as the app config gives it. */
class MapIntegrationConfig(private val mapIntegrationEnabled: Boolean = false) {
    fun isMapIntegrationEnabled(): Boolean = mapIntegrationEnabled
}

/** Holds the app's map integration config once it is known; null until then. */
object MapIntegrationConfigHolder {
    @JvmStatic
    var config: MapIntegrationConfig? = null
}
