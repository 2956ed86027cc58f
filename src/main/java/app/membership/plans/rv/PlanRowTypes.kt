package app.membership.plans.rv

/** Row types of the gold plan page's list (SearchItem.getType), one per row kind GoldPlanAdapter shows. */
object PlanRowTypes {
    const val HEADER = 1001
    const val PLAN_HEADING = 1002
    const val SEARCH_PLAN_ROW = 1003
    const val ACTION_BUTTON = 1004
    const val PERK_VIDEO = 1005
    const val BENEFIT_TYPE1 = 1006
    const val BENEFIT_PAIR = 1007
    const val ENTER_CODE = 1008
    const val SPACING = 1009
    const val HORIZONTAL_PLAN = 1010
    const val VERTICAL_PLANS = 1011
    const val TUTORIAL = 1012
    const val OFFER = 1013
    const val STORY = 1014
    const val SUSPENDED = 1015
    const val MEMBERSHIP_CARD = 1016
    const val LIGHTNING = 1017
    const val WIDE_BUTTON = 1018
}
