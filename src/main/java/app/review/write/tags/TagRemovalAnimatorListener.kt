package app.review.write.tags

import android.animation.Animator
import android.os.Handler
import android.view.View
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout

/**
 * Listens for the removal animation to finish, and then removes the view
 * There is no cancel listener since if it is canceled, then there won't
 * be any removal either
 */
class TagRemovalAnimatorListener(private val tagInputLayout: TagInputLayout, private val removedView: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        //Do nothing
    }

    override fun onAnimationEnd(animation: Animator?) {
        // The view leaves the layout only after the animation has finished.
        tagInputLayout.flowLayout.removeView(removedView)

        //Re-open the input once a tag was added
        if (tagInputLayout.tagAdded) {
            // The flag is cleared first, so one added tag reopens the input only once.
            tagInputLayout.tagAdded = false
            // A zero delay still runs the click on a later message-loop pass, after this callback
            // returns.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    tagInputLayout.performClick()
                }
            }, 0)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        //Do nothing
    }

    override fun onAnimationStart(animation: Animator?) {
        //Do nothing
    }
}
