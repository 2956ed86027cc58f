package com.zomato.library.payments.wallets.model

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import java.io.Serializable

/** A page's header texts; as a list row (the settings lists' page header) it is a recycler row. */
open class PageHeaderData(@JvmField val title: String?, @JvmField val subtitle: String?) : CustomRecyclerViewData(), Serializable {
    fun getTitle(): String? = title

    fun getSubtitle(): String? = subtitle
}
