/*
 * Handles the result of a request for review info. On success it starts the Play Core dialog
 * wrapper activity, carrying the confirmation intent and a result receiver, and registers
 * InAppReviewFallback on the object handed to that receiver. On failure it reports completion at
 * once, so the callback fires on both paths.
 */
package f.a.a.a.reviews

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.inappreview.InAppReviewInfo
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class InAppReviewLauncher(
    private val listener: ReviewListener,
    private val reviewManager: f.k.a.j.a.c.a,
    private val activity: Activity
) : OnCompleteListener<InAppReviewInfo> {
    override fun onComplete(request: Task<InAppReviewInfo>) {
        if (request.isSuccessful) {
            // Opens the in-app review dialog and reports back once it is closed
            val reviewInfo = request.result
            val flow = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            flow.putExtra("confirmation_intent", reviewInfo.a())
            val taskCompletionSource = f.k.a.j.a.i.n<Int>()
            flow.putExtra("result_receiver", com.google.android.play.core.inappreview.b(reviewManager.b, taskCompletionSource))
            activity.startActivity(flow)
            // The fallback calls the callback on success or failure of this task, so the caller
            // learns the flow ended either way.
            taskCompletionSource.a_4.addOnCompleteListener(InAppReviewFallback(listener))
        } else {
            // A failed request shows no dialog, but callers still get the same completion signal.
            listener.callback?.onReviewFlowComplete()
        }
    }
}
