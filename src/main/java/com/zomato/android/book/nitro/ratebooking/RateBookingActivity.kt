package com.zomato.android.book.nitro.ratebooking

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The page to rate a table booking, opened with the booking as extras.
 * The screen's content is not written yet.
 */
class RateBookingActivity : ZBaseActivity()
