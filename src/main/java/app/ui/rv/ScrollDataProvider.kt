/*
 * Contract for items that expose scroll data, including the reset flag that ScrollHelper sets.
 */
package app.ui.rv

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData

interface ScrollDataProvider {
    val scrollData: RecyclerViewScrollData
}
