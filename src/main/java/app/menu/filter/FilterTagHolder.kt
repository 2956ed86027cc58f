package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

/** A dish filter tag of the menu; a tap goes to [listener]. */
class FilterTagHolder(itemView: View, val listener: FilterTagListener?) : RecyclerView.ViewHolder(itemView) {
    interface FilterTagListener {
        fun onDishTagClicked(tag: FilterObject.FilterItem)
    }
}
