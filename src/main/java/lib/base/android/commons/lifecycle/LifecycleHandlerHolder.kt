package lib.base.android.commons.lifecycle

/** Holds the one handler it passes its host's lifecycle on to. */
interface LifecycleHandlerHolder {
    fun setHandler(handler: LifecycleHandler)
}
