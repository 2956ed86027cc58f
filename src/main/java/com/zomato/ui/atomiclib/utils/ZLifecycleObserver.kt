/*
 * Forwards the events of an observed Lifecycle to a LifecycleHandler, holding both through weak
 * references so this observer keeps neither alive. setHandler and observeLifecycle may be called
 * in either order; events that arrive before a handler is set, or after it is collected, are
 * dropped.
 */
package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle

import lib.base.android.commons.lifecycle.LifecycleHandler
import lib.base.android.commons.lifecycle.LifecycleHandlerHolder

import java.lang.ref.WeakReference

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ZLifecycleObserver : LifecycleObserver, LifecycleHandlerHolder {

    @JvmField
    var handlerRef: WeakReference<LifecycleHandler>? = null
    @JvmField
    var lifecycleRef: WeakReference<Lifecycle>? = null

    override fun setHandler(handler: LifecycleHandler) {
        handlerRef = WeakReference(handler)
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycleRef = WeakReference(lifecycle)
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Unregisters and drops the lifecycle before notifying the handler, so no further events
        // reach it.
        lifecycleRef?.get()?.removeObserver(this)
        lifecycleRef = null
        handlerRef?.get()?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handlerRef?.get()?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handlerRef?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handlerRef?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handlerRef?.get()?.onStop()
    }
}
