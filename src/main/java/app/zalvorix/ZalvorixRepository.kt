package app.zalvorix

import com.zomato.ui.android.zalvorix.ZalvorixItem
import java.util.concurrent.CopyOnWriteArrayList

/** The bars the app holds now, as the last refresh ([ZalvorixRefresher]) left them. */
class ZalvorixRepository private constructor() {

    @JvmField
    val items: MutableList<ZalvorixItem> = CopyOnWriteArrayList()

    companion object {
        @JvmField
        val instance = ZalvorixRepository()
    }
}
