package core.menu.shared

/**
 * The restaurant page's menu model that the restaurant screen shares with the menu and its
 * customisation sheets (handed out by the host's OrderSdkComponentProviderContract.get). The
 * screens compiled so far only pass it along.
 */
interface ResMenuSharedModel {

    /** The menu switched to another outlet of the restaurant ([resId]); the page's model follows. */
    fun updateResIdInModel(resId: Int) {}
}
