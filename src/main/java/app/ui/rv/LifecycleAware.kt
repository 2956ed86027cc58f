package app.ui.rv

/** A list row told when the user has seen it and when its list detaches it. */
interface LifecycleAware {
    fun onViewed() {}
    fun onDetached() {}
}
