package app.location.search.adapter

import android.view.View

/**
 * Forwards "see more" taps. It is a no-op when there is no listener.
 */
class SeeMoreClickListener(
    private val adapter: LocationSearchAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onSeeMoreClicked()
    }
}
