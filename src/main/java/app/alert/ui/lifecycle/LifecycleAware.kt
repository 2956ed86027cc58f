package app.alert.ui.lifecycle

/** A list row that is told when it is bound to its data, unbound and recycled; each step does nothing unless overridden. */
interface LifecycleAware {
    fun bind() {}
    fun unbind() {}
    fun onRecycle() {}
}
