/*
 * Carries an optional title, subtitle and button as one row item for adapters that take
 * CustomRecyclerViewData.
 */
package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.button.ButtonData

class OrderSummaryRestHeaderData(
    val titleText: String?,
    val subtitleText: String?,
    val buttonData: ButtonData?,
) : CustomRecyclerViewData()
