package app.main.application.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.gold.planpage.GoldPlanPagePresenter
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.application.zomato.R

/**
 * Binding of the gold plan page (layout gold_plan_page): the plan list, set up by the presenter,
 * and the optional sticky header / bottom button containers.
 */
class GoldPlanPageBinding(root: View) : ViewDataBinding(null, root, 0) {

    val recyclerView: RecyclerView? = root.findViewById(R.id.recycler_view)
    val buttonContainerBottom: StickyHeadContainer? = root.findViewById(R.id.button_container_bottom)
    val stickyHeader: StickyHeadContainer? = root.findViewById(R.id.sticky_header)

    var presenter: GoldPlanPagePresenter? = null
        private set

    fun setViewModel(viewModel: GoldPlanPagePresenter?) {
        presenter = viewModel
        recyclerView?.let { viewModel?.setupRecyclerView(it) }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
}
