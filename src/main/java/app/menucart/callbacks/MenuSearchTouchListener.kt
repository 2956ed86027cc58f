/*
 * Hides the keyboard and clears focus on every touch, then returns false so the touch still
 * reaches the view's normal handling.
 */
package app.menucart.callbacks

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.menucart.views.MenuSearchFragment

class MenuSearchTouchListener(private val fragment: MenuSearchFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        fragment.hideKeyboardAndFocus()
        return false
    }
}
