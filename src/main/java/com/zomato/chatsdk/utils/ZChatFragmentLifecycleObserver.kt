/*
 * Forwards a fragment's start, resume, pause, stop and destroy events to registered
 * LifecycleHandler objects. Each handler is held through a WeakReference, so registering it
 * doesn't keep it alive. Handlers are called in registration order, and one registered twice is
 * called twice. On destroy the observer first detaches itself from the lifecycle held in
 * lifecycleRef, then forwards the event.
 */
package com.zomato.chatsdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import lib.base.android.commons.lifecycle.HandlerRegistry
import lib.base.android.commons.lifecycle.LifecycleHandler

class ZChatFragmentLifecycleObserver : LifecycleObserver, HandlerRegistry {

    /**
     * Entries whose handler has been collected are skipped during dispatch, not removed from the
     * list.
     */
    var handlers: MutableList<WeakReference<LifecycleHandler>> = ArrayList<WeakReference<LifecycleHandler>>()
    /**
     * Held weakly, so the observer doesn't keep the lifecycle owner alive. When it is null or
     * collected, onDestroy skips the removal.
     */
    var lifecycleRef: WeakReference<Lifecycle>? = null

    override fun addHandler(handler: LifecycleHandler) {
        handlers.add(WeakReference<LifecycleHandler>(handler))
    }

    /**
     * Removes itself and clears lifecycleRef before notifying handlers, so later events from that
     * lifecycle no longer reach this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val ref = lifecycleRef
        if (ref != null) {
            val lifecycle = ref.get()
            if (lifecycle != null) {
                lifecycle.removeObserver(this)
            }
        }
        lifecycleRef = null
        for (wr in handlers) {
            if (wr != null) {
                val handler : LifecycleHandler? = wr.get()
                if (handler != null) {
                    handler.onDestroy()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        for (wr in handlers) {
            if (wr != null) {
                val handler : LifecycleHandler? = wr.get()
                if (handler != null) {
                    handler.onPause()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        for (wr in handlers) {
            if (wr != null) {
                val handler : LifecycleHandler? = wr.get()
                if (handler != null) {
                    handler.onResume()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        for (wr in handlers) {
            if (wr != null) {
                val handler : LifecycleHandler? = wr.get()
                if (handler != null) {
                    handler.onStart()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        for (wr in handlers) {
            if (wr != null) {
                val handler : LifecycleHandler? = wr.get()
                if (handler != null) {
                    handler.onStop()
                }
            }
        }
    }
}
