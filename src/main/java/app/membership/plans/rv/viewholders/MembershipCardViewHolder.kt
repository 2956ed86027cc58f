package app.membership.plans.rv.viewholders


/** The member's card; its referral button goes to [Interaction]. */
class MembershipCardViewHolder {
    interface Interaction {
        fun onReferralButtonClicked(deeplink: String, trackingData: String)
    }
}
