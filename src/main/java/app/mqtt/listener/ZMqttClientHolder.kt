/*
 * Holds one shared ZMqttClient, created lazily with double-checked locking on a volatile field, so
 * concurrent callers get the same instance.
 */
package app.mqtt.listener

import android.content.Context
import app.base.mqtt.ClientConfig
import com.zomato.mqtt.ZMqttClient

class ZMqttClientHolder {
    companion object {
        @JvmField
        @Volatile
        var client: ZMqttClient? = null

        /**
         * The context and config are used only on first creation; later calls return the existing
         * client and ignore both.
         */
        fun getInstance(
            context: Context,
            zMqttConfig: ClientConfig = MqttConfigProvider(),
        ): ZMqttClient {
            return client ?: synchronized(this) {
                client ?: ZMqttClient(
                    context,
                    zMqttConfig,
                    MqttEventBridge
                ).also {
                    client = it
                }
            }
        }
    }
}
