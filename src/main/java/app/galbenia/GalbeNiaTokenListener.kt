/*
 * Handles the result of the token client's setup. Result code 0 stores the token in preferences
 * under "dv_token". Any other code is mapped to a string resource and reported as a
 * "DV_TOKEN_INIT_FAILED" analytics event, with the resolved text in var1.
 */
package app.galbenia

import app.analytics.AnalyticsEvent
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.tracking.Tracker as AnalyticsTracker
import com.galbenia.vangogh.face.DVTokenClient
import com.library.zomato.datavisorsdk.R.string

class GalbeNiaTokenListener(val client: DVTokenClient) :
    DVTokenClient.InitResultListener {
    override fun onResult(token: String?, resultCode: Int) {
        if (resultCode == 0) {
            PrefsHelper.putString("dv_token", token)
        } else {
          val builder = AnalyticsEvent.builder()
            builder.setEventName("DV_TOKEN_INIT_FAILED")
            // Codes 1 to 12 each map to their own message. Any other nonzero code, such as 13 or
            // -1, falls to the no-network message.
            val errorMessagesRes: Int = when (resultCode) {
                1 -> string.encryption_error
                2 -> string.signature_error
                3 -> string.decryption_error
                4 -> string.message_error
                5 -> string.network_connect_error
                6 -> string.server_400
                7 -> string.server_500
                8 -> string.access_key_error
                9 -> string.timeout_error
                10 -> string.anomaly_error
                11 -> string.sdk_anomaly
                12 -> string.fields_missing_error
                else -> string.no_network_error
            }
            // The resolved text goes into var1, not the resource id.
            builder.setVar1(ResourceUtils.getString(errorMessagesRes))
            AnalyticsTracker.trackEvent(builder.build(), "")
        }
    }

}
