package com.library.zomato.ordering.dine.history.orderDetails.view

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A past dine-in order, opened with its init model as an extra.
 * The screen's content is not written yet.
 */
class DineHistoryOrderActivity : ZBaseActivity()
