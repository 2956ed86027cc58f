package f.k.a.c.a.a.a.b.a

/**
 * Logger of the payment kit (obfuscated name): logs a message or an exception.
 */
interface b {
    fun a(message: String)
    fun b(e: Throwable)

    companion object {
        /**
         * The connection to Google Pay's readiness service for one request (its JSON); the answer
         * completes the task source. Without Google Pay's client library the service can't be
         * asked, so a connection answers "not ready" and lets go of the service.
         */
        @JvmStatic
        fun a(source: com.google.android.gms.tasks.TaskCompletionSource<Boolean>, config: String?, context: android.content.Context): android.content.ServiceConnection =
            object : android.content.ServiceConnection {
                override fun onServiceConnected(name: android.content.ComponentName?, service: android.os.IBinder?) {
                    source.trySetResult(false)
                    context.unbindService(this)
                }

                override fun onServiceDisconnected(name: android.content.ComponentName?) {
                    source.trySetResult(false)
                }
            }
    }
}
