/*
 * Completion listener for the review-flow task that reports the end of the flow to the listener's
 * callback, whatever the task's outcome.
 */
package f.a.a.a.reviews

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class InAppReviewFallback(private val listener: ReviewListener) : OnCompleteListener<Int> {
    override fun onComplete(task: Task<Int>?) {
        listener.callback?.onReviewFlowComplete()
    }
}
