/*
 * Shows the shimmer placeholder and runs its animation while the emitted Boolean is true, and
 * hides it and stops the animation when false.
 */
package app.lornevio.cart

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment

class ShimmerObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val isShimmerVisible = t as Boolean
        val binding = cartFragment.binding
        if (isShimmerVisible) {
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
        } else {
            binding.shimmerView.visibility = View.GONE
            // Stopping on hide keeps the animation from running in a view that is gone.
            binding.shimmerView.stopShimmer()
        }
    }
}
