package shared.order.lib.core.crystal.feedback

/**
 * Collects the order tracking page's feedback: once started it polls until the feedback form is
 * due.
 */
interface FeedbackService {
    fun startPolling()
}
