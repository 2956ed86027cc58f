/*
 * Hides the activity's cart container when an animation ends, so the container leaves the layout
 * only after the animation has played. Start and repeat events are ignored.
 */
package app.restaurant.menu.listeners

import android.view.View
import android.view.animation.Animation
import com.application.zomato.newRestaurant.view.ResMenuCartActivity

class CartAnimationListener(
    private val activity: ResMenuCartActivity,
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        activity.binding?.cartContainer?.visibility = View.GONE
    }
}
