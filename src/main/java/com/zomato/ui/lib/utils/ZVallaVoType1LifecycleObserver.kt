/*
 * Singleton that forwards five lifecycle events to one LifecycleListener held weakly in target.
 * Because the object is shared, setting target replaces any earlier listener, and events are
 * dropped while target is unset or its referent has been collected.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import shared.ui.kit.base.components.LifecycleListener
import java.lang.ref.WeakReference

object ZVallaVoType1LifecycleObserver : LifecycleObserver {

    /**
     * Exposed to Java as a plain static field, with no getter or setter.
     */
    @JvmField
    var target: WeakReference<LifecycleListener>? = null
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        target?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        target?.get()?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        target?.get()?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        target?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        target?.get()?.onStop()
    }
}
