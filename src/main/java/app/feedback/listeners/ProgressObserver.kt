/*
 * Drives the audio sheet's seek bar from observed progress values: a nonzero value is animated to
 * linearly over 300 ms, while zero snaps the bar straight back.
 */
package app.feedback.listeners

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment

class ProgressObserver<T>(val fragment: AudioInputBottomSheetChatSDKFragment) : Observer<T?> {
    override fun onChanged(t: T?) {
        val progress = t as Int?
        if(progress != 0){
            fragment.seekBar?.let {  seekBar ->
                val animator = ObjectAnimator.ofInt(seekBar, "progress", progress!!)
                animator.setDuration(300)
                animator.setInterpolator(LinearInterpolator())
                animator.addListener(ProgressResetListener(seekBar,this, progress))
                animator.start()
                fragment.seekBar?.clearAnimation()
            }
        }else{
            fragment.seekBar?.progress = 0
        }
    }
}
