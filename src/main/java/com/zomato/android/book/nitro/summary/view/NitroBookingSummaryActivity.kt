package com.zomato.android.book.nitro.summary.view

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A table booking's summary, opened with the order id ("order_id") and where the booking came
 * from ("booking_source"). The screen's content is not written yet.
 */
class NitroBookingSummaryActivity : ZBaseActivity()
