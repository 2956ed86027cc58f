/*
 * Tracks an animation after which the floating bar is hidden. While it runs, the bar's
 * visibilityStatus is ANIMATING. When it ends, the content layout becomes GONE and the status
 * becomes NOT_VISIBLE, whatever the animation did to the view.
 */
package app.restaurant.contact

import android.view.View
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBar
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBarContentLayout
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

class FloatingBarAnimationListener(
    private val layout: ZFloatingBarContentLayout,
    private val bar: ZFloatingBar
) : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationEnd(view: View) {
                    layout.visibility = View.GONE
                    bar.visibilityStatus = ZFloatingBar.VisibilityStatus.NOT_VISIBLE
                }

                override fun onAnimationStart(view: View) {
                    bar.visibilityStatus = ZFloatingBar.VisibilityStatus.ANIMATING
                }
            }
