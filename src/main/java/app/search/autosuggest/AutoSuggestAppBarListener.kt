/*
 * Fades a toolbar separator in or out as the app bar collapses or expands, and runs a matching
 * callback. It does this only while the search adapter has items.
 */
package app.search.autosuggest

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Fades the toolbar bottom separator when the app bar state changes.
 */
class AutoSuggestAppBarListener(
    private val toolbarBottomSeparator: View,
    private val searchAdapter: UniversalAdapter,
    private val expandedAndIdleCallback: () -> Unit,
    private val collapsedCallback: () -> Unit
) : AppBarStateChangeListener() {
    
    /**
     * Assigned before any early return, so it always holds the most recent state, including null.
     */
    var state: State? = null
    /**
     * Collapsed bars show the separator at this faint alpha, and other states fade it to 0.
     */
    private val separatorTargetAlpha = 0.1f
    private val animationDuration = 200L
    
    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        this.state = state

        val safeState = state ?: return
        // An empty adapter skips both the animation and the callbacks.
        if (searchAdapter.itemCount <= 0) {
            return
        }
        when (safeState) {
            State.COLLAPSED -> {
                // The animation runs only when the current alpha differs from the target, but
                // collapsedCallback still runs on every collapse.
                if (toolbarBottomSeparator.alpha != separatorTargetAlpha) {
                    toolbarBottomSeparator.animate()
                        .alpha(separatorTargetAlpha)
                        .setDuration(animationDuration)
                        .start()
                }
                collapsedCallback()
            }
            // Idle and expanded are treated alike: the separator is hidden and the same callback
            // runs.
            State.IDLE, State.EXPANDED -> {
                if (toolbarBottomSeparator.alpha != 0f) {
                    toolbarBottomSeparator.animate()
                        .alpha(0f)
                        .setDuration(animationDuration)
                        .start()
                }
                expandedAndIdleCallback()
            }
        }
    }
}
