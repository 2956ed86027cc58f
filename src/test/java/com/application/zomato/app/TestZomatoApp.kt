package com.application.zomato.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import app.http.NetworkConfig
import org.robolectric.Robolectric
import org.robolectric.TestLifecycleApplication
import stubs.ApiStubServer
import java.io.File
import java.lang.reflect.Method

/**
 * Robolectric's test version of the manifest's application class (it looks for "Test" + that
 * class's name): the API stand-in answers before the app registers its API clients at start, the
 * manifest's providers (WorkManager, Firebase, Facebook) start first as on a device, and the app
 * starts without a former test's in-memory location, WorkManager, FirebaseApp, CleverTap client or local
 * broadcast receivers.
 */
class TestZomatoApp : ZomatoApp(), TestLifecycleApplication {
    override fun onCreate() {
        System.setProperty(NetworkConfig.URL_PROPERTY, ApiStubServer(File("stubs/api")).start())
        // A fresh process has no WorkManager, start-up initializer nor FirebaseApp yet: the manifest's
        // providers start this application's own, as on a device (Robolectric keeps a former test's
        // in the same JVM).
        for ((type, names) in listOf(
            androidx.work.impl.WorkManagerImpl::class.java to listOf("sDelegatedInstance", "sDefaultInstance"),
            androidx.startup.AppInitializer::class.java to listOf("sInstance"),
            // nor a former test's local broadcast receivers (a login screen that would take a deferred link)
            androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java to listOf("mInstance")
        )) for (name in names) type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        com.clevertap.android.sdk.CleverTapAPI.setInstances(null)
        // nor a former test's CleverTap workers, whose queues may still wait on its servers
        (com.clevertap.android.sdk.task.CTExecutorFactory::class.java.getDeclaredField("executorMap")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // A device starts the manifest's content providers before the application's onCreate;
        // Robolectric starts them only when first asked for.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
        // Robolectric's system class loader is not its sandbox's, as a device's is: a Resources made by
        // the public constructor (the app's VernacularResources) would load a framework drawable named
        // by its class (the progress dialog's spinner) from it. Android keeps such a class by name once
        // loaded, so this application's own resources load it first.
        runCatching { getDrawable(resources.getIdentifier("progress_medium_material", "drawable", "android")) }
        // Robolectric makes a new application per test while process-wide objects stay: the location
        // manager forgets the location a former test's home chose, so this run reads the cached one
        // (the test's preferences) as a fresh process does.
        com.application.zomato.location.ZomatoLocationManager.lastZomatoLocation = null
        // The same for the search links a former test's home answer brought: a fresh process has
        // only the stored ones (none in a new test's preferences).
        app.search.listeners.DeeplinkCache.deeplinksMap = null
        // Nor a former test's app-start answer: the app blocker fetches it again on the first screen.
        (com.application.zomato.appblocker.AppBlocker::class.java.getDeclaredField("repository").apply { isAccessible = true }
            .get(com.application.zomato.location.ZomatoLocationManager.appBlocker) as app.blocker.AppBlockerPresenter)
            .apply { hasResponded = false; startResponse = null; blockerResponse = null; pendingCall = null }
        // Nor has it a former test's home data.
        app.tabbed.home.HomeRepoHolder.current = null
        // Nor a former test's cart: no restaurant's menu, nor a delivery address picked for it.
        com.library.zomato.ordering.nitro.menu.MenuSingleton.instance.apply { resetMenu(); selectedAddress = null }
        // Nor a former test's live-updates client, whose queue may still hold a subscribe that the
        // test ended before the broker's answer reached the app (its head would wait for it forever).
        app.ui.mqtt.MqttClientHolder::class.java.getDeclaredField("mqttClient").apply { isAccessible = true }.let { holder ->
            (holder.get(null) as com.zomato.mqtt.ZMqttClient?)?.let { androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
            holder.set(null, null)
        }
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    /**
     * Before Robolectric clears the main looper and the shared-preferences write queue for the next
     * test: the app's calls to the API stand-in and its coroutine and disk workers that still run (a
     * few seconds at most) end first. Such work writes the app's preferences from its own thread (a
     * write whose queue is cleared midway would wait forever, holding the app's preferences for every
     * later test) or posts to the main looper (where it would reach the next test's start).
     */
    override fun afterTest(method: Method) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && busyWorkers()) Thread.sleep(10)
    }

    private fun busyWorkers(): Boolean {
        var root = Thread.currentThread().threadGroup
        while (root.parent != null) root = root.parent
        val threads = arrayOfNulls<Thread>(root.activeCount() * 2)
        return threads.copyOf(root.enumerate(threads)).any {
            it!!.name.startsWith("OkHttp http://localhost") ||
                (it.name.startsWith("DefaultDispatcher-worker") || it.name.startsWith("arch_disk_io")) && it.state == Thread.State.RUNNABLE
        }
    }
}
