package app.core.library.ordering.feed.helpers.api.overlay

import com.library.zomato.ordering.feed.ui.fragment.base.BaseApiFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

/** A tap on the retry of a feed page's error overlay loads the page again. */
class OverlayClickListener(private val fragment: BaseApiFragment<*>) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        fragment.fetchData()
    }
}
