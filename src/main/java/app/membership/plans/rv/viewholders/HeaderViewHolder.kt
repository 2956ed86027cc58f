package app.membership.plans.rv.viewholders


/** A section header; its view-all link goes to [Interaction]. */
class HeaderViewHolder {
    interface Interaction {
        fun onViewAllClicked(title: String?, action: String?)
    }
}
