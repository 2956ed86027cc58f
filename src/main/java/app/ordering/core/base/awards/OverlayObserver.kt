package app.ordering.core.base.awards

import androidx.lifecycle.Observer
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Shows the awards page's overlay (shimmer, no content, or the retry view) as the view model sets
 * it; a null value changes nothing.
 */
class OverlayObserver(private val fragment: LorneVoFragment) : Observer<NitroOverlayData?> {
    override fun onChanged(value: NitroOverlayData?) {
        value?.let { LorneVoFragment.setOverlayData(fragment, it) }
    }
}
