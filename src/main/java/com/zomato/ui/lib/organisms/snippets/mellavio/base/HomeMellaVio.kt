package com.zomato.ui.lib.organisms.snippets.mellavio.base

import com.zomato.ui.lib.data.tab.SubTabProvider

/**
 * Tab snippet whose items each provide sub tabs.
 * **/
interface HomeMellaVio : BaseMellaVio {
    /**
     * Overriding with a narrower type requires SubTabProvider to extend BaseMellaVioItem.
     */
    override val items: List<SubTabProvider>?
}
