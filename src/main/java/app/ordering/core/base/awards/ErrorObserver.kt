package app.ordering.core.base.awards

import androidx.lifecycle.Observer
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Shows the overlay the view model builds when the nominees of an award fail to load or come back
 * empty; its retry asks for them again. The pending accordion tap is released first.
 */
class ErrorObserver(private val fragment: LorneVoFragment) : Observer<NitroOverlayData?> {
    override fun onChanged(value: NitroOverlayData?) {
        value ?: return
        fragment.isLoading = false
        LorneVoFragment.setOverlayData(fragment, value)
    }
}
