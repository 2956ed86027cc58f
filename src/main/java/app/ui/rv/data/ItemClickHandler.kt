/*
 * A single contract that binds an item given its recycler, parent view, adapter and an
 * ItemSizeProvider.
 */
package app.ui.rv.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface ItemClickHandler {
    fun bindItem(recycler: RecyclerView, parent: View, adapter: UniversalAdapter, sizeProvider: ItemSizeProvider)
}
