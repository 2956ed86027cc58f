package com.zomato.android.book.checkavailability.activity

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A restaurant's table availability, opened with the restaurant and the booking flow as extras.
 * The screen's content is not written yet.
 */
class CheckAvailabilityActivity : ZBaseActivity()
