/*
 * Plays a sound when the order-success animation starts and, when it ends or is cancelled, hides
 * the centre lottie layout and registers the fragment's response observer. The media player lives
 * on the crystal fragment, so this listener creates, replaces and releases that shared field.
 */
package app.crystal.ui

import android.animation.Animator
import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.navigation.ActionHandlers
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.library.zomato.ordering.data.OrderSuccessData

/**
 * Plays the success sound when the order-success animation starts; when it ends, hides the
 * centre lottie layout and starts observing the crystal response.
 */
class SuccessAnimationListener(
    private val fragment: Fragment,
    extraData: OrderSuccessData,
    private val crystalFragment: CrystalFragmentV2,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // Without an activity navigator no sound plays.
        val animationWrapper = ActionHandlers.activityNavigator ?: return
        // The getSpanCount value is used as a raw resource id, and only while the fragment is
        // attached to a context.
        val savedRawResId = animationWrapper.getSpanCount().takeIf { fragment.context != null }
        savedRawResId?.toInt()?.let { resId ->
            crystalFragment.mediaPlayer?.release()
            crystalFragment.mediaPlayer = null
            // MediaPlayer.create returns null when the resource cannot be played, and the
            // null-safe calls then do nothing.
            crystalFragment.mediaPlayer = MediaPlayer.create(fragment.context, resId)

            crystalFragment.mediaPlayer?.start()
            // Releases the player and clears the field after playback, so the next start creates a
            // fresh one.
            crystalFragment.mediaPlayer?.setOnCompletionListener {
                crystalFragment.mediaPlayer?.stop()
                crystalFragment.mediaPlayer?.release()
                crystalFragment.mediaPlayer = null
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.requireView().findViewById<LinearLayout>(R.id.centre_lottie_layout).visibility =
            View.GONE
        // Response updates are observed only after the animation stops, tied to the view lifecycle
        // so observation ends with the view.
        crystalFragment.viewModel?.observeResponse()?.observe(
            fragment.viewLifecycleOwner,
            crystalFragment.responseObserver,
        )
    }

    /**
     * A cancelled animation takes the same path as a finished one, so responses are still
     * observed.
     */
    override fun onAnimationCancel(animator: Animator) {
        fragment.requireView().findViewById<LinearLayout>(R.id.centre_lottie_layout).visibility =
            View.GONE
        crystalFragment.viewModel?.observeResponse()?.observe(
            fragment.viewLifecycleOwner,
            crystalFragment.responseObserver,
        )
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
