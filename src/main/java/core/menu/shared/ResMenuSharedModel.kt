package core.menu.shared

import app.cart.payment.CartScreenCallback
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The restaurant page's menu model that the restaurant screen shares with the menu and its
 * customisation sheets (handed out by the host's OrderSdkComponentProviderContract.get). The page's
 * tabs ask it for their data; a model that keeps no page answers each with nothing.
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
    /** Runs [block] on the main thread; null when nothing runs it. */
    fun executeOnMain(block: suspend () -> Unit): Job? = null

    /** Runs [block] off the main thread with [element] in its context; null when nothing runs it. */
    fun executeOnBackground(element: CoroutineContext.Element, block: suspend () -> Unit): Job? = null

    /** Tells the tabs a payment completed; the menu tab only when [refreshMenu]. */
    fun refreshTabs(refreshMenu: Boolean) {}

    /** The page now shows restaurant [resId]. */
    fun updateResId(resId: Int) {}

    /** Fetches the page's data for the tab of [id] with [postBodyParams]; true once asked. */
    fun fetchTabData(postBodyParams: Map<String, String>?, id: CartScreenCallback?): Boolean = false
}
