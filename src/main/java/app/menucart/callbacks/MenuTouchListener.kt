package app.menucart.callbacks

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.menucart.views.MenuFragment

class MenuTouchListener(val fragment: MenuFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Release events are forwarded to the view pager and then consumed here. Every other event is
        // forwarded to it.
        return if (event.action == MotionEvent.ACTION_UP) {
            fragment.binding.viewPager.dispatchTouchEvent(event)
            true
        } else
            fragment.binding.viewPager.dispatchTouchEvent(event)
    }
}
