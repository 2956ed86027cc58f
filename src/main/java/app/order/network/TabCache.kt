package app.order.network

import com.library.zomato.ordering.data.ZTab

/** The order tabs loaded in this run, by tab id, so a screen reopened for the same order has it at once. */
object TabCache {
    private val tabs = HashMap<String, ZTab>()

    @JvmStatic
    fun save(tab: ZTab?) {
        val id = tab?.id ?: return
        synchronized(tabs) { tabs[id] = tab }
    }

    @JvmStatic
    fun remove(tabId: String?) {
        tabId ?: return
        synchronized(tabs) { tabs.remove(tabId) }
    }
}
