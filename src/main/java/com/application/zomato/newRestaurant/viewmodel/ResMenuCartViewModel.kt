package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.ViewModel

/** The restaurant page's state its tabs share: which tab ("menu", "overview", ...) is selected. */
class ResMenuCartViewModel : ViewModel() {

    /** The selected tab's id; null before any tab is selected. */
    @get:JvmName("selectedTabIdValue")
    var selectedTabId: String? = null

    fun getSelectedTabId(): String? = selectedTabId

    /** Selects the tab [tabId]. */
    fun selectTab(tabId: String?) {
        selectedTabId = tabId
    }
}
