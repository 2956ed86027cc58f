package app.notifications.config

/** Settings of the app's push notifications. */
object NotificationConfig {
    /** The source under which this device registers for push (the platform). */
    @JvmField
    val deviceSource: String = "android"
}
