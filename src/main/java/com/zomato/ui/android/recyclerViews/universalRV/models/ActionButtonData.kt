package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An action button row (FAQ section's links): image or icon, title, colours, deeplink and tracking id. */
class ActionButtonData(
    val image: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val deeplink: String? = null,
    val bgColor: String? = null,
    val iconColor: String? = null,
    val trackingId: String? = null,
    val subtitle: String? = null
) : BaseTrackingData(), SearchItem, UniversalRvData {
    override fun getType(): Int = app.membership.plans.rv.PlanRowTypes.ACTION_BUTTON
}
