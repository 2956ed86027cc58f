package app.alert.ui.plan

/**
 * Marks the views/holders of membership plan snippets; the plan page's spacing rules apply the
 * horizontal offset only to holders that carry this mark.
 */
interface ProPlanViewHolder
