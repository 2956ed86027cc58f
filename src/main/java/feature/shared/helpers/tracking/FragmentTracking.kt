package feature.shared.helpers.tracking

import androidx.fragment.app.Fragment

/**
 * Whether [fragment] is on screen for the user: added, visible and, inside a pager, the page the
 * user sees. Screen events are tracked only while this holds.
 */
@Suppress("DEPRECATION")
fun isFragmentShowing(fragment: Fragment): Boolean =
    fragment.isAdded && fragment.isVisible && fragment.userVisibleHint
