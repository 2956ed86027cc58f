package app.voice.push

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class WakeLockHelper(val activityRef: WeakReference<Activity>) {
    val wakeLockTag = "Voice:WAKELOCK"
    val wakeLockTimeoutMs: Long = TimeUnit.MINUTES.toMillis(1) // 1 min
    var powerManager: PowerManager? = null
    var wakeLock: PowerManager.WakeLock? = null

    fun acquireWakeLock() {
        // The lock is built only once, while powerManager is null. If the activity is gone,
        // nothing is created and a later call retries. The lock is then acquired if not held.
        if (powerManager == null) {
            powerManager =
                activityRef.get()?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            wakeLock = powerManager?.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK
                , wakeLockTag
            )
        }
        if (wakeLock?.isHeld == false) wakeLock?.acquire(wakeLockTimeoutMs)
    }

    fun releaseWakeLock() {
        if (wakeLock == null) {
            acquireWakeLock()
        }
        if (wakeLock?.isHeld == false) return
        // Keeps the screen off until the proximity sensor no longer reports a nearby object.
        wakeLock?.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
    }
}
