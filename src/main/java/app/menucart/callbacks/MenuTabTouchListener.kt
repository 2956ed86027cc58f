/*
 * Reports every touch that reaches a menu tab's list to the view model as scroll activity.
 */
package app.menucart.callbacks

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.views.MenuTabFragment

class MenuTabTouchListener(val fragment: MenuTabFragment) : RecyclerView.SimpleOnItemTouchListener() {
            /**
             * Returning false means the list is never intercepted. The RecyclerView keeps handling
             * the touch itself, and this listener only observes.
             */
            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                fragment.viewModel?.onScrolled()
                return false
            }
        }
