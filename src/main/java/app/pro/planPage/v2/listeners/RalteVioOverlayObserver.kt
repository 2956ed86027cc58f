package app.pro.planPage.v2.listeners

import com.application.zomato.R
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import q8.r.t

class RalteVioOverlayObserver(val fragment: RalteVioV2Fragment): t<NitroOverlayData?> {
    override fun Jm(data: NitroOverlayData?) {
        // Nothing happens when the fragment has no view or the layout lacks the overlay.
        fragment.view
            ?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
            ?.setItem(data)
    }
}
