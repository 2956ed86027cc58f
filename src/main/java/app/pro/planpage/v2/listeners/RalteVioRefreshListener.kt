package app.pro.planPage.v2.listeners

import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import q8.a0.a.e

class RalteVioRefreshListener(val fragment: RalteVioV2Fragment): e.h {
    override fun k0() {
        // The refresh is skipped when the fragment has no view model.
        fragment.viewModel?.refresh()
    }
}
