/*
 * Sends the point at the centre of the map camera to the view-model to fetch location data. If the
 * map, its camera position or the view-model is missing, it instead reports which of them was
 * absent.
 */
package app.feedback.listeners

import android.view.View
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity

class SendLocationClickListener(private val activity: ChatSdkShareLocationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val target = activity.map?.cameraPosition?.target
        val viewModel = activity.viewModel
        if (target!=null && viewModel != null) {
            viewModel.getLocationData(target.latitude, target.longitude)
        } else {
            // The flags cover only the map, the camera position and the target. For example, a
            // null view-model with a valid target shows all three flags as false.
            val map = HashMap<String, String>()
            map["functionName"] = "sendLocationButtonOnClick"
            map["isMapNull"] = (activity.map == null).toString()
            map["isCameraPositionNull"] = (activity.map?.cameraPosition == null).toString()
            map["LOCATION_TARGET_NULL"] = (target == null).toString()
            ChatErrorReporter.logEvent("API_DATA_NOT_AVAILABLE", map)
        }
    }
}
