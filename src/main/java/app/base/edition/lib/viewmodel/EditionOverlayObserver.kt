package app.base.edition.lib.viewmodel

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/** Shows the card settings overlay (loader while saving, or an error); null hides it. */
class EditionOverlayObserver(private val fragment: EditionCardSettingsFragment) : Observer<NitroOverlayData?> {
    override fun onChanged(value: NitroOverlayData?) {
        EditionOverlayUtils.showOverlayWithDefaultSize(fragment.overlay, value)
    }
}
