package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle

import lifecycle.LifecycleHandler
import lifecycle.LifecycleHandlerHolder

import java.lang.ref.WeakReference

import q8.r.l

/**
 * Holds the handler and the lifecycle only weakly, so neither is kept alive by this observer.
 * Events arriving after the handler is collected are dropped.
 */
class ZLifecycleObserver : l, LifecycleHandlerHolder {

    @JvmField
    var handlerRef: WeakReference<LifecycleHandler>? = null
    @JvmField
    var lifecycleRef: WeakReference<Lifecycle>? = null

    override fun setHandler(handler: LifecycleHandler) {
        handlerRef = WeakReference(handler)
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycleRef = WeakReference(lifecycle)
        lifecycle.a(this)
    }

    @q8.r.u(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleRef?.get()?.c(this)
        // Only the lifecycle reference is cleared on destroy; handlerRef is kept.
        lifecycleRef = null
        handlerRef?.get()?.onDestroy()
    }

    @q8.r.u(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handlerRef?.get()?.onPause()
    }

    @q8.r.u(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handlerRef?.get()?.onResume()
    }

    @q8.r.u(Lifecycle.Event.ON_START)
    fun onStart() {
        handlerRef?.get()?.onStart()
    }

    @q8.r.u(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handlerRef?.get()?.onStop()
    }
}
