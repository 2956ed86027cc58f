/*
 * Runs when a seek bar progress animation ends. If the presenter's buffer progress is 0 by then,
 * it sets the bar back to 0, so the finished animation does not leave stale progress.
 */
package app.chat.bubble

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.SeekBar
import com.zomato.chatsdk.chatuikit.R

class AudioPlayerAnimationListener(private val observer: SeekBarProgressObserver)
    : AnimatorListenerAdapter() {

    override fun onAnimationEnd(mAnimation: Animator) {
        super.onAnimationEnd(mAnimation)
        observer.bubble.presenter?.bufferProgress?.value?.let {
            if(it==0){
                observer.bubble.findViewById<SeekBar>(R.id.audio_player_seekbar)?.progress=0
            }
        }
    }
}
