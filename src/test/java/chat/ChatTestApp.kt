package chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.http.GsonHelper
import app.mqtt.listener.ZMqttClientHolder
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import chat.bubble.mapper.MessageBubbleMapper
import chat.repository.collection.ChatCollectionStoreImpl
import chat.support.network.SupportApi
import com.application.zomato.app.ChatSdkInitImpl
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy
import java.time.Duration

/** What the chat tests do with the app's screens and process between tests. */
object ChatTestApp {

    private val opened = mutableListOf<ActivityController<*>>()

    /** The app comes to the foreground: the chat's live (MQTT) connection may open. */
    fun foreground() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    /**
     * A support link as a support notification opens it (its content intent: the app's link router
     * with the link as "uri"), or, [viewed], as a link opened from outside the app (ACTION_VIEW,
     * resolved by the manifest): the router hands it to the chat's link router, which starts the
     * chat or its rating screen. Answers that screen's intent.
     */
    fun routeSupportLink(link: String, viewed: Boolean = false): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The router sends links to the location screen until a location is known: give it the cached one.
        val location = ZomatoLocation().apply { entityLatitude = 28.6; entityLongitude = 77.2 }
        PrefsHelper.putString("cached_zomato_location",
            GsonHelper.getGson().toJsonTree(location).asJsonObject.apply { addProperty("city_id", 1) }.toString())
        val intent = if (viewed) {
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(app.packageName).also {
                check(app.packageManager.resolveActivity(it, 0)!!.activityInfo.name == DeepLinkRouter::class.java.name)
            }
        } else {
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link)
        }
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        check(router.isFinishing)
        // With no screen of the app open, home is started below the chat's link router.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val chatRouter = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java,
            started.single { it.component?.className == ChatSDKDeepLinkRouter::class.java.name }).create().get()
        val next = shadowOf(chatRouter).nextStartedActivityForResult.intent
        shadowOf(app).clearNextStartedActivities()
        return next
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

    /** The texts under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts a screen shows, laid out at a phone's size. */
    fun shown(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return texts(root)
    }

    /** The chat's bubble mapper for signed-in user u-7, over a repository whose API is never called. */
    fun signedInMapper(): MessageBubbleMapper {
        ChatSdk.init(RuntimeEnvironment.getApplication(), ChatSdkInitImpl())
        PrefsHelper.putString("unified-chat-user-id", "u-7")
        PrefsHelper.putInt("unified-chat-client-id", 1)
        val unusedApi = Proxy.newProxyInstance(SupportApi::class.java.classLoader, arrayOf(SupportApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as SupportApi
        return MessageBubbleMapper(ChatSDKMainActivityRepo(ChatCollectionStoreImpl(), unusedApi, null))
    }
}
