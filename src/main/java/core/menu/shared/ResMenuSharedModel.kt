package core.menu.shared

/**
 * The restaurant page's menu model that the restaurant screen shares with the menu and its
 * customisation sheets (handed out by the host's OrderSdkComponentProviderContract.get). The
 * screens compiled so far only pass it along.
 */
interface ResMenuSharedModel {

    /** The menu switched to another outlet of the restaurant ([resId]); the page's model follows. */
    fun updateResIdInModel(resId: Int) {}

    /**
     * Asks the page to load the menu itself with [params], answering [listener]; false (the
     * default) leaves the menu's own fetcher to load it.
     */
    fun sendMenuRequest(params: Map<String, String>, listener: com.library.zomato.ordering.menucart.repo.MenuRequestListener): Boolean = false

    /** Shows or hides the page's loader while the menu works. */
    fun showLoading(isVisible: Boolean) {}
}
