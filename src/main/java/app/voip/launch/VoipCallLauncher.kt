/*
 * Starts an outgoing in-app voice call for an order. handleVoipResponse is the entry: with all
 * permissions granted it calls startOutgoingCall, otherwise it shows the permission dialog.
 * startOutgoingCall needs caller, receiver and order data and a non-empty access token. It then
 * opens CallActivity with the call data and both user infos and logs an OUTGOING event. On missing
 * input it shows a generic error toast instead.
 */
package app.voip.launch

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.resources3.ResourceUtils
import voicecall.receivers.CallRequest
import app.voice.push.VoiceMessageHandler
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.VoipResponse
import com.zomato.voicecallsdk.CallActivity
import com.zomato.voicecallsdk.call.CallMode
import com.zomato.voicecallsdk.call.UserType
import com.zomato.voicecallsdk.data.CallData
import com.zomato.voicecallsdk.data.UserInfo
import com.zomato.voicecallsdk.helpers.CallManager
import java.lang.ref.WeakReference

class VoipCallLauncher {
    companion object Defaults
    fun startOutgoingCall(weakActivity: WeakReference<Activity>, voiceHelper: VoiceMessageHandler, voipResponse: VoipResponse) {
        // A cleared reference means the screen is gone, so nothing is done.
        val activity = weakActivity.get()
        if (activity != null) {
            // Missing caller, receiver or order data only shows the toast below, with no analytics
            // event.
            if (voipResponse.callerData != null && voipResponse.receiverData != null && voipResponse.orderData != null) {
                val callerData =
                    voipResponse.callerData!!
                val receiverData =
                    voipResponse.receiverData!!
                val voipOrderData =
                    voipResponse.orderData!!
                val accessToken =  voiceHelper.getAccessToken()
                // Each string field is taken with toString(), so a null value becomes the text
                // "null" rather than failing; a null image URL becomes an empty string.
                val callRequest = CallRequest().apply {
                    // A missing user type falls back to CUSTOMER here and to RIDER for the
                    // receiver. A name that is not a UserType constant falls back the same way.
                    callerInfo =
                        UserInfo(callerData.userName.toString(),
                            callerData.userId.toString(),
                            callerData.userImageUrl ?: "",
                            UserType.values().firstOrNull { it.name == callerData.userType } ?: UserType.CUSTOMER)
                    receiverInfo =  UserInfo(receiverData.userName.toString(),receiverData.userId.toString(),receiverData.userImageUrl ?: "",
                        UserType.values().firstOrNull { it.name == receiverData.userType } ?: UserType.RIDER)
                    this.accessToken = accessToken
                    orderId =  voipOrderData.orderId.toString()
                    restaurantName =  voipOrderData.resName.toString()
                }
                // Only a non-empty token with both infos set leads to the call; otherwise a toast
                // and a CANCELLED event follow.
                if (!callRequest.accessToken.isNullOrEmpty() && callRequest.receiverInfo != null && callRequest.callerInfo != null) {
                    val intent = Intent(activity, CallActivity::class.java)
                    // The caller and receiver roles are set on the infos before they go into the
                    // intent.
                    callRequest.callerInfo?.isCaller = true
                    callRequest.receiverInfo?.isCaller = false
                    intent.putExtra(
                        "call_data",
                        CallData(CallMode.OUTGOING_CALL,
                            callRequest.restaurantName,
                            callRequest.orderId,
                            callRequest.accessToken)
                    )
                    intent.putExtra("caller_info", callRequest.callerInfo)
                    intent.putExtra("receiver_info", callRequest.receiverInfo)
                    // CLEAR_TOP closes activities above an existing CallActivity in the task
                    // instead of stacking another one on top.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.action = "ACTION_OUTGOING_CALL"
                    activity.startActivity(intent)
                    // The event is logged after the activity is started, with both infos in their
                    // toString() form.
                    CallManager.sendAnalyticsEvent(
                        activity,
                        CallManager.States.OUTGOING.name,
                        null,
                        mapOf("caller_info" to callRequest.callerInfo.toString(),
                            "receiver_info" to callRequest.receiverInfo.toString())
                    )
                } else {
                    IllegalArgumentException("Null values not allowed in the params")
                    // The toast is skipped when the activity is finishing or destroyed.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, ResourceUtils.getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
                    }
                    CallManager.sendAnalyticsEvent(
                        activity,
                        CallManager.States.CANCELLED.name,
                        "Null values not allowed in the params"
                    )
                }
            } else {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, ResourceUtils.getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * Answers a call-the-rider request: with the microphone permission granted the call starts
     * (startOutgoingCall reports a missing token itself); otherwise the permission dialog is shown,
     * pointing to the system settings once the permission was denied for good. Its request comes
     * back to the activity with code 1001.
     */
    fun handleVoipResponse(weakActivity: WeakReference<Activity>, voipResponse: VoipResponse, permissionHelper: com.zomato.voicecallsdk.helpers.VoipPermissionHelper, voiceHelper: VoiceMessageHandler) {
        // Nothing is done once the activity has been collected.
        if (weakActivity.get() == null) return
        if (permissionHelper.areAllPermissionsGranted()) {
            startOutgoingCall(weakActivity, voiceHelper, voipResponse)
        } else {
            // Unlike startOutgoingCall, a missing or unknown caller type stays null here instead
            // of defaulting to CUSTOMER.
            val userType = voipResponse.callerData?.userType?.let { type -> UserType.values().firstOrNull { it.name == type } }
            // The permanently-denied flag is read at the moment the dialog is shown.
            permissionHelper.showPermissionDialog(permissionHelper.isPermanentlyDenied(), userType, null)
        }
    }
}
