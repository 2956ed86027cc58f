/*
 * After a progress animation ends, sets the seek bar to zero if the view model's buffer progress
 * is zero by then, so a reset made during the animation is not overwritten.
 */
package app.feedback.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.SeekBar

class ProgressResetListener(private val progressBar: SeekBar,val observer: ProgressObserver<*>, integer: Int?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val bufferProgress = observer.fragment.audioPlayerViewModel?.bufferProgress?.value
        if(bufferProgress != null && bufferProgress == 0){
            progressBar.progress = 0
        }
    }
}
