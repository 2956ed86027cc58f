package com.application.zomato.newRestaurant.viewmodel

import app.alert.ui.BaseItemViewHolder

/** View model of a row of link buttons: keeps the row's data and refreshes its binding. */
class HorizontalDeepLinkListButtonListVM : BaseItemViewHolder() {

    var data: HorizontalDeeplinkButtonListData? = null
        private set

    override fun setItem(item: Any?) {
        data = item as? HorizontalDeeplinkButtonListData
        notifyChange()
    }
}
