/*
 * Holds only a weak reference to the context, so each builder first resolves it and returns null,
 * or posts nothing, once it is gone. The incoming and outgoing builders return a notification for
 * the caller to post, while the missed-call method posts its own. Every builder goes through
 * channelFor, which picks the loud or the quiet channel by importance and creates that channel
 * when it is missing. Pending intents get request codes offset from the notification id, so the
 * content, decline and accept or end actions stay distinct.
 */
package app.core.voicecall.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.twilio.voice.CallInvite
import com.zomato.voicecallsdk.CallActivity
import com.zomato.voicecallsdk.R
import com.zomato.voicecallsdk.call.UserType
import com.zomato.voicecallsdk.service.CallService
import voicecall.caller.CallerNameFormatter
import java.lang.ref.WeakReference

/**
 * Builds and posts the notifications of a voice call: the ringing one (with accept and decline),
 * the one kept while dialing out, and the missed-call one. Nothing is posted once the context is
 * gone.
 */
class NotificationHelper(private val contextRef: WeakReference<Context>) {

    companion object {
        /**
         * Used when the importance is IMPORTANCE_HIGH (4) or above.
         */
        const val CHANNEL_ID = "voip_calls"
        /**
         * Used for any lower importance; IMPORTANCE_DEFAULT (3), for example, falls here.
         */
        const val CHANNEL_ID_LOW = "voip_calls_low"
    }

    /**
     * Looked up on every access; it is null once the context has been collected.
     */
    val notificationManager: NotificationManager?
        get() = contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /** The ringing notification for an invite; importance picks the loud or the quiet channel. */
    fun createNotification(callInvite: CallInvite, notificationId: Int, importance: Int): Notification? {
        val context = contextRef.get() ?: return null
        // Missing custom parameters become an empty map, so the lookups below give null and fall
        // back to the invite's sender and the CUSTOMER type.
        val params = callInvite.customParameters ?: emptyMap<String, String>()
        val channel = channelFor(context, importance)
        val screenIntent = Intent(context, CallActivity::class.java).apply {
            action = "ACTION_INCOMING_CALL_NOTIFICATION"
            // NEW_TASK lets the activity start from a non-activity context; SINGLE_TOP reuses a
            // call screen already on top instead of stacking another.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val acceptIntent = Intent(context, CallService::class.java).apply { action = "ACTION_ACCEPT" }
        val rejectIntent = Intent(context, CallService::class.java).apply { action = "ACTION_REJECT" }
        // Request codes are the id for the content and full-screen intents, id+1 for decline and
        // id+2 for accept; id 100 gives 100, 101 and 102. The full-screen intent is requested only
        // for high importance.
        return NotificationCompat.Builder(context, channel)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(params["CallerName"] ?: callInvite.from)
            .setContentText(titleFor(params["CallerType"] ?: UserType.CUSTOMER.name))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setPriority(if (importance >= NotificationManager.IMPORTANCE_HIGH) NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_LOW)
            .setContentIntent(activityIntent(context, notificationId, screenIntent))
            .setFullScreenIntent(activityIntent(context, notificationId, screenIntent), importance >= NotificationManager.IMPORTANCE_HIGH)
            .addAction(0, context.getString(R.string.decline_call), serviceIntent(context, notificationId + 1, rejectIntent))
            .addAction(0, context.getString(R.string.accept_call), serviceIntent(context, notificationId + 2, acceptIntent))
            .build()
    }

    /**
     * Passes priority straight through, where it is treated as a channel importance.
     */
    fun buildIncomingNotification(callInvite: CallInvite, notificationId: Int, priority: Int): Notification? =
        createNotification(callInvite, notificationId, priority)

    /** Kept while an outgoing call is dialing and talking; tapping it reopens the call screen. */
    fun buildOutgoingNotification(params: Map<String, String>, notificationId: Int): Notification? {
        val context = contextRef.get() ?: return null
        val screenIntent = Intent(context, CallActivity::class.java).apply {
            action = "ACTION_ONGOING_CALL"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val endIntent = Intent(context, CallService::class.java).apply { action = "ACTION_DISCONNECTED" }
        // Always the quiet channel, so an ongoing call does not alert; the end action uses id+1,
        // and the title is null when ReceiverName is absent.
        return NotificationCompat.Builder(context, channelFor(context, NotificationManager.IMPORTANCE_LOW))
            .setSmallIcon(android.R.drawable.sym_call_outgoing)
            .setContentTitle(params["ReceiverName"])
            .setContentText(context.getString(R.string.ongoing_call))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setContentIntent(activityIntent(context, notificationId, screenIntent))
            .addAction(0, context.getString(R.string.end_call), serviceIntent(context, notificationId + 1, endIntent))
            .build()
    }

    /** A call that rang while the line was busy, posted as incoming and then left unanswered. */
    fun showIncomingNotification(notificationId: Int, callerName: String, imageUrl: String?, receiverType: String, callerType: String) =
        showMissedCallNotification(notificationId, callerName, imageUrl, receiverType, callerType)

    /**
     * Posted at once under notificationId, so it replaces any notification already shown with that
     * id.
     */
    fun showMissedCallNotification(notificationId: Int, callerName: String, imageUrl: String?, receiverType: String, callerType: String) {
        val context = contextRef.get() ?: return
        val notification = NotificationCompat.Builder(context, channelFor(context, NotificationManager.IMPORTANCE_HIGH))
            .setSmallIcon(android.R.drawable.sym_call_missed)
            .setContentTitle(context.getString(R.string.missed_call))
            .setContentText("$callerName (${titleFor(callerType)})")
            .setCategory(NotificationCompat.CATEGORY_MISSED_CALL)
            .setAutoCancel(true)
            .build()
        // If the manager lookup fails, the notification is dropped without any error.
        notificationManager?.notify(notificationId, notification)
    }

    /**
     * The label text comes from CallerNameFormatter.
     */
    private fun titleFor(userType: String): String = CallerNameFormatter.getCallerTypeLabel(userType)

    private fun channelFor(context: Context, importance: Int): String {
        val id = if (importance >= NotificationManager.IMPORTANCE_HIGH) CHANNEL_ID else CHANNEL_ID_LOW
        // Notification channels exist only from Android O; on older versions the id is returned
        // without creating anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Created only when missing; once a channel exists the app cannot raise its
            // importance, so an existing channel keeps its settings.
            if (manager?.getNotificationChannel(id) == null) {
                manager?.createNotificationChannel(
                    NotificationChannel(id, context.getString(R.string.voice_calls), if (id == CHANNEL_ID) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        return id
    }

    /**
     * FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent; newer Android
     * versions require a mutability flag to be set.
     */
    private fun activityIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /**
     * Same flags as activityIntent, but the intent starts the call service instead of an activity.
     */
    private fun serviceIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
