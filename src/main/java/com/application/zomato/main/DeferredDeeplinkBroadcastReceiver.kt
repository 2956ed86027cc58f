/*
 * Calls a listener whenever a deferred deeplink local broadcast arrives. It registers on the
 * owner's ON_CREATE and unregisters on ON_DESTROY. The constructor sets the broadcast manager
 * first and only then adds itself as a lifecycle observer.
 */
package com.application.zomato.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DeferredDeeplinkBroadcastReceiver(context: Context, lifecycleOwner: LifecycleOwner, private val interaction: DeferredDeeplinkListener) : BroadcastReceiver(), LifecycleObserver {
    private val localBroadcastManager: LocalBroadcastManager

    interface DeferredDeeplinkListener {
        fun onDeferredDeeplink()
    }

    companion object {
        /**
         * Senders must broadcast this exact action string for the receiver to fire.
         */
        const val LB_DEFERRED_DEEPLINK_ACTION = "deferred-deeplink-local-broadcast"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val containsKey = extras.containsKey("deeplink_url")
            }
        }
        // The listener fires for every matching broadcast, whether or not the intent or its extras
        // are present.
        interaction.onDeferredDeeplink()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        localBroadcastManager.registerReceiver(this, IntentFilter(LB_DEFERRED_DEEPLINK_ACTION))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        localBroadcastManager.unregisterReceiver(this)
    }

    init {
        // Assigned before addObserver, because adding the observer can replay ON_CREATE at once,
        // and registerReceiver needs this manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(context)
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
