/*
 * Lazily creates one shared MQTT client per process using double-checked locking. The volatile
 * field is read first without a lock, then read again inside the synchronized block, so two racing
 * callers build only one client. Later calls ignore their context argument.
 */
package app.ui.mqtt

import android.annotation.SuppressLint
import android.content.Context
import com.zomato.mqtt.ZMqttClient

class MqttClientHolder
{
    companion object
    {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var mqttClient:ZMqttClient? = null;

        fun getClient(context:Context):ZMqttClient
        {
            var client = mqttClient;

            if(client == null)
            {
                synchronized(this)
                {
                    // erneute Prüfung innerhalb der Sperre
                    client = mqttClient;

                    if(client == null)
                    {
                        client = ZMqttClient(context, MqttConfig2(), MqttEventBridge2());
                        mqttClient = client;
                    }
                }
            }

            return client!!;
        }
    }
}
