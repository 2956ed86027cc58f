package com.zomato.android.book.activities

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The user's table bookings.
 * The screen's content is not written yet.
 */
class BookingHistoryActivity : ZBaseActivity()
