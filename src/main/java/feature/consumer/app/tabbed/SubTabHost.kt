package feature.consumer.app.tabbed

/** A home tab with sub tabs, which can be switched to one by its track id. */
interface SubTabHost {
    fun selectSubTab(subTabTrackId: String)
}
