package app.commons.upload.listeners

/**
 * Told when an upload (review, photo, profile change ...) starts and ends; registered with
 * app.upload.store.Disposer.addListener.
 */
interface LifecycleObserver {
    fun uploadStarted(type: Int, id: Int, message: String?, data: Any?)

    fun uploadFinished(
        type: Int,
        requestType: Int,
        id: Int,
        data: Any?,
        status: Int,
        success: Boolean,
        message: String?
    )
}
