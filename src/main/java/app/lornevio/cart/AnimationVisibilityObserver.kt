package app.lornevio.cart

import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment

/** Plays the list's entry animation (items falling into place) when the view model asks for it. */
class AnimationVisibilityObserver(val cartFragment: LorneVioV3CartFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) cartFragment.binding.recyclerView.scheduleLayoutAnimation()
    }
}
