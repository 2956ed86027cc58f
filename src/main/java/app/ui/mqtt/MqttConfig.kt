/*
 * Supplies the MQTT client configuration. The app id comes from preferences, defaulting to empty,
 * and the server URI comes from the core kit. Retry is always off, credentials are always null,
 * and SSL always stays enabled.
 */
package app.ui.mqtt

import app.analytics2.CoreKit
import app.base.mqtt.ClientConfig
import app.base.mqtt.ConnectOptions2 as ConnectCredentials
import app.resources3.BasePreferencesManager

class MqttConfig2 : ClientConfig
{
    // die AppId aus den Preferences
    override fun getAppId():String
    {
        return BasePreferencesManager.getString("app_id", "");
    }

    // die MQTT-Server-URI aus dem CoreKit
    override fun getServerUri():String
    {
        return CoreKit.getInstance().mqttServerUri;
    }

    override fun shouldRetry():Boolean
    {
        return false;
    }

    override fun getConnectCredentials():ConnectCredentials?
    {
        return null;
    }

    override fun isSslDisabled():Boolean
    {
        return false;
    }
}
