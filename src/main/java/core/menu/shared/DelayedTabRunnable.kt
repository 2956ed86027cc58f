package core.menu.shared

import app.cart.payment.CartScreenCallback
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.NetworkResource

/**
 * Hands a master answer to the tab that asked for it: the callback gets the payload of the tab the
 * answer selects (its reviews, menu or restaurant data), or the whole answer when that tab carries
 * none.
 */
class DelayedTabRunnable(
    private val callback: CartScreenCallback?,
    private val resource: NetworkResource<MasterApiResponseData?>
) : Runnable {
    override fun run() {
        val data = resource.data
        val tab = data?.tabsMetadata?.tabs?.firstOrNull { it?.id == data.selectedTabId }
        callback?.onSuccess(tab?.tabData ?: data)
    }
}
