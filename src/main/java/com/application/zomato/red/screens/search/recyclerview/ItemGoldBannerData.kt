package com.application.zomato.red.screens.search.recyclerview

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A banner of the plan page: texts, button, image, link and tracking id. */
class ItemGoldBannerData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val buttonData: ButtonData?,
    val image: String?,
    val deeplink: String?,
    val trackingData: String?
) : SearchItem, UniversalRvData {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 1022
    }
}
