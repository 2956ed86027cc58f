package app.base.interactions.listeners

/**
 * Told of a user's social actions on content (follow 300 / unfollow 301, cover photo change 9005
 * ...): [onInteractionEvent] when an action starts (isPreMessage) or fails, [onActionResult] when
 * the server confirms it. Registered with app.upload.store.Disposer.register.
 */
interface LifecycleObserver {
    fun onInteractionEvent(interactionAction: Int, postId: Int, commentId: Int, data: Any?, docId: Int, isPreMessage: Boolean, preMsg: String?)

    fun onActionResult(actionType: Int, targetId: Int, message: String?, data: Any?)
}
