package lib.base.android.commons.lifecycle

/** Takes handlers to pass its host's lifecycle on to. */
interface HandlerRegistry {
    fun addHandler(handler: LifecycleHandler)
}
