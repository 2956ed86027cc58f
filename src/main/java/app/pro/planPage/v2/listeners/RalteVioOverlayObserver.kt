/*
 * Pushes each emitted NitroOverlayData into the fragment's overlay view; with no view or no
 * overlay found, the safe calls skip the update and that emission is lost.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.R
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class RalteVioOverlayObserver(val fragment: RalteVioV2Fragment): Observer<NitroOverlayData?> {
    override fun onChanged(data: NitroOverlayData?) {
        fragment.view
            ?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
            ?.setItem(data)
    }
}
