package app.gold.planpage

import app.base.items.SearchItem
import app.gold.data.GoldPlanPageApiCallback
import app.gold.data.model.GoldPlanPageResponse
import app.membership.plans.rv.GoldPlanAdapter

/**
 * Turns the plan page's answer into the presenter's list: each section's rows (buildSections gets
 * the position its rows start at); no answer or no rows shows the no-content view.
 */
class PlanPageResponseCallback(private val presenter: GoldPlanPagePresenter) : GoldPlanPageApiCallback.Listener {
    override fun onPlanPage(response: GoldPlanPageResponse?) {
        val sections = response?.sections
        if (sections.isNullOrEmpty()) {
            presenter.showNoContent()
            return
        }
        presenter.currencyCode = response.currencyCode
        val rows = ArrayList<SearchItem>()
        sections.forEach { rows.addAll(presenter.buildSections(it, rows.size)) }
        (presenter.getRecyclerAdapter() as GoldPlanAdapter).setData(rows)
        presenter.showContent()
        presenter.viewCommunicator?.onPlanPageRefreshed()
    }
}
