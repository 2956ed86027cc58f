package app.uikit.communicator

/**
 * What every page presenter may ask of its screen: opening a deeplink (the screen resolves and
 * starts it).
 */
interface BaseViewCommunicator {
    fun openDeeplink(deeplink: String)
}
