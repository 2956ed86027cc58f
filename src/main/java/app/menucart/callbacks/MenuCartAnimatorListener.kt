/*
 * Opens the cart fragment in foreground mode once the cart animation ends; start, repeat and
 * cancel do nothing themselves.
 */
package app.menucart.callbacks

import android.animation.Animator
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.views.MenuCartActivity

class MenuCartAnimatorListener(val activityHolder: MenuCartActivity.CartAnimationHandler,
                               val foreground: Boolean?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {}
    override fun onAnimationEnd(animation: Animator?) {
        // A null flag counts as true. Android also calls onAnimationEnd after a cancel, so a
        // cancelled animation still opens the cart.
        MenuCartActivity.openCartFragment(activityHolder.activity, CartMode.FOREGROUND, foreground ?: true)
    }

    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationStart(animation: Animator?) {}
}
