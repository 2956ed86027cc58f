package chat

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.mqtt.listener.ZMqttClientHolder
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the chat tests do with the app's screens and process between tests. */
object ChatTestApp {

    private val opened = mutableListOf<ActivityController<*>>()

    /** The app comes to the foreground: the chat's live (MQTT) connection may open. */
    fun foreground() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    /** Opens a screen that [leave] closes again. */
    fun <T : Activity> open(controller: ActivityController<T>): T {
        opened += controller
        return controller.setup().get()
    }

    /**
     * The user leaves: the screens opened close, the app goes to the background and its process ends
     * (the live connection closes after the client's 5 s grace; the process-wide client is gone).
     */
    fun leave() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        ZMqttClientHolder.client?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        ZMqttClientHolder.client = null
    }
}
