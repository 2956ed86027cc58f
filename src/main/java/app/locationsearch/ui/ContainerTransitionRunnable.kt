/*
 * Swaps which of two containers on the location search screen is showing: it shows
 * changeLocationContainer and hides addAddressContainer, animating the change. In mapless mode it
 * first sets the elevation of the mapless save-address container and may slide that container. It
 * then updates the map layout, calls setupViews on fragments tagged on either view, and starts one
 * delayed transition on the bottom sheet and cross-button roots before touching visibility, so
 * that visibility change is what gets animated.
 */
package app.locationsearch.ui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

class ContainerTransitionRunnable(
    val self: LocationSearchActivity,
    val changeLocationContainer: View,
    val addAddressContainer: View
) : Runnable {
    override fun run() {
        self.apply {
            if (isMaplessMode) {
                // The save-address container sits lower (femto spacing) when the view being shown
                // is the activity's own change-location container, and higher (size_40) for any
                // other view.
                if (changeLocationContainer == binding.changeLocationContainer) {
                    setStatusBarTheme(true)
                    binding.maplessSaveAddressContainer.translationZ =
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                } else {
                    binding.maplessSaveAddressContainer.translationZ =
                        ResourceUtils.getDimension(R.dimen.size_40)
                }
                
                // The slide runs only when the add-address container is being hidden and some view
                // other than the change-location container is shown; translationX is set to the
                // view's width over 300 ms.
                if (addAddressContainer == binding.addAddressContainer && changeLocationContainer != binding.changeLocationContainer) {
                    with(binding.maplessSaveAddressContainer) {
                        animate()
                            .translationX(width.toFloat())
                            .alpha(1f)
                            .setDuration(300)
                            .setListener(SlideAnimationListener(false, this))
                    }
                }
            }
            
            // Passes true for every view being shown except the add-address container.
            updateMapLayout(binding.addAddressContainer != changeLocationContainer)
            
            // ordering 0 plays the transitions together
            val transition: Transition = AutoTransition().apply {
                this.setOrdering(TransitionSet.ORDERING_TOGETHER)
                this.setDuration(300)
                this.addListener(transitionListener)
            }
            
            // Only views whose tag is a String that resolves to a BaseLocationFragment are kept;
            // untagged views or unmatched tags are dropped without error.
            val transitionViews = listOf(changeLocationContainer, addAddressContainer)
            val transitionFragments = transitionViews
                .filter { it.tag != null && it.tag is String }
                .map { it.tag as String }
                .map { supportFragmentManager.findFragmentByTag(it) as? BaseLocationFragment }
                .filterNotNull()
            
            transitionFragments.forEach {
                it.setupViews()
            }
            
            // Must come before the visibility assignments below, because beginDelayedTransition
            // records the current state and animates what changes after it.
            TransitionManager.beginDelayedTransition(binding.bottomsheetContainer, transition)
            TransitionManager.beginDelayedTransition(binding.crossButtonContainer, transition)
            
            // When the view to hide is already GONE, the listener's end callback is called
            // directly with this transition, before the visibility below is set.
            if (addAddressContainer.visibility == View.GONE) {
                transitionListener.onTransitionEnd(transition)
            }
            
            changeLocationContainer.visibility = View.VISIBLE
            // The add-address container becomes INVISIBLE and keeps its layout space. The
            // save-address container becomes INVISIBLE only while the change-location container is
            // shown. Any other view becomes GONE.
            addAddressContainer.visibility =
                if (addAddressContainer == binding.addAddressContainer) View.INVISIBLE
                else {
                    if (changeLocationContainer == binding.changeLocationContainer && addAddressContainer == binding.saveAddressContainer) {
                        View.INVISIBLE
                    } else View.GONE
                }
        }
    }
}
