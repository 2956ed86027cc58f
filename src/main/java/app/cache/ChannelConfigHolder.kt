/*
 * Empty ConfigHolder implementation with an empty companion object, adding no behaviour.
 */
package app.cache

import app.notifications.pipeline.config.ConfigHolder

class ChannelConfigHolder: ConfigHolder {
    companion object
}
