package shared.ui.kit.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.lifecycle.LifecycleAware
import app.ui.tippill.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

/**
 * A card's view switcher: binds one item of type [T] per child view, cycles through them (its
 * [handler] follows the screen, its [animationController] takes pausers) and reports the position
 * now shown.
 */
interface ViewSwitcherView<T> {
    val handler: LifecycleAware
    val animationController: AnimationEventListener

    fun setListener(listener: BaseCartItemViewHolder?)

    /** Binds [container] into [bottomContainerView] and adds it to [viewSwitcher]. */
    fun bind(bottomContainerView: View?, container: T?, viewSwitcher: View)

    fun bindData(data: T?, viewSwitcher: View)

    fun setStartDelay(startDelay: Float)

    /** Starts cycling through [data]'s items. */
    fun animate(data: ViewSwitcherAnimContainer<T>)

    fun trackImpression(trackingData: TrackingProvider?)

    /** The switcher now shows the item at [position]. */
    fun onPositionChanged(position: Int)
}
