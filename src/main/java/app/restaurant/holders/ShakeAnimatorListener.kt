/*
 * Chains a second shake step after an animation ends, then moves the basic-info holder to its next
 * trailing block. When the first animation finishes, the listener runs the callback and slides the
 * view horizontally by the offset. At the end of that slide, it advances holder.trailingBlockIndex
 * cyclically and redraws the trailing blocks with the false flag.
 */
package app.restaurant.holders

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.lib.data.ZTrailingBlockData

class ShakeAnimatorListener(
    private val holder: RestaurantBasicInfoViewHolder,
    private val callback: () -> Unit,
    private val view: View,
    private val forward: Boolean,
    private val shakeOffset: Int,
    private val items: ArrayList<ZTrailingBlockData>?, duration: Long
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        callback.invoke()
        // Both ends are read from translationX after the callback has run. Example: with
        // translationX 0 and offset 10, a forward slide goes from 20 to 10 and a backward slide
        // goes from -20 to -10.
        val animation: ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                *floatArrayOf(
                    if(forward) view.translationX + shakeOffset + shakeOffset else view.translationX - shakeOffset - shakeOffset,
                    if(forward) view.translationX + shakeOffset  else view.translationX - shakeOffset

                )
            )
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Wraps the index back to 0 after the last item. Example: with three items, index
                // 2 becomes 0 and index 1 becomes 2.
                if(holder.trailingBlockIndex == (items?.size ?: 0) - 1) {
                    holder.trailingBlockIndex = 0
                } else {
                    holder.trailingBlockIndex++
                }
                holder.updateTrailingBlocks(items, false, items?.size ?: 0)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The slide lasts a fixed 300 ms.
        animation.setDuration(300L).start()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
