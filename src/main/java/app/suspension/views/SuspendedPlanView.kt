package app.suspension.views

import app.membership.plans.rv.SuspendedPlanData

/** The suspended-membership card; its action goes to [Interaction]. */
class SuspendedPlanView {
    interface Interaction {
        fun onSuspendedPlanClicked(data: SuspendedPlanData)
    }
}
