package com.library.zomato.ordering.order.history

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The user's past orders, opened with the history type as an extra.
 * The screen's content is not written yet.
 */
class OrderHistoryActivity : ZBaseActivity()
