/*
 * Connects the Twilio Voice SDK with tokens kept in PrefsHelper and with the shared CallManager
 * object. Push data goes to Voice.handleMessage. A new invite is rejected with a missed-call
 * notification when the device counts as busy. Otherwise its parameters are copied into
 * CallManager and the call goes either to the Telecom framework or to CallService. Registering and
 * unregistering with Twilio need both the access token and the FCM token. Their listeners update
 * the voip_fcm_token and voip_access_token keys to match the result, and the registering flag
 * stops a second registration from starting while one is pending.
 */
package app.voice.push

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources3.PrefsHelper
import voicecall.network.TokenApi
import com.google.firebase.messaging.RemoteMessage
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import com.twilio.voice.Voice
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.voicecallsdk.R
import com.zomato.voicecallsdk.call.UserType
import com.zomato.voicecallsdk.helpers.CallManager
import com.zomato.voicecallsdk.service.CallService
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import androidx.core.os.bundleOf

class VoiceMessageHandler {
    internal var callManager: TokenApi? = null

    /**
     * Set just before Voice.register and cleared in either registration callback; while true,
     * registerDevice does nothing, so repeated calls do not start overlapping registrations.
     */
    var registering = AtomicBoolean(false)

    /**
     * Returns the token AccessTokenCallback saved, or an empty string when none is stored or it
     * was removed after a failed request or an unregistration.
     */
    fun getAccessToken(): String {
        return PrefsHelper.getString("voip_access_token", "")
    }

    /**
     * Tells whether a call is already in progress, either in this SDK (CallManager.call) or
     * elsewhere on the device. With READ_PHONE_STATE granted (0 is
     * PackageManager.PERMISSION_GRANTED) it asks TelecomManager.isInCall. Without it, on API 23
     * and up, it checks for audio mode MODE_IN_CALL. In both checks a non-null CallManager.call
     * alone makes the result true.
     */
    fun isCallActive(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == 0
            || Build.VERSION.SDK_INT < 23
        ) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == 0) {
                val telecomManager = context.getSystemService(
                    Context.TELECOM_SERVICE
                ) as? TelecomManager

                // With CallManager.call null, this returns false when the telecom service is
                // missing or reports no call; for example, no SDK call and isInCall false gives
                // false.
                if (CallManager.call == null && (
                            telecomManager == null || !telecomManager.isInCall() || CallManager.call != null
                            )
                ) {
                    return false
                }
            }
        } else {
            val manager =
                context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // Example: no SDK call and audio mode MODE_NORMAL gives false, while MODE_IN_CALL
            // falls through to true.
            if (CallManager.call == null && (manager == null || manager.mode != AudioManager.MODE_IN_CALL)) {
                return false
            }
        }
        return true
    }


    /**
     * Returns the result of Voice.handleMessage for a message with a data payload, and false for
     * one without, so the caller can tell whether Twilio took the message.
     */
    fun handleRemoteMessage(context: Context, message: RemoteMessage): Boolean {

        if (message.data.isNotEmpty()) {
            return Voice.handleMessage(context, message.data, object : MessageListener {
                override fun onCallInvite(callInvite: CallInvite) {
                    // Called before any CallManager field is read for this invite.
                    CallManager.init(context)
                    if (CallManager.headsetChecker?.isCallActive(context) == true) {
                        // Once isCallActive is true, busy ends up false only when READ_PHONE_STATE
                        // is granted and TelecomManager reports a call in progress; in every other
                        // case the invite is rejected.
                        var busy = false

                        if (CallManager.headsetChecker != null && ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.READ_PHONE_STATE
                            ) == 0
                        ) {
                            busy = true
                            val telecomManager = context.getSystemService(
                                Context.TELECOM_SERVICE
                            ) as? TelecomManager
                            if (telecomManager != null && telecomManager.isInCall) {
                                busy = false
                            }
                        } else if (CallManager.headsetChecker != null) {
                            busy = true
                        }

                        if (busy) {
                            // Current time in milliseconds cut to Int gives successive
                            // notifications differing ids. ReceiverType and CallerType fall back
                            // to UserType.CUSTOMER when the invite lacks them.
                            val notificationId = System.currentTimeMillis().toInt()
                            CallManager.notificationHelper?.showMissedCallNotification(
                                notificationId,
                                callInvite.customParameters["CallerName"].orEmpty(),
                                callInvite.customParameters["CallerImageUrl"],
                                (callInvite.customParameters["ReceiverType"]
                                    ?: UserType.CUSTOMER).toString(),
                                (callInvite.customParameters["CallerType"]
                                    ?: UserType.CUSTOMER).toString()
                            )
                            // Returning right after the reject skips all call setup, so
                            // CallManager state is not changed for a busy invite.
                            callInvite.reject(context)
                            return
                        }
                    }
                    // Cleared for every invite that is not rejected, so params from an earlier
                    // call do not carry over. When the invite has no parameters or no CallerName,
                    // the handler stops after this and starts no call UI.
                    CallManager.callParams.clear()
                    if (!callInvite.customParameters
                            .isNullOrEmpty() && !callInvite.customParameters["CallerName"].isNullOrEmpty()
                    ) {
                        // Invite parameters plus the call's sid, caller and callee
                        val params = HashMap<String, String>()
                        val inviteParams = callInvite.customParameters
                        if (inviteParams != null) {
                            params.putAll(inviteParams)
                            // CallSid, From and To are written after putAll, so they replace any
                            // custom parameters with the same names.
                            params["CallSid"] = callInvite.callSid
                            params["From"] = callInvite.from.toString()
                            params["To"] = callInvite.to
                        }
                        CallManager.callParams.putAll(
                            params
                        )
                        CallManager.callInvite = callInvite
                        // This id reaches CallService as INCOMING_CALL_NOTIFICATION_ID in the
                        // service branch below.
                        CallManager.notificationId = System.currentTimeMillis().toInt()
                        CallManager.isOutgoing = false
                        CallManager.sendAnalyticsEvent(
                            context,
                            CallManager.States.INCOMING.name
                        )
                        // The Telecom path is taken on API 23 and up when READ_PHONE_STATE is not
                        // granted. With the permission granted, or on older APIs, the invite goes
                        // to CallService instead.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0
                            && Build.VERSION.SDK_INT >= 23
                        ) {
                            // Registered before addNewIncomingCall, which is given
                            // CallManager.phoneAccountHandle.
                            CallManager.registerPhoneAccount(context)
                            if (context.checkSelfPermission(Manifest.permission.MANAGE_OWN_CALLS) == 0) {
                                // To and From come from the invite's custom parameters, while the
                                // two names come from the callParams filled above.
                                val extras = bundleOf(
                                    "To" to callInvite.customParameters["To"],
                                    "From" to callInvite.customParameters["From"],
                                    TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE to CallManager.phoneAccountHandle,
                                    "CallerName" to CallManager.callParams["CallerName"],
                                    "ReceiverName" to CallManager.callParams["ReceiverName"]
                                )
                                try {
                                    CallManager.telecomManager?.addNewIncomingCall(
                                        CallManager.phoneAccountHandle,
                                        extras
                                    )
                                } catch (e: SecurityException) {
                                    // On a SecurityException, the system screen for phone accounts
                                    // is opened. It needs FLAG_ACTIVITY_NEW_TASK because the
                                    // context here need not be an activity.
                                    val intent = Intent()
                                    intent.action = TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    // Any other failure, like the missing MANAGE_OWN_CALLS case
                                    // below, only shows a generic error toast; the invite is
                                    // neither answered nor rejected here.
                                    Toast.makeText(
                                        context,
                                        context.resources.getString(R.string.something_went_wrong),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.something_went_wrong),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            val intent = Intent(context, CallService::class.java)
                            intent.action = "ACTION_INCOMING_CALL"
                            intent.putExtra(
                                "INCOMING_CALL_NOTIFICATION_ID",
                                CallManager.notificationId
                            )
                            intent.putExtra(
                                "INCOMING_CALL_INVITE",
                                callInvite
                            )
                            // CallService receives the CallInvite itself as an extra, next to the
                            // notification id set above.
                            context.startService(intent)
                        }
                    }
                }

                // Runs when an invite is cancelled before it is answered. It logs CANCELLED and
                // shows a missed-call notification built the same way as in the busy case. It then
                // ends call state through CallManager.disconnect and sends a local
                // CALL_DISCONNECTED broadcast to in-app receivers.
                override fun onCancelledCallInvite(
                    cancelledCallInvite: CancelledCallInvite,
                    callException: CallException?
                ) {
                    CallManager.sendAnalyticsEvent(
                        context,
                        CallManager.States.CANCELLED.name
                    )
                    val notificationId = System.currentTimeMillis().toInt()
                    CallManager.notificationHelper?.showMissedCallNotification(
                        notificationId,
                        cancelledCallInvite.customParameters["CallerName"].orEmpty(),
                        cancelledCallInvite.customParameters["CallerImageUrl"],
                        (cancelledCallInvite.customParameters["ReceiverType"]
                            ?: UserType.CUSTOMER).toString(),
                        (cancelledCallInvite.customParameters["CallerType"]
                            ?: UserType.CUSTOMER).toString()
                    )
                    CallManager.disconnect(context)
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(
                            Intent("CALL_DISCONNECTED")
                        )
                }

            })
        } else {
            return false
        }
    }

    /**
     * Does nothing unless both tokens are non-empty. ACTION_ACCEPT and voip_fcm_token are removed
     * at once, before Twilio replies. The access token is removed only in
     * UnregistrationCallback.onUnregistered, so after an error it stays saved.
     */
    fun unregisterDevice(accessToken: String, fcmToken: String) {
        if (accessToken.length > 0 && fcmToken.length > 0) {
            Voice.unregister(
                accessToken,
                Voice.RegistrationChannel.FCM,
                fcmToken,
                UnregistrationCallback()
            )
            PrefsHelper.removeKey("ACTION_ACCEPT")
            PrefsHelper.removeKey("voip_fcm_token")
        }
    }

    /**
     * Takes the FCM token first, the reverse of unregisterDevice. Skipped when either token is
     * empty or while registering is still true.
     */
    fun registerDevice(fcmToken: String, accessToken: String) {
        if (fcmToken.length > 0 && accessToken.length > 0 && !registering.get()) {
            registering.compareAndSet(false, true)
            Voice.register(
                accessToken,
                Voice.RegistrationChannel.FCM,
                fcmToken,
                object : RegistrationListener {
                    override fun onError(
                        registrationException: RegistrationException,
                        accessToken: String,
                        fcmToken: String
                    ) {
                        // Clearing the flag lets a later registerDevice call try again, and
                        // removing voip_fcm_token leaves no token saved as registered.
                        registering.compareAndSet(true, false)
                        ZCrashLogger.logException((registrationException))
                        CallManager.logEvent(
                            CallManager.States.DEVICE_REGISTERED_FAILED.name,
                            "${registrationException.message}: ${registrationException.explanation}",
                            registrationException.errorCode
                        )
                        PrefsHelper.removeKey("voip_fcm_token")
                    }

                    override fun onRegistered(accessToken: String, fcmToken: String) {
                        registering.compareAndSet(true, false)
                        CallManager.logEvent(
                            CallManager.States.DEVICE_REGISTERED.name,
                            null,
                            null
                        )
                        // The FCM token is saved only here, on success; unregisterDevice, a failed
                        // registration and UnregistrationCallback all remove it.
                        PrefsHelper.saveString("voip_fcm_token", fcmToken)
                    }
                })
        }
    }

    /**
     * Listener passed to Voice.unregister. An error is only logged and leaves saved tokens in
     * place. Success removes both the FCM and access tokens, after which getAccessToken returns an
     * empty string.
     */
    class UnregistrationCallback : UnregistrationListener {
        override fun onError(
            registrationException: RegistrationException?,
            accessToken: String?,
            fcmToken: String?
        ) {
            ZCrashLogger.logException(registrationException)
            CallManager.logEvent(
                CallManager.States.DEVICE_UNREGISTERED_FAILED.name,
                "${registrationException?.message}: ${registrationException?.explanation}",
                registrationException?.errorCode
            )
        }

        override fun onUnregistered(accessToken: String?, fcmToken: String?) {
            PrefsHelper.removeKey("voip_fcm_token")
            PrefsHelper.removeKey("voip_access_token")
            CallManager.logEvent(
                CallManager.States.DEVICE_UNREGISTERED.name,
                null,
                null
            )
        }
    }


}
