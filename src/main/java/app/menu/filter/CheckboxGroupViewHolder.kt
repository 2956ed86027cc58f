/*
 * Holds a checkable strip group for a choose-many customisation row and hides the children past
 * the group's collapse count.
 */
package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripGroup

class CheckboxGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val checkboxGroup: ZCheckableStripGroup = itemView.findViewById(R.id.checkbox_group)

    fun hideCollapsedChildren(data: ChooseManyCustomisationData) {
        // Returns when the children don't exceed the count. With 5 children and a count of 3,
        // indices 4 and 3 are hidden, and a null count hides every child.
        if (checkboxGroup.childCount - (data.zMenuGroup.collapseData.collapseCount ?: 0) < 1) {
            return
        }
        for (i in checkboxGroup.childCount - 1 downTo (data.zMenuGroup.collapseData.collapseCount
            ?: 0)) {
            checkboxGroup.getChildAt(i)?.visibility = View.GONE
        }
    }
}
