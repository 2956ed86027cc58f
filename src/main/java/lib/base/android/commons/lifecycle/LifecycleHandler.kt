package lib.base.android.commons.lifecycle

/** Something that follows its host's lifecycle: each call is the host reaching that state. */
interface LifecycleHandler {
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
